/*
 * Shows a training ground's player list: an alert text, a separator, a column title and a
 * scrolling list of ActorDataForList rows. The constructor only records the ground type; init must
 * run before getSeleActorId or popList, since it creates the list. The ground type decides which
 * action menu pops up from the left soft key or the enter key.
 */
package com.valnorio.ui.frame.training;

import com.valnorio.data.ActorDataForList;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ListOption;
import com.valnorio.ui.base.OptionTitle;
import com.valnorio.ui.base.ScrollBar;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.frame.List;

public class TrainingFrame extends Frame  implements Training{

	private byte type;
	private ListOption list;

	public TrainingFrame(byte type) {
		super();
		defBounds();
		showFrame();
		showTitle();
		setTitle("修练场");
		setComTextId(3, 1);
		setRComEvent(15000);
		setFrameType(FrameType.TRAINING);
		setType(type);
	}
	
	public synchronized void init(String alert,ActorDataForList[] actorList) {
		// init can be called again with fresh data; old components are cleared first.
		removeAllComps();
		int offX = START_OFFX;
		int offY = START_OFFY;
		int w = getWidth() - 2* offX;
		TextArea ta = new TextArea(offX, offY, w, alert);
		addCom(ta);
		offY += ta.getHeight();
		
		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight();
		
		int titleoffX = offX + SPACE;
		int titleW = w - 2 *SPACE;
		OptionTitle title = new OptionTitle((byte) 7, null, titleoffX, offY, titleW);
		addCom(title);
		offY+= title.getHeight();
		
		// The list fills the remaining height above BOTTOM_Y.
		int h = getHeight() - offY - BOTTOM_Y;
		list = new ListOption((byte) 14, actorList, offX, offY, w, h);
		addCom(list);
		offY+= (list.getHeight() + SPACE);
		
		list.setCallBackFrame(this);
		setSeleCom(list);
		
		// When the list scrolls, the title is narrowed by the scroll bar width plus SPACE so it
		// does not reach over the bar.
		if(list.isNeedScrollBar()){
			title.setWidth(title.getWidth() - ScrollBar.s_scrollBarWidth - SPACE);
		}
	}
	
	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public int getSeleActorId(){
		// Returns -1 when nothing is selected or the selected data is not an ActorDataForList.
		int actorId = -1;
		if(list.isSelected()){
			Object obj = list.getSeleOptionData();
			if(obj != null && obj instanceof ActorDataForList){
				ActorDataForList actor = (ActorDataForList)obj;
				actorId = actor.id;
			}
		}
		
		return actorId;
	}
	
	public boolean popList(boolean isSoft){
		boolean popFlag = true;
		String[] menu = null;
		int[] msgs = null;
		// The free ground omits "抢位置" (16663); every ranked ground has it, and an unknown type
		// opens no menu and returns false.
		switch (getType()) {
		case TYPE_FREE:
			menu = new String[]{"开始修炼","结束修炼","查看属性","刷新列表"};
			msgs = new int[]{16660,16661,16664,16665};
		break;
		case TYPE_PRIMARY:
		case TYPE_VANTAGE:
		case TYPE_ADVANCED:
		case TYPE_TOP:
			menu = new String[]{"开始修炼","结束修炼","抢位置","查看属性","刷新列表"};
			msgs = new int[]{16660,16661,16663,16664,16665};
		break;
		default:
			break;
		}
		if(menu != null){
			// This local List is the popup menu frame, not the list field.
			List list = null;
			list = List.createDefList(menu, msgs);
			// Opened from the soft key it sits bottom-left; from enter it is centred.
			if(isSoft){
				list.setPosLeftBottom();
			}else{
				list.setPosCenter();
			}
			UIManager.addFrame(list);
		}else{
			popFlag = false;
		}
		
		return popFlag;
	}

	public void enter() {
		popList(false);
	}

	public void doLComEven() {
		popList(true);
	}
	
}
