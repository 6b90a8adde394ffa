/*
 * Shows six formation slots in two columns (front and back) by three rows (top, middle, bottom),
 * each slot with a set button and the name of the actor placed there. setActors stores the actors
 * and fills the names through resetFotmation, using the posIndex of each actor. Pressing a slot's
 * button opens SetFormationChoice for that slot's position. setActorPos changes only posIndex, so
 * resetFotmation has to run again before the names show the change.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Actor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.OptionTitle;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextAndButton;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextField;

/**
 * 阵型设置界面
 */
public class SetFormationFrame extends Frame {

	private final static String ALERT_TEXT = "温馨提示：\n合理设置人物和家将的阵型将会使你在战斗中轻松赢得胜利！";

	/** 按钮的个数 */
	private final static int BUTTON_NUM = 6;

	/** 设置按钮的字符串 */
	private final static String BUTTON_TEXT = "设置";

	/** 起始x坐标 */
	private final static int START_X = 5;
	/** 起始y坐标 */
	private final static int START_Y = 20;
	/** 间隔 */
	private final static int SPACE = 3;

	/** 阵型位置 */
	private final static String[] POS_TEXT = new String[] {
			"位置(上)", "位置(中)",
			"位置(下)" };

	/** 根据tf获得actors的数组索引 */
	private final static int[] TF2ACTOR_INDEX = new int[] { 1, 4, 2, 5, 3, 6 };
	/** 根据actors位置索引获得tf的数组索引 */
	private final static int[] ACTOR2TF_INDEX = new int[] { -1, 0, 2, 4, 1, 3,
			5 };

	/** 角色显示的文本 */
	private TextField[] actorNameTf;

	/** 角色家将信息 */
	private Actor[] actors;

	public SetFormationFrame() {
		defBounds();
		showFrame();
		setTitle("阵型设置");
		showTitle();
		setComTextId(23, 1);
		setComEvent(15003, 15000);
		setFrameType(FrameType.SET_FORMATION);
		init();
	}

	@Override
	public void init() {
		int offY = START_Y;
		// 列表
		OptionTitle op = new OptionTitle((byte) 2, new String[] { "前排",
				"后排" }, this, offY);
		addCom(op);
		offY += op.getHeight();
		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE;
		// 阵型位置
		int firstColOffX = (((getWidth() - (START_X << 1)) - SPACE * 3) >> 2)
				+ START_X + SPACE;
		int secondColOffX = getWidth() - firstColOffX;
		actorNameTf = new TextField[BUTTON_NUM];
		for (int i = 0; i != BUTTON_NUM; i++) {
			TextAndButton tab = new TextAndButton((byte) 1,
					POS_TEXT[i >> 1], BUTTON_TEXT);
			tab.setId(TF2ACTOR_INDEX[i]);
			int x;
			boolean addOffY = false;
			if ((i & 1) == 0)
				x = firstColOffX;
			else {
				x = secondColOffX;
				addOffY = true;
			}
			tab.setPosition(x, offY);
			tab.setAnchor(1);
			tab.setCallBackFrame(this);
			addCom(tab);
			int tabH = tab.getHeight();
			TextField tf = TextField
					.createDisSelectedTextField("测试文本" + i, x, offY + tabH,
							1);
			actorNameTf[i] = tf;
			addCom(tf);
			// Only the right-hand slot moves offY down, so each pair shares one row.
			if (addOffY) {
				offY += tf.getHeight() + tabH + SPACE;
			}
		}
		si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE;
		// 文本
		TextArea alertTa = new TextArea(ALERT_TEXT, getWidth() >> 1, offY,
				getWidth() - 10, getHeight() - offY - START_Y, 1);
		addCom(alertTa);
	}

	public void setActors(Actor[] actors) {
		this.actors = actors;
		// resetFotmation writes into actorNameTf, so init must already have run, which the
		// constructor guarantees.
		resetFotmation();
	}

	/**
	 * 设置角色的阵型位置
	 * 
	 * @param actorId
	 *            角色Id
	 * @param pos
	 *            阵型位置
	 */
	public void setActorPos(int actorId, byte pos) {
		for (int i = 0, len = actors.length; i != len; i++) {
			if (actors[i].id == actorId) {
				actors[i].posIndex = pos;
				break;
			}
		}
	}

	/**
	 * 清理阵型人物的名字
	 */
	private void cleanActorNameTf() {
		for (int i = 0; i != BUTTON_NUM; i++) {
			actorNameTf[i].setText("无");
		}
	}

	/**
	 * 重置阵型
	 */
	public void resetFotmation() {
		cleanActorNameTf();
		for (int i = 0, len = actors.length; i != len; i++) {
			// Every slot is first reset to "无" so that empty positions show it. Each actor's name
			// then overwrites the slot for its posIndex, and a later actor with the same posIndex
			// replaces an earlier one.
			actorNameTf[ACTOR2TF_INDEX[(actors[i].posIndex)]]
					.setText(actors[i].name);
		}
	}

	@Override
	public void enter() {
		Component seleCom = getSelectedCom();
		if ((seleCom != null) && (seleCom instanceof TextAndButton)) {
			// The button's id is the position index from TF2ACTOR_INDEX, and it is passed to the
			// choice frame.
			SetFormationChoice sfc = new SetFormationChoice(actors, seleCom
					.getId());
			UIManager.addFrame(sfc);
		}
	}
}
