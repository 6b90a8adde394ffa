package com.valnorio.comm;
import com.valnorio.control.DealUI;
import com.valnorio.control.EVENT;
import com.valnorio.data.ActorDataForList;
import com.valnorio.data.BaseData;
import com.valnorio.data.Mail;
import com.valnorio.data.NpcGroup;
import com.valnorio.data.Task;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.OptionTitle;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.BattleFrame;
import com.valnorio.ui.frame.JiaJiangFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MailMsgFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.TaskFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

/** 
 * 分析，处理服务器返回的消息 
 */
public class Response implements EVENT {
	/**处理order为3的指令
	 * @param msg 服务器返回的消息
	 * @param m 指令号码
	 * @param mode 子指令
	 * @return 是否处理了该指令
	 * */
	public static boolean doOrder3(Message msg, int m, byte mode) {
		/** 指令分支 */
		switch (m) {
		 case 41: {   //41:任务相关指令
                switch (mode) {
                    //本地修改NPC状态
                    case 1:
                        int offset = 1;
                        int args = msg.getParamNums()/ offset;

                        SceneFrame sf = (SceneFrame)UIManager.getFrameByFrameType(FrameType.SCENE);
                        sf.clearNpcTaskState();
                        for (int j = 0; j != args; j++) {
                            int npcId = msg.getIntParameter(offset++);   //刷新npc id
                            byte taskSate = msg.getByteParameter(offset++)[0];   //刷新任务状态
                            sf.setNpcTaskId(npcId, taskSate);   //为NPC设置任务的id和状态

                        }
                            
                        break;
                        //弹出更新NPC任务列表
                    case 2:
                        byte[] bd = msg.getByteParameter(0);
                        int npcId = msg.getIntParameter(1);   //npc id
                        int npcType = bd[1];   //type
                        int npcHeadId = msg.getIntParameter(2); //img Id
                        String npcTitle = msg.getParameter(3);  //title

                        boolean isExist = (bd[2] == 0 ? true : false);
                        String talk = null;
                        if (isExist)
                            talk = msg.getParameter(4);

                        offset = 5;
                        int len = (msg.getParamNums() - offset)/3;
                        Task[] tasks = new Task[len];
                        for (int j = 0; j < len; j++) {

                            tasks[j] = new Task();
                            tasks[j].taskId = msg.getIntParameter(offset++);  //任务id
                            tasks[j].taskLevelAndName = msg.getParameter(offset++);  //等级+任务名
                            tasks[j].taskState = msg.getByteParameter(offset++)[0];  //任务状态
                        }

                        /**获得任务资料后，准备使用任务资料初始化NPC面板*/
                        NPCFrame npcFrame = (NPCFrame)UIManager.getFrameByFrameType(FrameType.NPC);
                        //如果该界面不存在，
                        if (npcFrame == null) {
                            //根据npc 资料生成npc frame
                            npcFrame = new NPCFrame(npcType,  npcHeadId, tasks, talk);
                            npcFrame.setNpcId(npcId);
                            //如果NPC标题不为空
                            if (npcTitle != null && npcTitle.length() > 0) {
                                npcFrame.setTitle(npcTitle);
                            }
                            //将本界面加入UiManager
                            UIManager.addFrame(npcFrame);
                        } else {
                        	npcFrame.setHeadImageId(npcHeadId);
                        	npcFrame.setHasImgAndIntroArea(isExist);
                        	npcFrame.setTalkText(talk);
                            npcFrame.init(tasks);
                            npcFrame.setNpcId(npcId);
                        }

                        UIManager.loadingEnd();
                        break;
                        //弹出进行中的任务
                    case 3:
                        TaskFrame tfa = (TaskFrame) UIManager
                                .getFrameByFrameType(FrameType.TASK_ACCEPTED);
                        if (tfa == null) {
                            tfa = new TaskFrame((byte) 1, msg);
                            tfa.setDayTask(false);
                            UIManager.addFrame(tfa);
                        } else {
                            tfa.init(msg);
                            tfa.setDayTask(false);
                        }
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                        //可接任务
                    case 4:
                        TaskFrame tf = (TaskFrame) UIManager
                                .getFrameByFrameType(FrameType.TASK_CAN_ACCEPT);
                        boolean can = true;
                        if (tf == null) {
                            tf = new TaskFrame((byte) 2, msg);
                            can = true;
                        } else {
                            tf.init(msg);
                            can = false;
                        }
                        //如果用户角色正在与NPC交互
                        if (UIManager.hasFrame(FrameType.NPC)) {
                            tf.setNpcSee(true);
                        } else {
                            tf.setNpcSee(false);
                        }
                        tf.setDayTask(false);

                        if (can) {
                            UIManager.addFrame(tf);
                        }
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 5:
                        tf = new TaskFrame((byte) 0, msg);
                        if (UIManager.hasFrame(FrameType.NPC)) {
                            tf.setNpcSee(true);
                        } else {
                            tf.setNpcSee(false);
                        }
                        UIManager.addFrame(tf);
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 6:
                        String str = msg.getParameter(3);
                        NPCFrame npc = (NPCFrame)UIManager.getFrameByFrameType(FrameType.NPC);
                        npc.getList().setSeleTaskState((byte) 2);
                        UIManager.closeFrameByType(FrameType.TASK, false);
                        int taskId = msg.getIntParameter(1);
                        byte taskType = msg.getByteParameter(0)[1];
                        BaseData bdata = new BaseData();
                        bdata.key = taskId;
                        bdata.byteKey = taskType;
                        bdata.subByteKey = 0;
                        AlertByGoodsFrame agf = new AlertByGoodsFrame(str);
                        agf.setHasOkButton(true);
                        agf.setOkBtnText("确定");
                        agf.setOkBtnEvetn(16221);
                        agf.setHasCanBtn(true);
                        agf.setCanBtnText("返回");
                        agf.carryData = bdata;
                        agf.init();
                        UIManager.addFrame(agf);
                        UIManager.loadingEnd();
                        break;
                    case 7:
                        NPCFrame nframe = (NPCFrame)UIManager.getFrameByFrameType(FrameType.NPC);
                        if (nframe != null) {
                            nframe.getList().setSeleTaskState((byte) 1);
                        }
                        MessageAlert.addAMsg(msg.getParameter(2));
                        UIManager.closeFrameByType(FrameType.TASK, true);

                        if (UIManager.hasFrame(FrameType.TASK_ACCEPTED)) {
                            DealUI.doEvnentNotNewThread(null, 16230);
                        }
                        UIManager.loadingEnd();
                        break;
                    case 8:
                        String str1 = msg.getParameter(3);
                        AlertByGoodsFrame agf1 = new AlertByGoodsFrame(str1);
                        agf1.setHasOkButton(true);
                        agf1.init();
                        UIManager.addFrame(agf1);
                        UIManager.closeFrameByType(FrameType.TASK, true);
                        break;
                    case 9:
                        TaskFrame dTask = (TaskFrame)UIManager.getFrameByFrameType(FrameType.DAY_TASK);
                        if (dTask != null) {
                            dTask.init(msg);
                        } else {
                            UIManager.addFrame(new TaskFrame((byte)3, msg));
                        }
                        /** 确保界面打开后才能进行操作 */

                        UIManager.loadingEnd();
                        break;
                    case 10:
                        UIManager.addFrame(new TaskFrame((byte)0, msg));
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 11:
                        TaskFrame task = (TaskFrame)UIManager.getFrameByFrameType(FrameType.DAY_TASK);
                        int taskId1 = msg.getIntParameter(1);
                        byte state = msg.getByteParameter(0)[1];
                        task.setTaskState(taskId1, state);
                        UIManager.closeFrameByType(FrameType.TASK, false);
                        switch (state) {
							case 4:
								String msgs = msg.getParameter(2);
			                    AlertByGoodsFrame agf2 = new AlertByGoodsFrame(msgs);
			                    agf2.setHasOkButton(true);
			                    agf2.init();
			                    UIManager.addFrame(agf2);
								break;
						}
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 12:
                    	String alertText = msg.getParameter(1);
                        int myType = -1;
                        switch(msg.getByteParameter(0)[2]) {
                        case 0:
                            myType = 16239;
                            break;
                        case 1:
                            myType = 16241;
                        }
                        AlertFrame af2 = AlertFrame.createAlertFrameByEnvet(myType, alertText);
                        UIManager.addFrame(af2);
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 13:
                        byte[] bd1 = msg.getByteParameter(0);
                        boolean isClose = (bd1[1] == 1 ? true : false);
                        BattleFrame bf = (BattleFrame)UIManager.getFrameByFrameType(FrameType.BATTLE);
                        if (isClose) {
                            String temp = msg.getParameter(3);
                            int bType = msg.getIntParameter(2);
                            byte taskType1 = bd1[2];
                            BaseData bData = new BaseData();
                            bData.key = bType;
                            bData.byteKey = 3;
                            bData.subByteKey = taskType1;
                            AlertByGoodsFrame agff = new AlertByGoodsFrame(temp);
                            agff.setHasOkButton(true);
                            agff.setOkBtnText("确定");
                            agff.setOkBtnEvetn(16221);
                            agff.setHasCanBtn(true);
                            agff.setCanBtnText("返回");
                            agff.init();
                            agff.carryData = bData;
                            if (bf != null) {
                                bf.addAlertFrame(agff);
                            } else {
                                UIManager.addFrame(agff);
                            }
                        } else {
                            String temp = msg.getParameter(1);
                            if (bf != null) {
                                bf.setMsgAfterBattle(temp);
                            } else {
                                MessageAlert.addEMsg(temp);
                            }
                        }   

                        break;
						case 14: {//更新嘉奖令
						JiaJiangFrame jjFrame = (JiaJiangFrame)UIManager.getFrameByFrameType(FrameType.NPC_GROUP);
						if(jjFrame != null){
							int offe = 1;
							int npcGroupId = msg.getIntParameter(offe++);
							SceneFrame skFrame = (SceneFrame)UIManager.getFrameByFrameType(FrameType.SCENE);
							if(skFrame != null){
	                            NpcGroup ng = skFrame.getSeleNpcGroup();
	                            int currentGId = ng.id;
	                            if(npcGroupId == currentGId){
	                            	int ret = msg.getParamNums() - 2;
	                            	ret >>= 1;
									int[] npcIds = new int[ret];
									byte[] taskStates = new byte[ret];
									for(int i = 0; i < ret; i++){
										npcIds[i] = msg.getIntParameter(offe++);
										taskStates[i] = msg.getByteParameter(offe++)[0];
									}
									jjFrame.setNpcTaskState(npcIds, taskStates);
							    }
							 }
						}
					}
					break;
                default: break;
                }
            break;
        }
        case 42: {   //42:社交面板--好友相关
                switch (mode) {
                    case 1:
                        MessageAlert.addAMsg(msg.getParameter(2));
                        UIManager.loadingEnd();
                        break;
                    case 2:
                    case 4:
                        int offset = 1;
                        int len = (msg.getParamNums() - offset)/3;
                        ActorDataForList[] friends = new ActorDataForList[len];
                        for (int j = 0; j < len; j++) {
                            friends[j] = new ActorDataForList();
                            friends[j].id = msg.getIntParameter(offset++);
                            friends[j].name = msg.getParameter(offset++);
                            byte[] b = msg.getByteParameter(offset++);
                            friends[j].isOnline = b[0];
                            friends[j].sex = b[1];
                            friends[j].level = b[2];
                            friends[j].isVIP = b[3];
                        }
                        ListFrame lf2 = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
                        int lfType = mode == 2 ? 0 : 4;
                        if (lf2 != null) {
                            lf2.setData(friends);
                            lf2.setType(lfType);
                            lf2.reInit();
                        } else {
                            lf2 = new ListFrame(lfType, friends);
                            lf2.init();
                            UIManager.addFrame(lf2);
                        }
                        /** 确保界面打开后才能进行操作 */

                        UIManager.loadingEnd();
                        break;
                    case 3:
                        MessageAlert.addAMsg(msg.getParameter(2));
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    default: break;
                }
                break;
            }
        case 43: {   //43:社交面板
                switch (mode) {
                    case 2:
                        int offset = 1;
                        int len = (msg.getParamNums() - offset)/3;
                        ActorDataForList[] friends = new ActorDataForList[len];
                        for (int j = 0; j < len; j++) {
                            friends[j] = new ActorDataForList();
                            friends[j].id = msg.getIntParameter(offset++);
                            friends[j].name = msg.getParameter(offset++);
                            byte[] b = msg.getByteParameter(offset++);
                            friends[j].isOnline = b[0];
                            friends[j].sex = b[1];
                            friends[j].level = b[2];
                            friends[j].isVIP = b[3];
                        }

                        ListFrame lhs = new ListFrame(1, friends);
                        lhs.init();
                        UIManager.addFrame(lhs);
                        UIManager.loadingEnd();
                        break;
                    default: break;
                }
                break;
            }
        case 44: {   //44:社交面板--邮件
                switch (mode) {
                    case 2://收到邮件列表
                        int offset = 3;
                        int len = (msg.getParamNums() - offset)/3;
                        Mail[] mails = new Mail[len];
                        for (int j = 0; j != len; j++) {
                            mails[j] = new Mail();
                            mails[j].id = msg.getIntParameter(offset++);
                            byte[] bd1 = msg.getByteParameter(offset++);
                            mails[j].type = bd1[0];
                            mails[j].state = bd1[1];
                            mails[j].title = msg.getParameter(offset++);
                        }
                        ListFrame list = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);

                        switch (msg.getByteParameter(0)[1]) {
                            case 0://初始化
                                if (list == null) {
                                    list = new ListFrame(7, mails);
                                } else {
                                    list.setData(mails);
                                }
                                list.init();
                                UIManager.addFrame(list);
                                break;
                            case 1:
                            case 2://刷新列表
                                list.setData(mails);
                                list.init();
                                break;
                            case 3://请求更多
                                list.addMail(mails);
                                break;
                        }
                        int current = msg.getIntParameter(1);
                        int max = msg.getIntParameter(2);
                        list.setPage(current, max); //设置当前页和最大页
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 3://查看一封邮件
                        MailMsgFrame smf = new MailMsgFrame(msg);
                        UIManager.addFrame(smf);
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 4://更新邮件状态
                        ListFrame lftemp = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
                        int mId = msg.getIntParameter(1);
                        byte mailState = msg.getByteParameter(0)[1];
                        String st = msg.getParameter(2);
                        lftemp.setMailState(mId, mailState);
                        //"-"表示无提示文字
                        if (!st.equals("-")) {
                            MessageAlert.addAMsg(msg.getParameter(2));
                        }
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 5://删除邮件
                        ListFrame lf = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
                        lf.delMail(msg.getIntParameter(1));
                        MessageAlert.addAMsg(msg.getParameter(2));
                        break;
                    case 7://新邮件提示
                        byte[] b1 = msg.getByteParameter(0);
                        Pub.hasNewMailMesTime = b1[1] == 0;
                        break;
                    case 8://一键收取邮件
                        int state = msg.getByteParameter(0)[1];
                        String it = null;
                        switch (state) {
                            case 1://失败
                                it = msg.getParameter(1);
                                AlertFrame af89 = AlertFrame.createAlertFrameByEnvet(16006, it);
                                UIManager.addFrame(af89);
                                break;
                            case 2://成功 
                                MessageAlert.addAMsg("一键收取邮件成功！");
                                break;
                        }
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    default: break;
                }
                break;
            }
        case 46: {   //46:排行榜相关
                switch (mode) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5: {
                    byte[] bte = msg.getByteParameter(0);
                    byte subNum = bte.length > 1 ? bte[1] : 0;
                    String title = null;//标题
                    byte titleFram = 13;//标题底框类型
                    String[] titleTops = null;//标题内容
                    byte listType = 29;//列表框类型
                    byte bType = 23;//选项框类型
                    BaseData bd = new BaseData();
                    int offset = 1;
                    BaseData[] data = null;
                    int evnet = -1;
                    int bText = -1;
                    int len;
                    switch (mode) {
                        case 1:
                        case 2:
                            bText = 5;
                            evnet = 16962;
                            len = (msg.getParamNums() - offset)/3;
                            data = new BaseData[len];
                            for (int j = 0; j < len; j++) {
                                BaseData tp = new BaseData();
                                tp.key = msg.getIntParameter(offset++);
                                StringBuffer sb = new StringBuffer(10);
                                sb.append('\u0004');
                                sb.append('\u0001');
                                sb.append(Tools.number2Str(j + 1));
                                tp.value = sb.toString();
                                tp.value2 = msg.getParameter(offset++);
                                StringBuffer sb1 = new StringBuffer(10);
                                sb1.append('\u0004');
                                sb1.append('\u0001');
                                sb1.append(Tools.number2Str(msg.getIntParameter(offset++)));
                                tp.value3 = sb1;
                                data[j] = tp;
                            }
                            switch (mode) {
                                case 1: //总经验排行
                                    title = "总经验排行"; //排行榜类型
                                    titleTops = new String[]{"^;排名", "^;玩家名", "^;经验值"}; //排行榜列标题
                                    break;
                                case 2: //杀戮数排行（0：今日，1：昨日）
                                    titleTops = new String[]{"^;排名", "^;玩家名", "^;杀戮数"};
                                    switch (subNum) {
                                        case 0:
                                            title = "今日杀戮排行";
                                            break;
                                        case 1:
                                            title = "昨日杀戮排行";
                                            break;
                                    }
                                    break;
                            }
                            break;
                        case 3: //帮派排行
                        case 4:
                        case 5: {//装备排行
                            boolean isKeyId = false, isHasValue3 = false;
                            //是否在括号中的数值后加百分号
                            boolean hasPer = false;
                            //每条数据的参数个数(不含subKey)
                            int type2 = 3;
                            switch (mode) {
                            case 3://帮派排行
                                bText = 5;
                                evnet = 16831;
                                switch (subNum) {
                                    case 1://帮派等级排行榜
                                        title = "帮派等级排行";
                                        titleTops = new String[]{"^;排名", "^;帮派名", "^;等级"};
                                        break;
                                    case 2://帮战排行
                                        type2 = 4;
                                        hasPer = true;
                                        title = "帮战排行";
                                        titleTops = new String[]{"^;排名", "^;帮派名", "^;胜利次数(胜率)"};
                                        break;
                                    case 3://人数排行
                                        title = "帮派人数排行";
                                        titleTops = new String[]{"^;排名", "^;帮派名", "^;人数"};
                                        break;
                                    case 4://最佳帮众排行
                                        title = "最佳帮众";
                                        titleTops = new String[]{"^;排名", "^;玩家名", "^;贡献点"};
                                        break;
                                }
                                break;
                            case 4:
                                isKeyId = true;
                                bText = 5;
                                evnet = 16962;
                                isHasValue3 = true;
                                switch (subNum) {
                                    case 1://综合排名
                                        title = "综合排名";
                                        titleTops = new String[]{"^;排名", "^;玩家名", "^;家将名"};
                                        break;
                                    case 2://等级排行
                                        type2 = 4;
                                        title = "等级排行";
                                        titleTops = new String[]{"^;排名", "^;玩家名", "^;家将名(等级)"};
                                        break;
                                }
                                break;
                            case 5://装备排行
                                bText = 5;
                                evnet = 16963;
                                String[] NAME = 
                                {"拳","剑","刀","头盔","衣服","靴子","戒指","项链","手镯"};
                                isHasValue3 = true;
                                titleTops = new String[]{"^;排名", "^;装备名", "^;所属玩家"};
                                StringBuffer sb7 = new StringBuffer(8);
                                sb7.append("装备排行-");
                                sb7.append(NAME[subNum - 1]);
                                title = sb7.toString();
                                break;
                            }
                                int nums = isKeyId ? type2 + 1 : type2;
                                len = (msg.getParamNums() - offset)/nums;
                                data = new BaseData[len];
                            for (int j = 0; j < len; j++) {
                                BaseData tp = new BaseData();
                                tp.key = msg.getIntParameter(offset++); //ID
                                if (isKeyId) //当前行第二列的ID
                                    tp.subKey = msg.getIntParameter(offset++);
                                StringBuffer sb = new StringBuffer(10);
                                sb.append('\u0004');
                                sb.append('\u0001');
                                sb.append(Tools.number2Str(j + 1));
                                tp.value = sb.toString();
                                tp.value2 = msg.getParameter(offset++);
                                StringBuffer sb1 = new StringBuffer(20);
                                if (isHasValue3) {
                                    sb1.append(msg.getParameter(offset++));
                                } else {
                                    sb1.append('\u0004');
                                    sb1.append('\u0001');
                                    sb1.append(Tools.number2Str(msg.getIntParameter(offset++)));
                                }
                                if (type2 == 4) {
                                    sb1.append('\u0001');
                                    sb1.append('\u0007');
                                    sb1.append('(');
                                    sb1.append('\u0004');
                                    sb1.append('\u0001');
                                    sb1.append(Tools.number2Str(msg.getByteParameter(offset++)[0]));
                                    if (hasPer)
                                        sb1.append('\u0003').append('s');
                                    sb1.append(')');
                                }
                                tp.value3 = sb1;
                                data[j] = tp;
                            }
                                break;
                            }
                        }
                    
                    OptionTitle sot = new OptionTitle(titleFram, titleTops, 0, 0, 0);
                    ListFrame lf = new ListFrame(listType, data);
                    lf.setTitle(title);
                    lf.setOptionType(bType);
                    lf.setSubTitleOption(sot);
                    lf.setHasTitle(true);
                    lf.setTitleNum(1);
                    lf.setOptionDataType(bd);
                    lf.init();
                    lf.setLComEvent(evnet);
                    lf.setOptionEvent(evnet);
                    lf.setLComTextId(bText);
                    UIManager.addFrame(lf);
                    /** 确保界面打开后才能进行操作 */
                    UIManager.loadingEnd();
                    break;
                    }
                    default: break;
                }
                break;
            }
            default: return false;
        }
        return true;
	}
}
