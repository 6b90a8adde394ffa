package com.valnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;

import com.valnorio.actor.NpcManager;
import com.valnorio.comm.Message;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.ImageItem;
import com.valnorio.ui.base.ListOption;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.SeeLdtInfFrame;
import com.valnorio.ui.frame.YunyouFrame;
import com.valnorio.ui.frame.chess.ChessFrame;
import com.valnorio.ui.frame.chess.ChessSeeAwardFrame;
import com.valnorio.ui.frame.collect.CollectAlertFrame;
import com.valnorio.ui.frame.collect.CollectFrame;
import com.valnorio.ui.frame.hslj.HsljBetFrame;
import com.valnorio.ui.frame.hslj.HsljInputTimeFrame;
import com.valnorio.ui.frame.hslj.HsljScheduleFrame;
import com.valnorio.ui.frame.hslj.HsljSeeAwardFrame;
import com.valnorio.ui.frame.hslj.HsljSeeBetFrame;
import com.valnorio.ui.frame.maze.MazeFrame;
import com.valnorio.ui.frame.training.TrainingFrame;
import com.valnorio.ui.frame.training.TrainingInfoFrame;
import com.valnorio.ui.frame.yunyou.YunYouFlipCardFrame;
import com.valnorio.util.Pub;

/** NPC activities, instances and mini-games, each reached through its group on the map. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ActivityTest {
	/** the map's groups, pushed once: name and functionId, two columns */
	static final String[][] GROUPS = { { "锁妖塔", "8" }, { "迷魂阵", "5" }, { "竞技场", "9" }, { "修练场", "7" },
			{ "华山论剑", "14" }, { "云游四海", "15" }, { "玲珑棋局", "20" }, { "采集场", "21" }, { "武馆", "22" },
			{ "封魔坛", "23" }, { "铜人阵", "24" }, { "原著副本", "25" }, { "紫禁之巅", "26" }, { "天下第一", "27" } };

	/** the scene with this helper's groups on it (ids 1201 on) */
	static SceneFrame scene() throws Exception {
		SceneFrame s = Game.world();
		if (NpcManager.npcGroups.length != GROUPS.length) {
			StringBuffer b = new StringBuffer("33 | b 3");
			for (int i = 0; i < GROUPS.length; i++) {
				b.append(" | i ").append(1201 + i).append(" | s ").append(GROUPS[i][0]).append(" | b 0,").append(GROUPS[i][1])
						.append(" | i ").append(i % 2 == 0 ? 80 : 240).append(" | i ").append(90 + (i / 2) * 45);
			}
			GameServer.push(b.toString());
			Game.waitFor("the groups", new Callable<Boolean>() {
				public Boolean call() {
					return NpcManager.npcGroups.length == GROUPS.length;
				}
			});
		}
		return s;
	}

	/** taps a group where the map shows it */
	static void group(String name) throws Exception {
		SceneFrame s = scene();
		Game.frames(); // frames closed above the scene are gone and the scene has the input
		Game.group(s, name);
	}

	/** the last request of that order once it has that mode (-1: an empty mode byte) */
	static Message sent(final int order, final int mode) throws Exception {
		Game.waitFor("a request " + order + "/" + mode, new Callable<Boolean>() {
			public Boolean call() {
				Message m = GameServer.last(order);
				byte[] p0 = m == null ? null : m.getByteParameter(0);
				return p0 != null && (mode < 0 ? p0.length == 0 : p0.length > 0 && p0[0] == mode);
			}
		});
		return GameServer.last(order);
	}

	/** presses the button of that event in the frame on top */
	static void button(final int event) throws Exception {
		Game.waitFor("a button " + event + " on top", new Callable<Boolean>() {
			public Boolean call() {
				Frame top = UIManager.getTopFrame();
				return top.isFocus() && !UIManager.isLoading() && Game.all(top, Button.class, event).size() > 0;
			}
		});
		Game.press(Game.find(UIManager.getTopFrame(), Button.class, event));
	}

	/** a field of the game's object, as the frame keeps it */
	static Object field(Object o, String name) {
		return org.robolectric.util.ReflectionHelpers.getField(o, name);
	}

	/** whether a text area of the frame shows the text (the wrapping's line breaks left out) */
	static boolean shows(Frame f, String text) {
		for (int i = 0; i < f.getComs().size(); i++) {
			Object c = f.getComs().elementAt(i);
			if (c instanceof TextArea && ((TextArea) c).getText() != null
					&& ((TextArea) c).getText().replaceAll("[\\r\\n]", "").indexOf(text) >= 0) {
				return true;
			}
		}
		return false;
	}

	/** taps row i of a popup list: once to select it and once to enter it */
	static void row(int i) throws Exception {
		Game.row((List) Game.waitTop(List.class), i);
	}

	/** presses option i of a list frame */
	static void option(Frame f, int i) throws Exception {
		Game.press((Component) Game.all(f, Option.class, -1).elementAt(i));
	}

	/** types into the text field of the frame on top */
	static void typeIn(String text) throws Exception {
		Game.press((Component) Game.all(UIManager.getTopFrame(), TextFieldCompont.class, -1).elementAt(0));
		Game.type(text);
	}

	/** waits until MessageAlert shows that prompt */
	static void prompt(final String text) throws Exception {
		Game.waitFor("the prompt " + text, new Callable<Boolean>() {
			public Boolean call() {
				String a = (String) org.robolectric.util.ReflectionHelpers.getStaticField(MessageAlert.class, "aText");
				return a != null && a.replaceAll("[\\r\\n]", "").equals(text);
			}
		});
	}

	@Test
	public void a_demonTowerFloorNextFloorAndLeave() throws Exception {
		group("锁妖塔");
		Game.waitTop(NPCFrame.class);
		assertEquals(1, sent(39, 10).getByteParameter(0)[1]);
		button(16202); // 普通难度
		SeeLdtInfFrame f = (SeeLdtInfFrame) Game.waitTop(SeeLdtInfFrame.class);
		Message m = sent(39, 9);
		assertEquals(1, m.getByteParameter(0)[1]);
		assertEquals(0, m.getIntParameter(1));
		assertEquals(3, f.getLv());
		assertEquals("锁妖塔-普通难度", field(f, "title"));
		assertTrue(shows(f, "第3层: 妖气弥漫"));
		assertEquals(2, Game.all(f, Grid.class, 15052).size());
		button(16207); // 下一层
		Game.waitFor("floor 4", new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.last(39).getIntParameter(1) == 4 && !UIManager.isLoading();
			}
		});
		assertEquals(4, f.getLv());
		Game.softKey(false); // 返回: the tower's page
		Game.waitTop(NPCFrame.class);
		button(16203); // 困难难度: the page answers the difficulty asked
		f = (SeeLdtInfFrame) Game.waitTop(SeeLdtInfFrame.class);
		assertEquals(2, sent(39, 9).getByteParameter(0)[1]);
		assertEquals("锁妖塔-困难难度", field(f, "title"));
		Game.softKey(false);
		Game.waitTop(NPCFrame.class);
		Game.softKey(false); // 离开 → 确定
		Game.waitTop(AlertFrame.class);
		Game.softKey(true);
		Game.waitTop(SceneFrame.class);
		assertEquals(2, sent(39, 10).getByteParameter(0)[1]);
	}

	@Test
	public void b_mazeEnterAndAddRollsByAnItem() throws Exception {
		group("迷魂阵");
		Frame npc = Game.waitTop(NPCFrame.class);
		assertEquals(1, sent(40, 1).getByteParameter(0)[0]);
		assertTrue(shows(npc, "迷魂阵中机关重重"));
		button(16600);
		Frame levels = Game.waitTop(AlertByGoodsFrame.class);
		Game.press((Component) Game.all(levels, Button.class, 16601).elementAt(0)); // the first level
		MazeFrame maze = (MazeFrame) Game.waitTop(MazeFrame.class);
		assertEquals(0, sent(40, -1).getByteParameter(0).length);
		assertEquals("^;当前层数:1/5 剩余掷点数:3", field(maze, "topAlert"));
		// maze.dat places every cell of the level (a throw would stop the paint at the grid)
		javax.microedition.lcdui.Graphics g = new javax.microedition.lcdui.Graphics();
		g.setCanvas(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Pub.screenWidth, Pub.screenHeight,
				android.graphics.Bitmap.Config.ARGB_8888)), Pub.screenWidth, Pub.screenHeight);
		maze.paint(g, 0, 0);
		// the server tells the rolls are used up: add some with an item (灵符)
		GameServer.push("40 | b 9 | s 掷点次数已用完");
		Game.waitFor("the alert", new Callable<Boolean>() {
			public Boolean call() {
				return maze.getState() == MazeFrame.STATE_SHOW_ALERT;
			}
		});
		Frame alert = (Frame) field(maze, "alert");
		Component add = (Component) Game.all(alert, Button.class, -1).elementAt(0); // 增加点数
		Game.tap(maze.getleftX() + alert.getleftX() + add.getCenterX(), maze.getTopY() + alert.getTopY() + add.getCenterY());
		assertEquals(2, sent(40, 5).getByteParameter(0)[1]);
		Game.waitFor("three more rolls", new Callable<Boolean>() {
			public Boolean call() {
				return "^;当前层数:1/5 剩余掷点数:6".equals(field(maze, "topAlert"));
			}
		});
		assertEquals(1, field(field(maze, "choiItem"), "residueLingfu"));
	}

	@Test
	public void c_arenaRankingAndChallenge() throws Exception {
		group("竞技场");
		Frame npc = Game.waitTop(NPCFrame.class);
		assertEquals(5, sent(49, 5).getByteParameter(0)[0]);
		assertTrue(shows(npc, "今日还可挑战5次"));
		button(16150);
		ListFrame list = (ListFrame) Game.waitTop(ListFrame.class);
		assertEquals(0, sent(49, -1).getParamNums() - 1);
		assertEquals("我的排名:12名", ((String[]) field(field(list, "athlTitle"), "titles"))[0]);
		option(list, 0);
		row(0); // (blank) 挑战 张三
		Game.waitFor("the challenge of 7001 answered", new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.last(49).getIntParameter(1) == 7001 && !UIManager.isLoading();
			}
		});
		assertEquals(30, list.getSeleAthlActor().defRemainingTime);
	}

	@Test
	public void d_trainingGroundListAndStart() throws Exception {
		group("修练场");
		Game.waitTop(NPCFrame.class);
		button(16651); // 初级修练场
		TrainingInfoFrame info = (TrainingInfoFrame) Game.waitTop(TrainingInfoFrame.class);
		assertEquals(1, sent(51, 1).getByteParameter(0)[1]);
		assertEquals("初级修练场", field(info, "title"));
		assertTrue(shows(info, "35至60级"));
		Game.softKey(true); // 进入
		TrainingFrame f = (TrainingFrame) Game.waitTop(TrainingFrame.class);
		assertEquals(1, sent(51, 2).getByteParameter(0)[1]);
		assertEquals(2, ((ListOption) field(f, "list")).getData().length);
		Game.softKey(true);
		row(0); // 开始修炼
		assertEquals(1, sent(51, 3).getByteParameter(0)[1]);
		Game.waitFor("the list with the player", new Callable<Boolean>() {
			public Boolean call() {
				return shows(f, "修练中") && !UIManager.isLoading();
			}
		});
		assertEquals(3, ((ListOption) field(f, "list")).getData().length);
	}

	@Test
	public void e_mountainTournamentHistoryByATypedDate() throws Exception {
		group("华山论剑");
		Frame npc = Game.waitTop(NPCFrame.class);
		assertEquals(0, sent(50, 1).getByteParameter(0)[1]);
		assertTrue(shows(npc, "报名人数: 20"));
		// the rewards by rank (their request is the sign-up's on the wire): a row each
		GameServer.push("50 | b 6 | s 冠军 | i 9301 | s 玄铁剑 | i 6 | b 3 | s 亚军 | i 9302 | s 青锋剑 | i 7 | b 2");
		Frame awards = Game.waitTop(HsljSeeAwardFrame.class);
		assertEquals(2, Game.all(awards, Grid.class, 15052).size());
		Game.softKey(false);
		button(16752); // 历史查询
		Game.waitTop(HsljInputTimeFrame.class);
		int sentBefore = GameServer.received.size();
		typeIn("2012");
		Game.softKey(true);
		prompt("输入的格式不对！(例如:20111201)");
		typeIn("20120101");
		Game.softKey(true);
		option(Game.waitTop(ListFrame.class), 0); // 16强 (its label is blank in the code)
		ListFrame list = (ListFrame) Game.waitTop(FrameType.LIST_HSLJ_END);
		assertEquals(sentBefore + 1, GameServer.received.size());
		Message m = sent(50, 2);
		assertEquals(5, m.getByteParameter(0)[1]);
		assertEquals(20120101, m.getIntParameter(1));
		assertEquals("2012年1月1日 16强", field(list, "title"));
		assertEquals(2, list.getDataNum());
	}

	@Test
	public void f_mountainTournamentBetWithATypedAmount() throws Exception {
		group("华山论剑");
		button(16751); // 赛况/下注
		Game.waitTop(HsljScheduleFrame.class);
		button(16760); // 16强比赛
		option(Game.waitTop(FrameType.LIST_HSLJ), 0);
		HsljSeeBetFrame see = (HsljSeeBetFrame) Game.waitTop(HsljSeeBetFrame.class);
		assertEquals(9001, sent(50, -1).getIntParameter(1));
		assertTrue(shows(see, "已押元宝2000"));
		button(16767); // 押他赢: 张三
		Game.waitTop(HsljBetFrame.class);
		assertEquals(7001, sent(50, -1).getIntParameter(2));
		typeIn("0");
		Game.softKey(true);
		prompt("购买数量只能是大于0的整数");
		typeIn("500");
		Game.softKey(true);
		Game.waitTop(HsljSeeBetFrame.class);
		Message m = sent(50, -1);
		assertEquals(9001, m.getIntParameter(1));
		assertEquals(7001, m.getIntParameter(2));
		assertEquals(1, m.getByteParameter(3)[0]); // 元宝
		assertEquals(500, m.getIntParameter(4));
		prompt("押注成功");
	}

	@Test
	public void g_roamingTravelAndAFlippedCard() throws Exception {
		group("云游四海");
		Game.waitTop(NPCFrame.class);
		button(16730); // 青城后山
		YunyouFrame place = (YunyouFrame) Game.waitTop(YunyouFrame.class);
		assertEquals(1, sent(52, 1).getByteParameter(0)[1]);
		assertEquals("云游四海-青城后山", field(place, "title"));
		assertEquals("龙珠", ((Grid) Game.all(place, Grid.class, 15052).elementAt(0)).getGoods().name);
		Game.softKey(true); // 云游
		YunYouFlipCardFrame cards = (YunYouFlipCardFrame) Game.waitTop(YunYouFlipCardFrame.class);
		assertEquals(1, sent(52, 2).getByteParameter(0)[1]);
		Game.press((Component) Game.all(cards, ImageItem.class, 16738).elementAt(2));
		Game.waitFor("the card turned", new Callable<Boolean>() {
			public Boolean call() {
				return ((Grid[]) field(cards, "topGrids"))[2].isVisible() && !UIManager.isLoading();
			}
		});
		byte[] mode = sent(52, 3).getByteParameter(0);
		assertEquals(0, mode[1]); // turn one card
		assertEquals(1, mode[2]); // 青城后山
		assertEquals(2, mode[3]); // the third card
		assertEquals("残页", ((Grid[]) field(cards, "topGrids"))[2].getGoods().name);
		assertEquals(2, Game.all(cards, ImageItem.class, 16738).size());
	}

	@Test
	public void h_chessPuzzleLevelBoardAndAPiece() throws Exception {
		group("玲珑棋局"); // the NPC's text, the pieces' rewards, then the levels
		Game.waitTop(FrameType.LIST_CHESS_CHOI_LV);
		assertEquals(0, sent(53, -1).getByteParameter(0).length);
		Game.softKey(false);
		option(Game.waitTop(FrameType.LIST_CHESS_SEE_AWAED), 1); // 4号棋子: its rewards
		Frame goods = Game.waitTop(ChessSeeAwardFrame.class);
		assertEquals(4, sent(53, 4).getByteParameter(0)[2]);
		assertEquals("龙珠", ((Grid) Game.all(goods, Grid.class, 15052).elementAt(0)).getGoods().name);
		Game.softKey(false);
		Game.waitTop(FrameType.LIST_CHESS_SEE_AWAED);
		Game.softKey(false);
		Frame npc = Game.waitTop(NPCFrame.class);
		assertTrue(shows(npc, "今日还可进入5次"));
		button(16691); // 进入棋局: the open NPC's text again, then the levels, and the loading ended
		ListFrame levels = (ListFrame) Game.waitTop(FrameType.LIST_CHESS_CHOI_LV);
		option(levels, 1); // 高级棋局
		ChessFrame board = (ChessFrame) Game.waitTop(ChessFrame.class);
		assertEquals(2, sent(53, 2).getByteParameter(0)[1]);
		assertEquals("本局剩余次数:^310 ^5今日剩余局数:^35", ((BitmapTextArea) field(board, "title")).getText());
		// the piece in row 2, column 2 (index 7): once to choose it, once for its menu
		int[] area = (int[]) field(board, "chessArea");
		int w = (Integer) field(board, "chessWidth") + 3, h = (Integer) field(board, "chessHeight") + 3;
		int x = board.getleftX() + area[0] + w + w / 2 - 1, y = board.getTopY() + area[1] + h + h / 2 - 1;
		Game.tap(x, y);
		Game.tap(x, y);
		row(0); // 翻开棋子
		Game.waitFor("the piece open", new Callable<Boolean>() {
			public Boolean call() {
				return ((byte[][]) field(board, "chesssState"))[1][1] == 4 && !UIManager.isLoading();
			}
		});
		assertEquals(7, sent(53, 3).getByteParameter(0)[1]);
		assertEquals(5, board.getSeleChess()); // type 4, kept less one
	}

	@Test
	public void i_gatheringFieldDigACellAndLeave() throws Exception {
		group("采集场"); // the NPC's text, then the field (which covers 进入采集场 until it is left)
		CollectFrame ground = (CollectFrame) Game.waitTop(CollectFrame.class);
		assertEquals(0, sent(54, -1).getByteParameter(0).length);
		assertEquals("^;剩余锄头:3 已挖出宝箱:0/2", ((BitmapTextArea) field(ground, "bottomAlert")).getText());
		// the cell in row 2, column 2 (index 6)
		int[] area = (int[]) field(ground, "gridsArea");
		int w = (Integer) field(ground, "GRID_WIDTH") + 2, h = (Integer) field(ground, "GRID_HEIGHT") + 2;
		Game.tap(ground.getleftX() + area[0] + w + w / 2 - 1, ground.getTopY() + area[1] + h + h / 2 - 1);
		Frame alert = Game.waitTop(CollectAlertFrame.class);
		assertEquals(6, sent(54, 2).getByteParameter(0)[1]);
		assertTrue(shows(alert, "挖到一个宝箱"));
		assertEquals(1, ((byte[]) field(ground, "gridsState"))[6]);
		assertEquals("^;剩余锄头:2 已挖出宝箱:1/2", ((BitmapTextArea) field(ground, "bottomAlert")).getText());
		button(15000); // 确定
		Game.waitTop(CollectFrame.class);
		// cell 0: the last box; its alert's 下一层 gets level 2
		Game.tap(ground.getleftX() + area[0] + w / 2, ground.getTopY() + area[1] + h / 2);
		button(15000);
		button(16713);
		Game.waitTop(CollectFrame.class);
		assertEquals(0, sent(54, 3).getByteParameter(0)[1]);
		assertEquals("^;剩余次数:4 当前层数:2/15", ((BitmapTextArea) field(ground, "topAlert")).getText());
		// cell 4: no hoe left; its alert's 再来一次 gets the field again
		Game.tap(ground.getleftX() + area[0] + 4 * w + w / 2, ground.getTopY() + area[1] + h / 2);
		button(16714);
		Game.waitTop(CollectFrame.class);
		assertEquals(1, sent(54, 3).getByteParameter(0)[1]);
		assertEquals("^;剩余次数:3 当前层数:1/15", ((BitmapTextArea) field(ground, "topAlert")).getText());
		Game.softKey(false); // 离开 → 确定: the field and the NPC close
		Game.waitTop(AlertFrame.class);
		Game.softKey(true);
		Game.waitTop(SceneFrame.class);
		assertEquals(0, sent(54, 4).getByteParameter(0)[1]);
	}

	/** the tower's left key: its menu runs the button chosen on the page (the first, 普通难度) */
	@Test
	public void j_demonTowerMenuRunsTheChosenButton() throws Exception {
		group("锁妖塔");
		Game.waitTop(NPCFrame.class);
		final int before = GameServer.received.size();
		Game.softKey(true);
		row(0); // (blank)
		Game.waitTop(SeeLdtInfFrame.class);
		Message m = GameServer.last(39);
		assertTrue(GameServer.received.indexOf(m) >= before);
		assertEquals(9, m.getByteParameter(0)[0]);
		assertEquals(1, m.getByteParameter(0)[1]);
	}
}
