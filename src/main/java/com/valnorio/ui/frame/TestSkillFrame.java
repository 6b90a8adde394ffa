/*
 * Previews skill effects by stepping through BattleFrame.skillData, where each Byte key gives a
 * first skill and its value a second skill, or 0 for none. Keys move to the next or previous
 * entry, toggle full screen and swap sides. updata advances the effect and, when a second skill
 * exists, switches between the two each time one finishes.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Actor;
import com.valnorio.engine.animation.ActorPlayer;
import com.valnorio.engine.animation.SpritePlayer;
import com.valnorio.ui.Frame;
import com.valnorio.util.Draw;
import com.valnorio.util.Key;
import com.valnorio.util.Pub;

import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;

public class TestSkillFrame extends Frame {
	private ActorPlayer leftActor;
	private ActorPlayer rightActor;
	private boolean isLeft;
	private boolean isFullScreen;
	private int index;
	private boolean isShowSkill1;
	private boolean hasSkill2;
	private SpritePlayer sp;
	private byte skill1;
	private byte skill2;
	
	public TestSkillFrame(){
		defBounds();
		setVisible(true);
		setRComTextId(1);
		setRComEvent(15000);
		setBackImageId(1010);
		showBackImage();
		Actor actor1 = new Actor();
		actor1.id=1;
		actor1.hairID=1;
		actor1.dudsID=1;
		actor1.armType=1;
		actor1.sex=1;
		actor1.level=10;
		actor1.posIndex=7;
		actor1.name="";
		actor1.douZhi=100;
		actor1.hpPer=100;
		
		Actor actor2 = new Actor();
		actor2.id=2;
		actor2.hairID=2;
		actor2.dudsID=2;
		actor2.armType=2;
		actor2.sex=2;
		actor2.level=50;
		actor2.posIndex=1;
		actor2.name="";
		actor2.douZhi=100;
		actor2.hpPer=100;
		leftActor = new ActorPlayer(actor1);
		rightActor = new ActorPlayer(actor2);
		// index starts at 0 and next increments before loading, so with more than one entry the
		// first skill shown is the entry at position 1.
		next();
	}
	
	public boolean keyEvent(){
		boolean z = true;
		if(Key.curIsEnterKey(16384)){
			next();
		}else if(Key.curIsEnterKey(32768)){
			prev();
		}else if(Key.curIsEnterKey(1)){
			changeFullScreen();
		}else if(Key.curIsEnterKey(2)){
			changeDir();
		}else{
			z = super.keyEvent();
		}
		return z;
	}
	
	private void changeDir(){
		// Side swapping is ignored in full screen, where the position does not depend on side.
		if(!isFullScreen){
			isLeft=!isLeft;
			initPos();
		}
	}

	private void changeSkill() {
		if (isShowSkill1) {
			// Alternates skills; initSkillIndex clears isShowSkill1 first, so a new entry always
			// starts with skill1.
			sp = new SpritePlayer(skill2);
		} else {
			sp = new SpritePlayer(skill1);
		}
		isShowSkill1 = !isShowSkill1;
		sp.setAction(0, -1);
		initPos();
	}
	
	private void changeFullScreen(){
		if(sp!=null){
			isFullScreen=!isFullScreen;
			initPos();
		}
	}
	
	private void initPos(){
		int[] pos;
		if(isFullScreen){
			pos=new int[]{Pub.screenWidth>>1,Pub.screenHeight>>1};
		}else{
			if(isLeft){
				sp.setTransform((byte) 2);
				pos=leftActor.getSkillPos();
			}else{
				pos=rightActor.getSkillPos();
				sp.setTransform((byte) 0);
			}
		}
		sp.setPos(pos[0], pos[1]);
	}

	public void prev() {
		// Stepping back from 0 wraps to the last entry.
		if(--index<0){
			index=BattleFrame.skillData.size()-1;
		}
		initSkillIndex();
	}

	public void next() {
		index++;
		// skillData must be non-empty, since its size is the divisor; with 3 entries, index 2
		// becomes 3 and wraps to 0.
		index%=BattleFrame.skillData.size();
		initSkillIndex();
	}
	
	private void initSkillIndex(){
		Enumeration keys = BattleFrame.skillData.keys();
		// Skips index keys so the next key read is the entry at that position in enumeration
		// order.
		for(int i=0;i<index;i++){
			keys.nextElement();
		}
		Byte key = (Byte) keys.nextElement();
		skill1=key;
		skill2 = ((Byte)BattleFrame.skillData.get(key)).byteValue();
		hasSkill2=skill2!=0;
		isShowSkill1=false;
		changeSkill();
	}

	public void paint(Graphics g, int offX, int offY) {
		if(isFullScreen){
			Draw.fillColor(g, 0);
		}else{
			super.paint(g, offX, offY);
		}
		Draw.drawString(g, "当前技能ID:"+skill1+" "+skill2, getWidth()>>1, getHeight()-BOTTOM_Y, Graphics.HCENTER);
		leftActor.paint(g,true);
		rightActor.paint(g,true);
		if(sp!=null){
			sp.paint(g, offX, offY);
		}
		Draw.setColor(g, 0xff0000);
		// A 2 by 2 red mark at the screen centre shows where full-screen effects are placed.
		Draw.fillRect(g, Pub.screenWidth>>1, Pub.screenHeight>>1, 2, 2);
	}
	
	public void updata(int offX,int offY){
		super.updata(offX, offY);
		leftActor.updata();
		rightActor.updata();
		if(sp!=null){
			// Once the current action has finished, the other skill is loaded instead of advancing
			// this one.
			if(hasSkill2&&sp.actionIsPlayEnd()){
				changeSkill();
			}else{
				sp.updata();
			}
		}
	}
}
