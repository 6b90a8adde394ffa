/*
 * Translates raw key codes into one-bit game key values, and tells whether a given key was
 * entered. getKey tries the soft-key tests in Keys first, then the digit lookup, then the
 * direction and action lookup, so a code claimed by an earlier step never reaches a later one. The
 * query methods only compare their argument with key_curKeyPressed and key_curKey in Pub.
 */
package com.valnorio.util;

public class Key {
	//软键左
	public static final int KEY_SOFT_LEFT = 1<<17;
	//软键右
	public static final int KEY_SOFT_RIGHT = 1<<18;
	//攻击
	public static final int KEY_FIRE = 1<<16;
	//上
	public static final int KEY_UP = 1<<12;
	//下
	public static final int KEY_DOWN = 1<<13;
	//左
	public static final int KEY_LEFT = 1<<14;
	//右
	public static final int KEY_RIGHT = 1<<15;
	//星
	public static final int KEY_STAR = 1<<10;
	//井号
	public static final int KEY_POUND = 1<<11;	
	public static final int KEY_NONE = 0;
	
	/**
	 * Digits take bits 0 to 9, below the star, pound, direction, fire and soft-key bits, so every
	 * key constant is a distinct single bit and KEY_NONE is the only zero.
	 */
	public static final int KEY_NUMS_0=1<<0;
	public static final int KEY_NUMS_1=1<<1;
	public static final int KEY_NUMS_2=1<<2;
	public static final int KEY_NUMS_3=1<<3;
	public static final int KEY_NUMS_4=1<<4;
	public static final int KEY_NUMS_5=1<<5;
	public static final int KEY_NUMS_6=1<<6;
	public static final int KEY_NUMS_7=1<<7;
	public static final int KEY_NUMS_8=1<<8;
	public static final int KEY_NUMS_9=1<<9;

	/**
	 * Returns the Key bit for a raw code, or KEY_NONE when nothing matches. A code that
	 * Keys.getNums maps to STAR or POUND matches no digit case, so it falls through to
	 * Keys.getKeyCode, which decides it on its own terms.
	 */
	public static int getKey(int keyCode){
		int result;
		if(Keys.isLeftButton(keyCode)){
			result = KEY_SOFT_LEFT;
			return result;
		}
		
		if(Keys.isRightButton(keyCode)){
			result = KEY_SOFT_RIGHT;
			return result;
		}
		
		switch(Keys.getNums(keyCode)){
		case Keys.NUMS_0:
			result = KEY_NUMS_0;
			return result;
		case Keys.NUMS_1:
			result = KEY_NUMS_1;
			return result;
		case Keys.NUMS_2:
			result = KEY_NUMS_2;
			return result;
		case Keys.NUMS_3:
			result = KEY_NUMS_3;
			return result;
		case Keys.NUMS_4:
			result = KEY_NUMS_4;
			return result;
		case Keys.NUMS_5:
			result = KEY_NUMS_5;
			return result;
		case Keys.NUMS_6:
			result = KEY_NUMS_6;
			return result;
		case Keys.NUMS_7:
			result = KEY_NUMS_7;
			return result;
		case Keys.NUMS_8:
			result = KEY_NUMS_8;
			return result;
		case Keys.NUMS_9:
			result = KEY_NUMS_9;
			return result;
		}
		
		switch(Keys.getKeyCode(keyCode)){
		case Keys.KEY_LEFT:
			result = KEY_LEFT;
			break;
		case Keys.KEY_UP:
			result = KEY_UP;
			break;
		case Keys.KEY_DOWN:
			result = KEY_DOWN;
			break;
		case Keys.KEY_RIGHT:
			result = KEY_RIGHT;
			break;
		case Keys.KEY_FIRE:
			result = KEY_FIRE;
			break;
		case Keys.STAR:
			result = KEY_STAR;
			break;
		case Keys.POUND:
			result = KEY_POUND;
			break;
		default:result = KEY_NONE;
		}
		
		return result;
	}

	/**
	 * Reverses the digit bits: KEY_NUMS_7, value 128, gives 7. Any other value gives -1, including
	 * KEY_NONE and a value with several bits set.
	 */
	public static int getNum(int key){
		int num = -1;
		switch(key){
		case KEY_NUMS_0:num = 0;break;
		case KEY_NUMS_1:num = 1;break;
		case KEY_NUMS_2:num = 2;break;
		case KEY_NUMS_3:num = 3;break;
		case KEY_NUMS_4:num = 4;break;
		case KEY_NUMS_5:num = 5;break;
		case KEY_NUMS_6:num = 6;break;
		case KEY_NUMS_7:num = 7;break;
		case KEY_NUMS_8:num = 8;break;
		case KEY_NUMS_9:num = 9;break;				
		}
		return num;
	}
	//左软键是否按下
	public static boolean curIsEnterLeftSoft(){
		return curIsEnterKey(KEY_SOFT_LEFT);
	}

	//右软键是否按下
	public static boolean curIsEnterRightSoft(){
		return curIsEnterKey(KEY_SOFT_RIGHT);
	}

	//攻击键是否按下
	public static boolean curIsEnterFire(){
		return curIsEnterKey(KEY_FIRE);
	}
	
	//该键是否按下
	public static boolean curIsEnterKey(int key){	
		// Uses ==, so the pressed value must equal this one key bit exactly.
		return Pub.key_curKeyPressed == key;
	}
	
	//是否输入
	public static boolean isEntered(int key){
		return Pub.key_curKey == key;
	}
	
	//是否有任何一键按下
	public static boolean wasAnyKeyEnter(){
		return Pub.key_curKey != Key.KEY_NONE;
	}
}
