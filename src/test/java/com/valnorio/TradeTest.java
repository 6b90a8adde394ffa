package com.valnorio;

import static com.valnorio.ItemTest.alert;
import static com.valnorio.ItemTest.choose;
import static com.valnorio.ItemTest.item;
import static com.valnorio.ItemTest.last;
import static com.valnorio.ItemTest.npc;
import static com.valnorio.ItemTest.plain;
import static com.valnorio.ItemTest.press;
import static com.valnorio.ItemTest.row;
import static com.valnorio.ItemTest.softKey;
import static com.valnorio.ItemTest.tab;
import static com.valnorio.ItemTest.text;
import static com.valnorio.ItemTest.title;
import static com.valnorio.ItemTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.comm.Message;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.BuyGoodsFrame;
import com.valnorio.ui.frame.ComposeFrame;
import com.valnorio.ui.frame.DIYFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.TradeFrame;
import com.valnorio.ui.frame.AlertFrame;

/** Shops, crafting, compose, trade and the market, from the world; helpers in ItemTest. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TradeTest {

	/** steps a currency choice to the next one: a tap selects it, one at its right end steps it */
	static void next(final ChoiceButton cb) throws Exception {
		// The index is kept before any tap, so the second wait can spot a change without knowing
		// how many choices there are or whether they wrap.
		final int i = cb.getSelectedIndex();
		// The button's coordinates are relative to its parent, so the parent's left edge is added
		// for x, and the parent's top plus the button's centre gives y.
		int x = cb.getFatherCom().getleftX() + cb.getleftX();
		int y = cb.getFatherCom().getTopY() + cb.getCenterY();
		// The first tap, at the button's middle, only selects it. For example, with parent left
		// 10, button left 20 and width 100, x is 30 and the tap lands at 80.
		ItemTest.tap(x + cb.getWidth() / 2, y, new Callable<Boolean>() {
			public Boolean call() {
				return cb.isSelected();
			}
		});
		// The second tap, 3 pixels inside the right end (127 in the example above), steps the
		// choice. The wait ends once the selected index differs from the one recorded.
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
		// Opening the mall item shop sends the mode bytes {1,1,2}, checked one by one.
		byte[] mode = last(38).getByteParameter(0);
		assertEquals(1, mode[0]);
		assertEquals(1, mode[1]);
		assertEquals(2, mode[2]);
		assertEquals("商城-道具", title(shop));
		item(8001);
		choose(15053);
		BuyGoodsFrame buy = (BuyGoodsFrame) Game.waitTop(BuyGoodsFrame.class);
		// The first choice button of the buy frame is stepped once before the count is typed.
		next((ChoiceButton) Game.all(buy, ChoiceButton.class, -1).elementAt(0));
		type(buy, "3");
		softKey(true);
		// Checking that loading has ended as well as the bag count means the reply is fully
		// handled before last(38) is read.
		Game.waitFor("the goods bought are in the bag", new Callable<Boolean>() {
			public Boolean call() {
				return UIManager.getBagFrame().getGoodsNum(8001) == 3 && !UIManager.isLoading();
			}
		});
		// The buy request carries {3,2} in its mode bytes, the goods id as int 1 and the typed
		// count 3 as int 2.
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
		// An NPC shop opens with mode[1] 2 and mode[3] 0, and the NPC id goes as int 1 instead of
		// the mall's bytes.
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
		// After buying, the newest request is the purchase, with mode[1] 3.
		assertEquals(3, last(38).getByteParameter(0)[1]);
		// the equipment dealer: the kind of equipment is the row chosen
		npc = npc(7003);
		press(Game.find(npc, Button.class, 16436));
		// Row 3 of the dealer's list is sent as 4 in mode[3].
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
		// The exchange's buy frame reports money type 8.
		assertEquals(8, buy.getMoneyType());
	}

	@Test
	public void c_smithyPunchAHoleInAnEquipment() throws Exception {
		press(Game.find(npc(7004), Button.class, 102));
		DIYFrame diy = (DIYFrame) Game.waitTop(DIYFrame.class);
		// nothing placed yet is refused by the action itself
		int sent = GameServer.received.size();
		softKey(true);
		assertEquals("请选择需要打孔的装备", alert());
		assertEquals(sent, GameServer.received.size());
		// Pressing input grid 0 opens the bag as a picker titled with the same prompt, and
		// choose(15055) puts the picked goods into the slot.
		press(diy.getGridByIn(0));
		BagFrame bag = (BagFrame) Game.waitTop(BagFrame.class);
		assertEquals("请选择需要打孔的装备", title(bag));
		item(9004);
		choose(15055);
		Game.waitTop(DIYFrame.class);
		assertEquals(9004, diy.getGridByIn(0).getGoods().goodsId);
		softKey(true);
		AlertByGoodsFrame done = (AlertByGoodsFrame) Game.waitTop(AlertByGoodsFrame.class);
		// The punch request is {13,1} with the equipment id as int 1 and 0 as int 2.
		assertEquals(13, last(38).getByteParameter(0)[0]);
		assertEquals(1, last(38).getByteParameter(0)[1]);
		assertEquals(9004, last(38).getIntParameter(1));
		assertEquals(0, last(38).getIntParameter(2));
		assertEquals("打孔成功,装备多了一个孔", done.getTextAfterGoods());
	}

	@Test
	public void d_craftsmanComposeAnItem() throws Exception {
		press(Game.find(npc(7005), Button.class, 17080));
		row(0);
		ListFrame items = (ListFrame) Game.waitTop(ListFrame.class);
		// Opening the compose list sends mode[0] 25 and mode[2] 1.
		assertEquals(25, last(38).getByteParameter(0)[0]);
		assertEquals(1, last(38).getByteParameter(0)[2]);
		// Only options with event 17083 are the list's items, so index 1 is the second item, whose
		// formula id is 3002.
		press((Option) Game.all(items, Option.class, 17083).elementAt(1));
		ComposeFrame compose = (ComposeFrame) Game.waitTop(ComposeFrame.class);
		assertEquals(3002, last(38).getIntParameter(1));
		assertEquals(3002, compose.getCompExpreId());
		softKey(true);
		Game.waitFor("composed", new Callable<Boolean>() {
			public Boolean call() {
				return !UIManager.hasFrame(FrameType.COMPOSE) && !UIManager.isLoading();
			}
		});
		// The confirm request has an empty mode array and carries only the formula id as int 1.
		assertEquals(0, last(38).getByteParameter(0).length);
		assertEquals(3002, last(38).getIntParameter(1));
		assertEquals("合成成功: 玄铁甲", alert());

		// the first item (玄铁剑): any item's materials
		press(Game.find(npc(7005), Button.class, 17080));
		row(0);
		press((Option) Game.all(Game.waitTop(ListFrame.class), Option.class, 17083).elementAt(0));
		assertEquals(3001, ((ComposeFrame) Game.waitTop(ComposeFrame.class)).getCompExpreId());
		softKey(true);
		Game.waitFor("composed", () -> "合成成功: 玄铁剑".equals(alert()));
	}

	@Test
	public void e_tradeAskAPlayerThenAgreeSubmitAndConfirm() throws Exception {
		// asking a player nearby: 阿花 (her own answer), then 阿牛 (any other's)
		String[] answers = { "已向阿花发出交易请求", "已发出交易请求" };
		// The loop asks each of the first two nearby players in turn. i selects the row, the
		// expected alert and the id sent, which is 8001 then 8002.
		for (int i = 0; i < 2; i++) {
			Game.world();
			softKey(true);
			choose(15033);
			choose(15203);
			ListFrame near = (ListFrame) Game.waitTop(ListFrame.class);
			// The nearby-player request, command 33, carries the player name as parameter 1.
			assertEquals("小明", last(33).getParameter(1));
			press((Option) Game.all(near, Option.class, -1).elementAt(i));
			choose(15245);
			final String answer = answers[i];
			Game.waitFor("the request is sent", () -> answer.equals(alert()));
			assertEquals(8001 + i, last(38).getIntParameter(1));
		}
		// 李四 asks us: refused, the trade does not open; asked again, we agree
		Game.world();
		// A pushed command 38 with byte 29, the asker's id 7789 and a text opens the trade-request
		// alert on the client.
		GameServer.push("38 | b 29 | i 7789 | s 李四想与你交易");
		Game.waitTop(FrameType.ALERT_TRADE);
		softKey(false);
		Game.waitFor("refused", () -> "已拒绝对方的交易请求".equals(alert()));
		// Refusing sends mode[1] 1. Agreeing later sends {30,0}, and the trade frame stores the
		// asker's id.
		assertEquals(1, last(38).getByteParameter(0)[1]);
		assertFalse(UIManager.hasFrame(FrameType.TRADE));
		GameServer.push("38 | b 29 | i 7789 | s 李四想与你交易");
		Game.waitTop(FrameType.ALERT_TRADE);
		softKey(true);
		TradeFrame trade = (TradeFrame) Game.waitTop(TradeFrame.class);
		assertEquals(30, last(38).getByteParameter(0)[0]);
		assertEquals(0, last(38).getByteParameter(0)[1]);
		assertEquals(7789, trade.getOppSideId());
		// our side: an equipment from the bag and 50 yuanbao
		press((Grid) Game.all(trade, Grid.class, 27).elementAt(0));
		Game.waitTop(BagFrame.class);
		item(9004);
		choose(15061);
		Game.waitTop(TradeFrame.class);
		type(trade, "50");
		softKey(true);
		// Both conditions must hold: the frame's last event is 16903, and the opponent's first
		// grid, read by reflection, shows goods 9201.
		Game.waitFor("both sides submitted", new Callable<Boolean>() {
			public Boolean call() {
				return trade.getLComEvent() == 16903 && ((Grid[]) ReflectionHelpers.getField(trade, "oppSideGrids"))[0].getGoods().goodsId == 9201;
			}
		});
		// The submit message has mode 31, the money typed (50) as int 2, and the item's id and
		// name as int 4 and string 5.
		Message m = last(38);
		assertEquals(31, m.getByteParameter(0)[0]);
		assertEquals(50, m.getIntParameter(2));
		assertEquals(9004, m.getIntParameter(4));
		assertEquals("铁剑", m.getParameter(5));
		// A second left key confirms, sending mode 32 with the opponent's id.
		softKey(true);
		Game.waitFor("the trade is done", new Callable<Boolean>() {
			public Boolean call() {
				return !UIManager.hasFrame(FrameType.TRADE) && !UIManager.isLoading();
			}
		});
		assertEquals(32, last(38).getByteParameter(0)[0]);
		assertEquals(7789, last(38).getIntParameter(1));
		assertEquals("交易成功", alert());
	}

	@Test
	public void f_marketSearchAndBuy() throws Exception {
		press(Game.find(npc(7006), Button.class, 16050));
		Frame search = Game.waitTop(FrameType.BUY_GOODS_SEARTH);
		// The third choice button of the search form is stepped once, which shows up as 1 in byte
		// parameter 3 at index 2.
		next((ChoiceButton) Game.all(search, ChoiceButton.class, -1).elementAt(2));
		type(search, 2, "玄铁");
		softKey(true);
		ListFrame found = (ListFrame) Game.waitTop(ListFrame.class);
		Message m = last(38);
		assertEquals(36, m.getByteParameter(0)[0]);
		// Int 5 of the search request is 120. The list then holds the two results returned.
		assertEquals(1, m.getByteParameter(3)[2]);
		assertEquals(120, m.getIntParameter(5));
		assertEquals(2, found.getDataNum());
		press((Option) Game.all(found, Option.class, -1).elementAt(0));
		// Buying the first result asks for confirmation in an AlertFrame first, and the list then
		// drops to one row.
		choose(16066);
		Game.waitTop(AlertFrame.class);
		softKey(true);
		Game.waitFor("the list shows what is left", new Callable<Boolean>() {
			public Boolean call() {
				return found.getDataNum() == 1 && !UIManager.isLoading();
			}
		});
		// The buy request is mode 37 with the listing id 6101 as int 7 and the goods name as
		// string 6.
		assertEquals(37, last(38).getByteParameter(0)[0]);
		assertEquals(6101, last(38).getIntParameter(7));
		assertEquals("玄铁", last(38).getParameter(6));
	}

	@Test
	public void g_marketConsignFromTheBagAndTakeDown() throws Exception {
		NPCFrame npc = npc(7006);
		press(Game.find(npc, Button.class, 16060));
		Frame sell = Game.waitTop(FrameType.SELL_GOODS_SET);
		// nothing chosen is refused by the frame
		int sent = GameServer.received.size();
		softKey(true);
		assertEquals("请选择要寄卖的物品！", alert());
		assertEquals(sent, GameServer.received.size());
		press((Grid) Game.all(sell, Grid.class, 26).elementAt(0));
		BagFrame bag = (BagFrame) Game.waitTop(BagFrame.class);
		// Goods 9003 is picked from tab 1 of the bag.
		tab(bag, 1);
		item(9003);
		choose(15062);
		Game.waitTop(FrameType.SELL_GOODS_SET);
		// three days for 20000 yuanbao: the fee is 30%
		next((ChoiceButton) Game.all(sell, ChoiceButton.class, -1).elementAt(0));
		type(sell, 1, "20000");
		Game.waitFor("the fee", () -> "6000铜钱".equals(ReflectionHelpers.getField(ReflectionHelpers.getField(sell, "storageFeeTf"), "text")));
		// The price is lowered to 500 before submitting, so the request sends 500 as int 4, with
		// goods 9003 as int 1 and count 1 as int 2.
		type(sell, 1, "500");
		softKey(true);
		Game.waitFor("consigned", new Callable<Boolean>() {
			public Boolean call() {
				return !UIManager.hasFrame(FrameType.SELL_GOODS_SET) && !UIManager.isLoading();
			}
		});
		Message m = last(38);
		assertEquals(9003, m.getIntParameter(1));
		assertEquals(1, m.getIntParameter(2));
		assertEquals(500, m.getIntParameter(4));
		assertEquals("恭喜你，寄卖物品成功", alert());
		// our listings; one taken down
		press(Game.find(npc, Button.class, 16061));
		ListFrame mine = (ListFrame) Game.waitTop(ListFrame.class);
		// The listing just made is the only one shown. Taking it down (16068) empties the list and
		// sends mode 38 with listing id 6201 as int 3.
		assertEquals(1, mine.getDataNum());
		press((Option) Game.all(mine, Option.class, -1).elementAt(0));
		choose(16068);
		Game.waitFor("taken down", new Callable<Boolean>() {
			public Boolean call() {
				return mine.getDataNum() == 0 && !UIManager.isLoading();
			}
		});
		assertEquals(38, last(38).getByteParameter(0)[0]);
		assertEquals(6201, last(38).getIntParameter(3));
	}

	/** the action of that event in the NPC's menu: its DIYFrame */
	static DIYFrame action(int npcId, int event) throws Exception {
		// Presses that event's button in the NPC frame and waits for the action's DIYFrame.
		press(Game.find(npc(npcId), Button.class, event));
		return (DIYFrame) Game.waitTop(DIYFrame.class);
	}

	/** places goods from the bag in the frame's grid i */
	static void place(DIYFrame diy, int i, int goodsId) throws Exception {
		// Waiting for the DIYFrame again after each placement lets calls be chained, each starting
		// from the frame.
		press(diy.getGridByIn(i));
		Game.waitTop(BagFrame.class);
		item(goodsId);
		choose(15055);
		Game.waitTop(DIYFrame.class);
	}

	@Test
	public void h_smithyStrengthenAsksThenTheConfirmIsSent() throws Exception {
		DIYFrame diy = action(7004, 100);
		place(diy, 0, 9002);
		// the slot holds a copy, unidentified as 9002 is in the bag
		assertFalse(diy.getGridByIn(0).getGoods().isIdentify);
		place(diy, 1, 7106);
		softKey(true);
		assertEquals("强化需要500铜钱,是否强化?", text(Game.waitTop(AlertFrame.class)));
		// The first left key only asks: mode[1] 1 and 0 as int 3, since the third slot is still
		// empty.
		assertEquals(1, last(38).getByteParameter(0)[1]);
		assertEquals(0, last(38).getIntParameter(3));
		// cancelled, the 定气石 slot sent as 0 is still empty: a 定气石 put there adds nothing to the bag
		softKey(false);
		place(diy, 2, 7107);
		assertEquals(0, UIManager.getBagFrame().getGoodsNum(0));
		softKey(true);
		Game.waitTop(AlertFrame.class);
		assertEquals(7107, last(38).getIntParameter(3));
		softKey(true);
		// Confirming sends mode[1] 2. The wait also needs the follow-up AlertFrame with its
		// continue prompt on top.
		Game.waitFor("strengthened", () -> last(38).getByteParameter(0)[1] == 2 && !UIManager.isLoading()
				&& UIManager.getTopFrame() instanceof AlertFrame && "强化成功,是否继续强化?".equals(text(UIManager.getTopFrame())));
		// Int 2 of the confirm is the material in slot 1.
		assertEquals(7106, last(38).getIntParameter(2));
	}

	@Test
	public void i_smithyBlankModeActionsToldApartByTheirGoods() throws Exception {
		// 强化转移 by its 如意石, 镶嵌 by its 红宝石
		DIYFrame diy = action(7004, 101);
		place(diy, 0, 9004);
		place(diy, 1, 9002);
		place(diy, 2, 7108);
		softKey(true);
		Game.waitFor("moved", () -> "强化转移成功!".equals(alert()) && !UIManager.isLoading());
		// Event 103 opens the inlay action, with gem 7110 placed after the equipment.
		diy = action(7004, 103);
		place(diy, 0, 9002);
		place(diy, 1, 7110);
		softKey(true);
		Game.waitFor("inlaid", () -> "装备镶嵌成功!".equals(alert()) && !UIManager.isLoading());
		// 宝石移除: 9007's gem shows, is viewed, then removed with the 金刚钻
		final DIYFrame remove = action(7004, 111);
		place(remove, 0, 9007);
		// Placing 9007 fills grid 2 with its gem 7130 without a separate pick.
		assertEquals(7130, remove.getGridByIn(2).getGoods().goodsId);
		press(remove.getGridByIn(2));
		// 15084 views the gem's description in a plain frame. The right key closes it before the
		// drill 7116 is placed in slot 1.
		choose(15084);
		assertEquals("蓝宝石 防御+10", text(plain()));
		softKey(false);
		place(remove, 1, 7116);
		press(remove.getGridByIn(2));
		// 15111 removes the gem. The wait ends when grid 2 is empty, which shows as goodsId -1.
		choose(15111);
		Game.waitFor("removed", () -> "宝石移除成功".equals(alert()) && remove.getGridByIn(2).getGoods().goodsId == -1);
		assertEquals(9007, last(38).getIntParameter(1));
		// After the mode array the remove request carries three more parameters.
		assertEquals(3, last(38).getParamNums() - 1);
	}

	@Test
	public void k_craftsmanEnchantAndWashAskThenConfirm() throws Exception {
		// enchant: asked, then confirmed; the 武魂 is used
		DIYFrame diy = action(7005, 104);
		place(diy, 0, 9002);
		place(diy, 1, 7111);
		softKey(true);
		Game.waitTop(AlertFrame.class);
		// The first left key asks with mode[1] 1. The second confirms with {17,2} and shows the
		// enchanted equipment.
		assertEquals(1, last(38).getByteParameter(0)[1]);
		softKey(true);
		AlertByGoodsFrame done = (AlertByGoodsFrame) Game.waitTop(AlertByGoodsFrame.class);
		assertEquals(17, last(38).getByteParameter(0)[0]);
		assertEquals(2, last(38).getByteParameter(0)[1]);
		assertEquals("附魔成功,装备获得武魂之力", done.getTextAfterGoods());
		assertEquals(9002, done.getGoods().goodsId);
		assertEquals(0, UIManager.getBagFrame().getGoodsNum(7111));
		// wash: the attributes, one chosen (暴击+3, a random one), then the result
		diy = action(7005, 107);
		place(diy, 0, 9006);
		place(diy, 1, 7114);
		softKey(true);
		Frame attrs = Game.waitTop(FrameType.EQUIP_BAPTIZE);
		assertEquals(1, last(38).getByteParameter(0)[1]);
		// The fourth text field of the attribute frame is the one tapped. Its centre plus the
		// frame's origin gives the screen point.
		final TextField crit = (TextField) Game.all(attrs, TextField.class, -1).elementAt(3);
		ItemTest.tap(attrs.getleftX() + crit.getCenterX(), attrs.getTopY() + crit.getCenterY(), () -> crit.isSelected());
		softKey(true);
		done = (AlertByGoodsFrame) Game.waitTop(AlertByGoodsFrame.class);
		Message m = last(38);
		assertEquals(20, m.getByteParameter(0)[0]);
		assertEquals(2, m.getByteParameter(0)[1]);
		// The wash confirm sends {20,2} and byte parameter 3 {2,1}.
		assertEquals(2, m.getByteParameter(3)[0]);
		assertEquals(1, m.getByteParameter(3)[1]);
		assertEquals("洗炼成功,所选属性已重新随机", done.getTextAfterGoods());
		// The used material's slot is left empty, shown by goodsId -1.
		assertEquals(-1, diy.getGridByIn(1).getGoods().goodsId);
	}

	@Test
	public void l_craftsmanBlankModeActionsByTheirMaterial() throws Exception {
		// move an enchantment (混元珠)
		final DIYFrame move = action(7005, 105);
		place(move, 0, 9002);
		place(move, 1, 9004);
		place(move, 2, 7112);
		softKey(true);
		Game.waitFor("moved", () -> "附魔转移成功".equals(alert()) && move.getGridByIn(2).getGoods().goodsId == -1);
		// The transfer request has an empty mode array.
		assertEquals(0, last(38).getByteParameter(0).length);
		// change the five elements (圣灵石)
		DIYFrame diy = action(7005, 106);
		place(diy, 0, 9004);
		place(diy, 1, 7113);
		softKey(true);
		AlertByGoodsFrame done = (AlertByGoodsFrame) Game.waitTop(AlertByGoodsFrame.class);
		assertEquals("五行改造成功,装备的五行变为金", done.getTextAfterGoods());
		// recast (归元符): keep the old attributes, then change to the new
		final DIYFrame recast = action(7005, 112);
		place(recast, 0, 9006);
		place(recast, 1, 7117);
		String[] answers = { "已维持原属性", "已更换为重铸后的属性" };
		// Each pass presses button 15130 and then 15129 in the result frame, sending mode[2] 1
		// then 2 with the equipment id 9006.
		for (int i = 0; i < 2; i++) {
			softKey(true);
			press(Game.find(Game.waitTop(AlertByGoodsFrame.class), Button.class, 15130 - i));
			final String answer = answers[i];
			Game.waitFor("answered", () -> answer.equals(alert()) && !UIManager.isLoading());
			assertEquals(39, last(38).getByteParameter(0)[0]);
			assertEquals(1 + i, last(38).getByteParameter(0)[2]);
			assertEquals(9006, last(38).getIntParameter(1));
		}
		// After both answers the equipment slot of the recast frame is empty.
		assertEquals(-1, recast.getGridByIn(0).getGoods().goodsId);
	}

	@Test
	public void p_dealerEvolveBlueToPurpleAsksThenConfirms() throws Exception {
		DIYFrame diy = action(7003, 110);
		// five equipment (each fills one grid) and a 女娲石
		int[] ids = { 9002, 9004, 9006, 9007, 9008, 7115 };
		// ids[i] goes into grid i, so the five pieces fill grids 0 to 4 and the stone fills grid
		// 5.
		for (int i = 0; i < ids.length; i++) {
			place(diy, i, ids[i]);
		}
		softKey(true);
		Game.waitTop(AlertFrame.class);
		assertEquals(1, last(38).getByteParameter(0)[1]);
		softKey(true);
		AlertByGoodsFrame done = (AlertByGoodsFrame) Game.waitTop(AlertByGoodsFrame.class);
		// The confirm after the ask sends {22,2,2}, with the stone 7115 as int 6.
		byte[] mode = last(38).getByteParameter(0);
		assertEquals(22, mode[0]);
		assertEquals(2, mode[1]);
		assertEquals(2, mode[2]);
		assertEquals(7115, last(38).getIntParameter(6));
		assertEquals("进化成功,获得:", done.getTextAfterGoods());
		// Grid 4, one of the consumed equipment slots, is empty after the evolution.
		assertEquals(-1, diy.getGridByIn(4).getGoods().goodsId);
	}
}
