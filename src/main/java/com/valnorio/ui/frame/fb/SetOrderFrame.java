/*
 * Builds the battle-order screen: one row per BaseData entry, each row made of an order label, a
 * set button and a name text area that carries its BaseData in carryData. setTeamInfs rebuilds
 * every row and also builds a ListFrame over the same array, so openListFrame is only valid after
 * construction. When the list returns a pick, change() swaps the picked entry with the entry of
 * the selected row by matching keys. getSequence reads the keys back in the current row order.
 */
package com.valnorio.ui.frame.fb;

import com.valnorio.data.BaseData;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.frame.ListFrame;

/**
 * 出战设置界面
 */
public class SetOrderFrame extends Frame{
	private TextArea[] orderTas;
	private Button[] setButtons;
	private TextArea[] nameTas;
	
	/*** 列表界面*/
	private ListFrame teamLFrame;
	
	private BaseData[] teamInfs;
	
	public SetOrderFrame(BaseData[] teamInfs){
		defBounds();
		showTitle();
		showFrame();
		setTitle("出战设置");
		setLComTextId(0);
		setRComTextId(1);
		setLComEvent(17588);
		setRComEvent(15000);
		setTeamInfs(teamInfs);
	}
	
	/*** 
	 * 初始化控件
	 */
	public void initComps(){
		removeAllComps();
		// x is fixed at half the frame width for every component, and y grows downward row by row.
		int offX = getWidth() >> 1, offY = START_OFFY;
		int len = teamInfs.length;
		orderTas = new TextArea[len];
		setButtons = new Button[len];
		nameTas = new TextArea[len];
		
		int buttonHeight = ImageManager.getImageHeight(201);
		// Starting half a button height lower keeps the first button from reaching above
		// START_OFFY.
		offY += (buttonHeight >> 1);
		for(int i = 0;i < len;i++){
			// For i = 0 this yields the label 第1位出战.
			StringBuffer orderBuffer = new StringBuffer(6);
			orderBuffer.append('第');
			orderBuffer.append(i+1);
			orderBuffer.append("位出战");
			orderTas[i] = new TextArea(orderBuffer.toString(), offX, offY, 10);
			
			setButtons[i] = Button.createImageButton("设置", offX, offY, 6, 6);
			setButtons[i].setEvent(17586);
			setButtons[i].canSelectedAndPointed();
			// The row index is used as the id of all three components in a row, so change() can
			// recover the row from whichever one is selected.
			setButtons[i].setId(i);
			offY += buttonHeight;
			
			nameTas[i] = new TextArea(teamInfs[i].value, offX, offY, 3);
			nameTas[i].carryData = teamInfs[i];
			offY += nameTas[i].getHeight();
			
			orderTas[i].setId(i);
			setButtons[i].setId(i);
			nameTas[i].setId(i);
			
			addCom(orderTas[i]);
			addCom(setButtons[i]);
			addCom(nameTas[i]);
			offY += SPACE;
		}
		
		// The list is built from the same teamInfs array, and its option data is read back as
		// BaseData in change().
		teamLFrame = new ListFrame(30, teamInfs);
		teamLFrame.setLComTextId(0);
		teamLFrame.setRComTextId(1);
		teamLFrame.setLComEvent(17587);
		teamLFrame.setRComEvent(15000);
		teamLFrame.setOptionEvent(17587);
		teamLFrame.setOptionDataType(new BaseData());
		teamLFrame.setOptionType((byte) 16);
		teamLFrame.setTitle("选择");
		teamLFrame.init();
		teamLFrame.setFatherCom(this);
	}
	
	public void setTeamInfs(BaseData[] teamInfs){
		this.teamInfs = teamInfs;
		initComps();
	}
	
	public void openListFrame(){
		teamLFrame.open();
		UIManager.addFrame(teamLFrame);
	}
	
	public void change(){
		int len = teamInfs.length;
		
		teamLFrame.close();
		Component com = getSelectedCom();
		if(com != null){
			int seleIndex = com.getId();
			if(seleIndex >= 0 && seleIndex < len){
				// The selected row's current entry is taken from the text area's carryData rather
				// than from teamInfs, because swaps only update carryData.
				BaseData curBaseData = (BaseData)nameTas[seleIndex].carryData;
				BaseData destBaseData = (BaseData)teamLFrame.getSeleOptionData();
				if(curBaseData != null && destBaseData != null){
					int curKey = curBaseData.key;
					int destKey = destBaseData.key;
					if(curKey != destKey){
						int destIndex = -1;
						int curIndex = -1;
						int key;
						// Both row indices are found by key. If a key repeats, the last matching
						// row wins. destIndex stays -1 when the picked entry is in no row, and
						// then nothing is swapped.
						for(int i = 0;i < len;i++){
							key = ((BaseData)nameTas[i].carryData).key;
							if(key == destKey){
								destIndex = i;
							}else if(key == curKey){
								curIndex = i;
							}
						}
						if(destIndex != -1){
							change(curIndex, destIndex);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Swaps only the text and carried data of the two name areas, while the order labels and
	 * buttons stay in place. Example: keys [5,7,9] with row 0 selected and 9 picked become
	 * [9,7,5].
	 */
	private void change(int index1, int index2){
		TextArea ta1 = nameTas[index1];
		TextArea ta2 = nameTas[index2];
		BaseData bd1 = (BaseData)nameTas[index1].carryData;
		BaseData bd2 = (BaseData)nameTas[index2].carryData;
		
		ta1.setTextWithTextSize(bd2.value);
		ta1.carryData = bd2;
		ta2.setTextWithTextSize(bd1.value);
		ta2.carryData = bd1;
	}
	
	/**
	 * Each name area must still carry a BaseData, because the cast runs on every row.
	 */
	public int[] getSequence() {
		int len = nameTas.length;
		int[] sequence = new int[len];
		for(int i = 0;i < len;i++){
			sequence[i] = ((BaseData)nameTas[i].carryData).key;
		}
		return sequence;
	}
	
}
