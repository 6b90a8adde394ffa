/*
 * Shows a compose screen: a label beside the target item's grid, a separator, a materials label,
 * and then the material grids wrapped into centered rows. init reads compGoods and mateGoods, so
 * their setters must be called before it, and it rebuilds all components each time it runs. The
 * left key is checked against the target's bind flag before Frame's default handling runs.
 * compExpreId and isInputNum are only stored and returned here.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.SeparateItem;

/**
 * 打造界面
 */
public class ComposeFrame extends Frame {

	// 是否要使用到输入的数量
	private boolean isInputNum;
	private Goods compGoods;
	private Goods[] mateGoods;
	private int compExpreId;

	public ComposeFrame() {

		showFrame();
		// 按钮显示
		setComTextId(0, 1);
		setComEvent(17084, 15000);

		defBounds();
		setFrameType(FrameType.COMPOSE);
		showTitle();
		setTitle("");
		setShowSeleGrid(true);
	}

	@Override
	public void init() {
		removeAllComps();
		// 起始偏移
		int offX = START_OFFX;
		int offY = START_OFFY + SPACE;

		// 合成目标标签
		BitmapTextArea ta = new BitmapTextArea("", offX, offY);

		// 设置锚点
		ta.setAnchor(2);
		addCom(ta);

		// 格子的位置
		offX += ta.getWidth() + SPACE;
		Grid composeGrid = new Grid(this, compGoods, offX, offY);
		composeGrid.setEvent(15052);
		addCom(composeGrid);

		// 标签的Y坐标跟格子的中心平行
		ta.setAnchorY(composeGrid.getCenterY());

		offY += composeGrid.getHeight() + SPACE;

		offX = START_OFFX;
		// 分隔一下
		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE;
		// 材料标签
		BitmapTextArea ta1 = new BitmapTextArea("", offX, offY);
		addCom(ta1);
		offY += ta1.getHeight() + SPACE;
		// 添加材料格子
		if (mateGoods != null) {
			int gridsNum = mateGoods.length;
			int gridsALine = Grid.getGridNumALine(this);
			// 得到第一个格子的横坐标
			int firstColOffX = (getWidth() - (gridsALine * Grid.GRID_HEIGHT + (gridsALine - 1)
					* SPACE)) >> 1;
			int gridOffX = firstColOffX;
			for (int i = 0; i < gridsNum; i++) {
				// 当已要换行的时候，切换坐标
				if (i > 0 && (i % gridsALine) == 0) {
					gridOffX = firstColOffX;
					offY += Grid.GRID_HEIGHT + SPACE;
				}
				// 显示在一格
				Grid grid = new Grid(this, mateGoods[i], gridOffX, offY);
				grid.setEvent(15052);
				addCom(grid);
				gridOffX += Grid.GRID_HEIGHT + SPACE;
			}
		}
	}

	public boolean isInputNum() {
		return isInputNum;
	}

	public void setInputNum(boolean isInputNum) {
		this.isInputNum = isInputNum;
	}

	public Goods getCompGoods() {
		return compGoods;
	}

	public void setCompGoods(Goods compGoods) {
		this.compGoods = compGoods;
	}

	public Goods[] getMateGoods() {
		return mateGoods;
	}

	public void setMateGoods(Goods[] mateGoods) {
		this.mateGoods = mateGoods;
	}

	public int getCompExpreId() {
		return compExpreId;
	}

	public void setCompExpreId(int compExpreId) {
		this.compExpreId = compExpreId;
	}

	/**
	 * 确认使用
	 */
	@Override
	public void doLComEven() {
		// A target with isBind equal to 1 opens an alert frame built for the left key's event,
		// with this frame as its father. Any other target takes Frame's default left-key handling.
		if (compGoods.isBind == 1) {
			AlertFrame aFrame = AlertFrame.createAlertFrameByEnvet(
					getLComEvent(), "");
			aFrame.setFatherCom(this);
			UIManager.addFrame(aFrame);
		} else {
			super.doLComEven();
		}
	}
}
