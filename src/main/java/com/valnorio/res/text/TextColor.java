/*
 * Builds font and border color pairs, and shares each pair through a small cache keyed by both
 * colors. When the cache already holds 30 pairs, the oldest one inserted is evicted.
 * createDefTextColor turns a DEF_COLOR_ index into a pair from a fixed palette. A pooled object is
 * handed to every caller that asks for the same pair, so calling a setter on it changes it for all
 * of them.
 */
package com.valnorio.res.text;

import java.util.Hashtable;

public class TextColor {
	// TABLE[0] - DEF_COLOR_BLUE
	public static final int DEF_COLOR_BLUE         = 0;
	// TABLE[1] - DEF_COLOR_WHITE
	public static final int DEF_COLOR_WHITE        = 1;
	// TABLE[2] - DEF_COLOR_BLACK
	public static final int DEF_COLOR_BLACK        = 2;
	// TABLE[3] - DEF_COLOR_GREEN
	public static final int DEF_COLOR_GREEN        = 3;
	// TABLE[4] - DEF_COLOR_RED
	public static final int DEF_COLOR_RED          = 4;
	
	// TABLE[5] - GRAY_B_BLACK
	public static final int DEF_COLOR_GRAY_B_BLACK = 5;	

	// TABLE[6] - DEF_COLOR_RED_B_WHITE
	public static final int DEF_COLOR_RED_B_WHITE = 6;
	
	// TABLE[7] - DEF_COLOR_ORANGE_B_BLACK
	public static final int DEF_COLOR_ORANGE_B_BLACK = 7;
	
	// TABLE[8] - DEF_COLOR_RED_B_BLACK
	public static final int DEF_COLOR_RED_B_BLACK = 8;

	public static final int NONE_COLOR = -1;

	private static final int FONTS_PAL[] = { 0x00FF, 0xFFFFFFFF, 0xFFFFFF,
			0xFFFFFFFF, 0x000000, 0xFFFFFFFF, 0xFF00, 0xFFFFFFFF, 0xFF0000,
			0xFFFFFFFF, 0x7F7F7F, 0x000000, 0xFF0000, 0xFFFFFF, 0xFFFFFF,
			0x000000, 0xFF0000, 0x000000, 0xF26521, 0xFFFFFF, 0xFB024E,
			0xF69DB8, 0x2805FD, 0x9484F6 };

	/**
	 * Maps each packed Long key to its shared TextColor, and never holds more than POOL_SIZE
	 * entries.
	 */
	private static Hashtable pool;
	private static final int POOL_SIZE = 30;
	/**
	 * A ring of keys in insertion order. objPoolPoint is the next slot to write and, once the ring
	 * is full, it is also the oldest key.
	 */
	private static Long objPoolKeySequ[];
	private static int objPoolPoint;

	static {
		pool = new Hashtable(POOL_SIZE);
		objPoolKeySequ = new Long[POOL_SIZE];
		objPoolPoint = 0;
	}

	private int m_fontColor;

	private int m_fontBorderColor;

	private TextColor(int fontClr, int fontBorderClr) {
		setColor(fontClr, fontBorderClr);
	}

	public static TextColor createTextColor(int fontColor, int fontBorderColor) {
		// The font color goes in the high 32 bits and the border color is added with sign
		// extension. For example, (0xFF, 0xFFFFFFFF) gives 0xFF00000000 - 1. Distinct pairs still
		// get distinct keys.
		long  lKey = (long)fontColor << 0x20;		
		lKey += fontBorderColor;
		Long  key = new Long(lKey);
		TextColor value = null;
		if (pool.containsKey(key)) {
			value = (TextColor) pool.get(key);
		} else {
			value = new TextColor(fontColor, fontBorderColor);
			// The slot about to be overwritten holds the oldest key, so that key is evicted before
			// the new one takes its place.
			if (pool.size() == POOL_SIZE) {
				Long removeKey = objPoolKeySequ[objPoolPoint];
				pool.remove(removeKey);
			}
			objPoolKeySequ[objPoolPoint] = key;
			pool.put(key, value);
			objPoolPoint++;
			objPoolPoint %= POOL_SIZE;
		}
		return value;
	}

	public static TextColor createDefTextColor(int def_color) {
		// Each palette entry spans two slots, font then border. For example, DEF_COLOR_GREEN (3)
		// reads slots 6 and 7, giving 0xFF00 and 0xFFFFFFFF.
		final int index = def_color << 1;
		return createTextColor(FONTS_PAL[index], FONTS_PAL[index + 1]);
	}

	public final void setColor(int fontColor, int fontBorderColor) {
		setFontColor(fontColor);
		setFontBorderColor(fontBorderColor);
	}

	public final int getFontColor() {
		return m_fontColor;
	}

	public final void setFontColor(int fontColor) {
		m_fontColor = fontColor;
	}

	public final int getFontBorderColor() {
		return m_fontBorderColor;
	}

	public final void setFontBorderColor(int fontBorderColor) {
		m_fontBorderColor = fontBorderColor;
	}

}
