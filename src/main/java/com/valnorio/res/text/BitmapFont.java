package com.valnorio.res.text;

import com.valnorio.res.ResLoader;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap font, it uses char index, color define indicate (two char for one
 * color)
 * 
 */
public class BitmapFont {
	/**
	 * Pairs of font color and border color
	 */
	public static final int k_aiColor[] = { 0xFFFFFF, 0xFF, 0xFF0000, 0xFFFFFF,
			0xFF, 0xFFFFFF, 0xFF0000, 0x0, 0xFF, 0x0, 0xFFFFFF, 0x0,
			0x0, 0xFFFFFF, 0x2B88CF, 0x0, 0xFF0000, 0x0, 0xFF00FF, 0x0,
			0xFF00, 0x0, 0xFEFB02, 0x0, 0xDCDCDC, 0x0, 0x007B7F, 0x0, 0x2B88CF,
			0x0, };

	static final int k_MaxLinePerString = 100; // Max line per string

	static final boolean k_bUseIndex = true;

	public static final char k_cDoubleSetColorSign = '^';

	private static final int CHAR_SPACE_WIDTH = 0;

	static final boolean k_bUseSingleSetColorSign = false;

	static final String k_sSingleSetColorSign = "^_&";

	static final int k_iTypeDrawChar = BitmapFont.k_iDrawCharRGB; // Type of draw

	static final int k_iDrawCharRGB = 0;

	static final int k_iDrawCharPixel = 1;

	static final int k_iDrawCharImage = 2;

	static final int k_iSpaceBetweenLine = 1;
	
	static final int k_iSpaceCharWidth = 6;

	static final char k_iCharNewLine = '\n';

	static final char k_iCharCanBreakLine = '|';

	private char m_aEnumChars[];

	private int m_aiFontPackDataOffset[];

	private byte m_abFontPackData[];

	private byte m_bFontWidth[];

	private int m_iTotalChars;

	private int m_iBitPerPixel, m_iNumColor;

	private int m_iBitToShift, m_iBitAND, m_iScale, m_iBitToCheckBorder;

	public int m_iFontColor, m_iBorderColor;

	private String m_sEnumChars;

	public int m_iFontHeight;

	public int m_iLineHeight; // Height of a line = FontHeight + 1;

	private int m_aiLimitClip[] = new int[8];

	private boolean m_bUseLimitClip = false;

	public boolean m_hasBorder;

	private int m_aiStringWidth[] = new int[k_MaxLinePerString];

	private int m_aiStringNumLine;

	private int m_aiFontImageData[];

	public int m_iUserID;

	public BitmapFont(String strPackageName) {
		m_iUserID = -1;
		LoadFont(strPackageName);
	}

	public BitmapFont(String strPackageName, int userID) {
		m_iUserID = userID;
		LoadFont(strPackageName);
	}

	public BitmapFont() {
		m_iUserID = -2;
	}

	/**
	 * Load font data from resource
	 * 
	 * @param strPackageName
	 *            Package file name
	 * @return true if the font was loaded
	 */
	public boolean LoadFont(String strPackageName) {
		boolean result = false;
		InputStream iInput;
		int iCurrValue;

		m_iNumColor = k_aiColor.length >> 1;
		m_iFontColor = 0xFF000000;
		m_iBorderColor = 0xFF000000;
		m_hasBorder = true;
		m_iBitPerPixel = 1;

		if (!strPackageName.startsWith("/"))
			strPackageName = "/" + strPackageName;

		try {

			// Load Font
			iInput = ResLoader.getInputStream(strPackageName);
			if (iInput != null) {
				// Get number of characters
				m_iTotalChars = iInput.read();
				if (m_iTotalChars == -1)
					return result;
				iCurrValue = iInput.read();
				if (iCurrValue == -1)
					return result;
				m_iTotalChars = m_iTotalChars | (iCurrValue << 8);
				m_aEnumChars = new char[m_iTotalChars];
				m_bFontWidth = new byte[m_iTotalChars];
				m_iFontHeight = iInput.read();
				m_iLineHeight = m_iFontHeight + k_iSpaceBetweenLine;
				if (m_iFontHeight == -1)
					return result;
				// For drawing RGB
				m_aiFontImageData = new int[2 * m_iFontHeight * m_iFontHeight];
				// End drawing RGB

				m_iBitPerPixel = iInput.read(); // Get number of bit per pixel
				// in package file
				m_iBitToShift = 4 - m_iBitPerPixel;
				if (m_iBitPerPixel == 1) {
					m_iBitAND = (1 << 3) - 1;// &7
					m_iBitToCheckBorder = 1;
					m_iScale = 0;
				} else {
					m_iBitAND = (1 << 2) - 1;// &3
					m_iBitToCheckBorder = 3;
					m_iScale = 1;
				}

				int iBufferSize;
				m_aiFontPackDataOffset = new int[m_iTotalChars + 1];
				m_aiFontPackDataOffset[0] = 0;
				ByteArrayOutputStream OutputStream = new ByteArrayOutputStream();
				byte[] abUnicodeBuffer = new byte[2];
				byte[] abTemp = new byte[100];
				for (int i = 0; i < m_iTotalChars; i++) {
					// Character code, 2 bytes little endian
					if (iInput.read(abUnicodeBuffer, 0, 2) == -1) {
						return result;
					}
					m_aEnumChars[i] = (char) ((abUnicodeBuffer[0] & 0xFF) | ((abUnicodeBuffer[1] & 0xFF) << 8));

					// Character width
					iCurrValue = iInput.read();
					if (iCurrValue == -1)
						return result;
					m_bFontWidth[i] = (byte) iCurrValue;

					iBufferSize = (m_bFontWidth[i] * m_iFontHeight >> m_iBitToShift) + 1;
					if (iBufferSize > abTemp.length)
						abTemp = new byte[iBufferSize];
					iCurrValue = iInput.read(abTemp, 0, iBufferSize);
					m_aiFontPackDataOffset[i + 1] = m_aiFontPackDataOffset[i]
							+ iBufferSize;
					OutputStream.write(abTemp, 0, iBufferSize);
					if (iCurrValue == -1)
						return result; // eof
				}
				iInput.close();

				m_abFontPackData = OutputStream.toByteArray();
				OutputStream.close();
				m_sEnumChars = new String(m_aEnumChars);
			} else {
				return result;
			}
		} catch (Exception e) {
			return result;
		} // try catch
		return true;
	}// LoadFont

	/**
	 * Set default font color
	 */
	public void SetColor(int iNewColor) {
		m_iFontColor = 0xFF000000 | iNewColor;
	}

	/**
	 * Set default border color
	 */
	public void SetBorderColor(int iNewColor) {
		m_hasBorder = true;
		m_iBorderColor = 0xFF000000 | iNewColor;
	}

	/**
	 * Hide border when draw
	 */
	public void SetBorderHidden() {
		m_hasBorder = false;
	}

	/**
	 * Get current color
	 * 
	 * @return RGB with alpha value = 0xFF
	 */
	public int GetColor() {
		return m_iFontColor;
	}

	/**
	 * Put a character on screen
	 * 
	 * @param g
	 *            Graphics
	 * @param ch
	 *            Character with Unicode value included
	 * @param x
	 *            POSITION WHERE TO PUT
	 * @param y
	 * @return The width of character put - 0 if character not found
	 */
	public int DrawChar(Graphics g, char ch, int x, int y) {
		if (ch == ' ')
			return k_iSpaceCharWidth;

		return DrawCharImage(g, ch, x, y, true);
	}

	/**
	 * Put a character on screen. The character is decoded to an RGB array and
	 * drawn either directly as RGB data or through an Image
	 * 
	 * @param g
	 *            Graphics
	 * @param ch
	 *            Character with Unicode value included
	 * @param x
	 *            POSITION WHERE TO PUT
	 * @param y
	 * @return The width of character put - 0 if character not found
	 */
	public int DrawCharImage(Graphics g, char ch, int x, int y,
			boolean isSingleColor) {
		byte iCharWidth;
		int iCharIndex;
		iCharIndex = MapChar(ch);
		if (iCharIndex == -1)
			iCharWidth = 0; // Can not find character
		else {
			DecodeFont(iCharIndex, m_aiFontImageData);
			iCharWidth = m_bFontWidth[iCharIndex];

			if (isSingleColor) {
				Draw.drawRGB(g, m_aiFontImageData, 0, iCharWidth, x, y,
						iCharWidth, m_iFontHeight, true);
			} else {
				try {
					Image imgChar = Image.createRGBImage(m_aiFontImageData,
							iCharWidth, m_iFontHeight, true);
					Draw.drawImage(g, imgChar, x, y, 0);
				} catch (Exception e) {
				}
			}
		}
		return iCharWidth;
	}

	/**
	 * Put a character on screen. The character here is drawn pixel by pixel
	 * 
	 * @param g
	 *            Graphics
	 * @param ch
	 *            Character with Unicode value included
	 * @param x
	 *            POSITION WHERE TO PUT
	 * @param y
	 * @return The width of character put - 0 if character not found
	 */
	public int DrawCharPixel(Graphics g, char ch, int x, int y) {
		int iCharIndex = MapChar(ch);
		byte iCharWidth;
		if (iCharIndex == -1) {
			iCharWidth = 0;
		} else {
			iCharWidth = m_bFontWidth[iCharIndex];
			int iCharSize = m_iFontHeight * iCharWidth;
			int iDrawingX = x;
			int iTempColor = Draw.getColor(g);
			Draw.setColor(g, m_iFontColor);
			int iByteOfPixel, iBitIndex;
			int iTypeOfPixel;
			for (int i = 0; i < iCharSize; i++) {
				// Get the pixel information, after decrement:
				// iTypeOfPixel < 0: not drawn
				// = 0: font pixel
				// > 0: border pixel
				iByteOfPixel = (i >> m_iBitToShift);
				iBitIndex = (i & m_iBitAND) << m_iScale;

				iTypeOfPixel = (m_abFontPackData[m_aiFontPackDataOffset[iCharIndex]
						+ iByteOfPixel] >> iBitIndex)
						& m_iBitToCheckBorder;
				iTypeOfPixel--;

				if (iTypeOfPixel == 0)
					Draw.drawLine(g, iDrawingX, y, iDrawingX, y);
				else if (m_hasBorder && iTypeOfPixel > 0) {
					Draw.setColor(g, m_iBorderColor);
					Draw.drawLine(g, iDrawingX, y, iDrawingX, y);
					Draw.setColor(g, m_iFontColor);
				}
				iDrawingX++;
				if (iDrawingX - x >= iCharWidth) {
					iDrawingX = x;
					y++;
				}
			}// for
			Draw.setColor(g, iTempColor);
		}
		return iCharWidth;
	}

	/**
	 * Set a rectangle limitation to draw string. ResetLimitClip must be called
	 * later Default behavior is: no limitation
	 * 
	 * @param g
	 *            Graphics
	 * @param x
	 *            Rectangle upper-left x
	 * @param y
	 *            Rectangle upper-left y
	 * @param w
	 *            Rectangle width
	 * @param h
	 *            Rectangle height
	 */
	public void SetLimitClip(Graphics g, int x, int y, int w, int h) {
		m_bUseLimitClip = true;
		m_aiLimitClip[0] = x;
		m_aiLimitClip[1] = y;
		m_aiLimitClip[2] = x + w;
		m_aiLimitClip[3] = y + h;
		m_aiLimitClip[4] = Draw.getClipX(g);
		m_aiLimitClip[5] = Draw.getClipY(g);
		m_aiLimitClip[6] = Draw.getClipWidth(g);
		m_aiLimitClip[7] = Draw.getClipHeight(g);
		Draw.setClip(g, x, y, w, h);
	}

	/**
	 * Reset limitation on string draw
	 * 
	 * @param g
	 *            Graphics
	 */
	public void ResetLimitClip(Graphics g) {
		m_bUseLimitClip = false;
		Draw.setClip(g, m_aiLimitClip[4], m_aiLimitClip[5], m_aiLimitClip[6],
				m_aiLimitClip[7]);
	}

	/**
	 * Retrieve the width of last processed string
	 * 
	 * @return Array of line widths in pixel (do not modify the array)
	 */
	public int[] GetCurrentStringWidth() {
		return m_aiStringWidth;
	}

	/**
	 * Retrieve the number of lines of last processed string
	 * 
	 * @return Number (>=1)
	 */
	public int GetCurrentStringNumLine() {
		return m_aiStringNumLine;
	}

	/**
	 * Update the string after break line
	 * 
	 * @param s
	 *            The string to process.
	 * @param iStringWidth
	 *            Maximum string width.
	 * @return The processed string, null for a null or empty string
	 */
	public String UpdateStringSize(String s, int iStringWidth) {
		if (s == null || s.length() == 0)
			s = null;
		else if (s.indexOf(k_iCharCanBreakLine) >= 0) {
			int lineWidth, breakPos, savedLineWidth, next_line_of_text;
			char ch;

			StringBuffer _strBuffer = new StringBuffer(s);
			int len = _strBuffer.length();

			// Processing automatically _strBuffer with Newline
			lineWidth = breakPos = savedLineWidth = next_line_of_text = 0;
			while (next_line_of_text < len) {
				ch = _strBuffer.charAt(next_line_of_text);

				if (ch == k_iCharNewLine) {
					next_line_of_text++;
					lineWidth = breakPos = savedLineWidth = 0;
					while (next_line_of_text < len
							&& _strBuffer.charAt(next_line_of_text) == k_iCharCanBreakLine) {
						_strBuffer.deleteCharAt(next_line_of_text);
						--len;
					}
				} else if (ch == k_iCharCanBreakLine) {
					next_line_of_text++;
					while (next_line_of_text < len
							&& _strBuffer.charAt(next_line_of_text) == k_iCharCanBreakLine) {
						_strBuffer.deleteCharAt(next_line_of_text);
						--len;
					}
					// If the next character is newline character then we need
					// to delete this k_iCharCanBreakLine character
					if (next_line_of_text < len
							&& _strBuffer.charAt(next_line_of_text) == k_iCharNewLine) {
						_strBuffer.deleteCharAt(--next_line_of_text);
						--len;
					}
					// else it is break line
					else {
						if (lineWidth >= iStringWidth) {
							if (breakPos > 0) {
								_strBuffer.insert(breakPos, k_iCharNewLine);
								++len;
								lineWidth -= savedLineWidth;
								savedLineWidth = lineWidth;
								breakPos = 0;
							} else {
								_strBuffer.setCharAt(next_line_of_text - 1,
										k_iCharNewLine);
								lineWidth = breakPos = savedLineWidth = 0;
							}
						} else {
							_strBuffer.deleteCharAt(--next_line_of_text);
							--len;
							breakPos = next_line_of_text;
							savedLineWidth = lineWidth;
						}
					}
				} else {
					// skip color sign and its color index
					if (ch == k_cDoubleSetColorSign) {
						next_line_of_text += 2;
						continue;
					}

					lineWidth += CHAR_SPACE_WIDTH + GetCharWidth(ch);
					next_line_of_text++;
				}
			} // while

			s = _strBuffer.toString();
		}
		return s;
	}

	/**
	 * Update width size of string
	 * 
	 * @param s
	 *            String
	 */
	public void UpdateStringWidth(String s) {
		if (s == null || s == "")
			return;

		if (m_aiStringNumLine > 0)
			for (int i = m_aiStringNumLine; --i >= 0;) {
				m_aiStringWidth[i] = 0;
			}
		m_aiStringNumLine = 0;

		char ch;
		int len = s.length();
		int j = 0;
		while (j < len) {
			ch = s.charAt(j++);
			if (ch == k_iCharNewLine)
				m_aiStringNumLine++;
			// skip color sign and its color index
			else if (ch == k_cDoubleSetColorSign) {
				j++;
				continue;
			} else
				m_aiStringWidth[m_aiStringNumLine] += CHAR_SPACE_WIDTH
						+ GetCharWidth(ch);
		}// while

		++m_aiStringNumLine;
	}

	/**
	 * Put a String on screen
	 * 
	 * @param g
	 * @param s
	 * @param x
	 * @param y
	 * @param anchor
	 *            can be Graphics.TOP,BOTTOM,VCENTER,LEFT,HCENTER,RIGHT
	 */
	public void DrawString(Graphics g, String s, int x, int y, int anchor) {
		if (s == null || s == "")
			return;

		int len = s.length();
		UpdateStringWidth(s);

		// Put string
		char ch;

		// Calculate starting point of drawing string
		int posX = 0, posY = y;
		if ((anchor & Graphics.BOTTOM) != 0) {
			if (m_aiStringNumLine == 1)
				posY = posY - m_iFontHeight + 2;
			else
				posY = posY - m_iLineHeight * m_aiStringNumLine;
		} else if ((anchor & Graphics.VCENTER) != 0) {
			if (m_aiStringNumLine == 1)
				posY = posY - (m_iFontHeight - 2 >> 1);
			else
				posY = posY - ((m_iLineHeight >> 1) * m_aiStringNumLine);
		}

		// Processing automatically s with Newline
		int line_of_text = (len > 0 && s.charAt(0) == k_iCharNewLine) ? 0 : -1;
		int next_line_of_text = 0;
		int tColor;
		while (next_line_of_text < len) {
			ch = s.charAt(next_line_of_text);

			if ((ch == k_iCharNewLine) || next_line_of_text == 0) {
				line_of_text++;
				posX = x;

				// In-line adjustment, HCENTER and RIGHT
				if ((anchor & Graphics.RIGHT) != 0) {
					posX = x - m_aiStringWidth[line_of_text];
				} else if ((anchor & Graphics.HCENTER) != 0) {
					posX = x - (m_aiStringWidth[line_of_text] >> 1);
				}

				if (ch == k_iCharNewLine) {
					next_line_of_text++;// skip k_iCharNewLine
					// Update y position
					posY += m_iLineHeight;
					continue;
				}

			}
			if (ch == '\u0001') {
				if (next_line_of_text < len - 1) {
					++next_line_of_text;
					tColor = Tools
							.getDefineColor(s.charAt(next_line_of_text));
					SetColor(tColor);
					SetBorderColor(0);
					continue;
				} else {
					++next_line_of_text;
					continue;
				}
			} else if (ch == k_cDoubleSetColorSign) {
				if (next_line_of_text + 1 == len)
					break;

				int color = s.charAt(next_line_of_text + 1) - '0';
				if (color < 0 || color >= m_iNumColor)
					ch = s.charAt(next_line_of_text);
				else {
					SetColor(k_aiColor[color * 2]);
					if (Pub.fontMode == 0) { // Set color for border text
						SetBorderColor(k_aiColor[color * 2 + 1]);
					}
					next_line_of_text += 2;
					continue;
				}
			}

			if (m_bUseLimitClip) {
				// If it does not fulfill the clip condition, don't draw it
				if (posX < m_aiLimitClip[0]) {
					posX += CHAR_SPACE_WIDTH + GetCharWidth(ch);
					++next_line_of_text;
					continue;
				} else if (posX > m_aiLimitClip[2] || posY < m_aiLimitClip[1]) {
					++next_line_of_text;
					continue;
				} else if (posY > m_aiLimitClip[3])
					break;
			}
			posX += CHAR_SPACE_WIDTH + DrawChar(g, ch, posX, posY);
			++next_line_of_text;
		}// while
	}

	public void DrawString(Graphics g, byte[] aChars, int x, int y, int anchor) {
		try {
			String s = new String(aChars, "UTF-8");
			DrawString(g, s, x, y, anchor);
		} catch (Exception e) {
		}
	}

	/**
	 * Get the height of this font
	 * 
	 * @return integer
	 */
	public int GetFontHeight() {
		return m_iFontHeight;
	}

	/**
	 * Get the size of a character in pixels
	 * 
	 * @param ch
	 *            Character with Unicode value included
	 * @return The width of character put - 0 if character not found
	 */
	public int GetCharWidth(char ch) {
		byte iCharWidth;
		if (ch == ' ') {
			iCharWidth = k_iSpaceCharWidth;
		} else {
			int iCharIndex = MapChar(ch);
			if (iCharIndex == -1)
				iCharWidth = 0; // Can not find character
			else
				iCharWidth = m_bFontWidth[iCharIndex];
		}
		return iCharWidth;
	}

	/**
	 * Check range of UCS character
	 * 
	 * @param ch
	 *            Character with Unicode value included
	 * @return Index of character (0-based): -1 -> character not exist
	 */
	private int MapChar(char ch) {
		// A font that loaded nothing (a blank path) has no characters.
		return m_sEnumChars == null ? -1 : m_sEnumChars.indexOf(ch);
	}

	/**
	 * Decode font character to indicate border
	 * 
	 * @param iCharID
	 *            ID of character
	 * @param aiRGB
	 *            Output array (a new one is allocated if null), array is 1D:
	 *            font color for font pixels, border color for border pixels,
	 *            0 for transparent pixels
	 */
	private void DecodeFont(int iCharID, int[] aiRGB) {

		int iCharSize = m_iFontHeight * m_bFontWidth[iCharID];
		if (aiRGB == null)
			aiRGB = new int[iCharSize];

		int iByteOfPixel, iBitIndex;
		int iTypeOfPixel;
		for (int i = iCharSize; --i >= 0;) {
			// Get the pixel information, after decrement:
			// iTypeOfPixel < 0: transparent
			// = 0: font pixel
			// > 0: border pixel
			iByteOfPixel = (i >> m_iBitToShift);
			iBitIndex = (i & m_iBitAND) << m_iScale;

			iTypeOfPixel = (m_abFontPackData[m_aiFontPackDataOffset[iCharID]
					+ iByteOfPixel] >> iBitIndex)
					& m_iBitToCheckBorder;
			iTypeOfPixel--;
			if (iTypeOfPixel == 0)
				aiRGB[i] = m_iFontColor | 0xF000000;
			else if (m_hasBorder && iTypeOfPixel > 0)
				aiRGB[i] = m_iBorderColor | 0xF000000;
			else
				aiRGB[i] = 0;
		}
	}// DecodeFont
}
