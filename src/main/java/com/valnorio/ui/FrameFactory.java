/*
 * Builds the game's UI frames through static factory methods, each returning a fully configured
 * Frame. The server-selection builder reads a login reply Message parameter by parameter with a
 * running offset. It stores login details into static fields of Pub, then fills a ListFrame with
 * one AreaMsg per server area. Help, about and text-box frames place a single TextArea inside a
 * full-screen or centered Frame. The equipment-baptize frame stacks heading and selectable
 * TextFields vertically, then gives every selectable field the same width.
 */
package com.valnorio.ui;

import com.valnorio.comm.Message;
import com.valnorio.control.EVENT;
import com.valnorio.data.AreaMsg;
import com.valnorio.data.Attribute;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.base.OptionTitle;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.frame.CreateActorFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MainMenuFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.SeeSkillFrame;
import com.valnorio.util.Pub;

public class FrameFactory implements EVENT{

	/** 游戏关于信息 */
	private static final String ABOUT_TEXT=
			"开发商：示例工作室 \n"+
			"游戏官网：http://wap.game.example \n"+
			"官方微博：http://weibo.example/game \n"+
			"商务合作：000-00000000 \n"+
			"客服QQ：100000000 \n"+
			"--------------- \n"+
			"玩家QQ群1：10000001 \n"+
			"玩家QQ群2：10000002 \n"+
			"玩家QQ群3：10000003 \n"+
			"玩家QQ群4：10000004 \n" +
			"玩家QQ群5：10000005 \n"+
			"玩家QQ群6：10000006";
	
	
	/** 帮助 */
	private static final String HELP_TEXT =
			"如果您在游戏中碰到系统频繁出现是否需要网络连接的问题，请打开您的手机上的：“程序管理”选择游戏，按左软件弹出菜单，选择“打开”，然后把网络和连接功能两个选项设置为：“第一次询问”即可解决。\n\n"
					+ "1.游戏操作：\n"
					+ "方向键：在地图上移动所选中的光标或在菜单中移动光标\n"
					+ "左软件：打开主菜单\n"
					+ "右软件：打开辅菜单\n\n"
					+ "12.客服联系方式：\n"
					+ "游戏内快捷呼叫：左软键菜单-》客服-》反馈问题\n"
					+ "客服QQ:100000000";
	
	/**
	 * Layout constants; the top and bottom text margins come from Frame so text areas line up with
	 * the frame's own header and footer.
	 */
	public static final int OFFX = 5;
	public static final int TEXTAREA_LEFT = 10;
	public static final int TEXTAREA_RIGHT = 10;
	public static final int TEXTAREA_TOP = Frame.START_OFFY;
	public static final int TEXTAREA_BOTTOM = Frame.BOTTOM_Y;
	public static final int TITLE_OFFY = 20;																 
	public static final int X_SPACE = Frame.SPACE;
	public static final int SPACE = Frame.SPACE;
	
	
/** 选服界面 */
	public static Frame createChoiceServerFrame(Message msg) {
		// Index of the next parameter to read; every read or skip must advance it in wire order,
		// or all later fields shift.
		int offset = 0;
		int temp;
		// The login type is element 1 of the first byte-array parameter; the value 4 selects the
		// first branch below.
		byte loginType = msg.getByteParameter(offset++)[1];
		
		Pub.game_userId = msg.getIntParameter(offset++); /** 用户id */
		Pub.check_code = msg.getIntParameter(offset++); /** 验证码 */
		String lastLoginStr = msg.getParameter(offset++);
		String subTtile;

		// Both branches consume exactly three parameters (two reads and a skip, or two skips and a
		// read), so the area records start at the same offset either way.
		if(loginType == 4){
			Pub.game_isUcLogin = true;
			Pub.game_ucName = msg.getParameter(offset++);
			/** uc账号名 */
			Pub.game_ucid = msg.getParameter(offset++);
             /** uc账号*/
			offset++;
		}else{
			Pub.game_isUcLogin = false;
			offset++; /** 跳过 */
			offset++; /** 跳过 */
			// 通用平台登录服务器验证码
			Pub.game_ucSid = msg.getParameter(offset++);
		}
		
		// Each area record takes exactly 9 parameters, as the loop below reads them; with the 7
		// header parameters and 25 in total, (25 - 7) / 9 gives 2 areas, and a partial trailing
		// record is dropped by integer division.
		int areaCount = (msg.getParamNums() - offset) / 9;

		 // The last-login string has the form "tag|sid": "A|12" yields tag "A" and sid 12, while a
		 // string without '|' becomes the whole tag and leaves sid at 0. A non-numeric suffix
		 // makes parseInt throw NumberFormatException.
		 temp =lastLoginStr.indexOf("|");
		 int lastLoginAreaSid = 0;
		 
		 /** 最后登录的区id */
		 if(temp!=-1){
			 lastLoginAreaSid = Integer.parseInt(lastLoginStr
				.substring(temp + 1, lastLoginStr.length()));
		 }else{
			 temp = lastLoginStr.length();
		 }
		 String tag = lastLoginStr.substring(0, temp);
		 
		 Pub.game_lastLoginSid = lastLoginAreaSid;
		StringBuffer sb = new StringBuffer(12);
		sb.append("最新登录区:");
		sb.append(tag);
		subTtile = sb.toString();
		
		/** 记录区信息 */
		AreaMsg[] areaMsges = new AreaMsg[areaCount];
		for (int i = 0; i < areaCount; i++) {
			AreaMsg areaMsg = new AreaMsg(); /** 单个区的对象信息 */
			// The state byte array holds the main state at index 1 and the sub-state at index 0.
			byte[] states= msg.getByteParameter(offset++);
			areaMsg.state = states[1];
			areaMsg.subState=states[0];
			areaMsg.sid = msg.getIntParameter(offset++); /** 服务器id */
			offset++; /** 跳过 */
			areaMsg.areaName = msg.getParameter(offset++); /** 服务器名称 */
			areaMsg.areaIP = msg.getParameter(offset++); /** 服务器ip */
			areaMsg.areaPort = msg.getIntParameter(offset++); /** 端口 */
			areaMsg.socketCode = msg.getParameter(offset++); /** 安全码 */
			// 端口为0时，下一个参数才是实际端口
			if (areaMsg.areaPort == 0) {
				// connectType 1 marks a record whose real port came from the extra parameter;
				// otherwise that slot is skipped, so each record stays 9 parameters long.
				areaMsg.areaPort = msg.getIntParameter(offset++);
				areaMsg.connectType = 1;
			} else {
				areaMsg.connectType = 0;
				offset++;
			}
			areaMsg.maintainInfo = msg.getParameter(offset++); /** 维护信息 */
			
			areaMsges[i] = areaMsg;
		}

		ListFrame lFrame = new ListFrame(30,
				areaMsges);
		
		lFrame.setTitle("选区列表");
		lFrame.setOptionDataType(new Object());
		lFrame.setOptionType((byte) 30);
		lFrame.setHasTitle(true);
		lFrame.setTitleNum(1);
		
		// The sub-title shows the last-login tag built above.
		OptionTitle subTitleOption = new OptionTitle((byte) 15,new String[] { subTtile }, lFrame, 0);
		lFrame.setSubTitleOption(subTitleOption);
		
		lFrame.init();
		lFrame.setOptionEvent(15001);
		lFrame.setLComEvent(15002);
		lFrame.setLComTextId(0);
		return lFrame;
	}

	/** 
	 * @return Frame
	 */
	public static Frame CreateGameFrame(){
		return new SceneFrame();
	}
	
	public static Frame createMainMenuFrame(){
		return new MainMenuFrame();
	}
	
	/** 默认的角色创建界面 */
	public static Frame createDefCreateActorFrame(){
		return new CreateActorFrame();
	}
	
	/** 
	 * @return  帮助版本
	 */
	public static Frame createHelpFrame(){
		// Origin (0,0) plus screen size makes the frame full-screen; the text area subtracts the
		// 10-pixel left and right margins from the width and the top and bottom margins from the
		// height.
		int x = 0;
		int y= 0;
		Frame frame = new Frame();
		frame.setBounds(x, y, Pub.screenWidth, Pub.screenHeight);
		frame.showFrame();
		frame.setTitle("帮助");
		frame.showTitle();

		TextArea ta = new TextArea(HELP_TEXT,
				TEXTAREA_LEFT, (TEXTAREA_TOP+y), frame.getWidth() - 10 - 10,
				(frame.getHeight() - (TEXTAREA_TOP + TEXTAREA_BOTTOM)));

		frame.addCom(ta);
		// Uses the same text-id and event pair as the about and text-box frames.
		frame.setComTextId(-1, 1);
		frame.setComEvent(-1, 15000);
		frame.setFrameType(FrameType.HELP_ABOUT);
		
		return frame;
		
	}
	
	/** 
	 * @return 关于版本
	 */
	public static Frame createAboutFrame(){
		// Identical to createHelpFrame apart from the title and text.
		int x = 0;
		int y= 0;
		Frame frame = new Frame();
		frame.setBounds(x, y, Pub.screenWidth, Pub.screenHeight);
		frame.showFrame();
		frame.setTitle("关于");
		frame.showTitle();

		TextArea ta = new TextArea(ABOUT_TEXT,
				TEXTAREA_LEFT, (TEXTAREA_TOP+y), frame.getWidth() - 10 - 10,
				(frame.getHeight() - (TEXTAREA_TOP + TEXTAREA_BOTTOM)));

		frame.addCom(ta);
		frame.setComTextId(-1, 1);
		frame.setComEvent(-1, 15000);
		frame.setFrameType(FrameType.HELP_ABOUT);
		
		return frame;
	}
	
	
	public static Frame createTextBoxFrame(String title, String text, int textAnchor, int w,
			int h) {
		Frame frame = new Frame();
		// 水平、垂直居中
		frame.setAnchor(3);
		// Halving the screen size gives its center, for example (120,160) on 240x320, which anchor
		// 3 then uses for centering.
		frame.setPosition(Pub.screenWidth>>1, Pub.screenHeight>>1);
		frame.setSize(w, h);
		frame.showFrame();

		frame.setTitle(title);
		frame.showTitle();

		// Height leaves room for the header offset, the bottom margin and one SPACE gap; the width
		// removes X_SPACE from both sides via << 1.
		final int taH = frame.getHeight()
				- (Frame.START_OFFY + Frame.BOTTOM_Y + SPACE);
		TextArea ta = new TextArea(text, X_SPACE, Frame.START_OFFY,
				frame.getWidth() - (X_SPACE << 1), taH);
		ta.setTextAnchor(textAnchor);
		// Draws the text in white (0xffffff).
		ta.setTextColor(TextColor.createTextColor(0xffffff, 0));
		frame.addCom(ta);
		frame.setComTextId(-1, 1);
		frame.setComEvent(-1, 15000);
		
		return frame;
	}

	public static Frame createTextBoxFrame(String title, String text, int textAnchor) {
		// Uses Pub's default screen size as the box size.
		return createTextBoxFrame(title, text, textAnchor, Pub.defScreenWidth, Pub.defScreenHeight);
	}
	
	/**
	 * Delegates with anchor 20 and, through the three-argument overload, the default size.
	 */
	public static Frame createTextBoxFrame(String title, String text) {
		// 左上对齐
		return createTextBoxFrame(title, text, 20);
	}
	
	public static Frame createSeeGoodsFrame(String text) {
		// A read-only text box showing the given attribute text.
		return createTextBoxFrame("查看属性", text);
	}
	
	//创建装备洗练界面
	public static Frame createEquipBaptizeFrame(Attribute[] baseAttribute, Attribute[] randomAttribute) {
		Frame frame = new Frame();
		frame.defBounds();
		frame.showFrame();
		frame.setFrameType(FrameType.EQUIP_BAPTIZE);
		frame.setComTextId(0, 1);
		frame.setComEvent(15123, 15000);
		frame.setTitle("选择要洗练的属性");
		frame.showTitle();
		
		// Vertical cursor: each heading advances it by its height, and each option by its height
		// plus a 2-pixel gap.
		int y = Frame.START_OFFY;
		int maxWidth = 0;
		// Option ids run consecutively across both groups, base first: 3 base and 2 random
		// attributes get ids 0 to 4.
		int id = 0;
		
		// 锚点17：水平居中、顶部对齐
		if(baseAttribute != null && baseAttribute.length > 0) {
			TextField tf = TextField.createDisSelectedTextField("基础属性:", frame.getWidth() >> 1, y, 17);
			frame.addCom(tf);
			y+=tf.getHeight();
			for(int i=0,len=baseAttribute.length;i<len;i++) {
				tf = TextField.createCanSelectedTextField(baseAttribute[i].describeText, frame.getWidth() >> 1, y, 17);
				if(tf.getWidth() > maxWidth) maxWidth = tf.getWidth();
				tf.setDisSelectedBackColor(0xffff00);
				tf.setSelectedBackColor(0xff0000);
				tf.showBackRectWidthDisSel();
				// Attaches the Attribute itself to the field, so whichever field is chosen carries
				// its attribute.
				tf.carryData = baseAttribute[i];
				tf.setId(id++);
				frame.addCom(tf);
				y += tf.getHeight() + 2;
			}
		}
		
		if(randomAttribute != null && randomAttribute.length > 0) {
			TextField tf = TextField.createDisSelectedTextField("随机属性:", frame.getWidth() >> 1, y, 17);
			frame.addCom(tf);
			y+=tf.getHeight();
			for(int i=0,len=randomAttribute.length;i<len;i++) {
				tf = TextField.createCanSelectedTextField(randomAttribute[i].describeText, frame.getWidth() >> 1, y, 17);
				if(tf.getWidth() > maxWidth) maxWidth = tf.getWidth();
				tf.setDisSelectedBackColor(0xffff00);
				tf.setSelectedBackColor(0xff0000);
				tf.showBackRectWidthDisSel();
				tf.carryData = randomAttribute[i];
				tf.setId(id++);
				frame.addCom(tf);
				y += tf.getHeight() + 2;
			}
		}
		
		// 可选属性统一为最大宽度
		for(int i=0,len=frame.getCompsSize();i<len;i++) {
			Component com = frame.getComAt(i);
			if(!(com instanceof TextField)) continue;
			TextField tf = (TextField)com;
			if(tf.getId() == -1) continue;
			tf.setSize(maxWidth, com.getHeight());
		}
		
		return frame;
	}
	
	public static Frame createSeeKungfuFrame(Message msg) {
		// The skill frame builds its contents from the message itself.
		return new SeeSkillFrame(msg);
	}
}
