/*
 * Builds a centred option list of actors for selection. Each option shows the actor's name, some
 * fixed control characters, its level and, for armType 1 to 3, one extra character pair. Option i
 * always maps back to actors[i], so the selected entry is read through the inherited
 * selectedIndex. createMineActorList supplies the player's own lineup, with s_MC first.
 */
package com.valnorio.ui.frame;

import com.valnorio.actor.ActorManager;
import com.valnorio.data.Actor;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

public class ActorList extends List {

	private Actor[] actors;
	private int zhuJiangId;
	private boolean isMine = false;
	/**
	 * Static, so one value is shared by every ActorList; getType returns this shared value, not
	 * anything set per list.
	 */
	public static byte type = 0;
	public static final byte TYPE_NONE = 0;
	/*
	 * 查看属性
	 */
	public static final byte TYPE_LOOK_ATTRIBUTE = 1;

	/*
	 * 查看装备
	 */
	public static final byte TYPE_EQUIP = 2;

	/*
	 * 装备对比
	 */
	public static final byte TYPE_EQUIP_COMPAR = 3;

	public ActorList(int zju, boolean isMine, Actor[] actors) {

		zhuJiangId = zju;
		this.isMine = isMine;
		this.actors = actors;

		this.setTextColor(TextColor.createTextColor(0, -1));
		this.setComTextId(0, 1);
		this.setComEvent(15003, 15000);
		this.setAnchor(3);
		this.setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		this.setColseAfterEnter(true);

		// One text and one event per actor, in array order. This keeps option index i equal to
		// actors[i] for getSelectedActor.
		int len = actors.length;
		String[] texts = new String[len];
		int[] events = new int[len];
		for (int i = 0; i < len; i++) {
			StringBuffer buffer = new StringBuffer(18);
			buffer.append(actors[i].name);
			buffer.append(" ");
			buffer.append((char) 3);
			buffer.append((char) 0xc5);
			buffer.append((char) 4);
			buffer.append((char) 1);
			buffer.append(Tools.number2Str(actors[i].level));
			buffer.append(" ");

			// armType 1, 2 and 3 each append char 3 followed by a letter. Any other value leaves
			// the text ending in the space after the level.
			switch (actors[i].armType) {
			case 1:
				buffer.append((char) 3);
				buffer.append('j');
				break;
			case 2:
				buffer.append((char) 3);
				buffer.append('i');
				break;
			case 3:
				buffer.append((char) 3);
				buffer.append('h');
				break;
			default:
				break;
			}
			texts[i] = buffer.toString();
			// Every option fires the same event 15351, so a handler tells actors apart only
			// through the selected index, not the event.
			events[i] = 15351;
		}
		setOptionText(texts);
		setOptionEvent(events);

		int defHeight = getDefOptionHeight();
		int imageHeight = ImageManager.getImageWidth(104);

		// The option height is the larger of the default height and the width of image 104, plus
		// 4. For example, a default of 16 and an image width of 20 give 24.
		if (defHeight <= imageHeight)
			defHeight = imageHeight;
		defHeight += 4;
		setOptionHeight(defHeight);
	}

	public static ActorList createMineActorList() {
		int jiajiangNum = ActorManager.mc.s_jiaJiang.size();
		// The array is one longer than s_jiaJiang. Slot 0 holds s_MC and the rest follow in vector
		// order, so an empty vector still gives a one-option list.
		Actor[] actors = new Actor[jiajiangNum + 1];
		actors[0] = ActorManager.mc.s_MC;

		for (int i = 0; i < jiajiangNum; i++) {
			actors[i + 1] = (Actor) ActorManager.mc.s_jiaJiang.elementAt(i);
		}

		return new ActorList(ActorManager.mc.s_MC.id, true, actors);
	}

	public boolean isMine() {
		return isMine;
	}

	public byte getType() {
		return type;
	}

	public Actor[] getActors() {
		return actors;
	}

	public int getZhuJiangId() {
		return zhuJiangId;
	}

	public Actor getSelectedActor() {
		// Relies on selectedIndex lying within 0..actors.length-1. The option count equals
		// actors.length because of the constructor loop.
		return actors[selectedIndex];
	}

	/**
	 * 获取被选择的角色id
	 */
	public int getSeleActorId() {
		return getSelectedActor().id;
	}
}
