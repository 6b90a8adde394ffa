/*
 * Defines the contract for a step-by-step tutorial guide. It holds the step type codes and the
 * calls a game uses to switch guide mode, move between steps, start and finish a step, check
 * whether an event is allowed, and report that an event happened. Implementations react through
 * the on… hooks.
 */
package com.valnorio.guide;

public interface Guide {

	/**
	 * These are step type codes. SimpleGuide maps each step number to one of them, then switches
	 * on it to decide which UI events the step accepts and what it pre-selects.
	 */
	public final static int TYPE_ACCEPT_TASK 					= 44;
	public final static int TYPE_ATT_MONSTER 					= 46;
	public final static int TYPE_CHOICE_OPTION_BY_NAVAGATION 	= 28;
	public final static int TYPE_CHOICE_USE_ACTOR 				= 22;
	public final static int TYPE_CLICK_BY_SCENE 				= 29;
	public final static int TYPE_CLICK_BY_SKILL_STATE_FREAM 	= 50;
	public final static int TYPE_CLICK_GOODS_BY_BAG 			= 20;
	public final static int TYPE_CLICK_GOODS_BY_SKILL_FRAME 	= 23;
	public final static int TYPE_CLICK_NPC_BY_JIAJIANG 			= 40;
	public final static int TYPE_CLISK_TASK_BY_NPC 				= 41;
	public final static int TYPE_CLOSE_CUR_FRAME 				= 10;
	public final static int TYPE_COMMINT_TASK 					= 48;
	public final static int TYPE_CONFIRM_OPTIONAL_GOODS 		= 49;
	public final static int TYPE_EQUIP_SKILL 					= 27;
	public final static int TYPE_OPEN_BAG_FRAME 				= 11;
	public final static int TYPE_OPEN_LIST 						= 42;
	public final static int TYPE_OPEN_NAVIGATION_FRAME 			= 14;
	public final static int TYPE_OPEN_SHORTCUT_FRAME 			= 13;
	public final static int TYPE_OPEN_SKILL_FRAME 				= 12;
	public final static int TYPE_OPEN_TAVERN_FRAME 				= 15;
	public final static int TYPE_POP_ALERT 						= 1;

	public final static int TYPE_RECRUIT_JIAJIANG 				= 31;
	public final static int TYPE_SEE_JIAJIANG_BY_TAVERN 		= 30;	

	public final static int TYPE_SEE_SKILL_BY_SKILL 			= 24;
	public final static int TYPE_SEE_SKILL_BY_WUGONG 			= 25;
	public final static int TYPE_SEE_TASK 						= 43;
	public final static int TYPE_STUDY_SKILL 					= 26;
	
	public final static int TYPE_TRANSMIT_TASK 					= 45;
	public final static int TYPE_TRANSMIT_TASK_BY_FINSH 		= 47;
	public final static int TYPE_USE_GOODS_BY_BAG 				= 21;
	
	/**whether the guide is on*/
	public boolean isGuideMode();
	/**
	 * In GuideAdapter, this fires onGuideStart or onGuideEnd on every call, even when the value
	 * does not change.
	 */
	public void setGuideMode(boolean isGuide);
	public void setSendFinishCurStupMsg(boolean isSend);
	public boolean isSendFinishCurStepMsg();

	//under the guide mode
	public void onGuideStart();
	//under the guide mode
	public void onGuideEnd();

	//whether you should lock the previous events or close some event
	public boolean isForceMode();

	//change the step
	public void setStep(int step);
	public int getStep();

	public boolean isCurStepFinish();
	
	/**
	 * startCurStep clears the finish state and then calls onCurStepStart. finishCurStep marks the
	 * step done and then calls onCurStepFinish, which is where SimpleGuide tears down and clears
	 * its per-step data.
	 */
	public void startCurStep();
	public void finishCurStep();
	
	public void onCurStepStart(int step);
	public void onCurStepFinish(int step);

	//invoked when the guide step value is changed
	public void onStepChange(int step);

	//whether can do this event
	public boolean isCanDoThisEvent(int eventId);

	//when event is done,add done events
	public void doEvent(int eventId);
}
