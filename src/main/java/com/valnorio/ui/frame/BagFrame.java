/*
 * Shows a grid panel of goods for a bag, a storage or a shop. The constructor sizes and centres
 * the frame, `init` builds the goods vectors and a fixed number of Grid components laid out in
 * rows, and `initGoods` fills the vectors from an array. The count-changing methods edit the Goods
 * objects held in `goodsVec`, then call `refreshGoods`, which sorts every vector and copies the
 * current tab or page into the grids. The vectors are guarded by the frame's monitor and by
 * locking the `goodsVec` array itself. Keys, pointer presses and `popList` turn input into
 * `doEvent` codes or a popup list.
 */
package com.valnorio.ui.frame;

import com.valnorio.configure.Configure;
import com.valnorio.data.Goods;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.CommandButton;
import com.valnorio.ui.base.Grid;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class BagFrame extends Frame{
	
	/**
	 * Frame kinds that `init`, `initGoods`, `addGoods`, `refreshGoods` and `popList` switch on.
	 */
	public static final int TYPE_BAG = 1;
	public static final int TYPE_STORAGE = 2;
	public static final int TYPE_SHOP = 3;
	
	/**
	 * Values compared with `getBagType()` in `popList` to choose which popup list a non-empty grid
	 * opens.
	 */
	public static final int TYPE_BAG_DIY_GET_GOODS = 4;
	public static final int TYPE_BAG_SKILL_GET_GOODS = 5;
	public static final int TYPE_BAG_REFRESH_GET_GOODS = 6;
	public static final int TYPE_BAG_RESET_GIFT_GET_GOODS = 7;
	public static final int TYPE_GET_GOODS = 8;
	public static final int TYPE_GET_GOODS_ENTER_NUM = 9;
	
	
	/**
	 * Goods placed in every grid by `removeAllGoodsInGrid` before `refreshGoods` fills the grids
	 * again.
	 */
	private final static Goods NULL_GOODS = Goods.getNullGoods();
	
	/**
	 * Largest count one grid shows; `refreshGoods` splits bigger stacks over several grids.
	 */
	private final static int MAX_GOODS_NUM_ONE_GRID = 99;
	
	//包裹类型
	public static final int TYPE_BAG_NOMAL = 1;
	
	/**
	 * Static, so each constructor overwrites these with the size of the frame built last.
	 */
	public static int bagFrameHeight;
	public static int bagFrameWidth;
	
	public final static int TITLE_OFFY = START_OFFY;
	public final static int TITLE_OFFX = 2;
	
	private boolean isShowChoiceGroup;
	private ChoiceGroupTitle titleChoiceGroup;
	private int type;
	/**
	 * Grids per page: 30 for a bag, 60 for a storage, 54 for a shop.
	 */
	private int sum;
	
	private int bagType;
	private boolean bagHasInit;
	
	/**
	 * For a bag this indexes `goodsVec` (0 for type1 == 1 goods, 1 for the rest); for a storage or
	 * shop it is the page number that `refreshGoods` multiplies by `sum`.
	 */
	public int selectedIndex;			//选中包裹类型索引值
	private int numALine;
	/**
	 * Target grid that `getGoods2Grid` fills once and then clears.
	 */
	private Grid getGoodsGrid;
	
	private Vector gridsVec;
	private Vector[] goodsVec;
	
	/**
	 * When set, `refreshGoods` shows only goods matching `goodsTypes`.
	 */
	private boolean isShowAppoGoodsOnly;
	private Goods goodsTypes[];
	
	/**
	 * Kept as a byte, so `setDealType` keeps only the low 8 bits of its argument.
	 */
	private byte dealType;
	
	
	public static final int GRIDS_SPACE = 4;

	
	/**
	 * The type is set first because `init` switches on it, and the size is set before `init`
	 * because the grid layout is computed from `getWidth()`.
	 */
	public BagFrame(int type, String name, Goods[] goods) {
		setType(type);
		
		setAnchor(Graphics.VCENTER | Graphics.HCENTER);
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		if (Configure.CUR_RES_VER == 4) {
			setSize(Pub.screenWidth, Pub.screenHeight);
		}
		else {
			setSize(Pub.defScreenWidth, Pub.defScreenHeight);
		}
		bagFrameWidth = getWidth();
		bagFrameHeight = getHeight();
		showFrame();
		
		setTitle(name);
		showTitle();
		
		setComTextId(3, 1);
		setComEvent(-1, 15000);
		setFrameType(FrameType.BAG);
				
		setShowSeleGrid(true);
		// The goods count lets a shop decide in `init` whether it needs a second page tab.
		init(goods == null ? 0 : goods.length);
		
		initGoods(goods);
	}
	
	
	/**
	 * Builds one vector per category and `sum` grids, each starting with the same blank Goods,
	 * placed row by row under the title. With width 176, a grid width of 24 and 6 per line, the
	 * first grid sits at (176 + 4 - 28 * 6) >> 1 = 6, giving equal side margins.
	 */
	public synchronized void init(int goodsNum) {
		
		String[] titleChoiceGroupName = null;
		switch (getType()) {
		case TYPE_BAG:
			isShowChoiceGroup = true;
			titleChoiceGroupName = new String[]{"*装备", "#道具"};
			goodsVec = new Vector[2];
			goodsVec[0] = new Vector();
			goodsVec[1] = new Vector();
			sum = 30;
			break; 
		case TYPE_STORAGE:
			isShowChoiceGroup = true;
			titleChoiceGroupName = new String[]{"*仓库1", "#仓库2"};
			goodsVec = new Vector[1];
			goodsVec[0] = new Vector();
			sum = 60;
			
			setFrameType(FrameType.STORAGE);
			break;
		case TYPE_SHOP:
			sum = 54;
			// For example, 60 goods exceed the 54 grids of one page, so a second tab is shown.
			if (goodsNum > sum) {
				isShowChoiceGroup = true; 
				titleChoiceGroupName = new String[]{"*商店1", "#商店2"};
			}
			else {
				isShowChoiceGroup = false;
				titleChoiceGroupName = new String[]{""};
			}
			
			goodsVec = new Vector[1];
			goodsVec[0] = new Vector();
			break;
		}
		
		selectedIndex = 0;
		//一行排多少个Grid
		numALine = Grid.getGridNumALine(this);
				
		int firstGridOffX = ((getWidth() + GRIDS_SPACE -
				(Grid.GRID_WIDTH + GRIDS_SPACE) * numALine) >> 1); 
		int gridOffX = firstGridOffX;
		int gridOffY = TITLE_OFFY;
		// The title is created even when it is not shown, because `setCanMoveCom`, `updata` and
		// `setBag2Weapon` use it; the last argument is true only when there are at least two
		// titles.
		titleChoiceGroup = new ChoiceGroupTitle(this, titleChoiceGroupName, 2, TITLE_OFFY, 
				getWidth() - 5, titleChoiceGroupName.length > 1);
		if (isShowChoiceGroup) {
			addCom(titleChoiceGroup);	
			
			// Grids start below the title only when the title is shown.
			gridOffY += (titleChoiceGroup.getHeight() + SPACE);
		}
		
		//增加Grid		
		Goods food = new Goods();
		gridsVec = new Vector(); 
		for (int i = 0; i < sum; i++) {
			Grid grid = new Grid(this, food, gridOffX, gridOffY);
			grid.setId(i);
			grid.setIsCallback(true);
			gridsVec.addElement(grid);
			
			addCom(grid);
			
			// The last grid of a row moves the next one to the start of a new row; with 6 per
			// line, that happens after i = 5, 11 and so on.
			if (i%numALine == numALine - 1) {
				gridOffY += Grid.GRID_WIDTH + GRIDS_SPACE;
				
				gridOffX = firstGridOffX;				
			}
			else {			
				gridOffX += Grid.GRID_WIDTH + GRIDS_SPACE;
			}
		}
		
		selectedIndex = 0;
	}

	
	/**
	 * Clears only what the grids show; the goods vectors are left untouched.
	 */
	public void removeAllGoodsInGrid() {
		final int len = gridsVec.size();
		for (int i = 0; i < len; i++) {
			final Grid grid = (Grid)gridsVec.elementAt(i);
			grid.setGoods(NULL_GOODS);
		}
	}
	
	
	public synchronized void removeAllGoods() {
		if (goodsVec != null) {
			synchronized (goodsVec) {
				final int len = goodsVec.length;
				for (int i = 0; i != len; i++) {
					if (goodsVec[i] != null) {
						goodsVec[i].removeAllElements();
					}
				}
			}
		}
	}
	
	
	/**
	 * Bag goods with type1 == 1 go to vector 0 and all others go to vector 1. With a null array
	 * the vectors are emptied but the grids are not refreshed.
	 */
	public synchronized void initGoods(Goods[] goods) {
		removeAllGoods();
		
		if (goods != null) {
			synchronized (goodsVec) {
				switch (getType()) {
				case TYPE_BAG:
					final int len1 = goods.length;
					for (int i = 0; i < len1; i++) {
						if (goods[i].type1 == 1) {
                        	goodsVec[0].addElement(goods[i]);
						}
						else {
                        	goodsVec[1].addElement(goods[i]);
						}
					}
					break; 
				case TYPE_STORAGE:
					if(goods != null){
						final int len2 = goods.length;
						for (int i = 0; i < len2; i++) {
							goodsVec[0].addElement(goods[i]);
						}
					}
					break;
				case TYPE_SHOP:
					final int len3 = goods.length;
					for (int i = 0; i < len3; i++) {
						goodsVec[0].addElement(goods[i]);
					}
					break;
				}
			}
			
			refreshGoods();
		}
	}
	
	
	public int getType() {
		return type;
	}

	
	public void setType(int type) {
		this.type = type;
	}
	
	
	public synchronized void setCanMoveCom(boolean canMoveCom) {
		if (titleChoiceGroup != null) {
			titleChoiceGroup.setCanChange(canMoveCom);
		}
		
		super.setCanMoveCom(canMoveCom);
	}


	public int getBagType() {
		return bagType;
	}

	
	public void setBagType(int bagType) {
		this.bagType = bagType;
	}

	
	public boolean isBagHasInit() {
		return bagHasInit;
	}

	
	public void setBagHasInit(boolean hasInit) {
		bagHasInit = hasInit;
	}

	
	
	/**
	 * Returns the first entry with that id, searching vector 0 before vector 1, or null.
	 */
	public synchronized Goods getGoodsById(int id) {
		synchronized (goodsVec) {
			final int len = goodsVec.length;
			for (int i = 0; i < len; i++) {
				final int size = goodsVec[i].size();
				for (int j = 0; j < size; j++) {
					final Goods goods = (Goods)goodsVec[i].elementAt(j);
					if (goods.goodsId == id) {
						return goods;
					}
				}
			}
			
			return null;
		}
	} 
	
	
	//设定物品的数量
	public synchronized void setGoodsNum(int goodsId, int num) {
		// Sets an absolute count. A count of 0 or less removes the entry from vector 0 if its
		// type1 is 1 or there is only one vector, otherwise from vector 1.
		final Goods goods = getGoodsById(goodsId);
		if (goods != null) {
			goods.num = num;
			
			//等于0则从背包中拿掉
			if (goods.num <= 0) {
				synchronized (goodsVec) {
					if (goods.type1 == 1 || goodsVec.length < 2) {
						goodsVec[0].removeElement(goods);
					}
					else {
						goodsVec[1].removeElement(goods);
					}	
				}
			}
			
			refreshGoods();
		}
		else {
			addGoods(goods, num);
		}
	}
	
	
	//减去使用了的物品数量
	public synchronized void useGoods(int goodsId, int num) {
		// Subtracts from the current count; for example 3 minus 5 gives -2, and the entry is
		// removed. Removal tries vector 0 first, then vector 1.
		final Goods goods = getGoodsById(goodsId);
		if (goods != null) {
			goods.num -= num;

			//等于0则从背包中拿掉
			if (goods.num <= 0) {
				synchronized (goodsVec) {
					if (!goodsVec[0].removeElement(goods)) {
						if (goodsVec.length > 1) {
							goodsVec[1].removeElement(goods);	
						}
					}
				}
			}
			
			refreshGoods();
		}
	}
		
	
	public void useGoods(int goodsId) {
		useGoods(goodsId, 1);
	}

	
	/**
	 * A stackable entry already held only gets `num` added. Otherwise `goods.num` is overwritten
	 * with `num` and the object itself is stored, so non-stackable duplicates become separate
	 * entries. A shop picks no vector, so nothing is stored, but the grids are still refreshed.
	 */
	public synchronized void addGoods(Goods goods, int num) {
		final Goods goods1 = getGoodsById(goods.goodsId);
		if (goods1 != null && goods1.isMulti) {
			goods1.num += num;
			
			refreshGoods();
		}
		else {
			synchronized (goodsVec) {
				Vector vec = null;
				switch (getType()) {
				case TYPE_BAG:
					if (goods.type1 == 1) {
						vec = goodsVec[0];
					}
					else {
						vec = goodsVec[1];
					}
					break;
				case TYPE_STORAGE:
					vec = goodsVec[0];
					break;
				case TYPE_SHOP:
					break;
				}
				
				if (vec != null) {
					goods.num = num;
					vec.addElement(goods);
				}
				
				refreshGoods();
			}
		}
	}
	
	

	public void addGoods(Goods goods) {
		addGoods(goods, goods.num);
	}
	
	
	public void addGoods(Goods[] goods) {
		if (goods != null) {
			final int len = goods.length;
			for (int i = 0; i != len; i++) {
				addGoods(goods[i], goods[i].num);
			}
		}
	}
	
	
	/**
	 * Applies server counts: ids held with a positive count are set absolutely, and all others are
	 * added as new entries.
	 */
	public synchronized void UpdataGoodsNum(Goods[] goods) {
		if (goods != null) {			
			final int len = goods.length;
			for (int i = 0; i != len; i++) {
				final int goodsId = goods[i].goodsId;
				final int num = goods[i].num;
				if (hasGoods(goodsId)) {
					setGoodsNum(goodsId, num);
				}
				else {
					addGoods(goods[i], num);
				}
			}
		}
	}

	
	
	public synchronized void setDealType(int dealType) {
		this.dealType = (byte)dealType;
	}
	
	
	public synchronized byte getDealType() {
		return dealType;
	}

	
	//得到物品的数量
	public synchronized int getGoodsNum(int goodsId) {
		// Returns the count of the first matching entry, not a sum over duplicates, and 0 when the
		// id is absent.
		synchronized (goodsVec) {
			final int len = goodsVec.length;
			for (int i = 0; i != len; i++) {
				final int size = goodsVec[i].size();
				for (int j = 0; j != size; j++) {
					final Goods goods = (Goods)goodsVec[i].elementAt(j);
					if (goods.goodsId == goodsId) {
						return goods.num;
					}
				}
			}
			
			return 0;
		}
	}
	
	
	public synchronized int getGoodsNum(Goods goods) {
		return getGoodsNum(goods.goodsId);
	}
	
	
	//返回背包里是否有该物品
	public synchronized boolean hasGoods(int goodsId) {
		return getGoodsNum(goodsId) > 0;
	}
	
	
	public synchronized boolean hasGoods(Goods goodsId) {
		return getGoodsNum(goodsId) > 0;
	}
	
	
	/**
	 * `index` is 1-based over goods that `isSame` as `goodsType`: index 2 returns the second
	 * match, and an index below 1 never matches, giving null. With `isMustIdent`, unidentified
	 * goods are skipped and not counted.
	 */
	public synchronized Goods getGoods(Goods goodsType, int index, boolean isMustIdent) {
		int num = 1;
		if (goodsVec != null) {
			synchronized (goodsVec) {
				final int len = goodsVec.length;
				for (int i = 0; i < len; i++) {
					final Vector vector = goodsVec[i];
					
					final int vecLen = vector.size();
					for (int j = 0; j < vecLen; j++) {
						final Goods goods = (Goods)vector.elementAt(j);
						if (isMustIdent && goods.isIdentify == false) {
							continue;
						}
						
						if (goods.isSame(goodsType)) {
							if (num == index) {
								return goods;
							}
							
							num++;
						}
					}
				}
			}
		}
		
		return null;
	}
	
	
	public synchronized Goods getGoods(Goods goodsType, boolean isMustIdent) {
		return getGoods(goodsType, 1, isMustIdent);
	}

	
	public synchronized Goods getSeleGoods() {
		final Component seleCom = getSelectedCom();
		
		return seleCom instanceof Grid ? ((Grid)seleCom).getGoods() : null;
	}
	
	
	public synchronized int getSeleGoodsId() {
		final Goods goods = getSeleGoods();
		return goods == null ? -1 : goods.goodsId;
	}
	
	
	public synchronized Grid getGetGoodsGrid() {
		return getGoodsGrid;
	}

	
	public synchronized void setGetGoodsGrid(Grid getGoodsGrid) {
		this.getGoodsGrid = getGoodsGrid;
	}
	
	
	/**
	 * The selected goods are copied before `useGoods` because the bag entry may be removed when
	 * its count reaches 0. The target grid is used only once, and the filter is switched off even
	 * when no target grid is set.
	 */
	public synchronized void getGoods2Grid(int num) {
		final Grid grid = getGetGoodsGrid();
		if (grid != null) {
			Goods goods = new Goods(getSeleGoods());
			goods.num = num;
			
			grid.setGoods(goods);
			useGoods(goods.goodsId, num);
			
			setGetGoodsGrid(null);
			
			if(goods.goodsId != -1){
				grid.setEvent(16500);
			}
		}

        setShowAppoGoodsOnly(false);
	}
	
		
	public boolean isShowAppoGoodsOnly() {
		return isShowAppoGoodsOnly;
	}
	
	
	public synchronized void setShowAppoGoodsOnly(boolean isShowAppoGoodsOnly) {
		this.isShowAppoGoodsOnly = isShowAppoGoodsOnly;
	}


	public Goods[] getGoodsTypes() {
		return goodsTypes;
	}


	public void setGoodsTypes(Goods[] goodsTypes) {
		this.goodsTypes = goodsTypes;
	}


	/**
	 * For a bag this is the selected category's vector.
	 */
	public synchronized Vector getCurGoodses() {
		return goodsVec[selectedIndex];
	}
	
	
	/**
	 * Searches only the grids of the page now shown and selects the first grid whose goods id
	 * matches.
	 */
	public synchronized void setSeleGridByGoodsId(int goodsId) {
		Grid seleGrid = null;
		
		final int len = gridsVec == null ? 0 : gridsVec.size();
		for (int i = 0; i < len; i++) {
			final Grid grid = (Grid)gridsVec.elementAt(i);
			final int goodsId1 = grid.getGoods().goodsId;
			if (goodsId == goodsId1) {
				seleGrid = grid;
				break;
			}
		}
		
		if (seleGrid != null) {
			setSeleCom(seleGrid);
		}
	}
	
	
	/**
	 * Sorts in place, ascending by `compareByType`. Each out-of-order swap flips which end moves,
	 * so the two ends meet at the pivot's final slot. For example [3,1,2]: 3 > 2 swaps to [2,1,3];
	 * lo moves until it meets hi at 2; the range 0..1 then swaps to [1,2,3]. An empty vector
	 * passes end = -1 and returns at once.
	 */
	public synchronized void quickSort(Vector goodsList,int off,int end) {
		int lo = off;
		int hi = end;
		
		if (lo < hi){
			boolean transfer = true;
			while (lo != hi) {
				final Goods g1 = (Goods)goodsList.elementAt(lo);
				final Goods g2 = (Goods)goodsList.elementAt(hi);
				
				if (g1.compareByType(g2) > 0) {
					goodsList.setElementAt(g2, lo);
					goodsList.setElementAt(g1, hi);
					
					transfer = transfer ? false : true;
				}
				
				if (transfer) {
					hi--;
				}
				else {
					lo++;
				}
			}
			lo--;
			hi++;
			
			quickSort(goodsList, off, lo);
			quickSort(goodsList, hi, end);
		}
	}
	
	
	//快速排序
	public synchronized void quickSort() {
		// Sorts every vector, not only the one shown, so vector order changes on each refresh.
		final int len = goodsVec.length;
		for (int i = 0; i != len; i++) {
			quickSort(goodsVec[i], 0, goodsVec[i].size() - 1);
		}
	}
	
	
	//刷新物品
	public synchronized void refreshGoods() {
		synchronized (goodsVec) {
			removeAllGoodsInGrid();
			
    		// This local shadows the field; the category or page source is read through
    		// `this.goodsVec`.
    		Vector goodsVec = null;
    		int goodsNum = 0, gridsNum = 0;
    		int startGridIndex = 0;
    		switch (type) {
    		case TYPE_BAG:
    			gridsNum = sum;
    			goodsVec = this.goodsVec[selectedIndex];
    			goodsNum = goodsVec.size();
    			break;
    		case TYPE_STORAGE:
    		case TYPE_SHOP:
    			gridsNum = sum;
    			// Storage and shop pages hold no separate vectors; page 1 of a 60-grid storage
    			// skips the first 60 grid slots.
    			startGridIndex = selectedIndex*sum;
    			goodsVec = this.goodsVec[0];
    			goodsNum = goodsVec.size();
    			break;
    		}
    		
    		final boolean isShowAppoGoods = isShowAppoGoodsOnly;
    		final Goods[] goodsTypes = getGoodsTypes();
    		
    		quickSort();
    		
    		int goodsIndex = 0, i = 0;
    		// `i` counts grid slots across all pages, but only slots in [startGridIndex,
    		// startGridIndex + sum) are drawn. Goods rejected by the filter use no slot.
    		while (i < gridsNum + startGridIndex && goodsIndex < goodsNum) {
    			final Goods goods = (Goods)goodsVec.elementAt(goodsIndex);
    			if (isShowAppoGoods && !goods.isSame(goodsTypes)) {
    				goodsIndex++;
    				continue;
    			}
    			
				// Big stacks fill several slots with copies; for example 250 fills 99, 99 and then
				// 52. The source Goods keeps its full count.
				if (goods.num > MAX_GOODS_NUM_ONE_GRID) {
					Goods newGoods = new Goods(goods);
	    			while (newGoods.num > MAX_GOODS_NUM_ONE_GRID 
	    					&& i < gridsNum + startGridIndex) {
	    				newGoods.num -= MAX_GOODS_NUM_ONE_GRID;
	    				
	    				Goods fullGoods = new Goods(goods);
	    				fullGoods.num = MAX_GOODS_NUM_ONE_GRID;
	    				if (i >= startGridIndex && i < gridsNum + startGridIndex) {
			    			final Grid grid = (Grid)gridsVec.elementAt(i - startGridIndex);
			    			grid.setGoods(fullGoods);	    					
	    				}
		    			
		    			i++;
	    			}
	    			
	    			if (newGoods.num > 0 && i < gridsNum + startGridIndex) {
	    				if (i >= startGridIndex && i < gridsNum + startGridIndex) {
	    					final Grid grid = (Grid) gridsVec.elementAt(i - startGridIndex);
	    					grid.setGoods(newGoods);	    					
	    				}
		    			
		    			i++;
	    			}
				}
				else {
					// The loop condition already bounds `i` from above, so only the page start
					// needs checking here.
					if (i >= startGridIndex) {
						final Grid grid = (Grid) gridsVec.elementAt(i - startGridIndex);
						grid.setGoods(goods);
					}
	    			
	    			i++;
				}
    			
    			goodsIndex++;
    		}
		}
	}
	
	
	/**
	 * The selection box is drawn last so it sits on top of the grids. The money line sits above
	 * the bottom edge, and its last argument is false only for a storage.
	 */
	public synchronized void paint(Graphics g, int offX, int offY) {
		drawFrame(g, offX, offY);
		
		drawTitle(g, offX, offY);
		
		drawComs(g, offX, offY);
		
		Draw.drawMoney(g, (getWidth() >> 1) + offX, getHeight() + offY - (BOTTOM_Y + Tools.getBitmapCharHeight()),
				getType() != TYPE_STORAGE ? true : false);
		
		//画选中框
		if (isDrawSeleGrid()) {
			drawSeleGrid(g, offX, offY);
		}
	}
	
	
	//右弹弹出列表
	public synchronized boolean popList(boolean isSoft) {
		// Returns false when the frame has no focus or no list applies. An empty grid (goods id
		// -1) offers the batch list only on the first tab of a normal bag that has goods. A filled
		// grid picks a list type from the frame type, the bag type and the tab.
		if (!isFocus()) {
			return false;
		}
		
		List list = null;
		if (((Grid)selectedCom).getGoods().goodsId == -1) {
			switch (type) {
			case TYPE_BAG:
				switch (getBagType()) {
				case TYPE_BAG_NOMAL:
					switch (selectedIndex) {
					case 0:
						if (goodsVec[0].size() > 0) {
							list = List.createDefList(new String[]{"批量分解", "批量鉴定", "批量出售"}, new int[]{17300, 17301, 17302});
						}
						break;
					}
					break; 
				}
				break;
			}
		}
		else {
			int listType = -1;
			switch (type) {
			case TYPE_SHOP:
				listType = 101;
				break; 
			case TYPE_BAG:
				switch (getBagType()) {
				case TYPE_BAG_NOMAL:
					switch (selectedIndex) {
					case 0:
						listType = 111;
						break; 
					case 1:
						listType = 110;
						break;
					}
					break;
				case TYPE_BAG_DIY_GET_GOODS:
					listType = 102;
					break;
				case TYPE_BAG_SKILL_GET_GOODS:
					listType = 103;
					break;
				case TYPE_BAG_REFRESH_GET_GOODS:
					listType = 104;
					break;
				case TYPE_BAG_RESET_GIFT_GET_GOODS:
					listType = 105;
					break;
				case TYPE_GET_GOODS:
					listType = 106;
					break;
				case TYPE_GET_GOODS_ENTER_NUM:
					listType = 107;
					break;
				}
				break;
			case TYPE_STORAGE:
				listType = 108;
				break;
			}
	
			if (listType == -1) {
				return false;
			}
			
			list = ListManager.createList(listType);
		}
		
		
		if (list == null) {
			return false;
		}
		
		// A soft-key request places the list at the bottom left; other requests centre it.
		if (isSoft) {
			list.setPosLeftBottom();
		}
		else {
			list.setPosCenter();
		}
		
		UIManager.addFrame(list);
		
		return true;
	}

	
	/**
	 * Switching tabs or pages only rebuilds what the grids show.
	 */
	public synchronized void changeSelected(int index) {
		selectedIndex = index;
		
		refreshGoods();
	}
	
	
	/**
	 * The title gets the key first, then the two keys mapped to events here; `super.keyEvent` runs
	 * only when neither handled it, because of short-circuit evaluation.
	 */
	public synchronized boolean keyEvent() {
		boolean isChoiceGroupEvent = false;
		if (isShowChoiceGroup && titleChoiceGroup.keyEvent()) {
			isChoiceGroupEvent = true;
		}
		
		boolean isChangeEvent = false;
		if (!isChoiceGroupEvent) {
			switch (Pub.key_curKeyPressed) {
			case 65536:
				doEvent(17152);
				isChangeEvent = true;
				break;
			case 131072:
				doEvent(17153);
				isChangeEvent = true;
				break;
			}
		}
		
		return isChoiceGroupEvent || isChangeEvent || super.keyEvent();
	}
	
	
	public synchronized boolean isUseLComButton() {
		return true;
	}
	
	
	/**
	 * Fires the same event as the 65536 key in `keyEvent`.
	 */
	public synchronized void enter() {
		doEvent(17152);
	}
	
	
	public synchronized void setBag2Weapon() {
		// Acts only when the title has exactly two options; option 0 is the first tab.
		if (titleChoiceGroup != null && titleChoiceGroup.getOptionCount() == 2) {
			titleChoiceGroup.setSelected(0);
		}
	}
	
	
	public synchronized void setBag2Goods() {
		if (titleChoiceGroup != null && titleChoiceGroup.getOptionCount() == 2) {
			titleChoiceGroup.setSelected(1);
		}
	}
	
	
	/**
	 * While focused, a press on the left command button fires the same event as the 131072 key.
	 * The title is updated with the frame's absolute offset.
	 */
	public synchronized void updata(int offX, int offY) {
		super.updata(offX, offY);
		
		if (isFocus()) {
			if (CommandButton.leftButtonPointed()) {
				doEvent(17153);
			}
			
			offX = offX + getleftX();
			offY = offY + getTopY();
			
			//更新标题
			titleChoiceGroup.updata(offX, offY);
		}
	}

}
