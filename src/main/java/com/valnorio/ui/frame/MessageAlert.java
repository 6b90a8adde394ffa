/*
 * Keeps and draws the global on-screen notices in static state: a one-off tip banner at the top
 * (which guide text can also use), a stack of up to four event lines, and chat lines at the
 * bottom. The add methods wrap text to the screen width minus 10 and stamp it with
 * Pub.time_frameStartTime. updata compares that clock to each stamp to hide expired notices, and
 * paint draws whatever is still visible. Changing a show flag requests a repaint through Window.
 */
package com.valnorio.ui.frame;

import com.valnorio.Window;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Frame;
import com.valnorio.ui.UIManager;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class MessageAlert {
	// 事件消息常量
	private static final int E_OFFY = Pub.screenHeight >> 2;
	private static final int E_OFFX = 5;
	private static final int E_MSG_NUMS = 4;
	private static final int E_MSG_SHOW_TIME = 4000;
	private static final TextColor E_MSG_TEXT_COLOR;
	static {
		E_MSG_TEXT_COLOR = TextColor.createTextColor(0xfefb02, 0);
	}
	// 提示信息常量
	private static final int A_OFFX = 5;
	private static final int A_OFFY = 2;
	private static final int A_MSG_SHOW_TIME = 3000;
	private static final int A_MSG_BACK_COL = 0xE9FFF000;
	private static final TextColor A_MSG_TEXT_COLOR;
	static {
		A_MSG_TEXT_COLOR = TextColor.createTextColor(0xffffff, 0);
	}
	// 人物说话消息
	private static final int TALK_MSG_SHOW_TIME = 8000;
	private static final int TALK_SPACE = 2;
	private static final int TALK_OFFX = 5;
	private static final int TALK_OFFY = ImageManager.getImageHeight(25);
	private static final int TALK_MSG_BACK_COL = 0x66000000;
	private static final TextColor TALK_MSG_TEXT_COLOR = A_MSG_TEXT_COLOR;
	private static final int TALK_AREA_LINE = 4;
	/**
	 * The last TALK_AREA_LINE chat lines, oldest first; the buffer is cleared whenever the talk
	 * notice is hidden.
	 */
	private static String[] talkTextBuffer = new String[TALK_AREA_LINE];
	// 常用变量
	private static String aText;
	private static int aMsgLines;
	private static boolean showAMsg;
	private static long aMsgStartTime;
	/**
	 * Event lines, newest first; only the first eMsgCurNum slots are valid. addEMsg, paint and
	 * updata all lock on eTexts.
	 */
	private static String[] eTexts = new String[E_MSG_NUMS];
	private static long[] eTimes = new long[E_MSG_NUMS];
	private static int eMsgCurNum;
	private static boolean showEMsg;
	private static String talkText;
	private static boolean showTalkMsg;
	private static long talkMsgStartTime;
	
	// 引导提示
	private static String guideText;
	private static boolean showGuideMsg;
	private static int guideMsgLines;

	public MessageAlert() {

	}

	public static void addAMsg(Object obj) {
		// A new tip replaces the current one and restarts its timer.
		aText = Tools.tanslateText(obj.toString(), Pub.screenWidth - 10);
		setShowAMsg(true);
		aMsgStartTime = Pub.time_frameStartTime;
		aMsgLines = Tools.getStringLines(aText);
	}

	public static void addEMsg(Object obj) {
		synchronized (eTexts) {
			int temp;
			// When all four slots are used, the oldest (last) slot is overwritten. With four
			// messages, temp is 3, and entries 2, 1 and 0 move to 3, 2 and 1 before the new text
			// goes to 0.
			if (eMsgCurNum == E_MSG_NUMS) {
				temp = E_MSG_NUMS - 1;
			} else {
				temp = eMsgCurNum;
				eMsgCurNum++;
			}
			for (int i = temp; i > 0; i--) {
				eTexts[i] = eTexts[i - 1];
				eTimes[i] = eTimes[i - 1];
			}

			eTexts[0] = Tools.tanslateText(obj.toString(), Pub.screenWidth - 10);
			eTimes[0] = Pub.time_frameStartTime;
			setShowEMsg(true);
		}
	}

	public static void addTalkMsg(Object obj) {
		if (obj == null || obj.toString().length() == 0) {
			return;
		}
		Frame frame = UIManager.getTopFrame();
		// No chat popup appears while the chat record frame is on top.
		if (frame != null && frame instanceof ChatRecordFrame) {
			return;
		}

		int buttomLen = talkTextBuffer.length;
		int index = buttomLen; // 将要存放聊天文字的地方
		// The first null or empty slot takes the line. If there is none, everything shifts up one,
		// dropping slot 0, and the line goes last.
		for (int i = 0; i < buttomLen; i++) {
			if (talkTextBuffer[i] == null || talkTextBuffer[i].length() == 0) {
				index = i;
				break;
			}
		}
		if (index == buttomLen) {
			for (int i = 0; i < buttomLen - 1; i++) {
				talkTextBuffer[i] = talkTextBuffer[i + 1];
			}
			index = buttomLen - 1;
		}
		talkTextBuffer[index] = obj.toString();

		StringBuffer tempSB = new StringBuffer(150);
		int lines = 0;
		boolean first = true;
		// Joins lines newest first by walking the buffer from its end, skips null slots, and stops
		// after Pub.chatLines entries. An entry counts as one line even if it later wraps.
		for (int i = 0; i < buttomLen && lines < Pub.chatLines; i++) {
			if (talkTextBuffer[buttomLen - 1 - i] == null) {
				continue;
			}
			if (!first) {
				tempSB.append("\n");
			} else {
				first = false;
			}
			tempSB.append(talkTextBuffer[buttomLen - 1 - i]);
			lines++;
		}

		talkText = Tools.tanslateText(tempSB.toString(), Pub.screenWidth - 10);

		setShowTalkMsg(true);
		talkMsgStartTime = Pub.time_frameStartTime;
	}

	private static void setShowAMsg(boolean showAMsg) {
		MessageAlert.showAMsg = showAMsg;
		Window.needRePaint();
	}

	private static void setShowEMsg(boolean showEMsg) {
		MessageAlert.showEMsg = showEMsg;
		Window.needRePaint();
	}

	private static void setShowTalkMsg(boolean showTalkMsg) {
		MessageAlert.showTalkMsg = showTalkMsg;
		// Hiding also empties the buffer, so the next chat line starts a fresh history.
		if (!showTalkMsg) {
			for (int i = 0, buttomLen = talkTextBuffer.length; i < buttomLen; i++) {
				talkTextBuffer[i] = null;
			}
		}
		Window.needRePaint();
	}
	
	/**
	 * Only stores the wrapped guide text; it is drawn once openGuileAlert has been called.
	 */
	public static void addGuideAlertText(Object obj) {
		guideText = Tools.tanslateText(obj.toString(), Pub.screenWidth - 10);
		guideMsgLines = Tools.getStringLines(guideText);
	}
	
	public static void openGuileAlert() {
		showGuideMsg=true;
	}
	public static void closeGuileAlert() {
		showGuideMsg=false;
	}
	public static void paint(Graphics g) {
		boolean drawAModlue = showAMsg;
		// 只有提示对话框,不是在战斗时才画对话框
		if ( showGuideMsg && !UIManager.isBattling()) {
			drawAModlue|=true;
		}
		if (drawAModlue) {
			int lines;
			String text;
			if(showAMsg){
				lines = aMsgLines;
				text = aText;
			}else{
				lines = guideMsgLines;
				text = guideText;
			}
			int h = Tools.getCharHeight();
			// Banner height is one character height per line plus A_OFFY above and below.
			h = h * lines + A_OFFY * 2;
			Draw.drawOneColorRect(g, A_MSG_BACK_COL, 0, 0, Pub.screenWidth, h);
			Draw.setColor(g, 0);
			Draw.drawRect(g, 0, 0, Pub.screenWidth - 1, h - 1);
			Draw.setTextColor(A_MSG_TEXT_COLOR);
			Draw.drawString(g, text, A_OFFX, A_OFFY);
		}
		if (showEMsg) {
			int w = Pub.screenWidth >> 1;
			synchronized (eTexts) {
				Draw.setTextColor(E_MSG_TEXT_COLOR);
				int offY = E_OFFY;
				for (int i = 0; i < eMsgCurNum; i++) {
					Draw.drawString(g, eTexts[i], w, offY, Graphics.HCENTER);
					offY += Tools.getStringHeight(eTexts[i]);
				}
			}
		}

		if (showTalkMsg && talkText != null && UIManager.isShowCharMsgInCurFrame()) {
			int h = Tools.getCharHeight() * Tools.getStringLines(talkText) + A_OFFY * 2;
			// The talk box is anchored at its bottom edge, TALK_OFFY above the screen bottom, and
			// grows upward with the line count; the text sits A_OFFY higher.
			int offY = Pub.screenHeight - TALK_OFFY;
			Draw.drawOneColorRect(g, TALK_MSG_BACK_COL, 0, offY, Pub.screenWidth, h,
					Graphics.BOTTOM);
			offY = Pub.screenHeight - TALK_OFFY - A_OFFY;
			Draw.setTextColor(TALK_MSG_TEXT_COLOR);
			Draw.drawString(g, talkText, TALK_OFFX, offY, Graphics.BOTTOM);
		}
	}

	public static void updata() {
		// Each notice stays up while the frame clock is within its show time: 3 s for a tip, 4 s
		// per event line, and 8 s after the latest chat line.
		if (showAMsg && Pub.time_frameStartTime - aMsgStartTime > A_MSG_SHOW_TIME) {
			setShowAMsg(false);
		}

		if (showEMsg && eMsgCurNum > 0) {
			synchronized (eTexts) {
				for (int i = 0; i < eMsgCurNum; i++) {
					// 超时的消息移除，后面的消息前移
					if (Pub.time_frameStartTime - eTimes[i] > E_MSG_SHOW_TIME) {
						for (int j = i; j < eMsgCurNum - 1; j++) {
							eTexts[j] = eTexts[j + 1];
							eTimes[j] = eTimes[j + 1];
						}
						eMsgCurNum--;
						// Steps back so the entry just moved into slot i is checked in the same
						// pass. Without this, two adjacent expired lines would leave one behind
						// until the next call.
						i--;
					}
				}

				if (eMsgCurNum <= 0) {
					setShowEMsg(false);
				}
			}
		}

		if (showTalkMsg && Pub.time_frameStartTime - talkMsgStartTime > TALK_MSG_SHOW_TIME) {
			setShowTalkMsg(false);
		}
	}

}
