/*
 * Builds the society-war screen from a server message. It shows a notice and, when records are
 * present, a separator, a caption and a selectable list of recent battle records. From index 1 on,
 * the message holds the notice followed by pairs of society id and description. Each pair becomes
 * a BaseData whose key getSeleSociId returns for the selected row. The left command opens a menu
 * of three actions that calls back into this frame.
 */
package com.valnorio.ui.frame.society;

import com.valnorio.comm.Message;
import com.valnorio.data.BaseData;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.ListOption;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.frame.List;

/**
 *帮派战争界面
 */
public class SociBattFrame extends Frame {
	private ListOption battRecList;
	public SociBattFrame(final Message msg){
		defBounds();
		showFrame();
		setTitle("\u5e2e\u6d3e\u6218\u4e89");
		showTitle();
		setComTextId(3, 1);
		setComEvent(16840,15000);
		this.setFrameType(FrameType.SOCI_BATT);
		init(msg);
	}
	
	public synchronized void init(final Message msg){
		int offset=1;
		String alert=msg.getParameter(offset++);
		//每条帮战记录占2个参数:帮派id, 描述
		int num=msg.getParamNums()-2;
		num>>=1;
		BaseData[] datas=new BaseData[num];
		for (int i = 0; i < num; i++) {
			BaseData bd=new BaseData();
			bd.key=msg.getIntParameter(offset++);
			bd.value=msg.getParameter(offset++);
			datas[i]=bd;
		}
		
		int offX=Frame.START_OFFX;
		int offY=Frame.START_OFFY;
		int w=getWidth()-(offX<<1);
		TextArea alertTa=new TextArea(offX, offY, w, alert);
		this.addCom(alertTa);
		offY+=alertTa.getHeight()+Frame.SPACE;
		
		// With no records, battRecList stays null and getSeleSociId returns -1.
		if (datas.length>0) {
			SeparateItem si=new SeparateItem(this, offY);
			this.addCom(si);
			offY+=si.getHeight()+Frame.SPACE;
			
			BitmapTextArea battRecAlertTa=new BitmapTextArea("\u6700\u8fd1\u5e2e\u6218\u8bb0\u5f55(\u70b9\u51fb\u67e5\u770b\u5f55\u50cf):",offX, offY);
			this.addCom(battRecAlertTa);
			offY+=battRecAlertTa.getHeight()+Frame.SPACE;
			
			// The list fills the remaining height down to the bottom margin.
			int h=getHeight()-offY-Frame.BOTTOM_Y;
			this.battRecList=new ListOption((byte) 16, datas, offX, offY, w, h);
			battRecList.setEvent(16850);
			this.addCom(battRecList);
		}
	}
	
	public int getSeleSociId(){
		int id=-1;
		if (battRecList!=null) {
			Object obj=battRecList.getSeleOptionData();
			if (obj!=null&&obj instanceof BaseData) {
				id=((BaseData)obj).key;
			}
		}
		return id;
	}
	
	/**
	 * isSoft anchors the menu bottom-left, as when opened from the soft key; otherwise it is
	 * centred. Always returns true.
	 */
	public boolean popList(boolean isSoft){
		String[] texts=new String[]{"\u7533\u8bf7\u5e2e\u6218","\u8bbe\u7f6e\u6218\u58eb","\u5e2e\u6218\u5f55\u50cf"};
		int[] ids=new int[]{16847,16848,16849};
		List list=List.createDefList(texts, ids);
		if (isSoft) {
			list.setPosLeftBottom();
		}
		else {
			list.setPosCenter();
		}
		list.setCallBackFrame(this);
		UIManager.addFrame(list);
		return true;
	}
	
	public void doLComEven(){
		popList(true);
	}
}
