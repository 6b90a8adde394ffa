/*
 * Static helpers for a game client. They cover random numbers, rectangle hit tests and anchor
 * offsets, plus measuring, wrapping and counting lines of text that carries inline control
 * characters, using the font metrics in Pub and image sizes from ImageManager. They also handle
 * int/byte and UTF-8 conversion, byte-pair tables and game settings kept in Rs record 1, and
 * building login or registration URLs sent through HttpConnect. Every text routine follows the
 * same encoding: a flag char followed by a fixed number of argument chars, one for color, face and
 * image and three for image numbers, so each routine must skip the same counts. Chat-face sizes
 * are computed on first use and cached in static fields.
 */
package com.valnorio.util;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.valnorio.MyMainActivity;
import com.valnorio.comm.HttpConnect;
import com.valnorio.configure.Configure;
import com.valnorio.res.ResLoader;
import com.valnorio.res.image.ImageManager;
import com.valnorio.rs.Rs;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.MessageAlert;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Image;

public class Tools {
	// 自动回绕换行符
	public static final char NEW_LINE_CORTCE = 0x0016;

	// 指定换行符
	public static final char NEW_LINE_APPOINT = '\n';

	/**
	 * Both color flags take one argument char after them; measuring and wrapping copy or skip it
	 * without adding width.
	 */
	public static final char STRING_FLAG_CHANGE_COLOR = 0x0001;// 改变颜色标示

	public static final char STRING_FLAG_CHANGE_COLOR_B = '^';// 改变颜色标示

	/**
	 * Followed by one argument char; its width comes from getTalkFaceWidth rather than from the
	 * font.
	 */
	public static final char STRING_FLAG_TALK_FACE = 0x0002;// 表情标示

	/**
	 * Followed by one char that is passed to ImageManager.getImageWidth as the image id.
	 */
	public static final char STRING_FLAG_IMAGE = 0x0003;// 图片标示

	/**
	 * Followed by three chars: the number-image type, then the high and low 16 bits of the number
	 * as produced by number2Str.
	 */
	public static final char STRING_FLAG_IMAGE_NUMBER = 0x0004;// 图片数字标示

	/**
	 * Shared generator behind both getNextRanInt overloads.
	 */
	private static final Random ran = new Random();

	/**
	 * Stored as (fill, border) pairs: 22 entries make 11 pairs, and pair k sits at indexes 2k and
	 * 2k+1 for getDefineColor and getDefineBoderColor.
	 */
	public static final int[] DEF_COLOR = { 16777215, 0, 16777215, 0, 2853071,
			0, 16711680, 0, 16711935, 0, 65280, 0, 16710402, 0, 14474460, 0,
			1900540, 0, 2853071, 0, 255, 0 };

	/**
	 * 服务器状态名称
	 */
	public static final String[] SERVER_TYPE = { "正常", "新区", "活动", "推荐", "火爆",
			"维护", "关闭" };

	public static final int getNextRanInt() {
		return ran.nextInt();
	}

	/**
	 * 获取(0~max)范围内的随机整型值
	 * 
	 * @param max
	 * @return
	 */
	public static final int getNextRanInt(int max) {
		// The remainder lies strictly between -max and max, so the absolute value falls in
		// 0..max-1; for example nextInt -7 with max 5 gives -2, then 2. A max of 0 throws
		// ArithmeticException.
		return Math.abs(ran.nextInt() % max);
	}

	public static final long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * Constant false, so print and err never log and waitAndcolseProgress always takes its polling
	 * branch.
	 */
	public static final boolean isDebug() {
		return false;
	}

	/**
	 * 判断一个点是否在矩形范围内
	 * 
	 * @param Ax
	 *            点x
	 * @param Ay
	 *            点y
	 * @param Bx
	 *            矩形框x
	 * @param By
	 *            矩形框y
	 * @param Bw
	 *            矩形框width
	 * @param Bh
	 *            矩形框height
	 * @return
	 */
	public static boolean Math_PointInRect(int Ax, int Ay, int Bx, int By,
			int Bw, int Bh) {
		// The point is tested as a 1x1 rectangle with inclusive edges, so with Bx=10 and Bw=5 any
		// x from 9 to 15 passes.
		return Math_Rect2PointXYWHIntersect(Ax, Ay, 1, 1, Bx, By, Bw, Bh);
	}

	/**
	 * rect is read as {x, y, width, height} and needs at least four elements.
	 */
	public static boolean Math_PointInRect(int x, int y, int[] rect) {
		return Math_Rect2PointXYWHIntersect(x, y, 1, 1, rect[0], rect[1],
				rect[2], rect[3]);
	}

	/**
	 * 判断2矩形是否相交
	 * 
	 * @param Ax0
	 * @param Ay0
	 * @param Ax1
	 * @param Ay1
	 * @param Bx0
	 * @param By0
	 * @param Bx1
	 * @param By1
	 * @return
	 */
	public static boolean Math_Rect2PointXYIntersect(int Ax0, int Ay0, int Ax1,
			int Ay1, int Bx0, int By0, int Bx1, int By1) {
		// Takes corner coordinates and compares inclusively, so rectangles that only share an edge
		// count as intersecting.
		return (Ax1 >= Bx0) && (Ax0 <= Bx1) && (Ay1 >= By0) && (Ay0 <= By1);
	}

	/**
	 * 
	 * @param Ax0
	 * @param Ay0
	 * @param Aw0
	 * @param Ah0
	 * @param Bx0
	 * @param By0
	 * @param Bw0
	 * @param Bh0
	 * @return
	 */
	public static boolean Math_Rect2PointXYWHIntersect(int Ax0, int Ay0,
			int Aw0, int Ah0, int Bx0, int By0, int Bw0, int Bh0) {
		// Converts width and height to far edges and then applies the same inclusive test; A at x
		// 0 with width 10 and B at x 10 touch and return true.
		int Ax1 = Ax0 + Aw0;
		int Ay1 = Ay0 + Ah0;
		int Bx1 = Bx0 + Bw0;
		int By1 = By0 + Bh0;
		return (Ax1 >= Bx0) && (Ax0 <= Bx1) && (Ay1 >= By0) && (Ay0 <= By1);
	}

	/**
	 * 获取指定字符在当前字体中的显示宽度
	 */
	public static int getcharWidth(char ch) {
		// Pub.font_curFont must be set before any text measuring, because every width below goes
		// through here.
		return Pub.font_curFont.charWidth(ch);
	}

	public static final int getCharSpaceALine() {
		return Pub.font_charSpaceALine;
	}

	/**
	 * 获取当前字符的现实高度
	 * 
	 * @return
	 */
	public static final int getCharHeight() {
		return Pub.charHeight;
	}

	public static final int getCharHeightTrue() {
		return Pub.font_charHeight;
	}

	public static final int getCharBaselinePosition() {
		return Pub.font_charBaselinePosition;
	}

	public static final int getCharWidth() {
		return Pub.charWidth;
	}

	/**
	 * 获取一个锚点在X轴上的偏移值
	 * 
	 * @param width
	 * @param anchor
	 * @return
	 */
	public static final int getAnchorOffX(int width, int anchor) {
		// Uses the MIDP Graphics anchor bits: HCENTER (1) shifts left by half the width and RIGHT
		// (8) by the full width. Width 31 centred gives -15. If both bits are set, centring wins.
		return (anchor & 1) != 0 ? -(width >> 1)
				: (anchor & 8) != 0 ? -width : 0;
	}

	/**
	 * 获取一个锚点在Y轴上的偏移值
	 * 
	 * @param height
	 * @param anchor
	 * @return
	 */
	public static final int getAnchorOffY(int height, int anchor) {
		// VCENTER (2) shifts up by half the height and BOTTOM (0x20) by the full height; otherwise
		// the offset is 0.
		return (anchor & 2) != 0 ? -(height >> 1)
				: (anchor & 0x20) != 0 ? -height : 0;
	}

	/**
	 * 获取一个数字的位数
	 * 
	 * @param the
	 *            number
	 * @return
	 */
	public static int getNumberDigit(int number) {
		// The do-while makes 0 count as one digit. Division truncates toward zero, so -120 also
		// gives 3, with the sign not counted.
		int r = 0;
		do {
			number /= 10;
			r++;
		} while (number != 0);
		return r;
	}

	/**
	 * 获取数字图片字串的宽度
	 * 
	 * @param the
	 *            number image type
	 * @param number
	 * @return
	 */
	public static int getImageNumWidth(byte imageNumType, int number) {
		int d = getNumberDigit(number);
		// Each digit uses the one-digit width; type 1 digits overlap by one pixel each, so three
		// 8-pixel digits give 24-2 = 22.
		int r = d * getImageNumberSizeWithOneDigit(imageNumType)[0];
		if (imageNumType == 1) {
			r -= (d - 1);
		}// fi
		return r;
	}

	/**
	 * 获取数字图片字串的高度
	 * 
	 * @param the
	 *            number image type
	 * @return
	 */
	public static int getImageNumHeight(byte imageNumType) {
		return getImageNumberSizeWithOneDigit(imageNumType)[1];
	}

	/**
	 * 把一个整型数据转换为数组
	 * 
	 * @param number
	 * @return
	 */
	public static byte[] getNumberByteArray(int number) {
		// Digits come out most significant first, so 305 gives {3,0,5}; a negative number yields
		// negative digit values because % keeps the sign.
		byte[] r = new byte[getNumberDigit(number)];
		for (int i = r.length - 1; i >= 0; i--) {
			r[i] = (byte) (number % 10);
			number /= 10;
		}
		return r;
	}

	/**
	 * 创建一张ARGB图片
	 * 
	 * @param color
	 * @param width
	 * @param height
	 * @param processAlpha
	 * @return
	 */
	public static Image createARGBImage(int color, int width, int height,
			boolean processAlpha) {
		// Every pixel gets the same ARGB value; with processAlpha false, MIDP ignores the alpha
		// byte.
		int size = width * height;
		int[] pix = new int[size];
		for (int i = 0; i < size; i++) {
			pix[i] = color;
		}
		return Image.createRGBImage(pix, width, height, processAlpha);
	}

	/**
	 * 通过颜色ID值获取颜色值
	 * 
	 * @param colorIndex
	 * @return
	 */
	public static int getColorByIndex(int colorIndex) {
		// Maps goods color indexes 0..7 to RGB values, with 0 and 6 sharing one value; any other
		// index gives -1.
		return (colorIndex == 6 || colorIndex == 0) ? 16777215
				: colorIndex == 1 ? 65280 : colorIndex == 2 ? 255
						: colorIndex == 3 ? 16711935
								: colorIndex == 4 ? 16711680
										: colorIndex == 5 ? 1900540
												: colorIndex == 7 ? 11306509
														: -1;
	}

	/**
	 * 通过颜色ID值获取边框颜色值
	 * 
	 * @param colorIndex
	 * @return
	 */
	public static int getBoderColorByIndex(int colorIndex) {
		// Every index from 0 to 7 maps to border 0; anything else gives -1.
		return (colorIndex == 1 || colorIndex == 0) ? 0 : (colorIndex == 2 ? 0
				: (colorIndex == 3 ? 0 : (colorIndex == 4 ? 0
						: (colorIndex == 5 ? 0 : (colorIndex == 6 ? 0
								: (colorIndex == 7 ? 0 : -1))))));
	}

	public static int goodsColor2DefineColor(int goodsColor) {
		// The result is a 1-based pair number for getDefineColor. For example, goods color 1 gives
		// 6, which getDefineColor turns into pair 5, DEF_COLOR[10]. Unknown colors give 1, the
		// first pair.
		return (goodsColor == 0 || goodsColor == 6) ? 2 : goodsColor == 1 ? 6
				: goodsColor == 2 ? 10 : goodsColor == 3 ? 5 : goodsColor == 4 ? 4
						: goodsColor == 5 ? 9 : 1;
	}

	public static int getDefineColor(char c) {
		// c is 1-based, so c=1 reads DEF_COLOR[0] and valid values run from 1 to 11. Out of range,
		// the method logs (only when debugging) and falls back to the first fill.
		int i = c - 0x01;// 除去魔数
		if (i >= 0 && i < DEF_COLOR.length >> 1) {
			return DEF_COLOR[i << 1];
		}
		err("错误的颜色值:" + c);
		return DEF_COLOR[0];
	}

	public static int getDefineBoderColor(char c) {
		// Same 1-based pair indexing as getDefineColor, but reading the odd (border) slot.
		int i = c - 0x01;// 除去魔数
		if (i >= 0 && i < DEF_COLOR.length >> 1) {
			return DEF_COLOR[(i << 1) + 0x01];
		}
		err("错误的颜色值");
		return DEF_COLOR[0x01];
	}

	/**
	 * 数字转换成字符串。例如int 0x12345678转换后为 “\x1234\x5678”
	 */
	public static String number2Str(int i) {
		// Lets an int travel inside text after STRING_FLAG_IMAGE_NUMBER; 0x00012345 becomes chars
		// 0x0001, 0x2345, and chars2Number reverses it.
		char[] ch = { (char) ((i >> 16) & 0xffff), (char) (i & 0xffff), };
		return new String(ch);
	}

	public static int chars2Number(char c1, char c2) {
		// The masks stop the chars from mixing, rebuilding the int from the high and low halves.
		return ((c1 << 16) & 0xffff0000) | (c2 & 0xffff);
	}

	/**
	 * The bitmap-font variants simply delegate to the normal font measurements.
	 */
	public static int getBitmapCharHeight() {
		return getCharHeight();
	}

	public static int getBitmapStringWidth(String str) {
		return getStringWidth(str);
	}

	public static int getBitmapCharWidth(char ch) {
		return getcharWidth(ch);
	}

	public static int getMaxStrWidth(String[] strings) {
		return getMaxStrWidth(strings, false);
	}

	public static int getMaxStrWidth(String[] strings, boolean isBitmapFont) {
		int r = 0;
		int t;
		// A null or empty array gives 0; each string is measured with control flags interpreted.
		for (int i = (strings == null ? 0 : strings.length) - 1; i >= 0; i--) {
			t = isBitmapFont ? Tools.getBitmapStringWidth(strings[i])
					: Tools.getStringWidth(strings[i]);
			if (t > r) {
				r = t;
			}
		}
		return r;
	}

	public static int getStringWidth(String str, int start, int end) {
		return getStringSize(str, start, end)[0];
	}

	public static int getStringWidth(String str) {
		return getStringSize(str)[0];
	}

	/**
	 * 获取一个字符串的高度
	 */
	public static int getStringHeight(String str) {
		return getStringSize(str)[1];
	}

	public static int[] getStringSize(String str, int start, int end) {
		// Returns a new array {widest line, getCharHeight * line count} for the chars in [start,
		// end). Width builds up per line and is reset at each wrap or explicit newline. For
		// example, "ab\ncde" with 6-pixel chars gives {18, 2*charHeight}.
		int size[] = new int[2];
		int max = 0;
		int width = 0;
		int lines = 1;

		for (int i = start; i < end; i++) {
			char ch = str.charAt(i);
			// A width is looked up for every char, but it is only added in the default case; flags
			// take their widths from elsewhere.
			int w = Tools.getcharWidth(ch);
			switch (ch) {

			case Tools.NEW_LINE_CORTCE:
			case Tools.NEW_LINE_APPOINT:
				// Keep the finished line's width before resetting, so the widest line survives.
				if (width > max) {
					max = width;
				}
				width = 0;
				lines++;
				break;
			case Tools.STRING_FLAG_CHANGE_COLOR:
			case Tools.STRING_FLAG_CHANGE_COLOR_B:
				// Color changes add no width; skip the argument char.
				i++;
				break;

			case Tools.STRING_FLAG_TALK_FACE:
				width += Tools.getTalkFaceWidth();
				i++;
				break;
			case Tools.STRING_FLAG_IMAGE:
				i++;
				w = ImageManager.getImageWidth(str.charAt(i));
				width += w;
				break;
			case Tools.STRING_FLAG_IMAGE_NUMBER:
				// Consume the type char and the two chars that chars2Number rebuilds into the
				// displayed number.
				i++;
				byte type = (byte) str.charAt(i);
				i++;
				char ch1 = str.charAt(i);
				i++;
				char ch2 = str.charAt(i);
				int number = Tools.chars2Number(ch1, ch2);
				width += Tools.getImageNumWidth(type, number);
				break;
			default:
				width += w;
				break;
			}
		}
		if (width > max) {
			max = width;
		}
		size[0] = max;
		// Height is based only on the line count and the font height, even when a line holds
		// taller images.
		size[1] = Tools.getCharHeight() * lines;
		return size;
	}

	public static int[] getStringSize(String src) {
		// A null src throws NullPointerException.
		return getStringSize(src, 0, src.length());
	}

	public static int getNewLineFlagIndex(String str, int off) {
		int max = str.length();
		// Returns the first wrap or explicit-newline index at or after off, or -1 if none. It
		// skips flag arguments so that an argument char equal to a newline code is not taken as a
		// break.
		for (int i = off; i < max; i++) {
			switch (str.charAt(i)) {
			case Tools.STRING_FLAG_CHANGE_COLOR:
			case Tools.STRING_FLAG_CHANGE_COLOR_B:
				i++;
				break;
			case Tools.STRING_FLAG_IMAGE:
				i++;
				break;
			case Tools.STRING_FLAG_TALK_FACE:
				i++;
				break;
			case Tools.STRING_FLAG_IMAGE_NUMBER:
				i += 3;
				break;
			case Tools.NEW_LINE_CORTCE:
			case Tools.NEW_LINE_APPOINT:
				return i;
			default:
				break;
			}
		}
		return -1;
	}

	public static int getNewLineFlagIndex(String str) {
		return getNewLineFlagIndex(str, 0);
	}

	public static int getDisCharIndex(String str, int off) {
		int max = str.length();
		// Returns the index of the first flag or newline char at or after off, or the string
		// length if none, so [off, result) is plain text with no argument chars skipped.
		int r = off;
		char ch;
		while (r < max) {
			ch = str.charAt(r);
			switch (ch) {
			case Tools.STRING_FLAG_CHANGE_COLOR:
			case Tools.STRING_FLAG_CHANGE_COLOR_B:
			case Tools.NEW_LINE_CORTCE:
			case Tools.STRING_FLAG_TALK_FACE:
			case Tools.STRING_FLAG_IMAGE:
			case Tools.STRING_FLAG_IMAGE_NUMBER:
			case Tools.NEW_LINE_APPOINT:
				return r;
			default:
				break;
			}
			r++;
		}
		return r;
	}

	/**
	 * 换行显示
	 * 
	 * @param str
	 * @param breakLength
	 * @param isBitmapFont
	 * @return
	 */
	public static String tanslateText(String str, int breakLength,
			boolean isBitmapFont) {
		// 始终按普通字体处理
		isBitmapFont = false;
		// Rewraps the text to breakLength pixels. Old wrap marks are dropped, explicit newlines
		// are kept and reset the width, and a wrap mark is inserted before any char, image, number
		// or face that would push the line past the limit. For example, with limit 20 and 6-pixel
		// chars, "abcd" gives a, b, c (18) and then a wrap before d. Flag groups are always copied
		// whole.
		StringBuffer sb = new StringBuffer();
		int lenght = 0;
		int len = str.length();
		char c;
		int l;
		for (int i = 0; i < len; i++) {
			c = str.charAt(i);
			// isBitmapFont was forced to false above, so l always comes from the normal font and
			// every inserted break is NEW_LINE_CORTCE.
			l = isBitmapFont ? getBitmapCharWidth(c) : getcharWidth(c);
			switch (c) {
			case STRING_FLAG_CHANGE_COLOR:
			case STRING_FLAG_CHANGE_COLOR_B:
				sb.append(c);
				sb.append(str.charAt(++i));
				break;
			// Because old wrap marks are discarded, rewrapping an already wrapped string at a new
			// width gives the same result as wrapping the original.
			case NEW_LINE_CORTCE:
				// 旧的回绕标志丢弃，重新计算
				break;
			case NEW_LINE_APPOINT:
				sb.append(c);
				lenght = 0;
				break;
			case STRING_FLAG_IMAGE:
				c = str.charAt(++i);
				l = ImageManager.getImageWidth(c);
				// Any item that would overflow goes to a new line whole; an item wider than
				// breakLength is not split.
				if (lenght + l > breakLength) {
					if (isBitmapFont) {
						sb.append(NEW_LINE_APPOINT);
					} else {
						sb.append(NEW_LINE_CORTCE);
					}
					// The new line starts with the width of the item that caused the break.
					lenght = l;
				} else {
					lenght += l;
				}
				sb.append(STRING_FLAG_IMAGE);
				sb.append(c);
				break;
			case STRING_FLAG_IMAGE_NUMBER:
				byte type = (byte) str.charAt(++i);
				char ch1 = str.charAt(++i);
				char ch2 = str.charAt(++i);
				int number = Tools.chars2Number(ch1, ch2);
				l = Tools.getImageNumWidth(type, number);
				if (lenght + l > breakLength) {
					if (isBitmapFont) {
						sb.append(NEW_LINE_APPOINT);
					} else {
						sb.append(NEW_LINE_CORTCE);
					}
					lenght = l;
				} else {
					lenght += l;
				}
				// Unlike the image branch, c still holds the flag here, so the flag and its three
				// argument chars are copied as they were.
				sb.append(c);
				sb.append((char) type);
				sb.append(ch1);
				sb.append(ch2);
				break;
			case STRING_FLAG_TALK_FACE:
				l = Tools.getTalkFaceWidth();
				if (lenght + l > breakLength) {
					if (isBitmapFont) {
						sb.append(NEW_LINE_APPOINT);
					} else {
						sb.append(NEW_LINE_CORTCE);
					}
					lenght = l;
				} else {
					lenght += l;
				}
				sb.append(c);
				sb.append(str.charAt(++i));
				break;
			default:
				if (lenght + l > breakLength) {
					if (isBitmapFont) {
						sb.append(NEW_LINE_APPOINT);
					} else {
						sb.append(NEW_LINE_CORTCE);
					}
					lenght = l;
				} else {
					lenght += l;
				}
				sb.append(c);
				break;
			}
		}
		return sb.toString();
	}

	/**
	 * 换行显示
	 * 
	 * @param str
	 * @param breakLength
	 * @return
	 */
	public static String tanslateText(String str, int breakLength) {
		return tanslateText(str, breakLength, false);
	}

	/**
	 * 移除字符串中的回绕标志（Tools.NEW_LINE_CORTCE）
	 */
	public static String removeNewLineFlag(String str) {
		// A null input gives an empty string.
		int len = str == null ? 0 : str.length();
		StringBuffer r = new StringBuffer(len);
		char c;
		for (int i = 0; i < len; i++) {
			c = str.charAt(i);
			if (c != Tools.NEW_LINE_CORTCE) {
				r.append(c);
			}
		}
		return r.toString();
	}

	public static int getStringLines(String src) {
		// Counts lines the same way getStringSize does: one plus each wrap or newline, with flag
		// arguments skipped. A null src throws.
		int lines = 1;
		int len = src.length();
		for (int i = 0; i < len; i++) {
			switch (src.charAt(i)) {
			case Tools.NEW_LINE_CORTCE:
			case Tools.NEW_LINE_APPOINT:
				lines++;
				break;
			case Tools.STRING_FLAG_CHANGE_COLOR:
			case Tools.STRING_FLAG_CHANGE_COLOR_B:
			case Tools.STRING_FLAG_TALK_FACE:
			case Tools.STRING_FLAG_IMAGE:
				i++;
				break;
			case STRING_FLAG_IMAGE_NUMBER:
				i += 3;
				break;
			default:
				break;
			}
		}
		return lines;
	}

	/**
	 * 获取当前的服务器状态
	 */
	public static String getServersType(int i) {
		// Returns the name wrapped in brackets, or null for an index outside SERVER_TYPE.
		return (i < 0 || i >= Tools.SERVER_TYPE.length) ? null
				: "[" + Tools.SERVER_TYPE[i] + "]";
	}

	/**
	 * Logs under tag "TS" only when isDebug is true.
	 */
	public static void print(String what) {
		if (isDebug()) {
			Log.i("TS", what);
		}
	}

	public static void err(String what) {
		if (isDebug()) {
			Log.e("TS", what);
		}
	}

	/**
	 * 将字节数组buff中第1个字节开始后面的4个字节转化为一个整型
	 */
	public static int getInt(byte[] buff) {
		return getInt(buff, 0);
	}

	/**
	 * 将字节数组buff中第off个字节开始后面的4个字节转化为一个整型
	 */
	public static int getInt(byte[] buff, int off) {
		// Returns 0 for a null buffer or fewer than four bytes from off, which looks the same as a
		// stored 0. Big-endian: {0,0,1,2} gives 258.
		if ((buff == null) || (buff.length < off + 4)) {
			return 0;
		}
		int res = 0;
		for (int i = 0; i < 4; i++) {
			res <<= 8;
			res |= (buff[i + off] & 0xff);
		}
		return res;
	}

	/**
	 * 将一个整型转化为字节数组
	 */
	public static byte[] getBytes(int s) {
		// Big-endian inverse of getInt: 258 becomes {0,0,1,2}. The arithmetic shift makes -1
		// become four 0xFF bytes.
		byte[] buf = new byte[4];
		for (int i = buf.length - 1; i >= 0; i--) {
			buf[i] = (byte) (s & 0xff);
			s >>= 8;
		}
		return buf;
	}

	/**
	 * 将一个字符串编码成utf8结构的字节数组
	 * 
	 * @src 需要转换的字符串
	 * @return 转换后的utf8结构字节数组
	 */
	public static byte[] encodeUTF(String src) {
		// Encodes each UTF-16 char by its own value; 'é' (0xE9) gives 0xC3 0xA9. Null input, and
		// equally an empty string, returns null, because bs starts null and only grows through
		// addByte.
		byte bs[] = null;
		if (src != null) {
			for (int i = 0; i < src.length(); i++) {
				int cs = (int) src.charAt(i);
				if (cs >= 0 && cs <= 0x7F) {
					bs = addByte(bs, (byte) (cs));
				} else if (0x80 <= cs && cs <= 0x07FF) {
					bs = addByte(bs, (byte) ((cs >> 6) + 0xC0));
					bs = utfByte(bs, cs, 1);
				} else if (0x0800 <= cs && cs <= 0xFFFF) {
					bs = addByte(bs, (byte) ((cs >> 12) + 0xE0));
					bs = utfByte(bs, cs, 2);
				} else if (0x010000 <= cs && cs <= 0x1FFFFF) {
					bs = addByte(bs, (byte) ((cs >> 18) + 0xF0));
					bs = utfByte(bs, cs, 3);
				} else if (0x200000 <= cs && cs <= 0x3FFFFFF) {
					bs = addByte(bs, (byte) ((cs >> 24) + 0xF8));
					bs = utfByte(bs, cs, 4);
				} else if (0x04000000 <= cs && cs <= 0x7FFFFFFF) {
					bs = addByte(bs, (byte) ((cs >> 30) + 0xFC));
					bs = utfByte(bs, cs, 5);
				}
			}
		}
		return bs;
	}

	static byte[] utfByte(byte res[], int cs, int flag) {
		// Appends flag continuation bytes, most significant 6 bits first, each in the form
		// 10xxxxxx.
		for (int i = flag - 1; i >= 0; i--) {
			res = addByte(res, (byte) (((cs >> (6 * i)) & 0x3F) + 0x80));
		}
		return res;
	}

	/**
	 * 添加一个字节到字节数组
	 * 
	 * @src 要添加字节的字节数组
	 * @val 要添加的字节
	 * @return 新的字节数组
	 */
	public static byte[] addByte(byte src[], byte val) {
		// Always returns a new array one longer than src, treating null as empty.
		int len = src == null ? 0 : src.length;
		byte newres[] = new byte[len + 1];
		if (src != null) {
			System.arraycopy(src, 0, newres, 0, len);
		}
		newres[len] = val;
		return newres;
	}

	/**
	 * 将utf8编码的字节数组解码成字符串
	 * 
	 * @src 需要解码的字节数组
	 * @return 解码后的字符串
	 */
	public static String dencodeUTF(byte src[]) {
		// A null src throws NullPointerException.
		return dencodeUTF(src, 0, src.length);
	}

	/**
	 * 将utf8编码的字节数组解码成字符串
	 * 
	 * @src 需要解码的字节数组
	 * @start_idx 从哪个字节开始解码 0：
	 * @len 需要解码多少字节 0
	 * 
	 * @return 解码后的字符串
	 */
	public static String dencodeUTF(byte src[], int start_idx, int len) {
		StringBuffer decode = new StringBuffer();
		// 无法识别的首字节沿用上一个字符
		char res = 0x7E;
		// The lead byte decides how many continuation bytes are consumed, each giving its low 6
		// bits. E4 B8 AD gives 4*0x1000 + 56*64 + 45 = 0x4E2D. Lead bytes from 0x80 to 0xC0 leave
		// res unchanged, so the previous char is appended again. The char cast keeps only the low
		// 16 bits.
		for (int i = start_idx; i < start_idx + len; i++) {
			int j = src[i] & 0xFF;
			if (j < 0x80) {
				res = (char) j;
			} else if (j > 0xC0) {
				if (j < 0xE0) {
					res = (char) ((j & 0x1F) * 64 + (src[++i] & 0x3F));
				} else if (j <= 0xEF) {
					res = (char) ((j & 0xF) * 0x1000 + (src[++i] & 0x3F) * 64 + (src[++i] & 0x3F));
				} else if (j <= 0xF7) {
					res = (char) ((j & 0xF) * 0x40000 + (src[++i] & 0x3F) * 0x1000
							+ (src[++i] & 0x3F) * 64 + (src[++i] & 0x3F));
				} else if (j <= 0xFB) {
					res = (char) ((j & 0xF) * 0x1000000 + (src[++i] & 0x3F)
							* 0x40000 + (src[++i] & 0x3F) * 0x1000
							+ (src[++i] & 0x3F) * 64 + (src[++i] & 0x3F));
				} else {
					res = (char) ((j & 0xF) * 0x40000000 + (src[++i] & 0x3F)
							* 0x1000000 + (src[++i] & 0x3F) * 0x40000
							+ (src[++i] & 0x3F) * 0x1000 + (src[++i] & 0x3F)
							* 64 + (src[++i] & 0x3F));
				}
			}
			decode.append(res);
		}
		// 去掉字尾的换行符
		int i;
		// Only trailing '\n' chars are removed; other trailing whitespace stays.
		while (decode.length() > 0
				&& decode.charAt(i = (decode.length() - 1)) == '\n') {
			decode.deleteCharAt(i);
		}
		return decode.toString();
	}

	/**
	 * 返回指定格式数字图片资源的1位数字尺寸
	 * 
	 * @param t
	 *            :数字图片资源格式
	 * @return 该数字图片资源的1位数字尺寸.int[0]->width; int[1]->height.
	 */
	public static int[] getImageNumberSizeWithOneDigit(byte t) {
		// Type 5's image holds ten digits side by side, so its width is divided by 10. Unknown
		// types give 0x0. The result is the shared size field, overwritten on every call, so copy
		// values you need to keep.
		int w = 0;
		int h = 0;
		int iid = 0;
		switch (t) {
		case 1:// 数字图片：代表黑色的
			iid = 65;
			w = ImageManager.getImageWidth(iid);
			h = ImageManager.getImageHeight(iid);
			break;
		case 2:// 数字图片：代表金币的面值
			iid = 143;
			w = ImageManager.getImageWidth(iid);
			h = ImageManager.getImageHeight(iid);
			break;
		case 3: {
			iid = 144;
			w = ImageManager.getImageWidth(iid);
			h = ImageManager.getImageHeight(iid);
			break;
		}
		case 4: {
			iid = 145;
			w = ImageManager.getImageWidth(iid);
			h = ImageManager.getImageHeight(iid);
			break;
		}
		case 5: {// RMB
			iid = 185;
			w = ImageManager.getImageWidth(iid);
			h = ImageManager.getImageHeight(iid);
			w /= 10;
			break;
		}
		default:
			break;
		}
		size[0] = w;
		size[1] = h;
		return size;
	}

	/**
	 * Shared result buffer for getImageNumberSizeWithOneDigit.
	 */
	public static int[] size = new int[2];

	/**
	 * 手动调用垃圾回收环境
	 */
	public static final void gc() {
		System.gc();
	}

	/**
	 * 当前字体是否顶部对齐
	 * 
	 * @return
	 */
	public static boolean fontAlignIsTop() {
		return false;
	}

	public static boolean fontAlignIsCenter() {
		return true;
	}

	public static final int getCharOffY() {
		return Pub.font_offY;
	}

	/**
	 * 是否“自已”
	 */
	public static final boolean isMine(int actotId) {
		// Compares against the player id held in Pub.actor_Id.
		return Pub.actor_Id == actotId;
	}

	/**
	 * 字节数组 转换 hashtable
	 */
	private static java.util.Hashtable byteData2Hathtable(String path)
			throws IOException {
		// File layout: the first byte holds the byte count of the pairs, which is twice the entry
		// count (6 means 3 pairs), followed by key and value bytes. Duplicate keys keep the last
		// value read.
		DataInputStream dis = new DataInputStream(ResLoader
				.getInputStream(path));
		int len = dis.readByte();
		len >>= 1;// 除2

		Hashtable skillData = new Hashtable(len);
		for (int i = 0, iter_len = len; i != iter_len; ++i) {
			skillData.put(new Byte(dis.readByte()), new Byte(dis.readByte()));
		}

		dis.close();
		return skillData;
	}

	private static final String SKILL_DATA_PATH = "/dat/skillData.dat";

	/**
	 * 技能ID和Id所对应的图片Id之间的映射关系
	 */
	public static java.util.Hashtable getSkillData() throws IOException {
		return byteData2Hathtable(SKILL_DATA_PATH);
	}

	private static final String DATA2IMG_DATA_PATH = "/dat/data2imgData.dat";

	public static java.util.Hashtable getData2ImgIdData() throws IOException {
		return byteData2Hathtable(DATA2IMG_DATA_PATH);
	}

	// 表情属性
	private static int chatFaceCount, chatFaceWidth, chatFaceHeight;

	/**
	 * Set by initChatAtrr so that the face sizes are computed only once.
	 */
	private static boolean chatAtrrHasInit = false;

	/**
	 * Image 204 is treated as a sheet of 3 rows by 10 columns; a 300x90 sheet would give 30x30
	 * faces and a count of 30.
	 */
	private static void initChatAtrr() {
		// 初始化
		final int row = 3, col = 10;
		chatFaceCount = (row * col);
		chatFaceWidth = ImageManager.getImageWidth(204)
				/ col;
		chatFaceHeight = ImageManager.getImageHeight(204)
				/ row;
		chatAtrrHasInit = true;
	}

	public static final int getTalkFaceCount() {
		// Each face getter triggers initialisation on first use, so ImageManager must already be
		// able to report image 204's size.
		if (!chatAtrrHasInit) {
			initChatAtrr();
		}
		return chatFaceCount;
	}

	public static final int getTalkFaceWidth() {
		if (!chatAtrrHasInit) {
			initChatAtrr();
		}
		return chatFaceWidth;
	}

	public static final int getTalkFaceHeight() {
		if (!chatAtrrHasInit) {
			initChatAtrr();
		}
		return chatFaceHeight;
	}

	// 设置数据按(编号,值)成对存放
	public static final void loadGameSetting(boolean isCreateByNull) {
		byte[] sets = null;
		// Record 1 holds (id, value) byte pairs. When it is missing and isCreateByNull is false,
		// the method returns and leaves Pub unchanged.
		if (!Rs.hasRsByIndex(1)) {
			if (!isCreateByNull) {
				return;
			}
			sets = new byte[] { 0x01, 0x03, 0x02, 0x00, 0x03, 0x00, 0x04, 0x00,
					0x05, 0x00, 0x06, 0x00, 0x07, 0x00 };
			Rs.setRsData(1, sets);
		} else {
			// 数据已存在
			sets = Rs.getRsData(1);
		}
		// setGameSetting also writes sets back to record 1, even when they were just read from it.
		setGameSetting(sets);
	}

	public static final void setGameSetting(byte[] sets) {
		int len = sets.length;
		// Only even-length arrays longer than 3 are applied and stored. Values are read by
		// position: chatLines is one more than the first pair's value, fontMode is the second
		// pair's value, and kill mode is on when the seventh pair's value is 1.
		if (len > 3 && (len & 0x01) == 0) {
			Pub.fontMode = sets[0x03];
			Pub.chatLines = (byte) (sets[0x01] + 1);
			if (len > 13) {
				Pub.actor_isKillMode = (sets[13]==1);
			}
			Rs.setRsData(1, sets);
		}
	}

	// 获取附近玩家数量文本
	public static final void createNearbyPlayersText(int playersNum) {
		// Builds a three-line string in the inline flag format, with the player count as a type-1
		// image number, and stores it in Pub.nearbyPlayersText.
		StringBuffer sb = new StringBuffer(25);
		sb.append(STRING_FLAG_IMAGE);
		sb.append((char) 0xF8);// 附近的
		sb.append(NEW_LINE_APPOINT);
		sb.append(STRING_FLAG_IMAGE_NUMBER);
		sb.append((char) 1);// 数字（色）
		sb.append(Tools.number2Str(playersNum));
		sb.append(STRING_FLAG_IMAGE);
		sb.append((char) 0xF9);// 人
		sb.append(NEW_LINE_APPOINT);
		sb.append(STRING_FLAG_IMAGE);
		sb.append((char) 0xF7);// 显示
		Pub.nearbyPlayersText = sb.toString();
	}

	public static final void waitAndcolseProgress() {
		if (Tools.isDebug()) {
			UIManager.progress2End();
			UIManager.pFrame.close();
		} else {
			UIManager.progress2End();
			// Outside debug mode, this polls every 100 ms and only returns once UIManager reports
			// the progress closed, so it blocks the calling thread until then.
			while (!UIManager.parogressIsColse()) {
				Thread.yield();
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 当前版本是否为 高屏
	 * 
	 * @return
	 */
	public static final boolean isHightScreenVer() {
		// Resource versions 3 and 4 count as the tall-screen builds.
		return (Configure.CUR_RES_VER == 3)
				|| (Configure.CUR_RES_VER == 4);
	}

	/**
	 * 当前分辨礼是否为横屏 and 低分辨率
	 * 
	 * @return
	 */
	public static final boolean isLowLandScreenVer() {
		return Configure.CUR_RES_VER == 0;
	}

	public static final byte getVer() {
		// Client version sent as the clientver parameter at login.
		return 0x16;
	}

	public static final boolean isLandscape() {
		boolean r;
		// Resource versions 0, 3 and 4 are treated as landscape.
		switch (Configure.CUR_RES_VER) {
		case 0:
		case 3:
		case 4:
			r = true;
			break;
		default:
			r = false;
			break;
		}
		return r;
	}

	public static final byte getMobileType() {
		byte phoneID = 0;
		// Maps the resource version to the phone type sent as mtype; unlisted versions give 0.
		switch (Configure.CUR_RES_VER) {
		case 0:
			phoneID = 5;
			break;
		case 1:
			phoneID = 4;
			break;
		case 2:
			phoneID = 6;
			break;
		case 3:
			phoneID = 7;
			break;
		case 4: 
			phoneID = 8;
			break;
		}
		return phoneID;
	}

	public static final String getExit2OpenUrl() {
		String url;
		// The exit URL depends only on the fromid channel value.
		switch (Pub.game_fromid) {
		case 6702:
			url = "http://wap.market.example";
			break;
		default:
			url = "http://www.portal.example";
			break;

		}
		return url;
	}

	public static final boolean isTouchVer() {
		return Configure.KEY_MODE == 1;
	}

	public static final void openWeb(String url) {
		// Launches an ACTION_VIEW intent from MyMainActivity.curActivity, which must be set.
		Uri mUri = Uri.parse(url);
		Intent i = new Intent(Intent.ACTION_VIEW, mUri);
		MyMainActivity.curActivity.startActivity(i);
	}

	public static final void exit() {
		MyMainActivity.curActivity.doClose();
	}
	
	public static final int getGameSetting(int index){
		// Returns the value of the first pair whose id matches, as a signed byte, or -1 when the
		// record is missing or the id is absent.
		if(Rs.hasRsByIndex(1)){
			byte[] data = Rs.getRsData(1);
			int len = data.length>>1;
			for(int i=0;i<len;i++){
				int seek = i*2;
				if(data[seek]==index){
					return data[seek+1];
				}
			}
		}
		return -1;
	}

	/**
	 * 快速弹框
	 */
	public static void popAlertFrame(String text) {
		// init is called after the OK button and its event 15000 are set, before the frame is
		// added to the UI.
		AlertByGoodsFrame agFrame = new AlertByGoodsFrame(text);
		agFrame.setHasOkButton(true);
		agFrame.setOkBtnEvetn(15000);
		agFrame.init();
		UIManager.addFrame(agFrame);
	}
	
	/**
	 * 追加指引文本
	 * @param text
	 */
	public static void addGuideAlert(String text){
		// Queues the text first, then opens the guide alert to show it.
		MessageAlert.addGuideAlertText(text);
		MessageAlert.openGuileAlert();
	}
	
	/**
	 * loginType:1,登录;2,注册;4,ucSID登录
	 */
	private static void loginOrRegister(byte loginType,String name,String password,String activecode,String ucsid){
		StringBuffer user = new StringBuffer();
		// The username is sent as the decimal UTF-16 code of each char followed by '*', so "ab"
		// becomes "97*98*". The UTF-8 bytes of the name feed Pub.crc, whose result goes out as the
		// time parameter; an empty name gives 0.
		byte[] t = Tools.encodeUTF(name);
		for(int i=0;i<name.length();i++){
			int code = (int)name.charAt(i);
			user.append(code).append("*");
		}
		// The credentials are stored in Pub before the network check, so they are kept even when
		// no request is sent.
		Pub.game_loginName = name;
		Pub.game_password = password;
		Pub.game_activecode = activecode;
		int n = t==null?0:Pub.crc.update(t, 0, t.length);
		StringBuffer url = new StringBuffer(70);
		if(Pub.net_type==-1){
			MessageAlert.addAMsg("请先设置网络后登陆或注册!");	
		}else{
			// Network types 0 to 2 send the request, -1 asks the user to configure the network
			// first, and any other value reports a wrong type.
			switch(Pub.net_type){
			case 0:
			case 1:
			case 2:
				url.append("http://account.sample.example:8080/001_AccountCenter/user/Login.do?actkey=select");
				url.append("&username=").append(user);
				// Only the password goes through encodeParam; activecode is appended only when it
				// is non-empty.
				url.append("&pwd=").append(encodeParam(password));
				url.append("&fromid=").append(Pub.game_fromid);
				url.append("&type=").append(loginType);
				url.append("&reqtype=1");
				url.append("&bcode=1");
				
				url.append("&time=").append(n);
				url.append("&mobile=0");
				if(activecode!=null&&activecode.length()>0){
					url.append("&activecode=").append(activecode);
				}
				url.append("&mtype=").append(getMobileType()) ;
				url.append("&clientver=").append(getVer());
				url.append("&nettype=").append(Pub.net_type);
				// login passes null, so the parameter is left out; register passes "", so an empty
				// ucsid parameter is still sent.
				if(ucsid!=null){
					url.append("&ucsid=").append(ucsid);
				}
				// A new connection is created for each call and destroyed once reqWebUrl returns.
				HttpConnect httpcon = new HttpConnect();
				httpcon.setReqUrl(url.toString(), 0);
				httpcon.reqWebUrl();
				httpcon.destroy();
				break;
			default:
				MessageAlert.addAMsg("错误的网络类型，请重新设置网络后登陆或注册!");	
				break;
			}
		}
	}
	
	private static String encodeParam(String s) {
		// Null passes through; if UTF-8 were unsupported, the raw string would be returned.
		if (s == null) {
			return s;
		}
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	/**
	 * loginType=4
	 */
	public static void loginBySid(String sid){
		// SID login sends "0" as both the name and the password, with an empty activecode.
		loginOrRegister((byte)4,"0","0","",sid);
	}

	/**
	 * loginType:1
	 */
	public static void login(String name,String password,String activecode){
		loginOrRegister((byte)1,name,password,activecode,null);
	}

	/**
	 * loginType:1
	 */
	public static void login(String name,String password){
		// An empty activecode means no activecode parameter is added.
		Tools.login(name, password, "");
	}
	
	/**
	 * loginType:2
	 */
	public static void register(String name,String password,String activecode){
		// Registration uses loginType 2 and passes an empty ucsid.
		loginOrRegister((byte)2,name,password,activecode,"");
	}
	
	/**
	 * loginType:2
	 */
	public static void register(String name,String password){
		Tools.register(name, password, "");
	}
}
