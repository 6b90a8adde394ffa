/*
 * Shows wrapped text inside a margin box and adds a scroll bar when the text overflows. Each
 * change of text or margins rewraps the text to the inner width and calls calcScrollBar, which
 * counts lines; on overflow it rewraps narrower, sizes the ScrollBar and makes this object
 * listener of both the bar and itself. change then keeps the two in step: a move of the bar sets
 * the camera Y to line times character height, and a drag of this area's camera sets the bar's
 * current line. paint draws from startLine on and paints the bar on top.
 */
package com.valnorio.ui.base;

import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.util.Draw;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class TextArea extends Component implements ComChangeListener {
	protected TextColor backColor;
	protected int fontColor;

	protected String text;

	protected ScrollBar scrollBar;
	protected boolean hasScrollBar;

	/**
	 * First line paint draws; calcScrollBar resets it to 0 and setStartLine moves it.
	 */
	protected int startLine;// 起始行

	protected boolean isDrawBackRect;
	public static final int DEF_SPACE = 3;

	protected short leftSpace;
	protected short topSpace;
	protected short rightSpace;
	protected short bottomSpace;

	private int textAnchor;// 显示文本锚点

	private boolean useBitmapFont;

	public TextArea(String text, int x, int y, int w, int h, int anchor) {
		init(text, x, y, w, h, anchor);
	}

	public TextArea(String text, int x, int y, int w, int h) {
		this(text, x, y, w, h, 20);
	}

	public TextArea(String text, int x, int y, int anchor) {
		// Sizes the box to the widest line and the line count plus DEF_SPACE on each side: width
		// 80 and 3 lines of 16 give 86 by 54.
		this(text, x, y, Tools.getStringWidth(text) + (DEF_SPACE << 1), Tools.getStringLines(text) * Tools.getCharHeight() + (DEF_SPACE << 1), anchor);
	}

	public TextArea(String text, int x, int y) {
		this(text, x, y, Graphics.TOP | Graphics.LEFT);
	}

	public TextArea(int x, int y, int w, int anchor, String text) {
		// Width is fixed; height is the text wrapped to width minus both margins, measured, plus
		// both margins.
		int h = Tools.getStringHeight(Tools.tanslateText(text, w - (DEF_SPACE << 1))) + (DEF_SPACE << 1);
		init(text, x, y, w, h, anchor);
	}

	public TextArea(int x, int y, int w, String text) {
		this(x, y, w, 20, text);
	}

	/**
	 * 初始化组件
	 */
	public void init() {
	}

	public void init(String text, int x, int y, int w, int h, int anchor) {
		setTextColor(TextColor.createTextColor(0xffffff, 0));
		setBounds(x, y, w, h);
		setAnchor(anchor);
		setVisible(true);
		// setText wraps here with the margins still 0; setTextAreaSpace on the next line rewraps
		// with DEF_SPACE margins and recalculates the bar.
		setText(text);
		setTextAreaSpace(DEF_SPACE, DEF_SPACE, DEF_SPACE, DEF_SPACE);
		setTextAnchor(Graphics.LEFT | Graphics.TOP);
		setShowRectByPressed(false);
	}

	public void hideBackRect() {
		isDrawBackRect = false;
	}

	public void showBackRect() {
		isDrawBackRect = true;
	}

	public void setBackColor(int backColor) {
		setBackColor(backColor, -1);
	}

	public void setBackColor(int backColor, int boderColor) {
		this.backColor = TextColor.createTextColor(backColor, boderColor);
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}

	public void setTextWithTextSize(String text) {
		int width = Tools.getStringWidth(text) + (DEF_SPACE << 1);
		int height = Tools.getStringLines(text) * Tools.getCharHeight() + (DEF_SPACE << 1);
		setSize(width, height);
		setText(text);
	}

	public void setText(String text) {
		this.text = text;
		tanslateText();
		comChange();
	}

	public String getText() {
		return text;
	}

	public int getTextAnchor() {
		return textAnchor;
	}

	public void setTextAnchor(int textAnchor) {
		this.textAnchor = textAnchor;
	}

	public boolean isUseBitmapFont() {
		return useBitmapFont;
	}

	public void setUseBitmapFont(boolean useBitmapFont) {
		this.useBitmapFont = useBitmapFont;
	}

	public void setTextAreaSpace(int leftSpace, int topSpace, int rightSpace, int bottomSpace) {
		this.leftSpace = (short) leftSpace;
		this.topSpace = (short) topSpace;
		this.rightSpace = (short) rightSpace;
		this.bottomSpace = (short) bottomSpace;
		tanslateText();
	}

	public int getTextAreaStartX() {
		return getleftX() + leftSpace;
	}

	public int getTextAreaStartY() {
		return getTopY() + topSpace;
	}

	public int getTextAreaWidth() {
		return getWidth() - leftSpace - rightSpace;
	}

	public int getTextAreaHeight() {
		return getHeight() - topSpace - bottomSpace;
	}

	public void tanslateText() {
		// Overwrites text with its wrapped form, so getText returns the wrapped text rather than
		// the string passed in.
		text = Tools.tanslateText(text, getWidth() - (leftSpace + rightSpace));
		calcScrollBar();
	}

	public int getTextAreaWidth(boolean hasSb) {
		int w = getWidth() - leftSpace - rightSpace;
		if (hasSb) {
			w -= ScrollBar.s_scrollBarWidth;
		}
		return w;
	}

	public void heightAdaptText() {
		int height = 0;
		if (text != null) {
			height = Tools.getStringHeight(text) + (topSpace + bottomSpace);
		}
		setHeight(height);
		calcScrollBar();

	}

	public boolean needScrollBar(String str) {
		int textLines = Tools.getStringLines(Tools.tanslateText(str, getTextAreaWidth(false)));
		// Visible lines are the inner height divided by the character height, truncated: height
		// 100, margins 3 and character height 16 give 94/16 = 5.
		int maxLine = (getHeight() - topSpace - bottomSpace) / Tools.getCharHeight();
		return textLines > maxLine;
	}

	public void setDrag(boolean isDrag) {
		if (!isDrag) {
			// Ending a drag clears the flag that marks a start-line change made by the camera
			// rather than by the bar.
			setHasChaStaLinThisPoint(false);
		}
		super.setDrag(isDrag);
	}

	public void calcScrollBar() {
		startLine = 0;
		int textLines = Tools.getStringLines(text);
		int maxLine = (getHeight() - topSpace - bottomSpace) / Tools.getCharHeight();
		if (maxLine < textLines) {
			hasScrollBar = true;
			if (scrollBar == null) {
				scrollBar = new ScrollBar();
			}
			// Rewraps narrower by the bar's width so text does not run under the bar, then counts
			// the lines again.
			text = Tools.tanslateText(text, getWidth() - (leftSpace + rightSpace + ScrollBar.s_scrollBarWidth));
			textLines = Tools.getStringLines(text);
			// With 8 lines and 5 visible, maxValue = 4 positions, ratio = (5<<8)/8 = 160 (the
			// visible share in 256ths) and the camera's maximum Y = 4*16 = 64.
			int maxValue = textLines - maxLine + 1;
			int ratio = (maxLine << 8) / textLines//
			;
			int cameraMaxY = maxValue * Tools.getCharHeight()//
			;
			// The bar is right-anchored at the inner right edge, centred on the inner area and as
			// tall as it.
			scrollBar.init(maxValue, ratio, getWidth() - rightSpace, topSpace + (getTextAreaHeight() >> 1), getTextAreaHeight());
			scrollBar.setAnchor(Graphics.RIGHT | Graphics.VCENTER);
			scrollBar.setCanSelected(true);
			scrollBar.setComChangeListener(this);
			scrollBar.setCameraMaxY(cameraMaxY);
			// Camera moves of this area and value changes of the bar both arrive at change.
			setComChangeListener(this);
			setCameraMaxY(cameraMaxY);
			setCanPonint(true);
			setCanSelected(true);
			setCanDrag(true);
		} else {
			hasScrollBar = false;
			// Without overflow the area cannot be pointed, selected or dragged, and it stops
			// listening to itself.
			setCameraMaxY(0);
			setComChangeListener(null);
			setCanPonint(false);
			setCanSelected(false);
			setCanDrag(false);
		}
	}

	public void setSelected(boolean isSeclected) {
		super.setSelected(isSeclected);
		if (scrollBar != null) {
			scrollBar.setSelected(isSeclected);
		}
	}

	public int getStartLine() {
		// Reads the bar's current position rather than the field; without a bar it is 0.
		return hasScrollBar ? scrollBar.getCur() : 0;
	}

	/**
	 * isSb is true when the request comes from the scroll bar and false when it comes from this
	 * area's camera.
	 */
	public void setStartLine(int startLine, boolean isSb) {
		if (hasScrollBar) {
			this.startLine = startLine;
			if (scrollBar.getCur() != startLine) {
				scrollBar.setCur(startLine);
				// Records that the camera moved the start line during this gesture; setDrag(false)
				// clears it.
				if (!isSb) {
					setHasChaStaLinThisPoint(true);
				}
			}
			if (isSb && (getCameraY() / Tools.getCharHeight()) != startLine) {
				int cameraY = startLine * Tools.getCharHeight();
				setCameraY(cameraY);
			}
		}
	}

	private boolean hasChaStaLinThisPoint;

	public boolean isHasChaStaLinThisPoint() {
		return hasChaStaLinThisPoint;
	}

	public void setHasChaStaLinThisPoint(boolean hasChaStaLinThisPoint) {
		this.hasChaStaLinThisPoint = hasChaStaLinThisPoint;
	}

	protected boolean enterUp() {
		return hasScrollBar ? scrollBar.enterUp() : super.enterUp();
	}

	protected boolean enterDown() {
		return hasScrollBar ? scrollBar.enterDown() : super.enterDown();
	}

	public boolean isHasScrollBar() {
		return hasScrollBar;
	}

	public void change(Component com) {
		if (hasScrollBar) {
			if (com == this) {
				int cur = getCameraY() / Tools.getCharHeight();
				setStartLine(cur, false);
			} else {
				setStartLine(scrollBar.getCur(), true);
			}
		}
	}

	public void updata(int offX, int offY) {
		super.updata(offX, offY);
		pointEvent(offX, offY);
	}

	public boolean pointEvent(int offX, int offY) {
		// The cast needs the parent to be a Frame or null; any other parent throws
		// ClassCastException. The bar gets pointer input only while that frame has focus.
		Frame frame = (Frame) getFatherCom();
		if (frame != null && frame.isFocus() && hasScrollBar) {
			return scrollBar.pointEvent(getleftX() + offX, getTopY() + offY);
		}
		return false;
	}

	/**
	 * 绘制该组件
	 * 
	 * @param g
	 * @param x
	 * @param y
	 */
	public void paint(Graphics g, int x, int y) {
		if (isDrawBackRect) {
			int w = getWidth();
			int h = getHeight();
			Draw.setColor(g, backColor.getFontColor());
			Draw.fillRoundRect(g, x, y, w, h);
			Draw.setColor(g, backColor.getFontBorderColor());
			Draw.drawRoundRect(g, x, y, w, h);
		}

		int width = getWidth() - (leftSpace + rightSpace);
		int height = getHeight() - (topSpace + bottomSpace);

		// Places the text inside the margins by subtracting Tools' anchor offset for the inner
		// width and height.
		int textOffX = leftSpace + x - Tools.getAnchorOffX(width, textAnchor);
		int textOffY = topSpace + y - Tools.getAnchorOffY(height, textAnchor);
		Draw.setTextColor(getTextColor());

		Draw.drawString(g, text, textOffX, textOffY, width, height, startLine, textAnchor);

		if (hasScrollBar) {
			scrollBar.paint(g, x, y, true);
		}
	}

	public void destory() {
	}
}
