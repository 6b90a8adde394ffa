/*
 * Multi-line bitmap-font text box. setText wraps the text to the current width with
 * Tools.tanslateText, and paint draws it at the point inside the box chosen by textAnchor.
 */
package com.valnorio.ui.base;

import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * 多行文本区域
 */
public class BitmapTextArea extends Component {

	private String text;
	private int textAnchor;

	public BitmapTextArea(String str, int x, int y, int w, int h, int anchor) {
		// Bounds must be set before setText, because wrapping reads getWidth().
		this.setBounds(x, y, w, h);
		this.setAnchor(anchor);
		this.setText(str);
		this.init();
	}

	public BitmapTextArea(String str, int x, int y, int w, int h) {
		this(str, x, y, w, h, Graphics.TOP | Graphics.LEFT);
	}

	/*
	 * 文本区域的宽度=w 高度由计算得出
	 */
	public BitmapTextArea(String str, int x, int y, int w) {
		this.setBounds(x, y, w, 0);
		this.setText(str);

		// Height is measured from the wrapped text; for example, 3 wrapped lines with a 12-pixel
		// char height give 36. No anchor is set on this path.
		Draw.s_bitmapFont.UpdateStringWidth(text);

		int h = Tools.getBitmapCharHeight() * Draw.s_bitmapFont.GetCurrentStringNumLine();
		this.setHeight(h);

		this.init();
	}

	public BitmapTextArea(String str, int x, int y) {
		this(str, x, y, Tools.getBitmapStringWidth(str));
	}

	@Override
	public void init() {
		this.setTextAnchor(Graphics.HCENTER | Graphics.VCENTER);
		this.setTextColor(TextColor.createDefTextColor(7));
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		// The wrapped result replaces the stored text, so getText returns it in wrapped form.
		this.caluText();
	}

	private void caluText() {
		int width = this.getWidth();
		text = Tools.tanslateText(text, width, true);
	}

	public void setTextAnchor(int anchor) {
		this.textAnchor = anchor;
	}

	@Override
	public void paint(Graphics g, int offX, int offY) {
		int w = this.getWidth();
		int h = this.getHeight();
		// The anchor offsets for the box size are subtracted, and the same anchor is then passed
		// to drawBitmapText.
		int i = offX - Tools.getAnchorOffX(w, textAnchor);
		int i_0 = offY - Tools.getAnchorOffY(h, textAnchor);
		Draw.setTextColor(this.getTextColor());
		Draw.drawBitmapText(g, text, i, i_0, textAnchor);

	}

	@Override
	public void destory() {
	}

}
