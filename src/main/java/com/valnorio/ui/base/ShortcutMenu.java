/*
 * Shortcut bar of equal-width slots side by side, with an experience strip drawn over its
 * background image. The static block reads Configure.CUR_RES_VER to choose the slot count, each
 * slot's command ID and the layout offsets. A pointer release becomes a slot index from its x
 * position, and a key press becomes one from its key bit. Either way the index reaches useItem,
 * which hands that slot's command to DealUI.doCommand.
 */
package com.valnorio.ui.base;

import com.valnorio.actor.ActorManager;
import com.valnorio.configure.Configure;
import com.valnorio.control.DealUI;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class ShortcutMenu extends Component {

	private static int ITEM_NUM = 6;

	private static int[] EVENTS = null;

	private static int ITEM_HEIGHT = 0;

	private static int EXP_OFFX = 0;

	private static int EXP_OFFY = 0;

	private static int ITEM_WIDTH = 0;

	private static int FIRST_ITEM_OFFX = 0;

	static {
		int imgID = 0;
		int resCon = Configure.CUR_RES_VER;

		// Version 2 gets 6 slots and every other version 9; EVENTS always has ITEM_NUM entries, so
		// the range check in useItem also keeps the array index valid.
		switch (resCon) {
			case 2 :
				ITEM_NUM = 6;
				EVENTS = new int[]{15006, 15010, 20, 15008, 16886, 15032};
				break;

			default :
				ITEM_NUM = 9;
				EVENTS = new int[]{15006, 15010, 20, 15008, 16880, 15032, 15033, 16886, 15030};
				break;
		}

		imgID = 25;
		ITEM_HEIGHT = ImageManager.getImageHeight(imgID);

		// These offsets place the experience strip and the slot grid to match the background image
		// each resource version uses.
		switch (resCon) {
			case 2 :
				EXP_OFFX = 2;
				EXP_OFFY = 36;
				ITEM_WIDTH = 31;
				FIRST_ITEM_OFFX = 1;
				break;

			case 3 :
				EXP_OFFX = 2;
				EXP_OFFY = 53;
				ITEM_WIDTH = 51;
				FIRST_ITEM_OFFX = 1;
				break;

			case 4 :
				EXP_OFFX = 2;
				EXP_OFFY = 65;
				ITEM_WIDTH = 63;
				FIRST_ITEM_OFFX = 1;
				break;

			default :
				EXP_OFFX = 4;
				EXP_OFFY = 25;
				ITEM_WIDTH = 19;
				FIRST_ITEM_OFFX = 0;
				break;
		}
	}

	public ShortcutMenu(int x, int y, int anchor) {
		setPosition(x, y);
		setAnchor(anchor);
		int imgID = 25;
		setSize(ImageManager.getImageWidth(imgID), ImageManager.getImageHeight(imgID));
		// This replaces the anchor passed in, so the menu is always placed by its bottom centre.
		setAnchor(Graphics.HCENTER | Graphics.BOTTOM);

		setCanPonint(true);
	}

	public void init() {

	}

	public int[] getItemRect(int index) {
		// Example for the default layout: index 2 starts at left + 0 + 2*19 = left + 38 and is 19
		// wide.
		int startX = getleftX() + FIRST_ITEM_OFFX + ITEM_WIDTH * index;
		int startY = getTopY();
		int r[] = new int[]{startX, startY, ITEM_WIDTH, ITEM_HEIGHT};
		return r;
	}

	public void paint(Graphics g, int offX, int offY) {

		int imgID = 25;
		Draw.drawImage(g, imgID, offX, offY);

		offX += EXP_OFFX;
		offY += EXP_OFFY;

		imgID = 24;

		// The main character's experience value goes to drawImagePart, which decides how much of
		// image 24 is shown.
		int exp = ActorManager.mc.s_MC.getExpPer();
		Draw.drawImagePart(g, imgID, offX, offY, exp);
	}

	public void destory() {

	}

	public void useItem(int index) {
		if (index >= 0 && index < ITEM_NUM) {
			Tools.print("点击Item:" + (index + 1));
			DealUI.doCommand(this, EVENTS[index]);
			return;
		}
	}

	public boolean pointEvent(int offX, int offY) {

		boolean ret = false;

		if (isPointedByRel(offX, offY)) {
			int x = offX + getleftX();
			// Example for the default layout: a release at x 50 with the left edge at 10 gives
			// (50-10)/19 = 2, the third slot. Integer division truncates toward zero, so points up
			// to ITEM_WIDTH-1 pixels left of the first slot also give 0, and useItem ignores
			// indexes past the last slot.
			int index = (Pub.pointer_curpointerReleased[0] - (x + FIRST_ITEM_OFFX)) / ITEM_WIDTH;
			useItem(index);
			ret = true;
		}

		return ret;
	}

	public boolean pointAndKeyEvent(int offX, int offY) {
		boolean ret = false;
		ret = pointEvent(offX, offY);
		// The non-short-circuit | makes keyEvent run even when the pointer was handled.
		ret = ret | keyEvent();
		return ret;
	}

	public boolean keyEvent() {

		boolean ret = true;

		// Key bits 2 to 512 select slots 0 to 8. Under version 2, bits 128, 256 and 512 still
		// return true although useItem ignores slots 6 to 8.
		switch (Pub.key_curKeyPressed) {
			case 2 :
				useItem(0);
				break;

			case 4 :
				useItem(1);
				break;

			case 8 :
				useItem(2);
				break;

			case 16 :
				useItem(3);
				break;

			case 32 :
				useItem(4);
				break;

			case 64 :
				useItem(5);
				break;

			case 128 :
				useItem(6);
				break;

			case 256 :
				useItem(7);
				break;

			case 512 :
				useItem(8);
				break;

			default :
				ret = false;
				break;
		}

		return ret;
	}

}
