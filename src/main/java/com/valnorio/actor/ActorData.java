/*
 * Holds the main actor s_MC and the s_jiaJiang list of further actors. Actors are found by id so
 * that their hp, exp, level and weapon can be set, and paintJiaJiang draws the list as a column of
 * rows. The static block picks pixel offsets once: resource versions 3 and 4 use the larger set
 * and all others the smaller.
 */
package com.valnorio.actor;

import com.valnorio.configure.Configure;
import com.valnorio.data.Actor;
import com.valnorio.res.image.ImageManager;
import com.valnorio.util.Draw;
import com.valnorio.util.Tools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ActorData {
	
	public Actor s_MC;
	/**
	 * Untyped Vector of Actor; its order is the top-to-bottom order in which paintJiaJiang draws
	 * the rows.
	 */
	public Vector s_jiaJiang = new Vector();
	
	public static int WEAPON_OFFX,WEAPON_OFFY;
	public static int HP_OFFX,HP_OFFY;
	public static int EXP_OFFX,EXP_OFFY;
	public static int LEVEL_OFFX,LEVEL_OFFY;
	public static int SPACE;
	
	static
	{
		switch(Configure.CUR_RES_VER){
		case 3:
		case 4:
			WEAPON_OFFX = 0;
			WEAPON_OFFY = 2;
			HP_OFFX = 38;
			HP_OFFY = 11;
			EXP_OFFX = 38;
			EXP_OFFY = 7;
			LEVEL_OFFX = 24;
			LEVEL_OFFY = 8;
			SPACE = 1;
			break;
		default	:
			WEAPON_OFFX = 0;
			WEAPON_OFFY = 2;
			HP_OFFX = 28;
			HP_OFFY = 9;
			EXP_OFFX = 28;
			EXP_OFFY = 6;
			LEVEL_OFFX = 20;
			LEVEL_OFFY = 7;
			SPACE = 1;
			break;
		}
	}
	
	/**
	 * 清空当前加将数组
	 */
	public void removeAllJiaJiang(){
		s_jiaJiang.removeAllElements();
	}
	
	/**
	 * 添加将成员
	 */
	public void addJiaJiang(Actor jiajiang){
		s_jiaJiang.addElement(jiajiang);
	}
	
	/**
	 * 根据actorId获取Actor对象
	 */
	public Actor getActorById(int actorId){
		// s_MC must be set before any lookup or this throws NullPointerException. It is matched
		// first, then the list in order, so the first match wins on duplicate ids, and null means
		// no match.
		if(actorId == s_MC.id)
			return s_MC;
		else{
			int len = s_jiaJiang.size();
			for(int i=0;i<len;i++){
				Actor a = (Actor) s_jiaJiang.elementAt(i);
				if(a.id == actorId)
					return a;
			}
		}
		return null;
	}
	
	/**
	 * 设置Hp
	 */
	public void setHpPer(Actor actor,byte hpPer){
		actor.setHpPer(hpPer);
	}
	/**
	 * The ById setters return false when no actor has the id and change nothing.
	 */
	public boolean setHpPerById(int actorId,byte hpPer){
		Actor as = this.getActorById(actorId);		
		if(as == null)
			return false;
		as.setHpPer(hpPer);	
		return true;
	}
		
	/**
	 * 设置Exp
	 */
	public void setExpPer(Actor actor,byte expPer){
		actor.setExpPer(expPer);
	}
	public boolean setExpPerById(int actorId,byte expPer){
		
		Actor ads = this.getActorById(actorId);		
		if(ads == null)
			return false;		
		ads.setExpPer(expPer);	
		return true;
	}
	
	/**
	 * 设置等级
	 */
	public void setLevel(Actor actor,byte level){
		actor.setLevel(level);
	}
	public boolean setLevelById(int actorId,byte level){
	
		Actor ads = this.getActorById(actorId);		
		if(ads == null)
			return false;		
		ads.setLevel(level);
		return true;
	}	

	public boolean setWeaponById(int actorId, byte weapon) {
		Actor ads = this.getActorById(actorId);		
		if(ads == null)
			return false;		
		ads.setArmType(weapon);
		return true;
	}

	
	public void paintJiaJiang(Graphics g,int offx,int offy){
		// Row height th = SPACE + WEAPON_OFFY + the height of image 105. With the default offsets
		// and a 20-pixel image, th = 1 + 2 + 20 = 23, so rows are placed at offy+23, offy+46 and
		// so on; the first row already sits one row below offy.
		int th = SPACE + WEAPON_OFFY + ImageManager.getImageHeight(105);
		int len = s_jiaJiang.size();
		for(int i=0; i<len; i++){
			Actor a = (Actor) s_jiaJiang.elementAt(i);
			Draw.drawImage(g, 107, offx, offy+th, 32);
			//武器
			int numId = -1;
			// Only armType 1 to 3 map to a weapon image. Any other value logs through Tools.err
			// and skips the weapon icon, while the level, hp and exp for that row are still drawn.
			switch (a.armType) {
			case 1:
				numId = 106;
				break;
			case 2:
				numId = 105;
				break;
			case 3:
				numId = 104;
				break;
			default:
				Tools.err("class:ActorData\nfunction:paintJiaJiang()\n错误的武器类型");
				break;
			}		
			if(numId != -1)
				Draw.drawImage(g, numId, offx-WEAPON_OFFX, offy+th-WEAPON_OFFY, 32);
			//等级
			Draw.drawImageNumber(g,a.level,(byte) 1,offx + LEVEL_OFFX,offy+(th-LEVEL_OFFY), 3);
			//血量
			Draw.drawImagePart(g,102,HP_OFFX+offx,th-HP_OFFY+offy,a.hpPer);
			//经验
			Draw.drawImagePart(g,103,EXP_OFFX+offx,th-EXP_OFFY+offy,a.expPer);
			
			// Moves down one row per actor, so the column grows downward with the list size.
			offy+=th;
		}
	}
}
