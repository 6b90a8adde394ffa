/*
 * Static holder for the current NpcGroup array; the group count reads 0 while the array is unset.
 */
package com.valnorio.actor;

import com.valnorio.data.NpcGroup;

public class NpcManager {
	/**
	 * 所有怪物Actor组的数据数组
	 */
	public static NpcGroup[] npcGroups;

	/**
	 * 设置当前怪物组数据
	 */
	public static void setNpcGroups(NpcGroup[] curNpcGroups) {
		if (npcGroups != null)
			npcGroups = null;
		npcGroups = curNpcGroups;
	}

	public static int getNpcGroupsNum() {
		return npcGroups==null?0:npcGroups.length;
	}
}
