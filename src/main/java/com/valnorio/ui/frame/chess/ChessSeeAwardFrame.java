/*
 * Shows a read-only grid of reward items titled "玲珑棋局-查看奖励". The grid has at least DEF_GRIDS_NUM
 * cells, padded with empty goods, laid out row by row and centred horizontally under a caption
 * line. init rebuilds every component, so it can be called again with a new array.
 */
package com.valnorio.ui.frame.chess;

import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.Grid;
import com.valnorio.util.Tools;

/** 
 * @description 玲珑棋局-查看奖励界面
 */
public class ChessSeeAwardFrame extends Frame {
	//默认格子数量。
	private static final int DEF_GRIDS_NUM = 27;
	
	public ChessSeeAwardFrame(Goods[] goods) {
		showTitle();
		setTitle("玲珑棋局-查看奖励");
		showFrame();
		defBounds();
		setComTextId(5, 1);
		setComEvent(15003, 15000);
		setFrameType(FrameType.CHESS_SEE_AWARD);
		setShowSeleGrid(true);
		setFlash(true);
		init(goods);
	}
	
	/**
	 * Removes all existing components first, so repeated calls replace the layout instead of
	 * adding to it; a null or empty array leaves only the caption.
	 */
	public void init(Goods[] goods) {
		removeAllComps();
		int offX = START_OFFX;
		int offY = START_OFFY;
		int w = getWidth() - (offX << 1);
		int h = Tools.getBitmapCharHeight();
		
		BitmapTextArea bta = new BitmapTextArea("部分掉落物品:", offX, offY, w, h);
		addCom(bta);
		offY += bta.getHeight() + SPACE;
		
		if (goods != null) {
			int goodsNum = goods.length;
			if (goodsNum > 0) {
				int gridsNum;
				// The cell count is the larger of the item count and 27; for example, 10 items
				// give 27 cells (17 empty), and 30 items give 30 cells.
				if (goodsNum > DEF_GRIDS_NUM) {
					gridsNum = goodsNum;
				} else {
					gridsNum = DEF_GRIDS_NUM;
				}
				int gridsALine = Grid.getGridNumALine(this);
				// Centres a row of gridsALine cells, using GRID_HEIGHT as the cell pitch; for
				// example, a width of 240, 5 cells of 40 and SPACE 4 gives (240 - 216) / 2 = 12.
				int firstColOffX = (getWidth() - (gridsALine * Grid.GRID_HEIGHT + (gridsALine - 1) * SPACE)) >> 1;
				int gridOffX = firstColOffX;
				for (int i = 0; i < gridsNum; i++) {
					Goods g;
					if (i < goodsNum) {
						g = goods[i];
					} else {
						//补足空的格子。
						g = Goods.getNullGoods();
					}
					// After each full row, x returns to the first column and y moves down one cell
					// plus SPACE; i > 0 keeps the first cell on the starting row.
					if (i > 0 && i % gridsALine == 0) {
						gridOffX = firstColOffX;
						offY += Grid.GRID_HEIGHT + SPACE;
					}
					Grid grid = new Grid(this, g, gridOffX, offY);
					grid.setEvent(15052);
					addCom(grid);
					gridOffX += Grid.GRID_HEIGHT + SPACE;
				}
			}
		}
	}

}
