/*
 * A one-line text label sized to its text and built only through the static factories, which set
 * the selected fill color and make it either selectable and pointable or neither. When selected it
 * fills its bounds with the selected color. When not selected it fills with the unselected color
 * only after showBackRectWidthDisSel has been called. The text is placed by fontAnchor, centred by
 * default, within those bounds.
 */
package com.valnorio.ui.base;

import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class TextField extends Component {
	private boolean disSelIsShowBackRect;
	private int disSelectedBackColor;
	private int selectedBackColor;

	private int fontAnchor;

	public static final int X_SPACE = 2;
	public static final int Y_SPACE = 1;
	protected String text;

	private TextField(String text, int x, int y, int anchor) {
		setTextColor(TextColor.createDefTextColor(7));
		setText(text);
		// Measures the text set just above, so setText has to come first; later setText calls do
		// not resize unless calculateSizeByText runs again.
		calculateSizeByText();
		setPosition(x, y);
		setAnchor(anchor);
		setVisible(true);
		setFontAnchor(Graphics.VCENTER | Graphics.HCENTER);
	}

	private TextField(String text, int x, int y) {
		this(text, x, y, 20);
	}

	private TextField(int x, int y) {
		this("", x, y);
	}

	public void showBackRectWidthDisSel() {
		disSelIsShowBackRect = true;
	}

	public void hideBackRectWidthDisSel() {
		disSelIsShowBackRect = false;
	}

	public void setDisSelectedBackColor(int disSelectedBackColor) {
		this.disSelectedBackColor = disSelectedBackColor;
	}

	public void setSelectedBackColor(int selectedBackColor) {
		this.selectedBackColor = selectedBackColor;
	}

	public void setFontAnchor(int fontAnchor) {
		this.fontAnchor = fontAnchor;
	}

	public static TextField createCanSelectedTextField(String text, int x, int y) {
		return createCanSelectedTextField(text, x, y, 20);
	}

	public static TextField createCanSelectedTextField(String text, int x, int y, int anchor) {
		return createTextField(text, x, y, anchor, true);
	}

	public static TextField createDisSelectedTextField(String text, int x, int y) {
		return createDisSelectedTextField(text, x, y, 20);
	}

	public static TextField createDisSelectedTextField(String text, int x, int y, int anchor) {
		return createTextField(text, x, y, anchor, false);
	}

	private static TextField createTextField(String text, int x, int y, int anchor, boolean canSelected) {
		TextField tf = new TextField(text, x, y, anchor);
		// Every factory-made field gets this selected fill; the unselected fill stays unset until
		// setDisSelectedBackColor.
		tf.setSelectedBackColor(0xff00);
		if (canSelected) {
			tf.canSelectedAndPointed();
		} else {
			tf.disSelectedAndPointed();
		}
		return tf;
	}

	/**
	 * 初始化组件
	 */
	public void init() {
	}

	public void calculateSizeByText() {
		// Text 40 wide with character height 14 gives 44 by 16.
		int width = Tools.getStringWidth(text) + (X_SPACE << 1);
		int height = Tools.getCharHeight() + (Y_SPACE << 1);
		setSize(width, height);
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * 绘制该组件
	 * 
	 * @param g
	 * @param x
	 * @param y
	 */
	public void paint(Graphics g, int x, int y) {
		if (isSelected()) {
			Draw.setColor(g, selectedBackColor);
			Draw.fillRect(g, x, y, getWidth(), getHeight());
		} else {
			if (disSelIsShowBackRect) {
				Draw.setColor(g, disSelectedBackColor);
				Draw.fillRect(g, x, y, getWidth(), getHeight());
			}
		}
		Draw.setTextColor(getTextColor());
		// Shifts the draw point by the anchor offset inside the box, so the default centred anchor
		// lands at the box centre.
		int textX = x - Tools.getAnchorOffX(getWidth(), fontAnchor);
		int textY = y - Tools.getAnchorOffY(getHeight(), fontAnchor);
		Draw.drawString(g, text, textX, textY, fontAnchor);
	}

	public void enter() {
		super.enter();
		// Logs the text followed by a note that it was clicked.
		Tools.print(text + "被点击");
	}

	public boolean keyEvent() {
		// The base key handling runs first but its result is dropped; only key 65536 is reported
		// as handled.
		super.keyEvent();
		boolean flag = true;
		switch (Pub.key_curKeyPressed) {
		case 65536:
			enter();
			break;
		default:
			flag = false;
			break;
		}
		return flag;
	}

	public void destory() {
	}

}
