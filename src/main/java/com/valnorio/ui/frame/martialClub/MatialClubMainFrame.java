/*
 * Main screen for two training options: a top text area, a separator, two image buttons centred as
 * a pair, a second separator and a bottom text area. The constructor creates the components at
 * zero positions through init, fills both texts without layout, then positions everything with one
 * resetComsBounds call. The public single-argument setters change a text and re-run the layout.
 * The protected two-argument variants let construction defer the layout.
 */
package com.valnorio.ui.frame.martialClub;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;

public class MatialClubMainFrame extends Frame {
	private String topAlert;
	private String bottomAlert;

	private SeparateItem[] sis;
	private TextArea topTextArea;
	private TextArea bottomTextArea;
	private Button primaryMatialClubButton;
	private Button advancedMatialClubButton;

	/**
	 * init must run before the setters, because they write into the text areas it creates.
	 */
	public MatialClubMainFrame(String topAlert, String bottomAlert) {
		setTitle("武馆");
		showTitle();
		showFrame();
		defBounds();
		setMoveComByVertical(true);
		init();
		setTopAlert(topAlert, false);
		setBottomAlert(bottomAlert, false);
		resetComsBounds();

		// 设置右软键的文本和事件
		setRComTextId(1);
		setRComEvent(15000);
		setFrameType(FrameType.MATIAL_CLUB_MAIN);
	}

	public MatialClubMainFrame() {
		this("", "");
	}

	@Override
	public synchronized void init() {
		initComs();
	}

	public synchronized void initComs() {
		removeAllComps();

		// Created at 0,0 with no height. Their real bounds come only from resetComsBounds.
		topTextArea = new TextArea("", 0, 0);
		bottomTextArea = new TextArea("", 0, 0);

		int textAreaWidth = getWidth() - (START_OFFX << 1);
		topTextArea.setWidth(textAreaWidth);
		bottomTextArea.setWidth(textAreaWidth);

		primaryMatialClubButton = Button.createImageButton("初级武馆", 0, 0, 6);
		primaryMatialClubButton.canSelectedAndPointed();
		primaryMatialClubButton.setEvent(17251);
		advancedMatialClubButton = Button.createImageButton("高级武馆", 0, 0, 6);
		advancedMatialClubButton.canSelectedAndPointed();
		advancedMatialClubButton.setEvent(17253);

		int sisNum = 2;
		sis = new SeparateItem[sisNum];
		// Separators are added at offset 0 and moved to their final y later through setAnchorY.
		for (int i = 0; i < sisNum; i++) {
			sis[i] = new SeparateItem(this, 0);
			addCom(sis[i]);
		}

		addCom(topTextArea);
		addCom(primaryMatialClubButton);
		addCom(advancedMatialClubButton);
		addCom(bottomTextArea);
	}

	/**
	 * Recomputes every bound from scratch, so it can be re-run after any text change.
	 */
	private synchronized void resetComsBounds() {
		int offX = START_OFFX;
		int offY = START_OFFY;

		int centerX = getWidth() >> 1;

		// The top area gets half of the usable height. For example, a height of 320 with
		// START_OFFY 20 and BOTTOM_Y 40 gives (320 - 60) >> 1 = 130.
		int topTextAreaHeight = ((getHeight() - (START_OFFY + BOTTOM_Y)) >> 1);
		topTextArea.setHeight(topTextAreaHeight);
		topTextArea.setPosition(offX, offY);
		topTextArea.tanslateText();
		offY += topTextArea.getHeight() + SPACE;

		sis[0].setAnchorY(offY);
		offY += sis[0].getHeight() + SPACE;

		// The free horizontal width is split into thirds, and half of one third is the gap from
		// the centre line to each button. For example, a width of 240 with two 80-wide buttons
		// gives 80 / 3 / 2 = 13, since integer division drops remainders.
		int buttonSpaceWidthCenterX = (getWidth() - (primaryMatialClubButton.getWidth() + advancedMatialClubButton
				.getWidth())) / 3 / 2;
		primaryMatialClubButton.setAnchor(1);
		primaryMatialClubButton.setAnchor(8);
		primaryMatialClubButton.setPosition(centerX - buttonSpaceWidthCenterX, offY);
		advancedMatialClubButton.setAnchor(1);
		advancedMatialClubButton.setAnchor(4);
		advancedMatialClubButton.setPosition(centerX + buttonSpaceWidthCenterX, offY);
		offY += advancedMatialClubButton.getHeight() + SPACE;

		sis[1].setAnchorY(offY);
		offY += sis[1].getHeight() + SPACE;

		// The bottom area takes whatever is left, with no lower bound.
		int bottomTextAreaHeight = (getHeight() - (BOTTOM_Y + offY));
		bottomTextArea.setHeight(bottomTextAreaHeight);
		bottomTextArea.setPosition(offX, offY);
		bottomTextArea.tanslateText();
		offY += bottomTextAreaHeight + SPACE;
	}

	public String getTopAlert() {
		return topAlert;
	}

	/**
	 * Passing false only stores and shows the text. The constructor uses this so the layout runs
	 * once after both texts are set.
	 */
	protected void setTopAlert(String topAlert, boolean needResetComsPos) {
		this.topAlert = topAlert;
		topTextArea.setText(topAlert);
		if (needResetComsPos) {
			resetComsBounds();
		}
	}

	public void setTopAlert(String topAlert) {
		setTopAlert(topAlert, true);
	}

	public String getBottomAlert() {
		return bottomAlert;
	}

	protected void setBottomAlert(String bottomAlert, boolean needResetComsPos) {
		this.bottomAlert = bottomAlert;
		bottomTextArea.setText(bottomAlert);
		if (needResetComsPos) {
			resetComsBounds();
		}
	}

	public void setBottomAlert(String bottomAlert) {
		setBottomAlert(bottomAlert, true);
	}
}
