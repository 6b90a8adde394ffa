package com.valnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.comm.Message;
import com.valnorio.data.Npc;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.base.NpcGroupAlert;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AttributeFrame;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.ChangeJiaJiangAttr;
import com.valnorio.ui.frame.JiaJiangFrame;
import com.valnorio.ui.frame.JiaJiangTranExpFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.SeeGiftFrame;
import com.valnorio.ui.frame.SeeHuFuFrame;
import com.valnorio.ui.frame.SeeJiaJiangFrame;

/**
 * Retainers: the list and its actions, training, amulets, the tavern and the hero gathering.
 * Requests the stand-in cannot tell apart (no param after an empty mode byte) have no table entry:
 * it answers its prompt and the test sends the server's answer.
 */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RetainerTest {
	private static List lastList;

	/** enters row i of the popup list that opened on top, as a player taps it */
	static void option(int i) throws Exception {
		Game.waitFor("a new list is on top", new Callable<Boolean>() {
			public Boolean call() {
				Frame top = UIManager.getTopFrame();
				return top instanceof List && top != lastList && top.isFocus() && !UIManager.isLoading();
			}
		});
		Game.row(lastList = (List) UIManager.getTopFrame(), i);
	}

	/** the request after the first n the stand-in received */
	static Message request(final int n) throws Exception {
		Game.waitFor("request " + (n + 1), new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.received.size() > n;
			}
		});
		return (Message) GameServer.received.elementAt(n);
	}

	/** the message line shown last */
	static String alert() {
		return ((String) ReflectionHelpers.getStaticField(MessageAlert.class, "aText")).replaceAll("\n", "");
	}

	static void waitClosed(final byte frameType) throws Exception {
		Game.waitFor("frame type " + frameType + " closes", new Callable<Boolean>() {
			public Boolean call() {
				return !UIManager.hasFrame(frameType) && !UIManager.hasFrame(FrameType.PROG) && !UIManager.isLoading();
			}
		});
	}

	/** the grid in the frame that holds the goods */
	static Grid goods(Frame f, int goodsId) {
		Vector grids = Game.all(f, Grid.class, -1);
		for (int i = 0; i < grids.size(); i++) {
			if (((Grid) grids.elementAt(i)).getGoods().goodsId == goodsId) {
				return (Grid) grids.elementAt(i);
			}
		}
		throw new AssertionError("no goods " + goodsId);
	}

	/** the retainer list from the main menu: 人物 › 查看家将 */
	static ListFrame retainers() throws Exception {
		Game.world();
		Game.softKey(true);
		option(1);
		option(3);
		return (ListFrame) Game.waitTop(ListFrame.class);
	}

	/** the attribute frame of retainer 6001 (家将甲): its row in the list, then 查看属性/装备 */
	static AttributeFrame attributes() throws Exception {
		Game.press((Option) Game.all(retainers(), Option.class, 15415).elementAt(0));
		option(0);
		return (AttributeFrame) Game.waitTop(AttributeFrame.class);
	}

	/** the NPC frame of a group on the map; the server pushes the map's groups with the tavern and the hero gathering */
	static NPCFrame npc(String name) throws Exception {
		final SceneFrame scene = Game.world();
		if (Game.all(scene, NpcGroupAlert.class, 15300).size() == 2) {
			GameServer.push("33 | b 3 | i 101 | s 城门 | b 0,0 | i 120 | i 200 | i 102 | s 驿站 | b 0,17 | i 300 | i 400"
					+ " | i 121 | s 酒馆 | b 0,12 | i 80 | i 320 | i 122 | s 群英会 | b 0,16 | i 220 | i 320");
			Game.waitFor("the groups", new Callable<Boolean>() {
				public Boolean call() {
					return Game.all(scene, NpcGroupAlert.class, 15300).size() == 4;
				}
			});
		}
		Vector groups = Game.all(scene, NpcGroupAlert.class, 15300);
		for (int i = 0; i < groups.size(); i++) {
			if (((NpcGroupAlert) groups.elementAt(i)).getNpcGroup().name.equals(name)) {
				Game.press((NpcGroupAlert) groups.elementAt(i));
			}
		}
		return (NPCFrame) Game.waitTop(NPCFrame.class);
	}

	@Test
	public void a_retainerListAndTransferExperience() throws Exception {
		ListFrame list = retainers();
		assertEquals(5001, GameServer.last(35).getIntParameter(1));
		assertTrue(list.isMine);
		Vector options = Game.all(list, Option.class, 15415);
		assertEquals(3, options.size());
		assertEquals("家将乙", ((Npc) ((Option) options.elementAt(1)).getData()).name);

		// 家将乙's menu, third row (传功; its label is blank in the code)
		Game.press((Option) options.elementAt(1));
		int n = GameServer.received.size();
		option(2);
		assertEquals(1, request(n).getParamNums());
		GameServer.push("35 | b 12,1 | i 9000");
		JiaJiangTranExpFrame tran = (JiaJiangTranExpFrame) Game.waitTop(JiaJiangTranExpFrame.class);
		assertEquals(6002, tran.getReceiveNpcId());
		assertEquals(9000, tran.getMcExp());

		// more than the main has is refused by the frame; 300 is sent
		TextFieldCompont field = (TextFieldCompont) Game.all(tran, TextFieldCompont.class, -1).elementAt(0);
		Game.press(field);
		Game.type("9001");
		n = GameServer.received.size();
		Game.softKey(true);
		Game.waitFor("the frame's check", new Callable<Boolean>() {
			public Boolean call() {
				return alert().equals("请输入小于或等于9000的数字。");
			}
		});
		// so is 0
		Game.press(field);
		Game.type("0");
		Game.softKey(true);
		Game.waitFor("the frame's check of 0", new Callable<Boolean>() {
			public Boolean call() {
				return alert().equals("请输入大于0的数字。");
			}
		});
		Game.press(field);
		Game.type("300");
		Game.softKey(true);
		waitClosed(FrameType.LIST_JIAJIANG);
		assertEquals(n + 1, GameServer.received.size());
		Message req = GameServer.last(35);
		assertEquals(6002, req.getIntParameter(1));
		assertEquals(300, req.getIntParameter(2));
		assertEquals("传送经验成功", alert());
	}

	@Test
	public void b_giftsAndTheirReset() throws Exception {
		attributes();
		assertEquals(6001, GameServer.last(34).getIntParameter(2));
		Game.softKey(true);
		option(3);
		SeeGiftFrame gifts = (SeeGiftFrame) Game.waitTop(SeeGiftFrame.class);
		assertEquals(6001, GameServer.last(35).getIntParameter(1));
		assertEquals("疾风", goods(gifts, 8012).getGoods().name);

		// 天赋重置 from the frame's list (its left soft key has no event, -1), a 易经丹 from the bag
		// into the grid, then OK
		Game.softKey(true);
		option(0);
		ChangeJiaJiangAttr reset = (ChangeJiaJiangAttr) Game.waitTop(ChangeJiaJiangAttr.class);
		Game.press((Component) Game.all(reset, Grid.class, 23).elementAt(0));
		Game.press(goods(Game.waitTop(BagFrame.class), 7101));
		option(0);
		Game.waitTop(ChangeJiaJiangAttr.class);
		Game.softKey(true);
		waitClosed(FrameType.CHAN_JIAJIANG_ATTR);
		Message req = GameServer.last(35);
		assertEquals(6001, req.getIntParameter(1));
		assertEquals(7101, req.getIntParameter(2));
		assertEquals("天赋重置成功", alert());
	}

	@Test
	public void c_amulets() throws Exception {
		attributes();
		Game.softKey(true);
		option(4);
		SeeHuFuFrame amulets = (SeeHuFuFrame) Game.waitTop(SeeHuFuFrame.class);
		Message req = GameServer.last(35);
		assertEquals(5001, req.getIntParameter(1));
		assertEquals(6001, req.getIntParameter(2));
		assertEquals("灵犀符", goods(amulets, 7402).getGoods().name);

		// 卸下 the first one
		final Grid first = goods(amulets, 7401);
		Game.press(first);
		option(1);
		Game.waitFor("the amulet is off", new Callable<Boolean>() {
			public Boolean call() {
				return first.getGoods().goodsId != 7401;
			}
		});
		req = GameServer.last(38);
		assertEquals(6001, req.getIntParameter(1));
		assertEquals(7401, req.getIntParameter(2));
	}

	@Test
	public void d_tavern() throws Exception {
		NPCFrame npc = npc("酒馆");
		int n = GameServer.received.size();
		Game.press(Game.find(npc, Button.class, 15500));
		assertEquals(1, request(n).getParamNums());
		GameServer.push("35 | b 1 | s 下次刷新: 20:00 | i 7001 | i 1 | b 3 | s 剑客 | i 7002 | i 1 | b 1 | s 刀客");
		JiaJiangFrame tavern = (JiaJiangFrame) Game.waitTop(JiaJiangFrame.class);
		Vector grids = Game.all(tavern, JiaJiangGrid.class, 15503);
		JiaJiangGrid first = (JiaJiangGrid) grids.elementAt(0);
		assertEquals("刀客", ((JiaJiangGrid) grids.elementAt(1)).getJiaJiang().name);

		// view the first, then 招募
		Game.press(first);
		SeeJiaJiangFrame see = (SeeJiaJiangFrame) Game.waitTop(SeeJiaJiangFrame.class);
		assertEquals(7001, GameServer.last(35).getIntParameter(1));
		assertEquals(7011, see.getJiaJiangId());
		Game.softKey(true);
		Game.waitTop(JiaJiangFrame.class);
		assertEquals(7011, GameServer.last(35).getIntParameter(1));
		assertEquals("招募成功", alert());
		assertEquals(0, first.getJiaJiang().npcId);
	}

	@Test
	public void e_heroGathering() throws Exception {
		NPCFrame npc = npc("群英会");
		Game.press(Game.find(npc, Button.class, 17050));
		JiaJiangFrame heroes = (JiaJiangFrame) Game.waitTop(JiaJiangFrame.class);
		Message req = GameServer.last(35);
		assertEquals(18, req.getByteParameter(0)[0]);
		assertEquals(0, req.getByteParameter(0)[1]);
		assertEquals(1, req.getIntParameter(2));

		// the first hero, its menu, 赠送 (labels blank in the code), then OK on the gift
		Game.press((JiaJiangGrid) Game.all(heroes, JiaJiangGrid.class, 17052).elementAt(0));
		SeeJiaJiangFrame hero = (SeeJiaJiangFrame) Game.waitTop(SeeJiaJiangFrame.class);
		assertEquals(9001, GameServer.last(35).getIntParameter(1));
		assertEquals(0, hero.getState());
		assertEquals("美酒", hero.getHabituate().name);
		Game.softKey(true);
		option(0);
		Game.waitTop(AlertByGoodsFrame.class);
		Game.softKey(true);
		Game.waitTop(SeeJiaJiangFrame.class);
		req = GameServer.last(35);
		assertEquals(20, req.getByteParameter(0)[0]);
		assertEquals(9001, req.getIntParameter(1));
		assertEquals(2, hero.getState());

		// any other hero (林冲): the id asked, plain data
		Game.softKey(false);
		Game.press((JiaJiangGrid) Game.all(Game.waitTop(JiaJiangFrame.class), JiaJiangGrid.class, 17052).elementAt(1));
		hero = (SeeJiaJiangFrame) Game.waitTop(SeeJiaJiangFrame.class);
		assertEquals(9002, GameServer.last(35).getIntParameter(1));
		assertEquals(9002, hero.getJiaJiangId());
	}
}
