package com.valnorio.ui.frame.society;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.FlipOverItem;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.frame.List;
import com.valnorio.util.Pub;

/**
 * 显示个人信息、帮派信息、帮派历程的界面
 */
public class MsgSocietyFrame extends Frame {
	public static final byte TYPE_PRIVATE=1;
	public static final byte TYPE_LC=2;
	public static final byte TYPE_SOCIETY=3;
	private static final int DEF_GRIDS_NUM=27;
	private byte type;
	private boolean isMine;
	private FlipOverItem foi;
	private int actorId;
	private int societyId;
	private int societyLv;
	private int flipEventId=-1;
	private byte baseType;
	
	public MsgSocietyFrame(byte type,final Message msg){
		this.setType(type);
		defBounds();
		showFrame();
		showTitle();
		this.setComTextId(3, 1);
		this.setRComEvent(15000);
		this.setFrameType(FrameType.SOCIETY_MSG);
		this.setShowSeleGrid(true);
		this.init(msg);
	}
	
	public synchronized void init(final Message msg){
		this.removeAllComps();
		switch(this.type){
		case TYPE_PRIVATE:
			this.setTitle("\u4e2a\u4eba\u4fe1\u606f");
			this.setLComEvent(3);
			this.initPrivateMsg(msg);
			break;
		case TYPE_LC:
			this.setTitle("\u5e2e\u6d3e\u5386\u7a0b");
			this.flipEventId=16811;
			this.initLcMsg(msg);
			break;
		case TYPE_SOCIETY:
			this.setTitle("\u5e2e\u6d3e\u4fe1\u606f");
			this.initSocietyMsg(msg);
			break;
		}
	}
	
	private void initSocietyMsg(final Message msg){
		byte[] value=msg.getByteParameter(0);
		boolean isMine=value[1]==1;
		byte baseType=value[2];
		int societyId=msg.getIntParameter(1);
		int societyLv=msg.getIntParameter(1+1);
		String text=msg.getParameter(1+1+1);
		this.setMine(isMine);
		this.setBaseType(baseType);
		this.setSocietyId(societyId);
		this.setSocietyLv(societyLv);
		if (!isMine) {
			switch(baseType){
			case 0:
				this.setLComTextId(33);
				break;
			case 1:
				this.setLComTextId(34);
				break;
			}
		}
		
		//每件物品占3个参数:类型/品级/是否已获得, 名称, 图片id
		int goodsNum=(msg.getParamNums()-1-1-1-1)/3;
		Goods[] goodses=new Goods[goodsNum];
		for (int i = 0, j=1+1+1+1;i < goodses.length;i++) {
			Goods goods=new Goods();
			value=msg.getByteParameter(j++);
			goods.type1=value[0];
			goods.grade=value[1];
			goods.hasGet=value[2]==1;
			goods.name=msg.getParameter(j++);
			goods.imageId=msg.getIntParameter(j++);
			goodses[i]=goods;
		}
		
		int offX=Frame.START_OFFX;
		int offY=Frame.START_OFFY;
		int gridsALine=Grid.getGridNumALine(this);
		int line=(gridsALine-1+DEF_GRIDS_NUM)/gridsALine;
		int lineH=(Grid.GRID_HEIGHT+SPACE);
		int textAreaMaxH=getHeight()-offY-BOTTOM_Y-line*lineH-(SPACE<<1);
		int w=getWidth()-(offX<<1);
		StringBuffer buffer=new StringBuffer(text);
		buffer.append('\n');
		buffer.append('\u0001');
		buffer.append('\u0001');
		buffer.append("\u8363\u8a89\u52cb\u7ae0:");
		TextArea ta=new TextArea(offX, offY, w, buffer.toString());
		if (ta.getHeight()>textAreaMaxH) {
			ta.setHeight(textAreaMaxH);
			ta.tanslateText();
		}
		this.addCom(ta);
		offY+=ta.getHeight()+Frame.SPACE;
		
		//初始Grid
		if (goodses!=null) {
			int gridNum=goodsNum>DEF_GRIDS_NUM?goodsNum:DEF_GRIDS_NUM;
			gridsALine=Grid.getGridNumALine(this);
			int offX2=(this.getWidth()-(Grid.GRID_HEIGHT*gridsALine+(gridsALine-1)*SPACE))>>1;
			int tmpOffX=offX2;
			for (int i = 0; i < gridNum; i++) {
				Goods goods;
				if (i<goodsNum) {
					goods=goodses[i];
				}
				else {
					goods=Goods.getNullGoods();
				}
				if (i>0&&i%gridsALine==0) {
					tmpOffX=offX2;
					offY+=Grid.GRID_HEIGHT+SPACE;
				}
				Grid grid=new Grid(this,goods,tmpOffX,offY);
				this.addCom(grid);
				tmpOffX+=Grid.GRID_HEIGHT+SPACE;
			}
		}
		
		this.setSeleCom(-1);
		this.setAutoSetSeleComWhenGetFocus(false);
	}
	
	private void initLcMsg(final Message msg){
		int actorId=msg.getIntParameter(1);
		int curPage=msg.getIntParameter(1+1);
		int sumPage=msg.getIntParameter(1+1+1);
		String text=msg.getParameter(1+1+1+1);
		this.setSocietyId(actorId);
		int offX=Frame.START_OFFX;
		int offY=Frame.START_OFFY;
		int w=this.getWidth()-(offX<<1);
		int h=this.getHeight()-offY-Frame.BOTTOM_Y-(Frame.SPACE<<1);
		TextArea ta=new TextArea(text,offX, offY, w, h);
		this.addCom(ta);
		offY+=ta.getHeight();
		offX=this.getWidth()>>1;
		this.foi=new FlipOverItem(this, sumPage, offX, offY, 1);
		foi.setCur(curPage);
		this.addCom(foi);
	}
	
	private void initPrivateMsg(final Message msg){
		int actorId=msg.getIntParameter(1);
		String text=msg.getParameter(1+1);
		this.setMine(actorId==Pub.actor_Id);
		this.setActorId(actorId);
		int offX=Frame.START_OFFX;
		int offY=Frame.START_OFFY;
		int w=this.getWidth()-(offX<<1);
		int h=this.getHeight()-offY-Frame.BOTTOM_Y;
		TextArea ta=new TextArea(text,offX, offY, w, h);
		this.addCom(ta);
	}
	
	private void flipOver(){
		this.doEvent(this.flipEventId);
	}
		
	public int getCurPage(){
		return foi.getCur();
	}

	@Override
	public void pageDown() {
		this.flipOver();
	}

	@Override
	public void pageUp() {
		this.flipOver();
	}
	
	public boolean isMine() {
		return isMine;
	}

	public void setMine(boolean isMine) {
		this.isMine = isMine;
	}

	public byte getType() {
		return type;
	}
	public void setType(byte type) {
		this.type = type;
	}
	

	public byte getBaseType() {
		return baseType;
	}

	public void setBaseType(byte baseType) {
		this.baseType = baseType;
	}


	public int getActorId() {
		return actorId;
	}
	public void setActorId(int actorId) {
		this.actorId = actorId;
	}
	public int getSocietyId() {
		return societyId;
	}

	public void setSocietyId(int societyId) {
		this.societyId = societyId;
	}

	public int getSocietyLv() {
		return societyLv;
	}

	public void setSocietyLv(int societyLv) {
		this.societyLv = societyLv;
	}

	@Override
	public void doLComEven() {
		if (this.isFocus()) {
			List list=null;
			switch(type){
			case TYPE_PRIVATE:
				if (this.isMine()) {
					list=List.createDefList(new String[]{"\u5e2e\u6d3e\u5386\u7a0b","\u9000\u51fa\u5e2e\u6d3e"},new int[]{16811,16812});
				}
				else {
					this.doEvent(16833);
				}
				break;
			case TYPE_SOCIETY:
				//自己的帮派时弹出管理选项,否则按帮派类型触发事件
				if (this.isMine()) {
					//管理特权,帮派成员,帮派历程,审批成员
					list=List.createDefList(new String[]{"\u7ba1\u7406\u7279\u6743","\u5e2e\u6d3e\u6210\u5458","\u5e2e\u6d3e\u5386\u7a0b","\u5ba1\u6279\u6210\u5458"},
							new int[]{16813,16814,16815,16816});
				}
				else {
					switch(this.baseType){
					case 0:
						this.doEvent(16830);
						break;
					case 1:
						this.doEvent(16853);
						break;
					}
				}
				break;
			}
			if (list!=null) {
				list.setPosLeftBottom();
				UIManager.addFrame(list);
			}
		}
	}
	
	public boolean keyEvent(){
		boolean canGo=true;
		switch(Pub.key_curKeyPressed){
		case 1024:
		case 16384:
			if (foi!=null) {
				this.foi.previous();
				return canGo;
			}
			break;
		case 2048:
		case 32768:
			if (foi!=null) {
				this.foi.next();
				return canGo;
			}
			break;	
		}
		canGo=super.keyEvent();
		return canGo;
	}
	
}
