/*
 * Shows a character inside a rounded panel. init builds a default Actor and an ActorPlayer bound
 * to it, and paint draws the panel and then the player, centred with a fixed offset. The setters
 * cache body, hair and weapon ids and pass them on to the player. updata advances the player on
 * each tick after the base update.
 */
package com.valnorio.ui.base;

import com.valnorio.data.Actor;
import com.valnorio.engine.animation.ActorPlayer;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;

import javax.microedition.lcdui.Graphics;

public class ActorPreview extends Component {

	public static final int DEF_WIDTH = 60;

	public static final int DEF_HEIGHT = 75;

	public static final int ACTOR_OFF_X = 5;

	public static final int ACTOR_OFF_Y = 15;

	private ActorPlayer actorPlayer;

	private Actor actor;

	private byte body = 1;

	private byte hair = 1;

	private byte weapon = 0;

	public ActorPreview(int x, int y, int anchor) {
		super();
		this.setPosition(x, y);
		this.setAnchor(anchor);
		// init runs before setSize, so the Actor and player exist before any later call; the size
		// is then fixed at 60x75.
		this.init();
		this.setSize(DEF_WIDTH, DEF_HEIGHT);
	}

	public ActorPreview(int x, int y) {
		this(x, y, Graphics.TOP | Graphics.LEFT);
	}

	public void init() {
		actor = new Actor();

		actor.hairID = 1;
		actor.dudsID = 1;
		actor.armType = 1;

		actor.sex = 1;

		actor.hpPer = 100;

		actorPlayer = new ActorPlayer(actor);
	}

	public void paint(Graphics g, int offX, int offY) {
		int w = this.getWidth();
		int h = this.getHeight();
		Draw.setColor(g, 2438454);
		Draw.fillRoundRect(g, offX, offY, w, h);
		Draw.setColor(g, 10395294);
		Draw.drawRoundRect(g, offX, offY, w, h);

		// For the default 60x75 box at offset (0,0), the actor is placed at (30+5, 37+15) = (35,
		// 52).
		int i = offX + (this.getWidth() >> 1) + ACTOR_OFF_X;
		int i_0 = offY + (this.getHeight() >> 1) + ACTOR_OFF_Y;
		actorPlayer.setPosition(i, i_0);
		actorPlayer.paint(g, true);
	}

	public void destory() {
	}

	public void att() {
		actorPlayer.att();
	}

	public void setSex(byte sex) {
		actor.sex = sex;

		// Once the new sex is set, the cached body, hair and weapon ids are sent to the player
		// again.
		setBody(body);
		setHair(hair);
		setWeapon(weapon);
	}

	public void setDir(byte dir) {
		actorPlayer.setDir(dir);
	}

	public void setBody(byte body) {
		this.body = body;
		actorPlayer.setBodyId(body);
	}

	public void setHair(byte hair) {
		this.hair = hair;
		actorPlayer.setHairId(hair);
	}

	public void setWeapon(byte weapon) {
		this.weapon = weapon;
		actorPlayer.setWeapon(weapon);
	}

	@Override
	public void updata(int offX, int offY) {
		super.updata(offX, offY);
		actorPlayer.updata();
	}

}
