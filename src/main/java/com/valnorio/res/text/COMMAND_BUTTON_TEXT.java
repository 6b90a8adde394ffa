/*
 * Consecutive int ids from 0 to 42 with no gaps. Because they are dense and zero-based, each id
 * can serve directly as an index into an array whose entries follow the same order.
 */
package com.valnorio.res.text;

public interface COMMAND_BUTTON_TEXT {
	int TEXT_SURE 			= 0;
	int TEXT_BACK 			= 1;
	int TEXT_EXIT 			= 2;
	int TEXT_LIST           = 3;
	int TEXT_KUAIJ          = 4;
	int TEXT_CHAKAN         = 5;
	int TEXT_WANCHENG       = 6;
	int TEXT_JIESHOU        = 7;
	int TEXT_SEND           = 8;
	int TEXT_SHOUQU         = 9;
	int TEXT_CHONGBO        = 10;
	int TEXT_CLOSE          = 11;
	int TEXT_SEARCH         = 12;
	int TEXT_JIAOYI         = 13;
	int TEXT_LIDUI          = 14;
	int TEXT_START          = 15;
	int TEXT_JINRU          = 16;
	int TEXT_YUNYOU         = 17;
	int TEXT_ZHAOMU         = 18;
	int TEXT_LINGQU         = 19;
	int TEXT_HELP           = 20;
	int TEXT_LIAOTIAN       = 21;
	int TEXT_TINGZHI        = 22;
	int TEXT_SHEZHI         = 23;
	int TEXT_BAOCUN         = 24;
	int TEXT_JIEJIAO        = 25;
	int TEXT_NEXT           = 26;
	int TEXT_JUJUE          = 27;
	int TEXT_ITEM           = 28;
	int TEXT_CHUDI          = 29;
	int TEXT_TOUZHI         = 30;
	int TEXT_GUIZE          = 31;
	int TEXT_EQUIP          = 32;
	int TEXT_JOININ         = 33;
	int TEXT_ROB            = 34;
	int TEXT_SAVE           = 35;
	int TEXT_TRANSMIT       = 36;
	int TEXT_OPEN           = 37;
	int TEXT_JIESHU         = 38;
	int TEXT_LIKAI          = 39;
	int TEXT_PASS           = 40;
	int TEXT_SUBMIT         = 41;
	int TEXT_REFRESH        = 42;
	/**
	 * This is not an id itself. It equals the number of ids above (43), so a new id should take
	 * this value and the count should rise by one. Any table indexed by these ids needs at least
	 * this many entries.
	 */
	int TEXT__COUNT         = 43;
}
