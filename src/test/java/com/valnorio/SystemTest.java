package com.valnorio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.comm.Message;
import com.valnorio.data.BaseData;
import com.valnorio.rs.Rs;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AttributeFrame;
import com.valnorio.ui.frame.BlessingFrame;
import com.valnorio.ui.frame.ChatRecordFrame;
import com.valnorio.ui.frame.GetGiftByKeyFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListAndMsgFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.ReceiveRewardsFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.SettingFrame;
import com.valnorio.ui.frame.ShortcutMenuFrame;
import com.valnorio.ui.frame.SystemAnnouncesFrame;
import com.valnorio.ui.frame.TextBoxFrame;
import com.valnorio.ui.frame.sysAchi.SysAchiFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

/** Rankings, notices, gift codes, rewards, achievements, blessings, feedback and settings. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SystemTest {

	/**
	 * Game.world(); its wait reads UIManager.getTopFrame, which throws while the frame stack is
	 * empty (the title is gone and the scene is held back until the scene change ends)
	 */
	static SceneFrame world() throws Exception {
		try {
			return Game.world();
		} catch (java.util.NoSuchElementException e) {
			Game.waitFor("a frame", new Callable<Boolean>() {
				public Boolean call() {
					return UIManager.getFrameSize() > 0;
				}
			});
			return Game.world();
		}
	}

	/** from the world: the main menu's row, then its submenu's row (the main list's left soft key) */
	static List menu(int row, int sub) throws Exception {
		world();
		Game.softKey(true);
		List main = (List) Game.waitTop(List.class);
		Game.row(main, row);
		List l = (List) other(main, List.class);
		Game.row(l, sub);
		return l;
	}

	/** from the world: the shortcut menu's button i (the scene's right soft key) */
	static Frame shortcut(int i) throws Exception {
		world();
		Game.softKey(false);
		Frame f = Game.waitTop(ShortcutMenuFrame.class);
		Game.press((Component) Game.all(f, Button.class, -1).elementAt(i));
		return f;
	}

	/** steps a choice button to its next option: a tap selects it, one on its right arrow steps */
	static void next(ChoiceButton c) throws Exception {
		if (!c.isSelected()) {
			Game.tap(c);
		}
		int x = c.getleftX() + c.getWidth() - 3;
		int y = c.getCenterY();
		for (Component f = c.getFatherCom(); f != null; f = f.getFatherCom()) {
			x += f.getleftX();
			y += f.getTopY();
		}
		Game.tap(x, y);
	}

	/** waits until a frame of that class other than that one and the scene is on top and takes input */
	static Frame other(final Frame old, final Class type) throws Exception {
		Game.waitFor("another " + type.getSimpleName() + " on top", new Callable<Boolean>() {
			public Boolean call() {
				Frame top = UIManager.getTopFrame();
				return type.isInstance(top) && top != old && !(top instanceof SceneFrame) && !top.isClose()
						&& top.isFocus() && !UIManager.isLoading();
			}
		});
		return UIManager.getTopFrame();
	}

	/** the texts a frame shows (wrap marks left out): its text areas, text fields and buttons, joined by "|" */
	static String shows(Frame f) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < f.getComs().size(); i++) {
			Object c = f.getComs().elementAt(i);
			if (c instanceof TextArea) {
				sb.append(((TextArea) c).getText()).append('|');
			} else if (c instanceof TextField || c instanceof Button) {
				sb.append((String) ReflectionHelpers.getField(c, "text")).append('|');
			}
		}
		return Tools.removeNewLineFlag(sb.toString());
	}

	/** waits until the message banner shows that text (a tap is seen a pass after Game.tap returns) */
	static void banner(final String text) throws Exception {
		Game.waitFor("the banner " + text, new Callable<Boolean>() {
			public Boolean call() {
				String shown = ReflectionHelpers.getStaticField(MessageAlert.class, "aText");
				return text.equals(Tools.removeNewLineFlag(shown));
			}
		});
	}

	/** waits until the last request of that order is a new one, and returns it */
	static Message request(final int order, final Message old) throws Exception {
		Game.waitFor("a request of order " + order, new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.last(order) != old;
			}
		});
		return GameServer.last(order);
	}

	@Test
	public void a_rankings() throws Exception {
		// 活动 › 排行榜: the five kinds, the first is total experience
		Game.row((List) other(menu(4, 0), List.class), 0);
		ListFrame top = (ListFrame) Game.waitTop(FrameType.LIST_TOP);
		assertEquals(1, GameServer.last(46).getByteParameter(0)[0]);
		assertEquals("总经验排行", ReflectionHelpers.getField(top, "title"));
		Option first = (Option) Game.all(top, Option.class, 16962).elementAt(0);
		assertEquals("小明", ((BaseData) first.getData()).value2);
		// an entry's attributes are asked by its ids
		Message old = GameServer.last(34);
		Game.press(first);
		Message att = request(34, old);
		assertEquals(3, att.getByteParameter(0)[0]);
		assertEquals(5001, att.getIntParameter(1));

		// the second kind (kills) opens its own list; its second row is yesterday
		List kinds = (List) other(menu(4, 0), List.class);
		Game.row(kinds, 1);
		Game.row((List) other(kinds, List.class), 1);
		top = (ListFrame) Game.waitTop(FrameType.LIST_TOP);
		assertArrayEquals(new byte[] { 2, 1 }, GameServer.last(46).getByteParameter(0));
		assertEquals("昨日杀戮排行", ReflectionHelpers.getField(top, "title"));
		assertEquals("阿飞", ((BaseData) ((Option) Game.all(top, Option.class, 16962).elementAt(0)).getData()).value2);

		// the fourth kind (综合排名): a player and his retainer, whose attributes open
		kinds = (List) other(menu(4, 0), List.class);
		Game.row(kinds, 3);
		Game.row((List) other(kinds, List.class), 0);
		top = (ListFrame) Game.waitTop(FrameType.LIST_TOP);
		assertArrayEquals(new byte[] { 4, 1 }, GameServer.last(46).getByteParameter(0));
		assertEquals("综合排名", ReflectionHelpers.getField(top, "title"));
		old = GameServer.last(34);
		Game.press((Option) Game.all(top, Option.class, 16962).elementAt(0));
		assertEquals(6001, request(34, old).getIntParameter(2));
		assertEquals(6001, ((AttributeFrame) Game.waitTop(AttributeFrame.class)).getActorAtt().jiajiangId);
	}

	@Test
	public void b_announcementsThemeDayStatusAndLoginInfo() throws Exception {
		menu(4, 2);
		Frame f = Game.waitTop(SystemAnnouncesFrame.class);
		assertEquals(17, GameServer.last(34).getByteParameter(0)[0]);
		assertEquals("今日主题:双倍经验|周五维护|", shows(f));

		menu(4, 1);
		f = Game.waitTop(ListAndMsgFrame.class);
		assertEquals(20, GameServer.last(34).getByteParameter(0)[0]);
		assertEquals("周一|周二|", shows(f));

		f = other(shortcut(9), Frame.class);
		assertEquals(21, GameServer.last(34).getByteParameter(0)[0]);
		assertEquals("精力充沛|", shows(f));

		// 系统 › 登录信息 is local
		int sent = GameServer.received.size();
		f = other(menu(7, 2), Frame.class);
		assertEquals("你当前登录的区:" + Pub.game_serverName + "|", shows(f));
		assertEquals(sent, GameServer.received.size());
	}

	@Test
	public void c_giftCodeTyped() throws Exception {
		menu(4, 3);
		ListAndMsgFrame types = (ListAndMsgFrame) Game.waitTop(ListAndMsgFrame.class);
		assertEquals(0, GameServer.last(34).getByteParameter(0).length);
		assertEquals("激活码兑换|每日礼包|输入激活码领取礼包|", shows(types));
		Game.press((Component) Game.all(types, TextField.class, -1).elementAt(0));
		Frame input = Game.waitTop(GetGiftByKeyFrame.class);
		Message old = GameServer.last(34);
		// an empty code is refused
		Game.softKey(true);
		banner("激活码不能为空！");
		assertSame(input, UIManager.getTopFrame());
		Game.press((Component) Game.all(input, TextFieldCompont.class, -1).elementAt(0));
		Game.type("VIP2024");
		Game.softKey(true);
		Message req = request(34, old);
		assertArrayEquals(new byte[] { 9, 2, 1 }, req.getByteParameter(0));
		assertEquals("VIP2024", req.getParameter(1));
		Game.waitTop(ListAndMsgFrame.class);
		banner("兑换成功");
	}

	@Test
	public void d_onlineGiftAndActivityRewards() throws Exception {
		SceneFrame scene = world();
		GameServer.push("34 | b 24,1");
		Game.waitFor("the gift icon", new Callable<Boolean>() {
			public Boolean call() {
				return Pub.canGetGift;
			}
		});
		Game.tap((Component) ReflectionHelpers.getField(scene, "getGiftOlIi"));
		Frame f = Game.waitTop(ReceiveRewardsFrame.class);
		assertEquals(12, GameServer.last(34).getByteParameter(0)[0]);
		assertEquals("在线10分钟可领取|", shows(f));
		Message old = GameServer.last(34);
		Game.softKey(true);
		assertEquals(13, request(34, old).getByteParameter(0)[0]);
		banner("领取成功");
		assertFalse(Pub.canGetGift);

		// 4日志: the activity log, its 活跃领奖 button, the second row's 领取
		shortcut(3);
		ListFrame log = (ListFrame) Game.waitTop(ListFrame.class);
		assertEquals(22, GameServer.last(34).getByteParameter(0)[0]);
		assertEquals("当前活跃度:35", log.getTitleText());
		assertEquals("日常任务", ((BaseData) ((Option) Game.all(log, Option.class, 16887).elementAt(0)).getData()).value);
		Game.press(Game.find(log, Button.class, 16882));
		f = Game.waitTop(ReceiveRewardsFrame.class);
		assertEquals(14, GameServer.last(34).getByteParameter(0)[0]);
		assertTrue(shows(f), shows(f).startsWith("本周活跃度35|活跃度20|领取|活跃度40|领取|"));
		old = GameServer.last(34);
		Game.press((Component) Game.all(f, Button.class, -1).elementAt(1));
		Message req = request(34, old);
		assertEquals(15, req.getByteParameter(0)[0]);
		assertEquals(2, req.getByteParameter(1)[0]);
		// its left soft key: the rules
		Game.waitTop(ReceiveRewardsFrame.class);
		Game.softKey(true);
		assertEquals("每周活跃度达到20可领取|", shows(other(f, Frame.class)));
	}

	@Test
	public void e_achievements() throws Exception {
		shortcut(5);
		ListFrame kinds = (ListFrame) Game.waitTop(FrameType.SYS_ACH_LIST1);
		assertArrayEquals(new byte[] { 1, 0 }, GameServer.last(60).getByteParameter(0));
		Game.press((Component) Game.all(kinds, Option.class, 17601).elementAt(1));
		ListFrame list = (ListFrame) Game.waitTop(FrameType.SYS_ACH_LIST2);
		assertArrayEquals(new byte[] { 1, 2 }, GameServer.last(60).getByteParameter(0));
		Game.press((Component) Game.all(list, Option.class, 17602).elementAt(0));
		SysAchiFrame f = (SysAchiFrame) Game.waitTop(SysAchiFrame.class);
		assertEquals(11, GameServer.last(60).getIntParameter(1));
		assertEquals("等级达到10级|", shows(f));
		// the optional award must be chosen first
		Game.softKey(true);
		banner("请选择可选物品后，点击确定提交！");
		Game.tap((Component) f.getAwardCg().getComs().elementAt(1));
		Game.softKey(true);
		Game.waitTop(AlertByGoodsFrame.class);
		Message old = GameServer.last(60);
		Game.softKey(true);
		Message req = request(60, old);
		assertEquals(3, req.getByteParameter(0)[0]);
		assertEquals(11, req.getIntParameter(1));
		assertEquals(403, req.getIntParameter(2));
		Game.waitTop(FrameType.SYS_ACH_LIST2);
		banner("成就奖励已领取");
		// the first list's left key {4}: all claimed, the chosen 名动一方's mark gone
		Game.softKey(false);
		Game.waitTop(FrameType.SYS_ACH_LIST1);
		old = GameServer.last(60);
		Game.softKey(true);
		assertArrayEquals(new byte[] { 4 }, request(60, old).getByteParameter(0));
		banner("成就奖励已全部领取");
		assertEquals("名动一方", ((BaseData) kinds.getSeleOptionData()).value);
	}

	@Test
	public void f_blessing() throws Exception {
		world();
		GameServer.push("34 | b 11 | i 6002 | s 阿飞升到了10级");
		Frame f = Game.waitTop(BlessingFrame.class);
		assertEquals("阿飞升到了10级|恭喜升级|不认识他|", shows(f));
		Message old = GameServer.last(34);
		Game.press(Game.find(f, Button.class, 16421));
		Message req = request(34, old);
		assertEquals(11, req.getByteParameter(0)[0]);
		assertEquals(6002, req.getIntParameter(1));
		Game.waitTop(SceneFrame.class);
	}

	@Test
	public void g_feedbackAndTheSecurityMenu() throws Exception {
		menu(8, 0);
		Frame f = Game.waitTop(TextBoxFrame.class);
		Game.press((Component) Game.all(f, TextFieldCompont.class, -1).elementAt(0));
		Game.type("无法领取礼包");
		Game.softKey(true);
		Message req = request(45, null);
		assertArrayEquals(new byte[] { 1, 1 }, req.getByteParameter(0));
		assertEquals("无法领取礼包", req.getParameter(1));
		// the reply 45 ends the loading
		Game.waitTop(SceneFrame.class);

		// 系统 › 密保相关: four blank rows
		List l = (List) other(menu(7, 3), List.class);
		assertEquals("4.", l.getText(3));
	}

	@Test
	public void h_settingsAreSavedByTheServersReply() throws Exception {
		menu(7, 1);
		Frame f = Game.waitTop(SettingFrame.class);
		ChoiceButton killMode = (ChoiceButton) Game.all(f, ChoiceButton.class, -1).elementAt(6);
		assertEquals(0, killMode.getSelectedIndex());
		next((ChoiceButton) Game.all(f, ChoiceButton.class, -1).elementAt(4)); // 世界频道 拒绝
		next(killMode);
		// kill mode warns first
		Game.tap(Game.find(Game.waitTop(AlertByGoodsFrame.class), Button.class, 15000));
		Game.waitTop(SettingFrame.class);
		Message old = GameServer.last(34);
		Game.softKey(true);
		byte[] sent = request(34, old).getByteParameter(1);
		assertEquals(20, sent.length);
		assertEquals(7, sent[12]);
		assertEquals(1, sent[13]);
		Game.waitTop(SceneFrame.class);
		banner("设置成功");
		assertTrue(Pub.actor_isKillMode);
		assertArrayEquals(sent, Rs.getRsData(1));
		// the frame opened again reads the record
		menu(7, 1);
		f = Game.waitTop(SettingFrame.class);
		assertEquals(1, ((ChoiceButton) Game.all(f, ChoiceButton.class, -1).elementAt(6)).getSelectedIndex());
		// the world channel refused (5 at 1): the chat record asks the server {5} for its messages
		menu(3, 3);
		Game.waitFor("the world channel's messages", new Callable<Boolean>() {
			public Boolean call() {
				return ((java.util.Vector[]) ReflectionHelpers.getField(ChatRecordFrame.instance, "chatMsg"))[0].size() == 2;
			}
		});
		assertArrayEquals(new byte[] { 5 }, GameServer.last(31).getByteParameter(0));
	}

	/** 5领奖 in the shortcut menu: its rows ask for the online gift, the activity rewards, their rules */
	@Test
	public void i_rewardsMenu() throws Exception {
		final int[] modes = { 12, 14, 25 };
		final String[] texts = { "在线10分钟可领取|", "本周活跃度35|", "每周活跃度达到20可领取|" };
		for (int i = 0; i < modes.length; i++) {
			shortcut(4);
			Message old = GameServer.last(34);
			Game.row((List) Game.waitTop(List.class), i);
			assertEquals(modes[i], request(34, old).getByteParameter(0)[0]);
			final String text = texts[i];
			Game.waitFor("the frame of " + text, new Callable<Boolean>() {
				public Boolean call() {
					return !UIManager.isLoading() && shows(UIManager.getTopFrame()).startsWith(text);
				}
			});
		}
	}
}
