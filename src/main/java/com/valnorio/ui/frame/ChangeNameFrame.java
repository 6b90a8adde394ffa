/*
 * Shows a dialog that asks for a new character name, stacking a hint, a text field, a separator
 * and a cost tip, then sets the frame height from the stacked rows plus BOTTOM_Y. checkUp rejects
 * a null, empty or longer-than-six name with a message. doLComEven runs the parent's confirm
 * handling only when that check passes.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.util.Pub;

/**
 * 修改人物角色名
 */
public class ChangeNameFrame extends Frame {
	private TextFieldCompont tfc;

	public ChangeNameFrame() {
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setWidth(Pub.defScreenWidth - 40);
		setAnchor(3);
		showTitle();
		setTitle("");
		showFrame();
		setFrameType(FrameType.CHANGE_NAME);
		setComTextId(0, 1);
		setComEvent(16425, 15000);
		init();
	}

	@Override
	public void init() {
		int offX = START_OFFX;
		int offY = START_OFFY;
		// Content width with equal left and right margins of offX.
		int w = getWidth() - (offX << 1);
		BitmapTextArea nameHintTa = new BitmapTextArea("^5请输入要修改的角色名:", offX, offY, w);
		nameHintTa.setTextAnchor(4);
		addCom(nameHintTa);
		offY += nameHintTa.getHeight() + SPACE;

		tfc = new TextFieldCompont(offX, offY);
		// The field's six-character cap mirrors the length limit in checkUp.
		tfc.setMaxSize(6);
		tfc.setWidth(w);
		addCom(tfc);
		offY += tfc.getHeight() + SPACE;

		SeparateItem separator = new SeparateItem(this, offY);
		addCom(separator);
		offY += separator.getHeight() + SPACE;

		BitmapTextArea tipTa = new BitmapTextArea("^5温馨提示:\n修改角色名需要消耗“^:易名符^5”,角色名不能超过6个字符",
				offX, offY, w);
		tipTa.setTextAnchor(4);
		addCom(tipTa);
		offY += tipTa.getHeight() + SPACE;
		// Adds the bottom reserve so the last tip line is not covered at the frame edge.
		offY += BOTTOM_Y;
		setHeight(offY);
	}

	/**
	 * 角色名
	 * 
	 * @return
	 */
	public String getNickName() {
		return tfc.getText();
	}

	/**
	 * 检测输入的角色名
	 * 
	 * @return 角色名有效时为 true
	 */
	@Override
	protected boolean checkUp() {
		boolean ok = false;
		String str = getNickName();
		if (str == null || str.length() == 0) {
			MessageAlert.addAMsg("用户名不能为空!");
		} else {
			// length() counts UTF-16 chars, so six Chinese characters pass and a seventh fails.
			if (str.length() > 6) {
				MessageAlert.addAMsg("用户名最多只能输入6个字符！");
			} else {
				ok = true;
			}
		}
		return ok;
	}

	@Override
	public void doLComEven() {
		// An invalid name stops the confirm action here, and the dialog stays open with the
		// message shown.
		if (this.checkUp()) {
			super.doLComEven();
		}
	}
}
