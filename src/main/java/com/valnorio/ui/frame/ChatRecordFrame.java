/*
 * Shows a five-tab chat history: each incoming ChatMsg is sorted by its type into a per-channel
 * vector capped at fifty, and every change rebuilds that channel's wrapped text newest-first while
 * recording how many display lines each message takes. Those per-message line counts let the key,
 * pointer and paint code map between the selected message (seleIndex, 0 = newest) and TextArea
 * rows, scrolling so the selection stays visible and painting a highlight behind it. addMsg,
 * clearMsg, clearCache and paint are synchronized on the frame. A per-channel action menu opens
 * from the left soft key, a dedicated key, or a second tap on the selected message.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.ChatMsg;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.ScrollBar;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Draw;
import com.valnorio.util.Key;
import com.valnorio.util.Point;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ChatRecordFrame extends Frame {
	/**
	 * Tab indices, in the same order as the ChoiceGroupTitle labels created in init.
	 */
	public static final int CHAT_WORLD = 0;
	public static final int CHAT_SOCI = 1;
	public static final int CHAT_PRIVATE = 2;
	public static final int CHAT_TEAM = 3;
	public static final int CHAT_SYSTEM = 4;
	public static final int CHAT_COUNT = 5;

	/**
	 * Per-channel message cap; addMsg drops the oldest message once a channel exceeds it.
	 */
	private static final int MAX_MSG_NUM = 50;

	private static final int DEF_SELE_COLOR = 0xff00cc00;

	public static ChatRecordFrame instance = new ChatRecordFrame();

	private ChoiceGroupTitle cg;
	private TextArea ta;

	/**
	 * Per channel, messages are stored oldest first because addMsg appends them.
	 */
	private Vector chatMsg[];
	private String msg[];
	/**
	 * msgNum counts the messages in a channel and stops at MAX_MSG_NUM; msgLines[channel][j] is
	 * the line count of the j-th newest message, and msg caches the joined text.
	 */
	private int msgNum[];
	private int msgLines[][];
	//从零开始
	private int seleIndex;

	private int lineHeight;
	private int sumLineAScreen;//一屏幕有多少行
	private int firstRowX;
	private int firstColY;
	private int taWidth;

	public ChatRecordFrame() {
		showTitle();
		setTitle("聊天记录");
		showFrame();
		setRComTextId(1);
		setRComEvent(15000);
		setFrameType(FrameType.CHAT_RECORD);

		msgNum = new int[CHAT_COUNT];
		msg = new String[CHAT_COUNT];
		msgLines = new int[CHAT_COUNT][];

		chatMsg = new Vector[MAX_MSG_NUM];
		for (int i = 0; i != CHAT_COUNT; i++) {
			msgLines[i] = new int[MAX_MSG_NUM];
			chatMsg[i] = new Vector();
		}

		defBounds();
		init();
	}

	public void init() {
		int offX = START_OFFX;
		int offY = START_OFFY;

		cg = new ChoiceGroupTitle(this, new String[] { "世", "帮", "私", "队", "系" }, offY);
		addCom(cg);

		offY += cg.getHeight() + SPACE;

		lineHeight = Tools.getCharHeight();
		// The text area is trimmed to a whole number of rows plus 6 pixels of padding. Example:
		// raw height 200 and lineHeight 16 give sumLineAScreen 12 and taH 12*16+6 = 198.
		int taH = getHeight() - offY - BOTTOM_Y - 6;
		sumLineAScreen = taH / lineHeight;
		taH = (sumLineAScreen) * lineHeight + 6;
		int taW = getWidth() - (offX << 1);

		ta = new TextArea("", offX, offY, taW, taH);

		firstRowX = offX;
		// The 3-pixel offset matches half of the 6-pixel padding added to taH.
		firstColY = offY + 3;
		taWidth = taW;

		addCom(ta);

		changeChannel();
	}

	/**
	 * Walks the cumulative line counts and returns the first message whose rows contain the given
	 * row, or -1 past the end. Example: counts 2,3,1 map rows 0-1 to 0, rows 2-4 to 1, row 5 to 2,
	 * and row 6 to -1.
	 */
	private int getIndexByLines(int lines) {
		int channel = getChannelIndex();

		int index = -1;
		int line = 0;

		for (int i = 0; i < msgNum[channel]; i++) {
			line += msgLines[channel][i];

			if (lines < line) {
				index = i;
				break;
			}
		}

		return index;
	}

	/**
	 * Returns the first row of the message at index, which is the sum of the lines of all newer
	 * messages. Example: counts 2,3,1 and index 2 give 5.
	 */
	private int getLinesByIndex(int index) {
		int channel = getChannelIndex();

		int line = 0;
		for (int i = 0; i < index; i++)
			line += msgLines[channel][i];
		return line;
	}

	private int getChannelIndex() {
		return cg.getSelectedIndex();
	}

	/**
	 * Resets the selection to the newest message, loads the cached text, and sets the title and
	 * left soft key; opening the private tab also clears Pub.hasNewPrivateMsg.
	 */
	private void changeChannel() {
		seleIndex = 0;

		int index = cg.getSelectedIndex();
		String str = msg[index];
		if (str == null || str.length() <= 0)
			ta.setText("");
		else
			ta.setText(str);

		switch (index) {
			case CHAT_WORLD:
				setTitle("世界聊天记录");
				setLComTextId(3);
				break;
			case CHAT_SOCI:
				setTitle("帮派聊天记录");
				setLComTextId(3);
				break;
			case CHAT_PRIVATE:
				setTitle("私聊记录");
				setLComTextId(3);
				changePrivateMsgAlert();
				break;
			case CHAT_TEAM:
				setTitle("队伍聊天记录");
				setLComTextId(3);
				break;
			case CHAT_SYSTEM:
				setTitle("系统记录");
				setLComTextId(3);
				break;
			default :
				break;
		}
	}

	public synchronized void clearCache(int channelIndex) {
		if (channelIndex < 0 || channelIndex >= CHAT_COUNT) {
			Tools.err("错误的聊天频道索引：" + channelIndex);
			return;
		}

		chatMsg[channelIndex].removeAllElements();
		msgNum[channelIndex] = 0;
		// createText then rebuilds an empty text and refreshes the view if this channel is
		// showing.
		msgLines[channelIndex][0] = 0;
		createText(channelIndex);
	}

	public void clearCurChannelCache() {
		clearCache(getChannelIndex());
	}

	/**
	 * The index argument is ignored; changeChannel reads the selection from cg itself.
	 */
	public void changeSelected(int index) {
		changeChannel();
	}

	/**
	 * Joins the messages newest to oldest with newlines, wrapping each at getTextAreaWidth(false),
	 * and stores each wrapped line count in newest-first order.
	 */
	private void createText(int index) {
		Vector vec = chatMsg[index];
		int size = vec.size();
		StringBuffer buffer = new StringBuffer(size * 70);
		int sumLines = 0;
		int curLines;
		String str;
		for (int i = size - 1, j = 0; i >= 0; ) {
			if (i < size - 1)
				buffer.append("\n");

			ChatMsg msg = (ChatMsg)vec.elementAt(i);
			str = msg.getText();
			str = Tools.tanslateText(str, ta.getTextAreaWidth(false));
			buffer.append(str);

			curLines = Tools.getStringLines(str);
			msgLines[index][j++] = curLines;
			sumLines += curLines;

			i--;
		}

		// When the text overflows one screen, the counts are recomputed at getTextAreaWidth(true);
		// the joined text built above keeps its original wrapping.
		if (sumLines > sumLineAScreen) {
			for (int i = size - 1, j = 0; i >= 0; ) {
				ChatMsg msg = (ChatMsg)vec.elementAt(i);

				str = msg.getText();
				curLines = Tools.getStringLines(Tools.tanslateText(str, ta.getTextAreaWidth(true)));
				msgLines[index][j++] = curLines;

				i--;
			}
		}

		msg[index] = buffer.toString();

		// Only the visible channel is refreshed; note that this resets seleIndex to 0, which
		// addMsg compensates for.
		if (getChannelIndex() == index)
			changeChannel();
	}

	public void open() {
		super.open();
		changePrivateMsgAlert();
	}

	private void changePrivateMsgAlert() {
		if (cg.getSelectedIndex() == CHAT_PRIVATE) {
			Pub.hasNewPrivateMsg = false;
		}
	}

	/**
	 * Selection and scroll position are captured first because createText may call changeChannel,
	 * which resets them. Unknown message types go to the world tab.
	 */
	public synchronized void addMsg(ChatMsg msg) {
		int seleLine = seleIndex;
		boolean hasSb = ta.isHasScrollBar();
		int startLine = ta.getStartLine();
		
		int index;
		switch (msg.type) {
			case 1:
				index = CHAT_PRIVATE;
				break;
			case 2:
				index = CHAT_SOCI;
				break;
			case 3:
				index = CHAT_WORLD;
				break;
			case 4:
				index = CHAT_SYSTEM;
				break;
			case 5:
				index = CHAT_TEAM;
				break;
			default :
				index = CHAT_WORLD;
				break;
		}

		Vector vec = chatMsg[index];
		vec.addElement(msg);

		// At the cap the oldest message is dropped and msgNum stays at MAX_MSG_NUM.
		if (vec.size() > MAX_MSG_NUM)
			vec.removeElementAt(0);
		else
			msgNum[index]++;

		createText(index);

		changePrivateMsgAlert();

		if ((getChannelIndex() == index) && (msgNum[index] > 1)) {
			if (seleLine == MAX_MSG_NUM - 1) {//超过了
				seleIndex = seleLine;
				if (hasSb)
					ta.setStartLine(startLine, true);
			} else {
				if (hasSb)
					ta.setStartLine(msgLines[index][0] + startLine, true);

				seleIndex = seleLine + 1;
			}
		}
	}

	/**
	 * Like clearCache but without a range check; it also resets the selection and the
	 * private-message flag.
	 */
	public synchronized void clearMsg(int index) {
		chatMsg[index].removeAllElements();

		seleIndex = 0;
		msgNum[index] = 0;
		msgLines[index][0] = 0;
		createText(index);
		changePrivateMsgAlert();
	}

	/**
	 * Builds the channel's action labels with a parallel array of event ids, anchored bottom-left
	 * for the soft key or centered otherwise; returns false only when no channel case matches.
	 */
	public boolean popList(boolean isSoft) {
		boolean handled = true;
		int channel = getChannelIndex();
		String texts[] = null;
		int events[] = null;
		switch (channel) {
			case CHAT_WORLD:
				texts = new String[] { "发言", "私聊", "邮件", "交易", "查看物品", "查看录像", "查看资料", "加为好友", "邀请入会", "加入黑名单", "清除聊天记录" };
				events = new int[] { 
					16542, 16568, 16560, 16561, 
					16562, 16563, 16564, 
					16566, 16567, 16565, 
					16572 };
				break;
			case CHAT_SOCI:
				texts = new String[] { "发言", "私聊", "邮件", "交易", "查看物品", "查看资料", "加为好友", "加入黑名单", "清除聊天记录" };
				events = new int[] { 
					16543, 16568, 16560, 16561, 
					16562, 16564, 
					16566, 16565, 
					16572 };
				break;
			case CHAT_PRIVATE:
				texts = new String[] { "发言", "邮件", "交易", "查看物品", "查看资料", "加为好友", "邀请入会", "清除聊天记录" };
				events = new int[] { 
					16568, 16560, 16561, 
					16562, 16564, 
					16566, 16567, 
					16572 };
				break;
			case CHAT_TEAM:
				texts = new String[] { "发言", "邮件", "交易", "查看物品", "查看资料", "加为好友", "加入黑名单", "清除聊天记录" };
				events = new int[] { 
					16569, 16560, 16561, 
					16562, 16564, 
					16566, 16565,
					16572 };
				break;
			case CHAT_SYSTEM:
				texts = new String[] { "查看物品", "查看录像", "清除聊天记录" };
				events = new int[] { 
					16562, 16563,
					16572 };
				break;
			default:
				break;
		}

		if (texts != null) {
			List list = List.createDefList(texts, events);
			if (isSoft)
				list.setPosLeftBottom();
			else
				list.setPosCenter();
			UIManager.addFrame(list);
		} else
			handled = false;

		return handled;
	}

	public void doLComEven() {
		popList(true);
	}

	//返回当前选中的消息
	public ChatMsg getSeleChatMsg() {
		ChatMsg cg = null;
		int channel = getChannelIndex();
		int sumMsg = msgNum[channel];
		if (seleIndex < sumMsg)
			cg = (ChatMsg)chatMsg[channel].elementAt(sumMsg - seleIndex - 1);
		return cg;
	}

	protected void drawTitle(Graphics g, int ox, int oy) {
		super.drawTitle(g, ox, oy);
	}

	/**
	 * Down moves toward older messages; at the oldest one the key passes to the base class.
	 */
	protected boolean enterDown() {
		int chanel = getChannelIndex();
		boolean handled;
		if (seleIndex < msgNum[chanel] - 1) {
			seleIndex++;
			updataTaStartLine(chanel);

			handled = true;
		} else {
			handled = super.enterDown();
		}
		return handled;
	}

	/**
	 * Left and right switch tabs until the first or last tab is reached.
	 */
	protected boolean enterLeft() {
		int index = cg.getSelectedIndex();
		boolean handled;
		if (index > 0) {
			cg.setSelected(index - 1);

			handled = true;
		} else {
			handled = super.enterLeft();
		}
		return handled;
	}

	protected boolean enterRight() {
		int index = cg.getSelectedIndex();
		boolean handled;
		// CHAT_SYSTEM is the last tab. Past it, the key goes to the base class.
		if (index < CHAT_SYSTEM) {
			cg.setSelected(index + 1);

			handled = true;
		} else {
			handled = super.enterRight();
		}
		return handled;
	}

	/**
	 * Up moves toward newer messages; at the newest one the key passes to the base class.
	 */
	protected boolean enterUp() {
		boolean handled;
		if (seleIndex > 0) {
			int chanel = getChannelIndex();
			seleIndex--;
			updataTaStartLine(chanel);

			handled = true;
		} else {
			handled = super.enterUp();
		}
		return handled;
	}

	/**
	 * Key 65536 opens a centered menu. A fresh press acts at once, while a held key repeats only
	 * after keySpaceTime has passed since the last action, and the presses in between are
	 * swallowed as handled.
	 */
	public boolean keyEvent() {
		boolean handled = false;
		if (isFocus()) {
			if (Key.isEntered(65536)) {
				popList(false);
				handled = true;
			} else {
				if (Key.curIsEnterKey(4096)) {
					lastKeyTime = Pub.time_frameStartTime;

					handled = enterUp();
				} else if (Key.curIsEnterKey(8192)) {
					lastKeyTime = Pub.time_frameStartTime;

					handled = enterDown();
				} else if (Key.curIsEnterKey(16384)) {
					lastKeyTime = Pub.time_frameStartTime;

					handled = enterLeft();
				} else if (Key.curIsEnterKey(32768)) {
					lastKeyTime = Pub.time_frameStartTime;

					handled = enterRight();
				} else {
					if (Key.isEntered(4096)) {
						if (Pub.time_frameStartTime - lastKeyTime >= keySpaceTime) {
							lastKeyTime = Pub.time_frameStartTime;
							handled = enterUp();
						} else
							handled = true;
					} else if (Key.isEntered(8192)) {
						if (Pub.time_frameStartTime - lastKeyTime >= keySpaceTime) {
							lastKeyTime = Pub.time_frameStartTime;
							handled = enterDown();
						} else
							handled = true;
					} else if (Key.isEntered(16384)) {
						if (Pub.time_frameStartTime - lastKeyTime >= keySpaceTime) {
							lastKeyTime = Pub.time_frameStartTime;
							handled = enterLeft();
						} else
							handled = true;
					} else if (Key.isEntered(32768)) {
						if (Pub.time_frameStartTime - lastKeyTime >= keySpaceTime) {
							lastKeyTime = Pub.time_frameStartTime;
							handled = enterRight();
						} else
							handled = true;
					}
				}
			}
		}

		return handled;
	}

	private void updataTaStartLine(int chanel) {
		int startLine = getLinesByIndex(seleIndex);
		int lines = msgLines[chanel][seleIndex];

		int taStartLine = ta.getStartLine();

		if (startLine < taStartLine)
			ta.setStartLine(startLine, true);
		else if (startLine + lines > sumLineAScreen + taStartLine)
			ta.setStartLine(startLine + lines - sumLineAScreen, true);
	}

	/**
	 * The highlight is painted before the components so the text draws on top of it.
	 */
	public synchronized void paint(Graphics g, int ox, int oy) {
		drawFrame(g, ox, oy);
		drawTitle(g, ox, oy);
		drawSeleRect(g, ox, oy);
		drawComs(g, ox, oy);
	}

	/**
	 * Clips the highlight to the visible rows. Example: offLine -1 with 3 lines gives 2 lines
	 * drawn from row 0. The width is narrowed when a scroll bar is shown.
	 */
	private void drawSeleRect(Graphics g, int ox, int oy) {
		int channel = getChannelIndex();
		int startLine = ta.getStartLine();
		int offLine = getLinesByIndex(seleIndex) - startLine;
		int lines = msgLines[channel][seleIndex];
		if (offLine < 0) {
			lines += offLine;
			offLine = 0;
		}

		if (offLine + lines > sumLineAScreen)
			lines -= offLine + lines - sumLineAScreen;

		if (lines > 0) {
			int h = lines * lineHeight;
			int w = taWidth;
			if (ta.isHasScrollBar())
				w -= ScrollBar.s_scrollBarWidth + 3;

			Draw.setColor(g, DEF_SELE_COLOR);
			Draw.fillRoundRect(g, firstRowX + ox, firstColY + oy + lineHeight * offLine, w, h);
		}
	}

	/**
	 * Pointer selection is skipped when the text area has a scroll bar and
	 * ta.isHasChaStaLinThisPoint() is true.
	 */
	public void updata(int offX, int offY) {
		if (isFocus() && !(ta.isHasScrollBar() && (ta.isHasChaStaLinThisPoint()))) {
			updataSeleIndex(offX, offY);
		}

		super.updata(offX, offY);
	}

	private void updataSeleIndex(int offX, int offY) {
		int pointY = offY + getTopY();
		int leftX = offX + getleftX();
		int x = firstRowX + leftX + SPACE;
		int y = pointY + firstColY;
		int h = sumLineAScreen * lineHeight;
		int w = taWidth;
		if (ta.isHasScrollBar())
			w -= ScrollBar.s_scrollBarWidth + 10 + SPACE;

		//判断在框中
		if (Point.isCurFramePointed() && Point.isCurPointedInRect(x, y, w, h)) {
			int startY = Pub.pointer_curpointerPressed[1] - y;
			int seleLines = startY / lineHeight;
			if (seleLines >= 0 && seleLines < sumLineAScreen) {
				seleLines += ta.getStartLine();
				int seleIndex = getIndexByLines(seleLines);
				if (seleIndex != -1) {
					if (this.seleIndex == seleIndex) {
						popList(false);
					} else {
						this.seleIndex = seleIndex;
					}
				}
			}
		}
	}
}
