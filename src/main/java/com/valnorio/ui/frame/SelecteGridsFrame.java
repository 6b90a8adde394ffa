/*
 * Lets the user pick several goods shown as a block of cells, toggling a cell by the enter key or
 * by pointing, and marks each selected cell with a red double outline. setGoodses must run before
 * init, since initComs builds one Grid per goods and gives it the goods' index as id; that id
 * indexes isSelected for the toggles, painting and the getters. checkUp refuses confirmation while
 * nothing is selected.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Goods;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Grid;
import com.valnorio.util.Draw;
import com.valnorio.util.Point;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class SelecteGridsFrame extends Frame
{
	private Vector goodses;
	private int goodsNum;
	private boolean[] isSelected;
	private Grid[] grids;

	public SelecteGridsFrame()
	{
		defBounds();
		showFrame();
		showTitle();
		setTitle("选择物品");
		setRComEvent(15000);
		setRComTextId(1);
		setFrameType(FrameType.SELE_GRIDS);
	}

	@Override
	public void init()
	{
		initComs();
	}

	public void initComs()
	{
		removeAllComps();
		int x = START_OFFX, y = START_OFFY;
		int gridNum = Grid.getGridNumALine(this);
		int gridOffx = Grid.GRID_WIDTH + 3;
		// Centers the cells: gridOffx includes a 3-pixel gap, and adding 3 back cancels the gap
		// after the last cell; e.g. width 240 with 7 cells of 33 gives (240 - 231 + 3) >> 1 = 6.
		int offX = ((getWidth() - (gridOffx * gridNum) + 3) >> 1);
		x = offX;
		grids = new Grid[goodsNum];
		for (int i = 0; i < goodsNum; i++)
		{
			if ((i > 0) && (i % gridNum == 0))
			{
				x = offX;
				y += Grid.GRID_HEIGHT + 3;
			}
			Goods g = (Goods) goodses.elementAt(i);
			Grid g1 = new Grid(this, g, x, y);
			g1.setId(i);
			x += gridOffx;
			grids[i] = g1;
			addCom(g1);
		}
	}

	public void setGoodses(Vector goodses)
	{
		// A null list sets goodsNum to -1 and keeps the previous list and flags; a non-null list
		// resets every selection flag to false.
		goodsNum = ((goodses == null) ? -1 : goodses.size());
		if (goodsNum != -1)
		{
			this.goodses = goodses;
			isSelected = new boolean[goodsNum];
		}
	}

	public void setAllGridsSelected()
	{
		int len = (isSelected == null) ? 0 : isSelected.length;
		for (int i = 0; i < len; ++i)
		{
			isSelected[i] = true;
		}
	}

	@Override
	protected boolean enterFire()
	{
		boolean ret = true;
		Component com = selectedCom;
		if (com != null)
		{
			if (com instanceof Grid)
			{
				int id = com.getId();
				// Enter on a grid flips its flag and returns true; enter with nothing selected
				// returns false.
				isSelected[id] = !isSelected[id];
			}
		}
		else
		{
			ret = false;
		}
		return ret;
	}

	@Override
	public synchronized void paint(Graphics g, int offX, int offY)
	{
		super.paint(g, offX, offY);
		paintMultiple(g, offX, offY);
		drawSeleGrid(g, offX, offY);
	}

	private void paintMultiple(Graphics g, int offX, int offY)
	{
		for (int i = 0; i < goodsNum; i++)
		{
			if (isSelected[i])
			{
				Grid grid = grids[i];
				// The outline is inset 4 pixels on each side, and a second rectangle one pixel
				// further in makes it two pixels thick.
				int x = grid.getleftX() + offX + 4;
				int y = grid.getTopY() + offY + 4;
				int width = grid.getWidth() - 8;
				int height = grid.getHeight() - 8;
				Draw.setColor(g, 0xff0000);
				Draw.drawRect(g, x, y, width, height);
				Draw.drawRect(g, x + 1, y + 1, width - 2, height - 2);
			}
		}
	}

	@Override
	public synchronized void updata(int offX, int offY)
	{
		super.updata(offX, offY);
		int x = offX + getleftX(), y = offY + getTopY();
		if (Point.isCurFramePointed())
		{
			if (selectedCom != null && selectedCom.isPointed(x, y))
			{
				int id = selectedCom.getId();
				isSelected[id] = !isSelected[id];
			}
		}
	}

	public int[] getSeleGoodsesIds()
	{
		int selectedNum = getSelectedNum();
		int[] gids = new int[selectedNum];
		int itr = 0;
		for (int i = 0; i < goodsNum; i++)
		{
			if (isSelected[i])
			{
				gids[itr++] = ((Goods) goodses.elementAt(i)).goodsId;
			}
		}
		return gids;
	}

	public String getSelectedGoodsName()
	{
		int num = goodses.size();
		StringBuffer sb = new StringBuffer(num * 8);
		int selectedNum = getSelectedNum();
		int itr = 0;
		for (int i = 0; i < num; i++)
		{
			if (isSelected[i])
			{
				itr++;
				Goods goods = (Goods) goodses.elementAt(i);
				sb.append(goods.name);
				// The separator is added only before names that are not the last selected one, so
				// three picks give A、B、C with no trailing mark.
				if (itr < selectedNum)
				{
					sb.append('、');
				}
			}
		}
		return sb.toString();
	}

	public int getSelectedNum()
	{
		int ret = 0;
		for (int i = 0; i < goodsNum; i++)
		{
			if (isSelected[i])
			{
				ret++;
			}
		}
		return ret;
	}

	@Override
	public boolean checkUp()
	{
		boolean ret = true;
		int selectedNum = getSelectedNum();
		if (selectedNum <= 0)
		{
			MessageAlert.addAMsg("您没有选择任何物品！");
			ret = false;
		}
		return ret;
	}
}
