package com.valnorio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.actor.ActorManager;
import com.valnorio.comm.Message;
import com.valnorio.engine.battle.BattleBaseData;
import com.valnorio.engine.battle.BattleData;
import com.valnorio.res.ResLoader;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.base.NpcGroupAlert;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.BattleFrame;
import com.valnorio.ui.frame.BattleResultFrame;
import com.valnorio.ui.frame.CheckoutFrame;
import com.valnorio.ui.frame.JiaJiangFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.OnHookFrame;
import com.valnorio.ui.frame.OnHookSettingFrame;
import com.valnorio.ui.frame.SceneFrame;

/** Fights, their results, skipping and settling, replays and auto-battle, from the world. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BattleTest {

	/** the practice ground (map group 901, which the server adds to the map) tapped: its NPCs */
	private static JiaJiangFrame practiceGround() throws Exception {
		final SceneFrame scene = Game.world();
		if (scene.getNpcGroups().length < 3) {
			GameServer.push("33 | b 3 | i 101 | s 城门 | b 0,0 | i 120 | i 200 | i 102 | s 驿站 | b 0,17 | i 300 | i 400 | i 901 | s 演武场 | b 0,0 | i 240 | i 300");
		}
		Game.waitFor("the practice ground", new Callable<Boolean>() {
			public Boolean call() {
				return scene.getNpcGroups().length == 3;
			}
		});
		Vector groups = Game.all(scene, NpcGroupAlert.class, 15300);
		Component group = (Component) groups.lastElement();
		// the scene scrolls under its camera
		int x = scene.getleftX() + group.getCenterX() - scene.getSceneCameraX();
		int y = scene.getTopY() + group.getCenterY() - scene.getSceneCameraY();
		if (!group.isSelected()) {
			Game.tap(x, y);
		}
		Game.tap(x, y);
		return (JiaJiangFrame) Game.waitTop(JiaJiangFrame.class);
	}

	/** the menu of an NPC of the group */
	private static List npcMenu(JiaJiangFrame npcs, int npcId) throws Exception {
		Vector grids = Game.all(npcs, JiaJiangGrid.class, 15301);
		for (int i = 0; i < grids.size(); i++) {
			if (((JiaJiangGrid) grids.elementAt(i)).jiaJiang.npcId == npcId) {
				Game.press((Component) grids.elementAt(i));
			}
		}
		return (List) Game.waitTop(List.class);
	}

	/** waits for the request number n (from 0) the stand-in receives */
	private static Message sent(final int n) throws Exception {
		Game.waitFor("request " + n, new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.received.size() > n;
			}
		});
		return (Message) GameServer.received.elementAt(n);
	}

	/** waits for a fight other than the one given (a short one may end before it is seen on top) */
	private static BattleFrame battle(final BattleFrame before) throws Exception {
		Game.waitFor("a new fight", new Callable<Boolean>() {
			public Boolean call() {
				BattleFrame f = UIManager.getBattleFrame();
				return f != null && f != before;
			}
		});
		return UIManager.getBattleFrame();
	}

	/** waits for a list on top other than the one given */
	private static List list(final List before) throws Exception {
		Game.waitFor("a new list", new Callable<Boolean>() {
			public Boolean call() {
				Frame top = UIManager.getTopFrame();
				return top instanceof List && top != before && top.isFocus() && !UIManager.isLoading();
			}
		});
		return (List) UIManager.getTopFrame();
	}

	private static String text(Object component) {
		return (String) ReflectionHelpers.getField(component, "text");
	}

	@Test
	public void a_fightAnNpcAndFightOn() throws Exception {
		Game.row(npcMenu(practiceGround(), 9011), 0);
		BattleFrame battle = battle(null);
		Message req = GameServer.last(36);
		assertArrayEquals(new byte[] { 4, 0, 0, 0, 0 }, req.getByteParameter(0));
		assertEquals(9011, req.getIntParameter(1));
		Vector texts = Game.all(battle, TextField.class, -1);
		assertEquals("\u0001\u0006小明", text(texts.elementAt(0)));
		assertEquals("\u0001\u0004山贼", text(texts.elementAt(1)));

		// the rounds play out, the last one the retainer's skill, and the result shows
		BattleResultFrame result = (BattleResultFrame) Game.waitTop(BattleResultFrame.class);
		assertTrue(battle.isEnd());
		assertTrue(text(texts.elementAt(2)).endsWith("乱刀"));
		assertEquals("^3战斗胜利", ReflectionHelpers.getField(result, "title"));
		assertEquals(11, ActorManager.mc.s_MC.level);
		assertEquals(60, ActorManager.mc.s_MC.hpPer);
		// each skill's animation (乱刀: 1) has its sprite data
		BattleData rounds = ReflectionHelpers.getField(battle, "bd");
		for (int i = 0; i < rounds.getRoundNum(); i++) {
			BattleBaseData r = rounds.getRoundBattleData(i);
			assertTrue(r.effectType != 11 || ResLoader.getInputStream("/dat/anim/" + r.byteData2 + ".sprite") != null);
		}

		// 连战: the same target again
		Game.press(Game.find(result, Button.class, 16021));
		battle(battle);
		req = GameServer.last(36);
		assertArrayEquals(new byte[] { 4, 0, 1, 0, 1 }, req.getByteParameter(0));
		assertEquals(9011, req.getIntParameter(1));
		result = (BattleResultFrame) Game.waitTop(BattleResultFrame.class);

		// 确定 after 连战 leaves both frames and tells the server
		int n = GameServer.received.size();
		Game.press(Game.find(result, Button.class, 16022));
		req = sent(n);
		assertEquals(0, req.getByteParameter(0).length);
		assertEquals(0, req.getIntParameter(1));
		Game.waitTop(JiaJiangFrame.class);
	}

	@Test
	public void b_killAPlayerNearby() throws Exception {
		Game.world();
		Game.softKey(true);
		List main = list(null);
		Game.row(main, 5); // 社交
		GameServer.answer("33 2", "33 | b 2,1,1 | i 7001 | s 张三 | b 1,12,0,0,0");
		Game.row(list(main), 4); // 附近玩家
		Frame nearby = Game.waitTop(ListFrame.class);
		Game.press((Component) Game.all(nearby, Option.class, 15219).elementAt(0));
		Game.row((List) Game.waitTop(List.class), 6); // 杀戮
		battle(null);
		Message req = GameServer.last(36);
		assertArrayEquals(new byte[] { 4, 1, 0, 1, 0 }, req.getByteParameter(0));
		assertEquals(7001, req.getIntParameter(1));
		BattleResultFrame result = (BattleResultFrame) Game.waitTop(BattleResultFrame.class);
		assertEquals(8801, result.getVideoId());
		assertEquals("张三", result.getActorName());
	}

	@Test
	public void c_shareBookmarkAndWatchTheReplay() throws Exception {
		BattleResultFrame result = (BattleResultFrame) Game.waitTop(BattleResultFrame.class);
		int n = GameServer.received.size();
		Game.press(Game.find(result, Button.class, 17001));
		Message req = sent(n);
		assertEquals(31, req.url[1]);
		assertEquals(3, req.getByteParameter(0)[0]);
		assertEquals(8801, req.getIntParameter(2));
		assertEquals("张三", req.getParameter(3));

		Game.press(Game.find(Game.waitTop(BattleResultFrame.class), Button.class, 17002));
		req = sent(n + 1);
		assertArrayEquals(new byte[] { 10 }, req.getByteParameter(0));
		assertEquals(8801, req.getIntParameter(1));

		BattleFrame kill = UIManager.getBattleFrame();
		Game.press(Game.find(Game.waitTop(BattleResultFrame.class), Button.class, 17000));
		final BattleFrame video = battle(kill);
		req = sent(n + 2);
		assertArrayEquals(new byte[] { 6 }, req.getByteParameter(0));
		assertEquals(8801, req.getIntParameter(1));
		assertTrue(video.isVideo());
		assertEquals(15000, video.getLComEvent());
		Game.waitFor("the replay ends", new Callable<Boolean>() {
			public Boolean call() {
				return video.isEnd();
			}
		});
		Game.softKey(true);
		Game.waitTop(ListFrame.class);
		assertTrue(!UIManager.hasFrame(FrameType.BATTLE));
	}

	@Test
	public void d_skipAFightAndSettleIt() throws Exception {
		Game.row(npcMenu(practiceGround(), 9012), 0);
		BattleFrame battle = (BattleFrame) Game.waitTop(BattleFrame.class); // ten rounds
		GameServer.answer("36 -1", "36 | b 14,1 | s 跳过战斗需要5元宝");
		Game.softKey(true);
		Frame ask = Game.waitTop(AlertByGoodsFrame.class);
		assertEquals(0, GameServer.last(36).getByteParameter(0).length);
		assertEquals("跳过战斗需要5元宝", ReflectionHelpers.getField(ask, "textAfterGoods"));
		GameServer.answer("36 -1", "36 | b 14,2,1 | s 已跳过战斗");
		Game.press(Game.find(ask, Button.class, 17421));
		Frame settle = Game.waitTop(CheckoutFrame.class);
		assertTrue(battle.isEnd());
		assertEquals("本次战斗可领取奖励", ReflectionHelpers.getField(settle, "alert"));
		assertEquals(0, GameServer.last(36).getByteParameter(0).length);
		assertTrue(UIManager.hasFrame(FrameType.BATTLE_RESULT));

		Game.press((Component) Game.all(settle, Button.class, 17350).elementAt(1)); // 领取经验
		Game.waitTop(AlertFrame.class);
		Game.softKey(true);
		Game.waitTop(BattleResultFrame.class);
		assertArrayEquals(new byte[] { 13, 2 }, GameServer.last(36).getByteParameter(0));
		assertTrue(!UIManager.hasFrame(FrameType.CHECKOUT));
	}

	@Test
	public void e_autoBattleStartAndStop() throws Exception {
		Game.row(npcMenu(practiceGround(), 9011), 1);
		OnHookSettingFrame setting = (OnHookSettingFrame) Game.waitTop(OnHookSettingFrame.class);
		TextFieldCompont kills = (TextFieldCompont) Game.all(setting, TextFieldCompont.class, -1).elementAt(0);
		// a count over 99 is refused and nothing is sent
		Game.press(kills);
		Game.type("100");
		int sent = GameServer.received.size();
		Game.softKey(true);
		Game.frames();
		assertEquals(sent, GameServer.received.size());
		assertTrue(UIManager.getTopFrame() == setting);

		Game.press(kills);
		Game.type("20");
		Game.softKey(true);
		OnHookFrame hook = (OnHookFrame) Game.waitTop(OnHookFrame.class);
		Message req = GameServer.last(36);
		assertArrayEquals(new byte[] { 8, 1, 20, 1 }, req.getByteParameter(0));
		assertEquals(9011, req.getIntParameter(1));
		assertEquals("剩余杀怪数:20", ((TextArea) Game.all(hook, TextArea.class, -1).elementAt(0)).getText());

		// 停止 from the list of the left key
		Game.softKey(true);
		Game.row((List) Game.waitTop(List.class), 0);
		Game.waitTop(JiaJiangFrame.class);
		assertArrayEquals(new byte[] { 8, 0, 0, 0 }, GameServer.last(36).getByteParameter(0));
		assertEquals(0, GameServer.last(36).getIntParameter(1));
		assertTrue(!UIManager.hasFrame(FrameType.ONHOOK));
	}
}
