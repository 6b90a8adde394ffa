/*
 * Shows a spin-the-wheel prize dialog: eight goods grids ring a center image, and a red highlight
 * steps around them until it stops on the grid that holds the goods the caller says was won.
 * Callers set the goods list and the won goods id, in either order, since each setter computes
 * destIndex once both are known. They then call init, which builds the components and enters the
 * waiting state. A soft key starts the spin, and updata, called each frame, advances the highlight
 * on a timer, moves from the fast phase to the slowing phase and then to the end state, where the
 * prompt is posted and the soft keys fire exit events.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Goods;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Frame;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.ImageItem;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class OpenBoxFrame extends Frame {
	
	//默认间距
	private static final int		DEF_GRID2IMG_DIS	= 15;
	private static final int		DEF_CENTER_IMAGE_ID	= 188;
	
	//图片中心偏移量 用于微调图片在对话框中的位置
	private static final int		CENTER_OFFX			= 0;
	/**
	 * Moves the ring and the image 8 pixels below the frame's middle; initComs adds these offsets
	 * to the half width and half height.
	 */
	private static final int		CENTER_OFFY			= 8;
	
	//格子的个数
	private static final int		GRIDS_NUM			= 8;
	
	private static final int		STATE_WAIT			= 0;
	private static final int		STATE_ERNIE_NORMAL	= 1;	//正常旋转状态
	private static final int		STATE_ERNIE_SLOW_DOWN = 2;	//减速旋转状态
	private static final int		STATE_END			= 3;
	
	//减速轮几次
	private static final int		ERNIE_NUM_SLOW_DOWN	= 1;
	
	/**
	 * Full fast laps before slowing: the highlight runs 2 × GRIDS_NUM = 16 steps at SPA_INTERVAL
	 * before STATE_ERNIE_SLOW_DOWN begins.
	 */
	private static final int		ERNIE_NUM_NORMAL	= 2;
	
	/**
	 * Starting delay in milliseconds between highlight steps, reset on entry to each spinning
	 * state.
	 */
	private static final int		SPA_INTERVAL		= 50;
	
	/**
	 * Milliseconds added to the delay after each step of the slowing phase, so the wait before
	 * slow step k is SPA_INTERVAL + 20 × (k − 1), for example 250 ms before the 11th step.
	 */
	private static final int		ADD_TIME_STEPS		= 20;
	
	/**
	 * Pixels by which the red highlight extends past each side of a grid.
	 */
	private static final int		SELE_RECT_OFF		= 3;

	private int						gettedGoodsId		= -1;
	private int						gettedGoodsNum;
	private Goods[]					canGetsGoodses;
	
	private int						centerImgId			= -1;
	private int						grid2ImgDis;
	
	private Grid[]					grids;
	
	/**
	 * Grid index under the highlight; it is -1 until the first spin, so nothing is drawn before
	 * then.
	 */
	private int						seleIndex			= -1;
	
	private String					prompt;
	
	/**
	 * Adjusted x,y of each grid, packed in pairs: grid i is at [2i] and [2i+1].
	 */
	private int[]					gridsPos;
	
	private int						numOfTurns;						//已经转了的圈数
	private int						destIndex;						//目标格子的索引
	private int						state;
	private int						stay4Time;
	/**
	 * Time of the last highlight step, which updataSeleIndex compares with stay4Time.
	 */
	private long					lastTime;
	
	public OpenBoxFrame() {
		showFrame();
		showTitle();
		setTitle("侠客的罐子");
		defBounds();
		setSize(Pub.screenWidth, Pub.screenHeight);
		setCenterImgId(DEF_CENTER_IMAGE_ID);
		setGrid2ImgDis(DEF_GRID2IMG_DIS);
		setFlash(true);
		setComMoveOneLine(false);
		setShowSeleGrid(true);
	}
	
	public void init() {
		initComs();
		setState(STATE_WAIT);
		setSeleCom(-1);
	}
	
	/**
	 * Rebuilds all components: the optional center image, then eight grids placed clockwise around
	 * it, starting above its left edge. Without an image a half size of 40×40 is assumed, so the
	 * ring still keeps its shape.
	 */
	private void initComs() {
		removeAllComps();
		
		int centerX = (getWidth() >> 1) + CENTER_OFFX;
		int centerY = (getHeight() >> 1) + CENTER_OFFY;
		
		int imgHalfW = 40;
		int imgHalfH = 40;
		if (centerImgId != -1) {
			ImageItem ii = new ImageItem(centerImgId, centerX, centerY, 3);
			addCom(ii);
			
			imgHalfW = ImageManager.getImageWidth(centerImgId) >> 1;
			imgHalfH = ImageManager.getImageHeight(centerImgId) >> 1;
		}
		
		grids = new Grid[GRIDS_NUM];
		gridsPos = new int[GRIDS_NUM << 1];
		
		int goodsNum = canGetsGoodses == null ? 0 : canGetsGoodses.length;
		
		for (int i = 0; i < GRIDS_NUM; i++) {
			int gridX = 0;
			int gridY = 0;
			int anchor = 0;
			
			// Each case picks a point on the image box, pushed out by grid2ImgDis, plus an anchor
			// that says which corner of the grid sits there. With no image and the default
			// distance, grid 0 gets x = centerX − 40 and y = centerY − 55.
			switch (i) {
			case 0:
				gridX = centerX - imgHalfW;
				gridY = centerY - imgHalfH - grid2ImgDis;
				anchor = 36;
				break;
			
			case 1:
				gridX = centerX + imgHalfW;
				gridY = centerY - imgHalfH - grid2ImgDis;
				anchor = 40;
				break;
			
			case 2:
				gridX = centerX + imgHalfW + grid2ImgDis;
				gridY = centerY - imgHalfH;
				anchor = 20;
				break;
			
			case 3:
				gridX = centerX + imgHalfW + grid2ImgDis;
				gridY = centerY + imgHalfH;
				anchor = 36;
				break;
			
			case 4:
				gridX = centerX + imgHalfW;
				gridY = centerY + imgHalfH + grid2ImgDis;
				anchor = 24;
				break;
				
			case 5:
				gridX = centerX - imgHalfW;
				gridY = centerY + imgHalfH + grid2ImgDis;
				anchor = 20;
				break;
				
			case 6:
				gridX = centerX - imgHalfW - grid2ImgDis;
				gridY = centerY + imgHalfH;
				anchor = 40;
				break;
				
			case 7:
				gridX = centerX - imgHalfW - grid2ImgDis;
				gridY = centerY - imgHalfH;
				anchor = 24;
				break;
			}
			
			// gridsPos keeps this adjusted point, which drawGridSeleRect treats as the grid's
			// top-left corner.
			gridX += Tools.getAnchorOffX(Grid.GRID_WIDTH, anchor);
			gridY += Tools.getAnchorOffY(Grid.GRID_HEIGHT, anchor);
			
			Goods goods;
			// Grids past the end of the list get the empty goods, so all eight slots exist even
			// with a short or null list.
			if (i < goodsNum) {
				goods = canGetsGoodses[i];
			} else {
				goods = Goods.getNullGoods();
			}
			
			Grid grid = new Grid(this, goods, gridX, gridY);
			grid.setEvent(15052);
			
			addCom(grid);
			
			grids[i] = grid;
			gridsPos[i << 1] = gridX;
			gridsPos[(i << 1) + 1] = gridY;
		}
	}
	
	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
	
	public String getPrompt() {
		return prompt;
	}
	
	/**
	 * destIndex is recomputed here only if the goods list is already set, and setCanGetsGoodses
	 * does the same only if an id is already set, so either call order works.
	 */
	public void setGettedGoods(int gettedGoodsId, int gettedGoodsNum) {
		this.gettedGoodsId = gettedGoodsId;
		this.gettedGoodsNum = gettedGoodsNum;
		if (canGetsGoodses != null) {
			caluDestIndex();
		}
	}
	
	public int getGettedGoodsId() {
		return gettedGoodsId;
	}
	
	public int getGettedGoodsNum() {
		return gettedGoodsNum;
	}
	
	public void setCanGetsGoodses(Goods[] canGetsGoodses) {
		this.canGetsGoodses = canGetsGoodses;
		
		if (gettedGoodsId != -1) {
			caluDestIndex();
		}
	}
	
	public int getCenterImgId() {
		return centerImgId;
	}
	
	public void setCenterImgId(int centerImgId) {
		this.centerImgId = centerImgId;
	}
	
	public int getGrid2ImgDis() {
		return grid2ImgDis;
	}
	
	public void setGrid2ImgDis(int grid2ImgDis) {
		this.grid2ImgDis = grid2ImgDis;
	}
	
	/**
	 * Keeps the previous destIndex (0 at start) when the id is not in the first GRIDS_NUM entries of
	 * the list. List elements must
	 * be non-null. The spin only ends on a grid index, so destIndex must be below GRIDS_NUM.
	 */
	private void caluDestIndex() {
		int len = canGetsGoodses == null ? 0 : canGetsGoodses.length;
		
		for (int i = 0; i < len && i < GRIDS_NUM; i++) {
			if (gettedGoodsId == canGetsGoodses[i].goodsId) {
				this.destIndex = i;
				break;
			}
		}
	}
	
	public int getState() {
		return state;
	}
	
	/**
	 * Entering either spinning state restarts the step timer and the lap count and puts the
	 * highlight on grid 0. Because the same reset happens when moving from fast to slow, the
	 * slowing phase needs a full lap of its own.
	 */
	public void setState(int state) {
		switch (state) {
		case STATE_WAIT:
			setLComTextId(37);
			setRComTextId(37);
			break;
		
		case STATE_ERNIE_NORMAL:
			stay4Time = SPA_INTERVAL;
			lastTime = Tools.currentTimeMillis();
			seleIndex = 0;
			numOfTurns = 0;
			
			setLComTextId(-1);
			setRComTextId(-1);
			break;
		
		case STATE_ERNIE_SLOW_DOWN:
			stay4Time = SPA_INTERVAL;
			lastTime = Tools.currentTimeMillis();
			seleIndex = 0;
			numOfTurns = 0;
			
			setLComTextId(-1);
			setRComTextId(-1);
			break;
		
		case STATE_END:
			setLComTextId(5);
			setRComTextId(1);
			break;
		}
		
		this.state = state;
	}
	
	/**
	 * Either soft key starts the spin from the waiting state. During the spin both keys do
	 * nothing, and at the end they fire different events.
	 */
	public void doLComEven() {
		switch (state) {
		case STATE_WAIT:
			setState(STATE_ERNIE_NORMAL);
			break;
		
		case STATE_END:
			doEvent(15003);
			break;
		}
	}
	
	public void doRComEven() {
		switch (state) {
		case STATE_WAIT:
			setState(STATE_ERNIE_NORMAL);
			break;
		
		case STATE_END:
			doEvent(15000);
			break;
		}
	}
	
	/**
	 * Advances the highlight one grid and counts a lap each time it wraps from 7 back to 0. It
	 * restamps lastTime so the next step waits a full stay4Time, and with isSlowDownAfterChan the
	 * next wait grows by ADD_TIME_STEPS.
	 */
	private void chanSeleIdnex(boolean isSlowDownAfterChan) {
		lastTime = Tools.currentTimeMillis();
		seleIndex++;
		if (seleIndex >= GRIDS_NUM) {
			seleIndex = 0;
			numOfTurns++;
		}
		if (isSlowDownAfterChan) {
			stay4Time += ADD_TIME_STEPS;
		}
		
		comChange();
	}
	
	/**
	 * Takes at most one step per frame, and only once stay4Time has passed since the last step.
	 */
	private void updataSeleIndex() {
		switch (state) {
		case STATE_ERNIE_NORMAL: {
			if (Tools.currentTimeMillis() - lastTime >= stay4Time) {
				chanSeleIdnex(false);
				
				if (numOfTurns >= ERNIE_NUM_NORMAL) {
					setState(STATE_ERNIE_SLOW_DOWN);
				}
			}
		}
			break;
		
		case STATE_ERNIE_SLOW_DOWN: {
			if (Tools.currentTimeMillis() - lastTime >= stay4Time) {
				chanSeleIdnex(true);
				
				// Stops only after the slowing phase has wrapped once and then reached destIndex.
				// For destIndex 3 that is slow step 11 (8 steps to wrap, then 3 more); for
				// destIndex 0 it is exactly step 8.
				if (numOfTurns >= ERNIE_NUM_SLOW_DOWN && seleIndex == destIndex) {
					setState(STATE_END);
					
					onRotateEnd();
				}
			}
		}
			break;
		}
	}
	
	/**
	 * Posts the prompt only if it has visible characters, so a null or blank prompt shows nothing.
	 */
	private void onRotateEnd() {
		String prompt = getPrompt();
		
		if (prompt != null && prompt.trim().length() > 0) {
			MessageAlert.addAMsg(prompt);
		}
	}
	
	public void updata(int offX, int offY) {
		super.updata(offX, offY);
		
		updataSeleIndex();
	}
	
	/**
	 * Fills a red rounded rectangle that is SELE_RECT_OFF pixels larger on each side, so a grid of
	 * width W gets a box of width W + 6. paint draws it before the components, so the grids are
	 * drawn over it.
	 */
	private void drawGridSeleRect(Graphics g, int offX, int offY) {
		int gridNum = gridsPos == null ? 0 : gridsPos.length >> 1;
		
		// The bound check skips drawing while seleIndex is -1 and before initComs has filled
		// gridsPos.
		if (seleIndex >= 0 && seleIndex < gridNum) {
			int x = gridsPos[seleIndex << 1] + offX - SELE_RECT_OFF;
			int y = gridsPos[(seleIndex << 1) + 1] + offY - SELE_RECT_OFF;
			int w = Grid.GRID_WIDTH + (SELE_RECT_OFF << 1);
			int h = Grid.GRID_HEIGHT + (SELE_RECT_OFF << 1);
			
			Draw.setColor(g, 0xff0000);
			Draw.fillRoundRect(g, x, y, w, h);
		}
	}
	
	public void paint(Graphics g, int offX, int offY) {
		drawFrame(g, offX, offY);
		drawTitle(g, offX, offY);
		drawGridSeleRect(g, offX, offY);
		drawComs(g, offX, offY);
		
		if (isDrawSeleGrid()) {
			drawSeleGrid(g, offX, offY);
		}
	}
	
}
