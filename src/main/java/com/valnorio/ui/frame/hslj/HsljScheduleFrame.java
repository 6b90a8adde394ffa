/*
 * Displays the fixed daily schedule: a header row, six rows of stage, betting-time and result-time
 * text, an alert line, and a set of image buttons that each fire their own event. Buttons are
 * created first and positioned afterwards, because the layout needs the widest button width before
 * any button can be placed.
 */
package com.valnorio.ui.frame.hslj;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.OptionTitle;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.util.Tools;

/**
 * 华山论剑赛程界面
 */
public class HsljScheduleFrame extends Frame{
	private int matchTime;
	/**
	 * Each entry in TEXTS has the same three columns as TITLES.
	 */
	private final static String[] TITLES = {"^5赛程", "投注时间", "公布时间"};
	private final static String[][] TEXTS = {{"^:海选", "", "10:00"}, {"^:16强", "10:00-12:00", "12:30"}, 
			{"^:8强", "13:00-15:00", "15:30"}, {"^:4强", "16:00-17:30", "18:00"}, 
			{"^:半决赛", "18:30-20:00", "20:30"}, {"^:决赛", "21:00-22:30", "23:00"}};
	private final static String ALERT = "^8注:每轮比赛开始前可以对其进行投注!"; 

	public HsljScheduleFrame(){
		showFrame();
		defBounds();
		setComTextId(0, 1);
		setComEvent(15003, 15000);
		showTitle();
		setTitle("华山论剑-每日赛程");
		setFrameType(FrameType.HSLJ_SCHEDULE);
		
		init();
	}
	
	public void init(){
		removeAllComps();
		int startOffX = START_OFFX, offY = START_OFFY;
		// The header and each schedule row are stacked with no extra spacing between them.
		OptionTitle title = new OptionTitle((byte) 10, TITLES, this, offY);
		addCom(title);
		offY += title.getHeight();
		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight();
		int len = TEXTS.length;
		for(int i = 0;i < len;i++){
			OptionTitle op = new OptionTitle((byte) 10, TEXTS[i], this, offY);
			addCom(op);
			offY += op.getHeight();
		}
		int w = getWidth();
		int h = Tools.getBitmapCharHeight();
		BitmapTextArea ta = new BitmapTextArea(ALERT, 0, offY, w, h);
		addCom(ta);
		offY += ta.getHeight();
		SeparateItem si1 = new SeparateItem(this, offY);
		addCom(si1);
		offY += si1.getHeight() + SPACE;
		int offX = getWidth() >> 1;
		String[] buttonTexts = new String[]{
				"^516强比赛", "^58强比赛", "^54强比赛",
				"^5半决赛", "^5决赛"
		};
		// Each event lines up by index with its text in buttonTexts.
		int[] buttonEvents = new int[]{
				16760, 16761,
				16762, 16763,
				16764
		};
		int buttonNum = buttonTexts.length;
		if(buttonNum > 0){
			Button[] buttons = new Button[buttonNum]; 
			int maxW = 0, index = 0;
			for(int i = 0;i < buttonNum;i++){
				index = i;
				Button button = Button.createImageButton(buttonTexts[index], 0, 0, 6);
				int buttonW = button.getWidth();
				button.canSelectedAndPointed();
				button.setEvent(buttonEvents[index]);
				button.setId(index);
				button.setCallBackFrame(this);
				if(maxW < buttonW){
					maxW = buttonW;
				}
				addCom(button);
				// The first button starts selected.
				if(i == 0){
					setSeleCom(button);
				}
				buttons[index] = button;
			}
			// 每行三个按钮，依次靠右、居中、靠左排列
			for(int i = 0;i < buttonNum;i++){
				switch(i % 3){
				case 0:
					buttons[i].setAnchor(8);
					// Example: with a width of 240, maxW 80 and SPACE 4, the first column is at
					// 120 - 44 = 76, the middle at 120 and the last at 164. Five buttons give a
					// row of three and a row of two.
					offX = (getWidth() >> 1) - ((maxW >> 1) + SPACE);
					// Every button at a multiple of three after the first moves y down one button
					// height plus SPACE, which starts a new row.
					if(i > 0){
						offY += (buttons[i].getHeight() + SPACE);
					}
					break;
				case 1:
					buttons[i].setAnchor(1);
					offX = getWidth() >> 1;
					break;
				case 2:
					buttons[i].setAnchor(4);
					offX = (getWidth() >> 1) + ((maxW >> 1) + SPACE);
					break;
				}
				// All buttons are widened to the widest one, so the columns line up.
				buttons[i].setWidth(maxW);
				buttons[i].setPosition(offX, offY);
			}
		}
	}
	
	public int getMatchTime() {
		return matchTime;
	}

	public void setMatchTime(int matchTime) {
		this.matchTime = matchTime;
	}

}
