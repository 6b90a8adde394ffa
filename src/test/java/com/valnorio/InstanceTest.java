package com.valnorio;

import static com.valnorio.ActivityTest.button;
import static com.valnorio.ActivityTest.group;
import static com.valnorio.ActivityTest.option;
import static com.valnorio.ActivityTest.prompt;
import static com.valnorio.ActivityTest.row;
import static com.valnorio.ActivityTest.sent;
import static com.valnorio.ActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.comm.Message;
import com.valnorio.data.BaseData;
import com.valnorio.data.TrzData;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.BattleFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.fb.FbData;
import com.valnorio.ui.frame.fb.SetOrderFrame;
import com.valnorio.ui.frame.martialClub.MatialClubMainFrame;
import com.valnorio.ui.frame.martialClub.MatialClubPracticeFrame;
import com.valnorio.ui.frame.txdyj.ChoiceMemberFrame;

/** The clubs, altars, arrays and instances of the NPCs: reached like ActivityTest's, with its helpers. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InstanceTest {
	@Test
	public void a_martialClubPracticeAndLeave() throws Exception {
		group("武馆");
		Frame main = Game.waitTop(MatialClubMainFrame.class);
		assertEquals(1, sent(55, 1).getByteParameter(0)[0]);
		assertTrue(shows(main, "武馆修行可得大量经验"));
		button(17253); // 高级武馆
		MatialClubPracticeFrame practice = (MatialClubPracticeFrame) Game.waitTop(MatialClubPracticeFrame.class);
		byte[] mode = sent(55, 2).getByteParameter(0);
		assertEquals(1, mode[1]); // to practise
		assertEquals(1, mode[2]); // the advanced club
		assertEquals("已修行0分钟", practice.getCenterAlert()); // the third text goes to the centre
		GameServer.push("55 | b 3,0,0 | s 已修行10分钟");
		Game.waitFor("the progress", new Callable<Boolean>() {
			public Boolean call() {
				return "已修行10分钟".equals(practice.getCenterAlert());
			}
		});
		Game.softKey(true); // 离开
		button(17256);
		Game.waitTop(MatialClubMainFrame.class);
		assertEquals(4, sent(55, 4).getByteParameter(0)[0]);
	}

	@Test
	public void b_demonSealingAltarChallengeABoss() throws Exception {
		group("封魔坛");
		Frame npc = Game.waitTop(FrameType.NPC_FMT);
		assertEquals(1, sent(56, 1).getByteParameter(0)[0]);
		assertTrue(shows(npc, "封魔坛每日可挑战3次"));
		Game.softKey(true); // 进入
		ListFrame bosses = (ListFrame) Game.waitTop(FrameType.FMT_CHOICE_BOSS);
		assertEquals(2, sent(56, 2).getByteParameter(0)[0]);
		assertEquals("黑风妖王\n可挑战", ((BaseData) bosses.getData()[0]).value);
		Game.frames(); // the heads painted: each has its image
		String shown = ReflectionHelpers.getStaticField(MessageAlert.class, "aText");
		assertTrue(shown == null || shown.indexOf("载入图片") < 0);
		option(bosses, 0);
		prompt("向黑风妖王发起挑战");
		assertEquals(1301, sent(56, 3).getIntParameter(1));
		Game.waitTop(FrameType.FMT_CHOICE_BOSS);
	}

	@Test
	public void c_bronzeMenArrayChooseAFloor() throws Exception {
		group("铜人阵");
		Frame npc = Game.waitTop(FrameType.NPC_TRZ);
		assertEquals(1, sent(57, 1).getByteParameter(0)[0]);
		assertTrue(shows(npc, "铜人阵共100层"));
		button(17281); // 进入铜人阵
		ListFrame list = (ListFrame) Game.waitTop(FrameType.TRZ_NORMAL);
		assertEquals(2, sent(57, 2).getByteParameter(0)[0]);
		assertEquals("第1层 铜人甲", ((TrzData) list.getData()[0]).text);
		Game.tap((Component) Game.all(list, Option.class, -1).elementAt(0)); // chosen, not entered
		Game.softKey(true); // its menu
		row(1); // (blank) the floors
		row(2); // (blank) the third floor
		AlertFrame ask = (AlertFrame) Game.waitTop(AlertFrame.class);
		byte[] mode = sent(57, 4).getByteParameter(0);
		assertEquals(1, mode[1]);
		assertEquals(3, mode[2]);
		assertTrue(shows(ask, "确定直接前往所选的层?"));
	}

	@Test
	public void d_storyInstanceChapterAndItsScenes() throws Exception {
		group("原著副本");
		ListFrame chapters = (ListFrame) Game.waitTop(FrameType.FB_LIST);
		assertEquals(1, sent(59, 1).getByteParameter(0)[0]);
		assertEquals("第二章 火烧连营", ((FbData) chapters.getData()[1]).name);
		option(chapters, 0);
		Frame npc = Game.waitTop(NPCFrame.class);
		Message m = sent(59, 3);
		assertEquals(0, m.getByteParameter(0)[1]);
		assertEquals(1601, m.getIntParameter(1));
		assertTrue(shows(npc, "组队后进入"));
		button(17560); // 进入副本
		ListFrame scenes = (ListFrame) Game.waitTop(FrameType.FB_LIST_SCENE);
		assertEquals(1701, sent(59, 4).getIntParameter(1));
		assertEquals("庄园前院", ((BaseData) scenes.getData()[0]).value);
	}

	@Test
	public void e_storyInstanceFightingOrder() throws Exception {
		// the scenes of the chapter are open: the team's members come as a fighting order
		Game.waitTop(FrameType.FB_LIST_SCENE);
		GameServer.push("62 | b 3 | i 1701 | i 5001 | s 小明 | b 1 | i 5002 | s 阿飞 | b 0 | i 5003 | s 小红 | b 0");
		SetOrderFrame order = (SetOrderFrame) Game.waitTop(SetOrderFrame.class);
		Game.press((Component) Game.all(order, Button.class, 17586).elementAt(0)); // the first place: 设置
		option(Game.waitTop(ListFrame.class), 2); // 小红
		Game.waitTop(SetOrderFrame.class);
		// the first place again: 阿飞 comes first and 小红 takes his place
		Game.press((Component) Game.all(order, Button.class, 17586).elementAt(0));
		option(Game.waitTop(ListFrame.class), 1); // 阿飞
		Game.waitTop(SetOrderFrame.class);
		Game.softKey(true);
		prompt("出战顺序已保存");
		Message m = sent(59, 5);
		assertEquals(5002, m.getIntParameter(1));
		assertEquals(5003, m.getIntParameter(2));
		assertEquals(5001, m.getIntParameter(3));
	}

	@Test
	public void f_summitChallengeRankingAndStart() throws Exception {
		group("紫禁之巅");
		Frame npc = Game.waitTop(NPCFrame.class);
		assertEquals(1, sent(61, 1).getByteParameter(0)[0]);
		assertTrue(shows(npc, "紫禁之巅每晚八点开启"));
		button(17622); // 全区排名
		ListFrame top = (ListFrame) Game.waitTop(FrameType.KFZ_TOP);
		assertEquals(0, sent(61, 3).getByteParameter(0)[1]);
		BaseData second = (BaseData) top.getData()[1];
		assertEquals("小明", second.value2);
		assertEquals("850", second.value4);
		Game.softKey(false);
		button(17621); // 开始战斗
		Frame wait = Game.waitTop(FrameType.KFZ_ALERT);
		assertEquals(0, sent(61, 2).getByteParameter(0)[1]);
		assertTrue(shows(wait, "正在寻找对手..."));
		Game.softKey(false); // 取消: the request's mode says so, and the alert closes
		prompt("已取消寻找对手");
		assertEquals(1, sent(61, 2).getByteParameter(0)[1]);
		Game.waitTop(NPCFrame.class);
	}

	@Test
	public void g_teamChampionshipTeamReadyAndAMember() throws Exception {
		group("天下第一");
		Frame npc = Game.waitTop(NPCFrame.class);
		assertEquals(1, sent(63, 1).getByteParameter(0)[0]);
		assertTrue(shows(npc, "三人组队挑战天下第一"));
		button(17690); // 报名挑战
		ChoiceMemberFrame team = (ChoiceMemberFrame) Game.waitTop(ChoiceMemberFrame.class);
		assertEquals(2, sent(63, 2).getByteParameter(0)[0]);
		assertEquals(1, team.getOutIndexInTeam());
		// the player's retainer grid: (blank) change, to 家将丙, who takes that place (5)
		Game.press((Component) Game.all(team, JiaJiangGrid.class, 17698).elementAt(3));
		row(0);
		option(Game.waitTop(FrameType.LIST_TXDYJ_CHOICE_ACTOR), 1);
		Game.waitTop(ChoiceMemberFrame.class);
		Message c = sent(63, 3);
		assertEquals(6003, c.getIntParameter(1));
		assertEquals(5, c.getByteParameter(2)[0]);
		assertEquals(6003, ((JiaJiangGrid) Game.all(team, JiaJiangGrid.class, 17698).elementAt(3)).getJiaJiang().npcId);
		Game.softKey(true);
		row(0); // (blank) ready
		Game.waitFor("the player ready", new Callable<Boolean>() {
			public Boolean call() {
				return team.ourIsReady() && !UIManager.isLoading();
			}
		});
		assertEquals(4, sent(63, 4).getByteParameter(0)[0]);
		// the captain's grid: his details are asked for
		Game.press((Component) Game.all(team, JiaJiangGrid.class, 17698).elementAt(0));
		Message m = sent(34, 3);
		assertEquals(7001, m.getIntParameter(1));
		assertEquals(7001, m.getIntParameter(2));
	}

	/** 当前战况: a match's replay, back to the matches; then 退出界面, the page's only way out */
	@Test
	public void h_teamChampionshipAReplayAndTheExitButton() throws Exception {
		group("天下第一");
		button(17681); // 当前战况
		row(0); // (blank) a stage
		final BattleFrame before = UIManager.getBattleFrame();
		option(Game.waitTop(FrameType.LIST_TXDYJ_VIDEO), 0);
		Game.waitFor("the replay ends", new Callable<Boolean>() {
			public Boolean call() {
				BattleFrame f = UIManager.getBattleFrame();
				return f != null && f != before && f.isVideo() && f.isEnd();
			}
		});
		assertEquals(1901, sent(63, 8).getIntParameter(1));
		Game.softKey(true);
		Game.waitTop(FrameType.LIST_TXDYJ_VIDEO);
		Game.softKey(false);
		button(17691);
		Game.waitTop(AlertFrame.class);
		Game.softKey(true);
		Game.waitTop(SceneFrame.class);
	}

	/** a chapter's menu (the left key): its reward taken; then, taken, its reward goods and the chapter */
	@Test
	public void i_storyInstanceChapterMenu() throws Exception {
		group("原著副本");
		ListFrame chapters = (ListFrame) Game.waitTop(FrameType.FB_LIST);
		Game.softKey(true);
		row(0); // (blank) the reward
		prompt("已领取通关奖励");
		assertEquals(1601, sent(59, 2).getIntParameter(1));
		assertEquals(3, ((FbData) chapters.getData()[0]).state);
		Game.softKey(true);
		row(1); // (blank) the reward goods, in the two rows of a chapter whose reward is taken
		Frame goods = Game.waitTop(FrameType.NORMAL_FRAME);
		assertEquals(801, sent(38, -1).getIntParameter(1));
		assertTrue(shows(goods, "回春丹: 恢复生命500"));
		Game.softKey(false);
		Game.waitTop(FrameType.FB_LIST);
		Game.softKey(true);
		row(0); // (blank) the chapter
		Game.waitTop(NPCFrame.class);
		Message m = sent(59, 3);
		assertEquals(0, m.getByteParameter(0)[1]);
		assertEquals(1601, m.getIntParameter(1));
	}

	/** a scene's menu: a fight, leaving the team, a row past its events, leaving the instance */
	@Test
	public void j_storyInstanceSceneMenu() throws Exception {
		group("原著副本");
		option(Game.waitTop(FrameType.FB_LIST), 0);
		button(17560); // 进入副本
		final ListFrame scenes = (ListFrame) Game.waitTop(FrameType.FB_LIST_SCENE);
		option(scenes, 0);
		row(1); // (blank) the fight
		Game.waitFor("the scene's state", new Callable<Boolean>() {
			public Boolean call() {
				return ((BaseData) scenes.getData()[0]).byteKey == 2;
			}
		});
		prompt("庄园前院: 战斗开始");
		assertEquals(1801, sent(59, 6).getIntParameter(1));
		option(scenes, 0);
		row(2); // (blank) leaving the team, once confirmed: the team comes back
		Game.waitTop(AlertFrame.class);
		Game.softKey(true);
		Game.waitTop(SetOrderFrame.class);
		assertEquals(1, sent(62, -1).getParamNums());
		Game.softKey(false);
		option(Game.waitTop(FrameType.FB_LIST_SCENE), 0);
		int n = GameServer.received.size();
		row(8); // no event: nothing happens, and the game goes on
		Game.softKey(false);
		Game.waitTop(FrameType.FB_LIST_SCENE);
		assertEquals(n, GameServer.received.size());
		option(scenes, 0);
		row(3); // (blank) leaving the instance
		Game.waitTop(FrameType.FB_LIST);
		Message m = sent(59, 3);
		assertEquals(2, m.getByteParameter(0)[1]);
		assertEquals(1801, m.getIntParameter(1));
	}

	/** the captain's 报名 with the team ready: the server's team, pushed, has the player for captain and both others ready */
	@Test
	public void k_teamChampionshipSignUp() throws Exception {
		group("天下第一");
		button(17690);
		final ChoiceMemberFrame team = (ChoiceMemberFrame) Game.waitTop(ChoiceMemberFrame.class);
		GameServer.push("63 | b 2 | i 5001 | i 5001 | i 5001 | i 1 | i 1 | s 小明 | b 1 | i 5001 | i 6001 | i 1 | i 1 | s 家将甲 | b 1"
				+ " | i 7001 | i 7001 | i 1 | i 40 | s 张三 | b 1 | i 7001 | i 7101 | i 1 | i 38 | s 张三的家将 | b 2 | i 7002 | i 7002 | i 1 | i 30 | s 李四 | b 1");
		GameServer.push("63 | b 4 | i 7001");
		GameServer.push("63 | b 4 | i 7002");
		Game.waitFor("the team ready", new Callable<Boolean>() {
			public Boolean call() {
				return team.isCaptain() && team.isAllMemberReady();
			}
		});
		Game.softKey(true);
		row(0); // (blank) 报名
		Game.waitTop(AlertFrame.class);
		Game.softKey(true);
		prompt("报名成功");
		assertEquals(5, sent(63, 5).getByteParameter(0)[0]);
		assertTrue(!UIManager.hasFrame(FrameType.TXDYJ_CHOICE_MEMBER));
	}
}
