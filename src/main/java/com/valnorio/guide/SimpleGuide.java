/*
 * Drives a fixed, scripted tutorial. Each step number maps to a step type, and each type maps to
 * ordered groups of event ids the player must trigger. setStep runs onStepChange to pick the type,
 * key and payload. startCurStep then runs onCurStepStart, which builds the groups and may
 * pre-select or lock UI elements. Each matching doEvent advances through the groups, and passing
 * the last group calls finishCurStep, whose hook undoes step-specific UI changes and clears all
 * step data. isForceMode returns true, so only events of the current group pass isCanDoThisEvent.
 */
package com.valnorio.guide;

import com.valnorio.data.Goods;
import com.valnorio.data.Npc;
import com.valnorio.data.NpcGroup;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ChoiceGroup;
import com.valnorio.ui.base.FlipOverItem;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.frame.ActorList;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.JiaJiangFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.SkillFrame;
import com.valnorio.ui.frame.TaskFrame;
import com.valnorio.util.Tools;

public class SimpleGuide extends GuideAdapter {

	/**
	 * Ordered groups of event ids for the current step. Group i must be matched before group i+1
	 * is checked, and any id inside a group satisfies that group. The field is null until
	 * onCurStepStart builds it.
	 */
	private int[][] curStepEvents;
	/**
	 * Index of the group waiting for a match. It reaches curStepEventsSize once every group has
	 * been matched.
	 */
	private int curStepEventIndex;
	/**
	 * Cached number of groups; it is 0 when curStepEvents is null.
	 */
	private int curStepEventsSize;
	
	/**
	 * Type, key and payload are chosen by onStepChange and read by onCurStepStart; -1 and null
	 * mean unset. Depending on the type, the key is either a direct selection index or a mode (1
	 * or 2) that says how to read the payload, and the payload is a Goods, an Integer or a String.
	 */
	private int curStepType;
	private int curStepKey;
	private Object curStepCarryData;
	
	/**
	 * Starts with no step loaded, so isCanDoThisEvent allows every event until a step starts.
	 */
	public SimpleGuide(){
		clearCurStepData();
	}
	
	/**
	 * 清空当前引导步骤所记录的数据
	 * */
	private void clearCurStepData(){
		// Runs from the constructor and after every finished step. onStepChange sets key and
		// payload only for some types, so this reset is what stops one step's key or payload from
		// carrying into the next.
		curStepEvents = null;
		curStepEventIndex = 0;
		curStepEventsSize = 0;
		
		curStepType = -1;
		curStepKey = -1;
		curStepCarryData = null;
	}
	
	/**
	 * 将所有的游戏界面元素设置到普通的状态
	 * */
	private void resetFrameSet(){
		//背包界面
		BagFrame bFrame = UIManager.getBagFrame();
		// The bag frame is used without a null check, whereas the scene frame is touched only if
		// it exists.
		bFrame.setCanMoveCom(true);
		
		//场景主界面
		SceneFrame sFrame = (SceneFrame)UIManager.getFrameByFrameType(FrameType.SCENE);
		if(sFrame != null){
			sFrame.setShowComAlert(false);
			sFrame.setCanChange(true);
		}
		
	}
	
	/**
	 * Always true, so isCanDoThisEvent always filters through isCurStepEvent.
	 */
	public boolean isForceMode() {
		return true;
	}

	/**
	 * Builds curStepEvents for the type chosen by onStepChange. For some types it also pre-selects
	 * the target element, calling setCanMoveCom(true) before the selection and
	 * setCanMoveCom(false) after it. An unmatched type, including -1, leaves curStepEvents as it
	 * was, which is null after a clear.
	 */
	public void onCurStepStart(int step) {
		switch(curStepType){
			case TYPE_POP_ALERT:
				curStepEvents = new int[][]{
					{ //关闭弹出框事件
						15000
					}
				};
				break;
			case TYPE_CLOSE_CUR_FRAME:
				curStepEvents = new int[][]{
					{
						15000
					}
				};
				break;
			case TYPE_OPEN_BAG_FRAME:
			case TYPE_OPEN_SKILL_FRAME:
				// The scene frame's alert is shown at index 1, with sub index 2 for the bag and 3
				// for skills. onCurStepFinish hides the alert again.
				int index = -1;
				if(curStepType == TYPE_OPEN_BAG_FRAME){
					index = 2;
					curStepEvents = new int[][]{
							{
								20 //打开背包
							}
					};
				}else if(curStepType == TYPE_OPEN_SKILL_FRAME){
					index = 3;
					curStepEvents = new int[][]{
						{
							15008 //打开技能界面
						}
					};
				}
				
				SceneFrame sFrame = (SceneFrame)UIManager.getFrameByFrameType(FrameType.SCENE);
				sFrame.setShowComAlert(true);
				sFrame.setComAlertIndex(1);
				sFrame.setComAlertSubIndex(index);
				break;
			case TYPE_OPEN_SHORTCUT_FRAME:
				curStepEvents = new int[][]{
						{
							16406 //打开日常界面
						}
				};
				break;
			case TYPE_OPEN_NAVIGATION_FRAME:
				curStepEvents = new int[][]{
						{
							16422 //打开导航界面
						}
				};
				break;
			case TYPE_OPEN_TAVERN_FRAME:
				curStepEvents = new int[][]{
						{
							15500
						}
				};
				break;
			case TYPE_CLICK_GOODS_BY_BAG:
				// One group holding two alternative ids; either one completes the step.
				curStepEvents = new int[][]{
						{		
							17152,
							17153
						}
				};
				BagFrame bFrame = null;
				bFrame = UIManager.getBagFrame();
				
				// The payload is a Goods template. type1 picks the bag tab: 1 calls setBag2Weapon,
				// 2 calls setBag2Goods, and any other value leaves the tab unchanged. The found
				// goods' id becomes the locked selection. Step 4 passes type1 2, so the goods tab
				// is shown.
				if(curStepCarryData != null && curStepCarryData instanceof Goods){
					Goods goodsType = (Goods)curStepCarryData;
					Goods destGoods = bFrame.getGoods(goodsType,false);
					
					switch(goodsType.type1){
						case 1:
							bFrame.setBag2Weapon();
							break;
						case 2:
							bFrame.setBag2Goods();
							break;
					}
					
					if(destGoods != null){
						int goodsId = destGoods.goodsId;
						bFrame.setSeleGridByGoodsId(goodsId);
						bFrame.setCanMoveCom(false);
						
					}else{
						Tools.err("没有找到指定物品类型的物品!");
					}
				}
				break;
			case TYPE_USE_GOODS_BY_BAG:
				// Two groups matched in order, so 15066 must arrive before 15067 counts.
				curStepEvents = new int[][]{
						{
							15066
						},
						{
							15067
						}
				};
				break;
			case TYPE_CHOICE_USE_ACTOR:
				curStepEvents = new int[][]{
						{
							15068
						},
						{
							15069
						}
				};
				// curStepKey is the list index to select and lock; step 6 uses 0.
				if(curStepKey != -1){
					ActorList aList = (ActorList)UIManager.getFrameByFrameType(FrameType.LIST);
					aList.setSelectedIndex(curStepKey);
					aList.setCanMoveCom(false);
				}
				break;
			case TYPE_CLICK_GOODS_BY_SKILL_FRAME:
				curStepEvents = new int[][]{
						{
							17152,
							17153
						}
				};
				SkillFrame sFrame2 = (SkillFrame)UIManager.getFrameByFrameType(FrameType.SKILL);
				Grid seleGrid = null;
				// The payload must be an Integer slot. Key 1 calls getHasEquipGrid and key 2 calls
				// getHasStudyGrid; any other key selects nothing.
				int subKey = ((Integer)curStepCarryData).intValue();
				switch(curStepKey){
					case 1:
						seleGrid = sFrame2.getHasEquipGrid(subKey);
						break;
					case 2:
						seleGrid = sFrame2.getHasStudyGrid(subKey);
						break;
				}
				if(seleGrid != null){
					sFrame2.setCanMoveCom(true);
					sFrame2.setSeleCom(seleGrid);
					sFrame2.setCanMoveCom(false);
				}
				break;
			case TYPE_SEE_SKILL_BY_SKILL:
				curStepEvents = new int[][]{
						{
							15400
						}
				};
				break;
			case TYPE_SEE_SKILL_BY_WUGONG:
				curStepEvents = new int[][]{
						{
							15408,
							15409
						}
				};
				ListFrame lFrame5 = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
				lFrame5.setCanMoveCom(true);
				// Flips forward to the page that holds curStepKey and selects its slot there. With
				// 5 options a page and key 7, pageNum is 1, next() runs once, and slot 7 % 5 = 2
				// is selected.
				if(curStepKey != -1){
					int optionNumAPage5 = lFrame5.getOptionNumAPage();
					int pageNum5 = curStepKey / optionNumAPage5;
					FlipOverItem foi4 = lFrame5.getFoi();
					if(foi4 != null){
						for(int i = 0;i < pageNum5;i++){
							foi4.next();
						}
					}
					int seleIndex5;
					if(pageNum5 == 0){
						seleIndex5 = curStepKey;
					}else{
						seleIndex5 = curStepKey % optionNumAPage5;
					}
					lFrame5.setSeleOption(seleIndex5);
					lFrame5.setCanMoveCom(false);
				}
				break;
			case TYPE_STUDY_SKILL:
				curStepEvents = new int[][]{
						{
							15411
						}
				};
				break;
			case TYPE_EQUIP_SKILL:
				curStepEvents = new int[][]{
						{
							15403
						}
				};
				break;
			case TYPE_CHOICE_OPTION_BY_NAVAGATION:
				curStepEvents = new int[][]{
						{
							16423
						}
				};
				int index_10 = -1;
				ListFrame lFrame = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_NPC_NAVIGATION);
				int optionNum = lFrame.getDataNum();
				// Key 1 takes the index straight from the Integer payload. Key 2 picks the first
				// NpcGroup whose name contains the payload string. With no match, the list is left
				// movable so the player can choose freely.
				switch(curStepKey){
				case 1:
					index_10 = ((Integer)curStepCarryData).intValue();
					break;
				case 2:
					Object[] objs = lFrame.getData();
					for(int i = 0;i < optionNum;i++){
						NpcGroup ng = (NpcGroup)objs[i];
						if(ng.name.indexOf(curStepCarryData.toString()) != -1){
							index_10 = i;
							break;
						}
					}
					break;
				}
				if(index_10 != -1){
					int optionNumAPage = lFrame.getOptionNumAPage();
					// Same paging as TYPE_SEE_SKILL_BY_WUGONG: index 12 with 5 options a page
					// gives page 2 and slot 2.
					int pageNum = index_10 / optionNumAPage;
					FlipOverItem foi3 = lFrame.getFoi();
					if(foi3 != null){
						for(int i = 0;i < pageNum;i++){
							foi3.next();
						}
					}
					int seleIndex;
					if(pageNum == 0){
						seleIndex = index_10;
					}else{
						seleIndex = index_10 % optionNumAPage;
					}
					lFrame.setCanMoveCom(true);
					lFrame.setSeleOption(seleIndex);
					lFrame.setCanMoveCom(false);
				}else{
					lFrame.setCanMoveCom(true);
				}
				break;
			case TYPE_CLICK_BY_SCENE:
				curStepEvents = new int[][]{
						{
							15300
						}
				};
				SceneFrame sFrame4 = (SceneFrame)UIManager.getFrameByFrameType(FrameType.SCENE);
				// Skipped if the scene frame is absent. Key 1 reads the NpcGroup at the Integer
				// payload, with the index bounds-checked against the array. Key 2 takes the first
				// group whose name contains the payload. The found id goes to toNpc between the
				// unlock and relock calls, and onCurStepFinish unlocks the scene again.
				if(sFrame4 != null){
					int seleNpcId = -1;
					switch(curStepKey){
						case 1:
							NpcGroup[] ngs4 = sFrame4.getNpcGroups();
							int len4 = ngs4 == null ? 0 : ngs4.length;
							int index4 = ((Integer)curStepCarryData).intValue();
							if(index4 >= 0 && index4 < len4){
								seleNpcId = ngs4[index4].id;
							}
							
							break;
						case 2:
							NpcGroup[] ngs = sFrame4.getNpcGroups();
							int len = ngs == null ? 0 : ngs.length;
							
							for(int i = 0;i < len;i++){
								if(ngs[i].name.indexOf(curStepCarryData.toString()) != -1){
									seleNpcId = ngs[i].id;
									break;
								}
							}
							break;
					}
					if(seleNpcId != -1){
						sFrame4.setCanMoveCom(true);
						sFrame4.toNpc(seleNpcId);
						sFrame4.setCanMoveCom(false);
					}
				}
				break;
			case TYPE_SEE_JIAJIANG_BY_TAVERN:
				curStepEvents = new int[][]{
						{
							15503
						}
				};
				break;
			case TYPE_RECRUIT_JIAJIANG:
				curStepEvents = new int[][]{
						{
							15504
						}
				};
				break;
			case TYPE_CLICK_NPC_BY_JIAJIANG:
				curStepEvents = new int[][]{
						{
							15301
						}
				};
				JiaJiangFrame jjFrame = (JiaJiangFrame)UIManager.getFrameByFrameType(FrameType.NPC_GROUP);
				Npc[] npcs = jjFrame.getNpcData();
				int npcNum = npcs == null ? 0 : npcs.length;
				// Key 1 compares the Integer payload with npcId, and key 2 looks for the payload
				// string in the name; the first hit wins. With no hit, the frame's selection and
				// lock are left untouched.
				int seleIndex = -1;
				switch(curStepKey){
					case 1:
						for(int i = 0;i < npcNum;i++){
							if(npcs[i].npcId == ((Integer)curStepCarryData).intValue()){
								seleIndex = i;
								break;
							}
						}
						break;
					case 2:
						for(int i = 0;i < npcNum;i++){
							if(npcs[i].name.indexOf(curStepCarryData.toString()) != -1){
								seleIndex = i;
								break;
							}
						}
						break;
				}
				if(seleIndex != -1){
					jjFrame.setCanMoveCom(true);
					jjFrame.setSeleGrid(seleIndex);
					jjFrame.setCanMoveCom(false);
				}
				break;
			case TYPE_SEE_TASK:
				curStepEvents = new int[][]{
						{
							16224
						}
				};
				break;
			case TYPE_ACCEPT_TASK:													 
				curStepEvents = new int[][]{
						{
							17155
						}
				};
				break;
			case TYPE_TRANSMIT_TASK:		
				curStepEvents = new int[][]{
						{
							16221
						},
						{
							17500
						}
				};
				break;
			case TYPE_TRANSMIT_TASK_BY_FINSH:		
				curStepEvents = new int[][]{
						{
							16221
						},
						{
							17500
						}
				};
				break;
			case TYPE_ATT_MONSTER:
				curStepEvents = new int[][]{
						{
							16434
						}
				};
				break;
			case TYPE_COMMINT_TASK: 
				curStepEvents = new int[][]{
						{
							17155
						}
				};
				TaskFrame tFrame = (TaskFrame)UIManager.getFrameByFrameType(FrameType.TASK);
				// Selects reward choice curStepKey when the task frame has a reward choice group;
				// step 44 uses 0. No lock is set here.
				if(curStepKey != -1){
					if(tFrame != null && tFrame.hasAwardCg()){
						ChoiceGroup cg = tFrame.getAwardCg();
						cg.setSele(curStepKey);
					}
				}
				break;
			case TYPE_CONFIRM_OPTIONAL_GOODS:
				curStepEvents = new int[][]{
						{
							16225
						}
				};
				break;
			case TYPE_CLICK_BY_SKILL_STATE_FREAM:
				curStepEvents = new int[][]{
						{
								15009	
						}
				};
				ListFrame lFrame6 = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_SEE_SKILL);
				// If the skill list frame is absent, only an error is logged; the event group is
				// still set.
				if(lFrame6 != null){
					if(curStepKey != -1){
						lFrame6.setCanMoveCom(true);
						lFrame6.setSeleOption(curStepKey);
						lFrame6.setCanMoveCom(false);
					}
				}else{
					Tools.err("没有找到秘籍查看界面!");
				}
				break;
		}
		
		// Every start rewinds to the first group. A type with no events gives size 0, so the next
		// doEvent of any id finishes the step.
		curStepEventIndex = 0;
		curStepEventsSize = curStepEvents == null ? 0 : curStepEvents.length;
	}

	/**
	 * Hides the alert for the open-frame types and unlocks the scene for the scene-click type,
	 * then clears all step data. curStepType has to be read before clearCurStepData resets it.
	 */
	public void onCurStepFinish(int step) {
		switch(curStepType){
			case TYPE_OPEN_BAG_FRAME:
			case TYPE_OPEN_SKILL_FRAME:
				SceneFrame sFrame = (SceneFrame)UIManager.getFrameByFrameType(FrameType.SCENE);
				if(sFrame != null){
					sFrame.setShowComAlert(false);
				}
				break;
			case TYPE_CLICK_BY_SCENE:
				SceneFrame sFrame4 = (SceneFrame)UIManager.getFrameByFrameType(FrameType.SCENE);
				if(sFrame4 != null){
					sFrame4.setCanMoveCom(true);
				}
				
				break;
		}
		
		clearCurStepData();
	}

	public void onGuideStart() {
		//do nothing
	}

	/**
	 * Ending the guide restores the frames through resetFrameSet; starting it changes nothing.
	 */
	public void onGuideEnd() {
		//reset all frame attribute
		resetFrameSet();
	}

	/**
	 * Maps tutorial steps 1 to 45 to a type and, where that type needs it, a key and payload. Any
	 * other step number changes nothing, so the previous type stays. These values are read only
	 * when startCurStep runs, so setStep must come first.
	 */
	public void onStepChange(int step) {
		switch(step){
			case 1:
				curStepType = TYPE_POP_ALERT;
				break;
			case 2:
				curStepType = TYPE_POP_ALERT;
				break;
			case 3:
				curStepType = TYPE_OPEN_BAG_FRAME;
				break;
			case 4:
				curStepType = TYPE_CLICK_GOODS_BY_BAG;
				// A Goods used only as a search template for getGoods. type1 2 selects the goods
				// tab, and type2 travels inside the template.
				Goods goodsType3 = new Goods();
				goodsType3.type1 = 2;
				goodsType3.type2 = 9;
				curStepCarryData = goodsType3;
				break;
			case 5:
				curStepType = TYPE_USE_GOODS_BY_BAG;
				break;
			case 6:
				curStepType = TYPE_CHOICE_USE_ACTOR;
				curStepKey = 0;
				break;
			case 7:
				curStepType = TYPE_CLOSE_CUR_FRAME;
				break;
			case 8:
				curStepType = TYPE_OPEN_SKILL_FRAME;
				break;
			case 9:
				curStepType = TYPE_CLICK_BY_SKILL_STATE_FREAM;
				curStepKey = 0;
				break;
			case 10:
				curStepType = TYPE_CLICK_GOODS_BY_SKILL_FRAME;
				curStepKey = 2;
				// Key 2 with slot 0 targets studied-skill grid 0; step 16 repeats this.
				curStepCarryData = new Integer(0);
				break;
			case 11:
				curStepType = TYPE_SEE_SKILL_BY_SKILL;
				break;
			case 12:
				curStepType = TYPE_SEE_SKILL_BY_WUGONG;
				curStepKey = 0;
				break;
			case 13:
				curStepType = TYPE_STUDY_SKILL;
				break;
			case 14:
				curStepType = TYPE_POP_ALERT;
				break;
			case 15:
				curStepType = TYPE_CLOSE_CUR_FRAME;
				break;
			case 16:
				curStepType = TYPE_CLICK_GOODS_BY_SKILL_FRAME;
				curStepKey = 2;
				curStepCarryData = new Integer(0);
				break;
			case 17:
				curStepType = TYPE_EQUIP_SKILL;
				break;
			case 18:
				curStepType = TYPE_POP_ALERT;
				break;
			case 19:
				curStepType = TYPE_CLOSE_CUR_FRAME;
				break;
			case 20:
				curStepType = TYPE_CLOSE_CUR_FRAME;
				break;
			case 21:
				curStepType = TYPE_OPEN_SHORTCUT_FRAME;
				break;
			case 22:
				curStepType = TYPE_OPEN_NAVIGATION_FRAME;
				break;
			case 23:
				curStepType = TYPE_CHOICE_OPTION_BY_NAVAGATION;
				curStepKey = 2;
				// Key 2 means match by name substring. Step 24 uses the same string to find the
				// NpcGroup in the scene.
				curStepCarryData = "酒馆";
				break;
			case 24:
				curStepType = TYPE_CLICK_BY_SCENE;
				curStepKey = 2;
				curStepCarryData = "酒馆";
				break;
			case 25:
				curStepType = TYPE_OPEN_TAVERN_FRAME;
				break;
			case 26:
				curStepType = TYPE_SEE_JIAJIANG_BY_TAVERN;
				break;
			case 27:
				curStepType = TYPE_RECRUIT_JIAJIANG;
				break;
			case 28:
				curStepType = TYPE_POP_ALERT;
				break;
			case 29:
				curStepType = TYPE_CLOSE_CUR_FRAME;
				break;
			case 30:
				curStepType = TYPE_CLOSE_CUR_FRAME;
				break;
			case 31:
				curStepType = TYPE_OPEN_SHORTCUT_FRAME;
				break;
			case 32:
				curStepType = TYPE_OPEN_NAVIGATION_FRAME;
				break;
			case 33:
				curStepType = TYPE_CHOICE_OPTION_BY_NAVAGATION;
				curStepKey = 2;
				curStepCarryData = "议事厅";
				break;
			case 34:
				curStepType = TYPE_CLICK_BY_SCENE;
				curStepKey = 2;
				curStepCarryData = "议事厅";
				break;
			case 35:
				curStepType = TYPE_CLICK_NPC_BY_JIAJIANG;
				curStepKey = 2;
				// Selects the first NPC whose name contains the payload string; steps 39 and 42
				// reuse this type.
				curStepCarryData = "杨峥";
				break;
			case 36:
				curStepType = TYPE_SEE_TASK;
				break;
			case 37:
				curStepType = TYPE_ACCEPT_TASK;
				break;
			case 38:
				curStepType = TYPE_TRANSMIT_TASK;
				break;
			case 39:
				curStepType = TYPE_CLICK_NPC_BY_JIAJIANG;
				curStepKey = 2;
				curStepCarryData = "淘沙寨喽啰";
				break;
			case 40:
				curStepType = TYPE_ATT_MONSTER;
				break;
			case 41:
				curStepType = TYPE_TRANSMIT_TASK_BY_FINSH;
				break;
			case 42:
				curStepType = TYPE_CLICK_NPC_BY_JIAJIANG;
				curStepKey = 2;
				curStepCarryData = "杨峥";
				break;
			case 43:
				curStepType = TYPE_SEE_TASK;
				break;
			case 44:
				curStepType = TYPE_COMMINT_TASK;
				curStepKey = 0;
				break;
			case 45:
				curStepType = TYPE_CONFIRM_OPTIONAL_GOODS;
				break;
		}
	}

	/**
	 * Tells whether eventId belongs to the group waiting for a match. It returns true when no step
	 * is loaded, when all groups are done (index not below size), or when the current group is
	 * null or empty. Otherwise only an id listed in that group counts. For example, groups
	 * {{15066},{15067}} at index 0 accept 15066 and reject 15067.
	 */
	private boolean isCurStepEvent(int eventId){
		boolean isCurEvent = true;
		
		if(curStepEventIndex < curStepEventsSize){
			int canExecEventsSize = curStepEventsSize == 0 ? 0 : (curStepEvents[curStepEventIndex] == null ? 0 : curStepEvents[curStepEventIndex].length);
			
			if(canExecEventsSize == 0){
				isCurEvent = true;
			}else{
				isCurEvent = false;
				
				for(int i = 0;i < canExecEventsSize;i++){
					if(eventId == curStepEvents[curStepEventIndex][i]){
						isCurEvent = true;
						break;
					}
				}
			}
		}
		
		
		return isCurEvent;
	}
	
	/**
	 * Force mode is always on, so this blocks every event outside the current group.
	 */
	public boolean isCanDoThisEvent(int eventId) {
		return isForceMode() ? isCurStepEvent(eventId) : true;
	}

	/**
	 * A matching event advances to the next group, and once the index reaches the group count the
	 * step finishes. Finishing clears the step data, leaving size 0, so each further call calls
	 * finishCurStep again until a new step starts.
	 */
	public void doEvent(int eventId) {
		if(isCurStepEvent(eventId)){
			curStepEventIndex++;
		}
		
		if(curStepEventIndex >= curStepEventsSize){
			finishCurStep();
		}
		
	}

}
