package com.valnorio.comm;

import com.valnorio.actor.ActorManager;
import com.valnorio.control.DealUI;
import com.valnorio.control.EVENT;
import com.valnorio.data.ActorDataForList;
import com.valnorio.data.BaseData;
import com.valnorio.data.Npc;
import com.valnorio.data.TrzData;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.OptionTitle;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.BattleFrame;
import com.valnorio.ui.frame.BattleResultFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.TeamFrame;
import com.valnorio.ui.frame.fb.FbData;
import com.valnorio.ui.frame.fb.SetOrderFrame;
import com.valnorio.ui.frame.sysAchi.SysAchiFrame;
import com.valnorio.ui.frame.txdyj.ChoiceMemberFrame;
import com.valnorio.util.Tools;

public class Response implements EVENT{
	private static boolean doOrder5(Message msg, int m, byte mode) {
		switch (m) {
		case 57:
			switch (mode) {
			case 4:// 提示信息
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				byte subKey = aByte[1];
				byte uIId = aByte[2];
				
				switch(subKey){
				case 1:{
					String info = msg.getParameter(index++);
					BaseData baseData = new BaseData();
					baseData.byteKey = uIId;
					AlertFrame alertFrame = AlertFrame.createAlertFrameByEnvet(17291, info);
					alertFrame.carryData = baseData;
					UIManager.addFrame(alertFrame);
				}break;
				}
				UIManager.loadingEnd();
			}
				break;
			case 2:// 打开选项框
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				boolean isSrc = (aByte[1]==1);
				int npcId = msg.getIntParameter(index++);
				int levelLimit = msg.getIntParameter(index++);
				StringBuffer sb = new StringBuffer(7);
				sb.append("").append(levelLimit).append("");
				String title = sb.toString();
				StringBuffer sb2 = new StringBuffer(15);
				sb2.append("").append(npcId);
				String subTitle = sb2.toString();
				byte trzType;
				int lComeName;
				int lComEvent;
				int rComEvent;
				if(isSrc){
					trzType = FrameType.TRZ_SEE;
					lComeName = 5;
					lComEvent = 17293;
					rComEvent = 17293;
				}else{
					trzType = FrameType.TRZ_NORMAL;
					lComeName = 3;
					lComEvent = 17286;
					rComEvent = 17292;
				}
				int leng = ((msg.getParamNums()-3) >> 2);
				TrzData[] tmpDatas = new TrzData[leng];
				
				for (int i = 0; i < leng; i++) {
					TrzData newData = new TrzData();
					newData.eventId = msg.getIntParameter(index++);
					aByte = msg.getByteParameter(index++);
					newData.eventType = aByte[0];
					newData.colorIndex = aByte[1];
					newData.imageId = msg.getIntParameter(index++);
					newData.text = msg.getParameter(index++);
					tmpDatas[i] = newData;
				}

				boolean isNew = false;
				ListFrame listFrame = (ListFrame) UIManager
						.getFrameByFrameType(trzType);
				if(listFrame == null){
					isNew = true;
					listFrame = new ListFrame(30, tmpDatas);
				}else{
					listFrame.setData(tmpDatas);
				}
				listFrame.setLComTextId(lComeName);
				listFrame.setLComEvent(lComEvent);
				listFrame.setRComTextId(1);
				listFrame.setOptionEvent(rComEvent);
				listFrame.setOptionDataType(new TrzData());
				listFrame.setOptionType((byte) 27);
				listFrame.setTitle(title.toString());
				listFrame.setHasTitle(true);
				listFrame.setTitleNum(1);
				OptionTitle subTitle2 = new OptionTitle((byte) 3, new String[] { subTitle }, listFrame, 0);
				listFrame.setSubTitleOption(subTitle2);
				listFrame.init();
				if(isNew){
					listFrame.setFrameType(trzType);
					UIManager.addFrame(listFrame);
				}
				UIManager.loadingEnd();
			}
				break;
			case 1:// 扳谈窗口文字属性更改
			{
				String info = msg.getParameter(1);
				NPCFrame npcFrame = ((NPCFrame) UIManager
						.getFrameByFrameType(FrameType.NPC_TRZ));
				if (npcFrame == null) {
					npcFrame = new NPCFrame(24);
					npcFrame.setIntrTaBefText(info);
					UIManager.addFrame(npcFrame);
				} else {
					npcFrame.setIntrTaBefText(info);
				}
				UIManager.loadingEnd();
			}
				break;
			case 5:// 打开信息框
			{
				String info = msg.getParameter(1);
				AlertByGoodsFrame frame = new AlertByGoodsFrame(info);
				frame.setHasOkButton(true);
				frame.setOkBtnEvetn(15000);
				frame.init();
				//当前有战斗界面时 要求显示在背景需求上
				boolean isBattle = false;
				if(UIManager.hasBattleFrame()){
					BattleFrame bf = UIManager.getBattleFrame();
					if(bf != null){
						isBattle = true;
						bf.addAlertFrame(frame);
					}
				}
				if(!isBattle){
					UIManager.addFrame(frame);
				}
				//关闭TRZ列表界面
				UIManager.closeFrameByType(FrameType.TRZ_NORMAL, true);
				UIManager.closeFrameByType(FrameType.TRZ_SEE, true);
				
			}break;
			case 7:
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				byte subKey = aByte[1];
				Byte goodValue = new Byte(aByte[2]);
				String info = msg.getParameter(index++);
				switch(subKey){
				case 0:{
					int rEvent = 17285;
					AlertFrame alertFrame = AlertFrame
					.createAlertFrameByEnvet(rEvent, info);
					alertFrame.carryData = goodValue;
					UIManager.addFrame(alertFrame);
				}
					
				}
				
				UIManager.loadingEnd();
			}
				break;
			}
			break;
		case 58:
			switch (mode) {
			case 2: {
				int index = 1;
				int id = msg.getIntParameter(index++);
				String info = msg.getParameter(index++);
				ListFrame listFrame = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.LIST_FRAME);
				if(listFrame != null){
					ActorDataForList aData = (ActorDataForList) listFrame.getSeleOptionData();
					if(aData != null){
						if(aData.id == id){
							listFrame.delSeleData();
							UIManager.loadingEnd();
						}else{
							DealUI.doCommand(null, 15202);
						}
					}
				}
				
				MessageAlert.addAMsg(info);
			}
				break;

			case 3: {
				int index = 1;
				int num = (msg.getParamNums() - index) / 3;
				ActorDataForList[] actors = new ActorDataForList[num];
				for (int i = 0; i < num; i++) {
					actors[i] = new ActorDataForList();
					actors[i].id = msg.getIntParameter(index++);
					actors[i].name = msg.getParameter(index++);
					byte[] aByte = msg.getByteParameter(index++);
					actors[i].isOnline = aByte[0];
					actors[i].sex = aByte[1];
					actors[i].level = aByte[2];
				}
				
				ListFrame listFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
				if (listFrame == null) {
					listFrame = new ListFrame(2, actors);
					listFrame.init();
					UIManager.addFrame(listFrame);
					
				} else {
					listFrame.setData(actors);
					listFrame.init();
				}
				UIManager.loadingEnd();
			}
			break;
			}
		break;
		case 59:
			switch (mode) {
			case 1: {
				int index = 0;
				byte[] abyte = msg.getByteParameter(index++);
				int openType = abyte[1];
				String info = msg.getParameter(index++);
				ListFrame pListFrame = (ListFrame) UIManager
				.getFrameByFrameType(FrameType.FB_LIST);
				switch(openType){
				case 0:{
					int num = (msg.getParamNums()-2) / 5;
					FbData[] tmpDatas = new FbData[num];
					boolean isNew = false;
					for (int i = 0; i < num; i++) {
						FbData fbData = new FbData();
						fbData.id = msg.getIntParameter(index++);
						fbData.name = msg.getParameter(index++);
						fbData.goodId = msg.getIntParameter(index++);
						fbData.imageId = msg.getIntParameter(index++);
						abyte = msg.getByteParameter(index++);
						fbData.color = abyte[0];
						fbData.state = abyte[1];
						tmpDatas[i] = fbData;
					}
					pListFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.FB_LIST);
					if (pListFrame == null) {
						pListFrame = new ListFrame(30, tmpDatas);
						pListFrame.setLComTextId(3);
						pListFrame.setLComEvent(17551);
						pListFrame.setRComTextId(1);
						pListFrame.setOptionEvent(17554);
						pListFrame.setOptionDataType(new FbData());
						pListFrame.setOptionType((byte) 28);
						pListFrame.setHasTitle(true);
						pListFrame.setTitle("");
						pListFrame.setTitleNum(1);
						OptionTitle subTitle2 = new OptionTitle(
								(byte) 15,
								new String[] { info },
								pListFrame, 0);
						int subTitleHeight = Tools.getStringHeight(info);
						subTitle2.setHeight(subTitleHeight);
						pListFrame.setSubTitleOption(subTitle2);
						pListFrame.setFrameType(FrameType.FB_LIST);
						isNew = true;
					} else {
						pListFrame.setData(tmpDatas);
						pListFrame.getSubTitleOption().setTitles(new String[]{info});
					}
					pListFrame.init();
					if(isNew){
						UIManager.addFrame(pListFrame);
					}
					UIManager.loadingEnd();
				}break;
				case 1:
					if(pListFrame != null){
						pListFrame.getSubTitleOption().setTitles(new String[]{info});
					}
					break;
				}
			}
				break;
			case 2:
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				int state = aByte[1];
				int id = msg.getIntParameter(index++);
				String info = msg.getParameter(index++);
				ListFrame pListFrame = (ListFrame) UIManager
				.getFrameByFrameType(FrameType.FB_LIST);
				if(pListFrame != null){
					FbData fbData = (FbData) pListFrame.getSeleOptionData();
					if(fbData.id == id){
						fbData.state = (byte) state;
					}
				}
				MessageAlert.addAMsg(info);
				UIManager.loadingEnd();
			
			}
				break;
			case 3:
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				switch(aByte[1]){
				case 0:{
					int teamId = msg.getIntParameter(index++);
					String info = msg.getParameter(index++);
					BaseData bd = new BaseData();
					bd.key = teamId;
					NPCFrame npcFrame = new NPCFrame(25);
					npcFrame.setIntrTaBefText(info);
					npcFrame.carryData = bd;
					UIManager.addFrame(npcFrame);
					UIManager.loadingEnd();
				}break;
				case 1:
				UIManager.closeFrameByType(FrameType.NPC, true);
				UIManager.loadingEnd();
					break;
				case 2:
					UIManager.closeFrameByType(FrameType.FB_LIST_SCENE, true);
					UIManager.closeFrameByType(FrameType.NPC, true);
					UIManager.loadingEnd();
					break;
				case 4:
				{
					int index2 = 1;
					int teamId = msg.getIntParameter(index2++);
					String info = msg.getParameter(index2++);
					AlertFrame alertFrame = AlertFrame.createAlertFrameByEnvet(17555, info);
					alertFrame.carryData = new Integer(teamId);
					UIManager.addFrame(alertFrame);
					UIManager.loadingEnd();
				}
					break;
				}
			}
			break;
			case 6: {
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				switch (aByte[1]) {
				case 0:
				{
					int num = ((msg.getParamNums() - 1) >> 1);
					BaseData[] newDatas = new BaseData[num];
					for (int i = 0; i < num; i++) {
						BaseData data = new BaseData();
						data.key = msg.getIntParameter(index++);
						aByte = msg.getByteParameter(index++);
						data.byteKey = aByte[0];
						newDatas[i] = data;
					}
					ListFrame listFrame = (ListFrame) UIManager
							.getFrameByFrameType(FrameType.FB_LIST_SCENE);
					if(listFrame != null){
						Object[] obj = (Object[]) listFrame.getData();
						BaseData data;
						BaseData data2;
						int len = obj.length;
						for (int i = 0; i < len; i++) {
							data = (BaseData) obj[i];
							for (int j = 0; j < num; j++) {
								data2 = newDatas[j];
								if(data.key == data2.key){
									data.byteKey = data2.byteKey;
									StringBuffer sb = new StringBuffer(16);
									sb.append(data.value2);
									switch(data.byteKey){
									case 1:
										sb.append(" ").append('\u0003');
										sb.append('\u00d3');
										break;
									case 2:
										sb.append("");
										break;
										
									}
									data.value = sb.toString();
								}
							}
						}
					}
				}
					break;
				case 1:
					UIManager.closeFrameByType(FrameType.FB_LIST, true);
					UIManager.closeFrameByType(FrameType.FB_LIST_SCENE, true);
					UIManager.closeFrameByType(FrameType.NPC, true);
					break;
				case 2:
					UIManager.closeFrameByType(FrameType.FB_LIST_SCENE, true);
					UIManager.closeFrameByType(FrameType.NPC, true);
					break;
				}
			}
			break;
			case 4: {// ID 名字 1状态
				int index = 1;
				byte[] aByte;
				int num = (msg.getParamNums() - index) / 3;
				BaseData[] datas = new BaseData[num];
				for (int i = 0; i < num; i++) {
					BaseData data = new BaseData();
					data.key = msg.getIntParameter(index++);
					data.value2 = msg.getParameter(index++);
					aByte = msg.getByteParameter(index++);
					data.byteKey = aByte[0];
					StringBuffer sb = new StringBuffer(16);
					sb.append(data.value2);
					switch(data.byteKey){
					case 1:
						sb.append(" ").append('\u0003');
						sb.append('\u00d3');
						break;
					case 2:
						sb.append("");
						break;
						
					}

					data.value = sb.toString();
					datas[i] = data;
				}
				ListFrame listFrame = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.FB_LIST_SCENE);
				boolean isNew = false;
				
				if(listFrame == null){
					listFrame = new ListFrame(30, datas);
					listFrame.setLComTextId(3);
					listFrame.setLComEvent(17580);
					listFrame.setRComTextId(21);
					listFrame.setRComEvent(16544);
					listFrame.setOptionEvent(17579);
					listFrame.setOptionDataType(new BaseData());
					listFrame.setOptionType((byte) 16);
					listFrame.setFrameType(FrameType.FB_LIST_SCENE);
					listFrame.setTitle("");
					isNew = true;
				}else{
					listFrame.setData(datas);
				}
				listFrame.init();
				if (isNew) {
					UIManager.addFrame(listFrame);
				}
			}
			UIManager.loadingEnd();
				break;
			}
			break;
		case 60:
		{
			switch(mode){
			case 1:
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				byte openType = aByte[1];
				int achId = msg.getIntParameter(index++);
				int size = (msg.getParamNums() - 2) /3;
				BaseData[] datas = new BaseData[size];
				for (int i = 0; i < datas.length; i++) {
					BaseData bd = new BaseData();
					bd.key = msg.getIntParameter(index++);
					bd.value2 = msg.getParameter(index++);
					aByte = msg.getByteParameter(index++);
					bd.subByteKey = aByte[0];
					bd.byteKey = aByte[1];
					if(bd.byteKey == 1){
						StringBuffer sb = new StringBuffer(10);
						sb.append(bd.value2);
						sb.append((char)3);
						sb.append('&');
						bd.value = sb.toString();
					}else {
						bd.value = (String) bd.value2;
					}
					datas[i] = bd;
				}
				byte frameType;
				if(openType == 0){
					frameType = FrameType.SYS_ACH_LIST1;
				}else {
					frameType = FrameType.SYS_ACH_LIST2;
				}
				ListFrame listFrame = (ListFrame) UIManager.getFrameByFrameType(frameType);
				boolean isNew = false;
				if(listFrame == null){
					listFrame = new ListFrame(30, datas);
					listFrame.setOptionDataType(new BaseData());
					listFrame.setTitle("");
					listFrame.setFrameType(frameType);
					listFrame.setOptionType((byte) 16);
					if(openType == 0){
						listFrame.setLComTextId(0);
						listFrame.setLComEvent(17606);
						listFrame.setOptionEvent(17601);
					}else{
						listFrame.setLComTextId(0);
						listFrame.setLComEvent(17603);
						listFrame.setOptionEvent(17602);
					}
					isNew = true;
				}else{
					listFrame.setData(datas);
				}
				
				StringBuffer sb = new StringBuffer(20);
				sb.append("");
				sb.append(achId);
				String subInfo = sb.toString();
				OptionTitle subTitleOption = new OptionTitle(
						(byte) 3,
						new String[] { subInfo }, listFrame, 0);
				listFrame.setHasTitle(true);
				listFrame.setTitleNum(1);
				listFrame.setSubTitleOption(subTitleOption);
				listFrame.init();
				if(isNew){				
					UIManager.addFrame(listFrame);
				}
				UIManager.loadingEnd();
			}
				break;
			case 2:
				UIManager.addFrame(new SysAchiFrame(msg));
				UIManager.loadingEnd();
				break;
			case 3:
			{
				int index = 1;
				int achId = msg.getIntParameter(index++);
				int subAchId = msg.getIntParameter(index++);
				int nodeId = msg.getIntParameter(index++);
				String info = msg.getParameter(index++);
				StringBuffer sb = new StringBuffer(20);
				sb.append("");
				sb.append(achId);
				
				String subInfo = sb.toString();
				ListFrame listFrame;
				listFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.SYS_ACH_LIST1);
				if(listFrame != null){
					if(nodeId>0){
						BaseData bd = (BaseData) listFrame.getSeleOptionData();
						if(bd != null && bd.key == nodeId){
							bd.value = (String) bd.value2;
						}	
					}
					OptionTitle subTitleOption = listFrame.getSubTitleOption();
					subTitleOption.setTitles(new String[]{subInfo});
				}
				
				listFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.SYS_ACH_LIST2);
				if(listFrame != null){
					if(subAchId>0){
						BaseData bd = (BaseData) listFrame.getSeleOptionData();
						if(bd != null && bd.key == subAchId){
							bd.value = (String) bd.value2;
						}	
					}
					OptionTitle subTitleOption = listFrame.getSubTitleOption();
					subTitleOption.setTitles(new String[]{subInfo});
				}
				
				MessageAlert.addAMsg(info);
				UIManager.closeFrameByType(FrameType.SYS_ACH, true);
				UIManager.loadingEnd();
			}
				break;
			}
		}
			break;
		case 61:
		{
			switch(mode){
			case 1:{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				int openType = aByte[1];
				String info = msg.getParameter(index++);
				switch(openType){
				case 0:
				{
					NPCFrame npcFrame = new NPCFrame(26);
					npcFrame.setIntrTaBefText(info);
					UIManager.addFrame(npcFrame);
				}break;
				case 1:
				{
					NPCFrame npcFrame = (NPCFrame) UIManager.getFrameByFrameType(FrameType.NPC);
					if(npcFrame != null){
						if(npcFrame.getType() == 26){
							npcFrame.setIntrTaBefText(info);
						}
					}
				}break;
				}
				UIManager.loadingEnd();
			}break;
			case 2:{//打开公共框
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				int openType = aByte[1];
				String info = msg.getParameter(index++);
				Tools.print(""+openType);
				switch(openType){
				case 1:
					UIManager.closeFrameByType(FrameType.KFZ_ALERT, true);
					MessageAlert.addAMsg(info);
					break;
				case 0:
				{
					AlertFrame tmpFrame = (AlertFrame) UIManager.getFrameByFrameType(FrameType.KFZ_ALERT);
					if(tmpFrame != null){
						tmpFrame.setAlertText(info);
					}
				}
					break;
				case 2:{
					AlertFrame tmpFrame = AlertFrame.createAlertFrameByEnvet(17625, info);
					tmpFrame.setLComEvent(16544);
					tmpFrame.setLComTextId(21);
					tmpFrame.setRComEvent(17625);
					tmpFrame.setFrameType(FrameType.KFZ_ALERT);
					UIManager.addFrame(tmpFrame);
				}break;
				}
				UIManager.loadingEnd();
			}break;
			case 3:
			{
				int index = 1;
				String info = msg.getParameter(index++);
				int num = (msg.getParamNums()-2)/4;
				BaseData[] datas = new BaseData[num];
				for (int i = 0; i < num; i++) {
					BaseData data = new BaseData();
					data.key = msg.getIntParameter(index++);
					data.value2 = msg.getParameter(index++);
					data.subKey = msg.getIntParameter(index++);
					int jingjidian = msg.getIntParameter(index++);
					data.value = "" + data.key;
					data.value3 = "" + data.subKey;
					data.value4 = "" + jingjidian;
					datas[i] = data;
				}
				
				byte frameId = FrameType.KFZ_TOP;
				ListFrame listFrame = (ListFrame) UIManager.getFrameByFrameType(frameId);
				boolean isNew = false;
				if(listFrame == null){
					listFrame = new ListFrame(30, datas);
					isNew = true;
				}else{
					listFrame.setData(datas);
				}
				info = Tools.tanslateText(info, listFrame.getWidth()-8);
				int subHeight = Tools.getStringHeight(info);
				listFrame.setRComTextId(1);
				listFrame.setLComTextId(-1);
				listFrame.setOptionDataType(new BaseData());
				listFrame.setOptionType((byte) 22);
				listFrame.setTitle("");
				listFrame.setHasTitle(true);
				listFrame.setTitleNum(3);
				OptionTitle subTitle2 = new OptionTitle((byte) 3,
						new String[] { info }, listFrame, 0);
				subTitle2.setHeight(subHeight);
				listFrame.setSubTitleOption(subTitle2);
				OptionTitle otherOptionTitle = new OptionTitle((byte) 12, new String[]{"", "","",""}, listFrame, 0);
				listFrame.removeAllSubTitles();
				listFrame.addOtherSubTitleOption(otherOptionTitle);
				listFrame.init();
				if(isNew){
					listFrame.setFrameType(frameId);
					UIManager.addFrame(listFrame);
				}
				UIManager.loadingEnd();
			}break;
			case 4:
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				boolean isWin = (aByte[1]==1);
				String info = msg.getParameter(index++);
				BattleFrame battleFrame = (BattleFrame) UIManager.getFrameByFrameType(FrameType.BATTLE);
				if(battleFrame != null){
					BattleResultFrame brFrame = new BattleResultFrame(info);
					brFrame.setTilte(isWin);
					if(battleFrame.isEnd()){
						UIManager.addFrame(brFrame);
					}else {
						battleFrame.addAlertFrame(brFrame);
					}
					
				}
				UIManager.closeFrameByType(FrameType.KFZ_ALERT, true);
				
				}break;
			case 5:
			{
				int index = 1;
				int npcId = msg.getIntParameter(index++);
				String info = msg.getParameter(index++);
				AlertFrame tmpFrame = AlertFrame.createAlertFrameByEnvet(17626, info);
				tmpFrame.carryData = new Integer(npcId);
				UIManager.addFrame(tmpFrame);
			}break;
			}
		}
		break;
		case 62:
		{
			switch(mode){
			case 1:{
				ActorDataForList aData = new ActorDataForList();
				aData.id = msg.getIntParameter(1);
				String info = msg.getParameter(2);
				Frame af = AlertFrame.createAlertFrameOkAndCancel(info, 16212, 16213);
				af.setFrameType(FrameType.ALERT_CHO_TEAM_INVITE);
				af.carryData = aData;
				UIManager.addFrame(af);
			}break;
			case 3:{
				if(UIManager.hasFrame(FrameType.FB_LIST_SCENE)){
					int index = 2;
					byte aByte[];
					
					int num = (msg.getParamNums() - index) / 3;
					BaseData[] datas = new BaseData[num];
					for (int i = 0; i < num; i++) {
						BaseData data = new BaseData();
						data.key = msg.getIntParameter(index++);
						data.value2 = msg.getParameter(index++);
						aByte = msg.getByteParameter(index++);
						data.byteKey = aByte[0];
						StringBuffer sb = new StringBuffer(10);
						sb.append('\u0003');
						if (data.byteKey == 1) {
							sb.append('~');
						} else {
							sb.append('\u007f');
						}
						sb.append(data.value2);
						data.value = sb.toString();
						datas[i] = data;
					}
					UIManager.addFrame(new SetOrderFrame(datas));
				}else {
					TeamFrame pTeamFrame = (TeamFrame) UIManager.getFrameByFrameType(FrameType.DLT_TEAM);
					if(pTeamFrame == null){
						UIManager.addFrame(new TeamFrame(msg));
					}else {
						pTeamFrame.init(msg);
					}
				}

				UIManager.loadingEnd();
			}break;
			case 4:
			case 6:
				UIManager.closeFrameByType(FrameType.LIST_TXDYJ_CHOICE_ACTOR, true);
				UIManager.closeFrameByType(FrameType.TXDYJ_CHOICE_MEMBER, true);
				UIManager.closeFrameByType(FrameType.DLT_TEAM, true);
				
				MessageAlert.addAMsg(msg.getParameter(1));
				
				UIManager.loadingEnd();
				break;
			}
		}
			break;
		case 63:
		{
			switch(mode){
			case 1:{
				int index = 1;
				String prompt = msg.getParameter(index++);
				NPCFrame frame = new NPCFrame(27);
				frame.setIntrTaBefText(prompt);
				UIManager.addFrame(frame);
				UIManager.loadingEnd();
				}
				break;
			case 2:{
				int index = 1;
				int captainId = msg.getIntParameter(index++);
				int size = (msg.getParamNums() - 2) / 6;
				Npc[] members = new Npc[size];
				for (int i = 0; i < size; i++) {
					Npc npc = new Npc();
					npc.playerId = msg.getIntParameter(index++);
					npc.npcId = msg.getIntParameter(index++);
					npc.imageId = msg.getIntParameter(index++);
					npc.level = (byte) msg.getIntParameter(index++);
					npc.name = msg.getParameter(index++);
					npc.storyIntroduce = npc.name;
					byte[] b = msg.getByteParameter(index++);
					npc.colorIndex = b[0];
					members[i] = npc;
				}
				ChoiceMemberFrame cmf = (ChoiceMemberFrame) UIManager.getFrameByFrameType(FrameType.TXDYJ_CHOICE_MEMBER);
				if(cmf == null){
					cmf = new ChoiceMemberFrame();
				}
				cmf.setPrompt("");
				cmf.setCaptainId(captainId);
				cmf.setMembers(members);
				UIManager.addFrame(cmf);
				UIManager.loadingEnd();
			}break;
			case 3: {
				int index = 1;
				Npc npc = new Npc();
				npc.playerId = msg.getIntParameter(index++);
				npc.npcId = msg.getIntParameter(index++);
				npc.imageId = msg.getIntParameter(index++);
				npc.level = (byte) msg.getIntParameter(index++);
				npc.name = msg.getParameter(index++);
				npc.storyIntroduce = npc.name;
				byte[] b = msg.getByteParameter(index++);
				npc.colorIndex = b[0];
				
				// 服务器位置(1起)转为界面中的显示位置
				int postion = b[1];
				int shows = ((postion-1) % 3)*2 + (postion -1)/3;
				ChoiceMemberFrame cmf = (ChoiceMemberFrame) UIManager.getFrameByFrameType(FrameType.TXDYJ_CHOICE_MEMBER);
				if(cmf != null){
					cmf.setMember(npc, shows);
				}
				UIManager.closeFrameByType(FrameType.LIST_TXDYJ_CHOICE_ACTOR, true);
				UIManager.loadingEnd();
				}
				break;
			case 4:{
				int index = 1;
				int id = msg.getIntParameter(index++);
				ChoiceMemberFrame cmf = (ChoiceMemberFrame) UIManager.getFrameByFrameType(FrameType.TXDYJ_CHOICE_MEMBER);
				if(cmf != null){
					cmf.ready(id);
				}
				if(id == ActorManager.mc.s_MC.id){
					UIManager.loadingEnd();
				}
				}
				break;
			case 5:{
				int index = 1;
				String error = msg.getParameter(index++);
				MessageAlert.addAMsg(error);
				UIManager.closeFrameByType(FrameType.TXDYJ_CHOICE_MEMBER, true);
				UIManager.loadingEnd();
				}
				break;
			case 6:{
				int index = 1;
				String title = msg.getParameter(index++);
				int size = (msg.getParamNums() - 2) >> 1;
				BaseData[] videoDatas = new BaseData[size];
				for (int i = 0; i < size; i++) {
					BaseData videoData = new BaseData();
					videoData.key = msg.getIntParameter(index++);
					videoData.value = msg.getParameter(index++);
					videoDatas[i] = videoData;
				}
				
				ListFrame listFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_TXDYJ_VIDEO);
				boolean isNew;
				if(listFrame != null){
					listFrame.setData(videoDatas);
					isNew = true;
				}else {
					listFrame = new ListFrame(30, videoDatas);
					isNew = false;
				}
				listFrame.setTitle(title);
				listFrame.setOptionDataType(new BaseData());
				listFrame.setOptionType((byte) 16);
				listFrame.setOptionEvent(17683);
				listFrame.setLComEvent(17683);
				listFrame.setLComTextId(5);
				listFrame.setFrameType(FrameType.LIST_TXDYJ_VIDEO);
				listFrame.init();
				if(!isNew){
					UIManager.addFrame(listFrame);
				}
				UIManager.loadingEnd();
				}
				break;
			case 7:{
				int index = 1;
				ListFrame listFrame = null;
				int size = (msg.getParamNums() - index) >> 2;
				Npc[] members = new Npc[size];
				for (int i = 0; i < size; i++) {
					Npc npc = new Npc();
					npc.npcId = msg.getIntParameter(index++);
					npc.imageId = msg.getIntParameter(index++);
					byte[] b = msg.getByteParameter(index++);
					npc.level = b[0];
					npc.colorIndex = b[1];
					npc.name = msg.getParameter(index++);
					members[i] = npc;
				}
				boolean isNew;
				listFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_TXDYJ_CHOICE_ACTOR);
				if(listFrame != null ){
					isNew = true;
				}else{
					isNew = false;
				}
				if(!isNew){
					listFrame = new ListFrame(30, members);
				}else {
					listFrame.setData(members);
				}
				listFrame.setFrameType(FrameType.LIST_TXDYJ_CHOICE_ACTOR);
				listFrame.setOptionDataType(new Npc());
				listFrame.setOptionType((byte) 5);
				listFrame.setLComTextId(0);
				listFrame.setLComEvent(17700);
				listFrame.setOptionEvent(17700);
				listFrame.setTitle("");
				listFrame.setFrameType(FrameType.LIST_TXDYJ_CHOICE_ACTOR);
				OptionTitle sub = new OptionTitle((byte) 14, new String[]{
						"","",""}, 
						listFrame, 0);
				listFrame.addOtherSubTitleOption(sub);
				listFrame.setTitleNum(2);
				listFrame.init();
				if(!isNew)
				UIManager.addFrame(listFrame);
				UIManager.loadingEnd();
				}break;
			default:break;
			}
			
		}
		break;
		default:return false;
		}
		return true;
	}

	
	public static void doOrder(Message msg) {
		int m = msg.getUrl()[1] & 0xff;
		Tools.print("" + m + "" + msg.getParamNums());
		byte mode = -1;
		if (msg.getByteParameter(0).length > 0) {
			mode = msg.getByteParameter(0)[0];
		} 
		Tools.print("" + mode);
		
		if(UIManager.isLoading()){
			UIManager.setLoadingAlert("");
		}

		if(m < 38){
			doOrder1(msg, m, mode);
			return;
		}
		
		if(m < 41){
			doOrder2(msg, m, mode);
			return;
		}
		
		if(doOrder3(msg, m, mode))
			return;
		
		if(doOrder4(msg, m, mode))
			return;
		
		if(doOrder5(msg, m, mode))
			return;
		
	}

	
}
