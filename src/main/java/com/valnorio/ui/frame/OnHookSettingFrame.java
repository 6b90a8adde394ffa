/*
 * Settings form for auto-battling: a kill-count field that defaults to 99, and a choice of the
 * lowest drop quality to pick up. Confirming runs checkUp, and the base confirm action goes ahead
 * only for a count from 1 to MAX_ONHOOK_NUM. Callers then read the values through getKillNum and
 * getGoodsType, along with the type and target id they set themselves.
 */
package com.valnorio.ui.frame;

import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.base.TextFieldCompont;

import javax.microedition.lcdui.Graphics;

/**
 * 挂机设定界面
 * 
 */
public class OnHookSettingFrame extends Frame {
	private static final byte MAX_ONHOOK_NUM = 99;
	public static final byte TYPE_LDT_NORMAL = 2;
	public static final byte TYPE_NPC = 1;

	private ChoiceButton cb;
	private TextFieldCompont tfc;
	private byte type;
	private int destId;

	public OnHookSettingFrame() {
		super();
		defBounds();
		showFrame();
		setFrameType(FrameType.ONHOOK_SETTING);
		setComTextId(0, 1);
		setComEvent(16429, 15000);
		showTitle();
		setTitle("挂机设置");
		init();
	}

	@Override
	public void init() {
		removeAllComps();
		int offX = START_OFFX;
		int offY = START_OFFY + (SPACE << 1);
		TextField tf = TextField.createDisSelectedTextField("连续杀怪数量", offX, offY);
		offY += tf.getHeight() >> 1;
		tf.setAnchor(Graphics.VCENTER);
		tf.setAnchorY(offY);
		addCom(tf);

		tfc = new TextFieldCompont();
		tfc.setAnchor(Graphics.VCENTER);
		tfc.setPosition(tf.getWidth() + offX + (SPACE << 1), offY);
		tfc.setWidth(80);
		tfc.setText("99");
		tfc.setTextAnchor(Graphics.HCENTER);
		// Four characters allow values beyond 99, so the range is enforced in checkUp rather than
		// here.
		tfc.setMaxSize(4);
		addCom(tfc);

		offY += (tfc.getHeight() >> 1) + SPACE;

		tf = TextField.createDisSelectedTextField("选择物品掉落", offX, offY);
		tf.setFontAnchor(Graphics.HCENTER | Graphics.VCENTER);
		final int TF_CB_SPACE = (tf.getWidth() + (SPACE << 1));
		offX += TF_CB_SPACE;
		cb = new ChoiceButton(new String[] { "绿色物品以上", "蓝色物品以上", "紫色物品以上", "红色物品以上" },
				offX, offY);
		cb.setShowSeleRect(true);
		cb.setSeleRectOffX(TF_CB_SPACE);
		addCom(cb);

		cb.setSeleSeleRectOnlyLeft(true);
		cb.setTextColor(TextColor.createTextColor(0xffffff, 0));

		addCom(tf);
		offY += tf.getHeight() + SPACE;

		// The label is added after the choice button and then recentred on the button's vertical
		// middle, so both sit on one row.
		tf.setAnchorY(cb.getCenterY());
		tf.setAnchor(Graphics.VCENTER);
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public byte getKillNum() {
		// Assumes checkUp has passed; Byte.parseByte throws on non-numeric text or on values above
		// 127.
		return Byte.parseByte(tfc.getText());
	}

	public byte getGoodsType() {
		// Choice index 0 to 3 becomes goods type 1 to 4.
		return (byte) (cb.getSelectedIndex() + 1);
	}

	public int getDestId() {
		return destId;
	}

	public void setDestId(int destId) {
		this.destId = destId;
	}

	@Override
	protected boolean checkUp() {
		boolean success = false;
		try {
			// Non-numeric text goes to the catch, while zero, negative values and values over 99
			// get the range message.
			int n = Integer.parseInt(tfc.getText());
			if (n <= 0 || n > MAX_ONHOOK_NUM) {
				StringBuffer tempSB = new StringBuffer(18);
				tempSB.append("连续杀怪数只能在1-");
				tempSB.append(MAX_ONHOOK_NUM);
				tempSB.append("次范围内");
				MessageAlert.addAMsg(tempSB);
			} else {
				success = true;
			}
		} catch (Exception ex) {
			MessageAlert.addAMsg("只能输入纯数字");
			return success;
		}
		return success;
	}

	@Override
	public void doLComEven() {
		// The base confirm action runs only with a valid count; otherwise checkUp has already
		// shown the error.
		if (checkUp()) {
			super.doLComEven();
		}
	}
}
