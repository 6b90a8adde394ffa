/*
 * Shows one line of alert text beside an image button inside a single selectable box, and the type
 * constant decides which side the button sits on. init sizes the box from the text and the button,
 * then places the button in box-local coordinates, so createButton has to run before init, as the
 * constructor does. While the box is selected, pointer hits are tested on the button only;
 * otherwise they are tested on the whole box.
 */
package com.valnorio.ui.base;

import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class TextAndButton extends Component {
	public final static byte TYPE_BUTTON_IN_RIGHT = 1;
	public final static byte TYPE_BUTTON_IN_LEFT = 3;
	private byte type;
	private String alertText;
	private Button button;

	private static final int X_SPACE = 5;
	private static final int Y_SPACE = 2;
	private static final int TEXE_BUTTON_SPACE = 8;

	public TextAndButton(byte type, String alertText, String buttonText, int x, int y, int anchor) {
		setType(type);
		setAlertText(alertText);
		setPosition(x, y);
		setAnchor(anchor);
		setTextColor(TextColor.createTextColor(0xffffff, 0));
		createButton(buttonText);
		canSelectedAndPointed();
		init();
	}

	public TextAndButton(byte type, String alertText, String buttonText, int x, int y) {
		this(type, alertText, buttonText, x, y, 20);
	}

	public TextAndButton(byte type, String alertText, String buttonText) {
		this(type, alertText, buttonText, 0, 0);
	}

	/**
	 * 初始化组件
	 */
	public void init() {
		// Width is text plus left margin, gap, right margin and button: text 60 and button 40 give
		// 60+5+8+5+40 = 118.
		int w = Tools.getStringWidth(alertText) + X_SPACE + TEXE_BUTTON_SPACE + X_SPACE + button.getWidth();
		int h = button.getHeight();
		int h1 = Tools.getCharHeight();
		if (h < h1) {
			h = h1;
		}
		h += Y_SPACE + Y_SPACE;
		setSize(w, h);
		setButtonPos();
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public String getAlertText() {
		return alertText;
	}

	public void setAlertText(String alertText) {
		this.alertText = alertText;
	}

	public void createButton(String buttonText) {
		button = Button.createImageButton(buttonText, 0, 0, Graphics.LEFT | Graphics.VCENTER);
	}

	private void setButtonPos() {
		if (button != null) {
			switch (type) {
			case TYPE_BUTTON_IN_RIGHT:
				// Button coordinates are local to this box, right-anchored one margin in from the
				// right edge and centred vertically.
				button.setPosition(getWidth() - X_SPACE, getHeight() >> 1);
				button.setAnchor(Graphics.RIGHT | Graphics.VCENTER);
				break;
			case TYPE_BUTTON_IN_LEFT:
				button.setPosition(X_SPACE, getHeight() >> 1);
				button.setAnchor(Graphics.LEFT | Graphics.VCENTER);
				break;
			}
		}
	}

	public boolean isPointed(int offX, int offY) {
		if (isSelected()) {
			// Adds this box's left and top to the caller's offset so the button's local position
			// becomes absolute.
			return button.isPointed(getleftX() + offX, getTopY() + offY);
		} else {
			return super.isPointed(offX, offY);
		}
	}

	public void paint(Graphics g, int offX, int offY) {
		Draw.setTextColor(getTextColor());
		if (isSelected()) {
			Draw.setColor(g, 0x71cc6d);
			Draw.fillRoundRect(g, offX, offY, getWidth(), getHeight());
		}
		// The text is drawn opposite the button: left-aligned after the left margin when the
		// button is on the right, right-aligned before the right margin when it is on the left.
		// Any other type draws only the optional highlight.
		switch (type) {
		case TYPE_BUTTON_IN_RIGHT:
			Draw.drawString(g, alertText, offX + X_SPACE, (getHeight() >> 1) + offY, Graphics.LEFT | Graphics.VCENTER);
			button.paint(g, offX, offY, true);
			break;
		case TYPE_BUTTON_IN_LEFT:
			Draw.drawString(g, alertText, getWidth() + offX - X_SPACE, (getHeight() >> 1) + offY, Graphics.RIGHT | Graphics.VCENTER);
			button.paint(g, offX, offY, true);
			break;
		}
	}

	public void destory() {
	}

}
