/*
 * Holds the raw key codes and letter keys the game accepts, and sorts them into small action
 * codes. getNums handles digits, star and pound, getKeyCode handles directions, fire, clear and
 * some letter keys, and getCmdBarKey handles the two soft buttons. getAutoKey goes the other way,
 * so for example KEY_LEFT and LEFT round-trip through getKeyCode and getAutoKey.
 */
package com.valnorio.util;

public class Keys {
	//左
	public static final byte KEY_LEFT=12;
	//右
	public static final byte KEY_RIGHT=15;
	//特殊键
	//攻击
	public static final byte KEY_FIRE = 18;
	//上
	public static final byte KEY_UP = 13;
	//下
	public static final byte KEY_DOWN = 17;
	//左软键命令
	public static final short CMD_LEFT = 1000;
	//右软键命令
	public static final short CMD_RIGHT = 1001;
	
	//数字键
	public static final byte NUMS_NONE = -1;
	/**
	 * NUMS_0 to NUMS_9, STAR and POUND each equal their index in KEY_NUMS, and the fallback loop
	 * in getNums depends on that.
	 */
	public static final byte NUMS_0=0;
	public static final byte NUMS_1=1;
	public static final byte NUMS_2=2;
	public static final byte NUMS_3=3;
	public static final byte NUMS_4=4;
	public static final byte NUMS_5=5;
	public static final byte NUMS_6=6;
	public static final byte NUMS_7=7;
	public static final byte NUMS_8=8;
	public static final byte NUMS_9=9;
	//星号
	public static final byte STAR = 10;
	//井号
	public static final byte POUND = 11;	
	
	public static final byte KEY_CLEAR = 19;
	public static final byte KEY_NUM0 = 20;

	//'0'到'9'、'*'、'#'的键值
	public static final byte[] KEY_NUMS = new byte[]{48,
													 49,
													 50,
													 51,
			 										 52,
			 										 53,
			 										 54,
			 										 55,
			 										 56,
			 										 57,
			 										 42,
			 										 35};
	
	public static final byte[] function = null;
	
	public static boolean hasClear = true;
	/**
	 * Soft buttons map to the direction codes KEY_LEFT and KEY_RIGHT; anything else gives -1.
	 */
	public static byte getCmdBarKey(int key){
		if(isLeftButton(key)){
			return KEY_LEFT;
		}else if(isRightButton(key)){
			return KEY_RIGHT;
		}else{
			return -1;
		}
	}

	public static short getAutoKey(short key){
		// Only a key from 0 to 11 is a valid index here, and a negative key throws
		// ArrayIndexOutOfBoundsException. STAR and POUND land on the last two entries. Unmapped
		// values, such as 16, are returned unchanged at the end.
		if(key < 12)return KEY_NUMS[key];
		if(key == KEY_LEFT)return LEFT;
		if(key == KEY_UP)return UP;
		if(key == KEY_RIGHT)return RIGHT;
		if(key == KEY_DOWN)return DOWN;
		if(key == KEY_FIRE)return FIRE;
		if(key == KEY_CLEAR)return -8;
		if(key == KEY_NUM0)return KEY_NUMS[0];
		return key;
	}
	
	public static boolean isLeftButton(int keyCode){
		return keyCode == -6 || keyCode == CMD_LEFT;
	}
	
	public static boolean isRightButton(int keyCode){
		return keyCode == -7 || keyCode == CMD_RIGHT;
	}

	public static byte getNums(int keyCode){
		switch(keyCode){
		case 114:
		case 82:return NUMS_1;
		case 116:
		case 84:return NUMS_2;
		case 121:
		case 89:return NUMS_3;
		case 102:
		case 70:return NUMS_4;
		case 103:
		case 71:return NUMS_5;
		case 104:
		case 72:return NUMS_6;
		case 118:
		case 86:return NUMS_7;
		case 98:
		case 66:return NUMS_8;
		case 110:
		case 78:return NUMS_9;
		case 109:
		case 77:return NUMS_0;				
		case 117:
		case 85:return STAR;	
		case 106:
		case 74:return POUND;	
		default:
			// In the fallback, a code equal to an entry of KEY_NUMS returns that entry's index, so
			// KEY_NUMS[4] gives NUMS_4 and KEY_NUMS[11] gives POUND.
			for(byte i = 0;i < KEY_NUMS.length;i ++){
				if(keyCode == KEY_NUMS[i])
					return i;
			}
			return NUMS_NONE;
		}
	}
	
	public static final short LEFT = -9994;
	public static final short UP = -9997;
	public static final short RIGHT = -9998;
	public static final short DOWN = -9996;
	public static final short FIRE = -9995;
	
	public static byte getKeyCode(int keyCode){

		int result;
		//key只保留-9990到999之间的原始键值，用来按游戏动作值判断方向和确认
		int key = 0;
		
		// Codes below -9990, which include LEFT, UP, RIGHT, DOWN and FIRE, set key to a value no
		// branch tests. Codes of 1000 or more, such as CMD_LEFT, leave it at 0. So only codes from
		// -9990 to 999 can match the small values 1, 2, 5, 6 and 8 below.
		if(keyCode<-9990){
			key=-99999;
		}else if(keyCode < 1000){
			key = keyCode;
		}
		
		// The first test that holds wins. For example, 'W' yields KEY_UP, and 0 reaches the clear
		// branch because key 0 matches none of the small values.
		if(keyCode==Keys.LEFT
		   ||key == 2 && keyCode != '4'
		   ||keyCode == 'a' || keyCode == 'A'){
			result = KEY_LEFT;
			
		}else if(keyCode==Keys.UP
		   ||key == 1 && keyCode != '2' && keyCode != 'r'
		   ||keyCode == 'w' || keyCode == 'W'){
			result = KEY_UP;
			
		}else if(keyCode==Keys.DOWN
		   ||key == 6 && keyCode != '8' && keyCode != 'v'
		   ||keyCode == 's' || keyCode == 'S'){
			result = KEY_DOWN;
			
		}else if(keyCode==Keys.RIGHT
		   ||key == 5 && keyCode != '6'
		   ||keyCode == 'd' || keyCode == 'D'){
			result = KEY_RIGHT;
			
		}else if(keyCode==Keys.FIRE
		   ||key == 8 && keyCode != '5'
		   ||keyCode == 'k' || keyCode == 'K'){
			result = KEY_FIRE;
			
		}else if(keyCode == 'u' || keyCode == 'U'){
			result = STAR;
		}else if(keyCode == 'j' || keyCode == 'J'){
			result = POUND;
		}else if(keyCode == 'm' || keyCode == 'M'){
			result = KEY_NUM0;
		}else if(keyCode == '*'){
			result = STAR;
		}else if(keyCode == '#'){
			result = POUND;
		}else if(keyCode == -8 || keyCode == 8 || keyCode == 0){
			result = KEY_CLEAR;
		}else if(keyCode == '0'){
			result = KEY_NUM0;
		}else{
			// -111 marks an unrecognised code and fits in a byte, so the cast keeps it intact.
			result = -111;
		}
		
		return (byte)result;
	}
}
