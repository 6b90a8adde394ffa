package com.valnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;

import cn.uc.gamesdk.UCGameSDK;

import com.valnorio.comm.Message;
import com.valnorio.configure.Configure;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.PayFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.util.Pub;

/** Recharge through the platform's SDK and by card, and the platform's user centre. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RechargeTest {

	/** the requests of that order received so far */
	private static int count(int order) {
		// Counts the messages whose url's second byte equals order, so a test can check how many
		// requests of one order have gone out since the run began.
		int n = 0;
		for (int i = 0; i < GameServer.received.size(); i++) {
			if (((Message) GameServer.received.elementAt(i)).url[1] == order) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void a_platformRechargeSendsTheSdkOrderOnlyWhenPaid() throws Exception {
		// 商城 › 充值: the SDK answers unpaid, nothing is sent
		SystemTest.menu(0, 0);
		Game.waitTop(SceneFrame.class);
		// The paid flag is set only around the second attempt and cleared in finally, so a failing
		// wait still leaves the SDK unpaid for the tests after this one.
		UCGameSDK.setPaid(true);
		Message req;
		try {
			SystemTest.menu(0, 0);
			req = SystemTest.request(47, null);
		} finally {
			UCGameSDK.setPaid(false);
		}
		// One order-47 request in all proves that the first, unpaid attempt sent none.
		assertEquals(1, count(47));
		assertEquals(6, req.getByteParameter(0)[0]);
		assertTrue(req.getParameter(1).startsWith(Configure.UC_SDK_SERVERID_ID + "_" + Pub.game_userId + "_"));
		assertEquals(String.valueOf(UCGameSDK.PAY_AMOUNT), req.getParameter(2));
		assertEquals(String.valueOf(UCGameSDK.PAY_WAY), req.getParameter(3));
		assertEquals(UCGameSDK.PAY_WAY_NAME, req.getParameter(4));
		SystemTest.banner("充值订单已提交");
	}

	@Test
	public void b_cardRechargeOfferedByTheServer() throws Exception {
		SystemTest.world();
		// The pushed answer offers two recharge ways; the card way's id 7 comes back below as the
		// request's fifth parameter.
		GameServer.push("47 | b 2,2 | i 7 | s 神州行卡 | s 面值10或50元 | b 0,0,2,5,4 | i 10 | i 10 | i 50 | s 确认充值? "
				+ "| i 8 | s 网银 | s 网页充值 | b 2,0,0,0,0 | i 10 | s http://pay.example/");
		ListFrame ways = (ListFrame) Game.waitTop(ListFrame.class);
		Game.press((Component) Game.all(ways, Option.class, 17211).elementAt(0));
		PayFrame pay = (PayFrame) Game.waitTop(PayFrame.class);
		assertTrue(SystemTest.shows(pay).contains("面值10或50元|"));
		Vector fields = Game.all(pay, TextFieldCompont.class, -1);
		// a card number of another length than the way's is refused
		Game.press((Component) fields.elementAt(0));
		Game.type("123");
		Game.softKey(true);
		SystemTest.banner("您输入的充值卡序号长度不对，充值卡序号长度应为5位！");
		// Three digits fail the frame's own length check: the banner shows and the pay frame stays
		// on top.
		assertSame(pay, UIManager.getTopFrame());

		Game.press((Component) fields.elementAt(0));
		Game.type("12345");
		Game.press((Component) fields.elementAt(1));
		Game.type("6789");
		// Moves the second choice to its next value; the request below carries 50 as the amount.
		SystemTest.next((ChoiceButton) Game.all(pay, ChoiceButton.class, -1).elementAt(1));
		Game.softKey(true);
		Frame ask = Game.waitTop(AlertByGoodsFrame.class);
		assertTrue(SystemTest.shows(ask).contains("确认充值?"));
		// The last order-47 request before confirming, so that request waits for a newer one.
		Message old = GameServer.last(47);
		Game.press(Game.find(ask, Button.class, 17213));
		Message req = SystemTest.request(47, old);
		assertEquals(0, req.getByteParameter(0).length);
		assertEquals("12345", req.getParameter(1));
		assertEquals("6789", req.getParameter(2));
		assertEquals(50, req.getIntParameter(3));
		assertEquals(7, req.getIntParameter(4));
		SystemTest.banner("充值卡已提交");
	}

	@Test
	public void c_userCentreOpensForThePlatformLogin() throws Exception {
		int sent = GameServer.received.size();
		// 系统 › UC个人中心: only the SDK's answer (signed in on the platform) ends the loading
		SystemTest.menu(7, 0);
		Game.waitTop(SceneFrame.class);
		assertEquals(sent, GameServer.received.size());
	}
}
