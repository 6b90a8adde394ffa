/*
 * An input box drawn with a border and fill on the game canvas, whose editing happens in a
 * separate Android activity. enter packs the prompt, the current text, the maximum size and the
 * constraints into an Intent bundle, records this component in Pub.curTextFieldCompont and starts
 * MyTextBoxActivity from MyMainActivity.curActivity. setText wraps the stored text to the
 * component width and getText strips the wrap markers again, so callers get the plain text back.
 */
package com.valnorio.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.valnorio.MyMainActivity;
import com.valnorio.activity.MyTextBoxActivity;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class TextFieldCompont extends Component {
	private static final int BORDER_COLOR = 0x9e9e9e;

	private static final int FILL_COLOR = 0;
	private static final int SELE_FILL_COLOR = 0x71cc6d;
	private static final TextColor SELE_TEXT_COLOR = TextColor.createTextColor(0, -1);
	private static final int TEXT_Y_DIS = 2;
	private static final int TEXT_X_DIS = 2;
	private static final int DEF_MAX_SIZE = 50;
	private static final int DEF_WIDTH = 90;
	private String text;
	private int maxSize = DEF_MAX_SIZE;
	private int constraints = 0;
	private String alertText = "请输入内容";
	private int textAnchor;

	public TextFieldCompont(String text, int x, int y, int w, int h, int anchor) {
		setBounds(x, y, w, h);
		// Bounds are set first because setText wraps to the current width.
		setText(text);
		setAnchor(anchor);
		init();
	}

	public TextFieldCompont(String text, int x, int y, int w, int h) {
		this(text, x, y, w, h, 20);
	}

	public TextFieldCompont(int x, int y, int anchor) {
		// Built with zero size, so the empty text is wrapped to width 0 before setDefSize makes it
		// 90 wide and one line plus 2 above and 2 below high.
		this("", x, y, 0, 0, anchor);
		setDefSize();
	}

	public TextFieldCompont(int x, int y) {
		this(x, y, 20);
	}

	public TextFieldCompont() {
		this(0, 0, 20);
	}

	/**
	 * 初始化组件
	 */
	public void init() {
		canSelectedAndPointed();
		// Unselected text uses the same color value as the selected fill.
		setTextColor(TextColor.createTextColor(SELE_FILL_COLOR, -1));
	}

	public void setDefSize() {
		int h = Tools.getCharHeight() + (TEXT_Y_DIS << 1);
		setSize(DEF_WIDTH, h);
	}

	public void setAlertText(String alertText) {
		this.alertText = alertText;
	}

	public void addText(String text) {
		// The capacity only presizes the buffer; it does not cap the joined length at maxSize.
		StringBuffer buffer = new StringBuffer(getMaxSize());
		// getText strips the wrap markers, so setText wraps the whole joined string once.
		buffer.append(getText());
		buffer.append(text);
		setText(buffer.toString());
	}

	public void setText(String text) {
		this.text = Tools.tanslateText(text, getWidth());
		comChange();
	}

	public String getText() {
		return Tools.removeNewLineFlag(text);
	}

	public void setTextAnchor(int textAnchor) {
		this.textAnchor = textAnchor;
	}

	public int getTextAnchor() {
		return textAnchor;
	}

	public int getConstraints() {
		return constraints;
	}

	public void setConstraints(int constraints) {
		this.constraints = constraints;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	/**
	 * 绘制该组件
	 * 
	 * @param g
	 * @param offX
	 * @param offY
	 */
	public void paint(Graphics g, int offX, int offY) {
		if (isSelected()) {
			Draw.setColor(g, SELE_FILL_COLOR);
			Draw.setTextColor(SELE_TEXT_COLOR);
		} else {
			Draw.setColor(g, FILL_COLOR);
			Draw.setTextColor(getTextColor());
		}
		Draw.fillRect(g, offX, offY, getWidth(), getHeight());
		Draw.setColor(g, BORDER_COLOR);
		Draw.drawRect(g, offX, offY, getWidth() - 1, getHeight() - 1);

		// Saves the clip and limits drawing to the box so long text is cut off; the clip is
		// restored after the text is drawn.
		int[] rect = Draw.getClip(g);
		Draw.setClip(g, offX, offY, getWidth(), getHeight());

		// Places the text inside a 2-pixel inset: the anchor offset is taken over the size minus
		// both insets and applied after the inset.
		int textX = offX + (TEXT_X_DIS - Tools.getAnchorOffX(getWidth() - (TEXT_X_DIS << 1), textAnchor));
		int textY = offY + (TEXT_Y_DIS - Tools.getAnchorOffY(getHeight() - (TEXT_Y_DIS << 1), textAnchor));
		Draw.drawString(g, text, textX, textY, textAnchor);

		Draw.setClip(g, rect);
	}

	public boolean keyEvent() {
		boolean flag = true;
		switch (Pub.key_curKeyPressed) {
		// Each of these ten key codes opens the editor and counts as handled; any other key goes
		// to the base class.
		case 1:
		case 2:
		case 4:
		case 8:
		case 16:
		case 32:
		case 64:
		case 128:
		case 256:
		case 512:
			enter();
			break;
		default:
			flag = super.keyEvent();
		}
		return flag;
	}

	public void enter() {
		Intent intent = new Intent();
		intent.setClass(MyMainActivity.curActivity, MyTextBoxActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putString("title", alertText);
		// Sends the unwrapped text, so the editor gets no wrap markers.
		mBundle.putString("text", getText());
		mBundle.putInt("maxsize", maxSize);
		mBundle.putInt("constraints", constraints);
		intent.putExtras(mBundle);
		// Stored in the shared static field before the activity is started.
		Pub.curTextFieldCompont = this;
		MyMainActivity.curActivity.startActivity(intent);
	}

	public void destory() {
	}

}
