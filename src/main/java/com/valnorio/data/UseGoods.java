/*
 * Describes a goods item about to be used. setInfoByGoods copies the name, id and four type bytes
 * from a Goods and sets a count of one for the current main actor, while setType overwrites only
 * the type bytes. The two predicates then classify the item from type1 and type2, and isPopAlert
 * also checks whether guide mode is off.
 */
package com.valnorio.data;

import com.valnorio.actor.ActorManager;
import com.valnorio.control.DealUI;

public class UseGoods {
	/**物品名*/
	public String name;
	public int useNum;
	public int goodsId;
	public int userId; //只有武打、武魂需要

	public byte type1;
	public byte type2;
	public byte type3;
	public byte type4;

	public void setInfoByGoods(Goods goods) {
		name = goods.name;
		goodsId = goods.goodsId;
		type1 = goods.type1;
		type2 = goods.type2;
		type3 = goods.type3;
		type4 = goods.type4;

		useNum = 1;
		userId = ActorManager.mc.s_MC.id;
	}


	/**
	 * types needs at least four entries; only indexes 0 to 3 are read.
	 */
	public void setType(byte[] types) {
		type1 = types[0];
		type2 = types[1];
		type3 = types[2];
		type4 = types[3];
	}

	public boolean isChoiceActorUseThisGoods() {
		boolean b = type1 == 1;

		if (!b) {
			b = type1 == 2 && (type2 == 9 || type2 == 2 || type2 == 16);
		}

		return b;
	}

	public boolean isPopAlert() {
		return type1 == 2 && type2 == 9 && !DealUI.guide.isGuideMode();
	}
}
