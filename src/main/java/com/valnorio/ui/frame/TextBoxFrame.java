/*
 * Prompts for text input: an alert text area sits at the top and a text field, capped at 120
 * characters, holds the entry; getText returns its contents.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextFieldCompont;

import javax.microedition.lcdui.Graphics;

/**
 * 输入文本框
 */
public class TextBoxFrame extends Frame {
	private TextFieldCompont tfc;

	public TextBoxFrame(String alert,String defText) {
		defBounds();
		showFrame();
		setFrameType(FrameType.TEXT_BOX_FRAME);
		setComTextId(0, 1);
		setRComEvent(15000);
		showTitle();
		init(alert,defText);
	}
	public TextBoxFrame(String alert) {
		this(alert,"");
	}

	public void init(String alert, String defText) {
		removeAllComps();
		int offX = START_OFFX;
		int offY = START_OFFY + SPACE;
		int w = getWidth() - (offX << 1);
		TextArea ta = new TextArea(offX, offY, w, alert);
		addCom(ta);
		offY += ta.getHeight() + SPACE;
		// The field takes the height left below the alert text, so a longer alert leaves a shorter
		// field.
		int h = getHeight() - offY - BOTTOM_Y;
		tfc = new TextFieldCompont(defText, offX, offY, w, h);
		tfc.setMaxSize(120);
		tfc.setTextAnchor(Graphics.TOP | Graphics.LEFT);
		addCom(tfc);
	}

	public String getText() {
		return tfc.getText();
	}
}
