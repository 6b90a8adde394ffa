/*
 * Draws one battle actor as layered body, weapon and hair sprites, plus per-status overlay
 * animations, an HP bar, an alternating level or douZhi number and the name. setActor derives
 * facing, equipment image ids and the slot position from the Actor; the direction, weapon and
 * action setters all recompute animIndex, which every draw and bounds query reads. updata is the
 * per-tick step: it advances overlays and the body frame, counts action repeats, walks toward the
 * target and keeps the death pose in step with actor.hpPer. The eight sprite templates are static
 * and shared, so each use first loads position, image, action and frame.
 */
package com.valnorio.engine.animation;

import com.valnorio.data.Actor;
import com.valnorio.res.image.ImageLoader;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.frame.BattleFrame;
import com.valnorio.util.Draw;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ActorPlayer {
	/*
	 * 人物精灵
	 */
	/*对应actor动作资源索引*/
	public static final byte[] ANIM = { 8, 9, 10, 11, 4, 5, 6, 7, 0, 1, 2, 3, 20, 21, 22, 23, 16, 17, 18, 19, 12, 13, 14, 15 };
	/**
	 * Action codes 0 to 3; clauAnimIndex adds them directly to the table offset, so each must stay
	 * below 4.
	 */
	public static final byte ACTION_STAND = 0;
	public static final byte ACTION_ATT = 1;
	public static final byte ACTION_HURT = 2;
	public static final byte ACTION_DEID = 3;
	/**
	 * Weapon codes; setActor passes armType - 1 here, and clauAnimIndex shifts the value left by
	 * 2, so each weapon owns a block of four actions.
	 */
	public static final byte ARM_FIST = 0, ARM_SABRE = 1, ARM_KNIFE = 2;
	/**
	 * Direction picks a block of 12 entries in ANIM: left uses entries 0 to 11, right uses 12 to
	 * 23.
	 */
	public static final byte DIR_LEFT = 0, DIR_RIGHT = 1;
	/**
	 * These codes double as slot indexes into abnormalCondition and sp; addAbnormalCondition
	 * reaches them through ADD_TYPE_ADD_INDEX, while poZhao and removeAbnormal use the POZHAO slot
	 * directly.
	 */
	public static final byte ABNORMAL_CONDITION_TYPE_FROZEN = 0;
	public static final byte ABNORMAL_CONDITION_TYPE_POISONING = 1;
	public static final byte ABNORMAL_CONDITION_TYPE_SWIM = 2;
	public static final byte ABNORMAL_CONDITION_TYPE_INVINCIBILITY = 3;
	public static final byte ABNORMAL_CONDITION_TYPE_FIRING = 4; //迷失
	public static final byte ABNORMAL_CONDITION_TYPE_POZHAO = 5; //破招
	public static final byte ABNORMAL_CONDITION_TYPE_BZ = 6;
	public static final byte ABNORMAL_CONDITION_TYPE_FN = 7;
	public static final byte ABNORMAL_CONDITION_TYPE_ZS = 8;
	/**
	 * Added to destY for actors with sex 2 by reviseWomanPos and subtracted again in isInPosIndex.
	 */
	private static final int WOMAN_OFFY = 12;
	/**
	 * Bases that keep the hair, body and weapon image id ranges apart; the setters add a further
	 * 10000, and WOMAN_ADD_INDEX for sex 2 where it applies.
	 */
	private static final int HAIR_START_ID = 1000;
	private static final int BODY_START_ID = 0;
	private static final int ARM_START_ID = 10000;
	private static final int WOMAN_ADD_INDEX = 50;
	/**
	 * Typed null passed to the SpriteX constructors and to releaseImage; the real images are set
	 * on each draw.
	 */
	private static final Image NULL_IMAGE = null;
	// 各异常状态对应的动画索引
	private static final byte[] ABNORMAL_ANIM_INDEX = new byte[] { 1, 0, 2, 3, 4, 5, 6, 7, 8 };

	// 附加状态类型到异常状态下标的映射
	private static final byte[] ADD_TYPE_ADD_INDEX = { -1, 1, 4, 0, 2, 3, 6, 7, 8 };

	/**
	 * Single shared template per part and sex; every ActorPlayer points at one of these, so none
	 * of their state can be relied on between calls.
	 */
	public static final SpriteX bodySpr = new SpriteX(
			"/dat/animation/bodyMan.sprite",
			NULL_IMAGE);
	public static final SpriteX hairSpr = new SpriteX(
			"/dat/animation/hairMan.sprite",
			NULL_IMAGE);
	public static final SpriteX daoSpr = new SpriteX(
			"/dat/animation/daoMan.sprite",
			NULL_IMAGE);
	public static final SpriteX jianSpr = new SpriteX(
			"/dat/animation/jianMan.sprite",
			NULL_IMAGE);

	public static final SpriteX bodyWomanSpr = new SpriteX(
			"/dat/animation/bodyWoman.sprite",
			NULL_IMAGE);
	public static final SpriteX hairWomanSpr = new SpriteX(
			"/dat/animation/hairWoman.sprite",
			NULL_IMAGE);

	public static final SpriteX daoWomanSpr = new SpriteX(
			"/dat/animation/daoWoman.sprite",
			NULL_IMAGE);
	public static final SpriteX jianWomanSpr = new SpriteX(
			"/dat/animation/jianWoman.sprite",
			NULL_IMAGE);

	/**
	 * Gap kept from the target slot on an attack move: added for target slots below 6 and
	 * subtracted for the rest.
	 */
	public static final int X_DISTAN = 30;
	public static final int HP_WIDTH = 35;
	public static final int HP_HEIGHT = 4;
	public static final int ALERT_POS_OFFY = 0;
	/**
	 * Works out to 4 + 0 + 1 = 5 pixels between the body frame bottom and the HP bar.
	 */
	public static final int ALERT_OFFY = HP_HEIGHT + ALERT_POS_OFFY + 1;
	/**
	 * Largest x step per move call; at 1000, any horizontal distance up to 1000 is covered in a
	 * single step. It is non-final, so changing it affects every player.
	 */
	public static int MOVE_X_DISLEN = 1000;
	/**
	 * Remaining rounds per status slot, in the same order as sp; any positive value makes paint
	 * draw that slot's overlay.
	 */
	private byte abnormalCondition[];
	private boolean isShowAlert = true;
	private Actor actor;
	private int x, y;
	private int destX, destY;
	/**
	 * -1 makes the action loop; any other value is the repeat count that updata compares against
	 * actionCurTime before calling stand.
	 */
	private int actionSumTimes;
	private int actionCurTime;
	private byte action;
	private byte dir;
	/**
	 * Counts attack moves made through moveToPosIndex.
	 */
	private int round;

	private int bodyId;
	private int hairId;
	private int armId;

	private Image bodyImage;
	private Image hairImage;
	private Image armImage;

	private int bodyImageId;
	private int hairImageId;
	private int armImageId;

	private SpriteX curBodySpr;
	private SpriteX curHairSpr;
	private SpriteX curWeapon;

	private byte weapon;
	/**
	 * Sprite action for the current dir, weapon and action; it only stays correct because every
	 * setter of those three calls clauAnimIndex.
	 */
	private byte animIndex;
	/**
	 * Copied back from the shared body sprite in updata and applied to the body, weapon and hair
	 * alike, so the layers stay in step.
	 */
	private byte frame;
	/**
	 * Counts paint calls; drives the switch between level and douZhi every 20 paints.
	 */
	private int spriteFrame;

	private boolean curhasHair;
	/**
	 * When false the weapon is painted before the body, so it lies underneath. setWeapon clears it
	 * for a sabre on any sex other than 1, and only setActor sets it back to true.
	 */
	private boolean drawWeapAfterBody;

	private final TextColor fontColor = TextColor
			.createTextColor(0xffffff, 0x000000);
	/**
	 * One overlay player per status slot, each looping its own animation from ABNORMAL_ANIM_INDEX.
	 */
	private SpritePlayer sp[];

	/**
	 * setActor runs first and touches neither sp nor abnormalCondition. Both are then sized to the
	 * nine status slots, and each overlay is set to loop (-1).
	 */
	public ActorPlayer(Actor actor) {
		setActor(actor);
		int len = ActorPlayer.ABNORMAL_ANIM_INDEX.length;
		sp = new SpritePlayer[len];
		abnormalCondition = new byte[len];
		for (int i = 0; i < len; i++) {
			sp[i] = new SpritePlayer(0);
			sp[i].setAction(ActorPlayer.ABNORMAL_ANIM_INDEX[i], -1);
		}
	}

	/**
	 * Shifts only destY, so callers must then copy dest to x and y, as setPosition does, or let
	 * move walk there.
	 */
	private void reviseWomanPos() {
		if (actor.sex == 2) {
			destY += WOMAN_OFFY;
		}
	}

	/**
	 * Positions 0 to 5 face right and the rest face left. Weapon is set before body and hair; the
	 * slot's screen position is read last.
	 */
	public void setActor(Actor actor) {
		this.actor = actor;
		// 设置方向
		if (actor.posIndex < 6) {
			setDir(DIR_RIGHT);
		} else {
			setDir(DIR_LEFT);
		}

		// 设置装备
		bodyId = actor.dudsID;
		hairId = actor.hairID;
		// Clamps on the Actor itself, so the change outlives this player; armType 1 becomes weapon
		// 0, ARM_FIST.
		if (actor.armType < 1) {
			actor.armType = 1;
		}
		armId = actor.armType;
		// Body id 0 is replaced by 1, so the image id is never built from body 0.
		if (bodyId == 0) {
			bodyId = 1;
		}

		// Reset before setWeapon, which may clear it; calling setActor again, as flush does,
		// restores the default order.
		this.drawWeapAfterBody = true;
		setWeapon((byte) (armId - 1));
		setBodyId(bodyId);
		setHairId(hairId);

		setPosition(BattleFrame.POSITION[actor.posIndex << 1],
				BattleFrame.POSITION[(actor.posIndex << 1) + 1]);
	}

	public int getBodyID() {
		return bodyId;
	}

	/**
	 * Example: bodyId 3 for sex 2 gives image id 3 + 0 + 10000 + 50 = 10053 and the woman body
	 * template; any other sex uses the man template without the 50.
	 */
	public void setBodyId(int bodyId) {
		this.bodyId = bodyId;
		int imageIdChange = 0;
		if (actor.sex == 2) {
			imageIdChange = WOMAN_ADD_INDEX;
			curBodySpr = bodyWomanSpr;
		} else {
			curBodySpr = bodySpr;
		}

		bodyImageId = bodyId + BODY_START_ID + 10000 + imageIdChange;
		bodyImage = ImageManager.getImage(bodyImageId);
	}

	public int getHairID() {
		return hairId;
	}

	/**
	 * Hair id 0 means no hair: curhasHair goes false and drawHair skips, while hairImageId keeps
	 * its earlier value. Otherwise hair 2 for sex 1, for example, gives 2 + 1000 + 10000 = 11002.
	 */
	public void setHairId(int hairId) {
		this.hairId = hairId;
		if (hairId != 0) {
			int imageIdChange = 0;
			if (actor.sex == 2) {
				imageIdChange = WOMAN_ADD_INDEX;
				this.curHairSpr = hairWomanSpr;
			} else {
				this.curHairSpr = hairSpr;
			}
			curhasHair = true;
			hairImageId = hairId + HAIR_START_ID + 10000 + imageIdChange;
			hairImage = ImageManager.getImage(hairImageId);
		}
		else {
			curhasHair = false;
		}
	}

	public int getArmId() {
		return armId;
	}

	/**
	 * Only stores the id; it neither calls setWeapon nor loads an image, so drawing is unaffected.
	 */
	public void setArmId(int armId) {
		this.armId = armId;
	}

	public byte getWeapon() {
		return weapon;
	}

	/**
	 * Sex 1 picks the man weapon templates and any other sex the woman ones. ARM_FIST matches no
	 * template case, and it gets armImageId -1, so no image is loaded.
	 */
	public void setWeapon(byte weapon) {
		this.weapon = weapon;
		int imageIdChange = 0;
		if (actor.sex == 2) {
			imageIdChange = WOMAN_ADD_INDEX;
		}
		if (actor.sex == 1) {
			switch (weapon) {
				case ARM_SABRE:
					curWeapon = jianSpr;
					break;
				case ARM_KNIFE:
					curWeapon = daoSpr;
					break;
			}
		} else {
			switch (getWeapon()) {
				case ARM_SABRE:
					curWeapon = jianWomanSpr;
					this.drawWeapAfterBody = false;
					break;
				case ARM_KNIFE:
					curWeapon = daoWomanSpr;
					break;
			}
		}
		// Sabre ids ignore the sex offset, while knife ids add it. Example: a knife (2) for sex 2
		// gives 2 + 10000 + 10000 + 50 = 20052, and a sabre (1) gives 20001 for any sex.
		switch (getWeapon()) {
			case ARM_SABRE:
				armImageId = weapon + ARM_START_ID + 10000;
				break;
			case ARM_KNIFE:
				armImageId = weapon + ARM_START_ID + 10000 + imageIdChange;
				break;
			default:
				armImageId = -1;
				break;
		}
		// Skips the load for the -1 fist value.
		if (armImageId > 0) {
			armImage = ImageManager.getImage(armImageId);
		}
		clauAnimIndex();
	}

	public byte getDir() {
		return dir;
	}

	public void setDir(byte dir) {
		this.dir = dir;
		clauAnimIndex();
	}

	public void flush() {
		setActor(actor);
	}

	/**
	 * Index = dir * 12 + weapon * 4 + action. Example: right (1), knife (2), hurt (2) gives 12 + 8
	 * + 2 = 22, and ANIM[22] is 14. It needs dir 0 to 1, weapon 0 to 2 and action 0 to 3; larger
	 * values read another block or run past the 24 entries.
	 */
	public void clauAnimIndex() {
		animIndex = ANIM[dir * 12 + (weapon << 2) + action];
	}

	public byte getAction() {
		return action;
	}

	public void setAction(int action, int times) {
		setAction((byte) action, times);
	}

	/**
	 * Restarts at frame 0 and clears the repeat counter. With times 1, updata raises actionCurTime
	 * to 1 on the first end signal from the body sprite and calls stand on the second.
	 */
	public void setAction(byte action, int times) {
		this.action = action;
		frame = 0;
		actionCurTime = 0;
		actionSumTimes = times;
		clauAnimIndex();
	}

	/**
	 * Moves the anchor by the current body frame's bounds. Apart from shift rounding, x becomes x
	 * + left for right facing or x + left + width for left facing, and y becomes y + top + height.
	 * Through setPosition it also snaps with no walk.
	 */
	public void setCenterPos(int x, int y) {
		curBodySpr.setAction(animIndex);
		curBodySpr.setFrame(frame);
		int i = x + (curBodySpr.getFrameWidth() + (curBodySpr.getFrameLeftPos() << 1) >> 1);
		int i2 = y + (curBodySpr.getFrameHeight() + (curBodySpr.getFrameTopPos() << 1) >> 1);
		setPosition(dir == DIR_LEFT ? i + (curBodySpr.getFrameWidth() >> 1)
				: i - (curBodySpr.getFrameWidth() >> 1),
				i2 + (curBodySpr.getFrameHeight() >> 1));
	}

	/**
	 * Sets both the target and the drawn position, so the player jumps there; sex 2 gets the
	 * WOMAN_OFFY shift first.
	 */
	public void setPosition(int x, int y) {
		this.destX = x;
		this.destY = y;
		this.reviseWomanPos();
		this.x = destX;
		this.y = destY;
	}

	/**
	 * Measures frame 0 of the current action, then restores the shared body sprite's action and
	 * frame so that a following draw still shows the right frame.
	 */
	public int[] getCenterPos() {
		curBodySpr.setAction(animIndex);
		curBodySpr.setFrame((byte) 0);
		int[] arr = {
				curBodySpr.getFrameLeftPos()
						+ (curBodySpr
								.getFrameWidth() >> 1),
				curBodySpr.getFrameTopPos()
						+ (curBodySpr
								.getFrameHeight() >> 1) };
		curBodySpr.setAction(animIndex);
		curBodySpr.setFrame(frame);
		return arr;
	}

	/**
	 * POSITION holds one x,y pair per slot, so slot n's x is at 2n and its y at 2n + 1; slot 3,
	 * for example, uses entries 6 and 7.
	 */
	public int getXByIndex(int index) {
		return BattleFrame.POSITION[index << 1];
	}

	public int getYByIndex(int index) {
		return BattleFrame.POSITION[(index << 1) + 1];
	}

	public void setShowAlert(boolean isShowAlert) {
		this.isShowAlert = isShowAlert;
	}

	/*
	 * 移动到某个位置
	 */

	public void moveToPosIndex(int index, boolean isAtt) {
		// Sets only the target, which updata's move then walks to. Example: an attack on slot 2 at
		// x 100 gives destX 130, and on a slot of 6 or above at x 400 gives 370.
		this.destX = getXByIndex(index);
		if (isAtt) {
			if (index < 6) {
				destX += X_DISTAN;
			} else {
				destX -= X_DISTAN;
			}
		}
		this.destY = getYByIndex(index);
		if (isAtt) {
			addRound();
		}
		this.reviseWomanPos();
	}

	/*
	 * 移动到actor处
	 */
	public void moveTo(Actor actor, boolean isAtt) {
		moveToPosIndex(actor.posIndex, isAtt);
	}

	public boolean isMove() {
		return !(x == destX && y == destY);
	}

	public final int getActorId() {
		return actor.id;
	}

	public Actor getActor() {
		return actor;
	}

	/**
	 * Uses a fixed sprite action, 12 when facing right and 0 otherwise, instead of the current
	 * one, so the result does not depend on the animation. Returns the top-centre of collision box
	 * 0 and leaves the shared sprite on that action.
	 */
	public int[] getAlertPos() {
		byte action = dir == DIR_RIGHT ? (byte) 12 : 0;
		curBodySpr.setAction(action);
		curBodySpr.setPosition(this.x, this.y);
		int x = curBodySpr.getCollidesX(0);
		x += (curBodySpr.getCollidesWidth(0) >> 1);
		int y = curBodySpr.getCollidesY(0);
		y += ALERT_POS_OFFY;
		return new int[] { x, y };
	}


	/**
	 * Bottom-centre of collision box 0 for the current action. setPosition reads the fields x and
	 * y, because the locals of the same name are declared after it.
	 */
	public int[] getSkillPos() {
		curBodySpr.setAction(animIndex);

		curBodySpr.setPosition(x, y);
		int x = curBodySpr.getCollidesX(0);
		x += (curBodySpr.getCollidesWidth(0) >> 1);
		int y = curBodySpr.getCollidesY(0);
		y += curBodySpr.getCollidesHeight(0);
		return new int[] { x, y };
	}

	public void stand() {
		setAction(ACTION_STAND, -1);
	}

	public void att() {
		setAction(ACTION_ATT, 1);
	}

	private void addRound() {
		this.round++;
	}

	/**
	 * Only the POZHAO slot is cleared; every other status keeps its round count.
	 */
	public void removeAbnormal() {
		final int len = this.abnormalCondition.length;
		for (int i = 0; i < len; i++) {
			switch (i) {
				case ABNORMAL_CONDITION_TYPE_POZHAO:
					if (this.abnormalCondition[i] > 0) {
						this.abnormalCondition[i] = 0;
					}
					break;
			}
		}
	}

	/**
	 * A dead player ignores hits and stays in the death action.
	 */
	public void hurt() {
		if (!isDeid()) {
			setAction(ACTION_HURT, 1);
		}
	}

	public void deid() {
		setAction(ACTION_DEID, -1);
	}

	/**
	 * True only at frame 2 of the attack action.
	 */
	public boolean isAttFrame() {
		return isAtt() && frame == 2;
	}

	/**
	 * Removes the WOMAN_OFFY shift before comparing, since position setters add it. An attack
	 * move's X_DISTAN offset keeps this false until the player is back in its slot, which hides
	 * the bar and name in paint.
	 */
	public boolean isInPosIndex() {
		int index = actor.posIndex;
		int x, y;
		x = this.x;
		y = this.y;
		if (actor.sex == 2) {
			y -= WOMAN_OFFY;
		}
		return x == getXByIndex(index) && y == getYByIndex(index);
	}

	public boolean isStand() {
		return getAction() == ACTION_STAND;
	}

	public boolean isAtt() {
		return getAction() == ACTION_ATT;
	}

	public boolean isHurt() {
		return getAction() == ACTION_HURT;
	}

	public boolean isDeid() {
		return getAction() == ACTION_DEID;
	}

	public String getName() {
		return actor.name;
	}

	/**
	 * Maps the add type to a slot through ADD_TYPE_ADD_INDEX and keeps the longer duration: round
	 * 0 always overwrites and so clears the slot, and a larger round replaces a smaller one.
	 * Example: type 3 with round 2 writes slot 0 (frozen) if it held less than 2. Type 0 maps to
	 * -1, so passing it throws ArrayIndexOutOfBoundsException.
	 */
	public void addAbnormalCondition(int type, byte round) {
		if (round == 0 ||
				this.abnormalCondition[ADD_TYPE_ADD_INDEX[type]] < round) {
			this.abnormalCondition[ADD_TYPE_ADD_INDEX[type]] = round;
		}
	}

	/**
	 * Sets the slot straight to 1, without the longer-duration check of addAbnormalCondition.
	 */
	public void poZhao() {
		this.abnormalCondition[ABNORMAL_CONDITION_TYPE_POZHAO] = 1;
	}

	public void poZhaoOver() {
		this.abnormalCondition[ABNORMAL_CONDITION_TYPE_POZHAO] = 0;
	}

	/**
	 * Steps x by at most MOVE_X_DISLEN and y by that step scaled by absY / absX, so both axes tend
	 * to arrive together; a purely vertical move steps y by MOVE_X_DISLEN. Example: from (100, 50)
	 * to (130, 80) x moves the full 30, and the y step 1000 * 30 / 30 = 1000 is capped at 30, so
	 * it arrives in one call.
	 */
	private void move() {
		int xLen = destX - x, yLen = destY - y;
		int absX = Math.abs(xLen);
		int absY = Math.abs(yLen);
		if (xLen < 0) {
			x -= MOVE_X_DISLEN < absX ? MOVE_X_DISLEN : absX;
		} else if (xLen > 0) {
			x += MOVE_X_DISLEN < absX ? MOVE_X_DISLEN : absX;
		}
		int moveYDidlen = absX == 0 ? MOVE_X_DISLEN : MOVE_X_DISLEN * absY / absX;
		if (yLen < 0) {
			y -= moveYDidlen < absY ? moveYDidlen : absY;
		} else if (yLen > 0) {
			y += moveYDidlen < absY ? moveYDidlen : absY;
		}
	}

	public void paint(Graphics g, boolean useBitmap) {
		paint(g, 0, 0, useBitmap);
	}

	/**
	 * x and y are offsets for the sprite layers only. The overlays, bar, numbers and name appear
	 * only while alerts are on and the player is not dead, and the bar and texts also need the
	 * player to be in its slot.
	 */
	public void paint(Graphics g, int x, int y, boolean useBitmap) {
		//如果画大刀，则是先画刀再画模型
		if (this.drawWeapAfterBody) {
			drawBody(g, x, y);
			drawWeapon(g, x, y);
		}
		else {
			drawWeapon(g, x, y);
			drawBody(g, x, y);
		}
		drawHair(g, x, y);
		if (isShowAlert) {
			if (!isDeid()) {
				// Overlays are centred on the body frame, and only slots with rounds left are
				// drawn.
				int[] pos = getCenterPos();
				final int len = this.abnormalCondition.length;
				for (int i = 0; i < len; i++) {
					if (this.abnormalCondition[i] > 0) {
						this.sp[i].setPos(pos[0], pos[1]);
						this.sp[i].paint(g);
					}
				}

				if (isInPosIndex()) {
					// Centres the HP_WIDTH bar on the body frame, ALERT_OFFY below its bottom. The
					// paint offsets are overwritten here, so the bar ignores them and relies on
					// the position drawBody just gave the shared body sprite.
					x = curBodySpr.getFrameLeftPos() + (curBodySpr.getFrameWidth() - ActorPlayer.HP_WIDTH >> 1);
					y = curBodySpr.getFrameBottomPos() + ALERT_OFFY;
					drawHp(g, x, y);
					// spriteFrame values 0 to 19 show the level and 20 to 39 show douZhi,
					// repeating every 40 paints.
					if (spriteFrame % 40 < 20) {
						drawLevel(g, x, y);
					}
					else {
						drawDouZhi(g, x, y);
					}
					// The name sits above the bar by the height of image 196, the one drawDouZhi
					// uses, centred at x + 17, near the middle of the 35-pixel bar.
					y -= ImageManager.getImageHeight(196);
					drawName(g, x + 17, y, useBitmap);
				}
			}
		}
		spriteFrame++;
	}

	/**
	 * Skipped while no weapon template has been chosen, which is the case for a fist on a new
	 * player.
	 */
	private void drawWeapon(Graphics g, int offX, int offY) {
		if (curWeapon != null) {
			curWeapon.setPosition(this.x + offX, this.y + offY);
			curWeapon.setImage(armImage);
			curWeapon.setAction(animIndex);
			curWeapon.setFrame(frame);
			curWeapon.paint(g);
		}
	}

	private void drawHair(Graphics g, int offX, int offY) {
		if (curhasHair) {
			curHairSpr.setPosition(this.x + offX, this.y + offY);
			curHairSpr.setImage(hairImage);
			curHairSpr.setAction(animIndex);
			curHairSpr.setFrame(frame);
			curHairSpr.paint(g);
		}
	}

	/**
	 * Position, image, action and frame are all set each time because the template is shared by
	 * every player of the same sex.
	 */
	private void drawBody(Graphics g, int offX, int offY) {
		curBodySpr.setPosition(this.x + offX, this.y + offY);
		curBodySpr.setImage(bodyImage);
		curBodySpr.setAction(animIndex);
		curBodySpr.setFrame(frame);
		curBodySpr.paint(g);
	}

	/**
	 * The red fill scales with actor.hpPer as a percentage: hpPer 60 gives 35 * 60 / 100 = 21 of
	 * 35 pixels.
	 */
	private final void drawHp(Graphics g, int offX, int offY) {
		Draw.setColor(g, 0xffffff);
		Draw.fillRect(g, offX, offY, HP_WIDTH, HP_HEIGHT);
		int curHP = HP_WIDTH * actor.hpPer / 100;
		Draw.setColor(g, 0xff0000);
		Draw.fillRect(g, offX, offY, curHP, HP_HEIGHT);
		Draw.setColor(g, 0x000000);
		Draw.drawRect(g, offX, offY, HP_WIDTH - 1, HP_HEIGHT - 1);
	}

	/**
	 * Centres image 197 followed by the level digits inside HP_WIDTH, bottom-aligned to offY; the
	 * shift applies to the whole difference. Example: image width 10 and digits width 12 give
	 * startX = offX + (35 - 22 >> 1) = offX + 6.
	 */
	private final void drawLevel(Graphics g, int offX, int offY) {
		int w = ImageManager.getImageWidth(197);
		int level = actor.level;
		int startX = offX + (HP_WIDTH - w - Tools.getImageNumWidth((byte) 1, level) >> 1);
		Draw.drawImage(g, 197, startX, offY, Graphics.BOTTOM);
		Draw.drawImageNumber(g, level, (byte) 1, startX + w, offY, Graphics.BOTTOM);
	}

	/**
	 * Same layout as drawLevel, with image 196 and actor.douZhi.
	 */
	private final void drawDouZhi(Graphics g, int offX, int offY) {
		int w = ImageManager.getImageWidth(196);
		int douZhi = actor.douZhi;
		int startX = offX + (HP_WIDTH - w - Tools.getImageNumWidth((byte) 1, douZhi) >> 1);
		Draw.drawImage(g, 196, startX, offY, Graphics.BOTTOM);
		Draw.drawImageNumber(g, douZhi, (byte) 1, startX + w, offY, Graphics.BOTTOM);
	}

	private final void drawName(Graphics g, int offX, int offY, boolean useBitmap) {
		Draw.setTextColor(fontColor);
		if (useBitmap) {
			Draw.drawBitmapText(g, this.actor.name, offX, offY, Graphics.HCENTER | Graphics.BOTTOM);
		}
		else {
			Draw.drawString(g, this.actor.name, offX, offY, Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	/**
	 * Call once per tick, before paint, so that frame and position are current.
	 */
	public void updata() {
		for (int i = 0, len = sp.length; i < len; i++) {
			sp[i].updata();
		}
		// The shared body sprite is loaded with this player's action and frame before it advances;
		// the frame it reaches becomes the frame for all layers.
		curBodySpr.setAction(animIndex);
		curBodySpr.setFrame(this.frame);
		boolean isEnd = curBodySpr.update();
		byte frame = curBodySpr.getFrame();
		// On an end signal, a looping action (-1) takes the sprite's frame. A counted action keeps
		// the previous frame and either counts one more repeat or returns to stand.
		if (isEnd) {
			if (actionSumTimes == -1) {
				this.frame = frame;
			} else {
				if (actionCurTime >= actionSumTimes) {

					stand();
				} else {
					actionCurTime++;
				}
			}
		} else {
			this.frame = frame;
		}
		if (isMove()) {
			move();
		}
		// Runs after the action logic, so it overrides a finishing hurt or attack: hpPer of 0 or
		// below switches to the looping death action, and a positive hpPer on a dead player brings
		// back the stand action.
		if (isDeid()) {
			if (actor.hpPer > 0) {
				stand();
			}
		} else {
			if (actor.hpPer <= 0) {
				deid();
			}
		}
	}

	/**
	 * Clears the image reference held by each of the eight shared templates; a later draw still
	 * works, because each draw sets the player's own image again.
	 */
	public static void releaseImage() {
		bodySpr.setImage(NULL_IMAGE);
		hairSpr.setImage(NULL_IMAGE);
		daoSpr.setImage(NULL_IMAGE);
		jianSpr.setImage(NULL_IMAGE);

		bodyWomanSpr.setImage(NULL_IMAGE);
		hairWomanSpr.setImage(NULL_IMAGE);
		daoWomanSpr.setImage(NULL_IMAGE);
		jianWomanSpr.setImage(NULL_IMAGE);
	}

	/**
	 * Frees the player's three image ids through ImageLoader and nulls its sprites, status arrays
	 * and actor; any later paint or updata on this player dereferences those nulled fields.
	 */
	public void release() {
		Tools.print("ActorPlayer release");
		this.curBodySpr = null;
		this.curHairSpr = null;
		this.curWeapon = null;

		ImageLoader.destoryImage(bodyImageId);
		ImageLoader.destoryImage(hairImageId);
		ImageLoader.destoryImage(armImageId);

		bodyImage = null;
		hairImage = null;
		armImage = null;

		abnormalCondition = null;
		for (int i = 0, len = this.sp.length; i < len; i++) {
			sp[i].release();
			this.sp[i] = null;
		}
		this.sp = null;

		actor = null;
	}
}
