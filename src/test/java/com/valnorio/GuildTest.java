/*
 * Plays the guild (帮会) screens through Game's taps and soft keys, and checks both what each frame
 * shows and the type-48 messages GameServer received, read through GameServer.last(48) and
 * GameServer.received. The tests share one running game: each begins with Game.world(), directly
 * or through guildMenu or myGuild. NAME_ASCENDING fixes their order by method name, so n_ runs
 * after m_. A frame opens only after the server answers, so each step waits with Game.waitTop,
 * list or prompted before the next tap; a tap sent earlier would reach the frame still on top.
 */
package com.valnorio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.comm.Message;
import com.valnorio.standin.GameServer;
import com.valnorio.data.BaseData;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ChoiceGroup;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.ListOption;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.AttributeFrame;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.InputNumFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.TextBoxFrame;
import com.valnorio.ui.frame.WriteChatMsgFrame;
import com.valnorio.ui.frame.society.ChanJobNameFrame;
import com.valnorio.ui.frame.society.ChoiRobTargetFrame;
import com.valnorio.ui.frame.society.CreateSocietyFrame;
import com.valnorio.ui.frame.society.DonateFrame;
import com.valnorio.ui.frame.society.DonateGoodsFrame;
import com.valnorio.ui.frame.society.MsgSocietyFrame;
import com.valnorio.ui.frame.society.SetAccrModeFrame;
import com.valnorio.ui.frame.society.SociBattFrame;
import com.valnorio.util.Pub;

/** Guild (帮会): create, join, ranking, information, donation and war, from the world's menu. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GuildTest {

	/** the popup list on top whose first row reads first, once it takes input */
	static List list(final String first) throws Exception {
		// Waiting on the first row's text, not just on a List being on top, tells the new list
		// from the one just tapped, so the next row tap lands on the new one. The match is equals,
		// so list("1.") only takes a list whose first row reads exactly "1.".
		Game.waitFor("a list whose first row is " + first, new Callable<Boolean>() {
			public Boolean call() {
				Frame top = UIManager.getTopFrame();
				return top instanceof List && top.isFocus() && !UIManager.isLoading() && ((List) top).getText(0).equals(first);
			}
		});
		return (List) UIManager.getTopFrame();
	}


	/** from the world: the menu's 帮会 row, then row i of the guild list */
	static void guildMenu(int i) throws Exception {
		// Game.world() leaves the scene on top; the left soft key there opens the menu whose first
		// row is "1.商城", and its row 6 opens the guild list. The rows as the tests use them: 0
		// create, 1 join, 2 我的帮会, 3 war, 4 the rankings.
		Game.world();
		Game.softKey(true);
		Game.row(list("1.商城"), 6);
		Game.row(list("1.建立帮会"), i);
	}

	/** my own guild's information, from the ranking */
	static MsgSocietyFrame myGuild() throws Exception {
		// Row 0 of the ranking list is the level ranking; in the server's answer the player's
		// guild is its second option (event 16831), which is pressed to open its MsgSocietyFrame.
		guildMenu(4);
		Game.row(list("1.帮派等级排行"), 0);
		ListFrame top = (ListFrame) Game.waitTop(FrameType.LIST_SOCIETY_TOP);
		Game.press((Option) Game.all(top, Option.class, 16831).elementAt(1));
		return (MsgSocietyFrame) Game.waitTop(MsgSocietyFrame.class);
	}

	/** an option of a list frame, once that frame is on top again, then row i of its menu */
	static void optionRow(Option o, int i) throws Exception {
		// The parent frame comes from the option itself, so the option must sit directly in a
		// frame. Waiting for that frame's type to be on top again lets one option be reused after
		// a prompt or after a frame closed with the right soft key, as i_, j_, k_ and l_ do. The
		// option's menu is then matched as a list whose first row is "1.".
		Game.waitTop(((Frame) o.getFatherCom()).getFrameType());
		Game.press(o);
		Game.row(list("1."), i);
	}

	/** the information of the guild with that id, asked for with an empty mode byte */
	static void guildInfo(int id) throws Exception {
		// The request that opened another guild's information carries an empty byte parameter 0,
		// unlike the requests led by a mode byte elsewhere; the frame's society id confirms which
		// guild came back.
		MsgSocietyFrame info = (MsgSocietyFrame) Game.waitTop(MsgSocietyFrame.class);
		assertEquals(0, GameServer.last(48).getByteParameter(0).length);
		assertEquals(id, info.getSocietyId());
	}

	/** the text of the prompt on top of the screen, its line breaks left out */
	static String prompt() {
		// aText is a private static field of MessageAlert, read by reflection. With line breaks
		// removed, assertions compare one-line text however the prompt wrapped it. On a null aText
		// replaceAll throws, so waiting goes through prompted, which checks for null first.
		return ((String) ReflectionHelpers.getStaticField(MessageAlert.class, "aText")).replaceAll("\n", "");
	}

	/** a condition: the prompt on top reads text and input is taken */
	static Callable<Boolean> prompted(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// null is checked before prompt(), so Game.waitFor can poll before any prompt
				// exists; waiting for loading to end as well keeps the next tap out of a pending
				// request.
				return ReflectionHelpers.getStaticField(MessageAlert.class, "aText") != null && prompt().equals(text) && !UIManager.isLoading();
			}
		};
	}

	/** the rows a list frame shows: each option's name */
	static String names(Frame f) {
		// Only visible Option components count (Game.all with event -1). Each row's BaseData.value
		// is joined with commas and no spaces, so three guilds give "白虎堂,青龙会,朱雀门" and an empty
		// list gives "", as k_ checks after approving the only applicant.
		StringBuffer b = new StringBuffer();
		java.util.Vector v = Game.all(f, Option.class, -1);
		for (int i = 0; i < v.size(); i++) {
			b.append(i > 0 ? "," : "").append(((BaseData) ((Option) v.elementAt(i)).getData()).value);
		}
		return b.toString();
	}

	static String text(Object textArea) {
		// Same line-break removal as prompt(), for a TextArea passed as Object because Game.all
		// returns a raw Vector.
		return ((TextArea) textArea).getText().replaceAll("\n", "");
	}

	@Test
	public void a_createAGuild() throws Exception {
		guildMenu(0);
		AlertFrame terms = (AlertFrame) Game.waitTop(AlertFrame.class);
		// Opening 建立帮会 already sends a type-48 request; the first byte of its byte parameter 0 is
		// 1 here and 2 for the creation itself below.
		assertEquals(1, GameServer.last(48).getByteParameter(0)[0]);
		assertEquals("建立帮会需要铜钱一万", text(Game.all(terms, TextArea.class, -1).elementAt(0)));
		Game.softKey(true);
		CreateSocietyFrame create = (CreateSocietyFrame) Game.waitTop(CreateSocietyFrame.class);
		// The count taken before confirming lets the next assertion prove the empty name was
		// refused by the client with no message sent.
		int sent = GameServer.received.size();
		Game.softKey(true);
		Game.waitFor("the refusal of no name", prompted("请输入帮派名称！"));
		assertEquals(sent, GameServer.received.size());
		Game.press((TextFieldCompont) Game.all(create, TextFieldCompont.class, -1).elementAt(0));
		Game.type("青龙会");
		Game.softKey(true);
		// Success shows as Pub.consortia_id becoming 901, the id the server gives the new guild;
		// waiting for loading to end too keeps prompt() below from reading before the answer is
		// shown.
		Game.waitFor("the guild is made", new Callable<Boolean>() {
			public Boolean call() {
				return Pub.consortia_id == 901 && !UIManager.isLoading();
			}
		});
		Message req = GameServer.last(48);
		assertEquals(2, req.getByteParameter(0)[0]);
		assertEquals("青龙会", req.getParameter(1));
		assertEquals("帮会建立成功", prompt());
	}

	@Test
	public void b_joinListAndRanking() throws Exception {
		guildMenu(1);
		Game.row(list("1."), 1);
		assertEquals("白虎堂,朱雀门", names(Game.waitTop(FrameType.LIST_SOCIETY)));
		assertArrayEquals(new byte[] { 12, 2 }, GameServer.last(48).getByteParameter(0));

		guildMenu(4);
		// Row 2 is the ranking by member count, which orders the three guilds 白虎堂, 青龙会, 朱雀门 and is
		// asked for with bytes {25, 3}.
		Game.row(list("1.帮派等级排行"), 2);
		ListFrame top = (ListFrame) Game.waitTop(FrameType.LIST_SOCIETY_TOP);
		assertArrayEquals(new byte[] { 25, 3 }, GameServer.last(48).getByteParameter(0));
		assertEquals("帮派人数排行", ReflectionHelpers.getField(top, "title"));
		assertEquals("白虎堂,青龙会,朱雀门", names(top));

		// a guild's information, from the ranking, then the request to join it
		Game.press((Option) Game.all(top, Option.class, 16831).elementAt(0));
		// The first option of that ranking is 白虎堂, whose id 902 goes as int parameter 1 of the
		// information request.
		MsgSocietyFrame info = (MsgSocietyFrame) Game.waitTop(MsgSocietyFrame.class);
		assertEquals(902, GameServer.last(48).getIntParameter(1));
		assertEquals(0, GameServer.last(48).getByteParameter(0).length);
		assertTrue(text(Game.all(info, TextArea.class, -1).elementAt(0)).startsWith("白虎堂 三级帮会"));
		assertEquals("白银勋章", ((Grid) Game.all(info, Grid.class, -1).elementAt(1)).getGoods().name);
		// In another guild's information the left soft key applies to join it: bytes {13} with the
		// guild id 902.
		Game.softKey(true);
		Game.waitFor("the application is answered", prompted("已申请加入"));
		assertArrayEquals(new byte[] { 13 }, GameServer.last(48).getByteParameter(0));
		assertEquals(902, GameServer.last(48).getIntParameter(1));
	}

	/** my own guild's information, from the ranking, and its menu: members, history, applicants */
	@Test
	public void c_myGuildInformationAndMembers() throws Exception {
		myGuild();
		Game.softKey(true);
		Game.row(list("1.管理特权"), 1);
		ListFrame members = (ListFrame) Game.waitTop(FrameType.LIST_SOCIETY_MENB);
		// The third byte of the member-list request comes from ListFrame.getOptionNumAPage(1, 16),
		// so the assertion follows the game's own page size instead of a fixed number.
		assertArrayEquals(new byte[] { 16, 1, ListFrame.getOptionNumAPage(1, (byte) 16), 0 }, GameServer.last(48).getByteParameter(0));
		assertEquals(1, GameServer.last(48).getIntParameter(1));
		assertEquals("小明,张三,李四,王五,赵七", names(members));
		// value2 of a member's BaseData holds his job: the second member, 张三, is 长老 here, and l_
		// sees it become 帮众 after an appointment.
		assertEquals("长老", ((BaseData) ((Option) Game.all(members, Option.class, -1).elementAt(1)).getData()).value2);

		// The right soft key returns to the guild information, whose menu is opened again for each
		// of its rows.
		Game.softKey(false);
		Game.waitTop(MsgSocietyFrame.class);
		Game.softKey(true);
		Game.row(list("1.管理特权"), 2);
		MsgSocietyFrame history = (MsgSocietyFrame) Game.waitTop(MsgSocietyFrame.class);
		assertEquals(MsgSocietyFrame.TYPE_LC, history.getType());
		assertEquals("青龙会成立", text(Game.all(history, TextArea.class, -1).elementAt(0)));
		assertEquals(2, ((com.valnorio.ui.base.FlipOverItem) ReflectionHelpers.getField(history, "foi")).getSum());

		Game.softKey(false);
		Game.waitTop(MsgSocietyFrame.class);
		Game.softKey(true);
		Game.row(list("1.管理特权"), 3);
		assertEquals("赵六", names(Game.waitTop(FrameType.LIST_SOCIETY_SP)));
		assertArrayEquals(new byte[] { 14 }, GameServer.last(48).getByteParameter(0));
	}

	/** Donation, 我的帮会's last row: copper, too much first, then goods */
	@Test
	public void d_donateToTheGuild() throws Exception {
		guildMenu(2);
		Game.row(list("1."), 3);
		// Row 3 of 我的帮会 opens the donation frame, which asks with bytes {21}.
		DonateFrame donate = (DonateFrame) Game.waitTop(DonateFrame.class);
		assertArrayEquals(new byte[] { 21 }, GameServer.last(48).getByteParameter(0));
		Game.softKey(true);
		Game.row(list("1."), 0);
		InputNumFrame input = (InputNumFrame) Game.waitTop(InputNumFrame.class);
		TextFieldCompont num = (TextFieldCompont) Game.all(input, TextFieldCompont.class, -1).elementAt(0);
		// The amount field opens at 3500, the limit the refusal below names, so 4000 is refused
		// before sending and 2000 is sent.
		assertEquals("3500", num.getText());
		int sent = GameServer.received.size();
		Game.press(num);
		Game.type("4000");
		Game.softKey(true);
		Game.waitFor("the refusal", prompted("此次捐赠数量不能超过:3500"));
		assertEquals(sent, GameServer.received.size());
		Game.press(num);
		Game.type("2000");
		Game.softKey(true);
		// sent is still the count from before the refused 4000, so one more message is the 2000
		// donation; the same DonateFrame then comes back with today's total at 2000.
		Game.waitFor("today's total", new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.received.size() > sent && !UIManager.isLoading();
			}
		});
		assertEquals(2000, GameServer.last(48).getIntParameter(1));
		assertEquals(donate, Game.waitTop(DonateFrame.class));
		assertEquals(2000, donate.getDonatedMoneyToday());

		// goods: none chosen is refused
		Game.softKey(true);
		Game.row(list("1."), 1);
		Game.waitTop(DonateGoodsFrame.class);
		Game.softKey(true);
		Game.waitFor("the refusal", prompted("捐献的物品不能为空"));
		// sent + 1 means only the copper donation went out, so the goods donation with nothing
		// chosen was refused without a message.
		assertEquals(sent + 1, GameServer.received.size());
		// the bag shows the goods the grid takes: one 帮会木材 given, the frame again with it counted
		Game.press(Game.find(Game.waitTop(DonateGoodsFrame.class), Grid.class, 27));
		java.util.Vector grids = Game.all(Game.waitTop(BagFrame.class), Grid.class, -1);
		for (int i = 0; i < grids.size(); i++) {
			if (((Grid) grids.elementAt(i)).getGoods().goodsId == 7118) {
				Game.press((Grid) grids.elementAt(i));
			}
		}
		Game.row(list("1.确定"), 0);
		Game.waitTop(InputNumFrame.class);
		Game.softKey(true);
		Game.waitTop(DonateGoodsFrame.class);
		Game.softKey(true);
		// getDonateGoodsDonatedNum()[0] reaching 9 shows the server's answer was taken in; the
		// request names goods 7118 as int parameter 1.
		Game.waitFor("the goods counted", new Callable<Boolean>() {
			public Boolean call() {
				return donate.getDonateGoodsDonatedNum()[0] == 9 && !UIManager.isLoading();
			}
		});
		assertEquals(7118, GameServer.last(48).getIntParameter(1));
		assertEquals(1, GameServer.last(48).getIntParameter(2));
	}

	@Test
	public void e_guildWar() throws Exception {
		guildMenu(3);
		// Row 3 of the guild list opens the war frame with bytes {29}; its ListOption with event
		// 16850 holds the results and is read by names as a Frame.
		SociBattFrame war = (SociBattFrame) Game.waitTop(SociBattFrame.class);
		assertArrayEquals(new byte[] { 29 }, GameServer.last(48).getByteParameter(0));
		assertEquals("帮战每周六晚开启", text(Game.all(war, TextArea.class, -1).elementAt(0)));
		assertEquals("青龙会胜白虎堂,朱雀门胜青龙会", names((Frame) Game.all(war, ListOption.class, 16850).elementAt(0)));

		// 申请帮战: the guilds to challenge
		Game.softKey(true);
		Game.row(list("1.申请帮战"), 0);
		assertEquals("白虎堂,朱雀门", names(Game.waitTop(FrameType.LIST_SOCIETY_CHOI_SOCI)));
		// 申请帮战 and 帮战录像 open the same frame type; byte 3 of the request tells them apart, 1 here
		// and 2 below, and their options carry different events, 16851 (j_) and 16862.
		byte[] mode = GameServer.last(48).getByteParameter(0);
		assertEquals(30, mode[0]);
		assertEquals(1, mode[3]);
		assertEquals(0, GameServer.last(48).getIntParameter(1));

		// 帮战录像: the guilds, then one guild's videos
		Game.softKey(false);
		Game.waitTop(SociBattFrame.class);
		Game.softKey(true);
		Game.row(list("1.申请帮战"), 2);
		ListFrame guilds = (ListFrame) Game.waitTop(FrameType.LIST_SOCIETY_CHOI_SOCI);
		assertEquals(2, GameServer.last(48).getByteParameter(0)[3]);
		// The second guild there is 903, 朱雀门, whose videos come with bytes {33} and that id.
		Game.press((Option) Game.all(guilds, Option.class, 16862).elementAt(1));
		assertEquals("白虎堂对青龙会,白虎堂对朱雀门", names(Game.waitTop(FrameType.LIST_SOCIETY_SEE_VIDEO)));
		assertArrayEquals(new byte[] { 33 }, GameServer.last(48).getByteParameter(0));
		assertEquals(903, GameServer.last(48).getIntParameter(1));
	}

	/** 设置战士 (list 16848): the slots come set but the last; saving with it empty is refused */
	@Test
	public void f_guildWarFighters() throws Exception {
		guildMenu(3);
		Game.waitTop(SociBattFrame.class);
		Game.softKey(true);
		// Row 1 of the war menu, then row 0 of its submenu, open the order list. Two requests
		// follow, {27, 1} and then one whose first byte is 16, so the wait is on the later one and
		// the earlier is read two back in received.
		Game.row(list("1.申请帮战"), 1);
		Game.row(list("1."), 0);
		ListFrame order = (ListFrame) Game.waitTop(FrameType.LIST_SOCIETY_SET_ORDER);
		Game.waitFor("the members", new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.last(48).getByteParameter(0)[0] == 16 && !UIManager.isLoading();
			}
		});
		int sent = GameServer.received.size();
		assertArrayEquals(new byte[] { 27, 1 }, ((Message) GameServer.received.elementAt(sent - 2)).getByteParameter(0));
		assertEquals(1, GameServer.last(48).getByteParameter(0)[3]);
		// Slot 5 is the empty one, so saving is refused with no message sent.
		Game.softKey(true);
		Game.waitFor("the refusal", prompted("5位置没有设置战士！"));
		assertEquals(sent, GameServer.received.size());

		// The fifth slot option (event 16859) opens the member list; its fifth member, 赵七, fills
		// the slot and shows in the slot's value2.
		Game.press((Option) Game.all(order, Option.class, 16859).elementAt(4));
		ListFrame members = (ListFrame) Game.waitTop(FrameType.LIST_SOCIETY_MENB);
		Game.press((Option) Game.all(members, Option.class, 16861).elementAt(4));
		Game.waitTop(FrameType.LIST_SOCIETY_SET_ORDER);
		assertEquals("赵七", ((BaseData) ((Option) Game.all(order, Option.class, 16859).elementAt(4)).getData()).value2);
		Game.softKey(true);
		Game.waitFor("the saved order", prompted("设置成功!"));
		// The saved order goes as bytes {28, 1} with actor ids among the int parameters; 7001 at
		// index 2 and 7004 at index 5 are checked.
		Message req = GameServer.last(48);
		assertArrayEquals(new byte[] { 28, 1 }, req.getByteParameter(0));
		assertEquals(7001, req.getIntParameter(2));
		assertEquals(7004, req.getIntParameter(5));
	}

	/** a guild in war mode: its information's left key robs it; an empty medal slot is refused */
	@Test
	public void g_robAGuild() throws Exception {
		guildMenu(4);
		Game.row(list("1.帮派等级排行"), 0);
		ListFrame top = (ListFrame) Game.waitTop(FrameType.LIST_SOCIETY_TOP);
		// Option 2 of the level ranking is guild 903; in its information the left soft key opens
		// the rob frame, which asks with bytes {31} and that id.
		Game.press((Option) Game.all(top, Option.class, 16831).elementAt(2));
		Game.waitTop(MsgSocietyFrame.class);
		Game.softKey(true);
		ChoiRobTargetFrame rob = (ChoiRobTargetFrame) Game.waitTop(ChoiRobTargetFrame.class);
		assertArrayEquals(new byte[] { 31 }, GameServer.last(48).getByteParameter(0));
		assertEquals(903, GameServer.last(48).getIntParameter(1));
		assertEquals("青铜勋章", ((Grid) Game.all(rob, Grid.class, -1).elementAt(0)).getGoods().name);
		// The second grid holds no medal, so with it pressed confirming gives the refusal.
		Game.press((Grid) Game.all(rob, Grid.class, -1).elementAt(1));
		Game.softKey(true);
		Game.waitFor("the refusal", prompted("请选择要抢夺的勋章"));

		// After the first button is pressed, confirming opens a popup whose first row is "1.5 VS
		// 5"; its row 1 sends bytes {32, 2, 1} with 903 and int 0.
		Game.press((Button) Game.all(rob, Button.class, -1).elementAt(0));
		Game.softKey(true);
		Game.row(list("1.5 VS 5"), 1);
		Game.waitFor("the answer", prompted("已向朱雀门发起抢夺"));
		Message req = GameServer.last(48);
		assertArrayEquals(new byte[] { 32, 2, 1 }, req.getByteParameter(0));
		assertEquals(903, req.getIntParameter(1));
		assertEquals(0, req.getIntParameter(2));
	}

	/** another player's invitation, pushed by the server, accepted */
	@Test
	public void h_anInvitationToAGuild() throws Exception {
		Game.world();
		// GameServer.push sends a message the client did not ask for, written as its type and then
		// fields split by "|", each tagged with its kind (b, i, s); this one invites the player on
		// behalf of actor 7001 and shows as an AlertFrame. Accepting answers with bytes {9, 1} and
		// the inviter's id.
		GameServer.push("48 | b 8 | i 7001 | s 张三邀请你加入白虎堂");
		AlertFrame invite = (AlertFrame) Game.waitTop(AlertFrame.class);
		assertEquals("张三邀请你加入白虎堂", text(Game.all(invite, TextArea.class, -1).elementAt(0)));
		Game.softKey(true);
		Game.waitFor("the answer", prompted("你已加入白虎堂"));
		assertArrayEquals(new byte[] { 9, 1 }, GameServer.last(48).getByteParameter(0));
		assertEquals(7001, GameServer.last(48).getIntParameter(1));
	}

	/** 加入帮会's list: a guild's menu applies to join it or shows its information */
	@Test
	public void i_aGuildFromTheJoinList() throws Exception {
		guildMenu(1);
		Game.row(list("1."), 0);
		ListFrame guilds = (ListFrame) Game.waitTop(FrameType.LIST_SOCIETY);
		// The same Option is used for both menu rows; optionRow waits for the list to be on top
		// again after the application prompt.
		Option first = (Option) Game.all(guilds, Option.class, 16828).elementAt(0);
		optionRow(first, 0);
		Game.waitFor("the application", prompted("已申请加入"));
		assertArrayEquals(new byte[] { 13 }, GameServer.last(48).getByteParameter(0));
		assertEquals(902, GameServer.last(48).getIntParameter(1));
		// Row 1 of the guild's menu shows its information, 902 as in b_.
		optionRow(first, 1);
		guildInfo(902);
	}

	/** 申请帮战's list: a guild's menu challenges it (its medals to rob) or shows its information */
	@Test
	public void j_theWarApplication() throws Exception {
		guildMenu(3);
		Game.waitTop(SociBattFrame.class);
		Game.softKey(true);
		Game.row(list("1.申请帮战"), 0);
		ListFrame guilds = (ListFrame) Game.waitTop(FrameType.LIST_SOCIETY_CHOI_SOCI);
		// Here the options carry event 16851, not the join list's 16828: row 0 of the menu opens
		// the rob frame for guild 903 and row 1 its information.
		Option second = (Option) Game.all(guilds, Option.class, 16851).elementAt(1);
		optionRow(second, 0);
		Game.waitTop(ChoiRobTargetFrame.class);
		assertArrayEquals(new byte[] { 31 }, GameServer.last(48).getByteParameter(0));
		assertEquals(903, GameServer.last(48).getIntParameter(1));
		// The right soft key closes the rob frame so the list is on top again for optionRow.
		Game.softKey(false);
		optionRow(second, 1);
		guildInfo(903);
	}

	/** 审批成员's list: an applicant's menu shows his attributes, sets how applicants are taken, agrees */
	@Test
	public void k_anApplicantsApproval() throws Exception {
		myGuild();
		Game.softKey(true);
		Game.row(list("1.管理特权"), 3);
		ListFrame applicants = (ListFrame) Game.waitTop(FrameType.LIST_SOCIETY_SP);
		// The only applicant, 赵六 (id 7101), has event 16822 in this list; row 3 of his menu asks
		// for his attributes with a type-34 message.
		Option zhao = (Option) Game.all(applicants, Option.class, 16822).elementAt(0);
		optionRow(zhao, 3);
		AttributeFrame att = (AttributeFrame) Game.waitTop(AttributeFrame.class);
		assertEquals(7101, GameServer.last(34).getIntParameter(1));
		assertEquals("赵六", att.getActorAtt().name);

		Game.softKey(false);
		optionRow(zhao, 2);
		SetAccrModeFrame mode = (SetAccrModeFrame) Game.waitTop(SetAccrModeFrame.class);
		ChoiceGroup modes = (ChoiceGroup) Game.all(mode, ChoiceGroup.class, -1).elementAt(0);
		// The second button of the mode ChoiceGroup is pressed; the second TextArea then reads
		// 需帮主同意, and saving sends bytes {11} with int 2.
		Game.press((Button) modes.getComs().elementAt(1));
		assertEquals("需帮主同意", text(Game.all(mode, TextArea.class, -1).elementAt(1)));
		Game.softKey(true);
		Game.waitFor("the answer", prompted("审批模式已设置"));
		assertArrayEquals(new byte[] { 11 }, GameServer.last(48).getByteParameter(0));
		assertEquals(2, GameServer.last(48).getIntParameter(1));

		// Row 0 agrees: bytes {15, 1} with 7101, after which the list drops him and names gives
		// "".
		optionRow(zhao, 0);
		Game.waitFor("the answer", prompted("已处理赵六的申请"));
		assertArrayEquals(new byte[] { 15, 1 }, GameServer.last(48).getByteParameter(0));
		assertEquals(7101, GameServer.last(48).getIntParameter(1));
		assertEquals("", names(applicants));
	}

	/**
	 * 我的帮会's members, a member's menu: his information, whose menu gives him a job; his
	 * attributes; a private chat; his removal
	 */
	@Test
	public void l_aMembersActions() throws Exception {
		guildMenu(2);
		Game.row(list("1."), 2);
		ListFrame members = (ListFrame) Game.waitTop(FrameType.LIST_SOCIETY_MENB);
		// 张三 (id 7001) is the second member, with event 16832 in this list.
		Option zhang = (Option) Game.all(members, Option.class, 16832).elementAt(1);
		optionRow(zhang, 0);
		MsgSocietyFrame info = (MsgSocietyFrame) Game.waitTop(MsgSocietyFrame.class);
		assertArrayEquals(new byte[] { 17 }, GameServer.last(48).getByteParameter(0));
		assertEquals(7001, info.getActorId());
		Game.softKey(true);
		// Row 1 of his information's menu opens the jobs. That list selects row 1, his current job
		// 长老, so Game.row sees index 1 differ from 2 and taps row 2 twice, once to select it and
		// once to enter it.
		Game.row(list("1."), 1);
		List jobs = list("1.帮主");
		assertEquals(1, jobs.getSelectedIndex());
		Game.row(jobs, 2);
		Game.waitFor("the answer", prompted("任命成功"));
		Message req = GameServer.last(48);
		assertEquals(7001, req.getIntParameter(1));
		assertEquals(3, req.getIntParameter(2));
		// The appointment changes the Option's data in place, so zhang's value2 reads 帮众 without
		// reopening the list; the request carried 7001 and int 3.
		assertEquals("帮众", ((BaseData) zhang.getData()).value2);
		Game.softKey(false);
		optionRow(zhang, 3);
		assertEquals("张三", ((AttributeFrame) Game.waitTop(AttributeFrame.class)).getActorAtt().name);
		assertEquals(7001, GameServer.last(34).getIntParameter(1));
		Game.softKey(false);
		// Row 4 opens a private chat to him; WriteChatMsgFrame's private actorId is read by
		// reflection.
		optionRow(zhang, 4);
		assertEquals(7001, (int) ReflectionHelpers.<Integer> getField(Game.waitTop(WriteChatMsgFrame.class), "actorId"));
		Game.softKey(false);
		// Row 2 asks to remove him; confirming the AlertFrame sends bytes {18}, and the list then
		// shows four members.
		optionRow(zhang, 2);
		Game.waitTop(AlertFrame.class);
		Game.softKey(true);
		Game.waitFor("the answer", prompted("已将成员移出帮会"));
		assertArrayEquals(new byte[] { 18 }, GameServer.last(48).getByteParameter(0));
		assertEquals(7001, GameServer.last(48).getIntParameter(1));
		assertEquals("小明,李四,王五,赵七", names(members));
	}

	/** 管理特权's list: the notice, the guild's level up, the applicants, then the job names */
	@Test
	public void n_guildManagement() throws Exception {
		myGuild();
		Game.softKey(true);
		// Row 0 of the guild information's menu opens 管理特权; its rows as used here: 0 the notice, 1
		// the job names, 2 the applicants, 3 the level up.
		Game.row(list("1.管理特权"), 0);
		Game.row(list("1."), 0);
		TextBoxFrame notice = (TextBoxFrame) Game.waitTop(TextBoxFrame.class);
		assertArrayEquals(new byte[] { 5 }, GameServer.last(48).getByteParameter(0));
		// The notice is read with bytes {5}; an empty notice is refused before sending, and the
		// edit goes as bytes {4} with the text.
		Game.softKey(true);
		Game.waitFor("the refusal", prompted("公告内容不能为空！"));
		Game.press((TextFieldCompont) Game.all(notice, TextFieldCompont.class, -1).elementAt(0));
		Game.type("周六帮战");
		Game.softKey(true);
		Game.waitFor("the answer", prompted("公告已修改"));
		assertArrayEquals(new byte[] { 4 }, GameServer.last(48).getByteParameter(0));
		assertEquals("周六帮战", GameServer.last(48).getParameter(1));

		Game.waitTop(MsgSocietyFrame.class);
		Game.softKey(true);
		Game.row(list("1.管理特权"), 0);
		Game.row(list("1."), 3);
		// The level up first shows a NORMAL_FRAME with bytes {23, 0}; its left soft key confirms
		// with {23, 1}.
		Game.waitTop(FrameType.NORMAL_FRAME);
		assertArrayEquals(new byte[] { 23, 0 }, GameServer.last(48).getByteParameter(0));
		Game.softKey(true);
		Game.waitFor("the answer", prompted("帮会升到二级"));
		assertArrayEquals(new byte[] { 23, 1 }, GameServer.last(48).getByteParameter(0));

		Game.waitTop(MsgSocietyFrame.class);
		Game.softKey(true);
		Game.row(list("1.管理特权"), 0);
		Game.row(list("1."), 2);
		assertEquals("赵六", names(Game.waitTop(FrameType.LIST_SOCIETY_SP)));
		assertArrayEquals(new byte[] { 14 }, GameServer.last(48).getByteParameter(0));

		// the job names: the stand-in answers their request as a member's jobs', which, with no member
		// list open, show nothing and end the loading; then it is told
		Game.softKey(false);
		Game.waitTop(MsgSocietyFrame.class);
		Game.softKey(true);
		Game.row(list("1.管理特权"), 0);
		Game.row(list("1."), 1);
		// No frame opens here, so the wait is on a request with an empty byte parameter 0 and on
		// loading ending.
		Game.waitFor("the loading ends", new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.last(48).getByteParameter(0).length == 0 && !UIManager.isLoading();
			}
		});
		Game.waitTop(MsgSocietyFrame.class);
		// GameServer.answer sets a reply for requests matched by "48 -1"; with it in place, the
		// same rows open ChanJobNameFrame.
		GameServer.answer("48 -1", "48 | b 6,1 | i 0 | i 1 | i 11 | s 帮主 | s 老大 | i 2 | i 12 | s 长老 | s 二当家");
		Game.softKey(true);
		Game.row(list("1.管理特权"), 0);
		Game.row(list("1."), 1);
		ChanJobNameFrame jobs = (ChanJobNameFrame) Game.waitTop(ChanJobNameFrame.class);
		assertEquals(0, GameServer.last(48).getByteParameter(0).length);
		// The second text field is edited to 军师; the request, bytes {7}, carries 老大 and 12 from
		// that reply alongside the typed name.
		Game.press((TextFieldCompont) Game.all(jobs, TextFieldCompont.class, -1).elementAt(1));
		Game.type("军师");
		Game.softKey(true);
		Game.waitFor("the answer", prompted("备注已修改"));
		Message req = GameServer.last(48);
		assertArrayEquals(new byte[] { 7 }, req.getByteParameter(0));
		assertEquals("老大", req.getParameter(3));
		assertEquals(12, req.getIntParameter(5));
		assertEquals("军师", req.getParameter(6));
	}

	/** 我的帮会's first rows: my information (its menu is my own), my guild's information */
	@Test
	public void m_myGuildsRows() throws Exception {
		guildMenu(2);
		Game.row(list("1."), 0);
		// Row 0 of 我的帮会 shows the player's own information: bytes {17} with Pub.actor_Id, and
		// isMine holds.
		MsgSocietyFrame me = (MsgSocietyFrame) Game.waitTop(MsgSocietyFrame.class);
		assertArrayEquals(new byte[] { 17 }, GameServer.last(48).getByteParameter(0));
		assertEquals(Pub.actor_Id, GameServer.last(48).getIntParameter(1));
		assertTrue(me.isMine());

		// my guild's (id 0): the loading ends with it on top
		guildMenu(2);
		Game.row(list("1."), 1);
		MsgSocietyFrame guild = (MsgSocietyFrame) Game.waitTop(MsgSocietyFrame.class);
		// Row 1 asks with id 0 and returns the player's own guild as TYPE_SOCIETY.
		assertEquals(0, GameServer.last(48).getIntParameter(1));
		assertEquals(MsgSocietyFrame.TYPE_SOCIETY, guild.getType());
		assertTrue(guild.isMine());
	}
}
