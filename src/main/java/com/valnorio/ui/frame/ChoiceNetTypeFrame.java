/*
 * Builds a centered dialog with three connection choices (high speed, normal, union-or-telecom),
 * followed by a footer text area. Each choice is an image button with an alert text area below it.
 * The constructor creates the components and fixes the frame width, then init calls initComs to
 * lay everything out. initComs adds to offY after each component so every item sits below the one
 * before, then sets the frame height from the final offY. The button that matches Pub.net_type
 * starts selected, and each button gets its own event code.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Pub;

public class ChoiceNetTypeFrame extends Frame {
	private static final String DEF_NORMAL_CONNECT_ALERT_TEXT = "";
	private static final String DEF_HGIHT_SPEED_CONNECT_ALERT_TEXT = "";
	private static final String DEF_UNION_OR_TELECOM_CONNECT_ALERT_TEXT = "";

	private Button normalConnectButton;
	private TextArea normalConnectAlert;
	private Button hightSpeedConnectButton;
	private TextArea hightSpeedConnectAlert;
	private Button unionOrTelecomConnectButton;
	private TextArea unionOrTelecomConnectAlert;

	public ChoiceNetTypeFrame() {
		showFrame();
		showTitle();
		setTitle("");
		setAnchor(3);
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		hightSpeedConnectButton = Button.createImageButton("", 0, 0,
				6);
		hightSpeedConnectAlert = new TextArea("", 0, 0);
		normalConnectButton = Button.createImageButton("", 0, 0,
				6);
		normalConnectAlert = new TextArea("", 0, 0);
		unionOrTelecomConnectButton = Button.createImageButton("", 0, 0,
				6);
		unionOrTelecomConnectAlert = new TextArea("", 0, 0);
		// The width is the screen width minus a 40-pixel margin, capped at Pub.defScreenWidth. For
		// example, a 320 screen with a 240 default gives 280, capped to 240, while a 200 screen
		// gives 160.
		int width = Pub.screenWidth - 40;
		if (width >= Pub.defScreenWidth) {
			width = Pub.defScreenWidth;
		}
		setWidth(width);
		// init must run after setWidth, because initComs reads getWidth to size the text areas and
		// the footer.
		init();
	}

	@Override
	public void init() {
		initComs();
	}

	public void initComs() {

		// Clearing first means a repeated init call re-adds the same component objects once rather
		// than twice.
		removeAllComps();

		// 起始偏移
		int offX = START_OFFX;
		int offY = START_OFFY;

		// 文本区域宽度
		int textAreaWidth = getWidth() - (offX << 1);

		// 高速网络部分
		hightSpeedConnectButton.setPosition(offX, offY);
		hightSpeedConnectButton.setEvent(17380);
		addCom(hightSpeedConnectButton);
		hightSpeedConnectButton.canSelectedAndPointed();
		// offY grows by each component's height right after it is placed, which keeps the three
		// button-and-alert pairs stacked with no overlap.
		offY += hightSpeedConnectButton.getHeight();
		// 高速网络警示
		hightSpeedConnectAlert.setPosition(offX, offY);
		hightSpeedConnectAlert.setWidth(textAreaWidth);
		hightSpeedConnectAlert.tanslateText();
		// The height is adapted only after the width is set, and it is read back on the next step
		// to advance offY.
		hightSpeedConnectAlert.heightAdaptText();
		addCom(hightSpeedConnectAlert);
		offY += hightSpeedConnectAlert.getHeight();

		// 普通网络部分
		normalConnectButton.setPosition(offX, offY);
		normalConnectButton.canSelectedAndPointed();
		normalConnectButton.setEvent(17381);
		addCom(normalConnectButton);
		offY += normalConnectButton.getHeight();
		// 普通网络警示
		normalConnectAlert.setPosition(offX, offY);
		normalConnectAlert.setWidth(textAreaWidth);
		normalConnectAlert.tanslateText();
		normalConnectAlert.heightAdaptText();
		addCom(normalConnectAlert);
		offY += normalConnectAlert.getHeight();

		// 联通或电信网络部分
		unionOrTelecomConnectButton.setPosition(offX, offY);
		unionOrTelecomConnectButton.canSelectedAndPointed();
		unionOrTelecomConnectButton
				.setEvent(17382);
		addCom(unionOrTelecomConnectButton);
		offY += unionOrTelecomConnectButton.getHeight();
		// 联通或电信网络警示
		unionOrTelecomConnectAlert.setPosition(offX, offY);
		unionOrTelecomConnectAlert.setWidth(textAreaWidth);
		unionOrTelecomConnectAlert.tanslateText();
		unionOrTelecomConnectAlert.heightAdaptText();
		addCom(unionOrTelecomConnectAlert);
		offY += unionOrTelecomConnectAlert.getHeight();

		// Select the button matching the current network type
		String netTypeStr = null;
		// Values 0, 1 and 2 select the high speed, normal and union-or-telecom buttons. Any other
		// value leaves the selection unchanged and only sets the footer text.
		switch (Pub.net_type) {
		case 0:
			setSeleCom(hightSpeedConnectButton);
			netTypeStr = "";
			break;
		case 1:
			setSeleCom(normalConnectButton);
			netTypeStr = "";
			break;
		case 2:
			setSeleCom(unionOrTelecomConnectButton);
			netTypeStr = "";
			break;
		default:
			netTypeStr = "";
			break;
		}

		// Connect type flag
		TextArea ta = new TextArea(SPACE, offY, getWidth() - (SPACE << 1),
				netTypeStr);
		ta.setTextAnchor(1);
		addCom(ta);
		offY += ta.getHeight();

		// The height is the stacked content plus SPACE as a bottom margin.
		setHeight(SPACE + offY);
	}
}
