/*
 * Plain record of an NPC's display and interaction fields; colorIndex and useType start at -1 and
 * name starts empty, while the other fields keep Java defaults.
 */
package com.valnorio.data;

public final class Npc {
	public int npcId;
	public String name = "";
	public int playerId;		//地图id
	public int imageId;
	public byte isTaskDest; //是否是任务目标点
	public String state;
	public boolean canChall;
	public String baseIntroduce;
	public String storyIntroduce;
	public byte funtionNum;

	public byte colorIndex = -1;
	public byte level;
	public byte taskState;

	public byte spriteType; // 0:mine, 1:npc
	public byte useType = -1; //用于发进行查询:0-mine, 1:人物npc
}
