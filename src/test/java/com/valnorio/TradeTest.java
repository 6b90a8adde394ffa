package com.valnorio;

import static com.valnorio.ItemTest.choose;
import static com.valnorio.ItemTest.item;
import static com.valnorio.ItemTest.last;
import static com.valnorio.ItemTest.npc;
import static com.valnorio.ItemTest.press;
import static com.valnorio.ItemTest.row;
import static com.valnorio.ItemTest.softKey;
import static com.valnorio.ItemTest.title;
import static com.valnorio.ItemTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;

import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.BuyGoodsFrame;
import com.valnorio.ui.frame.NPCFrame;

/** Shops, crafting, compose, trade and the market, from the world; helpers in ItemTest. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TradeTest {

	/** steps a currency choice to the next one: a tap selects it, one at its right end steps it */
	static void next(final ChoiceButton cb) throws Exception {
		final int i = cb.getSelectedIndex();
		int x = cb.getFatherCom().getleftX() + cb.getleftX();
		int y = cb.getFatherCom().getTopY() + cb.getCenterY();
		ItemTest.tap(x + cb.getWidth() / 2, y, new Callable<Boolean>() {
			public Boolean call() {
				return cb.isSelected();
			}
		});
		ItemTest.tap(x + cb.getWidth() - 3, y, new Callable<Boolean>() {
			public Boolean call() {
				return cb.getSelectedIndex() != i;
			}
		});
	}

	@Test
	public void a_mallBuyInTheChosenCurrency() throws Exception {
		Game.world();
		softKey(true);
		choose(15030);
		choose(15046);
		BagFrame shop = (BagFrame) Game.waitTop(BagFrame.class);
		byte[] mode = last(38).getByteParameter(0);
		assertEquals(1, mode[0]);
		assertEquals(1, mode[1]);
		assertEquals(2, mode[2]);
		assertEquals("商城-道具", title(shop));
		item(8001);
		choose(15053);
		BuyGoodsFrame buy = (BuyGoodsFrame) Game.waitTop(BuyGoodsFrame.class);
		next((ChoiceButton) Game.all(buy, ChoiceButton.class, -1).elementAt(0));
		type(buy, "3");
		softKey(true);
		Game.waitFor("the goods bought are in the bag", new Callable<Boolean>() {
			public Boolean call() {
				return UIManager.getBagFrame().getGoodsNum(8001) == 3 && !UIManager.isLoading();
			}
		});
		assertEquals(3, last(38).getByteParameter(0)[0]);
		assertEquals(2, last(38).getByteParameter(0)[1]);
		assertEquals(8001, last(38).getIntParameter(1));
		assertEquals(3, last(38).getIntParameter(2));
	}

	@Test
	public void b_npcShopsAndAnExchange() throws Exception {
		NPCFrame npc = npc(7002);
		press(Game.find(npc, Button.class, 16420));
		BagFrame shop = (BagFrame) Game.waitTop(BagFrame.class);
		byte[] mode = last(38).getByteParameter(0);
		assertEquals(2, mode[1]);
		assertEquals(0, mode[3]);
		assertEquals(7002, last(38).getIntParameter(1));
		assertEquals("非商城购买", title(shop));
		item(8102);
		choose(15053);
		BuyGoodsFrame buy = (BuyGoodsFrame) Game.waitTop(BuyGoodsFrame.class);
		softKey(true);
		Game.waitFor("bought", new Callable<Boolean>() {
			public Boolean call() {
				return UIManager.getBagFrame().getGoodsNum(8102) == 1 && !UIManager.isLoading();
			}
		});
		assertEquals(3, last(38).getByteParameter(0)[1]);
		// the equipment dealer: the kind of equipment is the row chosen
		npc = npc(7003);
		press(Game.find(npc, Button.class, 16436));
		row(3);
		Game.waitTop(BagFrame.class);
		assertEquals(4, last(38).getByteParameter(0)[3]);
		assertEquals(7003, last(38).getIntParameter(1));
		// the grocer's prestige exchange
		npc = npc(7002);
		press(Game.find(npc, Button.class, 15051));
		shop = (BagFrame) Game.waitTop(BagFrame.class);
		assertEquals(6, last(38).getByteParameter(0)[1]);
		item(8001);
		choose(15053);
		buy = (BuyGoodsFrame) Game.waitTop(BuyGoodsFrame.class);
		assertEquals(8, buy.getMoneyType());
	}
}
