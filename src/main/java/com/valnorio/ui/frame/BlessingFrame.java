/*
 * Shows a friend blessing dialog centred on screen, with the message text and two buttons side by
 * side, and keeps the actor id from parameter 1 for later reads. Each button carries this frame as
 * carryData so its event handler can reach it.
 */
package com.valnorio.ui.frame;

import com.valnorio.comm.Message;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Pub;

/**
 * 祝福界面
 * 
 */
public class BlessingFrame extends Frame {

	private int actorId;

	public BlessingFrame(Message msg) {
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setWidth(Pub.defScreenWidth - 40);
		setAnchor(3);
		showTitle();
		setTitle("好友祝福");
		showFrame();
		setFrameType(FrameType.BLESSING);
		init(msg);
	}

	public void init(Message msg) {
		int offX = START_OFFX;
		int offY = START_OFFY;

		int actorId = msg.getIntParameter(1);
		setActorId(actorId);
		String alert = msg.getParameter(2);

		TextArea ta = new TextArea(offX, offY, getWidth() - (offX << 1), alert);
		addCom(ta);
		offY += ta.getHeight() + SPACE;

		String[] texts = new String[] { "恭喜升级", "不认识他" };
		int[] events = new int[] { 16421, 15000 };
		int size = texts.length;
		Button[] buttons = new Button[size];
		int buttonWidth = 0, buttonHeight = 0;

		for (int i = 0; i < size; ++i) {
			Button button = Button.createButton(texts[i]);
			button.setEvent(events[i]);
			button.carryData = this;
			addCom(button);
			buttons[i] = button;

			if (i == 0) {
				buttonWidth = button.getWidth();
				buttonHeight = button.getHeight();
			}
		}

		// Every button is taken to be as wide as the first, and the leftover width is split into
		// size + 1 gaps. For example, width 200 with two 60-wide buttons gives (200 - 120) / 3 =
		// 26, so the buttons sit at x 26 and 112.
		int buttonSpace = (getWidth() - buttonWidth * size) / (size + 1);
		offX = buttonSpace;
		for (int i = 0; i < size; ++i) {
			buttons[i].setPosition(offX, offY);
			offX += buttonWidth + buttonSpace;
		}
		offY += BOTTOM_Y + buttonHeight;

		setHeight(offY);
	}

	public int getActorId() {
		return actorId;
	}

	public void setActorId(int actorId) {
		this.actorId = actorId;
	}

}
