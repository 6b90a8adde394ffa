/*
 * A container component that keeps its child components in the coms vector, tracks one selected
 * child, and uses it as the hub for focus, soft keys, painting and pointer input. Directional key
 * handlers call the X and Y axis searches, which pick the next selectable child by insertion
 * order, by row or column, or by squared centre distance, and pass the result to setSeleCom. paint
 * draws the frame's own layers before the children, and updata forwards updates to the children,
 * removes closed ones and turns pointer release and drag into selection, enter and drag calls.
 * Every walk over coms synchronizes on the vector itself, so callers that change it from outside
 * should lock it the same way.
 */
package com.valnorio.ui;

import com.valnorio.control.DealUI;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.base.CommandButton;
import com.valnorio.ui.base.Grid;
import com.valnorio.util.Draw;
import com.valnorio.util.Key;
import com.valnorio.util.Point;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A Frame can itself be a child of another Frame; setFocus, getLastSelectedCom and the pointer
 * handling in updata treat nested frames differently from plain components.
 */
public class Frame extends Component {

	private static final int TITLE_OFFY = 0;
	
	private final static int COM_ALERT_OFFX = 0;
	private final static int COM_ALERT_OFFY = 0;
	private final static int COM_ALERT_COLOR = 0xff0000;

	/**
	 * Read once at class load from the height of image 120; START_OFFY places content below the
	 * title plus one spacing unit.
	 */
	public static final int TITLE_HEGHT = ImageManager.getImageHeight(120);
	
	public static final int START_OFFY = TITLE_HEGHT + Component.SPACE;
	public static final int START_OFFX = Component.SPACE;

	/**
	 * Bottom margin taken from the height of image 201 plus one spacing unit, also fixed at class
	 * load.
	 */
	public static final int BOTTOM_Y = ImageManager.getImageHeight(201)
			+ Component.SPACE;
	
	/**
	 * 是否显示背景
	 */
	private boolean hasBackImage;
	/**
	 * 背景ID
	 */
	private int backImageId;
	/**
	 * 组件列表
	 */
	protected Vector coms;
	/**
	 * Running counter handed to each added child as its index in the father; it only grows, so
	 * after removals it no longer matches positions in coms.
	 */
	private int comIndex;
    /**
     * 选中组件
     */
	protected Component selectedCom;
	private int backColor;
	private boolean hasFrame;
	private boolean isFocus;
	private boolean isFullScreen;
	private boolean isShowTitle;
	private String title;

	
	/**
	 * The soft key text and event ids below start at -1 until a setter assigns them.
	 */
	private int rComTextId = -1;
	private int lComTextId = -1;
	private int rComEventId = -1;
	private int lComEventId = -1;
	private boolean closeAfterEnter;
	private byte frameType;
	private boolean drawSeleGrid;
	private boolean autoSetSeleComWhenGetFocus;
	private boolean drawListRect;
	private boolean canMoveCom;
	private boolean isMoveComByVertical;
	/**
	 * When set, and vertical mode is off, directional moves first step through coms in insertion
	 * order before any geometric search.
	 */
	private boolean moveComByAddOrder;
	/**
	 * When set, the geometric search prefers a child in the same row (left/right) or column
	 * (up/down) over the nearest child anywhere.
	 */
	private boolean comMoveOneLine;
	/**
	 * The alert fields select a child by position in coms whose outline drawComAlert paints on top
	 * of everything.
	 */
	private boolean isShowComAlert;
	private int comAlertIndex;
	private int comAlertSubIndex;
	
	
	
	/**
	 * Defaults: text colour scheme 7, dark green fill, auto selection on focus, same-line movement
	 * preferred, selection movable, and the normal frame type.
	 */
	public Frame() {
		title		= "";

		coms = new Vector();
		// 设置缺省的字体、颜色方案
		setTextColor(TextColor.createDefTextColor(7));
		setFillColor(0x2a3528); 
		// 默认为自动设置选中组件
		setAutoSetSeleComWhenGetFocus(true);
		// 默认组件城一行设置
		setComMoveOneLine(true);
		//默认可移动组件
		setCanMoveCom(true);
		//普通帧默认类型
		setFrameType(FrameType.NORMAL_FRAME);
	}

	/**
	 * Bounds are applied after the defaults, so setSize here also sets the full screen flag.
	 */
	public Frame(int x, int y, int w, int h) {
		this();
		setBounds(x, y, w, h);
	}

	public synchronized void init() {
		
	}
	
	/**
	 * Returns the live vector, not a copy; code that changes it should synchronize on it like the
	 * rest of this class.
	 */
	public Vector getComs() {
		return coms;
	}

	public void setColseAfterEnter(boolean closeAfterEnter) {
		this.closeAfterEnter = closeAfterEnter;
	}

	public boolean isColseAfterEnter() {
		return closeAfterEnter;
	}
	

	
	public void setFrameType(byte frameType){
		this.frameType = frameType;
	}

	public byte getFrameType(){
		return this.frameType;
	}

	public boolean hasSeleCom(){
		return getSelectedCom() != null;
	}

	public boolean isDrawSeleGrid() {
		return drawSeleGrid;
	}

	public void setShowSeleGrid(boolean drawSeleGrid) {
		this.drawSeleGrid = drawSeleGrid;
	}

	public boolean isAutoSetSeleComWhenGetFocus() {
		return autoSetSeleComWhenGetFocus;
	}

	public void setAutoSetSeleComWhenGetFocus(boolean autoSetSeleComWhenGetFocus) {
		this.autoSetSeleComWhenGetFocus = autoSetSeleComWhenGetFocus;
	}

	public boolean isDrawListRect() {
		return drawListRect;
	}

	public void setDrawListRect(boolean drawListRect) {
		this.drawListRect = drawListRect;
	}
	
	public final void setBackImageId(int id) {
		backImageId = id;
	}

	public final int getBackImageId() {
		return backImageId;
	}

	public void showBackImage() {
		hasBackImage = true;
	}

	public void hideBackImage() {
		hasBackImage = false;
	}

	public boolean isShowFrame() {
		return hasFrame;
	}

	public void showFrame() {
		hasFrame = true;
	}

	public void hideFrame() {
		hasFrame = false;
	}

	public void setFillColor(int color) {
		backColor = color;
	}

	public int getFillColor() {
		return backColor;
	}

	public void showTitle() {
		isShowTitle = true;
	}

	public void hideTitle() {
		isShowTitle = false;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Losing focus passes to every nested frame, while gaining focus passes only to the nested
	 * frame that is currently selected; plain children are never touched.
	 */
	public void setFocus(boolean isFocus) {

		this.isFocus = isFocus;
        
		synchronized (coms) {
			int len = coms.size();
			
			for (int i = 0; i < len; ++i) {
				final Component com = (Component)coms.elementAt(i);
				if (com instanceof Frame) {
					if (!isFocus || com.isSelected()) 
						((Frame)com).setFocus(isFocus);
				}
			}
		}
	}

	public final boolean isFocus() {
		return isFocus;
	}

	// /////////////////////////////////////////////////////////////////////////
	// 软键相关
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * 设置左软键文字
	 * 
	 * @param id
	 */
	public void setLComTextId(int id) {
		// The global soft key label changes only while this frame has focus; otherwise the id is
		// just stored.
		lComTextId = id;
        if(isFocus())
        	CommandButton.setLeftButtonTextID(id);
	}

	public int getLComTextId() {
		return lComTextId;
	}

	/**
	 * 设置 右软键
	 * 
	 * @param id
	 */
	public void setRComTextId(int id) {
		// Same rule as the left key: the shared button text is updated only while focused.
		rComTextId = id;
        if(isFocus())
        	CommandButton.setRightButtonTextID(id);
	}

	public int getRComTextId() {
		return rComTextId;
	}

	/**
	 * 设置左右软键文字
	 * 
	 * @param l
	 * @param r
	 */
	public void setComTextId(int l, int r) {
		setLComTextId(l);
		setRComTextId(r);
	}

	/**
	 * 设置左软键事件
	 * 
	 * @param id
	 */
	public void setLComEvent(int id) {
		lComEventId = id;
	}

	public int getLComEvent() {
		return lComEventId;
	}

	/**
	 * 设置 右软键事件
	 * 
	 * @param id
	 */
	public void setRComEvent(int id) {
		rComEventId = id;
	}

	public int getRComEvent() {
		return rComEventId;
	}

	/**
	 * 设置左右软键事件
	 * 
	 * @param l
	 * @param r
	 */
	public void setComEvent(int l, int r) {
		setLComEvent(l);
		setRComEvent(r);
	}
	
	public void changeSelected(int dex) {
	}
	

	public void setFullScreen() {
		isFullScreen = true;
	}

	public void setDisFullScreen() {
		isFullScreen = false;
	}

	public boolean isFullScreen() {
		return isFullScreen;
	}

	public boolean isUseLComButton(){
		return false;
	}
	
	public boolean isUseRComButton(){
		return false;
	}
	
	public Component getSelectedCom() {
		return selectedCom;
	}
	
	/**
	 * Descends through selected nested frames to the innermost selection; yields null when the
	 * deepest frame has nothing selected.
	 */
	public Component getLastSelectedCom(){
		return (selectedCom instanceof Frame)? (((Frame)selectedCom).getLastSelectedCom()):selectedCom;
	}
	
	/**
	 * Forward linear scan from startIndex; a start at or past the end returns null without
	 * looping.
	 */
	private final Component getNextCanSeleCom(int startIndex){
		synchronized (coms) {
			final int len = coms.size();
			Component com;
			for(int i = startIndex;i < len;++i){
				com = (Component)coms.elementAt(i);
				if(com.isCanSelected())
					return com;
			}
		}
		
		return null;
	}
	
	public Component getNextCanSelectedCom(){
		// With no selection getComIndex returns -1, so the scan starts at 0 and acts like
		// getFirstCanSeleCom.
		int startIndex = getComIndex(getSelectedCom()) + 1;
		
		return getNextCanSeleCom(startIndex);
	}
	
	/**
	 * Backward scan; a negative start skips the loop and returns null.
	 */
	private final Component getPreCanSeleCom(int startIndex){
		synchronized (coms) {
			
			Component com;
			for(int i = startIndex;i >= 0;--i){
				com = (Component)coms.elementAt(i);
				if(com.isCanSelected())
					return com;
			}
		}
		
		return null;
	}
	
	public Component getPreCanSeleCom(){
		// With no selection the start is -2, so the result is null.
		int startIndex = getComIndex(getSelectedCom()) - 1;
		return getPreCanSeleCom(startIndex);
	}
	
	public Component getFirstCanSeleCom(){
		return getNextCanSeleCom(0);
	}
	
	public Component getLastCanSeleCom(){
		// The nested call locks the same vector again, which Java monitors allow because they are
		// reentrant.
		synchronized (coms) {
			final int len = coms.size();
			if(len == 0)
				return null;
			
			return getPreCanSeleCom(len - 1);
		}
	}
	/**
	 * Picks the next child to the left or right using one of three strategies: vertical mode,
	 * insertion order, or the nearest-centre search.
	 */
	private Component getNextXAxisCom(boolean isLeft){
		Component com = null;
		
		if(selectedCom == null)
			com = getFirstCanSeleCom();
		else if(isMoveComByVertical)/*选择相同delY的，delX最小的组件*/{

			// Vertical mode only considers children with exactly the same top Y and picks the
			// smallest left-edge gap on the requested side; minLen starts at the frame width, so
			// gaps that wide are never chosen. Example: selected at x=40 with row mates at x=10
			// and x=30, moving left gives gaps 30 and 10 and picks x=30.
			int seleComX = selectedCom.getleftX();
			int seleComY = selectedCom.getTopY();

			int minLen = getWidth();
			int nextComIndex = -1;
			final int len = coms.size();
			
			for(int i = 0;i < len;++i){
				
				Component c = (Component) coms.elementAt(i);

				final int comX = c.getleftX();
				final int comY = c.getTopY();
				
				if(c == selectedCom || !c.isCanSelected() || comY != seleComY)
					continue;
				
				if(isLeft){	
					if(comX < seleComX){
						final int disLen = (seleComX - comX);
						
						if(disLen < minLen){
							nextComIndex = i;
							minLen = disLen;
						}
					}
				}else{
					if(comX > seleComX){

						final int disLen = comX - seleComX;
						
						if(disLen < minLen){
							nextComIndex = i;
							minLen = disLen;
						}
					}
				}
			}
			
			// nextComIndex stays -1 when nothing matched, and getComAt turns that into null.
			com = getComAt(nextComIndex);
			
		}else{
			
			// Returns the nearest selectable neighbour in coms order on the requested side; when
			// none is found it falls through to the geometric search below.
			if(isMoveComByAddOrder()){
				synchronized (coms) {
					final int len = coms.size();
					final int index = getComIndex(selectedCom);
					Component c;
					if(isLeft){
						if(index > 0){
							for(int i = index - 1;i >= 0;--i){
								c = (Component)coms.elementAt(i);
								if(c.isCanSelected() && c != selectedCom)
									return c;
							}
						}
					}else{
						// The rightward scan may start at the selected index because the selected
						// child is skipped inside the loop.
						if(index < len - 1){
							for(int i = index;i < len;++i){
								c = (Component)coms.elementAt(i);
								if(c.isCanSelected() && c != selectedCom)
									return c;
							}
						}
					}
				}
			}

			Component curNearestCom = null;
			Component curAccordingCom = null;
			boolean isFindNextCom = false;
			
			int xDis;
			int yDis;

			int minX;//用于获得本行中最近组件
			minX = Integer.MAX_VALUE;
			
			int minDistance = Integer.MAX_VALUE;//剩余的其他列中的最近方式
			final int len;
			
			//其他组件在左右两移或上下移动时寻找逻辑
			/**
			 * 查找规模：X轴左右移动时仅在本行内查找，若本行中没有选择组件则在其余所有中选择最近的一个行和列总和最小来选择
			 * 		：Y轴上下移动时仅在本列内查找，若本列中没有选择组件则在其余所有中选择最近的一个行和列总和最小来选择
			 */
			synchronized (coms) {
				len = coms.size();
				
				for(int i = 0;i < len;++i){
					
					Component c = (Component) coms.elementAt(i);

					if (!c.isCanSelected())
						continue;
					
					if(c == selectedCom)
						continue;
					
					// The sign is flipped for left so that a positive value always means the
					// requested side; children with the same centre X or behind it are ignored.
					xDis = c.getCenterX() - selectedCom.getCenterX();
					
					if(isLeft)
						xDis = - xDis;
					
					if(xDis > 0){
						// 同一行中最近的组件
						if (comMoveOneLine && c.getTopY() == selectedCom.getTopY() && xDis < minX) {
							curAccordingCom = c;
							minX = xDis;
							isFindNextCom = true;
						} else if (!isFindNextCom) {// 计算其他列中的最近方式
							xDis = c.getCenterX() - selectedCom.getCenterX();
							yDis = c.getCenterY() - selectedCom.getCenterY();
							// Squared distance avoids a square root. Example: dx=30, dy=40 and
							// dx=50, dy=0 both give 2500, and the strict comparison keeps
							// whichever came first in coms.
							final int length = xDis * xDis + yDis * yDis;

							if (length < minDistance) {
								curNearestCom = c;
								minDistance = length;
							}
						}
					}
				}
				
				// A same-row match beats the distance fallback; with comMoveOneLine off no
				// same-row match is ever recorded, so the fallback decides.
				if(curAccordingCom != null)
					com = curAccordingCom;
				else
					com = curNearestCom;
				
				if(!comMoveOneLine)
					com = curNearestCom;
			}
			
		}
		
		return com;
	}

	/**
	 * Mirror of the X axis search for up and down, with columns matched by left X instead of rows
	 * by top Y.
	 */
	private Component getNextYAxisCom(boolean isUp){
		Component com = null;
		
		if(selectedCom == null)
			com = getFirstCanSeleCom();
		else if(isMoveComByVertical)/*选择delY最小的组件，相同时取X最小的*/{

			// Vertical mode considers only children on a different top Y, takes the smallest
			// vertical gap and breaks ties by smaller left X. Example: selected top 100, moving
			// down, candidates at (20,140), (5,140) and (0,200) give gaps 40, 40 and 100, so
			// (5,140) is chosen.
			int seleComY = selectedCom.getTopY();
			int minLen = getHeight(); 
			int minX = getWidth();
			int nextComIndex = -1;
			
			final int len = coms.size();
			
			for(int i = 0;i < len;++i){
				
				Component c = (Component) coms.elementAt(i);

				final int comX = c.getleftX();
				final int comY = c.getTopY();
				
				if(c == selectedCom || !c.isCanSelected() || comY == seleComY)
					continue;
				
				if(isUp){	
					if(comY < seleComY){
						final int disLen = (seleComY - comY);
						if(disLen < minLen || (disLen == minLen && comX < minX)){
							minLen = disLen;
							minX = comX;
							nextComIndex = i;
						}
					}
				}else{
					if(comY > seleComY){

						final int disLen = comY - seleComY;
						if(disLen < minLen || (disLen == minLen && comX < minX)){
							minLen = disLen;
							minX = comX;
							nextComIndex = i;
						}
					}
				}
			}
			
			com = getComAt(nextComIndex);
			
		}else{
			
			if(isMoveComByAddOrder()){
				synchronized (coms) {
					final int len = coms.size();
					final int index = getComIndex(selectedCom);
					Component c;
					if(isUp){
						if(index > 0){
							for(int i = index - 1;i >= 0;--i){
								c = (Component)coms.elementAt(i);
								if(c.isCanSelected() && c != selectedCom)
									return c;
							}
						}
					}else{
						if(index < len - 1){
							for(int i = index;i < len;++i){
								c = (Component)coms.elementAt(i);
								if(c.isCanSelected() && c != selectedCom)
									return c;
							}
						}
					}
				}
			}

			Component curNearestCom = null;
			Component curAccordingCom = null;
			boolean isFindNextCom = false;
			
			int xDis;
			int yDis;

			int minY;//用于获得本列中最近组件
			// Starts at the frame height, so a same-column child whose centre is that far away or
			// more is handled by the distance fallback instead.
			minY = getHeight();
			
			int minDistance = Integer.MAX_VALUE;//剩余的其他列中的最近方式
			final int len;
			
			//其他组件在左右两移或上下移动时寻找逻辑
			/**
			 * 查找规则：X轴左右移动时仅在本行内查找，若本行中没有选择组件则在其余所有中选择最近的一个行和列总和最小来选择
			 * 		：Y轴上下移动时仅在本列内查找，若本列中没有选择组件则在其余所有中选择最近的一个行和列总和最小来选择
			 */
			synchronized (coms) {
				len = coms.size();
				
				for(int i = 0;i < len;++i){
					
					Component c = (Component) coms.elementAt(i);

					if (!c.isCanSelected())
						continue;
					
					if(c == selectedCom)
						continue;
					
					yDis = c.getCenterY() - selectedCom.getCenterY();
					
					if(isUp)
						yDis = - yDis;
					
					if(yDis > 0){
						// 同一列中最近的组件
						if(comMoveOneLine && c.getleftX() == selectedCom.getleftX() && yDis < minY){
							curAccordingCom = c;
							minY = yDis;
							isFindNextCom = true;
						}else if (!isFindNextCom) {// 计算其他列中的最近方式
							xDis = c.getCenterX() - selectedCom.getCenterX();
							yDis = c.getCenterY() - selectedCom.getCenterY();
							final int length = xDis * xDis + yDis * yDis;

							if (length < minDistance) {
								curNearestCom = c;
								minDistance = length;
							}
						}
					}
				}
				
				if(curAccordingCom != null)
					com = curAccordingCom;
				else
					com = curNearestCom;
				
				if(!comMoveOneLine)
					com = curNearestCom;
			}
			
		}
		
		return com;
	}

	public boolean isMoveComByAddOrder() {
		return moveComByAddOrder;
	}

	public void setMoveComByAddOrder(boolean moveComByAddOrder) {
		this.moveComByAddOrder = moveComByAddOrder;
	}

	public boolean isComMoveOneLine() {
		return comMoveOneLine;
	}

	public void setComMoveOneLine(boolean comMoveOneLind) {
		this.comMoveOneLine = comMoveOneLind;
	}

	public Component getNextUpCom(){
		return getNextYAxisCom(true);
	}
	
	public Component getNextDownCom(){
		return getNextYAxisCom(false);
	}
	
	public Component getNextLeftCom(){
		return getNextXAxisCom(true);
	}
	
	public Component getNextRightCom(){
		return getNextXAxisCom(false);
	}
	
	/**
	 * Sets the child's father and index, and auto-selects the first selectable child added while
	 * nothing is selected; that selection only takes effect when canMoveCom is on.
	 */
	public void addCom(Component com) {
		synchronized (coms) {
			coms.addElement(com);
			com.setFatherCom(this);
			com.setIndexInFatherCom(comIndex++);
			
			if (selectedCom == null && com.isCanSelected())
				setSeleCom(com);			
		}
	}
	
	public boolean hasCom(Component com){
		synchronized (coms) {
			return coms.contains(com);	
		}
	}
	
	/**
	 * Clears the selection with the list; comIndex is not reset, so children added later continue
	 * the numbering.
	 */
	public void removeAllComps(){
		synchronized (coms) {
			coms.removeAllElements();
			selectedCom = null;
		}
	}

	public void removeCom(Component com){
		synchronized (coms) {
			// If the removed component was selected, the selection is cleared.
			coms.removeElement(com);
			if(selectedCom == com)
				selectedCom = null;
		}
	}
	
	public void removeComAt(int index){
		synchronized (coms) {
			// Out-of-range indices are ignored.
			if(index >= 0 && index < coms.size())
				coms.removeElementAt(index);
		}
	}
	
	public void removeFirstCom(){
		removeComAt(0);
	}
	
	public void removeLastCom(){
		synchronized (coms) {
			// On an empty vector the index is -1, which removeComAt ignores.
			removeComAt(coms.size() - 1);
		}
	}
	public int getComIndex(Component com)
	{
		synchronized (coms) {
			final int len = coms.size();
			
			for(int i = 0;i < len;++i){
				final Component c = (Component)coms.elementAt(i);
				
				// Comparison is by identity, not equals, so only the exact instance matches.
				if(c == com)
					return i;
			}
			
		}
		
		return -1;
	}
	public Component getComAt(int index)
	{
		Component com=null;
		synchronized (coms) {
			if(index>=0&&index<coms.size())
			{
				com=(Component)coms.elementAt(index);
			}
			else
			{
				return null;
			}
			}
		return com;
	}
	public int getCompsSize()
	{
		int size=0;
		synchronized (coms) {
			size=coms.size();
		}
		return size;
	}
	public int getSeleComIndex()
	{
		int index=-1;
		// Same result as getComIndex(selectedCom), but it returns -1 at once when nothing is
		// selected.
		if(selectedCom==null)
		{
			return -1;
		}
		synchronized(coms){
			int len=coms.size();
			for(int i=0;i<len;i++)
			{
				if(selectedCom==coms.elementAt(i))
				{
					index=i;
					break;
				}
			}
		}
		return index;
	}

	public void setSeleCom(int index) {
		setSeleCom(getComAt(index));
	}
	
	public void setSeleCom(Component com) {
		// Does nothing at all when canMoveCom is off, not even comChange.
		if(isCanMoveCom()){
			synchronized (coms) {
				final int len = coms.size();
				boolean setResult = false;
				// Marks exactly the matching child as selected and all others as not selected;
				// null or a component not in coms unselects everything and clears selectedCom.
				for(int i = 0;i < len;++i){
					Component c = (Component)coms.elementAt(i);
					if(com == c){
						c.setSelected(true);
						selectedCom = c;
						setResult = true;
					}else
						c.setSelected(false);
				}

				if(!setResult)
					selectedCom = null;
			}
			// Called after the lock is released, once per successful or failed attempt.
			comChange();
		}

	}

	public Component getCompById(int id){
		synchronized(coms){
			final int len = coms.size();
			Component com;
			for(int i = 0;i < len;++i){
				// getComAt locks the same vector again, which is allowed; the first child with a
				// matching id wins.
				com = getComAt(i);
				if(com.getId() == id)
					return com;
			}
		}
		return null;
	}

	public boolean isCanMoveCom() {
		return canMoveCom;
	}

	public void setCanMoveCom(boolean canMoveCom) {
		this.canMoveCom = canMoveCom;
	}

	public boolean isMoveComByVertical() {
		return isMoveComByVertical;
	}

	public void setMoveComByVertical(boolean isMoveComByVertical) {
		this.isMoveComByVertical = isMoveComByVertical;
	}

	public boolean isShowComAlert() {
		return isShowComAlert;
	}

	public void setShowComAlert(boolean isShowComAlert) {
		this.isShowComAlert = isShowComAlert;
	}

	public int getComAlertIndex() {
		return comAlertIndex;
	}

	public void setComAlertIndex(int comAlertIndex) {
		this.comAlertIndex = comAlertIndex;
	}

	public int getComAlertSubIndex() {
		return comAlertSubIndex;
	}

	public void setComAlertSubIndex(int comAlertSubIndex) {
		this.comAlertSubIndex = comAlertSubIndex;
	}
	
	/**
	 * Returns x, y, width and height of the alert child, or an all-zero rectangle when
	 * comAlertIndex is out of range.
	 */
	public int[] getAlertComRect() {
		final int[] rect = new int[4];
		final Component com = getComAt(comAlertIndex);
		
		if (com != null) {
			rect[0] = com.getleftX();
			rect[1] = com.getTopY();
			rect[2] = com.getWidth();
			rect[3] = com.getHeight();
		}
		
		return rect;
	}

	public void close() {
		super.close();
		// Dropping focus after closing also removes focus from every nested frame.
		setFocus(false);
	}
	
	public void next() {}
	public void prev() {}
	public void pageUp() {}
	public void pageDown() {}
	/**
	 * Places the frame's anchor point at the screen centre and sizes it to the default screen
	 * size; setSize then marks it full screen only if that size equals the actual screen.
	 */
	public void defBounds() {
		setAnchor(3);
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setSize(Pub.defScreenWidth, Pub.defScreenHeight);
	}
	protected void doEvent(int id) {
		// Id 15003 is handled here by entering the selected child; every other id goes to
		// DealUI.doCommand with this frame.
		if (id == 15003) {
			Component com = getSelectedCom();
			if (com != null)
				com.enter();
        } else
        	DealUI.doCommand(this, id);
		
	}
	
	
	/**
	 * 返回false时不执行左软键事件
	 */
	protected boolean checkUp() {
		return true;
	}
	public void doLComEven() {
		// Only the left soft key passes through checkUp; the right key always fires.
		if(checkUp())
			doEvent(getLComEvent());
	}

	public void doRComEven() {
		doEvent(getRComEvent());
	}

	/**
	 * Layers are drawn back to front: frame, list box, back image, title, children, the selected
	 * grid's name, and the alert outline last on top.
	 */
	public synchronized void paint(Graphics g, int offX, int offY) {
		drawFrame(g, offX, offY);
		if (isDrawListRect())
			drawListRect(g,offX,offY);
		drawBackImage(g, offX, offY);
		drawTitle(g, offX, offY);
        drawComs(g, offX, offY);
        if(isDrawSeleGrid())
        	drawSeleGrid(g, offX, offY);
        if (isShowComAlert())
        	drawComAlert(g, offX, offY);
	}

	protected void drawComAlert(Graphics g, int offX, int offY) {
		final int[] rect = getAlertComRect();
        
        Draw.setColor(g, COM_ALERT_COLOR);
        final int x = rect[0] + COM_ALERT_OFFX + offX;
        final int y = rect[1] + COM_ALERT_OFFY + offY;
        final int w = rect[2] + COM_ALERT_OFFX;
        final int h = rect[3] + COM_ALERT_OFFY;
        
        // The outline alternates between two shapes depending on isFlashThisFrame, which makes it
        // appear to blink; the offset constants are zero, so it hugs the child's rectangle.
        if (isFlashThisFrame()) {
        	Draw.drawRoundRect(g, x,     y,     w,   h);
        	Draw.drawRect(g, x + 1, y + 1, w - 3, h - 3);
        	Draw.drawRect(g, x + 2, y + 2, w - 5, h - 5);
        } else {
        	Draw.drawRoundRect(g, x + 1, y + 1, w - 2, h - 2);
        	Draw.drawRect(g, x + 2, y + 2, w - 5, h - 5);
        }		
	}
	
	protected void drawListRect(Graphics g, int offX, int offY)
	{
		Draw.setColor(g, 0x191a15);
		// Three nested rounded rectangles, each inset by one more pixel, give a dark border, a
		// light fill and an inner line.
		Draw.drawRoundRect(g,offX,offY,getWidth(),getHeight());
		
		Draw.setColor(g, 0xe8e2b3);
		Draw.fillRoundRect(g,offX + 1,offY + 1,getWidth() - 2,getHeight() - 2);

		Draw.setColor(g, 0x7e7b61);
		Draw.drawRoundRect(g,offX + 2,offY + 2,getWidth() - 4,getHeight() - 4);

	}
	
	protected void drawSeleGrid(Graphics g, int offX, int offY) {
		// Only a selected Grid gets its name drawn in the highlighted style; any other selection
		// draws nothing here.
		if(selectedCom != null && selectedCom instanceof Grid){
			final Grid seleGrid = (Grid)selectedCom;
			seleGrid.paintName(g, offX, offY, true);
		}
	}
	
	protected void drawComs(Graphics g, int offX, int offY) {
		synchronized (coms){
			final int len = coms.size();

			for (int i = 0; i < len; ++i) {
				final Component com = (Component) coms.elementAt(i);

				// Closed or invisible children are skipped; the rest get this frame's offset
				// unchanged.
				if(com.isClose() || !com.isVisible())
					continue;
				
				com.paint(g, offX, offY, true);
			}
		}
	}

	protected void drawTitle(Graphics g, int offX, int offY) {
		if (isShowTitle) {
			Draw.setTextColor(getTextColor());
			Draw.drawFrameText(g, 1, "" + title, offX + (getWidth() >> 1), offY
					+ TITLE_OFFY, getWidth(), 17);
		}
	}

	protected void drawBackImage(Graphics g, int offX, int offY) {
		if (hasBackImage)
			Draw.drawImage(g, backImageId, offX, offY);
	}
	
	protected void drawFrame(Graphics g, int offX, int offY) {
		if (hasFrame)
			Draw.drawFrame(g, offX, offY, getWidth(), getHeight(), backColor);
	}
	
	protected void drawFrameByBackImg(Graphics g, int offX, int offY){
		if (hasFrame)
			Draw.drawFrame(g, backImageId, offX, offY, getWidth(), getHeight(), backColor);
	}
    public boolean popList(boolean isSoft)
    {
		return false;
    }
	public boolean keyEvent() {
		// An unfocused frame ignores keys. The selected child gets the first chance to handle
		// them, then enter is checked, then the superclass handles the rest.
		if (!isFocus())
			return false;
	
		if(selectedCom != null){
				if(selectedCom.keyEvent())
				return true;
		}
		
		if(Key.curIsEnterKey(65536))
			return enterFire();
		
		return super.keyEvent();
	}
	
	protected boolean enterFire() {
		boolean result = false;
		
		if(selectedCom != null){
			selectedCom.enter();
			result = true;
		}
		
		return result;
	}
	
	protected boolean enterUp() {
		boolean result = false;
		
		final Component com = getNextUpCom();
		
		if(com != null){
			setSeleCom(com);
			result = true;
		}
				
		return result;
	}

	protected boolean enterDown() {
		boolean result = false;
		
		final Component com = getNextDownCom();
		
		if(com != null){
			setSeleCom(com);
			result = true;
		}
				
		return result;
	}
	
	protected boolean enterLeft() {
		boolean result = false;
		
		final Component com = getNextLeftCom();
		
		if(com != null){
			setSeleCom(com);
			result = true;
		}
				
		return result;
	}

	protected boolean enterRight() {
		boolean result = false;
		
		final Component com = getNextRightCom();
		
		if(com != null){
			setSeleCom(com);
			result = true;
		}
				
		return result;
	}
	
	public synchronized void updata(int offX, int offY) {
		super.updata(offX, offY);

		// The pointer release state is read once for the whole pass, and the offsets become
		// absolute by adding this frame's position.
		final boolean curRelesed = Point.isCurFramePointed();
		offX += getleftX();
		offY += getTopY();
		
		synchronized (coms) {
			int len = coms.size();

			if (curRelesed) {
				for (int i = 0; i < len; ++i) {
					final Component com = (Component) coms.elementAt(i);
					
					if (com.isCanDrag())
						com.setDrag(false);
				}
			}

			final boolean framIsFocus = isFocus();
			
			for (int i = 0; i < len; ++i) {
				final Component com = (Component) coms.elementAt(i);
				
				if (curRelesed && com.isCanDrag())
					com.setDrag(false);
				
				// Closed children are removed here. Stepping i and len back keeps the element that
				// shifted into slot i from being skipped: with len 3, removing at i=1 resumes at
				// i=1 with len 2.
				if (com.isClose()) {
					coms.removeElementAt(i);
					if (com == selectedCom)
						selectedCom = null;
					--i;
					--len;
					continue;
				}
		
				if (com.isVisible()) {
					
					final int comX = offX;
					final int comY = offY;
					com.updata(comX, comY);
					
					// Pointer input reaches children only while this frame has focus and the child
					// accepts pointing.
					if (framIsFocus && com.isCanPoint()) {
						// A release inside the child marks it pressed and records the release
						// coordinates as its press position.
						if (com.isPointedByRel(comX, comY)) {
							int PressedX = Pub.pointer_curpointerReleased[0];
							int PressedY = Pub.pointer_curpointerReleased[1];
							com.setPressed(true);
							com.setPressedPos(PressedX, PressedY);
							Tools.print((PressedX + " " + PressedY));
						}
						if (com.isPressed()) {
							if (Point.isCurFramePointed()) {
								// On release over a pressed child: event-style children are
								// selected and entered; a selectable nested frame is only
								// selected; a plain selectable child needs one tap to select and a
								// second to enter; anything else enters. A drag in progress
								// suppresses entering.
								if (com.isPointed(comX, comY)) {
									if (com.isDoEventPointed()) {
										if (com.isCanSelected())
											setSeleCom(com);
										if(!com.isDrag())
											com.enter();
									} else if (com.isCanSelected()) {
										if(com instanceof Frame){
											if(!com.isSelected())
												setSeleCom(com);
										}else{
											if(com.isSelected()){
												if(!com.isDrag())
													com.enter();
											}else
												setSeleCom(com);
										}
									} else if(!com.isDrag())
										com.enter();
									
								}
								// The child returns to its normal state after any release, whether
								// or not the pointer is still over it.
								com.normalState();
							} else if (Point.isCurFrameDragged() && com.isCanDrag()) {
								final int pressX = com.getPressedX();
								final int pressY = com.getPressedY();
								final int dragX = Pub.pointer_curpointer[0];
								final int dragY = Pub.pointer_curpointer[1];
								

								// The drag offset is press minus current, so moving 5 pixels right
								// gives dragOffX = -5; the press position is then reset so each
								// frame reports only the new movement.
								if (dragX != pressX || dragY != pressY) {
									final int dragOffX = pressX - dragX;
									final int dragOffY = pressY - dragY;
									com.setDrag(true);
									com.draged(dragOffX, dragOffY);
									com.setPressedPos(dragX, dragY);
								}
							}
						}
					}
				}
			}
		}

		// Runs once per update, after the child loop and outside the lock.
		nextFrame();
	}


	/**
	 * 在销毁的同时也要将包含在其内的组件都销毁。
	 * 
	 * @see Component#destory()
	 */
	public void destory() {

		// Destroys every child but leaves them in coms.
		synchronized (coms) {
			int len = coms.size();

			for (int i = 0; i < len; ++i) {
				final Component com = (Component) coms.elementAt(i);
				com.destory();
			}
		}
	}
	public void setSize(int w,int h)
	{
		super.setSize(w,h);
		// The full screen flag is set only when the size exactly equals the current screen; any
		// other size clears it.
		if(w == Pub.screenWidth&&h == Pub.screenHeight)
			setFullScreen();
		else 
			setDisFullScreen();
	}
	
}
