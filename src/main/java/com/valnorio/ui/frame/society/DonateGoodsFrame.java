/*
 * Shows how materials are obtained, plus one selectable grid for the item to donate, limited to
 * goods that match the type filter built in init. Confirm proceeds only when the grid holds goods
 * with a positive id; otherwise an alert is queued. getGoods passes the chosen goods to the event
 * handler, and destory asks UIManager to re-initialise the bag.
 */
package com.valnorio.ui.frame.society;

import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.frame.MessageAlert;

/**
 * 捐赠物资 
 */
public class DonateGoodsFrame extends Frame {

	private Grid grid;
	
	public DonateGoodsFrame(){
		defBounds();
		showFrame();
		showTitle();
		setTitle("\u6350\u8d60\u7269\u8d44");
		setComTextId(0, 1);
		setComEvent(16846, 15000);
		setFrameType(FrameType.DONATE_GOODS);
		setShowSeleGrid(true);//设置展示被选中的格子
		init();
	}
	
	public void init(){
		removeAllComps();
		int offX = START_OFFX;
		int offY = START_OFFY;
		int w = getWidth() - (offX << 1);
		TextArea ta = new TextArea(offX, offY, w,
				"\u7269\u8d44\u83b7\u5f97\u9014\u5f84\uff1a\n\u5e2e\u4f1a\u6728\u6750\uff1a\u51fb\u674015\u7ea7\u4ee5\u4e0a\u7684\u602a\u6709\u673a\u4f1a\u83b7\u5f97\n\u5e2e\u4f1a\u77f3\u6599\uff1a\u51fb\u6740\u7cbe\u82f1\u602a\u6709\u673a\u4f1a\u83b7\u5f97\n\u8bf7\u9009\u62e9\u8981\u6350\u732e\u7684\u7269\u8d44:");
		addCom(ta);
		offY += ta.getHeight() + SPACE;
		offX = getWidth() >> 1;
		// This Goods is never shown; its type1, type2 and type3 values are used only as the filter
		// passed to setGoodsTypes, alongside setSeleAppoGoodsOnly.
		Goods goodsType = new Goods();
		goodsType.type1 = 2;
		goodsType.type2 = 12;
		goodsType.type3 = 17;
		Goods goods = Goods.getNullGoods();
		// The grid starts empty, with its left edge at the frame's horizontal midpoint.
		grid = new Grid(this, goods, offX, offY, 1);
		grid.setEvent(27);
		grid.setSeleAppoGoodsOnly(true);
		grid.setGoodsTypes(goodsType);
		grid.setOpenBag2Goods(true);
		addCom(grid);
		offY += grid.getHeight() + SPACE;
	}
	
	public Goods getGoods(){
		return grid.getGoods();
	}
	
	protected boolean checkUp(){
		boolean canDoEvent = true;
		Goods goods = grid.getGoods();
		if(goods.goodsId <= 0){
			MessageAlert.addAMsg("\u6350\u732e\u7684\u7269\u54c1\u4e0d\u80fd\u4e3a\u7a7a");
			canDoEvent = false;
		}
		return canDoEvent;
	}
	
	public void doLComEven(){
		if(checkUp()){
			super.doLComEven();
		}
	}
	
	public void destory(){
		UIManager.bagNeedInit();
	}
}
