/*
 * Lists the given actors as selectable rows so that one can be chosen for a formation position.
 * Each row's id is its index in the actors array, and getSeleActor uses that id to map the
 * selected row back to an actor. The position passed in is stored as a byte for the caller to read
 * back.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Actor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.OptionTitle;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;

/**
 * 设置阵型的选择界面(从设置阵型界面的按钮触发后显示)
 */
public class SetFormationChoice extends Frame {

	private final static String ALERT_TEXT = "温馨提示：\n家将只有设置出战状态后才能设置阵型（在家将列表界面可设置出战），在酒馆你可以招募到更多的家将!";

	/** 起始x坐标 */
	private final static int START_X = 5;
	/** 起始y坐标 */
	private final static int START_Y = 20;
	/** 间隔 */
	private final static int SPACE = 3;

	/** 角色 */
	private Actor[] actors;

	/** 阵型位置标号 */
	private byte pos;

	public SetFormationChoice(Actor[] actors, int pos) {
		defBounds();
		showFrame();
		setTitle("阵型设置");
		showTitle();
		setComTextId(0, 1);
		setComEvent(15014, 15000);
		setFrameType(FrameType.SET_FORMATION_CHANGE);
		// Both fields are set before init, because init reads actors.length.
		setPos(pos);
		setActors(actors);
		init();
	}

	@Override
	public void init() {
		int offY = START_Y;
		// 列表
		OptionTitle op = new OptionTitle((byte) 2, new String[] {
				"名字",
				"等级" }, this, offY);
		addCom(op);
		offY += op.getHeight();
		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE;
		// 家将信息
		int actorNum = actors.length;
		int optionX = getWidth() >> 1;
		Option option;
		for (int i = 0; i != actorNum; i++) {
			option = new Option((byte) 1, actors[i], optionX, offY,
					getWidth() - 22, 1);
			option.canSelectedAndPointed();
			// The row id is the array index that getSeleActor looks up.
			option.setId(i);
			offY += option.getHeight() + SPACE;
			addCom(option);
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
	}

	public Actor getSeleActor() {
		Component seleCom = getSelectedCom();
		// This returns null when nothing is selected or when the focused component is not an actor
		// row.
		if (seleCom instanceof Option)
			return actors[seleCom.getId()];
		else
			return null;
	}

	public byte getPos() {
		return pos;
	}

	public void setPos(byte pos) {
		this.pos = pos;
	}

	public void setPos(int pos) {
		// The int is cast to a byte, so only values from -128 to 127 survive unchanged.
		this.pos = (byte) pos;
	}
}
