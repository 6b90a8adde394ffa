/*
 * Short-lived floating label built from images and a number, sized once in init from the images it
 * picks. type1 chooses the layout: image only, sign and number, image and sign, image, sign and
 * number, or image and number. type2 chooses the image or sign within that layout, and isPlus
 * picks between paired images. updata raises the label MOVE_LEN pixels per call and closes it once
 * the frame count reaches MAX_FRAME, while setPosition keeps it horizontally on screen.
 */
package com.valnorio.ui.base;

import com.valnorio.res.image.IMAGE;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class StateAlert extends Component implements IMAGE {

	// ////////////////////////////////////////////////////////////////////
	// Constant
	// ////////////////////////////////////////////////////////////////////

	public static final int MAX_FRAME = 10;

	/**
	 * Pixels raised per updata call; over MAX_FRAME calls that comes to 40 pixels.
	 */
	public static final int MOVE_LEN = 4;

	/**
	 * type1 layout codes. The groups below hold type2 codes for each type1, so equal values in
	 * different groups do not clash.
	 */
	public static final byte ALERT_TYPE_SIGN_NUM = 0x01;

	public static final byte ALERT_TYPE_IMAGE_AND_NUM = 0x04;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN = 0x02;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM = 0x03;

	public static final byte ALERT_TYPE_IMAGE = 0x00;

	/**
	 * type2 codes for ALERT_TYPE_IMAGE; init uses them directly as indexes into
	 * ALERT_TYPE_IMAGE_IMAGE_ID, which has one entry for each code from 0 to 13.
	 */
	public static final byte ALERT_TYPE_IMAGE_TYPE_MISS = 0x00;

	public static final byte ALERT_TYPE_IMAGE_TYPE_DODGE = 0x01;

	public static final byte ALERT_TYPE_IMAGE_TYPE_CRITICAL = 0x02;

	public static final byte ALERT_TYPE_IMAGE_TYPE_BOUNCE = 0x03;

	public static final byte ALERT_TYPE_IMAGE_TYPE_MIANYI = 0x04;

	public static final byte ALERT_TYPE_IMAGE_TYPE_MOVE_P = 0x05;

	public static final byte ALERT_TYPE_IMAGE_TYPE_MOVE_M = 0x06;

	public static final byte ALERT_TYPE_IMAGE_TYPE_DZBM = 0x07;

	public static final byte ALERT_TYPE_IMAGE_TYPE_ZDKX = 0x08;

	public static final byte ALERT_TYPE_IMAGE_TYPE_ZUOSHAOKX = 0x09;

	public static final byte ALERT_TYPE_IMAGE_TYPE_BDKX = 0x0A;

	public static final byte ALERT_TYPE_IMAGE_TYPE_XYKX = 0x0B;

	public static final byte ALERT_TYPE_IMAGE_TYPE_ZHISIKX = 0x0C;

	public static final byte ALERT_TYPE_IMAGE_TYPE_ZTJC = 0x0D;

	public static final byte ALERT_TYPE_SIGN_NUM_TYPE_HEMOPHAGIA = 0x00;

	public static final byte ALERT_TYPE_SIGN_NUM_TYPE_LOSS_BLOOD = 0x01;

	public static final byte ALERT_TYPE_SIGN_NUM_TYPE_LOSS_BLOOD_CRITICAL = 0x02;

	public static final byte ALERT_TYPE_SIGN_NUM_TYPE_TREAT = 0x03;

	public static final byte ALERT_TYPE_IMAGE_AND_NUM_TYPE_DISINJURY = 0x00;

	/**
	 * type2 codes 0 to 14 for both image-and-sign layouts, each picking a pair in
	 * ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_IMAGE_ID.
	 */
	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_WILL_TO_FIGHT = 0x00;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_ATT = 0x01;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_HP = 0x02;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_PHYSIQUE = 0x03;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_STEPS = 0x04;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_INTERNAL_FORCE = 0x05;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_SPEED = 0x06;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_COUNTER = 0x07;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_FIRM = 0x08;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_DEF = 0x09;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_POFANG = 10;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_SCORE_A_HIT = 11;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_DODGE = 12;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_CRITICAL = 13;

	public static final byte ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_TENACITY = 14;

	private static final int[] ALERT_TYPE_IMAGE_IMAGE_ID = {
			142, 138, -1, 140, 231, 229, 230, 271, 272, 273, 274, 275, 276, 277
	};

	// plus / minus image pairs, indexed by (type2 << 1) and (type2 << 1) + 1
	private static final int[] ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_IMAGE_ID = {
			184, 226, 170, 212, 171, 213, 172, 214, 173, 215, 174, 216, 175, 217, 176, 218, 177, 219, 178, 220, 179, 221, 180, 222, 181, 223, 182, 224, 183, 225
	};

	private byte type1;

	private byte type2;

	/**
	 * Digit style passed to the Tools and Draw number routines; init sets 2, 3 or 4 for layouts
	 * that show a number.
	 */
	private byte imageNumType;

	private int num;

	private int alertImageID;

	private int signImageID;

	/**
	 * Kept so paint can place the sign image right after the alert image.
	 */
	private int alertImageWidth;

	private boolean isPlus;

	public StateAlert(byte t1, byte t2, boolean isPlus, int num) {
		type1 = t1;
		type2 = t2;
		this.isPlus = isPlus;

		// Only the magnitude is stored; the direction lives in isPlus.
		this.num = Math.abs(num);

		init();
	}

	public StateAlert(byte t1, byte t2, int num) {
		// Zero counts as minus here.
		this(t1, t2, num > 0, num);
	}

	public StateAlert(byte t1, byte t2) {
		// For layouts without a number: zero value, minus variant.
		this(t1, t2, false, 0);
	}

	public void init() {

		int w;
		int h;

		switch (type1) {
			case ALERT_TYPE_IMAGE :
				// type2 is used unchecked as an index, so a code outside 0 to 13 throws
				// ArrayIndexOutOfBoundsException.
				alertImageID = ALERT_TYPE_IMAGE_IMAGE_ID[type2];
				w = ImageManager.getImageWidth(alertImageID);
				h = ImageManager.getImageHeight(alertImageID);
				setSize(w, h);
				break;

			case ALERT_TYPE_SIGN_NUM :
				switch (type2) {
					case ALERT_TYPE_SIGN_NUM_TYPE_HEMOPHAGIA :
					case ALERT_TYPE_SIGN_NUM_TYPE_TREAT :
						signImageID = 148;
						imageNumType = 4;
						break;

					case ALERT_TYPE_SIGN_NUM_TYPE_LOSS_BLOOD :
						signImageID = 146;
						imageNumType = 2;
						break;

					case ALERT_TYPE_SIGN_NUM_TYPE_LOSS_BLOOD_CRITICAL :
						signImageID = 147;
						imageNumType = 3;
						break;
				}

				// Example: num 125 with one-digit width 7 gives the sign width + 21. An unmatched
				// type2 leaves signImageID and imageNumType unchanged, 0 on a new object.
				w = ImageManager.getImageWidth(signImageID);
				w += Tools.getNumberDigit(num) * Tools.getImageNumberSizeWithOneDigit(imageNumType)[0];
				h = ImageManager.getImageHeight(signImageID);
				setSize(w, h);
				break;

			case ALERT_TYPE_IMAGE_AND_SIGN :
				if (isPlus) {
					signImageID = 228;
					// Example: type2 1 reads index 2 for plus and index 3 for minus.
					alertImageID = ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_IMAGE_ID[(type2 << 1)];
				} else {
					signImageID = 227;
					alertImageID = ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_IMAGE_ID[(type2 << 1) + 1];
				}
				alertImageWidth = ImageManager.getImageWidth(alertImageID);
				w = alertImageWidth;
				h = ImageManager.getImageHeight(alertImageID);
				w += ImageManager.getImageWidth(signImageID);
				setSize(w, h);
				break;

			case ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM :
				if (isPlus) {
					signImageID = 187;
					alertImageID = ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_IMAGE_ID[(type2 << 1)];
					imageNumType = 4;
				} else {
					signImageID = 186;
					alertImageID = ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM_IMAGE_ID[(type2 << 1) + 1];
					imageNumType = 2;
				}
				alertImageWidth = ImageManager.getImageWidth(alertImageID);
				w = alertImageWidth;
				h = ImageManager.getImageHeight(alertImageID);
				w += ImageManager.getImageWidth(signImageID);
				w += Tools.getImageNumWidth(imageNumType, num);
				setSize(w, h);
				break;

			case ALERT_TYPE_IMAGE_AND_NUM :
				switch (type2) {
					case ALERT_TYPE_IMAGE_AND_NUM_TYPE_DISINJURY :
						alertImageID = 137;
						imageNumType = 4;
						break;
				}

				alertImageWidth = ImageManager.getImageWidth(alertImageID);
				w = alertImageWidth;
				h = ImageManager.getImageHeight(alertImageID);
				w += Tools.getImageNumWidth(imageNumType, num);
				setSize(w, h);
				break;
		}

		// Set for every layout; an unmatched type1 leaves the size unset and paint draws nothing.
		setAnchor(Graphics.HCENTER | Graphics.TOP);

	}

	public void setPosition(int x, int y) {
		super.setPosition(x, y);

		// A left edge past 0 snaps to 0, otherwise a right edge past the screen width snaps back;
		// a label wider than the screen gets only the left clamp.
		if (getleftX() < 0) {
			setLeftX(0);
		} else if (getRightX() > Pub.screenWidth) {
			setRightX(Pub.screenWidth);
		}
	}

	public void paint(Graphics g, int offX, int offY) {

		// Moves to the vertical middle so every VCENTER part shares one baseline.
		offY += getHeight() >> 1;
		switch (type1) {
			case ALERT_TYPE_IMAGE :
				Draw.drawImage(g, alertImageID, offX, offY, Graphics.VCENTER);
				break;

			case ALERT_TYPE_SIGN_NUM :
				Draw.drawImage(g, signImageID, offX, offY, Graphics.VCENTER);
				// The number is right-aligned to offX + getWidth(), the end of the width measured
				// in init, so it follows the images.
				Draw.drawImageNumber(g, num, imageNumType, offX + getWidth(), offY, Graphics.RIGHT | Graphics.VCENTER);
				break;

			case ALERT_TYPE_IMAGE_AND_SIGN :
				Draw.drawImage(g, alertImageID, offX, offY, Graphics.VCENTER);
				Draw.drawImage(g, signImageID, offX + alertImageWidth, offY, Graphics.VCENTER);
				break;

			case ALERT_TYPE_IMAGE_AND_SIGN_AND_NUM :
				Draw.drawImage(g, alertImageID, offX, offY, Graphics.VCENTER);
				Draw.drawImage(g, signImageID, offX + alertImageWidth, offY, Graphics.VCENTER);
				Draw.drawImageNumber(g, num, imageNumType, offX + getWidth(), offY, Graphics.RIGHT | Graphics.VCENTER);
				break;

			case ALERT_TYPE_IMAGE_AND_NUM :
				Draw.drawImage(g, alertImageID, offX, offY, Graphics.VCENTER);
				Draw.drawImageNumber(g, num, imageNumType, offX + getWidth(), offY, Graphics.RIGHT | Graphics.VCENTER);
				break;
		}

	}

	public void updata(int offX, int offY) {
		super.updata(offX, offY);

		// close is called once the frame reaches MAX_FRAME, yet the position still moves in this
		// call.
		if (getFrame() >= MAX_FRAME) {
			close();
		}

		setPosition(getAnchorX(), getAnchorY() - MOVE_LEN);
	}

	public boolean isMoveFrameHeight() {
		// Integer division gives 10/3 = 3, so this is true from frame 4 on.
		return getFrame() > MAX_FRAME / 3;
	}

	public void destory() {

	}

}
