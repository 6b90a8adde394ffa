package com.valnorio.ui.frame;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.ui.Choice;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

/**
 * 聊天框
 */
public class WriteChatMsgFrame extends Frame implements Choice{
	
	/**
	 * 最大可以输入的字数
	 */
	private static final byte MAX_CHAT_NUM = 25;
	
	/**
	 * 世界聊天
	 */
	private static final byte TYPE_WORLD_TALK = 1;
	
	/**
	 * 帮派聊天
	 */
	private static final byte TYPE_SOCI_TALK = 2;
	
	/**
	 * 私聊
	 */
	private static final byte TYPE_PRIVATE_TALK = 3;
	
	/**
	 * 队伍聊天
	 */
	private static final byte TYPE_TEAM_TALK = 4;
	
	/**
	 * 私聊的玩家ID
	 */
	private int actorId;
	
	/**
	 * 聊天的类型
	 */
	private byte type;
	
	/**
	 * 输入聊天消息的文本框
	 */
	private TextFieldCompont tfc;
	
	/**
	 * 插入表情的按钮
	 */
	private Button button;
	
	/**
	 * 插入物品的格子
	 */
	private Grid grid;

	private WriteChatMsgFrame(byte type) {
		this.type = type;
		switch(type) {
		case TYPE_WORLD_TALK:
			setTitle("世界聊天");
			break;
		case TYPE_PRIVATE_TALK:
			setTitle("私聊");
			break;
		case TYPE_SOCI_TALK:
			setTitle("帮派聊天");
			break;
		case TYPE_TEAM_TALK:
			setTitle("队伍聊天");
			break;
		}
		showTitle();
		showFrame();
		defBounds();
		setComTextId(8, 1);
		setComEvent(-1, 15000);
		setShowSeleGrid(true);
		
		//通知背包重新初始化
		UIManager.bagNeedInit();
	}
	
	public static WriteChatMsgFrame createWordTalk() {
		WriteChatMsgFrame wtframe = new WriteChatMsgFrame(TYPE_WORLD_TALK);
		wtframe.init("世界聊天");
		return wtframe;
	}
	
	public static WriteChatMsgFrame createSociTalk() {
		WriteChatMsgFrame stframe = new WriteChatMsgFrame(TYPE_SOCI_TALK);
		stframe.init("帮派聊天");
		return stframe;
	}
	
	public static WriteChatMsgFrame createPrivateTalk(int actorId, String ActorName) {
		WriteChatMsgFrame ptframe = new WriteChatMsgFrame(TYPE_PRIVATE_TALK);
		ptframe.setActorId(actorId);
		ptframe.init(ActorName);
		return ptframe;
	}
	
	public static WriteChatMsgFrame createTeamTalk() {
		WriteChatMsgFrame frame = new WriteChatMsgFrame(TYPE_TEAM_TALK);
		frame.init("队伍聊天");
		return frame;
	}
	
	public void init(String title) {
		int offX = START_OFFX + SPACE;
		int offY = START_OFFY + SPACE;
		
		TextField tf = TextField.createDisSelectedTextField(title, offX, offY);
		addCom(tf);
		offY += tf.getHeight() + SPACE;
		
		//tfc
		tfc = new TextFieldCompont(offX, offY);
		tfc.setAlertText("请输入聊天内容");
		tfc.setMaxSize(MAX_CHAT_NUM);
		tfc.setWidth(getWidth() - (offX << 1));
		addCom(tfc);
		offY += tfc.getHeight() + SPACE;
		
		//插入表情
		tf = TextField.createDisSelectedTextField("插入表情", offX, offY);
		addCom(tf);
		offY += tf.getHeight() + SPACE;
		
		//button
		button = Button.createImageButton("选择表情", offX, offY, 6);
		button.canSelectedAndPointed();
		button.setCallBackFrame(this);
		addCom(button);
		
		offY += button.getHeight() + SPACE;
		
		//插入物品
		tf = TextField.createDisSelectedTextField("插入物品", offX, offY);
		addCom(tf);
		offY += tf.getHeight() + SPACE;
		
		//grid
		grid = new Grid(this, Goods.getNullGoods(), offX, offY);
		grid.setEvent(26);
		addCom(grid);
		offY += grid.getHeight() + SPACE;
	}

	private String getText() {
		StringBuffer buffer = new StringBuffer(35);
		buffer.append(tfc.getText());
		
		Goods goods = grid.getGoods();
		if(goods.goodsId != -1 && goods.name != null) {
			//附加物品名称，按物品品级着色
			buffer.append('\u0001');
			buffer.append((char)Tools.goodsColor2DefineColor(goods.grade));
			buffer.append("[");
			buffer.append(goods.name);
			buffer.append("]");
		}
	
		return buffer.toString();
	}
	
	/**
	 * @param actorId the actorId to set
	 */
	public void setActorId(int actorId) {
		this.actorId = actorId;
	}
	
	/**
	 * @return the actorId
	 */
	private int getActorId() {
		return actorId;
	}
	
	private int getGoodsId() {
		Goods goods = grid.getGoods();
		return goods.goodsId != -1 ? goods.goodsId : 0;
	}
	//---------------------------二级界面选择回调---------------------------------
	@Override
	public void enterOption(int index) {
		int maxSize = tfc.getMaxSize();
		String str = tfc.getText();
		if(str.length() + 2 <= maxSize) {
			StringBuffer buffer = new StringBuffer(2);
			buffer.append('\u0002');
			buffer.append((char)('0' + index));
			tfc.addText(buffer.toString());
		}
		else {
			MessageAlert.addAMsg("字数超过限制，不能加入表情");
		}
	}
	
	//---------------------------二级界面选择回调---------------------------------

	//----------------------------回调---------------------------------
	@Override
	public void doLComEven() {
		String text = getText();
		int goodsId = getGoodsId();
		
		if((text == null || text.length() == 0) && goodsId < 1) {
			MessageAlert.addAMsg("聊天内容不能为空");
			return;
		}
		Message msg = new Message(new byte[]{0, 31});
		
		switch(type) {
		case TYPE_WORLD_TALK:
			msg.addParam(new byte[]{3});
			msg.addIntParam(goodsId);//物品ID
			msg.addIntParam(0);
			//这里应表情数据存储在文本中
			msg.addParam(text);
			break;
		case TYPE_SOCI_TALK:
			msg.addParam(new byte[]{2});
			msg.addIntParam(goodsId);//物品ID
			msg.addIntParam(0);
			//这里应表情数据存储在文本中
			msg.addParam(text);
			break;
		case TYPE_PRIVATE_TALK:
			msg.addParam(new byte[]{1});
			msg.addIntParam(getActorId());
			msg.addIntParam(goodsId);//物品ID
			msg.addIntParam(0);
			//这里应表情数据存储在文本中
			msg.addParam(text);
			break;
		case TYPE_TEAM_TALK:
			msg.addParam(new byte[]{4});
			msg.addIntParam(goodsId);//物品ID
			msg.addIntParam(0);
			//这里应表情数据存储在文本中
			msg.addParam(text);
			break;
		}
	
		//执行完后，直接关闭自己
		close();
		//看看是否需要将物品加入背包
		Goods goods = grid.getGoods();
		if(goods.goodsId > 0) {
			UIManager.getBagFrame().addGoods(goods);
		}
		
		Pub.game_httpConnect.sendMsg(msg);
	}

	@Override
	public void enter() {
		Component com = getSelectedCom();
		if(com != null && com instanceof Button) {
			ChoiceTalkFaceFrame frame = new ChoiceTalkFaceFrame();
			frame.setChoiceListener(this);
			UIManager.addFrame(frame);
		}
	}
	//----------------------------回调---------------------------------
}
