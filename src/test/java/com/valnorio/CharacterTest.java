package com.valnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;

import com.valnorio.comm.Message;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.Frame;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.frame.AttributeFrame;
import com.valnorio.ui.frame.List;

/** The character: attributes, equipment, potential, name, formation, skills (issue 5). */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CharacterTest {

	private static List picked;

	/** enters row index of the next list on top: a tap to select it, one to enter */
	static void pick(int index) throws Exception {
		Game.waitFor("a new list is on top", new Callable<Boolean>() {
			public Boolean call() {
				return UIManager.getTopFrame() instanceof List && UIManager.getTopFrame() != picked;
			}
		});
		List l = (List) Game.waitTop(FrameType.LIST);
		picked = l;
		int h = l.getOptionHeight();
		int x = l.getleftX() + l.getWidth() / 2;
		int y = l.getTopY() + List.TOP_SPACE + h * index + h / 2;
		if (l.getSelectedIndex() != index) {
			Game.tap(x, y);
		}
		Game.tap(x, y);
	}

	/** 人物 › 属性/装备 from the world's menu */
	static AttributeFrame ownAttributes() throws Exception {
		Game.world();
		Game.softKey(true);
		pick(1);
		pick(0);
		return (AttributeFrame) Game.waitTop(AttributeFrame.class);
	}

	/** the text of the first TextArea in the frame */
	static String text(Frame f) {
		return ((TextArea) Game.all(f, TextArea.class, -1).elementAt(0)).getText();
	}

	@Test
	public void a_ownAttributesAndEquipment() throws Exception {
		AttributeFrame f = ownAttributes();
		Message req = GameServer.last(34);
		assertEquals(0, req.getByteParameter(0).length);
		assertEquals(5001, req.getIntParameter(1));
		assertEquals(0, req.getIntParameter(2));
		assertEquals("小明", f.getActorAtt().name);
		assertEquals(5101, ((Grid) Game.find(f, Grid.class, 15044)).getGoods().goodsId);
		Game.save("/tmp/i5_a.png");
	}

	@Test
	public void b_wornItemsAreViewedAndTakenOff() throws Exception {
		AttributeFrame f = (AttributeFrame) Game.waitTop(AttributeFrame.class);
		Grid sword = (Grid) Game.find(f, Grid.class, 15044);
		Game.press(sword);
		pick(0);
		Frame see = Game.waitTop(FrameType.NORMAL_FRAME);
		Message req = GameServer.last(38);
		assertEquals(2, req.getByteParameter(0)[0]);
		assertEquals(5101, req.getIntParameter(1));
		assertEquals("青锋剑 攻击+20", text(see));

		// 卸下: the goods leaves its slot and the attributes are asked again
		Game.softKey(false);
		Game.waitTop(AttributeFrame.class);
		final int before = GameServer.received.size();
		Game.press(sword);
		pick(1);
		Game.waitFor("卸下, then the attributes again", new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.received.size() == before + 2 && GameServer.last(34) == GameServer.received.lastElement();
			}
		});
		req = GameServer.last(38);
		assertEquals(0, req.getByteParameter(0).length);
		assertEquals(5001, req.getIntParameter(1));
		assertEquals(5101, req.getIntParameter(2));
		assertEquals(5001, GameServer.last(34).getIntParameter(1));
		Game.waitTop(AttributeFrame.class);

		// an empty slot opens the bag on the goods that fit it
		Grid empty = (Grid) Game.find(f, Grid.class, 20);
		Game.press(empty);
		Game.waitFor("the bag is asked", new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.last(38).getByteParameter(0).length == 1;
			}
		});
		assertEquals(4, GameServer.last(38).getByteParameter(0)[0]);
		assertTrue(UIManager.getBagFrame().isShowAppoGoodsOnly());
		assertEquals(empty.getGoodsTypes()[0], UIManager.getBagFrame().getGoodsTypes()[0]);
		Game.save("/tmp/i5_b2.png");
	}

	/** a new frame of that type on top, other than the one given */
	static Frame next(final int type, final Frame old) throws Exception {
		Game.waitFor("a new frame of type " + type, new Callable<Boolean>() {
			public Boolean call() {
				return UIManager.getTopFrame() != old && UIManager.getTopFrame().getFrameType() == type;
			}
		});
		return Game.waitTop(type);
	}

	@Test
	public void c_potentialPoints() throws Exception {
		ownAttributes();
		Game.softKey(true);
		final int before = GameServer.received.size();
		pick(3);
		Game.waitFor("查看潜能 is asked", new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.received.size() > before && !UIManager.isLoading();
			}
		});
		Message req = GameServer.last(34);
		assertEquals(0, req.getByteParameter(0).length);
		assertEquals(2, req.getParamNums());
		assertEquals(5001, req.getIntParameter(1));
		// the stand-in cannot tell this request from 属性/装备's ({} 5001 0): the potentials are pushed
		GameServer.push("34 | b 26 | i 5201 | i 5 | b 1,1 | i 5202 | i 6 | b 0,0");
		Frame qn = next(FrameType.NORMAL_FRAME, null);
		Vector grids = Game.all(qn, Grid.class, 15016);
		assertEquals(2, grids.size());
		Game.press((Grid) grids.elementAt(0));
		Frame text = next(FrameType.NORMAL_FRAME, qn);
		req = GameServer.last(34);
		assertEquals(5001, req.getIntParameter(1));
		assertEquals(5201, req.getIntParameter(2));
		assertEquals("潜能：攻击+5", text(text));
	}
}
