/*
 * Builds the main menu: a background image, a version label, and one entry per BUTTON_TEXT item
 * that fires the event at the same index in BUTTON_EVENT. High-resolution screens get image
 * buttons spread across a centred panel, and other screens get stacked text buttons. destory
 * releases the background plus the images of the high-resolution branch.
 */
package com.valnorio.ui.frame;

import com.valnorio.control.EVENT;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ImageItem;
import com.valnorio.ui.base.SeleImageItem;
import com.valnorio.ui.base.TextField;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * 主菜单界面
 * 
 */
public class MainMenuFrame extends Frame implements EVENT {
	/**
	 * Labels, events and BUTTON_IMGS are parallel arrays, so entry i of each belongs to the same
	 * button. The button count comes from BUTTON_TEXT, so the other two arrays need at least as
	 * many entries.
	 */
	public static final String[] BUTTON_TEXT = { "登录/注册", "关于", "设置网络", "帐号服务" };
	public static final int[] BUTTON_EVENT = { 10001, 2, 16405, 16467 };

	public MainMenuFrame() {
		int frameWidth;
		int frameHeight;
		int bw = ImageManager.getImageWidth(20);
		int bh = ImageManager.getImageHeight(20);
		// The frame takes the background image's size but never grows past the screen in either
		// direction.
		frameWidth = Pub.screenWidth < bw ? Pub.screenWidth : bw;
		frameHeight = Pub.screenHeight < bh ? Pub.screenHeight : bh;
		defBounds();
		setSize(frameWidth, frameHeight);
		setComTextId(0, 2);
		setComEvent(15003, 16401);
		setFrameType(FrameType.MAIN_MENU);

		initComs();
	}

	private final static int BUTTON_OFFX = 31;
	public static final int[] BUTTON_IMGS = { 255, 257, 259, 258 };

	private void initComs() {
		ImageItem backImgItem = new ImageItem(20, getWidth() >> 1, getHeight() >> 1, 3);
		addCom(backImgItem);

		TextField tf = TextField.createDisSelectedTextField("V3.5", 0, 0);
		addCom(tf);

		if (Tools.isHightScreenVer()) {
			final int centerX = getWidth() >> 1;
			final int centerY = getHeight() >> 1;
			int offX = centerX;
			int offY = centerY;
			ImageItem backIi = new ImageItem(261, offX, offY, 3);
			addCom(backIi);

			int backIiH = backIi.getHeight();
			offY -= backIiH >> 1;
			ImageItem logoIi = new ImageItem(264, offX, offY, 33);
			addCom(logoIi);

			offY = centerY + (backIiH >> 1);
			ImageItem alertIi = new ImageItem(263, offX, offY, 17);
			addCom(alertIi);

			offX = getWidth();
			offY = 0;
			ImageItem freeIi = new ImageItem(262, offX, offY, 24);
			addCom(freeIi);

			int btnWidth = ImageManager.getImageWidth(260);
			int btnNum = BUTTON_TEXT.length;
			// Gap between buttons in sixteenths of a pixel, so the fraction survives the division.
			// With a 300-wide panel and four 50-wide buttons: (300 - 262) << 4 = 608, and 608 / 5
			// = 121, which is about 7.56 px.
			int btnSpace = (((backIi.getWidth() - (btnWidth * btnNum + BUTTON_OFFX + BUTTON_OFFX))) << 4)
					/ (btnNum + 1);
			offX = backIi.getleftX() + BUTTON_OFFX + (btnSpace >> 4);
			offY = backIi.getCenterY();
			for (int i = 0; i < btnNum; i++) {
				// Each button adds whole widths plus its share of the fixed-point gap, shifted
				// back only at the end. Button 3 gets (3 * 121) >> 4 = 22 px rather than 3 * 7 =
				// 21.
				int btnOffX = offX + ((i * btnWidth) + ((i * btnSpace) >> 4));
				int w = ImageManager.getImageWidth(BUTTON_IMGS[i]);
				int h = ImageManager.getImageHeight(BUTTON_IMGS[i]);
				SeleImageItem sii = new SeleImageItem(btnOffX, offY, 6);
				sii.setImgId(BUTTON_IMGS[i]);
				sii.setSeleBackImgId(260);
				sii.setSize(w, h);
				sii.setEvent(BUTTON_EVENT[i]);
				addCom(sii);
			}
		} else {
			int height = getHeight();
			int titleY = height / 3;
			int h = ImageManager.getImageHeight(5);
			int len = BUTTON_TEXT.length;
			// Spacing is computed from the unshifted third-height title line and the height of
			// image 5, before titleY is moved down below.
			final int DISTANCE = (height - titleY - (len * h)) / (len + 2);
			if (!Tools.isLowLandScreenVer()) {
				titleY += 25;
			} else {
				titleY += 8;
			}
			Button button;
			for (int i = 0, n = BUTTON_TEXT.length; i < n; i++) {
				button = Button.createButton(BUTTON_TEXT[i], getWidth() >> 1, titleY,
						Graphics.HCENTER | Graphics.TOP);
				button.setEvent(BUTTON_EVENT[i]);
				addCom(button);
				titleY += button.getHeight() + DISTANCE;
			}
		}

	}

	@Override
	public void destory() {
		super.destory();
		ImageManager.destoryImage(20);
		if (Tools.isHightScreenVer()) {
			ImageManager.destoryImage(261);
			ImageManager.destoryImage(264);
			ImageManager.destoryImage(263);
			ImageManager.destoryImage(262);
			ImageManager.destoryImage(260);
			int len = BUTTON_IMGS.length;
			for (int i = 0; i < len; i++) {
				ImageManager.destoryImage(BUTTON_IMGS[i]);
			}
		}

	}

}
