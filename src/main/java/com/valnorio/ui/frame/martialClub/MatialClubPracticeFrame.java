/*
 * Hang-up practice screen that stacks two or three text areas depending on the practice mode. The
 * constructor is private. The two static factories set the mode and texts without layout, then
 * call resetComsBounds once. initComs only creates the components. resetComsBounds removes and
 * re-adds them on each call, so what is shown follows the current mode. Primary mode shows the top
 * and bottom areas with one separator. Advance mode inserts a centre area and a second separator.
 */
package com.valnorio.ui.frame.martialClub;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;

/**
 * 武馆修行界面
 * 
 */
public class MatialClubPracticeFrame extends Frame {
	/**
	 * resetComsBounds tests only for PRACTICE_MODE_ADVANCE, so any other value gets the two-area
	 * layout.
	 */
	public static final int PRACTICE_MODE_PRIMARY = 0;
	public static final int PRACTICE_MODE_ADVANCE = 1;

	private int practiceMode;
	private String topAlert;
	private String centerAlert;
	private String bottomAlert;

	private SeparateItem[] sis;
	private TextArea topTextArea;
	private TextArea centerTextArea;
	private TextArea bottomTextArea;

	/**
	 * init here builds the components but adds none. Nothing is visible until resetComsBounds
	 * runs, which each factory does last.
	 */
	private MatialClubPracticeFrame() {
		setTitle("挂机修行中");
		showTitle();
		showFrame();
		defBounds();
		init();

		setFrameType(FrameType.MATIAL_CLUB_PRAC);

		// 设置左右软键的文本和事件
		setComTextId(38, 21);
		setComEvent(17255, 16544);
	}

	public static MatialClubPracticeFrame createPrimaryFrame(String topAlert, String bottomAlert) {
		MatialClubPracticeFrame mcpFrame = new MatialClubPracticeFrame();
		mcpFrame.setPracticeMode(PRACTICE_MODE_PRIMARY, false);
		mcpFrame.setTopAlert(topAlert, false);
		mcpFrame.setBottomAlert(bottomAlert, false);
		mcpFrame.resetComsBounds();
		return mcpFrame;
	}

	public static MatialClubPracticeFrame createAdvanceFrame(String topAlert,
			String centerAlert, String bottomAlert) {
		MatialClubPracticeFrame mcpFrame = new MatialClubPracticeFrame();
		mcpFrame.setPracticeMode(PRACTICE_MODE_ADVANCE, false);
		mcpFrame.setTopAlert(topAlert, false);
		mcpFrame.setCenterAlert(centerAlert, false);
		mcpFrame.setBottomAlert(bottomAlert, false);
		mcpFrame.resetComsBounds();
		return mcpFrame;
	}

	@Override
	public synchronized void init() {
		initComs();
	}

	/**
	 * Nothing is added here. resetComsBounds decides which components join the frame.
	 */
	public synchronized void initComs() {
		topTextArea = new TextArea("", 0, 0);
		centerTextArea = new TextArea("", 0, 0);
		bottomTextArea = new TextArea("", 0, 0);
		int sisNum = 2;
		sis = new SeparateItem[sisNum];
		for (int i = 0; i < sisNum; i++) {
			sis[i] = new SeparateItem(this, 0);
		}
	}

	public synchronized void resetComsBounds() {
		// Removing everything first means switching from advance to primary mode drops the centre
		// area and second separator.
		removeAllComps();
		boolean isAdvance = getPracticeMode() == PRACTICE_MODE_ADVANCE;

		int offX = START_OFFX;
		int offY = START_OFFY;

		int textAreaWidth = getWidth() - (offX << 1);
		int textAreaHeight;

		if (isAdvance) {
			// Advance mode splits the usable height into thirds, primary mode into halves. For
			// example, a height of 320 with START_OFFY 20 and BOTTOM_Y 40 gives 260 / 3 = 86 or
			// 260 >> 1 = 130.
			textAreaHeight = ((getHeight() - (START_OFFY + BOTTOM_Y)) / 3);
		} else {
			textAreaHeight = ((getHeight() - (START_OFFY + BOTTOM_Y)) >> 1);
		}

		topTextArea.setPosition(offX, offY);
		topTextArea.setSize(textAreaWidth, textAreaHeight);
		topTextArea.setTextAnchor(1);
		topTextArea.tanslateText();
		offY += topTextArea.getHeight();
		addCom(topTextArea);

		sis[0].setAnchorY(offY);
		addCom(sis[0]);
		offY += sis[0].getHeight();

		if (isAdvance) {
			centerTextArea.setPosition(offX, offY);
			centerTextArea.setSize(textAreaWidth, textAreaHeight);
			centerTextArea.setTextAnchor(1);
			centerTextArea.tanslateText();
			// Only the centre area adds SPACE below itself. The top area sits directly on its
			// separator.
			offY += centerTextArea.getHeight() + SPACE;
			addCom(centerTextArea);

			sis[1].setAnchorY(offY);
			addCom(sis[1]);
			offY += sis[1].getHeight();
		}

		bottomTextArea.setPosition(offX, offY);
		bottomTextArea.setSize(textAreaWidth, textAreaHeight);
		bottomTextArea.setTextAnchor(1);
		bottomTextArea.tanslateText();

		offY += bottomTextArea.getHeight() + SPACE;
		addCom(bottomTextArea);
	}

	public int getPracticeMode() {
		return practiceMode;
	}

	/**
	 * Passing false just records the mode. The layout changes only on the next resetComsBounds.
	 */
	public void setPracticeMode(int practiceMode, boolean needResetComsPos) {
		this.practiceMode = practiceMode;
		if (needResetComsPos) {
			resetComsBounds();
		}
	}

	public void setPracticeMode(int practiceMode) {
		setPracticeMode(practiceMode, true);
	}

	public String getTopAlert() {
		return topAlert;
	}

	private void setTopAlert(String topAlert, boolean needResetComsPos) {
		this.topAlert = topAlert;
		topTextArea.setText(topAlert);
		if (needResetComsPos) {
			resetComsBounds();
		}
	}

	/**
	 * This public setter re-runs the layout.
	 */
	public void setTopAlert(String topAlert) {
		setTopAlert(topAlert, true);
	}

	public String getCenterAlert() {
		return centerAlert;
	}

	private void setCenterAlert(String centerAlert, boolean needResetComsPos) {
		this.centerAlert = centerAlert;
		centerTextArea.setText(centerAlert);
		if (needResetComsPos) {
			resetComsBounds();
		}
	}

	/**
	 * Passes false, so the text is stored and shown but the bounds stay as they are until
	 * resetComsBounds is called.
	 */
	public void setCenterAlert(String centerAlert) {
		setCenterAlert(centerAlert, false);
	}

	public String getBottomAlert() {
		return bottomAlert;
	}

	private void setBottomAlert(String bottomAlert, boolean needResetComsPos) {
		this.bottomAlert = bottomAlert;
		bottomTextArea.setText(bottomAlert);
		if (needResetComsPos) {
			resetComsBounds();
		}
	}

	/**
	 * Like setCenterAlert, this leaves positions untouched until a later resetComsBounds.
	 */
	public void setBottomAlert(String bottomAlert) {
		setBottomAlert(bottomAlert, false);
	}
}
