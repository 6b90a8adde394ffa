package com.valnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.actor.NpcManager;
import com.valnorio.comm.Message;
import com.valnorio.control.DealUI;
import com.valnorio.data.BaseData;
import com.valnorio.data.NpcGroup;
import com.valnorio.data.Task;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.ImageItem;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.base.ListOption;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.JiaJiangFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.ShortcutMenuFrame;
import com.valnorio.ui.frame.TaskFrame;
import com.valnorio.util.Pub;

/** The world: the map and its menus, NPCs, teleports, the newbie guide and tasks. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WorldTest {

	/** an Android key pressed and released, dispatched by the activity */
	static void key(int code) throws Exception {
		Game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		Game.frames();
		Game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		Game.frames();
	}

	static void touch(int action, int x, int y) throws Exception {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		Game.window().onTouchEvent(e);
		e.recycle();
		Game.frames();
	}



	/** the rows of a list in a frame (a TaskFrame's or an NPCFrame's ListOption) */
	static Option task(Frame f, int i) {
		ListOption l = (ListOption) Game.all(f, ListOption.class, -1).elementAt(0);
		return (Option) Game.all(l, Option.class, -1).elementAt(i);
	}

	/** waits until an AlertByGoodsFrame with that text is on top and takes input */
	static AlertByGoodsFrame alert(final String text) throws Exception {
		Game.waitFor("the alert " + text, new Callable<Boolean>() {
			public Boolean call() {
				Frame top = UIManager.getTopFrame();
				return top instanceof AlertByGoodsFrame && text.equals(field(top, "textAfterGoods")) && !UIManager.isLoading();
			}
		});
		return (AlertByGoodsFrame) UIManager.getTopFrame();
	}

	/** waits until MessageAlert shows that prompt at the top */
	static void prompt(final String text) throws Exception {
		Game.waitFor("the prompt " + text, new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ReflectionHelpers.getStaticField(MessageAlert.class, "aText")) && !UIManager.isLoading();
			}
		});
	}

	/** waits until the map of that name is shown and takes input */
	static void map(final String name) throws Exception {
		Game.waitFor("the map " + name, new Callable<Boolean>() {
			public Boolean call() {
				return name.equals(Pub.actor_lastSceneName) && !UIManager.isLoading();
			}
		});
		Game.waitTop(SceneFrame.class);
	}

	/** the text of a task's detail */
	static String text(Frame detail) {
		return ((TextArea) Game.all(detail, TextArea.class, -1).elementAt(0)).getText();
	}

	static Object field(Object o, String name) {
		return ReflectionHelpers.getField(o, name);
	}

	/** waits until the request count grows and loading ends */
	static void answered(final int sent) throws Exception {
		Game.waitFor("the reply", new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.received.size() > sent && !UIManager.isLoading();
			}
		});
	}

	@Test
	public void a_moveAroundTheMapAndOpenTheMenus() throws Exception {
		SceneFrame s = Game.world();
		// a finger drags the map
		touch(MotionEvent.ACTION_DOWN, 200, 300);
		touch(MotionEvent.ACTION_MOVE, 150, 200);
		touch(MotionEvent.ACTION_UP, 150, 200);
		assertEquals(50, s.getSceneCameraX());
		assertEquals(100, s.getSceneCameraY());
		// an arrow key walks to the next NPC group and the map follows it
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals("驿站", s.getSeleNpcGroup().name);
		assertEquals(300 - 160, field(s, "destX"));
		assertEquals(400 - 235, field(s, "destY"));
		// the left soft key opens the main menu; its right soft key closes it
		Game.softKey(true);
		List menu = (List) Game.waitTop(FrameType.LIST);
		assertEquals("3.任务", menu.getText(2));
		Game.softKey(false);
		// the right soft key opens the shortcut menu
		Game.waitTop(SceneFrame.class);
		Game.softKey(false);
		Frame quick = Game.waitTop(ShortcutMenuFrame.class);
		assertEquals(12, Game.all(quick, Button.class, -1).size());
		Game.softKey(false);
		// key 6 of the bottom bar opens the task menu
		Game.waitTop(SceneFrame.class);
		key(KeyEvent.KEYCODE_6);
		List tasks = (List) Game.waitTop(FrameType.LIST);
		assertEquals("3.悬赏任务", tasks.getText(2));
		Game.softKey(false);
		// the online-gift icon shows once the server offers a gift, and asks for it
		GameServer.push("34 | b 24,1");
		Game.waitFor("the gift offered", new Callable<Boolean>() {
			public Boolean call() {
				return Pub.canGetGift;
			}
		});
		Game.tap((ImageItem) field(Game.waitTop(SceneFrame.class), "getGiftOlIi"));
		Game.waitFor("the gift request", new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.last(34) != null && GameServer.last(34).getByteParameter(0)[0] == 12;
			}
		});
	}

	@Test
	public void b_jumpToAnNpcGroupByTheNavigationList() throws Exception {
		SceneFrame s = Game.world();
		Game.softKey(false);
		Frame quick = Game.waitTop(ShortcutMenuFrame.class);
		Game.press((Component) Game.all(quick, Button.class, -1).elementAt(11)); // #导航
		ListFrame nav = (ListFrame) Game.waitTop(FrameType.LIST_NPC_NAVIGATION);
		java.util.Vector rows = Game.all(nav, Option.class, 16423);
		assertEquals(2, rows.size());
		Option gate = (Option) rows.elementAt(0);
		assertEquals("城门", ((NpcGroup) gate.getData()).name);
		Game.press(gate);
		Game.waitTop(SceneFrame.class);
		assertEquals("城门", s.getSeleNpcGroup().name);
		assertEquals(0, s.getSceneCameraX());
		assertEquals(0, s.getSceneCameraY());
	}

	@Test
	public void c_talkToAnNpcOfAGroup() throws Exception {
		SceneFrame s = Game.world();
		Game.group(s, "城门");
		JiaJiangFrame npcs = (JiaJiangFrame) Game.waitTop(FrameType.NPC_GROUP);
		assertEquals(101, GameServer.last(33).getIntParameter(1));
		assertEquals("城门守卫", field(npcs, "title"));
		assertEquals(2, npcs.getNpcData().length);
		Game.press((Component) Game.all(npcs, JiaJiangGrid.class, 15301).elementAt(0));
		NPCFrame npc = (NPCFrame) Game.waitTop(FrameType.NPC);
		Message req = GameServer.last(41);
		assertEquals(2, req.getByteParameter(0)[0]);
		assertEquals(1, req.getByteParameter(0)[1]); // the NPC's function
		assertEquals(201, req.getIntParameter(1));
		assertEquals("守将", field(npc, "title"));
		assertEquals("少侠来得正好", npc.getTalkText());
		assertEquals("12级 剿灭山贼", ((Task) task(npc, 1).getData()).taskLevelAndName);
	}

	/** the task menu of the main menu (MENU, 任务), then its row i */
	static void taskMenu(int i) throws Exception {
		Game.softKey(true);
		Game.row((List) Game.waitTop(FrameType.LIST), 2);
		Game.waitFor("the task menu", new Callable<Boolean>() {
			public Boolean call() {
				return UIManager.getTopFrame() instanceof List && ((List) UIManager.getTopFrame()).getText(0).endsWith("已接任务");
			}
		});
		Game.row((List) UIManager.getTopFrame(), i);
	}

	@Test
	public void d_taskListsAndATasksDetail() throws Exception {
		Game.world();
		taskMenu(0); // 已接任务
		TaskFrame accepted = (TaskFrame) Game.waitTop(FrameType.TASK_ACCEPTED);
		assertEquals(3, GameServer.last(41).getByteParameter(0)[0]);
		assertEquals("已接任务列表", field(accepted, "title"));
		Option first = task(accepted, 0);
		assertEquals("15级 寻找药材", ((Task) first.getData()).taskLevelAndName);
		Game.press(first);
		List menu = (List) Game.waitTop(FrameType.LIST);
		assertEquals("1.任务明细", menu.getText(0));
		Game.row(menu, 0);
		TaskFrame detail = (TaskFrame) Game.waitTop(FrameType.TASK);
		Message req = GameServer.last(41);
		assertEquals(5, req.getByteParameter(0)[0]);
		assertEquals(303, req.getIntParameter(1));
		assertEquals(303, detail.getTask().taskId);
		assertEquals("到郊外采三株灵芝。", text(detail));
		assertFalse(detail.isNpcSee());
	}

	/** at the gate's guard: his NPC frame with its tasks */
	static NPCFrame guard() throws Exception {
		Game.group(Game.world(), "城门");
		Game.press((Component) Game.all(Game.waitTop(FrameType.NPC_GROUP), JiaJiangGrid.class, 15301).elementAt(0));
		return (NPCFrame) Game.waitTop(FrameType.NPC);
	}

	@Test
	public void e_acceptATaskAtItsNpcTravelToItAndAbandonIt() throws Exception {
		NPCFrame npc = guard();
		Game.press(task(npc, 0));
		TaskFrame detail = (TaskFrame) Game.waitTop(FrameType.TASK);
		assertTrue(detail.isNpcSee());
		Game.softKey(true); // 接受
		AlertByGoodsFrame travel = alert("已接受任务, 是否传送到任务地点?");
		Message req = GameServer.last(41);
		assertEquals(6, req.getByteParameter(0)[0]);
		assertEquals(301, req.getIntParameter(1));
		assertEquals(101, req.getIntParameter(2)); // the group
		assertEquals(2, ((Task) task(npc, 0).getData()).taskState);
		assertEquals(2, NpcManager.npcGroups[0].taskState); // the gate's marker, pushed after it
		Game.press(Game.find(travel, Button.class, 16221));
		SceneFrame s = (SceneFrame) Game.waitTop(SceneFrame.class);
		req = GameServer.last(36);
		assertEquals(1, req.getByteParameter(0)[0]);
		assertEquals(2, req.getByteParameter(0)[1]);
		assertEquals(301, req.getIntParameter(1));
		assertEquals("城门", s.getSeleNpcGroup().name);

		// abandoned from the accepted list, after a confirmation
		taskMenu(0);
		Game.press(task(Game.waitTop(FrameType.TASK_ACCEPTED), 0));
		Game.row((List) Game.waitTop(FrameType.LIST), 2); // 任务放弃
		Game.waitTop(AlertFrame.class);
		int sent = GameServer.received.size();
		Game.softKey(true);
		Game.waitTop(FrameType.TASK_ACCEPTED);
		answered(sent + 1);
		req = (Message) GameServer.received.elementAt(sent);
		assertEquals(7, req.getByteParameter(0)[0]);
		assertEquals(303, req.getIntParameter(1));
		prompt("已放弃任务");
		// the accepted list is asked for again
		assertEquals(3, ((Message) GameServer.received.elementAt(sent + 1)).getByteParameter(0)[0]);
	}

	@Test
	public void f_submitAFinishedTaskWithAChosenReward() throws Exception {
		Game.press(task(guard(), 1));
		TaskFrame detail = (TaskFrame) Game.waitTop(FrameType.TASK);
		assertEquals(3, detail.getTask().taskState);
		// no reward chosen: the client asks for one and sends nothing
		int sent = GameServer.received.size();
		Game.softKey(true);
		prompt("请选择可选物品后，点击确定提交！");
		assertEquals(sent, GameServer.received.size());
		Grid sword = (Grid) Game.all(detail.getAwardCg(), Grid.class, -1).elementAt(0);
		assertEquals("长剑", sword.getGoods().name);
		Game.tap(sword);
		Game.softKey(true);
		Game.waitTop(AlertByGoodsFrame.class);
		Game.softKey(true); // 确定
		alert("任务完成, 获得长剑");
		Message req = GameServer.last(41);
		assertEquals(8, req.getByteParameter(0)[0]);
		assertEquals(302, req.getIntParameter(1));
		assertEquals(902, req.getIntParameter(2));
		assertEquals(201, req.getIntParameter(3));
		assertEquals(101, req.getIntParameter(4));
		assertFalse(UIManager.hasFrame(FrameType.TASK));
	}

	@Test
	public void g_bountyTasksTakenAndRefreshed() throws Exception {
		Game.world();
		taskMenu(2); // 悬赏任务
		TaskFrame bounty = (TaskFrame) Game.waitTop(FrameType.DAY_TASK);
		assertEquals(9, GameServer.last(41).getByteParameter(0)[0]);
		assertEquals("每日可完成十次悬赏", field(bounty, "bottoMAlert"));
		// the first task is chosen; the left soft key shows what can be done with it
		int sent = GameServer.received.size();
		Game.softKey(true);
		Game.row((List) Game.waitTop(FrameType.LIST), 1); // 接收任务
		answered(sent);
		Message req = GameServer.last(41);
		assertEquals(11, req.getByteParameter(0)[0]);
		assertEquals(1, req.getByteParameter(0)[1]);
		assertEquals(401, req.getIntParameter(1));
		assertEquals(2, ((Task) task(bounty, 0).getData()).taskState);
		// abandoned after a confirmation {11,2}: it can be taken again
		Game.softKey(true);
		Game.row((List) Game.waitTop(FrameType.LIST), 2); // 任务放弃
		Game.waitTop(AlertFrame.class);
		sent = GameServer.received.size();
		Game.softKey(true);
		answered(sent);
		assertEquals(2, GameServer.last(41).getByteParameter(0)[1]);
		assertEquals(1, ((Task) task(bounty, 0).getData()).taskState);
		// its detail: the request's mode byte is empty in the code
		Game.press(task(bounty, 0));
		Game.row((List) Game.waitTop(FrameType.LIST), 0); // 任务明细
		TaskFrame detail = (TaskFrame) Game.waitTop(FrameType.TASK);
		req = GameServer.last(41);
		assertEquals(0, req.getByteParameter(0).length);
		assertEquals(401, req.getIntParameter(1));
		assertTrue(detail.isDayTask());
		assertEquals("到山下除掉猛虎。", text(detail));
		Game.softKey(false);
		// the done one: its detail's left key hands it in {11,3}, and the list drops it
		Game.press(task(bounty, 2));
		Game.row((List) Game.waitTop(FrameType.LIST), 1); // 任务明细
		Game.waitTop(FrameType.TASK);
		Game.softKey(true);
		Game.press((Button) Game.all(alert("悬赏完成, 获得铜钱500"), Button.class, -1).elementAt(0));
		req = GameServer.last(41);
		assertEquals(3, req.getByteParameter(0)[1]);
		assertEquals(404, req.getIntParameter(1));
		assertEquals(2, Game.all((ListOption) Game.all(bounty, ListOption.class, -1).elementAt(0), Option.class, -1).size());

		sent = GameServer.received.size();
		Game.press(Game.find(Game.waitTop(FrameType.DAY_TASK), Button.class, 16238)); // 普通刷新
		answered(sent);
		assertEquals(403, ((Task) task(bounty, 0).getData()).taskId);
		req = GameServer.last(41);
		assertEquals(12, req.getByteParameter(0)[0]);
		assertEquals(1, req.getByteParameter(0)[1]);
		assertEquals(0, req.getByteParameter(0)[2]);
	}

	@Test
	public void h_teleportAtTheStationAndTravelBackFromTheLog() throws Exception {
		SceneFrame s = Game.world();
		Game.group(s, "驿站");
		map("郊外");
		Message req = GameServer.last(36);
		assertEquals(1, req.getByteParameter(0)[1]);
		assertEquals(1, req.getIntParameter(1)); // the map it left
		assertEquals(102, req.getIntParameter(2));
		assertEquals(2, Pub.actor_lastSceneID);
		assertEquals("山寨", s.getSeleNpcGroup().name);
		assertEquals("回城", s.getNpcGroups()[1].name);

		// the player log's travel row
		Game.softKey(false);
		Game.press((Component) Game.all(Game.waitTop(ShortcutMenuFrame.class), Button.class, -1).elementAt(3)); // 4日志
		Option row = (Option) Game.all(Game.waitTop(FrameType.LIST_PLAYER_LOG), Option.class, 16887).elementAt(0);
		byte logType = (byte) ((BaseData) row.getData()).key;
		Game.press(row);
		map("主城");
		req = GameServer.last(36);
		assertEquals(3, req.getByteParameter(0)[1]);
		assertEquals(logType, req.getByteParameter(0)[2]);
	}

	@Test
	public void i_theGuideLetsOnlyItsStepsEventsThroughAndReportsEachStep() throws Exception {
		Game.world();
		GameServer.push("33 | b 5,1 | i 21 | s 请打开快捷菜单");
		Game.waitFor("the guide", new Callable<Boolean>() {
			public Boolean call() {
				// the reply's thread sets the guide mode before its text
				return DealUI.guide.isGuideMode() && !UIManager.isLoading()
						&& ReflectionHelpers.getStaticField(MessageAlert.class, "guideText") != null;
			}
		});
		assertEquals("请打开快捷菜单", ReflectionHelpers.getStaticField(MessageAlert.class, "guideText"));
		// the main menu is not this step's event
		int sent = GameServer.received.size();
		Game.softKey(true);
		Game.waitTop(SceneFrame.class);
		Game.frames();
		assertTrue(UIManager.getTopFrame() instanceof SceneFrame);
		// the shortcut menu is: it opens, and the finished step is reported
		Game.softKey(false);
		Frame quick = Game.waitTop(ShortcutMenuFrame.class);
		answered(sent);
		Message req = (Message) GameServer.received.elementAt(sent);
		assertEquals(5, req.getByteParameter(0)[0]);
		assertEquals(21, req.getIntParameter(1));
		assertEquals(22, DealUI.guide.getStep());
		// the next step's event: the navigation; the server then ends the guide
		sent = GameServer.received.size();
		Game.press((Component) Game.all(quick, Button.class, -1).elementAt(11)); // #导航
		Game.waitTop(FrameType.LIST_NPC_NAVIGATION);
		answered(sent);
		assertEquals(22, GameServer.last(33).getIntParameter(1));
		assertFalse(DealUI.guide.isGuideMode());
	}

	@Test
	public void j_aForcedUpdateNoticeOpensItsLinkAndExits() throws Exception {
		Game.world();
		GameServer.push("30 | b 1,1 | s http://update.example/valnorio.apk | s 请更新到最新版本");
		Game.press(Game.find(alert("请更新到最新版本"), Button.class, 17201));
		// the receiver would end the process: look at the broadcast without delivering it
		long end = System.currentTimeMillis() + 20000;
		java.util.List<android.content.Intent> sent;
		while ((sent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents()).isEmpty()
				&& System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertEquals("ACTION_INTENT_QUIT", sent.get(0).getAction());
		Object si = org.robolectric.Shadows.shadowOf((android.app.Instrumentation) field(Game.activity, "mInstrumentation"));
		android.content.Intent web = (android.content.Intent) ReflectionHelpers.callInstanceMethod(si, "getNextStartedActivity");
		assertEquals(android.content.Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://update.example/valnorio.apk", web.getDataString());
	}
}
