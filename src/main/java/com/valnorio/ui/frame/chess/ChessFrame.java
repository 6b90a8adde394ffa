/*
 * Runs a 6x6 flip-a-piece board whose four centre cells hold no piece, which leaves 32 playable
 * positions. init builds the status line and computes the shared board rectangle, then initChesses
 * marks every piece closed. setChesses fills in the piece types and openSeleChess reveals the
 * selected piece, so setChesses must run before any piece is opened or drawn open. The selection
 * is a single row-major index from 0 to 35. Arrow keys move it and jump over the empty centre, and
 * a touch can also set it. Confirming the selection pops an option list whose choices depend on
 * the piece's state.
 */
package com.valnorio.ui.frame.chess;

import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import java.lang.reflect.Array;

import javax.microedition.lcdui.Graphics;

/**
 * 玲珑棋局界面
 */
public class ChessFrame extends Frame {
	
	private static final int COLS = 6;

	private static final int ROWS = 6;
	
	private static final int CHESS_SPACE = 3;
	
	/**
	 * These are the per-cell states kept in chesssState; drawChess and popList both switch on
	 * them.
	 */
	private static final byte CHESSMAN_STATE_NO_CHESSMAN = 1;
	
	private static final byte CHESSMAN_STATE_CLOSE = 2;
	
	private static final byte CHESSMAN_STATE_OPEN = 3;
	
	private static final byte CHESSMAN_STATE_OPEN_AND_WIN = 4;
	
	/**
	 * 当前选择的位置索引
	 */
	private int seleIndex;
	
	/**
	 * 说明区域
	 */
	private BitmapTextArea title;
	
	/**
	 * The piece cell size comes from image 47, and every board step is this size plus CHESS_SPACE.
	 */
	private static final int chessWidth;
	
	private static final int chessHeight;
	
	/**
	 * 每一个数字的宽度
	 */
	private static final int chessTextWidth;
	
	/**
	 * 每一个数字的高度
	 */
	private static final int chessTextHeight;
	
	/**
	 * 棋盘区域
	 */
	private static int[] chessArea;
	
	/**
	 * 棋盘中各棋子的类型
	 */
	private byte[][] chesses;
	
	/**
	 * 棋盘中子当前的状态
	 */
	private byte[][] chesssState;
	
	/**
	 * 级别
	 */
	private byte level;
	
	/**
	 * 本局剩余次数
	 */
	private byte resTimesAMatch;
	
	/**
	 * 每日剩余局数
	 */
	private byte resTimesADay;
	
	static {
		chessWidth = ImageManager.getImageWidth(47);
		chessHeight = ImageManager.getImageHeight(47);
		// Image 205 is treated as a grid of 7 columns by 2 rows of equal label cells, and
		// drawChessText picks one cell by index.
		chessTextWidth = ImageManager.getImageWidth(205) / 7;
		chessTextHeight = ImageManager.getImageHeight(205) >> 1;
	}
	
	public ChessFrame() {
		showTitle();
		setTitle("玲珑棋局");
		showFrame();
		defBounds();
		setComTextId(3, 1);
		setRComEvent(16697);
		setFrameType(FrameType.CHESS);
		setFlash(true);
		init();
	}
	
	@Override
	public synchronized void init() {
		seleIndex = 0;
		
		int offY = START_OFFY;
		int w = getWidth();
		int h = Tools.getBitmapCharHeight();
		
		//文本水平居中，X取界面中线
		int offX = w >> 1;
		title = new BitmapTextArea("", offX, offY, w, h, 1);
		addCom(title);
		offY += title.getHeight();
		
		//SeparateItem
		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE;
		
		//chessArea
		if(chessArea == null) {
			// chessArea is static and only the first init fills it, so every later ChessFrame
			// reuses the sizes of that first frame. It holds x, y, width and height relative to
			// the frame. With 30-pixel pieces the width is 6*30+5*3 = 195, and the area is centred
			// in the space below the separator.
			chessArea = new int[4];
			
			chessArea[2] = chessWidth * COLS + (COLS - 1) * CHESS_SPACE;
			chessArea[3] = chessHeight * ROWS + (ROWS - 1) * CHESS_SPACE;
			chessArea[0] = (getWidth() - chessArea[2]) >> 1;
			chessArea[1] = ((getHeight() - offY - chessArea[3]) >> 1) + offY;
		}
		
		initChesses();
	}
	
	public synchronized void reInit() {
		initChesses();
	}
	
	/**
	 * Resets the state of every cell but leaves the piece types in chesses untouched; the state
	 * array is created once and then reused.
	 */
	public synchronized void initChesses() {
		if(chesssState == null) {
			int[] sizes = new int[]{ROWS, COLS};
			chesssState = (byte[][])Array.newInstance(byte.class, sizes);
		}
		
		for(int i = 0; i < ROWS; i++) {
			for(int j = 0; j < COLS; j++) {
				//(2, 2), (3, 2), (2, 3), (3, 3)四个点，没有棋子
				if((i == 2 || i == 3) && (j == 2 || j == 3)) {
					chesssState[i][j] = CHESSMAN_STATE_NO_CHESSMAN;
				}
				else {
					chesssState[i][j] = CHESSMAN_STATE_CLOSE;
				}
			}
		}
	}
	
	/**
	 * Cells out of range count as empty. Otherwise a cell holds a piece unless both its row and
	 * its column are 2 or 3, so (2, 4) holds one and (3, 2) does not.
	 */
	public boolean hasChess(int row, int col) {
		if(row < 0 || row >= ROWS || col < 0 || col >= COLS) {
			return false;
		}
		if((row != 2 && row != 3) || (col != 2 && col != 3)) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * 当前选择的位置是否有棋子
	 */
	private boolean isSeleHasChess() {
		if(seleIndex < 0 || seleIndex >= (ROWS * COLS)) {
			return false;
		}
		int row = seleIndex / COLS;
		int col = seleIndex % COLS;
		if((row != 2 && row != 3) || (col != 2 && col != 3)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * 打开选择的棋子
	 * @param isWin
	 * @param chessType
	 */
	public void openSeleChess(boolean isWin, byte chessType) {
		// The caller must make sure the selection is on a piece and that chesses already exists
		// from setChesses.
		int row = seleIndex / COLS;
		int col = seleIndex % COLS;
		
		chesses[row][col] = chessType;
		if(isWin) {
			chesssState[row][col] = CHESSMAN_STATE_OPEN_AND_WIN;
		}
		else {
			chesssState[row][col] = CHESSMAN_STATE_OPEN;
		}
	}

	public boolean hasResTimesAMatch() {
		return resTimesAMatch > 0;
	}
	
	/**
	 * 获得当前棋子类型
	 * @return 当前位置没有棋子时返回-1
	 */
	public byte getSeleChess() {
		byte rtn = -1;
		if(isSeleHasChess()) {
			int row = seleIndex / COLS;
			int col = seleIndex % COLS;
			// setChesses stores each type one lower than it arrived, so adding 1 returns the value
			// as it was given.
			rtn = (byte)(chesses[row][col] + 1);
		}
		return rtn;
	}
	
	/**
	 * 获得当前棋子的索引（跳过中间没有棋子的位置）
	 */
	public byte getSeleChessIndex() {
		byte rtn = (byte)seleIndex;
		// Maps the 36-cell index to a piece index by dropping the empty cells 14 and 15 in row 2
		// and 20 and 21 in row 3. For example, 16 becomes 14, 22 becomes 18 and 35 becomes 31.
		if(rtn >= 22) {
			rtn -= 4;
		}
		else if(rtn >= 16){
			rtn -= 2;
		}
		return rtn;
	}
	//-------------------------从服务器获得相关数据(start)-----------------------------
	/**
	 * @return the level
	 */
	public byte getLevel() {
		return level;
	}

	/**
	 * @param level the level to set
	 */
	public void setLevel(byte level) {
		this.level = level;
	}
	
	/**
	 * Expects at least 32 entries, one per piece in row-major order with the centre skipped. Each
	 * entry is stored minus 1, and the four centre cells get -1.
	 */
	public void setChesses(byte[] chesses) {
		if(this.chesses == null) {
			int[] sizes = new int[]{ROWS, COLS};
			this.chesses = (byte[][])Array.newInstance(byte.class, sizes);
		}
		int i;
		
		//前14个位置
		for(i = 0; i < 14; i++) {
			this.chesses[i / COLS][i % COLS] = (byte)(chesses[i] - 1);
		}
		//第2行中间两个点是空的
		this.chesses[2][2] = -1;
		this.chesses[2][3] = -1;
		
		//中间两行两侧：4
		for(i = 16; i < 20; i++) {
			// Cells 16 to 19, which are the right end of row 2 and the left end of row 3, take
			// source entries 14 to 17.
			this.chesses[i / COLS][i % COLS] = (byte)(chesses[i - 2] - 1);
		}
		this.chesses[3][2] = -1;
		this.chesses[3][3] = -1;
		
		//后14个位置
		for(i = 22; i < (ROWS * COLS); i++) {
			// Cells 22 to 35 take source entries 18 to 31.
			this.chesses[i / COLS][i % COLS] = (byte)(chesses[i - 4] - 1);
		}
	}
	/**
	 * 修改每日剩余次数
	 */
	public void filpChessChangeResTimes() {
		// Lowers the day count by one, and the setter then rebuilds the status line.
		setResTimesADay((byte)(resTimesADay - 1));
	}
	
	/**
	 * @param resTimes the resTimes to set
	 */
	public void setResTimesAMatch(byte resTimes) {
		this.resTimesAMatch = resTimes;
		// Each setter rewrites the text of title, so title must already exist; the constructor's
		// call to init ensures this.
		createAlertText();
	}

	/**
	 * @param resTimesADay the resTimesADay to set
	 */
	public void setResTimesADay(byte resTimesADay) {
		this.resTimesADay = resTimesADay;
		createAlertText();
	}
	
	private void createAlertText() {
		StringBuffer buffer = new StringBuffer(20);
		//本局剩余次数
		buffer.append("本局剩余次数:");
		buffer.append("^3");
		buffer.append(resTimesAMatch);
		
		buffer.append(" ^5");
		//今日剩余局数
		buffer.append("今日剩余局数:");
		buffer.append("^3");
		// The & 0xff prints the day count as 0 to 255 instead of a negative number, while the
		// match count is printed signed.
		buffer.append(resTimesADay & 0xff);
		
		title.setText(buffer.toString());
	}
	//-------------------------从服务器获得相关数据(end)-----------------------------
	
	//------------------------------------显示相关------------------------------------------
	@Override
	public synchronized void paint(Graphics g, int x, int y) {
		//画边框
		super.paint(g, x, y);
		//画棋
		drawChess(g, x, y);
	}
	
	private void drawChess(Graphics g, int x, int y) {
		//-------图形数据相关计算(start)---------
		//转为相对于画布坐标系
		int areaX = x + chessArea[0];
		// chessArea is relative to the frame, so adding x and y turns it into canvas coordinates.
		int areaY = y + chessArea[1];
		
		//算出棋盘中心位置
		int centerOffX = areaX + (chessArea[2] >> 1);
		int centerOffY = areaY + (chessArea[3] >> 1);
		//-------图形数据相关计算(end)---------
		
		//棋盘中心画
		Draw.drawImage(g, 190, centerOffX, centerOffY,
				Graphics.HCENTER | Graphics.VCENTER);
		
		//画棋子
		int offX = areaX;
		int offY = areaY;
		for(int i = 0; i < ROWS; i++) {
			for(int j = 0; j < COLS; j++) {
				switch(chesssState[i][j]) {
				//没有棋子
				case CHESSMAN_STATE_NO_CHESSMAN:
					break;
				//没有翻开棋子
				case CHESSMAN_STATE_CLOSE:
					Draw.drawImage(g, 46, offX, offY);
					break;
				//翻开的棋子
				case CHESSMAN_STATE_OPEN:
					//棋子背景
					Draw.drawImage(g, 47, offX, offY);
					
					//画棋子文本
					drawChessText(g, offX, offY, i, j);
					
					break;
				case CHESSMAN_STATE_OPEN_AND_WIN:
					//棋子背景
					Draw.drawImage(g, 47, offX, offY);
					
					//画棋子文本
					drawChessText(g, offX, offY, i, j);
					
					//中奖遮罩的绘制数据
					int centerX = offX + (chessWidth >> 1);
					int centerY = offY + (chessHeight >> 1);
					
					//画中奖遮罩
					Draw.drawImage(g, 111, centerX, centerY,
							Graphics.HCENTER | Graphics.VCENTER);
					
					break;
				}
				// Each column steps right by one piece plus the gap, and each row resets X and
				// steps down, so cell (i, j) sits at areaX + j*(chessWidth+CHESS_SPACE).
				offX += chessWidth + CHESS_SPACE; 
			}
			offX = areaX;
			offY += chessHeight + CHESS_SPACE;
		}
		
		//画选择
		int seleRow = seleIndex / COLS;
		int seleCol = seleIndex % COLS;
		//当前选择的棋子存在
		if(hasChess(seleRow, seleCol)) {
			// Uses the same step formula as the loop, and flashType alternates between 2 and 1
			// with the frame's flash.
			offX = areaX + (chessWidth + CHESS_SPACE) * seleCol;
			offY = areaY + (chessHeight + CHESS_SPACE) * seleRow;
			
			int flashType = isFlashThisFrame() ? 2 : 1;
			Draw.drawSelectRect(g, offX, offY, chessWidth, chessHeight, flashType);
		}
	}
	
	private void drawChessText(Graphics g, int offX, int offY, int i, int j) {
		// Places a label-sized clip at the centre of the piece, then shifts image 205 left and up
		// so that only the wanted label cell shows through the clip.
		int textOffX = offX + ((chessWidth - chessTextWidth) >> 1);
		int textOffY = offY + ((chessHeight - chessTextHeight) >> 1);
		
		//文本图片的剪切区域设置
		int[] rect = Draw.getClip(g);
		Draw.setClip(g, textOffX, textOffY, chessTextWidth, chessTextHeight);
		
		// The label index is the stored type minus 1. For example, index 9 selects column 9 % 7 =
		// 2 and row 9 / 7 = 1.
		int textIndex = chesses[i][j] - 1;
		textOffX -= (textIndex % 7) * chessTextWidth;
		textOffY -= (textIndex / 7) * chessTextHeight;
		Draw.drawImage(g, 205, textOffX, textOffY);
		
		//还原剪切区域
		Draw.setClip(g, rect);
	}
	
	//------------------------------------显示相关(end)------------------------------------------
	
	//---------------------------------事件处理相关(start)------------------------------------
	//通过触屏打开棋子
	@Override
	public synchronized void updata(int offX, int offY) {
		// Turns the offsets into the frame's screen position, so the pressed point can be made
		// frame-relative and tested against chessArea.
		int localX = offX + getleftX();
		int localY = offY + getTopY();
		
		super.updata(localX, localY);
		if(isFocus()) {
			int pointX = Pub.pointer_curpointerPressed[0] - localX;
			int pointY = Pub.pointer_curpointerPressed[1] - localY;
			//在棋盘的区域内
			if(Tools.Math_PointInRect(pointX, pointY, chessArea)) {
				// From here the coordinates are board-relative. A press in a gap does nothing:
				// with 30-pixel pieces, x = 31 gives 31 % 33 = 31, which is in the gap, while x =
				// 35 gives 2, which is column 1.
				pointX -= chessArea[0];
				pointY -= chessArea[1];
				
				//点在棋子之间的空隙处，不做任何处理
				if(pointX % (chessWidth + CHESS_SPACE) >= chessWidth || 
						pointY % (chessHeight + CHESS_SPACE) >= chessHeight) {
					return;
				}
				

				//当前选择格子
				int row = pointY/ (chessHeight + CHESS_SPACE);
				int col = pointX /(chessWidth + CHESS_SPACE);
				
				// A first tap on a piece only moves the selection; tapping the piece that is
				// already selected opens the option list centred.
				if(hasChess(row, col)) {
					int index = row * COLS + col;
					//再次点中已选择的棋子时弹出选项
					if(index == seleIndex) {
						popList(false);
					}
					else {
						seleIndex = index;
					}
				}
			}
		}
	}
	
	/**
	 * 弹出二级选项列表
	 */
	@Override
	public boolean popList(boolean isSoft) {
		// The options depend on the state: closed and open pieces offer three entries with the
		// same three events, and a won piece offers only two. The list goes to the bottom left
		// when isSoft is true and is centred otherwise. The method returns true only when a list
		// was added.
		boolean rtn = false;
		int seleRow = seleIndex / COLS;
		int seleCol = seleIndex % COLS;
		
		if(!hasChess(seleRow, seleCol)) {
			MessageAlert.addAMsg("您当前没有选中任何棋子");
		}
		else {
			//二级界面的文本和回调事件
			String[] texts = null;
			int[] events = null;
			switch(chesssState[seleRow][seleCol]) {
			case CHESSMAN_STATE_NO_CHESSMAN:
				break;
			case CHESSMAN_STATE_CLOSE:
				//翻开棋子 x 查看奖励 x 重置棋局
				texts = new String[]{"翻开棋子", "查看奖励", "重置棋局"};
				events = new int[]{16696, 16693, 16692};
				break;
			case CHESSMAN_STATE_OPEN:
				//再次挑战 x 查看奖励 x 重置棋局
				texts = new String[]{"再次挑战", "查看奖励", "重置棋局"};
				events = new int[]{16696, 16693, 16692};
				break;
			case CHESSMAN_STATE_OPEN_AND_WIN:
				//查看奖励 x 重置棋局
				texts = new String[]{"查看奖励", "重置棋局"};
				events = new int[]{16693, 16692};
				break;
			}
			
			if(texts != null) {
				List list = List.createDefList(texts, events);
				if(isSoft) {
					list.setPosLeftBottom();
				}
				else {
					list.setPosCenter();
				}
				UIManager.addFrame(list);
				rtn = true;
			}
		}

		return rtn;
	}
	
	//------------------------------按键消息处理(start)-------------------------------
	@Override
	public void doLComEven() {
		// The left soft key opens the options anchored at the bottom left.
		popList(true);
	}
	
	@Override
	public void doRComEven() {
		super.doRComEven();
	}
	
	//***********具体位置位置响应逻辑*************
	/**
	 * 按上键
	 */
	@Override
	protected boolean enterUp() {
		boolean rtn = true;
		int seleRow = seleIndex / COLS;
		int seleCol = seleIndex % COLS;
		
		// From row 4 in the centre columns, subtracting 18 moves up three rows to row 1, past the
		// empty cells. In row 0 the selection stays where it is, and every arrow handler returns
		// true.
		if(seleRow == 4 && (seleCol == 2 || seleCol == 3)) {
			seleIndex -= 18;
		}
		else if(seleRow > 0) {
			seleIndex -= COLS;
		}
		return rtn;
	}
	
	/**
	 * 按下键
	 */
	@Override
	protected boolean enterDown() {
		boolean rtn = true;
		
		int seleRow = seleIndex / COLS;
		int seleCol = seleIndex % COLS;
		
		// From row 1 in the centre columns, adding 18 lands on row 4; in the last row the
		// selection stays.
		if(seleRow == 1 && (seleCol == 2 || seleCol == 3)) {
			seleIndex += 18;
		}
		else if(seleRow < ROWS - 1) {
			seleIndex += COLS;
		}
		
		return rtn;
	}
	
	/**
	 * 按左键
	 */
	@Override
	protected boolean enterLeft() {
		boolean rtn = true;
		
		int seleRow = seleIndex / COLS;
		int seleCol = seleIndex % COLS;
		
		// From column 4 in rows 2 or 3, subtracting 3 lands on column 1 and skips the empty
		// centre.
		if(seleCol == 4 && (seleRow == 2 || seleRow == 3)) {
			seleIndex -= 3;
		}
		else if(seleCol > 0) {
			seleIndex -= 1;
		}
		
		return rtn;
	}

	/**
	 * 按右键
	 */
	@Override
	protected boolean enterRight() {
		boolean isNeedRepaint = true;

		int seleRow = seleIndex / COLS;
		int seleCol = seleIndex % COLS;
		
		// From column 1 in rows 2 or 3, adding 3 lands on column 4; in the last column the
		// selection stays.
		if(seleCol == 1 && (seleRow == 2 || seleRow == 3)) {
			seleIndex += 3;
		}
		else if(seleCol < (COLS - 1)) {
			seleIndex += 1;
		}
		
		return isNeedRepaint;
	}
	
	/**
	 * 按确定键
	 */
	@Override
	protected boolean enterFire() {
		boolean isNeedRepaint = true;
		//弹出二级选择
		popList(false);
		
		return isNeedRepaint;
	}
	//------------------------------按键消息处理(end)-------------------------------
	
	//***********具体位置位置响应逻辑*************
	
	@Override
	public boolean keyEvent() {
		return super.keyEvent();
	}
	//---------------------------------事件处理相关(end)------------------------------------

}
