/*
 * Ranking entry whose setReward turns a box type and a box level into a marked-up reward string.
 */
package com.valnorio.data;

import com.valnorio.util.Tools;

public class AthlActor {
	
	public int actorId;
	public String playerName;
	public int level;
	public int rank;
	
	public int defRemainingTime;
	public String reward;

	public void setReward(byte boxType,byte boxLv){
		StringBuffer buffer = new StringBuffer(4);
			buffer.append('^');
			char color = '0';
			switch(boxLv){
			case 0:
				color = '1';break;
			case 1:
				color = '6';break;
			case 2:
				color = '3';break;
			case 3:
				color = '5';break;
			case 4:
				color = '4';break;
			default:
				Tools.err(boxLv+"");
			}
			// The colour digit is shifted by 4: level 0 ('1') gives '5', level 2 ('3') gives '7',
			// and an unknown level is logged and gives '4'.
			buffer.append((char)(color+4));
		
		switch(boxType){
			case 0:
				buffer.append("--");
				break;
			case 1:
				buffer.append("");
				break;
			case 2:
				buffer.append("");
				break;
			case 3:
				buffer.append("");
				break;
			case 4:
				buffer.append("");
				break;
			// An unknown box type is logged and adds no text.
			default:Tools.err("错误的宝箱类型:"+boxType);
		}
		this.reward = buffer.toString();
	}
}
