package com.valnorio.control;
import com.valnorio.comm.Message;
import com.valnorio.data.ActorDataForList;
import com.valnorio.data.BaseData;
import com.valnorio.data.Goods;
import com.valnorio.data.GoodsInf;
import com.valnorio.data.Npc;
import com.valnorio.data.SelingGoods;
import com.valnorio.data.Skill;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.frame.ActorList;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.AttributeFrame;
import com.valnorio.ui.frame.BattleResultFrame;
import com.valnorio.ui.frame.BuyGoodsSearchFrame;
import com.valnorio.ui.frame.ChangeJiaJiangAttr;
import com.valnorio.ui.frame.JiaJiangFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.ListManager;
import com.valnorio.ui.frame.MailMsgFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.SearchFriendFrame;
import com.valnorio.ui.frame.SeeGiftFrame;
import com.valnorio.ui.frame.SeeJiaJiangFrame;
import com.valnorio.ui.frame.SellGoodsSetFrame;
import com.valnorio.ui.frame.SendMailFrame;
import com.valnorio.ui.frame.SkillFrame;
import com.valnorio.ui.frame.WriteChatMsgFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

///处理与UI相关的一些动作的控制类
public class DealUI implements EVENT,Runnable{
  	public static Component currentComponent;
  	public static boolean isWait;
  	
  	///处理邮件、收藏、社交、NPC、秘籍、家将、寄售和竞技场等界面的按钮事件
    private static boolean doButtonCommand2(int id){
        switch(id){
            case 15204:{
                Tools.print("请求打开邮件界面");
                
                byte optionsPage=ListFrame.getOptionNumAPage(0,(byte)6);
                Message msg=new Message(new byte[]{0,44});
                msg.addParam(new byte[]{2,0,(byte)optionsPage});
                //rq_id
                msg.addIntParam(0);
                //page_id
                msg.addIntParam(1);
                isWait=true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15205:{
                Tools.print("邮件界面-上一页");
                ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
                byte optionsPage=ListFrame.getOptionNumAPage(false,(byte)6);
                int pageID=frame.getCurPage()+1;
                Message msg=new Message(new byte[]{0,44});
                msg.addParam(new byte[]{2,2,(byte)optionsPage});
                //rq_id
                msg.addIntParam(frame.getFirstId());
                //page_id
                msg.addIntParam(pageID);
                isWait=true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15206:{
                Tools.print("邮件界面-下一页");
                ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
                byte optionsPage=ListFrame.getOptionNumAPage(false,(byte)6);
                int pageID=frame.getCurPage()-1;
                Message msg=new Message(new byte[]{0,44});
                msg.addParam(new byte[]{2,1,(byte)optionsPage});
                //rq_id
                msg.addIntParam(frame.getLastId());
                //page_id
                msg.addIntParam(pageID);
                isWait=true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15207:{
                Tools.print("打开收藏界面");
                Message msg=new Message(new byte[]{0,36});
                msg.addParam(new byte[]{});
                isWait=true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15208:
            case 15209:{
            	Option option;
            	if(currentComponent instanceof Option){
            		option=(Option)currentComponent;
            	}else{
            		ListFrame frame=(ListFrame)currentComponent;
            		option=frame.getSeleOption();
            	}
            	if(option==null){
            		MessageAlert.addAMsg("没有收藏的录像！");
            		return true;
            	}

            	BaseData bd=(BaseData)option.getData();
            	List list=List.createDefList(new String[]{"",
            											  "",
            											  ""},
            			new int[]{15210,
            			               15211,
            			               15212,
            						  });
            	list.carryData=bd;
            	
            	if(id==15208){
            		list.setPosCenter();
            	}else{
            		list.setPosLeftBottom();
            	}
            	UIManager.addFrame(list);
            }
            break;
            case 15210:{
            	List list=(List)currentComponent;
            	if(list==null){
        			return true;
        		}

            	int videoId=((BaseData)list.carryData).subKey;
            	Message msg=MsgFactory.createSeeVideoMsg(videoId);
            	isWait=true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15211:{
        		List list=(List)currentComponent;
        		if(list==null){
        			return true;
        		}
        		
    			BaseData bd=(BaseData)list.carryData;
    			int videoId=bd.subKey;
    			StringBuffer buffer=new StringBuffer(25);
    			buffer.append(bd.value);
    			buffer.append("");
    			Message msg=new Message(new byte[]{0,31});
                    msg.addParam(new byte[]{});
                    msg.addIntParam(0);
                    msg.addIntParam(videoId);
                    msg.addParam(buffer.toString());
             Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15212:{
            	List list=(List)currentComponent;
            	if(list==null){
            		return true;
            	}
            	int id1=((BaseData)list.carryData).key;
            	Message msg=new Message(new byte[]{0,36});
                msg.addParam(new byte[]{});
                msg.addIntParam(id1);
                
                isWait=true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15213:{
            	Tools.print("好友界面列表");
            	UIManager.addFrame(ListManager.createList(120));
            }
            break;
            case 15214:{
            	Tools.print("好友界面列表");
            	List list=ListManager.createList(120);
            	list.setAnchor(32);
            	list.setPosition(2,Pub.screenHeight-ImageManager.getImageHeight(36));
            	UIManager.addFrame(list);
            }
            break;
            case 15215:{
            	Tools.print("仇人界面列表");
            	UIManager.addFrame(ListManager.createList(121));
            }
            break;
            case 15216:{
            	Tools.print("仇人界面列表");
            	List list=ListManager.createList(121);
            	list.setAnchor(32);
            	list.setPosition(2,Pub.screenHeight-ImageManager.getImageHeight(36));
            	UIManager.addFrame(list);
            }
            break;
            case 15217:
            case 15218:{
            	List list=List.createDefList(new String[]{"",
            											  "",
            											  "",
            											  ""},
            			new int[]{15236,
            			               17450,
            			               17451,
            			               17452,
            						  });
            	if(id==15217){
            		list.setPosCenter();
            		list.carryData=currentComponent;
            	}else{
            		ListFrame lFrame=(ListFrame)currentComponent;
            		list.setPosLeftBottom();
            		list.carryData=lFrame.getSeleOption();
            	}
            	UIManager.addFrame(list);
            }
            break;
            case 15219:{
            	Tools.print("附近玩家界面列表");
            	List list=ListManager.createList(122);
            	list.carryData=currentComponent;
            	UIManager.addFrame(list);
            }
            break;
            case 15220:{
            	Option option=((ListFrame)currentComponent).getSeleOption();
            	Tools.print("附近玩家界面列表");
            	List list=ListManager.createList(122);
            	list.setPosCenter();
            	list.carryData=option;
            	UIManager.addFrame(list);
            }
            break;
            case 15221:{
            	Tools.print("邮件界面列表");
            }
            break;
            case 15222:{
            	Tools.print("收藏界面列表");
            }
            break;
            case 15223:{
            	Tools.print("邮件界面列表");
            }
            break;
            case 15224:{
            	Tools.print("收藏界面列表");
            }
            break;
            case 15225:{
            	String name=((SearchFriendFrame)currentComponent).getText();
            	currentComponent.close();
            	Message msg=new Message(new byte[]{0,42});
            	msg.addParam(new byte[]{});
            	msg.addParam(name);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15230:{
            	Tools.print("社交界面点击确定");
            }
            break;
            case 15235:{
            	Tools.print("");
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	Option option=frame.getSeleOption();
            	if(option==null){
            		return true;
            	}
            	ActorDataForList actor=(ActorDataForList)option.getData();
            	int id1=actor.id;
            	String name=actor.name;
            	UIManager.addFrame(WriteChatMsgFrame.createPrivateTalk(id1,name));
            }
            break;
            case 15236:{
            	Tools.print("社交界面点击菜单-查看");
            	ListFrame lFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	Component com=lFrame.getSelectedCom();
            	if(com==null){
            		return true;
            	}
            	ActorDataForList actorData=(ActorDataForList)((Option)com).getData();
            	int id1=actorData.id;
                Message msg = new Message(new byte[]{0,34});
                msg.addParam(new byte[] { });
                msg.addIntParam(id1);
                msg.addIntParam(0);
                Pub.game_httpConnect.sendMsg(msg);
                isWait = true;
            }
            break;
            case 15237:{
            	Tools.print("");
            	ListFrame lFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	ActorDataForList actorData=(ActorDataForList)lFrame.getCurOptionData();
            	if(actorData==null){
            		MessageAlert.addAMsg("当前没有可发邮件的玩家！");
            		return true;
            	}
            	SendMailFrame smf=new SendMailFrame();
            	smf.setAddrActorId(actorData.id);
            	smf.setAddrName(actorData.name);
            	
            	UIManager.addFrame(smf);
            }
            break;
            case 15238:{
            	UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(15239,""));
            }
            break;
            case 15239:{
            	Tools.print("");
            	ListFrame lFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	Component com=lFrame.getSelectedCom();
            	if(com==null){
            		return true;
            	}
            	if(!(com instanceof Option)){
            		return true;
            	}
            	Option option=(Option)com;
            	Message msg = new Message(new byte[]{0,42});
                msg.addParam(new byte[] { });
                msg.addIntParam(((ActorDataForList)(ActorDataForList)option.getData()).id);
                isWait = true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15240:{
            	Tools.print("社交界面点击菜单-添加好友");
            	ListFrame lFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	Component com=lFrame.getSelectedCom();
            	if(com==null){
            		return true;
            	}
            	if(!(com instanceof Option)){
            		return true;
            	}
            	Option option=(Option)com;
            	Message msg = new Message(new byte[]{0,42});
                msg.addParam(new byte[] { });
                msg.addIntParam(((ActorDataForList)(ActorDataForList)option.getData()).id);
                isWait = true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15241:{
            	Tools.print("社交界面点击菜单-邀请帮会");
            	Frame frame=UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	if(frame==null){
            		return true;
            	}
            	Option option=((ListFrame)frame).getSeleOption();
            	if(option==null){
            		return true;
            	}
            	Object obj=option.getData();
            	if(obj==null||!(obj instanceof ActorDataForList)){
            		return true;
            	}
            	obj=((ActorDataForList)obj);
            	int actorId=((ActorDataForList)obj).id;
            	Message msg = new Message(new byte[]{0,48});
                msg.addParam(new byte[] { });
                msg.addIntParam(actorId);
                isWait = true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15242:
            case 15246:
            case 17451:{
            	Component com=((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME)).getSelectedCom();
            	if(com==null||!(com instanceof Option)){
            		return true;
            	}
            	byte type=-1;
            	switch(id){
            		case 15242:
            		case 17451:{
            			type=1;
            		}
            		break;
            		case 15246:{
            			type=0;
            		}
            		break;
            	}
            	int destId=((ActorDataForList)(ActorDataForList)((Option)com).getData()).id;
            	Message msg=MsgFactory.createBattleMsg((byte)1, (byte)0, type,(byte)0, destId);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15243:{
            	Tools.print("社交界面点击菜单-添加仇人");
            }
            break;
            case 15244:
            case 17450:{
            	Tools.print("社交界面点击菜单-搜索玩家");
            	UIManager.addFrame(new SearchFriendFrame());
            }
            break;
            case 15245:{
            	Tools.print("");
            	Frame frame=UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	if(frame==null){
            		return true;
            	}
            	Option option=((ListFrame)frame).getSeleOption();
            	if(option==null){
            		return true;
            	}
            	Object obj=option.getData();
            	if(obj==null||!(obj instanceof ActorDataForList)){
            		return true;
            	}
            	obj=((ActorDataForList)obj);
            	int actorId=((ActorDataForList)obj).id;
            	Message msg = new Message(new byte[]{0,38});
                msg.addParam(new byte[] { });
                msg.addIntParam(actorId);
                isWait = true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15247:{
            	Tools.print("");
            	int friendID=((ActorDataForList)((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME)).getSeleOption().getData()).id;
            	Message msg=new Message(new byte[]{0,62});
                msg.addParam(new byte[] { });
                msg.addIntParam(friendID);
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15300:{
            	((SceneFrame)UIManager.getFrameByFrameType(FrameType.SCENE)).openNpcGroup();
            }
            break;
            case 15301:{
            	Frame npcFrame=UIManager.getFrameByFrameType(FrameType.NPC_GROUP);
            	if(npcFrame==null){
            		return true;
            	}
            	Npc npc=((JiaJiangGrid)npcFrame.getSelectedCom()).jiaJiang;
            	switch(npc.useType){
            		case 0:
            		case 1:{
            			if(npc.funtionNum<=0&&npc.taskState==0){
            				break;
            			}
            			switch(npc.funtionNum){
            				case 19:{
            					doEvnentNotNewThread(currentComponent,16232);
            				}
            				break;
            				default:{
            					Message msg = new Message(new byte[]{0,41});
            					msg.addParam(new byte[] { 2, npc.funtionNum });
            					msg.addIntParam(npc.npcId);
            					isWait = true;
            					Pub.game_httpConnect.sendMsg(msg);
            				}
            				break;
            			}
            		}
            		break;
            		case 2:{
            			UIManager.addFrame(List.createDefList(
            					new String[]{"",
            								 ""},
            					new int[]{16434,
            							  16435
            							  }));
            		}
            		break;
            	}
            }
            break;
            case 15351:{
            	ActorList list=(ActorList)currentComponent;
            	int actorID=list.getSelectedActor().id;
            	int zhuJiangID=list.getZhuJiangId();
            	switch(list.getType()){
            		case 1:{
            			Message msg=new Message(new byte[]{0,34});
            			msg.addParam(new byte[]{});
            			msg.addIntParam(zhuJiangID);
            			if(zhuJiangID==actorID){
            				msg.addIntParam(0);
            			}else{
            				msg.addIntParam(actorID);
            			}
            			Pub.game_httpConnect.sendMsg(msg);
            			isWait=true;
            		}
            		break;
            		case 2:{
            			Goods goods=((Grid)UIManager.getFrameByFrameType(FrameType.BAG).getSelectedCom()).getGoods();
            			if(goods==null){
            				MessageAlert.addAMsg("请选中物品都点击使用！");
            				return true;
            			}
            			Message msg=new Message(new byte[]{0,38});
            			msg.addParam(new byte[]{});
            			msg.addParam(new byte[]{goods.type1,goods.type2,goods.type3,goods.type4,0});
            			msg.addIntParam(actorID);
            			msg.addIntParam(goods.goodsId);
            			msg.addIntParam(1);
            			isWait=true;
            			Pub.game_httpConnect.sendMsg(msg);
            		}
            		break;
            		case 3:{
            			Goods goods=UIManager.getBagFrame().getSeleGoods();
            			Message msg=new Message(new byte[]{0,38});
            			msg.addParam(new byte[]{});
            			msg.addIntParam(actorID);
            			msg.addIntParam(goods.goodsId);
            			isWait=true;
            			Pub.game_httpConnect.sendMsg(msg);
            		}
            		break;
            	}
            	ActorList.type=0;
            	list.close();
            }
            break;
            case 15400:{
            	Tools.print("查看秘籍界面-查看秘籍");
            	SkillFrame frame=(SkillFrame)UIManager.getFrameByFrameType(FrameType.SKILL);
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(frame.actorID);
            	msg.addIntParam(frame.getMijiID());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15401:{
            	SkillFrame frame=(SkillFrame)UIManager.getFrameByFrameType(FrameType.SKILL);
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(frame.actorID);
            	msg.addIntParam(frame.getMijiID());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15402:
            case 15403:{
            	byte[] state=new byte[1];
            	SkillFrame frame=(SkillFrame)UIManager.getFrameByFrameType(FrameType.SKILL);
            	if(id==15402){
            		Tools.print("查看秘籍界面-卸下秘籍");
            		state[0]=0;
            	}else{
            		Tools.print("查看秘籍界面-装备秘籍");
            		state[0]=1;
            	}
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(frame.actorID);
            	msg.addIntParam(frame.getMijiID());
            	msg.addParam(state);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15404:
            case 15405:{
            	SkillFrame frame=(SkillFrame)UIManager.getFrameByFrameType(FrameType.SKILL);
            	if(frame==null){
            		MessageAlert.addAMsg("没有找到秘籍界面！");
            		return true;
            	}
            	byte dealType=0;
            	switch(id){
            		case 15404:{
            			dealType=1;
            		}
            		break;
            		case 15405:{
            			dealType=2;
            		}
            		break;
            	}
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{8,dealType});
            	msg.addIntParam(frame.actorID);
            	msg.addIntParam(frame.getMijiID());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15408:
            case 15409:
            case 15410:{
            	Tools.print("");
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(Skill.actorID);
            	msg.addIntParam(Skill.mijiID);
            	msg.addIntParam(frame.getSelectSkill().id);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15411:{
            	Tools.print("");
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(Skill.actorID);
            	msg.addIntParam(Skill.mijiID);
            	msg.addIntParam(frame.getSelectSkill().id);
            	msg.addIntParam(0);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15415:
            case 15416:{
            	Tools.print("查看自己家将界面-弹出菜单");
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG);
            	if(frame.isMine){
            		String[] texts=new String[5];
            		texts[0]="查看属性/装备";
            		texts[1]="";
            		texts[2]="";
            		texts[3]="";
            		texts[4]="";
            		int[] events=new int[5];
            		events[0]=15419;
            		events[1]=15420;
            		events[2]=15020;
            		events[3]=15421;
            		events[4]=15426;
            		List list=List.createDefList(texts,events);
            		if(id==15416){
            			list.setPosLeftBottom();
            		}
            		UIManager.addFrame(list);
            		break;
            	}
            	//查看别人的家将时直接查看属性
            	doEvnentNotNewThread(frame,15419);
            }
            break;
            case 15419:{
            	int zhuJiangID=0;
            	int jiaJiangID=0;
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG);
            	if(frame!=null){
            		Npc npc=(Npc)((Option)frame.getSelectedCom()).getData();
            		zhuJiangID=frame.getZhuJiangId();
            		jiaJiangID=npc.npcId;
            	}
            	Message msg=new Message(new byte[]{0,34});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(zhuJiangID);
            	if(zhuJiangID==jiaJiangID){
            		msg.addIntParam(0);
            	}else{
            		msg.addIntParam(jiaJiangID);
            	}
            	Pub.game_httpConnect.sendMsg(msg);
            	isWait=true;
            }
            break;
            case 15420:{
            	Npc npc=(Npc)((Option)((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG)).getSelectedCom()).getData();
            	Tools.print("查看秘籍界面-查看秘籍");
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(npc.npcId);
            	Pub.game_httpConnect.sendMsg(msg);
            	isWait=true;
            }
            break;
            case 15421:{
            	AlertByGoodsFrame agFrame=new AlertByGoodsFrame("");
            	agFrame.addButton("",15422);
            	agFrame.addButton("",15423);
            	agFrame.addButton("",15000);
            	agFrame.init();
            	agFrame.setFrameType(FrameType.DISMISSAl_PET);
            	UIManager.addFrame(agFrame);
            }
            break;
            case 15422:
            case 15423:
            case 15424:
            case 15425:{
            	byte dealType=0;
            	byte dismissType=0;
            	switch(id){
            		case 15422:{
            			dealType=1;
            			dismissType=2;
            		}
            		break;
            		case 15423:{
            			dealType=1;
            			dismissType=1;
            		}
            		break;
            		case 15424:{
            			dealType=2;
            			dismissType=2;
            		}
            		break;
            		case 15425:{
            			dealType=2;
            			dismissType=1;
            		}
            		break;
            	}
            	Npc npc=(Npc)((Option)((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG)).getSelectedCom()).getData();
            	if(npc!=null){
            		Message msg=new Message(new byte[]{0,35});
            		msg.addParam(new byte[]{8,dealType,dismissType});
            		msg.addIntParam(npc.npcId);
            		if(dealType==2){
            			UIManager.startProgress();
            		}
            		Pub.game_httpConnect.sendMsg(msg);
            	}
            }
            break;
            case 15426:{
            	Tools.print("查看秘籍界面-设置出战");
            	Npc npc=(Npc)((Option)((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG)).getSelectedCom()).getData();
            	Message msg=new Message(new byte[]{0,35});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(npc.npcId);
            	Pub.game_httpConnect.sendMsg(msg);
            	isWait=true;
            }
            break;
            case 15500:{
            	Tools.print("NPC界面进入酒馆");
            	Message msg=new Message(new byte[]{0,35});
            	msg.addParam(new byte[]{});
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15501:{
            	Message msg=new Message(new byte[]{0,35});
            	msg.addParam(new byte[]{});
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15502:{
            	Message msg=new Message(new byte[]{0,35});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(0);
            	UIManager.startProgress();
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15503:{
            	Tools.print("酒馆界面-点击家将(查看家将详细信息)");
            	JiaJiangFrame jjf=(JiaJiangFrame)UIManager.getFrameByFrameType(FrameType.DELIGHTFUL_FOREST);
            	Message msg=new Message(new byte[]{0,35});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(jjf.getCurNpcId());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15504:{
            	SeeJiaJiangFrame frame=(SeeJiaJiangFrame)UIManager.getFrameByFrameType(FrameType.SEE_JIAJIANG);
            	Message msg=new Message(new byte[]{0,35});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(frame.getJiaJiangId());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15600:{
            	int actorId=((SeeGiftFrame)UIManager.getFrameByFrameType(FrameType.SEE_GIFT)).getActorId();
            	UIManager.addFrame(new ChangeJiaJiangAttr((byte)0,actorId));
            }
            break;
            case 15601:{
            	int actorId=((AttributeFrame)UIManager.getFrameByFrameType(FrameType.ATTRIBUTE)).getActorId();
            	UIManager.addFrame(new ChangeJiaJiangAttr((byte)1,actorId));
            }
            break;
            case 15602:{
            	int actorId=((AttributeFrame)UIManager.getFrameByFrameType(FrameType.ATTRIBUTE)).getActorId();
            	UIManager.addFrame(new ChangeJiaJiangAttr((byte)2,actorId));
            }
            break;
            case 16000:{
            	List list=ListManager.createList(150);
            	list.setPosCenter();
            	UIManager.addFrame(list);
            }
            break;
            case 16001:{
            	UIManager.addFrame(ListManager.createList(150));
            }
            break;
            case 16002:{
            	int mailId=((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME)).getSeleMialId();
            	if(mailId==-1){
            		return true;
            	}
            	Message msg=new Message(new byte[]{0,44});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(mailId);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16003:{
            	Tools.print("");
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	int mailId=frame.getSeleMialId();
            	if(mailId==-1){
            		return true;
            	}
            	byte optionsPage=ListFrame.getOptionNumAPage(false,(byte)6);
            	int curPage=frame.getCurPage();
            	Message msg=new Message(new byte[]{0,44});
            	msg.addParam(new byte[]{5,optionsPage});
            	msg.addIntParam(mailId);
            	msg.addIntParam(curPage);
            	msg.addIntParam(frame.getLastId());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16004:{
            	byte optionsPage=ListFrame.getOptionNumAPage(false,(byte)6);
            	Message msg=new Message(new byte[]{0,44});
            	msg.addParam(new byte[]{6,optionsPage});
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16005:
            case 16006:{
            	byte dealType=0;
            	byte optionsPage=ListFrame.getOptionNumAPage(false,(byte)6);
            	switch(id){
            		case 16005:{
            			dealType=1;
            		}
            		break;
            		case 16006:{
            			dealType=2;
            		}
            		break;
            	}
            	Message msg=new Message(new byte[]{0,44});
            	msg.addParam(new byte[]{8,dealType,optionsPage});
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16007:
            case 16045:
            break;
            case 16010:{
            	List list=List.createDefList(new String[]{"",
            											  ""},
            			new int[]{16012,
            			               16011});
            	list.setPosLeftBottom();
            	list.setFatherCom(currentComponent);
            	UIManager.addFrame(list);
            }
            break;
            case 16011:{
            	if(currentComponent==null){
            		MessageAlert.addAMsg("没有找到列表菜单!");
            		return true;
            	}
            	Component fCom=currentComponent.getFatherCom();
            	if(fCom==null||!(fCom instanceof MailMsgFrame)){
            		MessageAlert.addAMsg("没有找到邮件界面!");
            		return true;
            	}
            	MailMsgFrame mmFrame=(MailMsgFrame)fCom;
            	int addrId=mmFrame.getAddresserId();
            	//发件人为0表示系统邮件
            	if(addrId==0){
            		MessageAlert.addAMsg("不能回复系统邮件!");
            		return true;
            	}
            	String addrName=mmFrame.getAddresserName();
            	SendMailFrame smFrame=new SendMailFrame();
            	smFrame.setAddrActorId(addrId);
            	smFrame.setAddrName(addrName);
            	UIManager.addFrame(smFrame);
            }
            break;
            case 16012:{
            	int mailId=((MailMsgFrame)UIManager.getFrameByFrameType(FrameType.MAIL_MSG)).getMailId();
            	Message msg=new Message(new byte[]{0,44});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(mailId);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16013:{
            	SendMailFrame smf=(SendMailFrame)UIManager.getFrameByFrameType(FrameType.SEND_MAIL);
            	int sendMoney=smf.getMoneyNum();
            	byte moneyType;
            	if(sendMoney==0){
            		moneyType=0;
            	}else{
            		moneyType=smf.getMoneyType();
            	}
            	Message msg=new Message(new byte[]{0,44});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(smf.getAddrActorId());
            	msg.addParam(smf.getMailTitle());
            	msg.addParam(smf.getMailMsg());
            	msg.addParam(new byte[]{moneyType});
            	msg.addIntParam(sendMoney);
            	int[] goodsData=smf.getGoodsInfo();
            	int len=goodsData.length;
            	for(int i=0;i!=len;i++){
            		msg.addIntParam(goodsData[i]);
            	}
            	smf.close();
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16020:
            case 16021:{
            	BattleResultFrame frame=(BattleResultFrame)UIManager.getFrameByFrameType(FrameType.BATTLE_RESULT);
            	if(frame==null){
            		return true;
            	}
            	frame.close();
            	int destId=frame.getActorId();
            	Message msg=MsgFactory.createBattleMsg((byte)0, (byte)1, (byte)0,
            			id==16020?(byte)0:(byte)1, destId);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16022:{
            	UIManager.closeFrameByType(FrameType.BATTLE,true);
            	UIManager.closeFrameByType(FrameType.BATTLE_RESULT,true);
            	Message msg=new Message(new byte[]{0,36});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(0);
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16049:{
            	UIManager.addFrame(new NPCFrame(6));
            }
            break;
            case 16050:{
            	UIManager.addFrame(new BuyGoodsSearchFrame());
            }
            break;
            case 16051:
            case 16052:{
            	Tools.print("");
            	boolean isFilpPage;
            	if(id==16052){
            		isFilpPage=true;
            	}else{
            		isFilpPage=false;
            	}
            	byte subType=0;
            	int pageId=0;
            	int curPage=0;
            	BuyGoodsSearchFrame bgsf;
            	if(isFilpPage){
            		ListFrame listFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS);
            		curPage=listFrame.getCurPage();
            		if(listFrame.isPageUp()){
            			subType=2;
            			pageId=listFrame.getFirstId();
            			curPage++;
            		}else{
            			subType=1;
            			pageId=listFrame.getLastId();
            			curPage--;
            		}
            		bgsf=(BuyGoodsSearchFrame)listFrame.carryData;
            	}else{
            		bgsf=(BuyGoodsSearchFrame)UIManager.getFrameByFrameType(FrameType.BUY_GOODS_SEARTH);
            	}
            	GoodsInf gi=bgsf.getGoodsInf();
            	byte numAPage=ListFrame.getOptionNumAPage(true,(byte)7);
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{36,subType,numAPage});
            	msg.addIntParam(pageId);
            	msg.addIntParam(curPage);
            	msg.addParam(new byte[]{gi.type,gi.color,gi.sort});
            	msg.addIntParam(gi.lowestLv);
            	msg.addIntParam(gi.highestLv);
            	msg.addParam(gi.keyWords);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16053:
            case 16054:{
            	String[] texts=new String[2];
            	texts[0]="";
            	texts[1]="";
            	int[] events=new int[2];
            	events[0]=16065;
            	events[1]=16066;
            	List list=List.createDefList(texts,events);
            	if(id==16053){
            		list.setPosCenter();
            	}else{
            		list.setPosLeftBottom();
            	}
            	UIManager.addFrame(list);
            }
            break;
            case 16060:{
            	UIManager.addFrame(new SellGoodsSetFrame());
            }
            break;
            case 16061:{
            	byte numAPage=ListFrame.getOptionNumAPage(true,(byte)7);
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{35,0,numAPage});
            	msg.addIntParam(0);
            	msg.addIntParam(0);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16062:{
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS);
            	byte numAPage=ListFrame.getOptionNumAPage(true,(byte)7);
            	int curPage=frame.getCurPage();
            	byte subType;
            	int pageId;
            	if(frame.isPageUp()){
            		subType=2;
            		pageId=frame.getFirstId();
            		curPage++;
            	}else{
            		subType=1;
            		pageId=frame.getLastId();
            		curPage--;
            	}
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{35,subType,numAPage});
            	msg.addIntParam(pageId);
            	msg.addIntParam(curPage);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16063:
            case 16064:{
            	String[] texts=new String[2];
            	texts[0]="";
            	texts[1]="";
            	int[] events=new int[2];
            	events[0]=16065;
            	events[1]=16068;
            	List list=List.createDefList(texts,events);
            	if(id==16063){
            		list.setPosCenter();
            	}else{
            		list.setPosLeftBottom();
            	}
            	UIManager.addFrame(list);
            }
            break;
            case 16065:{
            	Tools.print("");
            	SelingGoods goods=((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS)).getSeleSelingGoods();
            	if(goods==null){
            		return true;
            	}
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{2,goods.typePara});
            	msg.addIntParam(goods.goodsId);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16066:{
            	ListFrame listFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS);
            	if(listFrame.getSelectedCom()==null){
            		return true;
            	}
            	SelingGoods sg=listFrame.getSeleSelingGoods();
            	if(sg==null){
            		MessageAlert.addAMsg("没有找到相关物品信息！");
            		return true;
            	}
            	StringBuffer alert=new StringBuffer(25);
            	alert.append("");
            	alert.append(sg.price);
            	switch(sg.moneyTpye){
            		case 1:{
            			alert.append("");
            		}
            		break;
            		case 2:{
            			alert.append("");
            		}
            		break;
            		case 3:{
            			alert.append("");
            		}
            		break;
            	}
            	alert.append("");
            	alert.append(sg.name);
            	alert.append("?");
            	UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(16067,alert.toString()));
            }
            break;
            case 16067:{
            	Tools.print("");
            	ListFrame listFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS);
            	if(listFrame.getSelectedCom()==null){
            		return true;
            	}
            	BuyGoodsSearchFrame bgsf=(BuyGoodsSearchFrame)listFrame.carryData;
            	int curPage=listFrame.getCurPage();
            	byte numAPage=ListFrame.getOptionNumAPage(true,(byte)7);
            	int pageId=listFrame.getFirstId();
            	int selingId=listFrame.getGoodsSelingId();
            	GoodsInf gi=bgsf.getGoodsInf();
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{37,3,numAPage});
            	msg.addIntParam(pageId);
            	msg.addIntParam(curPage);
            	msg.addParam(new byte[]{gi.type,gi.color,gi.sort});
            	msg.addIntParam(gi.lowestLv);
            	msg.addIntParam(gi.highestLv);
            	msg.addParam(gi.keyWords);
            	msg.addIntParam(selingId);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16068:{
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS);
            	byte numAPage=ListFrame.getOptionNumAPage(true,(byte)7);
            	if(frame.getDataNum()==0){
            		MessageAlert.addAMsg("当前没有要下架的物品！");
            		return true;
            	}
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{38,3,numAPage});
            	msg.addIntParam(frame.getFirstId());
            	msg.addIntParam(frame.getCurPage());
            	msg.addIntParam(frame.getGoodsSelingId());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16100:{
            	SellGoodsSetFrame frame=(SellGoodsSetFrame)UIManager.getFrameByFrameType(FrameType.SELL_GOODS_SET);
            	if(frame==null){
            		return true;
            	}
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(frame.getGoodsId());
            	msg.addIntParam(frame.getSellsNum());
            	msg.addParam(new byte[]{frame.getSellsTime(),frame.getMoneyType()});
            	msg.addIntParam(frame.getSellsFeeMoney());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16150:{
            	Message msg=new Message(new byte[]{0,49});
            	msg.addParam(new byte[]{});
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16151:
            case 16152:{
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_ARENA);
            	if(!frame.hasSeleCom()){
            		return true;
            	}
            	String[] texts;
            	int[] events;
            	if(frame.isMineOption()){
            		texts=new String[3];
            		texts[0]="";
            		texts[1]="";
            		texts[2]="";
            		events=new int[3];
            		events[0]=16154;
            		events[1]=16155;
            		events[2]=16156;
            	}else{
            		texts=new String[3];
            		texts[0]="";
            		texts[1]="";
            		texts[2]="";
            		events=new int[3];
            		events[0]=16153;
            		events[1]=16154;
            		events[2]=16155;
            	}
            	List list=List.createDefList(texts,events);
            	if(id==16151){
            		list.setPosCenter();
            	}else{
            		list.setPosLeftBottom();
            	}
            	UIManager.addFrame(list);
            }
            break;
            case 16153:{
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_ARENA);
            	if(!frame.hasSeleCom()){
            		return true;
            	}
            	int id1=frame.getSeleAthlActor().actorId;
            	Message msg=new Message(new byte[]{0,49});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(id1);
            	Pub.game_httpConnect.sendMsg(msg);
            	isWait=true;
            }
            break;
            case 16154:{
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_ARENA);
            	if(!frame.hasSeleCom()){
            		return true;
            	}
            	int id1=frame.getSeleAthlActor().actorId;
            	Message msg=new Message(new byte[]{0,34});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(id1);
            	msg.addIntParam(0);
            	Pub.game_httpConnect.sendMsg(msg);
            	isWait=true;
            }
            break;
            default:{
                return false;
            }
        }
        return true;
    }
}
