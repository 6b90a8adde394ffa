/*
 * Builds a reward-claim dialog in one of two layouts, chosen by the type byte, and fills it from a
 * server message's numbered parameters. The constructor sets the type before init, because setType
 * fixes the width and position that the layout code reads through getWidth. The online layout
 * shows one goods grid and a text. The active layout shows a header, four claim rows and a footer
 * with two buttons. Clicks report back through getActiveReeardsType and the left, right and enter
 * events.
 */
package com.valnorio.ui.frame;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Pub;

public class ReceiveRewardsFrame extends Frame {
	public static final byte TYPE_ONLINE = 1;
	public static final byte TYPE_ACTIVE = 2;
	
	private byte type;
	
	public ReceiveRewardsFrame(byte type, Message msg) {
		setType(type);
		showTitle();
		showFrame();
		
		setFrameType(FrameType.RECEIVE_REWARDS);
		setRComTextId(1);
		setRComEvent(15000);
		
		init(msg);
	}
	
	/**
	 * Clears existing components first, so calling this again with a new message replaces the
	 * layout instead of stacking a second copy; an unknown type leaves the frame empty.
	 */
	public synchronized void init(Message msg) {
		removeAllComps();
		
		switch (type) {
		case TYPE_ONLINE:
			initOnline(msg);
			break;
		case TYPE_ACTIVE:
			initActive(msg);
			break;
		}
	}
	
	private void initOnline(Message msg) {
		int offX = getWidth() >> 1;
		int offY = START_OFFY + (SPACE << 1);
		
		// Parameters 1 to 4 describe the goods and parameter 5 is the text below it; height is set
		// from the final offY.
		Goods goods = new Goods();
		goods.typePara = 0;
		goods.goodsId = msg.getIntParameter(1);
		goods.name = msg.getParameter(2);
		goods.grade = msg.getByteParameter(3)[0];
		goods.imageId = msg.getIntParameter(4);
		
		Grid grid = new Grid(this, goods, offX, offY, 1);
		grid.setEvent(15052);
		addCom(grid);
		offY += grid.getHeight() + SPACE;
		
		String alert = msg.getParameter(5);
		int w = getWidth() - (SPACE << 1);
		TextArea ta = new TextArea(offX, offY, w, alert);
		ta.setAnchor(1);
		addCom(ta);
		offY += ta.getHeight() + BOTTOM_Y;
		
		setHeight(offY);
	}
	
	private void initActive(Message msg) {
		int offX = getWidth() >> 1;
		int offY = START_OFFY;
		int w = getWidth() - (SPACE << 1);
		
		// Rows read parameters 2 to 5, and the footer text reads parameter 6; row buttons get ids
		// 1 to 4.
		int offset = 2, buttonId = 1, lineH = 0;
		int len = 4;
		
		String alert = msg.getParameter(1);
		TextArea ta = new TextArea(alert, offX, offY);
		ta.setAnchor(1);
		addCom(ta);
		int taH = ta.getHeight(); 
		offY += taH;
		
		for (int i = 0; i < len; i++) {
			alert = msg.getParameter(offset ++);
			TextArea ta1 = new TextArea(alert, SPACE, offY);
			ta1.setAnchor(2);
			addCom(ta1);
				
			Button button = Button.createImageButton("领取", w, offY, 6, 10);
			button.setId(buttonId ++);
			button.setCallBackFrame(this);
			button.canSelectedAndPointed();
			addCom(button);
			
			// Row height is computed once, as the larger of the header text height and the first
			// button's height, then reused for every row; for example, 20 and 30 give 30, centring
			// at offY+15.
			if (i == 0) {
				int buttonH = button.getHeight();
				if (taH > buttonH) {
					lineH = taH;
				} else {
					lineH = buttonH;
				}
			}
			
			int y = offY + (lineH >> 1); 
			ta1.setAnchorY(y);
			button.setAnchorY(y);
			
			offY += SPACE + lineH;
		}
		
		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE;
		
		alert = msg.getParameter(offset ++);
		TextArea ta1 = new TextArea(offX, offY, w, alert);
		ta1.setAnchor(1);
		addCom(ta1);
		offY += ta1.getHeight() + SPACE;
		
		offX = (getWidth() >> 1) - SPACE;
		// Takes id 5, so getActiveReeardsType reports it apart from the row buttons.
		Button button = Button.createImageButton("领取上周奖励", offX, offY, 6, 8);
		button.setId(buttonId ++);
		button.setCallBackFrame(this);
		button.canSelectedAndPointed();
		addCom(button);
		
		offX = (getWidth() >> 1) + SPACE;
		button = Button.createImageButton("查看侠客日志", offX, offY, 6, 4);
		button.canSelectedAndPointed();
		button.setEvent(16886);
		addCom(button);
	}
	
	/** 获取类型 */
	public byte getType() {
		return type;
	}
	
	/** 
	 * 获取活跃领取界面中点下按钮的类型
	 * 若活跃领取界面中没有点下按钮则返回0
	 */
	public byte getActiveReeardsType() {
		// Returns the selected button's id, 1 to 5 in the active layout, or 0 for the online
		// layout or when no button is selected.
		byte type = 0;
		
		if (this.type == TYPE_ACTIVE) {
			Component com = getSelectedCom();
			if (com != null && com instanceof Button) {
				type = (byte) com.getId();
			}
		}
		
		return type;
	}
	
	/** 设置显示类型 */
	public void setType(byte type) {
		this.type = type;
		
		switch (type) {
		case TYPE_ONLINE:
			setTitle("在线领奖");
			setLComTextId(19);
			setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
			setWidth(Pub.defScreenWidth - 40);
			setAnchor(3);
			break;
			
		case TYPE_ACTIVE:
			setTitle("活跃领奖");
			setLComTextId(31);
			defBounds();
			break;
		}
	}
	
	@Override
	public void doLComEven() {
		switch (type) {
		case TYPE_ONLINE:
			doEvent(16884);
			
			// Cleared after the left event is sent.
			Pub.canGetGift = false;
			break;
			
		case TYPE_ACTIVE:
			doEvent(16883);
			break;
		}
	}
	
	@Override
	public void enter() {
		if (type == TYPE_ACTIVE) {
			doEvent(16885);
		}
	}
}
