package com.valnorio.ui.frame;

import com.valnorio.data.Actor;
import com.valnorio.engine.animation.ActorPlayer;
import com.valnorio.engine.animation.AnimManager;
import com.valnorio.engine.animation.SpritePlayer;
import com.valnorio.engine.battle.BattleBaseData;
import com.valnorio.engine.battle.BattleData;
import com.valnorio.engine.battle.Player;
import com.valnorio.res.image.ImageLoader;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ProgressBarFrame;
import com.valnorio.ui.base.StateAlert;
import com.valnorio.ui.base.TextField;
import com.valnorio.util.Draw;
import com.valnorio.util.Key;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class BattleFrame extends Frame {

	private static final int ACTOR_WIDTH = 40;// 角色宽
	private static int ACTOR_HEIGHT = 55;// 角色高
	private static final int ACTOR_MIN_X_SPACE = 5;// 角色间的最小x间隔
	private static final int ACTOR_MIN_Y_SPACE = 2;// 角色间的最小y间隔
	private static final int ACTOR_MAX_X_SPACE = 100;// 角色间的最大x间隔
	private static final int ACTOR_MAX_Y_SPACE = 500;// 角色间的最大y间隔
	private static final int ACTOR_SPACE_BOTH_SIDES = 60;// 角色距左右屏边的距离
	/** 战斗背景图的个数 */
	private static final int BATLLE_BACK_IMAGE_COUNT = 5 ;
	/** 战斗背景图的起始Id */
	private static final int BATTLE_BACK_IMAGE_START = 1010 ;
	/** 背景图的宽 */
	private static final int DEF_WIDTH = ImageManager.getImageWidth(BATTLE_BACK_IMAGE_START);
	/** 背景图的高 */
	private static final int DEF_HEIGHT = ImageManager.getImageHeight(BATTLE_BACK_IMAGE_START);
	/** 角色距边框的距离 */
	private static final int ACTOR2BODER_DISTANCE = 30;

	/** 战斗的角色最大数量 */
	private static final int MAX_MEMBER_NUM = 10;
	
	/**
	 * 各成员在各自显示区中的垂直偏移
	 */
	private static final int SHOW_MEMBER_OFF_Y = TITLE_HEGHT;
	/**
	 * 各成员在各自显示区中的结束Y 
	 */
	private static final int SHOW_MEMBER_END_Y = BOTTOM_Y;
	
	/**
	 * A组各成员显示区的宽，每个成员的宽
	 */
	private static final int WIDTH_A_MEMBER = 4;
	/** A组成员显示区的高以及B组的高 */
	private static final int HEIGHT_A_MEMBER = (DEF_HEIGHT - SHOW_MEMBER_OFF_Y - SHOW_MEMBER_END_Y) / 10;
	/**
	 * A组成员显示区的水平偏移
	 */
	private static final int SHOW_MEMBER_OFF_X = 2;
	/** 活的成员的颜色 */
	private static final int A_GROUP_MENBER_COL = 0xff00;
	/** 活的成员的颜色 */
	private static final int B_GROUP_MENBER_COL = 0xff0000;
	/** 已经死亡的成员的颜色 */
	private static final int MENBER_DIE_COL = 0xacacac;
	/** 成员条的边框颜色 */
	private static final int MENBER_BORDER_COL = 0x00;
	
	/** 效果类型到状态提示类型的映射 */
	public static final byte[] EFFECT_TYPE_TO_STATEALERTTYPE = {
			-1, 3, 4, 5, 1, 2, 9, 7, 8, 11, 12, 13, 14, 6, 10};

	/** 角色区域的顶部Y */
	private static int ACTOR_AREA_TOP_Y;
	/** 角色区域的底部留白 */
	private static final int ACTOR_AREA_BOOTOM_Y;
	/** 角色间的x间隔 */
	private static final int ACTOR_X_SPACE;
	/** 角色间的y间隔 */
	private static final int ACTOR_Y_SPACE;

	// --------------------------- 显示的坐标
	// ------------------------------
	public final static int[] POSITION;

	public static Hashtable skillData;

	private byte battleType;
	/** 存储当前玩家操作的事件序列 */
	private int[] events;
	/** 当前事件在事件序列中的索引值 */
	private int curEventIndex;
	/** 是否是第一次执行此序列中的此事件 */
	private boolean isFirstDoEvnetRound;
	/** 当前玩家操作是否已经做完 */
	private boolean curRoundIsEnd = true;
	/** 是否已经进入到当前的回合 */
	private boolean curRoundIsInit;
	/** 当前回合的击中效果 */
	private boolean curAttIsCritical;
	/** 在最后一次效果类型StateAlert动画完成之后，对Sprite的血量进行修改 */
	private byte residueHp;
	/** 图像是否使用贴图的方式实现 */
	private boolean isShowNameUseBitmap;
	/** 显示属性变化提示 */
	private static final int SHOW_ATTRIBUTE_CHANGE = 9;
	/** 最即将显示的状态提示 */
	private StateAlert lastStateAlert;
	/** 最后一次显示StateAlert的目标ID */
	private int lastStateAlertDestId;
	/** 是大、免伤害1、技巧、连击、毒 */
	private byte attributeChangeType;
	private int attributeChangeNum;
	/** 伤害值 */
	private int offBlood;
	/** 在显示完HPAlert动画之后进行的类型 */
	private byte asType;
	/** 源对象 */
	private ActorPlayer srcSa;
	/** 目的对象 */
	private ActorPlayer destSa;
	/** 等待源对象攻击动画结束 */
	private static final int WAIT_ATT_OVER = 6;
	/** 显示血量的提示 */
	private static final int SHOW_HP = 8;
	/** 免伤一切伤害，还是攻击心魔 */
	private boolean isMianShang;
	private static final int SHOW_ALEAT = 4;
	private static final int SHOW_ALEAT1 = 5;
	private static final int DEST_HURT = 3;
	private static final int ATT_ANIM = 2;
	private static final int SRC_MOVETO_DEST = 0;
	private static final int DEST_MOVETO_SRC = 1;
	/** 显示技能动画 */
	private static final int SHOW_SKILL_ANIM = 10;
	/** 显示技能的第二段动画 */
	private static final int SHOW_SKILL_ANIM2 = 11;
	/** 延迟固定帧数 */
	private static final int SHOW_DELAY_FRAME = 12;
	
	/** 当前是使用放招还是普通攻击 */
	private boolean isSkillAtt;
	/** 放招过程中的所有动画 */
	private Vector skillAnims;
	/** 是否显示全屏技能 */
	private boolean showFullScreenSkill;
	/** 延迟的帧数 */
	private int delayFrame;
	/** 当前延迟帧数 */
	private int curDelayFrame;
	/**
	 * 此值表示进入战斗之后的时间
	 */
	private long startTime;
	
	/** 当前回合的索引值 */
	private int curRound;
	/** 当前回合的战斗数据 */
	private BattleBaseData curRoundBaseData;
	/** 回合数 */
	private int sumRoundNum;
	/** A组对象的数量 */
	private int sumAGroupPlayer;
	/** B组对象的数量 */
	private int sumBGroupPlayer;
	/** A组当前显示对象的索引值 */
	private int curAGroupPlayerIndex;
	/** B组当前显示对象的索引值 */
	private int curBGroupPlayerIndex;
	/** 战斗数据 */
	private BattleData bd;
	private String msgAfterBattle;
	private BattleResultFrame brFrame;
	private String topAlert;
	/** 视屏状态 */
	private boolean isVideo;
	private Hashtable map_actor;
	/** 左方的姓名 */
	private TextField leftNameTf;
	/** 右方的姓名 */
	private TextField rightNameTf;
	/** 战斗Alert */
	private TextField alertTf;
	/** 下轮出战 */
	private TextField nextPlayedTf;
	
	/** 背景图id */
	private int backImageId;
	
	static {
		if (Tools.isLowLandScreenVer()) {
			ACTOR_HEIGHT =65 ;
		} else {
			ACTOR_HEIGHT =55 ;
		}
		if (Tools.isLowLandScreenVer()) {
			ACTOR_AREA_TOP_Y = START_OFFY + Tools.getCharHeight() + SPACE;
		} else {
			ACTOR_AREA_TOP_Y = START_OFFY + Tools.getCharHeight() + (SPACE << 1);
		}
		ACTOR_AREA_BOOTOM_Y = BOTTOM_Y + (SPACE << 1);
		int actorXSpcase, actorYSpcase;
		actorXSpcase = (DEF_WIDTH - 280) >> 1;
		actorYSpcase = (DEF_HEIGHT - (ACTOR_HEIGHT * 3 + ACTOR_AREA_TOP_Y + ACTOR_AREA_BOOTOM_Y)) / 4;
		if (actorXSpcase < ACTOR_MIN_X_SPACE) {
			actorXSpcase = ACTOR_MIN_X_SPACE;
		} else if (actorXSpcase >= ACTOR_MAX_X_SPACE) {
			actorXSpcase = ACTOR_MAX_X_SPACE;
		}
		ACTOR_X_SPACE = actorXSpcase;
		if (actorYSpcase < ACTOR_MIN_Y_SPACE) {
			actorYSpcase = ACTOR_MIN_Y_SPACE;
		} else if (actorYSpcase >= ACTOR_MAX_Y_SPACE) {
			actorYSpcase = ACTOR_MAX_Y_SPACE;
		}
		ACTOR_Y_SPACE = actorYSpcase;
		int firstLineY = ACTOR_AREA_TOP_Y + ACTOR_Y_SPACE + ACTOR2BODER_DISTANCE;
		int secondLineY = firstLineY + (ACTOR_HEIGHT + ACTOR_Y_SPACE);
		int threeLineY = secondLineY + (ACTOR_HEIGHT + ACTOR_Y_SPACE);
		int firstColX = ACTOR2BODER_DISTANCE;
		int secondColX = firstColX + (ACTOR_X_SPACE + ACTOR_WIDTH);
		int fourColX = DEF_WIDTH - ACTOR2BODER_DISTANCE;
		int threeColX = fourColX - (ACTOR_X_SPACE + ACTOR_WIDTH);
		POSITION = new int[] { secondColX, firstLineY,// A组 0~5
				secondColX, secondLineY,
				secondColX, threeLineY,
				firstColX, firstLineY,
				firstColX, secondLineY,
				firstColX, threeLineY,
				threeColX, firstLineY,// B组 6~11
				threeColX, secondLineY,
				threeColX, threeLineY,
				fourColX, firstLineY,
				fourColX, secondLineY,
				fourColX, threeLineY };
		try {
			skillData = Tools.getSkillData();
		} catch (IOException e) {
			e.printStackTrace();
			Tools.err("读取技能数据出错！");
		}
	}
	/** 是否已经结束 */
	private boolean isEnd;
	/** 展现的角色类 */
	private Vector actorsVec;
	private static final int ALEAT_OFFY = TITLE_HEGHT;
	private static final int NAME_OFFY = TITLE_HEGHT >> 1;
	
	/** 战斗结束后要显示的窗口 */
	private Vector alertFrames ;

	public BattleFrame(BattleData bd, boolean isVideo, byte battleType) {
		setVideo(isVideo);
		setBattleData(bd);
		setBattleType(battleType);
		setAnchor(Graphics.HCENTER | Graphics.VCENTER);
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setSize(DEF_WIDTH, DEF_HEIGHT);
		setRComTextId(21);
		setRComEvent(16544);
		if (isVideo) {
			setLComTextId(11);
			setLComEvent(15000);
		} else {
			setLComTextId(40);
			setLComEvent(17420);
		}
		setFrameType(FrameType.BATTLE);
		// 背景图
		backImageId = BATTLE_BACK_IMAGE_START + Tools.getNextRanInt(BATLLE_BACK_IMAGE_COUNT);
		setBackImageId(backImageId);
		this.showBackImage();
		showFrame();
		
		setTitle("");
		showTitle();
		// 设置全屏
		this.setFullScreen();
		// leftNameTf
		this.leftNameTf = TextField.createDisSelectedTextField("", SPACE << 1, NAME_OFFY, Graphics.VCENTER);
		rightNameTf = TextField.createDisSelectedTextField("", this.getWidth() - (SPACE << 1), NAME_OFFY, Graphics.RIGHT
				| Graphics.VCENTER);
		this.addCom(leftNameTf);
		this.addCom(rightNameTf);
		alertTf = TextField.createDisSelectedTextField("", this.getWidth() >> 1, ALEAT_OFFY, Graphics.HCENTER);
		this.addCom(alertTf);
		nextPlayedTf = TextField.createDisSelectedTextField("", this.getWidth() >> 1, getHeight()
				- SPACE , Graphics.BOTTOM
				| Graphics.HCENTER);
		this.addCom(nextPlayedTf);
		// 初始化集合
		actorsVec = new Vector(MAX_MEMBER_NUM);
		
		alertFrames = new Vector(3);
		// 初始化函数
		init();
	}
	
	public void init() {
		this.curAGroupPlayerIndex = 0;
		this.curBGroupPlayerIndex = 0;
		this.sumAGroupPlayer = bd.getGroupANum();
		this.sumBGroupPlayer = bd.getGroupBNum();
		this.sumRoundNum = bd.getRoundNum();
		changeActor();
		reFreshNextPlayedName();
		
		skillAnims = new Vector();
		ProgressBarFrame.setAlert("读取战斗需要图片数据");
		// 管理所需的资源
		this.manageRes(true);
		startTime = Pub.time_frameStartTime;
	}
	
	/**
	 * 
	 * @param isLoad 是否进行加载，否则释放
	 */
	private void manageRes(boolean isLoad) {
		// 加载动画图片
		int len = bd.getRoundNum();
		for (int i = 0; i < len; i++) {
			BattleBaseData bbd = bd.getRoundBattleData(i);
			if (bbd.effectType == 11) {
				byte animId1 = bbd.byteData2;
				int img1Id = AnimManager.getImageIdByAnimId(animId1);
				
				byte animId2 = 0;
				int img2Id = 0;
				Byte key = new Byte(animId1);
				if (skillData.containsKey(key)) {
					animId2 = ((Byte) skillData.get(key)).byteValue();
					img2Id = AnimManager.getImageIdByAnimId(animId2);
				}
				if (isLoad) {
					ImageManager.getAnimImage(img1Id);
					if (img2Id != 0) {
						ImageManager.getAnimImage(img2Id);
					}
				} else {
					AnimManager.releaseSprite(animId1);
					if (img2Id != 0) {
						AnimManager.releaseSprite(animId2);
					}
				}
			}
		}
	}

	public void setBattleType(byte battleType) {
		this.battleType = battleType;
		this.isShowNameUseBitmap = (battleType != 6);
	}

	public void setAlertText(String alert) {
		this.alertTf.setText(alert);
		this.alertTf.calculateSizeByText();
	}

	private void setNextPlayedName(String text) {
		this.nextPlayedTf.setText(text);
		this.nextPlayedTf.calculateSizeByText();
	}

	private void reFreshNextPlayedName() {
		if (curAGroupPlayerIndex < sumAGroupPlayer - 1) {
			Player aGroup = bd.getGroupAPlayer(curAGroupPlayerIndex + 1);
			String nextPlayerName = aGroup.name;
			StringBuffer buffer = new StringBuffer(15);
			buffer.append("【下轮出战】");
			buffer.append("\u0001\u0006");
			buffer.append(nextPlayerName);
			setNextPlayedName(buffer.toString());
		} else {
			setNextPlayedName("");
		}
	}

	public void cleanAlertText() {
		this.alertTf.setText("");
	}

	public void setLeftJiaJiangName(String name) {
		StringBuffer buffer = new StringBuffer(8);
		buffer.append("\u0001\u0006");
		buffer.append(name);
		leftNameTf.setText(buffer.toString());
		leftNameTf.calculateSizeByText();
	}

	public void setRightJiaJiangName(String name) {
		StringBuffer buffer = new StringBuffer(8);
		buffer.append("\u0001\u0004");
		buffer.append(name);
		rightNameTf.setText(buffer.toString());
		rightNameTf.calculateSizeByText();
	}
	
	public void setFightJiaJiangName(String[] name) {
		this.setLeftJiaJiangName(name[0]);
		this.setRightJiaJiangName(name[1]);
	}

	public String getMsgAfterBattle() {
		return msgAfterBattle;
	}

	public void setMsgAfterBattle(String msgAfterBattle) {
		if (this.msgAfterBattle != null && this.msgAfterBattle.length() > 0) {
			StringBuffer buffer = new StringBuffer(this.msgAfterBattle);
			if (!this.msgAfterBattle.endsWith("\n")) {
				buffer.append('\n');
			}
			buffer.append(msgAfterBattle);
			this.msgAfterBattle = buffer.toString();
		} else {
			this.msgAfterBattle = msgAfterBattle;
		}
	}

	public BattleResultFrame getBrFrame() {
		return brFrame;
	}

	public void setBrFrame(BattleResultFrame brFrame) {
		this.brFrame = brFrame;
	}

	public String getTopAlert() {
		return topAlert;
	}

	public void setTopAlert(String topAlert) {
		this.topAlert = topAlert;
	}
	
	public void addAlertFrame(Frame alertFrame){
		this.alertFrames.addElement(alertFrame);
	}

	public boolean isVideo() {
		return isVideo;
	}
	
	public void setVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}

	private String getCurGroupAPlayerName() {
		Player aGroup = bd.getGroupAPlayer(curAGroupPlayerIndex);
		return aGroup.name;
	}

	private String getCurGroupBPlayerName() {
		Player bGroup = bd.getGroupBPlayer(curBGroupPlayerIndex);
		return bGroup.name;
	}

	private void changeActor() {
		actorsVec.removeAllElements();
		Player aGroup = bd.getGroupAPlayer(curAGroupPlayerIndex);
		Player bGroup = bd.getGroupBPlayer(curBGroupPlayerIndex);
		Actor[] actors = aGroup.destData;
		int len = actors.length;
		for (int i = 0; i < len; i++) {
			ActorPlayer sa = new ActorPlayer(actors[i]);
			actorsVec.addElement(sa);
		}
		setLeftJiaJiangName(aGroup.name);
		actors = bGroup.destData;
		len = actors.length;
		for (int i = 0; i < len; i++) {
			ActorPlayer sa = new ActorPlayer(actors[i]);
			actorsVec.addElement(sa);
		}
		setRightJiaJiangName(bGroup.name);
		map_actor = null;
	}

	private void changePlayer(byte groupType) {
		switch (groupType) {
			case 1:
				if(this.curAGroupPlayerIndex < this.sumAGroupPlayer - 1 ) {
					this.curAGroupPlayerIndex++;
					changeActor();
					reFreshNextPlayedName();
				} else {
					Tools.err("A组玩家序号越界" + (this.curAGroupPlayerIndex + 1) );
				}
				break;
			case 2:
				if(this.curBGroupPlayerIndex < this.sumBGroupPlayer - 1 ) {
					this.curBGroupPlayerIndex++;
					changeActor();
				} else {
					Tools.err("B组玩家序号越界" + (this.curBGroupPlayerIndex + 1) );
				}
				break;
			default:
				Tools.err("错误的组类型编号：" + this.curRoundBaseData.byteData2);
				break;
		}
	}

	public void setBattleData(BattleData bd) {
		this.bd = bd;
		this.curRound = 0;
		sumRoundNum = bd.getRoundNum();
	}

	public final void end() {
		isEnd = true;
		if (brFrame != null) {
			UIManager.addFrame(brFrame);
			brFrame = null;
		} else {
			setLComTextId(11);
			setLComEvent(16407);
		}
		int size = alertFrames.size() ;
		Object obj;
		if(size > 0) {
			for ( int i = 0 ; i < size ; i++) {
				obj = alertFrames.elementAt(i) ;
				if(obj instanceof Frame) {
					UIManager.addFrame((Frame)obj);
				}
			}
			alertFrames.removeAllElements() ;
		}
		String msg = this.getMsgAfterBattle();
		if (msg != null && msg.length() != 0) {
			MessageAlert.addEMsg(msg);
			this.msgAfterBattle = null;
		}
		msg = this.getTopAlert();
		if (msg != null && msg.length() != 0) {
			MessageAlert.addAMsg(msg);
			this.topAlert = null;
		}
	}
	
	public final boolean isEnd() {
		return isEnd;
	}
	public void paint(Graphics g, int x, int y) {
		if(showFullScreenSkill){
			Draw.setColor(g, 0x00);
			Draw.fillRect(g, x, y, this.getWidth(), this.getHeight());
		}else{
			this.drawFrameByBackImg(g, x, y);
			// 用来渲染标题
			this.drawTitle(g, x, y);
		}
		// 绘制vs
		Draw.drawImage(g, 155, (DEF_WIDTH >> 1) + x, NAME_OFFY + y, Graphics.HCENTER | Graphics.VCENTER);
		if (sumAGroupPlayer > 1 || sumBGroupPlayer > 1) {
			drawMember(g, x, y);
		}
		int len = this.actorsVec.size();
		boolean hasSrcActor = this.srcSa != null;
		for(int i = 0; i < len; i++ ) {
			ActorPlayer sa = (ActorPlayer) this.actorsVec.elementAt(i);
			if (hasSrcActor && sa == srcSa) {
				continue;
			}
			sa.paint(g, x, y, isShowNameUseBitmap);
		}
		// 源对象最后绘制，显示在最上层
		if (hasSrcActor) {
			srcSa.paint(g, x, y, isShowNameUseBitmap);
		}
		// 绘制组件
		this.drawComs(g, x, y);
		int len1 = skillAnims.size();
		for(int i = 0; i != len1; i++){
			SpritePlayer sp = (SpritePlayer)skillAnims.elementAt(i);
			sp.paint(g, x, y);
		}
		if(!isEnd()){
			this.drawTime(g);
		}
	}
	
	private void drawTime(Graphics g){
		int offX = this.getCenterX();
		int offY = this.getBottomY() - (SPACE << 1);
		long time = (Pub.time_frameStartTime - startTime) / 1000;
		long m = time / 60;
		long s = time % 60;
		StringBuffer buffer = new StringBuffer(7);
		buffer.append("^8");
		if(m < 10){
			buffer.append(0);
		}
		buffer.append(m);
		buffer.append(':');
		if(s < 10){
			buffer.append(0);
		}
		buffer.append(s);
		Draw.drawBitmapText(g, buffer.toString(), offX, offY, Graphics.HCENTER | Graphics.BOTTOM);
	}

	private void drawMember(Graphics g, int x, int y) {
		// 绘制A组的成员
		int offX = x + SHOW_MEMBER_OFF_X;
		int offY = y + SHOW_MEMBER_OFF_Y;
		int color = A_GROUP_MENBER_COL;
		int cur = this.curAGroupPlayerIndex;
		int sum = this.sumAGroupPlayer;
		drawMember(g, offX, offY, cur, sum, color);
		// 绘制B组的成员
		offX = x + this.getWidth() - SHOW_MEMBER_OFF_X - 4;
		color = B_GROUP_MENBER_COL;
		cur = this.curBGroupPlayerIndex;
		sum = this.sumBGroupPlayer;
		drawMember(g, offX, offY, cur, sum, color);
	}

	/** 绘制一组成员 */
	private void drawMember(Graphics g, int x, int y, int cur, int sum, int color) {
		for (int i = 0; i < sum; i++) {
			if (cur <= i) {
				Draw.setColor(g, color);
			} else {
				Draw.setColor(g, MENBER_DIE_COL);
			}
			Draw.fillRect(g, x + 1, y + 1, WIDTH_A_MEMBER - 2, HEIGHT_A_MEMBER - 2);
			Draw.setColor(g, MENBER_BORDER_COL);
			Draw.drawRect(g, x, y, WIDTH_A_MEMBER - 1, HEIGHT_A_MEMBER - 1);
			y += HEIGHT_A_MEMBER;
		}
	}

	public void nextRound() {
		if (curRound < sumRoundNum) {
			this.curRoundBaseData = bd.getRoundBattleData(curRound++);
			curRoundIsEnd = false;
			curRoundIsInit = false;
			Tools.print("Round: [sum:"+sumRoundNum+"]\t[cur:" + this.curRound + "]\t[type:" + curRoundBaseData.effectType
					+ "]");
		}
	}

	public ActorPlayer getSpriteById(int id) {
		int len = this.actorsVec.size();
		if (this.map_actor == null) {
			map_actor = new Hashtable(128);
			for (int i = 0; i < len; i++) {
				ActorPlayer sa = (ActorPlayer) this.actorsVec.elementAt(i);
				map_actor.put(new Integer(sa.getActorId()), sa);
			}
		}
		Object value = map_actor.get(new Integer(id));
		if (value != null && value instanceof ActorPlayer) {
			value = ((ActorPlayer) value);
		} else {
			Tools.err("找不到Id为：" + id + "的角色");
			value = null;
		}
		return (ActorPlayer) value;
	}

	private void initEvent(int[] events) {
		this.events = events;
		this.curEventIndex = 0;
		this.isFirstDoEvnetRound = true;
		this.curRoundIsInit = true;
	}

	private void updataEvent() {
		try {
			if (this.events == null || this.curEventIndex >= this.events.length) {
				curRoundIsEnd = true;
			} else {
				int event = events[this.curEventIndex];
				if (this.isFirstDoEvnetRound) {
					doCurEvent(event);
					this.isFirstDoEvnetRound = false;
				}
				while (this.curEvnetIsEnd(event)) {
					this.curEventIndex++;
					if (this.curEventIndex >= this.events.length) {
						return;
					}
					event = events[this.curEventIndex];
					doCurEvent(event);
				}
			}
		} catch (Exception e) {
			Tools.err("当前回合数据出错");
			curRoundIsEnd = true;
		}
	}

	private void doCurEvent(int event) {
		switch (event) {
			case SRC_MOVETO_DEST:
				srcSa.moveTo(destSa.getActor(), true);
				// 开始移动
				break;
			case DEST_MOVETO_SRC:
				srcSa.moveTo(srcSa.getActor(), false);
				// 开始移动
				break;
			case ATT_ANIM:
				srcSa.att();
				// 开始攻击
				break;
			case DEST_HURT:
				destSa.hurt();
				break;
			case SHOW_ALEAT:{
				lastStateAlert = new StateAlert((byte) 0, attributeChangeType);
				int[] pos = destSa.getAlertPos();
				lastStateAlertDestId = destSa.getActorId();
				lastStateAlert.setPosition(pos[0], pos[1]);
				this.addCom(lastStateAlert);
				break;
			}
			case SHOW_ALEAT1:{
				lastStateAlert = new StateAlert((byte) 1, attributeChangeType, attributeChangeNum);
				int[] pos = destSa.getAlertPos();
				lastStateAlertDestId = destSa.getActorId();
				lastStateAlert.setPosition(pos[0], pos[1]);
				destSa.getActor().hpPer = residueHp;
				this.addCom(lastStateAlert);
				break;
			}
			case SHOW_ATTRIBUTE_CHANGE:{
				lastStateAlert = new StateAlert(asType, attributeChangeType, attributeChangeNum);
				int[] pos = destSa.getAlertPos();
				lastStateAlertDestId = destSa.getActorId();
				lastStateAlert.setPosition(pos[0], pos[1]);
				this.addCom(lastStateAlert);
				break;
			}
			case SHOW_HP:{
				byte type2;
				if(curAttIsCritical) {
					type2 = 2;
					curAttIsCritical = false;
				} else {
					type2 = 1;
				}
				lastStateAlert = new StateAlert((byte) 1, type2, offBlood);
				int[] pos = destSa.getAlertPos();
				lastStateAlertDestId = destSa.getActorId();
				lastStateAlert.setPosition(pos[0], pos[1]);
				this.addCom(lastStateAlert);
				byte hp = residueHp;
				destSa.getActor().hpPer =  hp;
				if(hp <= 0){
					destSa.deid();
				}
				break;
			}
			case WAIT_ATT_OVER:
				break;
			case SHOW_SKILL_ANIM:{
				boolean isFullScreenSkill;
			    if(curRoundBaseData.byteData4 == 1){
			       isFullScreenSkill = true;
			    }
			    else{
			       isFullScreenSkill = false;
			    }
			    byte animId = curRoundBaseData.byteData2;
				int len = curRoundBaseData.intArrayData1.length;
				for(int i = 0; i != len; i++){
					SpritePlayer sp = new SpritePlayer(animId);
					sp.setAction(0, 1);
					if(isFullScreenSkill){
						sp.setPos(this.getWidth() >> 1, this.getHeight() >> 1);
						showFullScreenSkill = true;
					}
					else{
						destSa = getSpriteById(curRoundBaseData.intArrayData1[i]);
						int[] pos = destSa.getSkillPos();
						sp.setPos(pos[0], pos[1]);
						// 按目标朝向决定是否镜像
						if (destSa.getDir() == 0) {
							sp.setTransform((byte) 0);
						} else {
							sp.setTransform((byte) 2);
						}
					}
					skillAnims.addElement(sp);
				}
				break;
			}
			case SHOW_SKILL_ANIM2:{
				byte animId = curRoundBaseData.byteData2;
				Byte key = new Byte(animId);
				if(skillData.containsKey(key)){
					animId = ((Byte)skillData.get(key)).byteValue();
					if(animId == 0){
						break;
					}
					else{
						int len = curRoundBaseData.intArrayData1.length;
						for(int i = 0; i != len; i++){
							SpritePlayer sp = new SpritePlayer(animId);
							sp.setAction(0, 1);
							destSa = getSpriteById(curRoundBaseData.intArrayData1[i]);
							int[] pos = destSa.getSkillPos();
							sp.setPos(pos[0], pos[1]);
							if (destSa.getDir() == 0) {
								sp.setTransform((byte) 0);
							} else {
								sp.setTransform((byte) 2);
							}
							skillAnims.addElement(sp);
						}
					}
				}
				break;
			}
			case SHOW_DELAY_FRAME:
				curDelayFrame = 0;
				break;
			default:
				break;
		}
	}

	private boolean curEvnetIsEnd(int event) {
		boolean isEnd = true;
		switch (event) {
			case SRC_MOVETO_DEST:
			case DEST_MOVETO_SRC:
				isEnd = (srcSa == null || !srcSa.isMove()); // 是否移动结束
				break;
			case ATT_ANIM:
				isEnd = (!srcSa.isAtt() || srcSa.isAttFrame()); // 攻击动画是否结束
				break;
			case DEST_HURT:
			case SHOW_HP:
				break;
			case SHOW_ALEAT:
			case SHOW_ALEAT1:
			case SHOW_ATTRIBUTE_CHANGE:
				isEnd = (destSa.getActorId() != lastStateAlertDestId || lastStateAlert.isMoveFrameHeight());
				break;
			case WAIT_ATT_OVER:
				isEnd = (srcSa == null || !srcSa.isAtt());
				break;
			case SHOW_SKILL_ANIM:{
				if(skillAnims.size() == 0){
					showFullScreenSkill = false;
					isEnd = true;
					break;
				}
				byte animId = curRoundBaseData.byteData2;
				Byte key = new Byte(animId);
				isEnd = false;
				// 有第二段动画或全屏技能时，等待动画全部播放完毕
				if (skillData.containsKey(key) || showFullScreenSkill) {
					break;
				}
			    int len = skillAnims.size();
			    for(int i = 0; i < len; i++){
			         SpritePlayer sp = (SpritePlayer)skillAnims.elementAt(i);
			         if(sp.getFrame() == 3){
			            isEnd = true;
					}
				}
			    if (len == 0) {
					isEnd = true;
				}
			    break;
			}
			case SHOW_SKILL_ANIM2:{
				if (skillAnims.size() == 0) {
					showFullScreenSkill = false;
					isEnd = true;
					break;
				}
				isEnd = false;
				int len = skillAnims.size();
				for(int i = 0; i < len; i++){
					SpritePlayer sp = (SpritePlayer)skillAnims.elementAt(i);
					if(sp.getFrame() == 3){
						isEnd = true;
					}
				}
			    if(len == 0){
			    	isEnd = true;
			    }
				break;
			}
			case SHOW_DELAY_FRAME:
				if (curDelayFrame++ < delayFrame) {
					isEnd = false;
				}
				break;
			default:
				isEnd = false;
				break;
		}
		return isEnd;
	}

	private void initCurRound() {
		boolean isPlus = false;
		int[] events = null;
		switch (this.curRoundBaseData.effectType) {
			case 1:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				attributeChangeType = 0;
				events = new int[] { SHOW_ALEAT, WAIT_ATT_OVER, DEST_MOVETO_SRC };
				break;
			case 2:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				attributeChangeType = 1;
				events = new int[] { SHOW_ALEAT, WAIT_ATT_OVER, DEST_MOVETO_SRC };
				break;
			case 3:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				curAttIsCritical = true;
				break;
			case 4:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				if (this.curRoundBaseData.byteData2 == 1) {
					destSa.poZhao();
				} else {
					destSa.poZhaoOver();
				}
				break;
			case 5:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				attributeChangeType = 3;
				offBlood = this.curRoundBaseData.intData2;
				residueHp = this.curRoundBaseData.byteData2;
				events = new int[] { SHOW_ALEAT, SHOW_HP };
				break;
			case 6:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				events = new int[] { SHOW_ALEAT1 };
				attributeChangeType = 0;
				attributeChangeNum = this.curRoundBaseData.intData2;
				residueHp = this.curRoundBaseData.byteData2;
				break;
			case 7:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				events = new int[]{ DEST_HURT, SHOW_ATTRIBUTE_CHANGE };
				this.isMianShang = true;
				asType = 4;
				attributeChangeType = 0;
				attributeChangeNum = this.curRoundBaseData.intData2;
				break;
			case 8:
				Tools.print("目标类型:" + this.curRoundBaseData.byteData1 + "\t目标ID:"
						+ this.curRoundBaseData.intData1);
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				offBlood = this.curRoundBaseData.intData2;
				residueHp = this.curRoundBaseData.byteData2;
				// 显示伤害，与残余血量
				if (this.isSkillAtt) {
					if (isMianShang) {
						events = new int[] { SHOW_HP, WAIT_ATT_OVER};
					} else {
						events = new int[] { DEST_HURT, SHOW_HP, WAIT_ATT_OVER};
					}
				} else {
					if (isMianShang) {
						events = new int[] { SHOW_HP, WAIT_ATT_OVER, DEST_MOVETO_SRC };
					} else {
						events = new int[] { DEST_HURT, SHOW_HP, WAIT_ATT_OVER, DEST_MOVETO_SRC };
					}
				}
				isMianShang = false;
				break;
			case 9:{
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				byte type = this.curRoundBaseData.byteData2;
				byte round = this.curRoundBaseData.byteData3;
				destSa.addAbnormalCondition(type, round);
				// 添加异常状态后延时固定帧数
				events = new int[]{SHOW_DELAY_FRAME};
				delayFrame = 2;
				break;
			}
			case 10:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				events = new int[] { SHOW_ATTRIBUTE_CHANGE };
				asType = 2;
				attributeChangeType = EFFECT_TYPE_TO_STATEALERTTYPE[this.curRoundBaseData.byteData2];
				attributeChangeNum = this.curRoundBaseData.byteData3 != 0 ? -1 : 1;
				destSa.getActor().hpPer = this.curRoundBaseData.byteData4;
				break;
			case 11:{
				isSkillAtt = true;
				srcSa = getSpriteById(this.curRoundBaseData.intData1);
			   // 原地显示：(对方名字)使用 (招式名称)
			   StringBuffer buffer = new StringBuffer();
			   String srcName = srcSa.getName();
			   if(srcName.equals(" ")){
				   if (srcSa.getActor().posIndex > 5) {
						srcName = this.getCurGroupBPlayerName();
					} else {
						srcName = this.getCurGroupAPlayerName();
					}
			   }
			   buffer.append("\u0001\u0007");
			   buffer.append(srcName);
			   buffer.append("\u0001\u0001");
			   buffer.append("使用");
			   buffer.append("\u0001\u0005");
			   buffer.append(this.curRoundBaseData.stringData1);
			   this.alertTf.setText(buffer.toString());
			   events = new int[] { ATT_ANIM, SHOW_SKILL_ANIM, SHOW_SKILL_ANIM2 };
				break;
			}
			case 12:{
				isSkillAtt = false;
				// 设置当前的对象 左右都一样，根据排位偏移
				srcSa = this.getSpriteById(this.curRoundBaseData.intData1);
				destSa = this.getSpriteById(this.curRoundBaseData.intData2);
				// 显示：对方名字 攻击 目标名字
				StringBuffer buffer = new StringBuffer();
				String srcName = srcSa.getName();
				if(srcName != null && srcName.equals(" ")){
					if (srcSa.getActor().posIndex > 5) {
						srcName = this.getCurGroupBPlayerName();
					} else {
						srcName = this.getCurGroupAPlayerName();
					}
				}
				String destName = destSa.getName();
				if(destName.equals(" ")){
					if (destSa.getActor().posIndex > 5) {
						destName = this.getCurGroupBPlayerName();
					} else {
						destName = this.getCurGroupAPlayerName();
					}
				}
				
				buffer.append("\u0001\u0007");
				buffer.append(srcName);
				buffer.append("\u0001\u0004");
				buffer.append("攻击");
				buffer.append("\u0001\u0007");
				buffer.append(destName);
				this.alertTf.setText(buffer.toString());
				// 规定回合内事件序列
				events = new int[] { SRC_MOVETO_DEST, ATT_ANIM };
				break;
			}
			case 13:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				events = new int[] { SHOW_ALEAT1 };
				attributeChangeType = 3;
				attributeChangeNum = this.curRoundBaseData.intData2;
				residueHp = this.curRoundBaseData.byteData2;
				break;
			case 14:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				events = new int[]{
						SHOW_ALEAT1};
				attributeChangeType = 3;
				attributeChangeNum = this.curRoundBaseData.intData2;
				residueHp = this.curRoundBaseData.byteData2;
				destSa.getActor().douZhi = this.curRoundBaseData.intData3;
				break;
			case 15:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				destSa.getActor().douZhi = this.curRoundBaseData.intData2;
				Tools.print("目标ID:"+this.curRoundBaseData.intData1+"\t当前斗志值:"
						+this.curRoundBaseData.intData2);
				if(curRoundBaseData.byteData2 != 0){
					events = new int[]{
							SHOW_ATTRIBUTE_CHANGE};
					asType = 3;
					attributeChangeType = 0;
					attributeChangeNum = this.curRoundBaseData.byteData2;
				}
				break;
			case 16:
				changePlayer(this.curRoundBaseData.byteData1);
				break;
			case 17:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				destSa.getActor().hpPer = this.curRoundBaseData.byteData2;
				break;
			case 18:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				events = new int[] {WAIT_ATT_OVER, DEST_MOVETO_SRC, SHOW_ALEAT};
				attributeChangeType = 4;
				break;
			case 19:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				events = new int[] { SHOW_ALEAT };
				if (this.curRoundBaseData.byteData2 == 0) {
					isPlus = true;
				}
				if (isPlus) {
					attributeChangeType = 5;
				} else {
					attributeChangeType = 6;
				}
				break;
			case 20:
				destSa = this.getSpriteById(this.curRoundBaseData.intData1);
				events = new int[] { SHOW_ALEAT };
				attributeChangeType = (byte) (this.curRoundBaseData.byteData1 - 1 + 7);
				break;
			default:
				Tools.err("错误的效果类型:" + this.curRoundBaseData.effectType);
				curRoundIsEnd = true;
				return;
		}
		initEvent(events);
	}

	private void updataRoundFightData() {
		boolean hasUpdata = false;
		// 当前回合结束时进入并初始化下一回合
		while (curRoundIsEnd && !this.isEnd() && this.curRound < sumRoundNum) {
			this.nextRound();
			this.initCurRound();
			updataEvent();
			hasUpdata = true;
		}
		if (!hasUpdata) {
			updataEvent();
		}
		if (this.curRoundBaseData == null) {
			Tools.err("当前回合数据为空!");
		}
	}

	public void updata(int offX, int offY) {
		super.updata(offX, offY);
		// 更新战斗的情况
		if (!isEnd()) {
			updataRoundFightData();
		}
		int len = this.actorsVec.size();
		for (int i = 0; i < len; i++) {
			((ActorPlayer) this.actorsVec.elementAt(i)).updata();
		}
		len = skillAnims.size();
		for(int i = 0; i != len; i++){
			SpritePlayer sp = (SpritePlayer)skillAnims.elementAt(i);
			if(sp.isEnd()){
				skillAnims.removeElementAt(i);
				i--;
				len--;
			}
			else{
				sp.updata();
			}
		}
		if (this.curRound >= sumRoundNum && curRoundIsEnd && len == 0
				&& (lastStateAlert == null || lastStateAlert.isClose())) {
			if (this.isFocus()) {
				this.end();
			} else {
				UIManager.closeFrameByType(FrameType.PASS_BATTLE, true);
			}
		}
	}

	/**
	 * 引用的图片资源 重写这个方法时注意调用父类的方法
	 */
	public void destory() {
		super.destory();
		if (actorsVec != null) {
			int len = actorsVec.size();
			for (int i = 0; i < len; i++) {
				((ActorPlayer) actorsVec.elementAt(i)).release();
			}
			ActorPlayer.releaseImage();
			actorsVec = null;
		}
		// 释放所需的资源
		skillAnims.removeAllElements() ;
		this.manageRes(false);
		ImageLoader.destoryImage(this.backImageId);
	}

	public int getCurGroupAPlayerId() {
		int id = -1;
		if (curAGroupPlayerIndex < sumAGroupPlayer) {
		}
		return id;
	}

	public boolean keyEvent() {
		boolean z;
		if (Tools.isDebug()) {
			if (Key.curIsEnterKey(32)) {
				this.end();
				this.close();
				z = true;
			} else {
				z = super.keyEvent();
			}
		} else {
			z = super.keyEvent();
		}
		return z;
	}
}
