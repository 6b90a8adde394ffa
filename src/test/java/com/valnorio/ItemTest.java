package com.valnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.base.NpcGroupAlert;
import com.valnorio.ui.base.ShortcutMenu;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.ActorList;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.EquipCompareFrame;
import com.valnorio.ui.frame.InputNumFrame;
import com.valnorio.ui.frame.JiaJiangFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.OpenBoxFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.SeeSkillFrame;
import com.valnorio.ui.frame.SelecteGridsFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

/** Items: the bag, using, inspecting, comparing, selling and the warehouse, from the world. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ItemTest {
	// The game loop drops a tap that comes while it is loading or a frame waits to join the stack,
	// or between its copy and its clear of the input, so each helper taps until the game took it.

	/** waits until no frame waits to join the stack and no closed one is left in it */
	static void settle() throws Exception {
		Game.waitFor("the frames settle", new Callable<Boolean>() {
			public Boolean call() {
				if (!((Vector) ReflectionHelpers.getStaticField(UIManager.class, "addFrames")).isEmpty()) {
					return false;
				}
				for (int i = 0; i < UIManager.getFrameSize(); i++) {
					if (UIManager.getFrameByIndex(i).isClose()) {
						return false;
					}
				}
				return !UIManager.isLoading();
			}
		});
	}

	/** taps (x, y), again while done does not hold, at most three times */
	static void tap(int x, int y, Callable<Boolean> done) throws Exception {
		for (int k = 0; k < 3; k++) {
			settle();
			Game.tap(x, y);
			for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(20)) {
				if (done.call()) {
					return;
				}
			}
		}
		throw new AssertionError("the tap at " + x + "," + y + " did nothing");
	}

	/** holds once the frame is closed or covered, a command runs or a message shows */
	static Callable<Boolean> acted(final Frame f) {
		final Object msg = ReflectionHelpers.getStaticField(MessageAlert.class, "aText");
		return new Callable<Boolean>() {
			public Boolean call() {
				return f.isClose() || UIManager.getTopFrame() != f || UIManager.isLoading()
						|| !((Vector) ReflectionHelpers.getStaticField(UIManager.class, "addFrames")).isEmpty()
						|| msg != ReflectionHelpers.getStaticField(MessageAlert.class, "aText");
			}
		};
	}

	/** selects then enters a component of the frame on top */
	static void press(final Component c) throws Exception {
		int x = c.getCenterX();
		int y = c.getCenterY();
		for (Component f = c.getFatherCom(); f != null; f = f.getFatherCom()) {
			x += f.getleftX();
			y += f.getTopY();
		}
		press(c, x, y);
	}

	/** selects then enters a component shown at (x, y) */
	static void press(final Component c, int x, int y) throws Exception {
		if (!c.isDoEventPointed() && c.isCanSelected() && !c.isSelected()) {
			tap(x, y, new Callable<Boolean>() {
				public Boolean call() {
					return c.isSelected();
				}
			});
		}
		tap(x, y, acted(UIManager.getTopFrame()));
	}

	/** the left or right soft key of the frame on top */
	static void softKey(boolean left) throws Exception {
		settle();
		tap(left ? 4 : Pub.screenWidth - 4, Pub.screenHeight - 4, acted(UIManager.getTopFrame()));
	}

	/** types into the frame's first text field */
	static void type(Frame f, String text) throws Exception {
		type(f, 0, text);
	}

	/** types into the frame's text field i, as the player does: a tap opens the text box */
	static void type(Frame f, int i, String text) throws Exception {
		final TextFieldCompont tf = (TextFieldCompont) Game.all(f, TextFieldCompont.class, -1).elementAt(i);
		Pub.curTextFieldCompont = null;
		int x = f.getleftX() + tf.getCenterX();
		int y = f.getTopY() + tf.getCenterY();
		if (!tf.isSelected()) {
			tap(x, y, new Callable<Boolean>() {
				public Boolean call() {
					return tf.isSelected() || Pub.curTextFieldCompont == tf;
				}
			});
		}
		if (Pub.curTextFieldCompont != tf) {
			tap(x, y, new Callable<Boolean>() {
				public Boolean call() {
					return Pub.curTextFieldCompont == tf;
				}
			});
		}
		Game.type(text);
	}

	/** taps slot i of the scene's bottom bar */
	static void shortcut(int i) throws Exception {
		if (Game.activity != null) {
			settle();
		}
		SceneFrame s = Game.world();
		int[] r = ((ShortcutMenu) ReflectionHelpers.getField(s, "shortcutMenu")).getItemRect(i);
		tap(r[0] + r[2] / 2, r[1] + r[3] / 2, acted(s));
	}

	/** the market street's NPC: the group (pushed in once) lists its NPCs, a tap opens one */
	static NPCFrame npc(int npcId) throws Exception {
		final SceneFrame s = Game.world();
		if (s.getNpcGroups()[0].id != 7000) {
			GameServer.push("33 | b 3 | i 7000 | s 集市街 | b 0,0 | i 160 | i 240");
			Game.waitFor("the market street shows", new Callable<Boolean>() {
				public Boolean call() {
					return s.getNpcGroups()[0].id == 7000;
				}
			});
		}
		NpcGroupAlert g = null;
		for (int i = 0; i < s.getComs().size(); i++) {
			Object c = s.getComs().elementAt(i);
			if (c instanceof NpcGroupAlert && !((Component) c).isClose() && ((NpcGroupAlert) c).getNpcGroup().id == 7000) {
				g = (NpcGroupAlert) c;
			}
		}
		press(g, g.getCenterX() - s.getSceneCameraX(), g.getCenterY() - s.getSceneCameraY());
		Frame jj = Game.waitTop(JiaJiangFrame.class);
		for (int i = 0; i < jj.getComs().size(); i++) {
			Object c = jj.getComs().elementAt(i);
			if (c instanceof JiaJiangGrid && ((JiaJiangGrid) c).jiaJiang.npcId == npcId) {
				press((Component) c);
			}
		}
		return (NPCFrame) Game.waitTop(NPCFrame.class);
	}

	/** selects then enters row i of the list on top */
	static void row(final int i) throws Exception {
		final List l = (List) Game.waitTop(List.class);
		int h = l.getOptionHeight();
		int y = l.getTopY() + List.TOP_SPACE + (l.isHasTitle() ? Tools.getBitmapCharHeight() : 0) + i * h + h / 2;
		int x = l.getleftX() + l.getWidth() / 2;
		if (l.getSelectedIndex() != i) {
			tap(x, y, new Callable<Boolean>() {
				public Boolean call() {
					return l.getSelectedIndex() == i;
				}
			});
		}
		tap(x, y, acted(l));
	}

	/** enters the row of the list on top whose event is that id, once that list is on top */
	static void choose(final int event) throws Exception {
		final int[] row = new int[1];
		Game.waitFor("a list with " + event, new Callable<Boolean>() {
			public Boolean call() {
				Frame top = UIManager.getTopFrame();
				if (!(top instanceof List) || UIManager.isLoading()) {
					return false;
				}
				int[] ev = (int[]) ReflectionHelpers.getField(top, "optionEvent");
				for (row[0] = 0; row[0] < ev.length; row[0]++) {
					if (ev[row[0]] == event) {
						return true;
					}
				}
				return false;
			}
		});
		row(row[0]);
	}

	/** presses the grid of that goods in the frame on top: its menu opens */
	static void item(int goodsId) throws Exception {
		press(grid(Game.waitTop(Frame.class), goodsId));
	}

	/** the grid that shows that goods in the frame, once it shows */
	static Grid grid(final Frame f, final int goodsId) throws Exception {
		final Grid[] g = new Grid[1];
		Game.waitFor("goods " + goodsId + " shows", new Callable<Boolean>() {
			public Boolean call() {
				for (int i = 0; i < f.getComs().size(); i++) {
					Object c = f.getComs().elementAt(i);
					if (c instanceof Grid && ((Grid) c).getGoods().goodsId == goodsId) {
						g[0] = (Grid) c;
						return true;
					}
				}
				return false;
			}
		});
		return g[0];
	}

	/** taps the grid of that goods in a SelecteGridsFrame, which marks or unmarks it */
	static void mark(final SelecteGridsFrame sg, int goodsId) throws Exception {
		Grid g = grid(sg, goodsId);
		final int n = sg.getSelectedNum();
		tap(sg.getleftX() + g.getCenterX(), sg.getTopY() + g.getCenterY(), new Callable<Boolean>() {
			public Boolean call() {
				return sg.getSelectedNum() != n;
			}
		});
	}

	/** taps tab i of the frame's title tabs */
	static void tab(Frame f, final int i) throws Exception {
		for (int k = 0; k < f.getComs().size(); k++) {
			Object c = f.getComs().elementAt(k);
			if (c instanceof ChoiceGroupTitle) {
				final ChoiceGroupTitle t = (ChoiceGroupTitle) c;
				if (t.getSelectedIndex() != i) {
					tap(f.getleftX() + t.getOptionStartX(i) + (t.getOptionStartX(1) - t.getOptionStartX(0)) / 2,
							f.getTopY() + t.getCenterY(), new Callable<Boolean>() {
								public Boolean call() {
									return t.getSelectedIndex() == i;
								}
							});
				}
				return;
			}
		}
	}

	/** waits until a plain Frame (a text box) is on top */
	static Frame plain() throws Exception {
		Game.waitFor("a text box", new Callable<Boolean>() {
			public Boolean call() {
				Frame top = UIManager.getTopFrame();
				return top != null && top.getClass() == Frame.class && !UIManager.isLoading();
			}
		});
		return UIManager.getTopFrame();
	}

	/** the first text area's text */
	static String text(Frame f) {
		return ((TextArea) Game.all(f, TextArea.class, -1).elementAt(0)).getText();
	}

	static String title(Frame f) {
		return (String) ReflectionHelpers.getField(f, "title");
	}

	/** the message the game shows at the top */
	static String alert() {
		return ((String) ReflectionHelpers.getStaticField(MessageAlert.class, "aText")).replace("\n", "");
	}

	static Message last(int order) {
		return GameServer.last(order);
	}

	@Test
	public void a_bagUseAnItemOnAnActorAndOpenABox() throws Exception {
		Game.world();
		shortcut(2);
		BagFrame bag = (BagFrame) Game.waitTop(BagFrame.class);
		assertEquals(4, last(38).getByteParameter(0)[0]);
		// the goods tab: 金疮药 x5, 3 of them on the retainer
		tab(bag, 1);
		item(9003);
		choose(15066);
		InputNumFrame in = (InputNumFrame) Game.waitTop(InputNumFrame.class);
		type(in, "3");
		softKey(true);
		Game.waitTop(ActorList.class);
		row(1);
		Game.waitTop(BagFrame.class);
		Message m = last(38);
		assertEquals(27, m.getByteParameter(0)[0]);
		assertEquals(6001, m.getIntParameter(2));
		assertEquals(9003, m.getIntParameter(3));
		assertEquals(3, m.getIntParameter(4));
		assertEquals(2, bag.getGoodsNum(9003));
		// a box opens
		item(9005);
		choose(15066);
		OpenBoxFrame box = (OpenBoxFrame) Game.waitTop(OpenBoxFrame.class);
		assertEquals("打开宝箱获得:", box.getPrompt());
		assertEquals(4, ((Goods[]) ReflectionHelpers.getField(box, "canGetsGoodses")).length);
		assertEquals(8002, box.getGettedGoodsId());
		// a box of nine goods whose prize is the ninth, past the eight grids: the spin still ends
		GameServer.push("38 | b 27,2,1 | i 9005 | i 0 | i 0 | i 0 | s 打开宝箱获得: | i 8009 | i 1 | s 宝箱"
				+ " | i 8001 | i 6 | b 1 | s 银两 | i 100 | i 8002 | i 7 | b 2 | s 玄铁 | i 1 | i 8003 | i 8 | b 1 | s 铜钱 | i 500"
				+ " | i 8004 | i 9 | b 3 | s 护符 | i 1 | i 8005 | i 6 | b 1 | s 银两 | i 200 | i 8006 | i 7 | b 2 | s 玄铁 | i 2"
				+ " | i 8007 | i 8 | b 1 | s 铜钱 | i 900 | i 8008 | i 9 | b 3 | s 护符 | i 2 | i 8009 | i 7 | b 2 | s 玄铁 | i 5");
		Game.waitFor("the second box", new Callable<Boolean>() {
			public Boolean call() {
				return UIManager.getTopFrame() instanceof OpenBoxFrame && UIManager.getTopFrame() != box;
			}
		});
		final OpenBoxFrame nine = (OpenBoxFrame) UIManager.getTopFrame();
		final int end = ((Integer) ReflectionHelpers.getStaticField(OpenBoxFrame.class, "STATE_END")).intValue();
		tap(4, Pub.screenHeight - 4, new Callable<Boolean>() {
			public Boolean call() {
				return nine.getState() != 0;
			}
		});
		Game.waitFor("the spin ends", new Callable<Boolean>() {
			public Boolean call() {
				return nine.getState() == end;
			}
		});
	}

	@Test
	public void b_inspectAnItemOrAManual() throws Exception {
		shortcut(2);
		tab(Game.waitTop(BagFrame.class), 0);
		item(9002);
		choose(15071);
		Frame box = plain();
		assertEquals(2, last(38).getByteParameter(0)[0]);
		assertEquals(9002, last(38).getIntParameter(1));
		assertEquals("青锋剑 攻击+12", text(box));
		softKey(false);
		tab(Game.waitTop(BagFrame.class), 1);
		item(9001);
		choose(15071);
		row(1);
		Frame skill = Game.waitTop(SeeSkillFrame.class);
		assertEquals(2, last(37).getByteParameter(0)[0]);
		assertEquals(9001, last(37).getIntParameter(2));
		assertEquals("拳谱: 拳法入门", text(skill));
	}

	@Test
	public void c_compareWithTheRetainersEquipmentThenEquip() throws Exception {
		shortcut(2);
		BagFrame bag = (BagFrame) Game.waitTop(BagFrame.class);
		tab(bag, 0);
		item(9002);
		choose(15072);
		Game.waitTop(ActorList.class);
		row(1);
		EquipCompareFrame cmp = (EquipCompareFrame) Game.waitTop(EquipCompareFrame.class);
		assertEquals(6001, last(38).getIntParameter(1));
		assertEquals(9002, last(38).getIntParameter(2));
		assertEquals(6001, cmp.getActorId());
		softKey(true);
		Game.waitTop(BagFrame.class);
		Message m = last(38);
		assertEquals(0, m.getByteParameter(1).length);
		assertEquals(6001, m.getIntParameter(2));
		assertEquals(1, m.getIntParameter(4));
		assertFalse(bag.hasGoods(9002));
	}

	@Test
	public void d_sellACountOfAnItemAndDiscardOne() throws Exception {
		shortcut(2);
		BagFrame bag = (BagFrame) Game.waitTop(BagFrame.class);
		tab(bag, 1);
		item(9003);
		choose(15074);
		InputNumFrame in = (InputNumFrame) Game.waitTop(InputNumFrame.class);
		// more than the bag holds is refused by the frame
		type(in, "9");
		softKey(true);
		assertEquals("最大值不能超过5", alert());
		assertTrue(UIManager.getTopFrame() == in);
		type(in, "5");
		softKey(true);
		Game.waitTop(BagFrame.class);
		assertEquals(0, last(38).getByteParameter(0).length);
		assertEquals(9003, last(38).getIntParameter(1));
		assertEquals(5, last(38).getIntParameter(2));
		assertFalse(bag.hasGoods(9003));

		tab(bag, 0);
		item(9006);
		choose(15080);
		Game.waitTop(AlertFrame.class);
		softKey(true);
		Game.waitTop(BagFrame.class);
		assertEquals(9006, last(38).getIntParameter(1));
		assertEquals(1, last(38).getIntParameter(2));
		assertFalse(bag.hasGoods(9006));
	}

	@Test
	public void e_identifyDecomposeAndSellSeveral() throws Exception {
		shortcut(2);
		BagFrame bag = (BagFrame) Game.waitTop(BagFrame.class);
		tab(bag, 0);
		item(9004);
		// identify: the unidentified ones come chosen
		choose(17301);
		SelecteGridsFrame sg = (SelecteGridsFrame) Game.waitTop(SelecteGridsFrame.class);
		assertEquals(1, sg.getSelectedNum());
		softKey(true);
		Game.waitTop(BagFrame.class);
		assertEquals(24, last(38).getByteParameter(0)[0]);
		assertEquals(9002, last(38).getIntParameter(1));
		assertTrue(bag.getGoodsById(9002).isIdentify);
		// decompose: nothing chosen is refused, then the chosen one goes
		item(9004);
		choose(17300);
		sg = (SelecteGridsFrame) Game.waitTop(SelecteGridsFrame.class);
		int sent = GameServer.received.size();
		softKey(true);
		assertEquals("您没有选择任何物品！", alert());
		assertEquals(sent, GameServer.received.size());
		mark(sg, 9004);
		softKey(true);
		Game.waitFor("decomposed", new Callable<Boolean>() {
			public Boolean call() {
				return !bag.hasGoods(9004);
			}
		});
		assertEquals(16, last(38).getByteParameter(0)[0]);
		assertEquals(9004, last(38).getIntParameter(1));
		softKey(false);
		// sell two
		item(9002);
		choose(17302);
		sg = (SelecteGridsFrame) Game.waitTop(SelecteGridsFrame.class);
		mark(sg, 9002);
		mark(sg, 9006);
		softKey(true);
		Game.waitTop(AlertFrame.class);
		softKey(true);
		Game.waitTop(BagFrame.class);
		assertEquals(2, last(38).getParamNums() - 1);
		assertFalse(bag.hasGoods(9002) || bag.hasGoods(9006));
	}

	@Test
	public void f_warehouseTakeOutACountAndPutInFromTheBag() throws Exception {
		NPCFrame npc = npc(7001);
		assertEquals(7001, last(41).getIntParameter(1));
		assertEquals(10, npc.getType());
		press(Game.find(npc, Button.class, 16450));
		BagFrame store = (BagFrame) Game.waitTop(BagFrame.class);
		assertEquals(8, last(38).getByteParameter(0)[0]);
		assertEquals(BagFrame.TYPE_STORAGE, store.getType());
		item(9101);
		choose(16451);
		InputNumFrame in = (InputNumFrame) Game.waitTop(InputNumFrame.class);
		type(in, "5");
		softKey(true);
		Game.waitTop(BagFrame.class);
		assertEquals(9, last(38).getByteParameter(0)[0]);
		assertEquals(9101, last(38).getIntParameter(1));
		assertEquals(5, last(38).getIntParameter(2));
		assertEquals(15, store.getGoodsNum(9101));

		shortcut(2);
		BagFrame bag = (BagFrame) Game.waitTop(BagFrame.class);
		tab(bag, 1);
		item(9005);
		choose(15083);
		Game.waitTop(InputNumFrame.class);
		softKey(true);
		Game.waitTop(BagFrame.class);
		assertEquals(9005, last(38).getIntParameter(1));
		assertEquals(2, last(38).getIntParameter(2));
		assertFalse(bag.hasGoods(9005));
		assertEquals("存放物品成功", alert());
	}

	@Test
	public void g_compareAnotherEquipmentWithWhatThePlayerWears() throws Exception {
		// 对比 sends {} actor goods, as 卸下 does: the goods, one of the bag, makes it a compare
		shortcut(2);
		tab(Game.waitTop(BagFrame.class), 0);
		item(9004);
		choose(15072);
		Game.waitTop(ActorList.class);
		row(0);
		EquipCompareFrame cmp = (EquipCompareFrame) Game.waitTop(EquipCompareFrame.class);
		assertEquals(5001, last(38).getIntParameter(1));
		assertEquals(5001, cmp.getActorId());
		assertEquals(9004, cmp.getGoodsId());
	}

	@Test
	public void h_aCountForGoodsNotInTheBagIsPassedOver() throws Exception {
		shortcut(2);
		final BagFrame bag = (BagFrame) Game.waitTop(BagFrame.class);
		GameServer.push("38 | b 5,1 | i 9999 | i 2");
		GameServer.push("38 | b 5,1 | i 9001 | i 3");
		Game.waitFor("the count of goods held", () -> bag.getGoodsNum(9001) == 3);
	}
}
