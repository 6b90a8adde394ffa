/*
 * Shows a page of Npc entries in a three-column grid, inside a frame whose title, alert area,
 * click events and paging all depend on one of four type codes. The constructor stores the type,
 * the alert text and the data. init() then clears and rebuilds every component: an optional alert
 * with two refresh buttons and a separator, then the grid cells, then an optional FlipOverItem
 * pager. setNpcToGrid fills the cells starting at firstJiaJiangIndex and skips entries that
 * showNpc marks hidden. init must run before any method that touches grids, because grids stays
 * null until then.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Goods;
import com.valnorio.data.Npc;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.FlipOverItem;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Tools;

public class JiaJiangFrame extends Frame {

	/**
	 * Used both as the component id of every grid cell and as the event fired by the quick refresh
	 * button.
	 */
	public static final int JIA_JIANG_GIRD_ID = 22;

	public static final int TYPE_DELIGHTFUL_FOREST = 1;

	public static final int TYPE_PASSIONLESS_VALLEY = 2;

	public static final int TYPE_GATHERING_OF_HEROES = 3;

	public static final int TYPE_NPC_GROUP = 4;

	public static final int SPACE = 5;

	public static final int GATHERING_OF_HEROES_SHOW_JJ_NUM = 9;

	private int type;

	private String alert;

	private Npc[] npcs;

	private JiaJiangGrid[] grids;

	private int gridsNum;

	/**
	 * Index into npcs of the entry shown in the first cell; local paging moves it by gridsNum.
	 */
	private int firstJiaJiangIndex;

	private int sumJiaJiangNum;

	private FlipOverItem foi;

	private Button quickButton;

	/**
	 * When true, pageUp and pageDown only fire changePageEventId and leave the cells as they are;
	 * init sets this for TYPE_GATHERING_OF_HEROES.
	 */
	private boolean changePage2Event;

	private int changePageEventId;

	private boolean isPageUp;

	/**
	 * Parallel to npcs; a false entry is drawn as a blank cell. deleteNpc clears entries, and
	 * setNpcData resets them all to true.
	 */
	private boolean[] showNpc;

	public JiaJiangFrame(int type, Npc[] jiaJiangData) {
		this(type, "0", jiaJiangData);
	}

	public JiaJiangFrame(int type, String alert, Npc[] jiaJiangData) {
		// The constructor does not call init, so the grid cells do not exist yet.
		setType(type);
		setAlert(alert);
		setNpcData(jiaJiangData);
		defBounds();
		showFrame();
		showTitle();
		setComTextId(0, 1);
		setComEvent(15003, 15000);
		UIManager.bagNeedInit();
	}

	/**
	 * Each call starts from an empty component list; an unknown type leaves gridsCount at 0, so no
	 * cells and no pager are built.
	 */
	public synchronized void init() {
		removeAllComps();

		boolean hasAlert = false;
		String alertText = "";
		int gridsCount = 0;
		boolean needFlopOver = false; // 是否需要翻页
		boolean changJiaJiangGridEven = false; // 是否需要改变事件
		int jiaJiangEvent = -1; // 家将事件

		switch (type) {
			case TYPE_DELIGHTFUL_FOREST:
				setFrameType(FrameType.DELIGHTFUL_FOREST);
				setTitle("酒馆");
				hasAlert = true;
				alertText = alert;
				changJiaJiangGridEven = true;
				jiaJiangEvent = 15503;
				gridsCount = 6;
				break;
			case TYPE_PASSIONLESS_VALLEY:
				setFrameType(FrameType.PASSIONLESS_VALLEY);
				setTitle("绝情谷");
				gridsCount = 9;
				break;
			case TYPE_GATHERING_OF_HEROES:
				setFrameType(FrameType.GATHERING_OF_HEROES);
				setTitle("群英会");
				setLComTextId(0);
				changJiaJiangGridEven = true;
				jiaJiangEvent = 17052;
				gridsCount = GATHERING_OF_HEROES_SHOW_JJ_NUM;
				needFlopOver = true;
				setChangePage2Event(true);
				break;
			case TYPE_NPC_GROUP:
				setFrameType(FrameType.NPC_GROUP);
				setTitle("NPC组");
				setLComTextId(0);
				gridsCount = 9;
				needFlopOver = true;
				break;
		}

		int offX = SPACE;
		int offY = START_OFFY;

		if (hasAlert) {
			alertText = Tools.tanslateText(alertText, getWidth() - 20);
			TextArea ta = new TextArea(alertText, offX, offY);
			ta.setTextColor(TextColor.createDefTextColor(7));
			addCom(ta);
			offY += ta.getHeight();
			Button freeButton = Button.createButton("免费刷新");
			freeButton.setEvent(15502);
			quickButton = Button.createButton("快速刷新");
			quickButton.setEvent(JIA_JIANG_GIRD_ID);
			// Carried by the quick refresh button so that its bag opens filtered to goods matching
			// the three type codes below.
			Grid grid = new Grid(this, Goods.getNullGoods(), 0, 0);
			Goods goodsType = new Goods();
			goodsType.type1 = 2;
			goodsType.type2 = 12;
			goodsType.type3 = 9;
			grid.setSeleAppoGoodsOnly(true); // 只显示指定类型物品
			grid.setGoodsTypes(goodsType);
			grid.setOpenBagChanTitle(true);
			grid.setBagTitle("请选择玄铁令");
			grid.setOpenBag2Goods(true); // 选择物品
			quickButton.carryData = grid;
			// Each button is placed one distance from the centre, on opposite sides; e.g. width
			// 240 and button width 60 give (240-120)>>2 = 30, so the buttons sit at 90 and 150.
			int distance = (getWidth() - (freeButton.getWidth() << 1)) >> 2;
			freeButton.setAnchor(8);
			freeButton.setPosition((getWidth() >> 1) - distance, offY);
			quickButton.setAnchor(4);
			quickButton.setPosition((getWidth() >> 1) + distance, offY);
			addCom(freeButton);
			addCom(quickButton);
			offY += freeButton.getHeight() + SPACE;

			SeparateItem si = new SeparateItem(this, offY);
			addCom(si);
			offY += si.getHeight() + SPACE;
		}

		offY += SPACE;
		// Placeholder entry shared by every cell until setNpcToGrid assigns real data.
		Npc jiaJiang = new Npc();
		jiaJiang.colorIndex = 2;

		// Gap for three columns; e.g. width 240 and IMAGE_WIDTH 60 give (240-180)>>2 = 15, so the
		// columns sit at 15, 120 and 225.
		int distance = (getWidth() - JiaJiangGrid.IMAGE_WIDTH * 3) >> 2; // 间距
		grids = new JiaJiangGrid[gridsCount];

		gridsNum = gridsCount;
		for (int i = 0; i < gridsCount; i++) {
			JiaJiangGrid jjg = new JiaJiangGrid(jiaJiang);
			jjg.setId(JIA_JIANG_GIRD_ID);
			grids[i] = jjg;
			switch (i % 3) {
				case 0:
					// A new row moves down by one cell height plus SPACE, except for the first
					// row.
					if (i > 0)
						offY += jjg.getHeight() + SPACE;
					jjg.setAnchor(4);
					jjg.setPosition(distance, offY);
					break;
				case 1:
					jjg.setAnchor(1);
					jjg.setPosition((getWidth() >> 1), offY);
					break;
				case 2:
					jjg.setAnchor(8);
					jjg.setPosition(getWidth() - distance, offY);
					break;
			}
			if (i == gridsCount - 1)
				offY += jjg.getHeight() + SPACE;
			if (changJiaJiangGridEven)
				jjg.setEvent(jiaJiangEvent);
			addCom(jjg);
		}

		firstJiaJiangIndex = 0; // 第一个家将编号
		sumJiaJiangNum = npcs.length;
		setNpcToGrid(0);

		if (needFlopOver) {
			// Ceiling division, e.g. 10 entries and 9 cells give (10+8)/9 = 2 pages; no entries
			// give 0.
			int sum = (npcs.length + (gridsNum - 1)) / gridsNum;
			// The existing pager is reused across init calls and reset to page 0.
			if (foi == null)
				foi = new FlipOverItem(this, sum, (getWidth() >> 1), offY, 1);
			else {
				foi.setCur(0);
				foi.setSum(sum);
			}
			addCom(foi);
		}
	}
	
	public void setQuickButtonSele()
	{
		if ( quickButton != null )
		{
			this.setSeleCom(quickButton);
		}
	}

	public void setCanMoveCom(boolean canMove) {
		super.setCanMoveCom(canMove);
		// Locks or unlocks the pager together with the frame's components.
		if (foi != null)
			foi.setCanChange(canMove);
	}

	public boolean isChangePage2Event() {
		return changePage2Event;
	}

	public void setChangePage2Event(boolean changePage2Event) {
		this.changePage2Event = changePage2Event;
	}

	public int isChangePageEventId() {
		return changePageEventId;
	}

	public void setChangePageEventId(int changePageEventId) {
		this.changePageEventId = changePageEventId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getNextTime() {
		return alert;
	}

	public synchronized void setAlert(String alert) {
		this.alert = alert;
	}

	public Npc[] getNpcData() {
		return npcs;
	}

	public void setCurPage(int curPage) {
		if (foi != null)
			foi.setCur(curPage);
	}

	public void setSumPage(int sumPage) {
		if (foi != null)
			foi.setSum(sumPage);
	}

	public void setPage(int curPage, int sumPage) {
		setCurPage(curPage);
		setSumPage(sumPage);
	}

	public void deleteNpc() {
		// Assumes the selected component is a JiaJiangGrid; any other selection throws
		// ClassCastException.
		deleteNpc(((JiaJiangGrid) getSelectedCom()).getJiaJiang().npcId);
	}

	/**
	 * Hides only the first entry with a matching id and redraws the current page; npcs keeps its
	 * length, so page counts are not changed.
	 */
	public void deleteNpc(int id) {
		int len = npcs.length;

		for (int i = 0; i < len; i++) {
			if (npcs[i].npcId == id) {
				showNpc[i] = false;
				setNpcToGrid(firstJiaJiangIndex);
				break;
			}
		}
	}

	public int getFirstJJId() {
		int id = 0;
		// Returns 0 when there is no data.
		if (npcs != null && npcs.length > 0)
			id = npcs[0].npcId;
		return id;
	}

	public int getLastJJId() {
		int id = 0;
		if (npcs != null && npcs.length > 0)
			id = npcs[npcs.length - 1].npcId;
		return id;
	}

	public int getCurPage() {
		int cur = 1;
		if (foi != null)
			cur = foi.getCur();
		return cur;
	}

	/**
	 * Replaces the data and shows every entry, but does not redraw the cells or reset
	 * firstJiaJiangIndex; a null array throws here.
	 */
	public synchronized void setNpcData(Npc[] jiaJiangData) {
		this.npcs = jiaJiangData;
		int len = jiaJiangData.length;
		showNpc = new boolean[len];
		for (int i = 0; i < len; i++) {
			showNpc[i] = true;
		}
	}

	/**
	 * Cell i shows npcs[startIndex+i] when that index exists and is visible; otherwise the cell is
	 * blanked, deselected and made unselectable. E.g. 10 entries, start 9 and 9 cells: cell 0
	 * shows npcs[9] and cells 1-8 are blank.
	 */
	public void setNpcToGrid(int startIndex) {
		if (npcs != null) {
			int jiaJiangNum = npcs.length - startIndex;
			Npc jiaJiangSpce = new Npc();

			for (int i = 0; i < gridsNum; i++) {
				if (i < jiaJiangNum && showNpc[startIndex + i]) {
					grids[i].setJiaJiang(npcs[startIndex + i]);
					grids[i].canSelectedAndPointed();
				} else {
					grids[i].setSelected(false);
					grids[i].setJiaJiang(jiaJiangSpce);
					grids[i].disSelectedAndPointed();
				}
			}
		}
	}

	public void setSeleGrid(int index) {
		if (index >= 0 && index < gridsNum)
			setSeleCom(grids[index]);
	}

	public void pageUp() {
		isPageUp = true;
		if (changePage2Event)
			doEvent(changePageEventId);
		else {
			firstJiaJiangIndex -= gridsNum;

			// Clamps to the first page.
			if (firstJiaJiangIndex < 0)
				firstJiaJiangIndex = 0;

			setNpcToGrid(firstJiaJiangIndex);
		}
	}

	public void pageDown() {
		isPageUp = false;
		if (changePage2Event)
			doEvent(changePageEventId);
		else {
			// Advances only if the next page holds at least one entry: with 10 entries and 9
			// cells, index 0 goes to 9, and then 9+9 < 10 fails, so it stays at 9.
			if (firstJiaJiangIndex + gridsNum < sumJiaJiangNum)
				firstJiaJiangIndex += gridsNum;

			setNpcToGrid(firstJiaJiangIndex);
		}
	}

	public boolean isPageUp() {
		return isPageUp;
	}

	/**
	 * Returns null when the selection is not a grid cell.
	 */
	public Npc getCurNpc() {
		Npc npc = null;
		Component selectedCom = getSelectedCom();
		if (selectedCom instanceof JiaJiangGrid) {
			npc = ((JiaJiangGrid) selectedCom).getJiaJiang();
		}
		return npc;
	}

	public int getCurNpcId() {
		Component selectedCom = getSelectedCom();
		return (selectedCom instanceof JiaJiangGrid) ? ((JiaJiangGrid) selectedCom).getJiaJiang().npcId : -1;
	}

	/**
	 * Every state is first reset to 0, so entries missing from npcIds end with 0; the first
	 * matching id in npcIds sets the state, taken from the same position in taskStates.
	 */
	public synchronized void setNpcTaskState(int[] npcIds, byte[] taskStates) {
		final int len = npcs == null ? 0 : npcs.length;
		final int npcIdsLen = npcIds == null ? 0 : npcIds.length;
		for (int i = 0; i < len; i++) {
			npcs[i].taskState = 0;
		}
		for (int i = 0; i < len; i++) {
			int npcId = npcs[i].npcId;
			for (int j = 0; j < npcIdsLen; j++) {
				int taskNpcId = npcIds[j];
				if (npcId == taskNpcId) {
					npcs[i].taskState = taskStates[j];
					break;
				}
			}
		}
	}

	public void closeNpcTaskFlag(int npcId) {
		Npc npc = getCurNpc();
		int curNpcId = npc.npcId;
		// If the selected entry has this id, only that entry is cleared; otherwise every entry
		// with the id is cleared.
		if (npcId == curNpcId) {
			npc.isTaskDest = 0;
		} else {
			int count = npcs == null ? 0 : npcs.length;
			for (int i = 0; i < count; i++) {
				int npc1Id = npcs[i].npcId;
				if (npcId == npc1Id) {
					npcs[i].isTaskDest = 0;
				}
			}
		}
	}

	public boolean keyEvent() {
		// The pager gets each key first; a key it consumes never reaches the frame.
		if (foi != null && foi.keyEvent()) {
			return true;
		}
		return super.keyEvent();
	}
}
