/*
 * Builds one dialog for three actor operations, chosen by a type code, holding an explanation text
 * plus one or two goods grids. Each grid is limited to a goods template (type1/type2/type3) stored
 * in goodsType at the same index. Grid ids are 1-based, so getSeleGridId, isSameTypeWithSeleGrid
 * and getGoodsByGridId subtract one to reach grids and goodsType. setSeleGridGoods places goods
 * into whichever grid currently has the selection.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Goods;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextField;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

/**
 * 重置天赋，洗髓，离炼
 */
public class ChangeJiaJiangAttr extends Frame {
	/**
	 * The type codes index ALERT directly and pick the grid layout in init, so only 0, 1 and 2 are
	 * usable.
	 */
	public static final byte TYPE_RESET_GIFT = 0;

	public static final byte TYPE_JIAJIANG_XI_SUI = 1;

	public static final byte TYPE_JIAJIANG_LI_LIAN = 2;

	private static final String[] ALERT = { "",
			"",
			""
	};

	/**
	 * Parallel to goodsType: grids[i] accepts only goods matching goodsType[i].
	 */
	private Grid[] grids;

	private byte type;

	private int actorId;

	private Goods[] goodsType;

	/**
	 * A single empty placeholder instance is handed to every grid when it is created.
	 */
	private final Goods NULL_GOODS =  new Goods();

	public ChangeJiaJiangAttr(final byte type, final int actorId) {
		// type must be set before init, because init reads it to choose the text and the grids.
		setType(type);
		setActorId(actorId);
		setWidth(Pub.defScreenWidth - 40);
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setAnchor(3);
		showFrame();
		setFrameType(FrameType.CHAN_JIAJIANG_ATTR);
		switch (type) {
		case TYPE_RESET_GIFT:
			setTitle("");
			break;
		case TYPE_JIAJIANG_XI_SUI:
			setTitle("");
			break;
		case TYPE_JIAJIANG_LI_LIAN:
			setTitle("");
			break;
		}
		showTitle();
		setComTextId(0, 1);
		setComEvent(15065, 15000);
		setShowSeleGrid(true);
		UIManager.bagNeedInit();
		init();
	}

	@Override
	public synchronized void init() {
		// Clears existing components so that calling init again rebuilds the layout instead of
		// duplicating it.
		removeAllComps();
		int offY = START_OFFY + SPACE;
		int offX = START_OFFX;

		// ALERT[type] throws ArrayIndexOutOfBoundsException for any type outside 0..2, before the
		// switch is reached.
		TextArea alert = new TextArea(offX, offY, getWidth() - (offX << 1), ALERT[type]);
		addCom(alert);

		offY += alert.getHeight() + SPACE;
		offX = START_OFFX;
		int gridsNum = 0;
		String[] alertText = null;
		// 根据不同的类型来生成相应的格子数
		switch (type) {
		case TYPE_RESET_GIFT: {
			gridsNum = 1;
			alertText = new String[] { "" };
			Goods goodsType1 = new Goods();
			goodsType1.type1 = 2;
			goodsType1.type2 = 12;
			goodsType1.type3 = 13;
			goodsType = new Goods[] { goodsType1 };

		}
			break;
		case TYPE_JIAJIANG_XI_SUI: {
			gridsNum = 1;
			alertText = new String[] { "" };
			Goods goodsType1 = new Goods();
			goodsType1.type1 = 2;
			goodsType1.type2 = 12;
			goodsType1.type3 = 10;
			goodsType = new Goods[] { goodsType1 };
		}
			break;

		case TYPE_JIAJIANG_LI_LIAN: {
			// Only this operation takes two items, so it gets two labels and two type templates.
			gridsNum = 2;
			alertText = new String[] { "", "" };
			Goods goodsType1 = new Goods();
			goodsType1.type1 = 2;
			goodsType1.type2 = 12;
			goodsType1.type3 = 11;
			Goods goodsType2 = new Goods();
			goodsType2.type1 = 2;
			goodsType2.type2 = 12;
			goodsType2.type3 = 12;
			goodsType = new Goods[] { goodsType1, goodsType2 };
		}
			break;

		default:
			break;
		}
		// All grids start right of the widest label, keeping them in a single column.
		int maxTextWidth = Tools.getMaxStrWidth(alertText);
		int charHeight = Tools.getCharHeight();
		// Row height is the larger of the grid height and the font height, so neither the label
		// nor the grid overflows its row.
		int height = Grid.GRID_HEIGHT;
		if (height < charHeight)
			height = charHeight;
		grids = new Grid[gridsNum];
		for (int i = 0; i != gridsNum; ++i) {
			// The label and the grid are both placed at offY + height/2 with anchor 2; with height
			// 30 and offY 100, both sit at 115.
			TextField textField = TextField.createDisSelectedTextField( (alertText[i]), offX, (height >> 1) + offY,
					2);
			grids[i] = new Grid(this, NULL_GOODS, offX + maxTextWidth + SPACE, offY + (height >> 1), 2);
			grids[i].setEvent(23);
			// Ids start at 1 and not 0; the accessors below subtract one to get the array index.
			grids[i].setId(i + 1);
			grids[i].setSeleAppoGoodsOnly(true);
			grids[i].setGoodsTypes(goodsType[i]);
			grids[i].setOpenBagChanTitle(true);
			grids[i].setBagTitle(alertText[i]);
			grids[i].setOpenBag2Goods(true);

			addCom(textField);
			addCom(grids[i]);

			offY += SPACE + height;
		}
		// Leaves four SPACE units below the last row; with SPACE 5 that is 20 pixels.
		setHeight((SPACE << 2) + offY);
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public int getActorId() {
		return actorId;
	}

	public void setActorId(int actorId) {
		this.actorId = actorId;
	}

	/**
	 * 若当前选中格子，则返回格子的id，否则返回 -1。
	 * 
	 * @return 选中格子id
	 */
	public int getSeleGridId() {
		Component seleCom = getSelectedCom();
		return ((seleCom instanceof Grid)) ? seleCom.getId() : -1;
	}

	/**
	 * 得到选中格子
	 * 
	 * @return 选中的格子，未选中格子时为 null
	 */
	private Grid getSeleGrid() {
		Component seleCom = getSelectedCom();
		if ((seleCom instanceof Grid)) {
			seleCom = (Grid) (seleCom);
		} else {
			seleCom = null;
		}
		return (Grid) (seleCom);
	}

	/**
	 * 设置选中格子中的物品
	 * 
	 * @param goods
	 *            物品
	 */
	public void setSeleGridGoods(Goods goods) {
		Grid grid = getSeleGrid();
		if (grid != null)
			grid.setGoods(goods);
	}

	/**
	 * 是否是同一物品种类
	 * 
	 * @param goods
	 * @param index
	 * @return
	 */
	public boolean isSameType(Goods goods, int index) {
		// index is 0-based, so it ranges over 0..goodsType.length-1.
		return Goods.isSameType(goods, goodsType[index]);
	}

	public boolean isSameTypeWithSeleGrid(Goods goods) {
		Grid grid = getSeleGrid();
		// Requires a selected grid: with none selected, getSeleGrid returns null and grid.getId()
		// throws NullPointerException.
		return isSameType(goods, grid.getId() - 1);
	}

	public Goods getGoodsByGridId(int gridId) {
		// gridId is 1-based; 0 or any value above grids.length throws
		// ArrayIndexOutOfBoundsException.
		return grids[gridId - 1].getGoods();
	}

}
