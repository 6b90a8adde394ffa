/*
 * Shows two equipment descriptions, current and compared, under a two-tab title group. Both text
 * areas get the same position and size, and only one is attached at a time. changeSelected swaps
 * which one is shown. keyEvent lets two keys move between the tabs before falling back to Frame's
 * handling. goodsId and actorId are only stored and returned for callers.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Key;

/**
 * 装备对比
 * 
 */
public class EquipCompareFrame extends Frame {
	private String compareEquip;

	private String curEquip;
	/**
	 * goodsId and actorId are only set and read through the accessors below.
	 */
	private int goodsId;
	private int actorId;
	private TextArea curEquipTa;
	private TextArea compareEquipTa;
	private ChoiceGroupTitle cg;

	public EquipCompareFrame(String curEquip,String compareEquip) {
		this.curEquip=curEquip;
		this.compareEquip=compareEquip;
		defBounds();
		showFrame();
		setTitle("装备对比");
		showTitle();
		setComTextId(32, 1);
		setComEvent(15093, 15000);
		setFrameType(FrameType.EQUIP_COMPARE);
		init();
	}

	@Override
	public void init() {
		int offX = START_OFFX;
		int offY = START_OFFY + SPACE;
		cg=new ChoiceGroupTitle(this, new String[]{"当前装备","对比装备"}, offY);
		addCom(cg);
		offY += cg.getHeight() + SPACE;
		int taW=getWidth() - (offX << 1);
		int taH=getHeight() - offY - BOTTOM_Y;
		curEquipTa=new TextArea(curEquip, offX, offY, taW, taH);
		addCom(curEquipTa);
		// Not added here, so the current-equipment area is the one shown at first; changeSelected
		// attaches this one when index 1 is chosen.
		compareEquipTa=new TextArea(compareEquip, offX, offY, taW, taH);
	}

	public int getActorId() {
		return this.actorId;
	}

	public void setActorId(int actorId) {
		this.actorId = actorId;
	}

	public int getGoodsId() {
		return this.goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}
	@Override
	public void changeSelected(int index) {
		// Removes the other area before adding this one, so the two overlapping areas are never
		// both attached.
		if(index==0){
			removeCom(compareEquipTa);
			addCom(curEquipTa);
			setSeleCom(curEquipTa);
		}else{
			removeCom(curEquipTa);
			addCom(compareEquipTa);
			setSeleCom(compareEquipTa);
		}
	}
	@Override
	public boolean keyEvent() {
		// Key 16384 moves from tab 1 to tab 0 and key 32768 from tab 0 to tab 1. The event is
		// consumed only when the tab actually changes; pressing 16384 while on tab 0 goes on to
		// super.keyEvent.
		if(Key.isEntered(16384)){
			if (cg.getSelectedIndex() == 1) {
				cg.setSelected(0);
				return true;
			}
		}else if(Key.isEntered(32768)){
			if (cg.getSelectedIndex() == 0) {
				cg.setSelected(1);
				return true;
			}
		}
		return super.keyEvent();
	}
}
