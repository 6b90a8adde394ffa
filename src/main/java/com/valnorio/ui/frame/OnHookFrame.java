/*
 * Centred dialog shown while auto-battling, with a status line above a separator and a fixed tip
 * text. The constructor only creates the status TextArea. init clears the frame, re-adds the
 * status area and the other items, and sizes the frame height to fit; setResTimes and setAlertTa
 * change the status text.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * 挂机界面
 * 
 */
public class OnHookFrame extends Frame {
	private TextArea alertTa;

	public OnHookFrame() {
		super();
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setWidth(Pub.defScreenWidth - 40);
		setAnchor(Graphics.HCENTER | Graphics.VCENTER);
		showTitle();
		setTitle("正在挂机中");
		showFrame();
		setFrameType(FrameType.ONHOOK);
		setComTextId(3, 21);
		setComEvent(16430, 16544);
		initComps();
	}

	public void initComps() {
		int w = getWidth() - (SPACE << 1);
		alertTa = new TextArea(0, 0, w, "");
		alertTa.setAnchor(Graphics.HCENTER);
		alertTa.setTextAnchor(Graphics.HCENTER);
	}

	@Override
	public synchronized void init() {
		removeAllComps();

		int offX = START_OFFX;
		int offY = START_OFFY;
		int w = getWidth() - (SPACE << 1);
		offX = getWidth() >> 1;

		alertTa.setPosition(offX, offY);
		addCom(alertTa);

		// Items below are placed from the status area's height at the time init runs.
		offY += alertTa.getHeight();

		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE;

		BitmapTextArea ta = new BitmapTextArea(
				"^5温馨提示:\n    ^:挂机中如果背包满了将不能获得物品。成为VIP可以加速挂机哦！", offX, offY, w);
		ta.setAnchor(Graphics.HCENTER);
		ta.setTextAnchor(Graphics.TOP | Graphics.LEFT);
		addCom(ta);
		offY += ta.getHeight() + BOTTOM_Y;

		// Frame height ends where the tip text plus the bottom margin end, measured from the frame
		// top.
		setHeight(offY);
	}

	public void setResTimes(int n) {
		StringBuffer tempSB = new StringBuffer(15);
		tempSB.append("^5挂机剩余杀怪数:^:");
		tempSB.append(n);
		setAlertTa(tempSB.toString());
	}

	public void setAlertTa(String s) {
		// Wraps to the area width first so the text fits inside the status area.
		s = Tools.tanslateText(s, alertTa.getWidth());
		alertTa.setTextWithTextSize(s);
	}
}
