/*
 * Shows the collecting board: a 5×5 field of grids between a top status line (remaining tries,
 * level) and a bottom status line (hoes left, boxes found). A hoe sprite marks the selected grid.
 * Keys or a pointer press move the selection, and a closed grid raises event 16712. gridsState
 * holds each grid's open, box or closed value; callers update it through openGrid and refresh the
 * counters through the setters, each of which rebuilds its text line. showAlert then picks a
 * CollectAlertFrame from the hoe and box counters, the grid under the hoe and the stored alert
 * text.
 */
package com.valnorio.ui.frame.collect;

import com.valnorio.engine.animation.SpritePlayer;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.frame.List;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/** 
 * @description 采集主界面
 */
public class CollectFrame extends Frame {
	//格子状态
	public static final byte GRID_STATE_OPEN_NOT_BOX = 0;
	public static final byte GRID_STATE_OPEN_BOX 	 = 1;	
	public static final byte GRID_STATE_CLOSE		 = 2;
	
	private static final byte COLS = 5;
	private static final byte ROWS = 5;
	private static final byte GRID_SPACE = 2;
	private static final int GRID_WIDTH = ImageManager.getImageWidth(234);
	private static final int GRID_HEIGHT = ImageManager.getImageHeight(234);
	
	/**
	 * Holds one byte per grid (COLS * ROWS) using the GRID_STATE_* values, indexed row-major from
	 * the top-left.
	 */
	private byte[] gridsState;
	
	/**格子区域大小。{Rx, Ry, Rw, Rh}*/
	private static int[] gridsArea;
	/**选中的是第几个格子*/
	private int seleIndex;
	
	private SpritePlayer hoeSp;
	
	/**提示信息*/
	private String alert;

	/**
	 * Counters behind the two status lines; each setter stores its value and rebuilds the matching
	 * BitmapTextArea.
	 */
	private byte sumLevel;
	private byte curLevel;
	private byte sumTimes;
	private byte resTimes;
	private BitmapTextArea topAlert;
	
	private BitmapTextArea bottomAlert;
	private byte sumBox;
	private byte openBox;
	private byte resHoe;
	
	
	public CollectFrame(byte[] gridsState) {
		showTitle();
		setTitle("采集场");
		showFrame();
		defBounds();
		setComTextId(3, 1);
		setRComEvent(16718);
		setFrameType(FrameType.COLLECT);
		init(gridsState);
	}
	
	public synchronized void init(byte[] gridsState) {
		removeAllComps();
		int offX = START_OFFX;
		int offY = START_OFFY;
		int h = Tools.getBitmapCharHeight();
		int w = getWidth();
		
		topAlert = new BitmapTextArea("", offX, offY, w, h);
		addCom(topAlert);
		offY += h;
		
		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE + GRID_SPACE;
		
		//格子区域
		if (gridsArea == null) {
			// gridsArea is static and filled only when null, so its x, which is centred on the
			// first instance's width, and its y, from the first layout, are reused by later
			// instances.
			gridsArea = new int[4];
			gridsArea[2] = (GRID_WIDTH * COLS + GRID_SPACE * (COLS - 1));
			gridsArea[3] = (GRID_HEIGHT * ROWS + GRID_SPACE * (ROWS - 1));
			gridsArea[0] = (w - gridsArea[2]) >> 1;
			gridsArea[1] = offY;
		}
		offY += gridsArea[3] + SPACE + GRID_SPACE;
		
		SeparateItem si2 = new SeparateItem(this, offY);
		addCom(si2);
		offY += si2.getHeight();

		bottomAlert = new BitmapTextArea("", offX, offY, w, h);
		addCom(bottomAlert);
		offY += h;
		
		SeparateItem si3 = new SeparateItem(this, offY);
		addCom(si3);
		offY += si3.getHeight() + SPACE;
		
		int centerX = getCenterX();
		//把锄头初始化为第1个点。且无动作。
		hoeSp = new SpritePlayer(4);
		hoeSp.setAction(0, -1);
		
		int gridsNum = COLS * ROWS;
		int len = gridsNum;
		// The array is allocated only once, so it can be filled before the incoming data is
		// checked.
		if (this.gridsState == null) {
			//默认格子全为打开状态。
			this.gridsState = new byte[len];
		}
		// Every grid is closed first, so when the server array is short, the grids it does not
		// cover stay closed; for example, 20 entries fill indices 0 to 19 and leave 20 to 24
		// closed.
		if (gridsState != null) {
			//无宝箱,格子状态都是关闭的。
			initGridsState();
			
			int gridsLen = gridsState.length;
			if (gridsLen == len) {
				// When the length matches, the field refers to the caller's array itself, so later
				// openGrid writes also change that array.
				this.gridsState = gridsState;
			} else {
				Tools.err("服务器数据错误！错误的格子状态数量：" + gridsLen);
				
				int copyLen = (len < gridsLen) ? len : gridsLen;
				for (int j = 0; j < copyLen; j++) {
					this.gridsState[j] = gridsState[j];
				}
			}
		} else {
			Tools.err("服务器数据错误！格子状态数据为NULL！");
			initGridsState();
		}
		
		// The selection is reset last because setSeleIndex needs gridsArea and hoeSp to exist.
		reInit();
	}
	
	/** 重置选中的格子。 */
	public synchronized void reInit() {
		//从0开始
		setSeleIndex(0);
	}
	
	private void initGridsState() {
		int len = COLS * ROWS;
		for (int i = 0; i < len; i++) {
			gridsState[i] = GRID_STATE_CLOSE;
		}
	}
	
	private boolean isIndexInGirds(int index) {
		return index >= 0 && index < COLS * ROWS;
	}
	
	/**
	 * Sets the state of the grid under the hoe; an out-of-range selection is ignored.
	 */
	public void openGrid(byte type) {
		if (isIndexInGirds(seleIndex)) {
			gridsState[seleIndex] = type;
		}
	}
	
	public String getAlert() {
		return alert;
	}
	
	public void setAlert(String alert) {
		this.alert = alert;
	}
	
	public int getSeleIndex() {
		return seleIndex;
	}

	/**
	 * Indices outside 0 to 24 are ignored. Otherwise the hoe moves to the grid's centre; for
	 * example, index 7 is row 1, col 2, so x = gridsArea[0] + 2 * (GRID_WIDTH + 2) + GRID_WIDTH /
	 * 2.
	 */
	public void setSeleIndex(int seleIndex) {
		if (isIndexInGirds(seleIndex)) {
			this.seleIndex = seleIndex;
			int row = seleIndex / ROWS;
			int col = seleIndex % COLS;
			int offX = gridsArea[0] + col * (GRID_WIDTH + GRID_SPACE) + (GRID_WIDTH >> 1);
			int offY = gridsArea[1] + row * (GRID_HEIGHT + GRID_SPACE) + (GRID_HEIGHT >> 1);
			hoeSp.setPos(offX, offY);
		}
	}
	
	public void setResTimes(byte resTimes) {
		this.resTimes = resTimes;
		createTopAlert();
	}
	
	public void setSumTimes(byte sumTimes) {
		this.sumTimes = sumTimes;
	}
	
	public void nextLevel() {
		curLevel++;
		createTopAlert();
	}
	
	public void setCurLevel(byte curLevel) {
		this.curLevel = curLevel;
		createTopAlert();
	}
	
	public void setSumLevel(byte sumLevel) {
		this.sumLevel = sumLevel;
		createTopAlert();
	}
	
	public void setResHoe(byte resHoe) {
		this.resHoe = resHoe;
		createBottomAlert();
	}
	
	public void setOpenBox(byte openBox) {
		this.openBox = openBox;
		createBottomAlert();
	}
	
	/**
	 * Derives the opened count from sumBox, so sumBox must already be set; sumBox 5 and resBox 2
	 * give openBox 3.
	 */
	public void setResBox(byte resBox) {
		this.openBox = (byte) (this.sumBox - resBox);
		createBottomAlert();
	}
	
	public void setSumBox(byte sumBox) {
		this.sumBox = sumBox;
		createBottomAlert();
	}
	
	public void setTopAlert(byte resTimes, byte curLevel, byte sumLevel) {
		this.resTimes = resTimes;
		this.curLevel = curLevel;
		this.sumLevel = sumLevel;
		createTopAlert();
	}
	
	public void setBottomAlert(byte resHoe, byte openBox, byte sumBox) {
		this.resHoe = resHoe;
		this.openBox = openBox;
		this.sumBox  = sumBox;
		createBottomAlert();
	}
	
	/**
	 * Does nothing while a COLLECT_ALERT frame is shown. Having no hoes left takes priority over
	 * everything else. When every box is found and the hoe is on a box, the layer-finished prompt
	 * and then the text alert are both added. Otherwise only a non-empty alert text is shown.
	 */
	public void showAlert() {
		if (!UIManager.hasFrame(FrameType.COLLECT_ALERT)) {
			//锄头用完提示锄头不足。
			if (resHoe == 0) {
				Frame frame = new CollectAlertFrame(CollectAlertFrame.TYPE_HOE_NOT_ENOUGH);
				UIManager.addFrame(frame);
			} else {
				//所有箱子都被挖完。
				if (openBox == sumBox) {
					//当前格子正好是箱子。
					if (curHoeIsBox()) {
						Frame frame = new CollectAlertFrame(CollectAlertFrame.TYPE_BOX_GET_OVER);
						UIManager.addFrame(frame);
						
						Frame alertFrame = new CollectAlertFrame(CollectAlertFrame.TYPE_ALERT, alert);
						UIManager.addFrame(alertFrame);
					} else {
						//当前格子不是箱子。
						if (alert != null && alert.length() > 0) {
							Frame frame = new CollectAlertFrame(CollectAlertFrame.TYPE_ALERT, alert);
							UIManager.addFrame(frame);
						}
					}
				} else {
					//还有其它箱子没挖。
					if (alert != null && alert.length() > 0) {
						Frame frame = new CollectAlertFrame(CollectAlertFrame.TYPE_ALERT, alert);
						UIManager.addFrame(frame);
					}
				}
			}
		}
	}
	
	/**当前锄头对应的格子状态是否是装有宝箱 */
	public boolean curHoeIsBox() {
		// Indexes gridsState without a range check, so it relies on seleIndex staying within 0 to
		// 24.
		return gridsState[seleIndex] == GRID_STATE_OPEN_BOX;
	}
	
	private void createTopAlert() {
		StringBuffer buffer = new StringBuffer(20);
		buffer.append("^;");
		buffer.append("剩余次数:");
		buffer.append(resTimes);
		buffer.append(" ");
		buffer.append("当前层数:");
		buffer.append(curLevel);
		buffer.append("/");
		buffer.append(sumLevel);
		topAlert.setText(buffer.toString());
	}
	
	private void createBottomAlert() {
		StringBuffer buffer = new StringBuffer(20);
		buffer.append("^;");
		buffer.append("剩余锄头:");
		buffer.append(resHoe);
		buffer.append(" ");
		buffer.append("已挖出宝箱:");
		buffer.append(openBox);
		buffer.append("/");
		buffer.append(sumBox);
		bottomAlert.setText(buffer.toString());
	}
	
	@Override
	public synchronized void paint(Graphics g, int offX, int offY) {
		super.paint(g, offX, offY);
		
		drawGrids(g, offX, offY);
	}
	
	private void drawGrids(Graphics g, int x, int y) {
		//边框
		int offX = gridsArea[0] + x - GRID_SPACE;
		int offY = gridsArea[1] + y - GRID_SPACE;
		int w = gridsArea[2] + (GRID_SPACE << 1);
		int h = gridsArea[3] + (GRID_SPACE << 1);
		
		Draw.setColor(g, 0xEEEEEE);
		Draw.fillRect(g, offX, offY, w, h);
		
		offX += GRID_SPACE;
		offY += GRID_SPACE;
		
		//格子
		int len = COLS * ROWS;
		for (int i = 0; i < len; i++) {
			int row = i / ROWS;
			int col = i % COLS;
			int gridX = offX + col * (GRID_WIDTH + GRID_SPACE);
			int gridY = offY + row * (GRID_HEIGHT + GRID_SPACE);
			
			// Open grids share image 235, and a box grid adds image 251 centred on it. A state
			// outside the three constants draws nothing.
			switch (gridsState[i]) {
			case GRID_STATE_OPEN_NOT_BOX:
				Draw.drawImage(g, 235, gridX, gridY);
				break;
				
			case GRID_STATE_OPEN_BOX:
				Draw.drawImage(g, 235, gridX, gridY);
				int centerX = gridX + (GRID_WIDTH >> 1);
				int centerY = gridY + (GRID_HEIGHT >> 1);
				Draw.drawImage(g, 251, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
				break;
				
			case GRID_STATE_CLOSE:
				Draw.drawImage(g, 234, gridX, gridY);
				break;
			}
		}
		
		// The hoe is painted after the grids so it stays on top.
		hoeSp.paint(g, x, y);
	}
	
	/**
	 * Only a closed grid raises the dig event; pressing fire on an opened grid does nothing.
	 */
	private void hoeing() {
		if (gridsState[seleIndex] == GRID_STATE_CLOSE) {
			doEvent(16712);
		}
	}
	
	@Override
	public void doLComEven() {
		String[] texts = new String[] {"锄地", "进入下一层", "退出"};
		List list = List.createDefList(texts, new int[] {16712, 16713, 16718});
		list.setPosLeftBottom();
		UIManager.addFrame(list);
	}		
	
	@Override
	protected boolean enterFire() {
		hoeing();
		return true;
	}
	
	@Override
	protected boolean enterUp() {
		// A selection on the top row stays where it is; the other three direction handlers stop at
		// their edges in the same way.
		if (seleIndex >= COLS) {
			setSeleIndex(seleIndex - COLS);
		}
		return true;
	}
	
	@Override
	protected boolean enterDown() {
		if ((seleIndex / COLS) < (ROWS - 1)) {
			setSeleIndex(seleIndex + COLS);
		}
		return true;
	}
	
	@Override
	protected boolean enterLeft() {
		if (seleIndex % COLS > 0) {
			setSeleIndex(seleIndex - 1);
		}
		return true;
	}
	
	@Override
	protected boolean enterRight() {
		if (seleIndex % COLS < (COLS - 1)) {
			setSeleIndex(seleIndex + 1);
		}
		return true;
	}
	
	@Override
	public synchronized void updata(int offX, int offY) {
		// Converts the parent offsets to this frame's origin before the pointer position is made
		// relative to it.
		offX = offX + getleftX();
		offY = offY + getTopY();
		super.updata(offX, offY);
		
		hoeSp.updata();
		
		if (isFocus()) {
			int pointX = Pub.pointer_curpointerPressed[0] - offX;
			int pointY = Pub.pointer_curpointerPressed[1] - offY;
			
			// Only presses inside the grid rectangle, tested by Tools.Math_PointInRect against
			// gridsArea, are handled; the rest are left to the components.
			if (Tools.Math_PointInRect(pointX, pointY, gridsArea)) {
				pointX -= gridsArea[0];
				pointY -= gridsArea[1];
				
				//点在格子之间的间隙上时不选中格子。
				if (((pointX % (GRID_WIDTH + GRID_SPACE)) < GRID_WIDTH)
					&& ((pointY % (GRID_HEIGHT + GRID_SPACE)) < GRID_HEIGHT)) {
					int row = pointY / (GRID_HEIGHT + GRID_SPACE);
					int col = pointX / (GRID_WIDTH + GRID_SPACE);
					// With the pitch as divisor, x = 2 * (GRID_WIDTH + 2) + 3 gives col 2, and
					// with row 1 the index is 7. Selecting and digging happen in one step, so a
					// tap on a closed grid digs it at once.
					int index = row * ROWS + col;
					if (isIndexInGirds(index)) {
						setSeleIndex(index);
						hoeing();
					}
				}
			}
		}
	}
}
