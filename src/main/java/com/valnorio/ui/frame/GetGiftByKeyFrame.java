/*
 * Centred dialog with one text field for entering an activation code. checkUp blocks empty input
 * with a message before deferring to Frame's own check. The key byte is only stored for callers.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.util.Pub;

public class GetGiftByKeyFrame extends Frame {
	private TextFieldCompont inputTfc;
	private byte key;
	
	public GetGiftByKeyFrame() {
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setAnchor(3);
		showFrame();
		setComTextId(0, 1);
		setComEvent(17102, 15000);
		setFrameType(FrameType.GET_GIFT_INPUT);
		initComs();
		showTitle();
		setTitle("请输入激活码");
	}
	
	/**
	 * Rebuilds from scratch, then sizes the frame to the content: width w, and height ending
	 * 2×SPACE below the field.
	 */
	public void initComs() {
		removeAllComps();
		int offX = START_OFFX;
		int offY = START_OFFY + SPACE;
		int w = Pub.defScreenWidth - 40;
		inputTfc = new TextFieldCompont(w >> 1, offY);
		inputTfc.setAnchor(1);
		// The field is w minus eight times START_OFFX wide and centred at w/2 through anchor 1.
		inputTfc.setWidth(w - (offX << 3));
		addCom(inputTfc);
		offY += inputTfc.getHeight() + (SPACE << 1);
		setSize(w, offY);
	}
	
	public byte getKey() {
		return key;
	}

	public void setKey(byte key) {
		this.key = key;
	}

	public String getText() {
		return inputTfc.getText();
	}
	
	@Override
	protected boolean checkUp() {
		String text = getText();
		// Null or empty text posts a message and returns false.
		if(text == null || text.length() == 0) {
			MessageAlert.addAMsg("激活码不能为空！");
			return false;
		}
		return super.checkUp();
	}
}
