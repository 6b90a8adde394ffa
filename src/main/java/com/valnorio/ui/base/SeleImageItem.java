/*
 * Image cell that can be selected and pointed, drawing an optional highlight image behind an
 * optional foreground image, both centred in its bounds. Tools.isTouchVer chooses what shows the
 * highlight: selection on non-touch builds, a press on touch builds.
 */
package com.valnorio.ui.base;

import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class SeleImageItem extends Component {

	/**
	 * -1 means no image, and paint skips it; the same holds for seleBackImgId.
	 */
	private int imgId = -1;
	
	private int seleBackImgId = -1;

	public SeleImageItem() {

	}

	public SeleImageItem(int x, int y, int w, int h, int anchor) {
		setPosition(x, y);
		setSize(w, h);
		setAnchor(anchor);
		init();
		
	}

	public SeleImageItem(int x, int y, int w, int h) {
		this(x, y, w, h, Graphics.TOP | Graphics.LEFT);
	}
	
	public SeleImageItem(int x, int y, int anchor) {
		// With zero size both images end up centred on the offX, offY point itself.
		this(x, y, 0, 0, anchor);
	}
	
	public SeleImageItem(int x, int y) {
		this(x, y, Graphics.TOP | Graphics.LEFT);
	}

	public void init() {
		canSelectedAndPointed();
		setDoEventPointed(true);
	}
	

	public void destory() {

	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}
	
	public int getSeleBackImgId() {
		return seleBackImgId;
	}

	public void setSeleBackImgId(int seleBackImgId) {
		this.seleBackImgId = seleBackImgId;
	}

	public void paint(Graphics g, int offX, int offY) {
		// Half the size is added so the HCENTER | VCENTER anchors fall in the middle of the item.
		int horOffX = getWidth() >> 1;
		int verOffY = getHeight() >> 1;
		
		offX += horOffX;
		offY += verOffY;
		
		if ((!Tools.isTouchVer() && isSelected()) || (Tools.isTouchVer() && isPressed())) {
			if (seleBackImgId != -1) {
				Draw.drawImage(g, seleBackImgId, offX, offY, Graphics.HCENTER | Graphics.VCENTER);
			}
		}
		
		if (imgId != -1) {
			Draw.drawImage(g, imgId, offX, offY, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

}
