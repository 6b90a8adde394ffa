/*
 * Lets the player pick a target to rob: one of two resource buttons (ids 1 and 2), or a medal cell
 * in a grid table filled from a server Message. init parses the Message into Goods, stores the
 * society id, and lays out two group titles, the buttons and a table padded with empty goods. On
 * confirm, checkUp accepts a selected button or a cell holding a medal; doLComEven then opens a
 * two-option scale list instead of calling the parent's handler. getRobType and getRobMedalId read
 * the current selection for the caller.
 */
package com.valnorio.ui.frame.society;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.MessageAlert;

/**
 * 选择抢夺目标
 */
public class ChoiRobTargetFrame extends Frame {

	private static final int DEF_GRIDS_NUM = 27;
	private int sociId;
	
	public ChoiRobTargetFrame(Message msg){
		defBounds();
		showFrame();
		setTitle("\u8bf7\u9009\u62e9\u62a2\u593a\u76ee\u6807");
		showTitle();
		setComTextId(34, 1);
		setComEvent(16856, 15000);
		setFrameType(FrameType.CHOI_ROB_TARGET);
		setShowSeleGrid(true);
		init(msg);
	}
	
	public void init(Message msg){
		// Parameter 0 is skipped and parameter 1 is the society id. Each medal then takes three
		// parameters: a byte array holding id and grade, a name, and an image id. So the medal
		// count is (paramNums - 2) / 3; e.g. 8 parameters give 2 medals.
		int offset = 1;
		int sociId = msg.getIntParameter(offset ++);
		int goodsNum = (msg.getParamNums() - 2) / 3;
		Goods[] medals = new Goods[goodsNum];
		for(int i = 0; i < goodsNum; i++){
			Goods goods = new Goods();
			byte[] bytes = msg.getByteParameter(offset ++);
			goods.goodsId = bytes[0];
			goods.grade = bytes[1];
			goods.name = msg.getParameter(offset ++);
			goods.imageId = msg.getIntParameter(offset ++);
			medals[i] = goods;
		}
		setSociId(sociId);
		int offX = START_OFFX, offY = START_OFFY + SPACE;
		ChoiceGroupTitle cgt = new ChoiceGroupTitle(this, new String[]{"\u5e2e\u6d3e\u7269\u8d44"}, offY);
		addCom(cgt);
		offY += cgt.getHeight() + (SPACE << 1);
		Button button = Button.createImageButton("\u5e2e\u6d3e\u6728\u6750", offX, offY, 1);
		button.canSelectedAndPointed();
		button.setId(1);
		addCom(button);
		offX += button.getWidth() + (SPACE << 1);
		button = Button.createImageButton("\u5e2e\u6d3e\u77f3\u6750", offX, offY, 1);
		button.canSelectedAndPointed();
		button.setId(2);
		addCom(button);
		offX = START_OFFX;
		offY += button.getHeight() + (SPACE << 1);
		cgt = new ChoiceGroupTitle(this, new String[]{"\u5e2e\u6d3e\u52cb\u7ae0"}, offY);
		addCom(cgt);
		offY += cgt.getHeight() + SPACE;
		//帮派勋章列表
		final int _gridsNum = goodsNum > DEF_GRIDS_NUM ? goodsNum : DEF_GRIDS_NUM;
		final int GRIDS_A_LINE = Grid.getGridNumALine(this);
		// Centres the rows: a row is GRIDS_A_LINE cells of GRID_HEIGHT plus the gaps between them,
		// and half of the leftover width becomes the left margin.
		final int BEG_OFF_X = (getWidth() - (Grid.GRID_HEIGHT * GRIDS_A_LINE + (GRIDS_A_LINE - 1) * SPACE)) >> 1;
		offX = BEG_OFF_X;
		Goods goods = null;
		for(int i = 0; i < _gridsNum; i++){
			if(i < goodsNum){
				goods = medals[i];
			} else {
				goods = Goods.getNullGoods();
			}
			// Starts a new row at each multiple of GRIDS_A_LINE, except at the first cell.
			if(i > 0 && (i % GRIDS_A_LINE == 0)){
				offX = BEG_OFF_X;
				offY += Grid.GRID_HEIGHT + SPACE;
			}
			Grid grid = new Grid(this, goods, offX, offY);
			addCom(grid);
			offX += Grid.GRID_HEIGHT + SPACE;
		}
	}

	public int getSociId() {
		return sociId;
	}

	public void setSociId(int sociId) {
		this.sociId = sociId;
	}
	
	/**
	 * Returns the selected component's id cut to a byte; no selection, or an id of -1, gives 0.
	 */
	public byte getRobType(){
		byte type = 0;
		Component com = getSelectedCom();
		if(com != null) type = (byte) com.getId();
		if(type == -1) type = 0;
		return type;
	}
	
	public int getRobMedalId(){
		int id = 0;
		Component com = getSelectedCom();
		if(com != null && com instanceof Grid){
			Grid grid =(Grid)  com;
			id = grid.getGoods().goodsId;
		}
		return id;
	}
	
	/**
	 * Only a selected Button, or a Grid whose goods have a positive id, lets confirm proceed. No
	 * selection, or an empty padded cell, queues an alert; any other component type is refused
	 * without an alert.
	 */
	protected boolean checkUp(){
		boolean canDoEvent  = false;
		Component com = getSelectedCom();
		if(com == null){
			MessageAlert.addAMsg("\u8bf7\u9009\u62e9\u8981\u62a2\u593a\u7684\u76ee\u6807!");
		} else if(com instanceof Button){
			canDoEvent = true;
		} else if(com instanceof Grid){
			Grid grid = (Grid) com;
			if(grid.getGoods().goodsId > 0){
				canDoEvent = true;
			} else {
				MessageAlert.addAMsg("\u8bf7\u9009\u62e9\u8981\u62a2\u593a\u7684\u52cb\u7ae0");
			}
		}
		return canDoEvent;
	}
	
	public void doLComEven(){
		if(checkUp()){
			// Both list entries use the same event type as this frame's own event.
			int[] types = new int[]{16856, 16856};
			List list = List.createDefList(new String[]{"5 VS 5", "10 VS 10"}, types);
			list.setPosCenter();
			list.setTitle("\u8bf7\u9009\u62e9\u89c4\u6a21:");
			list.setHasTitle(true);
			UIManager.addFrame(list);
		}
	}
	
}
