/*
 * Shows the player's team as a selectable member list decoded from a message, and opens an action
 * menu for it. init reads the captain id and the member triples, records whether the local player
 * is captain, and lays out components top-down by advancing offY. The captain flag later decides
 * the entries popList offers; enter, the left command and the Enter key on the list all open it.
 */
package com.valnorio.ui.frame;

import com.valnorio.actor.ActorManager;
import com.valnorio.comm.Message;
import com.valnorio.data.Actor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ListOption;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Key;

/**
 * 我的队伍
 */
public class TeamFrame extends Frame {

	private ListOption playerList;

	private boolean isCaptain;

	public TeamFrame(Message msg) {
		defBounds();
		showFrame();
		setTitle("\u6211\u7684\u961f\u4f0d");
		showTitle();
		setRComTextId(1);
		setRComEvent(15000);
		setFrameType(FrameType.DLT_TEAM);
		setLComTextId(3);
		init(msg);
	}

	public synchronized void init(Message msg) {
		// Clearing first lets init be called again with a fresh message to rebuild the list
		// instead of stacking duplicate components.
		removeAllComps();
		int offX = START_OFFX;
		int offY = START_OFFY;
		int captainId = msg.getIntParameter(1);
		// Members start at parameter 2 as repeating id, name, sex triples; with 8 parameters, (8 -
		// 2) / 3 gives 2 members, and leftover parameters are ignored.
		int offset = 2;
		// 成员的数量
		int actorNum = (msg.getParamNums() - offset) / 3;
		// 成员信息
		Actor[] actors = new Actor[actorNum];
		for ( int i = 0; i < actorNum; i++) {
			Actor actor = new Actor();
			actor.id = msg.getIntParameter(offset++);
			actor.name = msg.getParameter(offset++);
			// Only the first byte of the sex parameter is kept.
			actor.sex = msg.getByteParameter(offset++)[0];
			actor.isCaptain = (actor.id == captainId) ? 1 : 0;
			actors[i] = actor;
		}
		// True when the s_MC id equals the captain id; this decides the extra button below and the
		// menu entries in popList.
		isCaptain = ActorManager.mc.s_MC.id == captainId;
		int listW = getWidth() - (offX << 1);
		// The list is exactly as tall as its members at the default row height of style 12.
		int listH = Option.getDefaultHeight((byte) 12) * actorNum;
		playerList = new ListOption((byte) 12, actors, offX, offY,
				listW, listH);
		playerList.setCallBackFrame(this);
		addCom(playerList);
		offY += playerList.getHeight() + SPACE;
		// The extra buttons and notes appear only while a FrameType.NPC_DLT frame is open.
		if (UIManager.hasFrame(FrameType.NPC_DLT)) {
			// 分割线
			SeparateItem si = new SeparateItem(this, offY);
			addCom(si);
			offY += si.getHeight() + SPACE;

			/* 刷新队伍列表 */
			Button reflushButton = Button.createImageButton(
					"\u5237\u65b0\u961f\u4f0d\u5217\u8868", offX, offY, 6);
			reflushButton.setEvent(16214);
			reflushButton.canSelectedAndPointed();
			addCom(reflushButton);
			offX += reflushButton.getWidth() + SPACE;

			/* 选择层数 */
			if (isCaptain) {
				Button choieLv = Button.createImageButton(
						"\u9009\u62e9\u5c42\u6570", offX, offY, 6);
				choieLv.setEvent(16203);
				choieLv.canSelectedAndPointed();
				addCom(choieLv);
			}
			offY += reflushButton.getHeight() + SPACE;

			// offX was advanced past the refresh button, so it is reset before the second
			// separator.
			offX = START_OFFX;
			SeparateItem si1 = new SeparateItem(this, offY);
			addCom(si1);
			offY += si1.getHeight() + SPACE;
			// 说明
			int taW = listW;
			int taH = getHeight() - offY - BOTTOM_Y;
			TextArea ta = new TextArea(
					"\u8bf4\u660e\uff1a\n\u8bf7\u7b49\u5f85\u961f\u957f\u9009\u62e9\u9501\u5996\u5854\u5c42\u6570\uff1b\u7ec4\u961f\u540e\u961f\u4f0d\u4e2d\u7684\u6210\u5458\u9664\u4e86\u53ef\u4ee5\u804a\u5929\u3001\u79bb\u961f\u4e4b\u5916\uff0c\u5c06\u4e0d\u80fd\u8fdb\u884c\u5176\u4ed6\u64cd\u4f5c",
					offX, offY, taW, taH);
			addCom(ta);
		}
	}

	/**
	 * 获得被选择的成员的id
	 */
	public int getSeleActorId() {
		// Returns -1 when no list is selected or its selected option carries no Actor.
		int id = -1;
		Component com = getSelectedCom();
		if (com instanceof ListOption) {
			ListOption list = (ListOption) com;
			Object data = list.getSeleOptionData();
			if (data != null && data instanceof Actor) {
				id = ((Actor) data).id;
			}
		}
		return id;
	}

	// ------------------------actions----
	public boolean popList(boolean isSoft) {
		boolean z = false;
		if (isFocus()) {
			String[] texts;
			int[] events;
			if (isCaptain) {
				texts = new String[] { "\u804a\u5929", "\u8e22\u4eba",
						"\u89e3\u6563\u961f\u4f0d" };
				// Each event sits at the same index as its label in texts.
				events = new int[] { 16544,
						16215, 16216 };
			} else {
				texts = new String[] { "\u804a\u5929", "\u79bb\u961f" };
				events = new int[] { 16544,
						16217 };
			}
			List list = List.createDefList(texts, events);
			// The soft-key path anchors the menu at the left bottom; the Enter key path centers
			// it.
			if (isSoft) {
				list.setPosLeftBottom();
			} else {
				list.setPosCenter();
			}
			UIManager.addFrame(list);
			z = true;
		}
		return z;
	}

	public void enter() {
		popList(false);
	}

	public void doLComEven() {
		popList(true);
	}

	public boolean keyEvent() {
		boolean z;
		Component com = getSelectedCom();
		if (com instanceof ListOption && Key.curIsEnterKey(65536)) {
			popList(false);
			z = true;
		} else {
			z = super.keyEvent();
		}
		return z;
	}
}
