/*
 * Shows a received mail: reads the mail id, sender id, sender name and body text from a server
 * Message, then lists any attached goods as a row of Grid cells under the body text. The
 * constructor sets up the frame and calls init once, and the getters return the ids and name read
 * there.
 */
package com.valnorio.ui.frame;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextArea;

/**
 * 邮件信息界面
 * 
 */
public class MailMsgFrame extends Frame {
	private int mailId;
	private int addresserId;
	private String addresserName;

	private Grid[] grids;
	private TextArea alertTa;

	public MailMsgFrame(Message msg) {
		defBounds();
		showFrame();
		setTitle("查看邮件");
		showTitle();
		setComTextId(3, 1);
		setComEvent(16010, 15000);
		setFrameType(FrameType.MAIL_MSG);
		setShowSeleGrid(true);
		init(msg);
	}

	public void init(Message msg) {
		final int offX = START_OFFX;
		int offY = START_OFFY;

		int index = 1;
		setMailId(msg.getIntParameter(index++));
		setAddresserId(msg.getIntParameter(index++));
		setAddresserName(msg.getParameter(index++));

		StringBuffer tempSB = new StringBuffer(msg.getParameter(index++));
		// Reading starts at index 1 and the four header values end at index 4, so goods start at
		// index 5 and take four parameters each. For example, 13 parameters give (13 - 5) >> 2 = 2
		// goods; the subtraction binds before the shift.
		int num = msg.getParamNums() - 5 >> 2; // 物品数量
		grids = new Grid[num];

		if (num > 0) {
			tempSB.append("\n收到物品:");
		}

		// Room left for the text after reserving one grid row, the bottom margin and a gap; longer
		// text is cut to this height and scrolls.
		final int maxH = getHeight() - (offY + Grid.GRID_HEIGHT + BOTTOM_Y + SPACE);

		// 创建文本
		alertTa = new TextArea(offX, offY, getWidth() - (offX << 1), tempSB.toString());
		if (alertTa.getHeight() > maxH) {
			alertTa.setHeight(maxH);
			alertTa.calcScrollBar();
		}
		addCom(alertTa);

		offY += alertTa.getHeight() + SPACE;

		int tempOffX = offX + SPACE;
		// 配置物品
		for (int i = 0; i != num; i++) {
			// Each good reads four parameters in order: goods id, image id, a byte pair (type at
			// [0], grade at [1]) and count. All goods sit in one row with no wrapping.
			Goods goods = new Goods();
			goods.goodsId = msg.getIntParameter(index++);
			goods.imageId = msg.getIntParameter(index++);
			byte[] bf = msg.getByteParameter(index++);
			goods.typePara = bf[0];
			goods.grade = bf[1];
			goods.num = msg.getIntParameter(index++);
			grids[i] = new Grid(this, goods, tempOffX, offY);
			grids[i].setEvent(15052);
			addCom(grids[i]);
			tempOffX += Grid.GRID_WIDTH + SPACE;
		}

		offY += Grid.GRID_HEIGHT + SPACE;
	}

	public int getMailId() {
		return mailId;
	}

	public void setMailId(int mailId) {
		this.mailId = mailId;
	}

	public int getAddresserId() {
		return addresserId;
	}

	public void setAddresserId(int addresserId) {
		this.addresserId = addresserId;
	}

	public String getAddresserName() {
		return addresserName;
	}

	public void setAddresserName(String addresserName) {
		this.addresserName = addresserName;
	}
}
