/*
 * Static access point to one shared ActorData, with helpers to paint its actor column and to
 * refill hp.
 */
package com.valnorio.actor;

import com.valnorio.data.Actor;

import javax.microedition.lcdui.Graphics;

public class ActorManager {
	
	public static ActorData mc = new ActorData();


	public static void paintJiaJiang(Graphics g, int offx, int offy) {	
		mc.paintJiaJiang(g,offx,offy);
		
	}

	/**
	 * Sets the main actor's hp to 100 every time and the listed actors' hp only when flag is true,
	 * skipping null entries.
	 */
	public static void setHpFull(boolean flag) {
		mc.s_MC.setHpPer((byte)100);
		if(flag){
			int len = mc.s_jiaJiang.size();
			for(int i=0;i<len;i++){
				Actor a = (Actor) mc.s_jiaJiang.elementAt(i);
				if(a != null)
					a.setHpPer((byte)100);
			}				
		}			
	}
	
	

}
