/*
 * Builds a centred prompt that shows text in a text area, sized to its content, with behaviour
 * chosen by an integer type. Type 1 shows a countdown and closes itself once about five seconds'
 * worth of frames have passed. Type 2 closes on any key or on a tap outside the text area. Other
 * types, including the 3 used by every factory, close only through their command events. The
 * constructor fixes the bounds first, because initComps reads the frame width and then resets the
 * height to fit the components.
 */
package com.valnorio.ui.frame;

import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextField;
import com.valnorio.util.Key;
import com.valnorio.util.Pub;

public class AlertFrame extends Frame {
	private TextArea alertTa;
	private TextField bottomAlertTf;
	/**
	 * Fixed at construction. It picks the bottom hint in initComps and the branches in keyEvent
	 * and updata.
	 */
	private int type;

	public AlertFrame(int alertType, String text) {
		this.type = alertType;
		// Sets the width to three quarters of defScreenWidth and the height to half of
		// defScreenHeight, centred on the screen. initComps later replaces the height.
		this.setBounds(Pub.screenWidth >> 1, Pub.screenHeight >> 1,
				Pub.defScreenWidth * 3 / 4, Pub.defScreenHeight >> 1);

		this.setAnchor(3);
		this.setTitle("\u63d0\u793a");
		showTitle();
		showFrame();
		setCanPonint(true);
		setColseAfterEnter(true);
		setFrameType(FrameType.ALERT);
		setRComTextId(1);
		setRComEvent(15000);

		initComps(alertType, text);
	}

	/**
	 * 初始化各组件
	 * 
	 * @param ty
	 * @param text
	 */
	private void initComps(int ty, String text) {
		removeAllComps();

		int offX = START_OFFX;
		int offY = START_OFFY;

		// The width comes from getWidth, so setBounds must have run before this.
		alertTa = new TextArea(offX, offY, getWidth() - (offX << 1), text);

		// The limit is the height given to setBounds in the constructor. It does not depend on the
		// height computed by a previous initComps.
		int maxAlertTaHeight = Pub.defScreenHeight >> 1;
		if (alertTa.getHeight() > maxAlertTaHeight) {
			alertTa.setHeight(maxAlertTaHeight);
			alertTa.calcScrollBar();
		}

		alertTa.setBackColor(0x00D9D371);
		addCom(alertTa);
		offY += alertTa.getHeight();

		String bottomAlertText = "";
		boolean hasAlert = true;
		// Only types 1 and 2 create bottomAlertTf. updata touches it only for type 1, where it
		// always exists.
		switch (ty) {
		case 1:
			bottomAlertText = "\u7a97\u53e35\u79d2\u540e\u6d88\u5931";
			break;
		case 2:
			bottomAlertText = "\u4efb\u610f\u952e\u5173\u95ed\u7a97\u53e3";
			break;
		default:
			hasAlert = false;
			break;
		}

		if (hasAlert) {
			bottomAlertTf = TextField.createDisSelectedTextField(
					bottomAlertText, this.getWidth() >> 1, offY);
			bottomAlertTf.setAnchor(17);
			bottomAlertTf.setTextColor(TextColor.createDefTextColor(5));
			addCom(bottomAlertTf);
			offY += bottomAlertTf.getHeight();
		}

		offY += Frame.BOTTOM_Y;
		// The frame height becomes the text, plus the hint, plus BOTTOM_Y, so the frame grows or
		// shrinks with the content.
		this.setHeight(offY);
	}

	public void setAlertText(String text) {
		// Rebuilds all components for the new text while keeping the type and width.
		initComps(type, text);
	}

	/**
	 * 两个映射为Ok和Cancle的提示窗口
	 */
	public static AlertFrame createAlertFrameOkAndCancel(String text,
			int lEnventId, int rEnventId) {
		AlertFrame frame = new AlertFrame(3, text);
		frame.setComEvent(lEnventId, rEnventId);
		frame.setComTextId(7, 1);
		// The frame stays open after the left command, so the handler for lEnventId decides when
		// it closes.
		frame.setColseAfterEnter(false);

		return frame;
	}

	/**
	 * 创建靠事件关闭的警告窗口
	 * 
	 * @param text
	 *            警告的文字
	 * @param enventId
	 *            事件
	 */
	public static AlertFrame createAlertFrameByEnvet(int enventId, String text) {
		AlertFrame frame = new AlertFrame(3, text);
		frame.setComEvent(enventId, 15000);
		frame.setComTextId(0, 1);

		return frame;
	}

	/**
	 * 创建靠点击关闭的警告窗口
	 * 
	 * @param text
	 *            警告的文字
	 */
	public static AlertFrame createAlertFrameByEnvet(String text) {
		AlertFrame frame = new AlertFrame(3, text);
		frame.setComEvent(-1, 15000);
		frame.setComTextId(-1, 1);

		return frame;
	}

	@Override
	public void init() {

	}

	public boolean pointEvent() {
		if (isPointed() == false)
			return false;

		// Any tap the frame reports as pointed closes it.
		close();
		return true;
	}

	@Override
	public boolean keyEvent() {
		// The text area handles keys first, so its scrolling keys are used up before type 2's
		// any-key close.
		if (alertTa.keyEvent() == true) {
			return true;
		}

		switch (type) {
		case 2:
			if (Key.wasAnyKeyEnter()) {
				close();
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * 窗口的定时刷新接口
	 */
	@Override
	public void updata(int hurtX, int hurtY) {
		super.updata(hurtX, hurtY);

		switch (type) {
		case 1:
			StringBuffer buffer = new StringBuffer();
			buffer.append("\u7a97\u53e3");
			// The countdown is 5 minus the elapsed whole seconds. For example, 100 ms per frame at
			// frame 23 shows 5 - 2300 / 1000 = 3. The frame closes once it reaches 5000 / 100 = 50
			// frames.
			buffer.append(5 - this.getFrame() * Pub.time_sleepTimeFrame / 1000);
			buffer.append("\u79d2\u540e\u6d88\u5931");
			bottomAlertTf.setText(buffer.toString());
			int maxFrame = 5000 / Pub.time_sleepTimeFrame;
			if (getFrame() >= maxFrame) {
				close();
			}

			// Type 1 closes on a tap that the text area accepts, while type 2 closes on a tap the
			// text area does not accept.
			if (alertTa.pointEvent(hurtX, hurtY) == true) {
				pointEvent();
			}

			break;
		case 2:
			if (alertTa.pointEvent(hurtX, hurtY) == false) {

				pointEvent();
			}

			break;
		}
	}

	@Override
	public void destory() {

	}
}
