/*
 * Builds the achievement detail window from a server message: a description text area, then a row
 * of three fixed reward grids and, when any reward is optional, a selectable group of optional
 * reward grids beside them. The constructor sets up the frame and calls init once; init reads the
 * message parameters in order and stacks components top to bottom by advancing offY. The left soft
 * key confirms the chosen optional reward through a dialog, or fires event 17604 directly when
 * there is no optional group, and getChoiGoodsId reports the chosen goods id.
 */
package com.valnorio.ui.frame.sysAchi;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ChoiceGroup;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.MessageAlert;

public class SysAchiFrame extends Frame {
	/**
	 * 选择性物品grid个数
	 */
	private static final int CHOI_AWARD_GRIDS = 3;
	/**
	 * 固定奖励物品grid个数
	 */
	private static final int FIXED_AWARD_GRIDS = 3;
	/**
	 * 可选奖励选项组
	 */
	private ChoiceGroup awardCg;
	/**
	 * 成就id
	 */
	private int achiId;

	public SysAchiFrame(Message msg) {
		super();
		showFrame();
		showTitle();
		defBounds();
		setRComTextId(1);
		setLComTextId(0);
		setComEvent(-1, 15000);
		setShowSeleGrid(true);
		setComMoveOneLine(true);
		setTitle("成就明细");
		setFrameType(FrameType.SYS_ACH);
		init(msg);
	}

	private synchronized void init(Message msg) {
		final int X = START_OFFX;
		int offY = START_OFFY;
		// The description is capped at half the frame height so the reward rows fit below it.
		final int TEXT_MAX_H = this.getHeight() >> 1;
		int paIdx = 1; // 参数索引
		// achiId
		final int achiId = msg.getIntParameter(paIdx++);
		// 成就描述文字
		final String desc = msg.getParameter(paIdx++);
		// 奖励个数
		final int grids = (msg.getParamNums() - 3) >> 2;
		setAchiId(achiId);
		TextArea ta = new TextArea(desc, X, offY, getWidth() - (X << 1),
				TEXT_MAX_H);
		addCom(ta);
		offY += ta.getHeight() + SPACE;
		// Each reward takes four parameters after the first three (a byte pair, goods id, image
		// id, name), so 11 parameters give (11 - 3) >> 2 = 2 rewards; with none, the else branch
		// gives the text the freed space.
		if (grids > 0) {
			Goods[] fixedAward = new Goods[FIXED_AWARD_GRIDS];
			Goods[] choiAward = new Goods[CHOI_AWARD_GRIDS];
			int fixedGridsNum = 0;
			int choiGridsNum = 0;
			Goods goods = null;
			byte[] tempB = null;
			for (int i = 0; i != grids; i++) {
				goods = new Goods();
				// Byte 0 is the fixed/optional flag and byte 1 is the grade.
				tempB = msg.getByteParameter(paIdx++);
				// isAward=0:固定奖励;isAward≠0:被选奖励
				byte isAward = tempB[0];
				goods.grade = tempB[1];
				goods.goodsId = msg.getIntParameter(paIdx++);// goods.id
				goods.imageId = msg.getIntParameter(paIdx++);// goods.ImageId
				goods.name = msg.getParameter(paIdx++);// goods.name
				goods.typePara = 0;
				if (isAward == 0) {
					fixedAward[fixedGridsNum++] = goods;
				} else {
					choiAward[choiGridsNum++] = goods;
				}
			}// end of for(int i=0;i!=grids;i++)
			ChoiceGroupTitle cg;
			// A second "optional" title appears only when at least one optional reward was read;
			// the title itself is made unselectable.
			if (choiGridsNum > 0) {
				cg = new ChoiceGroupTitle(this, new String[] { " 固定奖励 ",
						" 可选奖励 " }, offY);
				cg.setCanSelect(false);
			} else {
				cg = new ChoiceGroupTitle(this, new String[] { " 固定奖励 " }, offY);
			}
			addCom(cg);
			offY += cg.getHeight() + SPACE;
			Grid grid = null;
			// Grid ids run from 1: the fixed grids get 1 to 3 and the optional grids continue from
			// 4.
			int grigId = 1;
			int grigOffX = cg.getOptionStartX(0);
			// All three fixed slots are drawn even with fewer fixed rewards; unused slots keep the
			// null goods.
			for (int i = 0; i != FIXED_AWARD_GRIDS; i++) {
				grid = new Grid(this, Goods.getNullGoods(), grigOffX, offY);
				grid.setEvent(15052);
				if (i < fixedGridsNum) {
					grid.setGoods(fixedAward[i]);
				}
				grid.setId(grigId++);
				addCom(grid);
				grigOffX += Grid.GRID_WIDTH + SPACE;
				// The first fixed grid gets the initial focus.
				if (i == 0) {
					setSeleCom(grid);
				}
			}// end of for(int i=0;i!=FIXED_AWARD_GRIDS;i++)
			if (choiGridsNum > 0) {
				int choiOffX = cg.getOptionStartX(1);
				// The optional group starts at whichever is further right: the end of the fixed
				// grids or the start of the second title.
				if (grigOffX < choiOffX) {
					grigOffX = choiOffX;
				}
				int totalW = (Grid.GRID_WIDTH + SPACE) * CHOI_AWARD_GRIDS;
				int totalH = Grid.GRID_HEIGHT;
				awardCg = new ChoiceGroup(grigOffX, offY, totalW, totalH);
				awardCg.setShowSeleGrid(true);
				addCom(awardCg);
				// Optional grids are positioned relative to awardCg's own origin, so the offsets
				// restart at 0.
				grigOffX = 0;
				int grigOffY = 0;
				for (int i = 0; i != CHOI_AWARD_GRIDS && i < choiGridsNum; i++) {
					grid = new Grid(this, Goods.getNullGoods(), grigOffX,
							grigOffY);
					grid.setEvent(15052);
					if (i < choiGridsNum) {
						grid.setGoods(choiAward[i]);
					}
					grid.setId(grigId++);
					awardCg.addCom(grid);
					grigOffX += Grid.GRID_WIDTH + SPACE;
				}// end of for(int i=0;i!=CHOI_AWARD_GRIDS&&i<choiGridsNum;i++)
				// Nothing starts selected, so the player must pick an optional reward before
				// confirming.
				awardCg.setSele(-1);
			}// end of if(choiGridsNum>0)
			// One grid row holds both groups, so offY advances only once.
			offY += Grid.GRID_HEIGHT + SPACE;
		} else {
			// Without rewards the text area stretches to five SPACE above the frame bottom, and
			// the scroll bar is recomputed for the new height.
			ta.setHeight(getHeight() - ta.getTopY() - SPACE * 5); // 全部显示文字信息
			ta.calcScrollBar();
		}
	}// end of init(Message msg)

	public int getAchiId() {
		return achiId;
	}

	public void setAchiId(int achiId) {
		this.achiId = achiId;
	}

	public boolean awargCgHasSeleted() {
		return awardCg.hasSeleCom();
	}

	public boolean hasAwardCg() {
		return awardCg != null;
	}

	public ChoiceGroup getAwardCg() {
		return awardCg;
	}

	/**
	 * 获得可选物品Id
	 */
	public int getChoiGoodsId() {
		// Stays 0 when there is no optional group, the selection is not a Grid, or the selected
		// goods id is not positive.
		int goodsId = 0;
		if (hasAwardCg()) {
			Grid grid = null;
			Component com = awardCg.getSelectedCom();
			if (com != null && com instanceof Grid) {
				grid = (Grid) com;
				int selectedGoodsId = grid.getGoods().goodsId;
				if (selectedGoodsId > 0) {
					goodsId = selectedGoodsId;
				}
			}
		}
		return goodsId;
	}

	public void doLComEven() {
		if (hasAwardCg()) {
			if (awargCgHasSeleted()) {
				// With an optional reward selected, a confirmation dialog shows its goods; its
				// left key fires 17604, the same event sent directly when no optional group
				// exists, and its right key fires 15000.
				Grid grid = (Grid) awardCg.getSelectedCom();
				Goods goods = grid.getGoods();
				AlertByGoodsFrame agFrame = new AlertByGoodsFrame("是否希望获得",
						"?", goods);
				agFrame.setLComEvent(17604);
				agFrame.setLComTextId(0);
				agFrame.setRComEvent(15000);
				agFrame.setRComTextId(1);
				agFrame.setColseAfterEnter(true);
				agFrame.init();
				agFrame.setFatherCom(this);
				UIManager.addFrame(agFrame);
			} else {
				MessageAlert.addAMsg("请选择可选物品后，点击确定提交！");
			}
		} else {
			doEvent(17604);
		}
	}// doLComEven()
}
