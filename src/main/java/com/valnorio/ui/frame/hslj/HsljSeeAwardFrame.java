/*
 * Lists the award for each rank from a server message. After skipping parameter 0, it reads groups
 * of five parameters: rank text, goods id, name, image id and grade byte. Each group becomes a row
 * with the rank text at the left margin and a goods grid at the right margin.
 */
package com.valnorio.ui.frame.hslj;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.OptionTitle;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextField;
import com.valnorio.util.Tools;

/**
 * 华山论剑名次物品显示
 */
public class HsljSeeAwardFrame extends Frame{

	public HsljSeeAwardFrame(Message msg){
		showFrame();
		defBounds();
		setComTextId(0, 1);
		setComEvent(15003, 15000);
		showTitle();
		setTitle("奖励查询");
		setFrameType(FrameType.HSLJ_SEE_AWARD);
		init(msg);
	}
	
	public void init(Message msg){
		removeAllComps();
		int offX = START_OFFX + SPACE, offY = START_OFFY;
		OptionTitle title = new OptionTitle((byte) 2, new String[]{"名次","物品奖励"}, offX, offY, getWidth() - (offX << 1));
		addCom(title);
		offY += title.getHeight();
		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE; 
		int offset = 1;
		// Parameter 0 is skipped and the rest is counted in groups of five; e.g. 11 parameters give
		// (11 - 1) / 5 = 2 rows, and integer division drops any leftover.
		int num = (msg.getParamNums() - offset) / 5;
		// Each row's height is the larger of the character height and the grid height, so neither
		// the text nor the grid overlaps the next row.
		int h;
		//求出最大的高度:
		if(Tools.getCharHeight() > Grid.GRID_HEIGHT){
			h = Tools.getCharHeight();
		}else{
			h = Grid.GRID_HEIGHT;
		}
		//居中偏移
		offY +=  (h >> 1);
		for(int i = 0;i < num;i++){
			offX = START_OFFX + SPACE;
			//名次
			TextField tf = TextField.createDisSelectedTextField(msg.getParameter(offset++), offX, offY);
			tf.setAnchor(6);
			addCom(tf);
			offX = getWidth() - (START_OFFX + SPACE);
			//物品奖励
			Goods goods = new Goods();
			goods.goodsId = msg.getIntParameter(offset++);
			goods.name = msg.getParameter(offset++);
			goods.imageId = msg.getIntParameter(offset++);
			goods.grade = msg.getByteParameter(offset++)[0];
			// typePara is always set to 0 for the goods shown here.
			goods.typePara = 0;
			Grid grid = new Grid(this, goods, offX, offY, 10);
			grid.setEvent(15052);
			addCom(grid);
			offY += (SPACE + h);
		}
	}
}
