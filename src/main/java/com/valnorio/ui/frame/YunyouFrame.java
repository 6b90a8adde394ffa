/*
 * Builds the screen for one of four travel destinations. The constructor picks the title from the
 * type constant, sets the frame options and passes the text and goods to init. init stacks four
 * things from the top down: a wrapped description, a centred block of goods cells, a separator,
 * and a record text area that fills the height left over. init clears all components before it
 * starts, so it can be called again to refresh the screen.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Tools;

/**
 * 云游四海界面
 */
public class YunyouFrame extends Frame {

	/**
	 * 青城后山
	 */
	public static final byte TYPE_QINGCHE = 1;
	
	/**
	 * 峨眉金顶
	 */
	public static final byte TYPE_EMEI = 2;
	
	/**
	 * 华山之巅
	 */
	public static final byte TYPE_HUASHAN = 3;
	
	/**
	 * 昆仑绝境
	 */
	public static final byte TYPE_KUNLUN = 4;
	
	/**
	 * 默认显示格子的个数
	 */
	private static final int DEF_GRIDS_NUM = 18;
	
	/**
	 * 云游地点的类型
	 */
	private byte type;
	
	/**
	 * @param type			云游地点的类型
	 * @param inf			描述信息
	 * @param goodses 		物品
	 * @param record 		记录
	 */
	public YunyouFrame(byte type, String inf, Goods[] goodses, String record) {
		setType(type);
		
		showTitle();
		switch(type) {
		case TYPE_QINGCHE:
			setTitle("云游四海-青城后山");
			break;
		case TYPE_EMEI:
			setTitle("云游四海-峨眉金顶");
			break;
		case TYPE_HUASHAN:
			setTitle("云游四海-华山之巅");
			break;
		case TYPE_KUNLUN:
			setTitle("云游四海-昆仑绝境");
			break;
		}
		showFrame();
		defBounds();
		setComTextId(17, 1);
		setComEvent(16734, 15000);
		setFrameType(FrameType.YUNYOU);
		setShowSeleGrid(true);
		setFlash(true);
		init(inf, goodses, record);
	}
	
	/**
	 * Each component is placed at offY, and then offY grows by that component's height plus SPACE,
	 * so the order of the steps below sets the vertical layout.
	 */
	public synchronized void init(String inf, Goods[] goodses, String record) {
		removeAllComps();
		int offX = START_OFFX;
		int offY = START_OFFY;
		
		int w = getWidth() - (offX << 1);
		
		//inf
		int h = Tools.getBitmapCharHeight();
		TextArea infTa = new TextArea(offX, offY, w, inf);
		addCom(infTa);
		offY += infTa.getHeight() + SPACE;
		
		//物品展示格子
		if(goodses != null) {
			int goodsNum = goodses.length;
			if(goodsNum > 0) {
				//格子个数
				int gridsNum;
				// At least DEF_GRIDS_NUM cells are always laid out. For example, 5 goods give 18
				// cells, and the last 13 of them hold empty goods; 20 goods give 20 cells.
				if(goodsNum > DEF_GRIDS_NUM) {
					gridsNum = goodsNum;
				}
				else {
					gridsNum = DEF_GRIDS_NUM;
				}
				
				//一行显示几个格子
				int gridsALine = Grid.getGridNumALine(this);
				
				//格子区域的首列格子X坐标
				int firstColOffX = (getWidth() - (Grid.GRID_HEIGHT * gridsALine + (gridsALine - 1) * SPACE)) >> 1;
				
				int gridOffX = firstColOffX;
				for(int i = 0; i < gridsNum; i++) {
					Goods goods;
					if(i < goodsNum) {
						goods = goodses[i];
					}
					else {
						goods = Goods.getNullGoods();
					}
					
					// A new row starts each time i reaches a multiple of gridsALine. With 6 cells
					// per line, cells 6 and 12 begin the second and third rows.
					if(i > 0 && i % gridsALine == 0) {
						gridOffX = firstColOffX;
						offY += Grid.GRID_HEIGHT + SPACE;
					}
					Grid grid = new Grid(this, goods, gridOffX, offY);
					grid.setEvent(15052);
					addCom(grid);
					gridOffX += Grid.GRID_HEIGHT + SPACE;
					
					//最后一个格子之后，offY移到格子区域下方
					if(i == gridsNum - 1) {
						offY += Grid.GRID_HEIGHT + SPACE;
					}
				}
			}
		}
		
		// The record area goes below this separator and is given all the remaining height down to
		// BOTTOM_Y.
		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE;
		
		//文本框显示的高度
		h = getHeight() - offY - BOTTOM_Y;
		
		//记录
		TextArea recordTa = new TextArea(record, offX, offY, w, h);
		addCom(recordTa);
	}

	//-------------------------------set/get---------------------------------
	/**
	 * @return the type
	 */
	public byte getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(byte type) {
		this.type = type;
	}

}
