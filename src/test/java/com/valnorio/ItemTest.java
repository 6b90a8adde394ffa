package com.valnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.comm.Message;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.ShortcutMenu;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.frame.ActorList;
import com.valnorio.ui.frame.EquipCompareFrame;
import com.valnorio.ui.frame.SeeSkillFrame;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.InputNumFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.OpenBoxFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.util.Tools;

@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ItemTest {
	/** taps slot i of the scene's bottom bar */
	static void shortcut(int i) throws Exception {
		SceneFrame s = Game.world();
		int[] r = ((ShortcutMenu) ReflectionHelpers.getField(s, "shortcutMenu")).getItemRect(i);
		Game.tap(r[0] + r[2] / 2, r[1] + r[3] / 2);
	}

	/** enters row i of the list on top, as a player taps it */
	static void row(int i) throws Exception {
		List l = (List) Game.waitTop(List.class);
		int h = l.getOptionHeight();
		int y = l.getTopY() + List.TOP_SPACE + (l.isHasTitle() ? Tools.getBitmapCharHeight() : 0) + i * h + h / 2;
		int x = l.getleftX() + l.getWidth() / 2;
		if (l.getSelectedIndex() != i) {
			Game.tap(x, y);
		}
		Game.tap(x, y);
	}

	/** enters the row of the list on top whose event is that id */
	static void choose(int event) throws Exception {
		int[] ev = (int[]) ReflectionHelpers.getField(Game.waitTop(List.class), "optionEvent");
		for (int i = 0; i < ev.length; i++) {
			if (ev[i] == event) {
				row(i);
				return;
			}
		}
		throw new AssertionError("no row " + event);
	}

	/** the grid of that goods in the frame on top, pressed: its menu opens */
	static void item(int goodsId) throws Exception {
		Frame f = Game.waitTop(Frame.class);
		for (int i = 0; i < f.getComs().size(); i++) {
			Object c = f.getComs().elementAt(i);
			if (c instanceof Grid && ((Grid) c).getGoods().goodsId == goodsId) {
				Game.press((Grid) c);
				return;
			}
		}
		throw new AssertionError("no goods " + goodsId);
	}

	/** taps tab i of the frame's title tabs */
	static void tab(Frame f, int i) throws Exception {
		for (int k = 0; k < f.getComs().size(); k++) {
			Object c = f.getComs().elementAt(k);
			if (c instanceof ChoiceGroupTitle) {
				ChoiceGroupTitle t = (ChoiceGroupTitle) c;
				Game.tap(f.getleftX() + t.getOptionStartX(i) + (t.getOptionStartX(1) - t.getOptionStartX(0)) / 2,
						f.getTopY() + t.getCenterY());
				return;
			}
		}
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
		Game.save("/tmp/i7_1.png");
		// the goods tab: 金疮药 x5, 3 of them on the retainer
		tab(bag, 1);
		Game.save("/tmp/i7_2.png");
		item(9003);
		choose(15066);
		InputNumFrame in = (InputNumFrame) Game.waitTop(InputNumFrame.class);
		Game.press((Component) Game.all(in, TextFieldCompont.class, -1).elementAt(0));
		Game.type("3");
		Game.softKey(true);
		Game.waitTop(ActorList.class);
		Game.save("/tmp/i7_3.png");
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
		Game.save("/tmp/i7_4.png");
		assertEquals("打开宝箱获得:", box.getPrompt());
	}

	@Test
	public void b_inspectAnItemOrAManual() throws Exception {
		shortcut(2);
		tab(Game.waitTop(BagFrame.class), 0);
		item(9002);
		choose(15071);
		Frame box = Game.waitTop(Frame.class);
		assertEquals(2, last(38).getByteParameter(0)[0]);
		assertEquals(9002, last(38).getIntParameter(1));
		assertEquals("青锋剑 攻击+12", ((TextArea) Game.all(box, TextArea.class, -1).elementAt(0)).getText());
		Game.softKey(false);
		tab(Game.waitTop(BagFrame.class), 1);
		item(9001);
		choose(15071);
		row(1);
		Frame skill = Game.waitTop(SeeSkillFrame.class);
		assertEquals(2, last(37).getByteParameter(0)[0]);
		assertEquals(9001, last(37).getIntParameter(2));
		assertEquals("拳谱: 拳法入门", ((TextArea) Game.all(skill, TextArea.class, -1).elementAt(0)).getText());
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
		Game.save("/tmp/i7_5.png");
		Game.softKey(true);
		Game.waitTop(BagFrame.class);
		Message m = last(38);
		assertEquals(0, m.getByteParameter(1).length);
		assertEquals(6001, m.getIntParameter(2));
		assertEquals(1, m.getIntParameter(4));
		assertFalse(bag.hasGoods(9002));
	}
}
