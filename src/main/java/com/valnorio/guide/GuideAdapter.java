/*
 * Keeps the step number and the guide, send and finish flags, and turns each state change into the
 * matching hook. setGuideMode fires onGuideStart or onGuideEnd, setStep fires onStepChange, and
 * startCurStep and finishCurStep call the per-step hooks with the stored step.
 */
package com.valnorio.guide;

public abstract class GuideAdapter implements Guide {
	
	private int step;
	private boolean isGuideMode;
	private boolean isSendFinishCurStepMsg;
	private boolean isFinishCurStep;
	
	public GuideAdapter(){}
	
	public boolean isGuideMode(){
		return this.isGuideMode;
	}
	
	public void setGuideMode(boolean isGuide){
		this.isGuideMode = isGuide;
		
		//when the value if true,should invoked
		if(isGuide){
			onGuideStart();
		}else{
			onGuideEnd();
		}
	}
	
	public void setStep(int step){
		this.step = step;
		
		onStepChange(step);
	}
	
	public int getStep(){
		return this.step;
	}
	
	/**
	 * The flags are reset before the hook runs, so the hook sees an unfinished step.
	 */
	public void startCurStep(){
		isFinishCurStep = false;
		setSendFinishCurStupMsg(false);
		onCurStepStart(this.step);
	}
	
	public void finishCurStep(){
		isFinishCurStep = true;
		onCurStepFinish(this.step);
	}
	
	public void setSendFinishCurStupMsg(boolean isSend){
		this.isSendFinishCurStepMsg = isSend;
	}
	
	public boolean isSendFinishCurStepMsg(){
		return isSendFinishCurStepMsg;
	}
	
	public boolean isCurStepFinish(){
		return isFinishCurStep;
	}

}
