package com.valnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.uc.gamesdk.UCGameSDK;

import com.valnorio.actor.ActorManager;
import com.valnorio.actor.NpcManager;
import com.valnorio.activity.LoginActive;
import com.valnorio.activity.RegisterActive;
import com.valnorio.comm.Message;
import com.valnorio.rs.Rs;
import com.valnorio.standin.AccountServer;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.CreateActorFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MainMenuFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.uc.R;
import com.valnorio.util.Pub;

/** Sign in, choose an area, create a character, enter the world and go back to the title. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SignInTest {

	/**
	 * Runs after every test, so an SDK game account set by one test does not carry into the next.
	 */
	@After
	public void noGameAccount() {
		UCGameSDK.setGameAccount(null, null);
	}

	/** the area list is on top: back to the menu for the next job */
	private static ListFrame areaList() throws Exception {
		ListFrame list = (ListFrame) Game.waitTop(ListFrame.class);
		// Three area options: d picks the third, e the first and i the second.
		assertEquals(3, Game.all(list, Option.class, 15001).size());
		return list;
	}

	/** Registers through the register screen; the account server answers with the area list. */
	private static void register(String name, String password) throws Exception {
		// Request code 1002 marks the register screen and 1001 the login screen; each result is
		// handed back by hand with the code it was started with.
		Game.activity.startActivityForResult(new Intent(Game.activity, RegisterActive.class), 1002);
		Activity reg = Game.next(RegisterActive.class);
		((EditText) reg.findViewById(R.id.username)).setText(name);
		((EditText) reg.findViewById(R.id.upassword)).setText(password);
		((EditText) reg.findViewById(R.id.repwd)).setText(password);
		reg.findViewById(R.id.register).performClick();
		Game.activity.onActivityResult(1002, Activity.RESULT_OK, null);
		// Waiting for the area list makes the register answer's effect the end condition of this
		// helper.
		areaList();
	}

	private static void closeAreaList() throws Exception {
		// The right soft key closes the area list and returns to the main menu.
		Game.softKey(false);
		Game.waitTop(FrameType.MAIN_MENU);
	}

	@Test
	public void a_platformLoginBySidOpensTheAreaList() throws Exception {
		Game.start();
		Game.tap(Game.find(UIManager.getTopFrame(), Button.class, 17380));
		Frame menu = Game.waitTop(FrameType.MAIN_MENU);
		Game.tap(Game.find(menu, Button.class, 10001));
		areaList();
		// The platform login sends the SDK's session id as ucsid, with query type 4.
		Hashtable q = AccountServer.lastQuery();
		assertEquals("4", q.get("type"));
		assertEquals(UCGameSDK.defaultSDK().getSid(), q.get("ucsid"));
		closeAreaList();
	}

	@Test
	public void b_gameAccountThroughTheSdk() throws Exception {
		// registered through the register screen first
		register("阿飞", "pw1");
		// Registering sends query type 2.
		assertEquals("2", AccountServer.lastQuery().get("type"));
		closeAreaList();

		final int[] result = { 99 };
		UCGameSDK.setGameAccount("阿飞", "wrong");
		// Cleared so the wait below sees this login's result, not one left from an earlier login.
		Pub.gameUserLoginResult = null;
		Game.tap(Game.find(Game.waitTop(FrameType.MAIN_MENU), Button.class, 10001));
		// The login answer for the wrong password is the result code -201, with no area list
		// opened.
		Game.waitFor("the SDK's wait is released", new Callable<Boolean>() {
			public Boolean call() {
				return Pub.gameUserLoginResult != null && Pub.gameUserLoginResult.getLoginResult() == -201;
			}
		});
		assertEquals("1", AccountServer.lastQuery().get("type"));
		assertEquals("wrong", AccountServer.lastQuery().get("pwd"));
		assertFalse(UIManager.getTopFrame() instanceof ListFrame);

		// The same account with the right password opens the area list with result 0.
		UCGameSDK.setGameAccount("阿飞", "pw1");
		Game.tap(Game.find(Game.waitTop(FrameType.MAIN_MENU), Button.class, 10001));
		areaList();
		assertEquals(0, Pub.gameUserLoginResult.getLoginResult());
		closeAreaList();

		// a password with a space and Chinese characters registers and logs in
		register("小王", "密 码");
		closeAreaList();
		UCGameSDK.setGameAccount("小王", "密 码");
		Game.tap(Game.find(Game.waitTop(FrameType.MAIN_MENU), Button.class, 10001));
		areaList();
		assertEquals("1", AccountServer.lastQuery().get("type"));
		closeAreaList();
	}

	@Test
	public void c_loginAndRegisterScreensCheckTheirFields() throws Exception {
		// Baseline for showing that the refused forms below send no query.
		int queries = AccountServer.queries.size();
		Game.activity.startActivityForResult(new Intent(Game.activity, RegisterActive.class), 1002);
		Activity reg = Game.next(RegisterActive.class);
		((EditText) reg.findViewById(R.id.username)).setText("小李");
		((EditText) reg.findViewById(R.id.upassword)).setText("a");
		((EditText) reg.findViewById(R.id.repwd)).setText("b");
		// The two passwords differ, so a dialog shows and the screen stays open.
		reg.findViewById(R.id.register).performClick();
		assertFalse(reg.isFinishing());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		reg.findViewById(R.id.back).performClick();
		assertTrue(reg.isFinishing());
		// Back finished the screen; its result is delivered even so.
		Game.activity.onActivityResult(1002, Activity.RESULT_OK, null);

		Game.activity.startActivityForResult(new Intent(Game.activity, LoginActive.class), 1001);
		Activity login = Game.next(LoginActive.class);
		((EditText) login.findViewById(R.id.username)).setText("");
		login.findViewById(R.id.login).performClick();
		assertFalse(login.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		((EditText) login.findViewById(R.id.username)).setText("阿飞");
		((EditText) login.findViewById(R.id.upassword)).setText("");
		login.findViewById(R.id.login).performClick();
		assertFalse(login.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		assertEquals(queries, AccountServer.queries.size());

		((EditText) login.findViewById(R.id.upassword)).setText("pw1");
		// Both fields filled: the screen finishes and the login goes ahead once its result is
		// delivered.
		login.findViewById(R.id.login).performClick();
		assertTrue(login.isFinishing());
		// the stand-in notes each query in its Vector before it answers: a thread holding that
		// Vector's lock holds the answer back, and the login returns to the main thread meanwhile
		final CountDownLatch held = new CountDownLatch(1);
		final CountDownLatch release = new CountDownLatch(1);
		Thread holder = new Thread() {
			public void run() {
				synchronized (AccountServer.queries) {
					held.countDown();
					try {
						release.await(10, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
					}
				}
			}
		};
		holder.start();
		// Waiting here makes sure the holder owns the Vector's lock before the login starts.
		held.await(10, TimeUnit.SECONDS);
		Game.activity.onActivityResult(1001, Activity.RESULT_OK, null);
		// The holder waits for release for up to 10 seconds; still alive means onActivityResult
		// returned while the answer was held back.
		assertTrue("the login waited for the account server", holder.isAlive());
		release.countDown();
		areaList();
		assertEquals("阿飞", AccountServer.lastQuery().get("username"));
		assertEquals("1", AccountServer.lastQuery().get("type"));

		// the account is kept: the login screen opens with it
		Game.activity.startActivityForResult(new Intent(Game.activity, LoginActive.class), 1001);
		login = Game.next(LoginActive.class);
		assertEquals("阿飞", ((EditText) login.findViewById(R.id.username)).getText().toString());
		assertEquals("pw1", ((EditText) login.findViewById(R.id.upassword)).getText().toString());
	}

	@Test
	public void d_anAreaInMaintenanceShowsItsTextAndConnectsNowhere() throws Exception {
		ListFrame list = areaList();
		// The third area is in maintenance: its text shows in an alert, no HTTP connection is made
		// and the game server has received nothing.
		Game.press((Option) Game.all(list, Option.class, 15001).elementAt(2));
		Frame alert = Game.waitTop(AlertByGoodsFrame.class);
		assertNull(Pub.game_httpConnect);
		assertEquals(0, GameServer.received.size());
		// Closing the alert returns to the area list.
		Game.tap(Game.find(alert, Button.class, 15000));
		Game.waitTop(ListFrame.class);
	}

	@Test
	public void e_theSocketAreaConnectsAndACharacterIsCreated() throws Exception {
		ListFrame list = areaList();
		Game.press((Option) Game.all(list, Option.class, 15001).elementAt(0));
		CreateActorFrame create = (CreateActorFrame) Game.waitTop(CreateActorFrame.class);
		// Entering the first area sends an order-32 request with mode byte 1, the user id and the
		// area text, after a hello carrying code1.
		Message req = GameServer.last(32);
		assertEquals(1, req.getByteParameter(0)[0]);
		assertEquals(Pub.game_userId, req.getIntParameter(1));
		assertEquals("一区|1", req.getParameter(3));
		assertEquals("code1", ((Message) GameServer.hellos.lastElement()).getParameter(0));

		TextFieldCompont name = (TextFieldCompont) Game.all(create, TextFieldCompont.class, -1).elementAt(0);
		// an empty name is refused by the text box
		Game.press(name);
		// An empty name is refused by the text box: a dialog shows and the box stays open until
		// back.
		Activity box = Game.next(com.valnorio.activity.MyTextBoxActivity.class);
		box.findViewById(R.id.okfire).performClick();
		assertFalse(box.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		box.findViewById(R.id.back).performClick();

		// a name taken is refused by the server, and the frame stays for another try
		Game.press(name);
		Game.type("已存在");
		Game.softKey(true);
		// The refusal is seen once the order-32 request carries a name as its seventh parameter
		// and loading has ended.
		Game.waitFor("the refusal", new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.last(32).getParamNums() > 6 && !UIManager.isLoading();
			}
		});
		assertEquals("已存在", GameServer.last(32).getParameter(6));
		Game.waitTop(CreateActorFrame.class);

		// A free name enters the world with a second order-32 request in mode 2.
		Game.press(name);
		Game.type("小明");
		Game.softKey(true);
		Game.waitTop(SceneFrame.class);
		req = GameServer.last(32);
		assertEquals(2, req.getByteParameter(0)[0]);
		assertEquals(1, req.getByteParameter(3)[0]); // arm
		assertEquals(1, req.getIntParameter(4)); // hair
		assertEquals("小明", req.getParameter(6));
	}

	@Test
	public void f_theWorldShowsTheCharacterMoneyAndNpcGroups() throws Exception {
		Game.waitTop(SceneFrame.class);
		// The character, money and NPC groups come from the answers to e's requests.
		assertEquals(5001, Pub.actor_Id);
		assertEquals(2000, Pub.money_goldNum);
		assertEquals("小明", ActorManager.mc.s_MC.getName());
		assertEquals(2, NpcManager.npcGroups.length);
		assertEquals("驿站", NpcManager.npcGroups[1].name);
		// the network type chosen at the start is kept for the next start
		assertEquals(0, Rs.getRsData(2)[0]);
		// Entering the world leaves no main menu on the frame stack.
		assertFalse(UIManager.hasFrame(FrameType.MAIN_MENU));
	}

	@Test
	public void g_theUserCentreAnswersTheGameAccountAsSignedIn() throws Exception {
		// b signed in through the SDK with the game's own account: 系统 › UC个人中心
		SystemTest.menu(7, 0);
		Game.waitTop(SceneFrame.class);
		// MessageAlert's static aText holds the last text shown; the user centre must not have
		// shown the not-signed-in text.
		assertFalse("用户未登录！".equals(ReflectionHelpers.getStaticField(MessageAlert.class, "aText")));
	}

	@Test
	public void h_backToTheTitleDropsTheConnectionAndDoesNotAskTheNetworkAgain() throws Exception {
		// A pushed order-2 message shows the maintenance alert; its button goes back to the title.
		GameServer.push("2 | b 4 | s 服务器维护");
		Game.tap(Game.find(Game.waitTop(AlertByGoodsFrame.class), Button.class, 10004));
		Game.waitTop(FrameType.MAIN_MENU);
		// Back at the title, the scene frame is closed.
		assertFalse(UIManager.hasFrame(FrameType.SCENE));
		int sent = GameServer.received.size();
		Pub.game_httpConnect.sendMsg(new Message(new byte[] { 0, 34 }));
		Thread.sleep(200);
		assertEquals(sent, GameServer.received.size());
	}

	@Test
	public void i_theHttpAreaCarriesTheSessionIdAfterTheWorldIsEntered() throws Exception {
		Game.tap(Game.find(Game.waitTop(FrameType.MAIN_MENU), Button.class, 10001));
		ListFrame list = areaList();
		// The second area is the HTTP one; a new character is created there.
		Game.press((Option) Game.all(list, Option.class, 15001).elementAt(1));
		CreateActorFrame create = (CreateActorFrame) Game.waitTop(CreateActorFrame.class);
		Game.press((TextFieldCompont) Game.all(create, TextFieldCompont.class, -1).elementAt(0));
		Game.type("小红");
		Game.softKey(true);
		Game.waitTop(SceneFrame.class);
		// The next request after entering the world must carry a third hello parameter: a 4-byte
		// session whose first byte is 7.
		Pub.game_httpConnect.sendMsg(new Message(new byte[] { 0, 34 }));
		Game.waitFor("the next request", new Callable<Boolean>() {
			public Boolean call() {
				return ((Message) GameServer.hellos.lastElement()).getParamNums() == 3;
			}
		});
		byte[] session = ((Message) GameServer.hellos.lastElement()).getByteParameter(2);
		assertEquals(4, session.length);
		assertEquals(7, session[0]);
	}
}
