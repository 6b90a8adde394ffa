/*
 * Builds a betting screen for one match from a Message, showing two actors side by side in a
 * vertical stack. The constructor sets the frame, soft keys and title, then hands the message to
 * init. init clears all components, reads the ids and texts by parameter position, and lays them
 * out top to bottom with a running offY. For each actor it places a name, bet text and a row of
 * three buttons, then a separator. A final text area showing the viewer's own bet fills the
 * remaining height.
 */
package com.valnorio.ui.frame.hslj;

import com.valnorio.comm.Message;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;

/**
 * 华山论剑->押注查看
 * 
 */
public class HsljSeeBetFrame extends Frame {

	/**
	 * Set from parameter 1 on every init and exposed only through getMatchId, so it always
	 * reflects the last message shown.
	 */
	private int macthId;
	private int actor1Id;
	private int actor2Id;
	private TextArea actor1BetInfo;
	private TextArea actor2BetInfo;

	/**
	 * BUTTON_TEXT and the two event arrays are parallel: index i gives one button's label and its
	 * event for each actor. They must keep the same length, because the loops index the event
	 * arrays with BUTTON_TEXT's length.
	 */
	private static final String[] BUTTON_TEXT = { "查看属性", "押他赢", "追加押注" };
	private static final int[] ACTOR1_BUTTON_EVENTS = { 16765, 16767, 16769 };
	private static final int[] ACTOR2_BUTTON_EVENTS = { 16766, 16768, 16770 };

	public HsljSeeBetFrame(Message message) {
		showFrame();
		defBounds();

		// 设置左右软键的文本和事件
		setComTextId(0, 1);
		setComEvent(15003, 15000);

		showTitle();
		setTitle("华山论剑-押注");
		setFrameType(FrameType.HSLJ_SEE_BET);
		init(message);
	}

	public synchronized void init(Message message) {
		// Clearing first lets init be called again with a new message without stacking a second
		// copy of the layout.
		removeAllComps();

		int offX = START_OFFX;
		int offY = START_OFFY;

		// 解析数据
		int macthId = message.getIntParameter(1); // 比武场ID
		setMatchId(macthId);

		// Parameter positions are: 1 the match, 2 to 4 actor one's id, name and bet text, 5 to 7
		// the same for actor two, and 8 the viewer's own bet.
		int actor1Id = message.getIntParameter(2);// 玩家1
		int actor2Id = message.getIntParameter(5);// 玩家2
		setActor1Id(actor1Id);
		setActor2Id(actor2Id);

		String actor1Name = message.getParameter(3);
		String actor1BetInf = message.getParameter(4);

		String actor2Name = message.getParameter(6);
		String actor2BetInf = message.getParameter(7);

		String myBetInf = message.getParameter(8); // 我的押注

		// Leaves a START_OFFX margin on both sides. For example, a width of 240 with START_OFFX 8
		// gives w = 224.
		int w = getWidth() - (offX << 1);

		// 1st
		TextArea actor1NameTa = new TextArea(offX, offY, w, actor1Name);
		addCom(actor1NameTa);

		offY += actor1NameTa.getHeight();

		actor1BetInfo = new TextArea(offX, offY, w, actor1BetInf);
		addCom(actor1BetInfo);

		offY += actor1BetInfo.getHeight();

		// 按钮
		offX = START_OFFX;
		int len = BUTTON_TEXT.length;
		// The buttons run left to right with no wrapping, each placed SPACE past the previous
		// one's right edge.
		for (int i = 0; i < len; i++) {
			Button button = Button.createButton(BUTTON_TEXT[i], offX, offY);
			button.canSelectedAndPointed();
			button.setEvent(ACTOR1_BUTTON_EVENTS[i]);
			addCom(button);

			offX += button.getWidth() + SPACE;

			// offY moves down only after the last button, so all three share one row.
			if (i == (len - 1)) {
				offY += (button.getHeight() + SPACE);
			}
		}

		// 分割
		offX = START_OFFX;

		SeparateItem midSeparator = new SeparateItem(this, offY);
		addCom(midSeparator);

		offY += midSeparator.getHeight();

		// 2nd
		TextArea actor2NameTa = new TextArea(offX, offY, w, actor2Name);
		addCom(actor2NameTa);

		offY += actor2NameTa.getHeight();

		actor2BetInfo = new TextArea(offX, offY, w, actor2BetInf);
		addCom(actor2BetInfo);

		offY += actor2BetInfo.getHeight();

		// 按钮
		offX = START_OFFX;
		for (int i = 0; i < len; i++) {
			Button button = Button.createButton(BUTTON_TEXT[i], offX, offY);
			button.canSelectedAndPointed();
			button.setEvent(ACTOR2_BUTTON_EVENTS[i]);
			addCom(button);

			offX += button.getWidth() + SPACE;

			if (i == (len - 1)) {
				offY += (button.getHeight() + SPACE);
			}
		}

		// 分割
		offX = START_OFFX;

		SeparateItem bottomSeparator = new SeparateItem(this, offY);
		addCom(bottomSeparator);

		offY += bottomSeparator.getHeight();

		// 我的押注
		int h = getHeight() - offY - BOTTOM_Y;
		// This constructor takes the text first and an explicit height, unlike the width-only
		// areas above.
		TextArea myBetInfTa = new TextArea(myBetInf, offX, offY, w, h);
		addCom(myBetInfTa);

		int myBetInfBottom = offY + myBetInfTa.getHeight();
	}

	public int getMatchId() {
		return macthId;
	}

	public void setMatchId(int macthId) {
		this.macthId = macthId;
	}

	public int getActor1Id() {
		return actor1Id;
	}

	public void setActor1Id(int actor1Id) {
		this.actor1Id = actor1Id;
	}

	public int getActor2Id() {
		return actor2Id;
	}

	public void setActor2Id(int actor2Id) {
		this.actor2Id = actor2Id;
	}
}
