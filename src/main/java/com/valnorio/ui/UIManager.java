/*
 * Keeps the game's UI frames as a stack (the last element of frames is the top) and is driven by
 * calling paint and updata every cycle. addFrame only queues a frame in addFrames, and paint later
 * moves it onto frames. close() only marks a frame, and updata later removes and destroys it.
 * Focus, per-frame show state and the painted range are all worked out from stack order. Two flags
 * gate the whole cycle: during a scene change only the progress bar runs, and while loading input
 * is cleared, queued non-progress frames wait and closed frames are kept. It also holds a shared
 * bag frame, a cached battle frame and two sprite animation lists that are updated and painted
 * alongside the frames.
 */
package com.valnorio.ui;

import com.valnorio.Window;
import com.valnorio.control.DealUI;
import com.valnorio.data.ChatMsg;
import com.valnorio.data.Goods;
import com.valnorio.ui.base.CommandButton;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.ProgressBarFrame;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.BattleFrame;
import com.valnorio.ui.frame.ChatRecordFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.LoadingFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.ProgressFrame;
import com.valnorio.util.Tools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class UIManager {
	public static Frame focusFrame;
	/**
	 * Set when a visible frame joins the stack or a closed frame is removed. The next paint then
	 * refocuses the top open frame and recomputes show state, and updata requests a repaint while
	 * it is set.
	 */
	private static boolean changeFocasFrame = false;

	/**
	 * frames is the live stack, bottom first. addFrames is the pending queue, so a just-added
	 * frame is not found by hasFrame(Frame) or getFrameByIndex until a paint has drained it.
	 */
	private static Vector frames = new Vector();
	private static Vector addFrames = new Vector();
	private static boolean isLoading;
	private static boolean isChangeScene;
	private static LoadingFrame loadingFrame = new LoadingFrame();

	private static ProgressBarFrame progressBarFrame = new ProgressBarFrame();

	private static BagFrame bag = new BagFrame(1, "背包", null);
	private static Vector anims = new Vector(5);
	private static Vector touchAnims = new Vector(5);

	public static ProgressFrame pFrame = new ProgressFrame();

	/**
	 * Resets and queues the shared progress frame; a ProgressFrame is the only type that may leave
	 * the queue while loading.
	 */
	public static void startProgress() {
		pFrame.reInit();
		addFrame(pFrame);
	}

	public static boolean parogressIsColse() {
		return pFrame.isClose();
	}

	public static void progress2End() {
		pFrame.setEnd(true);
		loadingEnd();
	}

	public static boolean hasProgFrame() {
		return hasFrame(FrameType.PROG);
	}

	public static void loadingStart() {
		isLoading = true;
	}

	/**
	 * Loading stays on during a scene change, and in forced guide mode unless this call is for a
	 * guide message. For example, with guide and force mode on and isGuideMsg false, isLoading
	 * stays true. A repaint is requested in every case.
	 */
	public static void loadingEnd(boolean isGuideMsg) {
		// 不在切换场景时，非强制新手引导或引导消息才结束加载
		if ((!DealUI.guide.isGuideMode() || !DealUI.guide.isForceMode() || isGuideMsg) && !isChangeScene)
		{
			isLoading = false;
		}
		Window.needRePaint();
	}

	public static void loadingEnd() {
		loadingEnd(false);
	}

	/**
	 * During a scene change the text goes to the progress bar, otherwise to the loading frame only
	 * while loading; in any other state it is dropped.
	 */
	public static void setLoadingAlert(String alert) {
		if (isChangeScene) {
			ProgressBarFrame.setAlert(alert);
		} else if (isLoading) {
			loadingFrame.setAlertText(alert);
		}
		Window.needRePaint();
	}

	/**
	 * Also sets isLoading, which is why changeSceneEnd must clear isChangeScene before calling
	 * loadingEnd, or the flag would not clear.
	 */
	public static void changeSceneStart(String alert) {
		loadingStart();
		ProgressBarFrame.reInit();
		ProgressBarFrame.setAlert(alert);
		isChangeScene = true;
	}

	public static void changeSceneStart() {
		changeSceneStart("");
	}

	public static void changeSceneEnd() {
		isChangeScene = false;
		loadingEnd();
	}

	public static boolean isLoading() {
		return isLoading;
	}

	/**
	 * The cached battle frame is set here at once, before the frame reaches the stack, so
	 * getBattleFrame can return it in the same cycle.
	 */
	public static void addFrame(Frame frame) {
		synchronized (addFrames) {
			addFrames.addElement(frame);
			if (frame != null && frame.getFrameType() == FrameType.BATTLE) {
				battleFrame = (BattleFrame) frame;
			}
		}
		Window.needRePaint();
	}

	public static Frame topFullScreenFrame;

	/**
	 * 更新显示状态
	 */
	private static void updataFrameShowState() {
		synchronized (frames) {
			int frameSize = frames.size();
			for (int i = 0; i < frameSize - 1; i++) {
				Frame frame1 = getFrameByIndex(i);
				for (int j = i + 1; j < frameSize; j++) {
					Frame frame2 = getFrameByIndex(j);
					if (!frame2.isVisible() || frame2.getleftX() > frame1.getleftX()
							|| frame2.getRightX() < frame1.getRightX() || frame2.getTopY() > frame1.getTopY()
							|| frame2.getBottomY() < frame1.getBottomY()) {
						frame1.setShow(true);
					} else {
						frame1.setShow(false);
					}
				}

			}

			// 最后一个一定是显示的
			Frame frame = getFrameByIndex(frameSize - 1);
			if (frame != null) {
				frame.setShow(true);
			}
		}
	}

	public static boolean hasFrame(Frame frame) {
		return frames.contains(frame);
	}

	public static boolean hasFrame(int frameType, boolean isFindAddFrames) {
		return getFrameByFrameType(frameType, 1, isFindAddFrames) != null;
	}

	public static boolean hasFrame(int frameType) {
		return hasFrame(frameType, true);
	}

	/**
	 * Returns null for any out-of-range index, including -1, which paint relies on when no
	 * full-screen frame exists.
	 */
	public static Frame getFrameByIndex(int index) {
		synchronized (frames) {
			Frame frame;
			int frameSize = frames.size();
			if (index < 0 || index > frameSize - 1) {
				frame = null;
			} else {
				frame = (Frame) frames.elementAt(index);
			}
			return frame;
		}
	}

	/**
	 * Vector.lastElement throws when the stack is empty, so callers need at least one frame.
	 */
	public static Frame getTopFrame() {
		synchronized (frames) {
			return (Frame) frames.lastElement();
		}
	}

	public static Frame getTopOpenFrame() {
		synchronized (frames) {
			int size = frames.size();
			for (int i = size - 1; i >= 0; i--) {
				Frame frame = getFrameByIndex(i);
				if (frame.isVisible()) {
					return frame;
				}
			}
			return null;
		}
	}

	/**
	 * Searches queued frames first, newest first, then the stack from top down, skipping LIST and
	 * ALERT frames; chat visibility is decided from the result.
	 */
	public static Frame getTopFrameWithoutListAndAlert() {
		synchronized (addFrames) {
			int size = addFrames.size();
			for (int i = size - 1; i >= 0; i--) {
				Frame frame = (Frame) addFrames.elementAt(i);
				int frameType = frame.getFrameType();
				if (frame.isVisible() && frameType != FrameType.LIST && frameType != FrameType.ALERT) {
					return frame;
				}
			}
		}

		synchronized (frames) {
			for (int i = frames.size() - 1; i >= 0; i--) {
				Frame frame = getFrameByIndex(i);
				int frameType = frame.getFrameType();
				if (frame.isVisible() && frameType != FrameType.LIST && frameType != FrameType.ALERT) {
					return frame;
				}
			}
		}

		return null;
	}

	/**
	 * index is 1-based and counts non-closed matches across the queue (newest first) and then the
	 * stack (top down) with one shared counter. For example, index 2 with one match queued and one
	 * on the stack returns the stack frame.
	 */
	public static Frame getFrameByFrameType(int frameType, int index, boolean isFindAddFrames) {
		Frame frame;
		int num = 1;
		if (isFindAddFrames) {
			synchronized (addFrames) {
				int size = addFrames.size();
				for (int i = size - 1; i >= 0; i--) {
					frame = (Frame) addFrames.elementAt(i);
					if (!frame.isClose() && frame.getFrameType() == frameType) {
						if (num == index) {
							return frame;
						} else {
							num++;
						}
					}
				}
			}
		}

		synchronized (frames) {
			int size = frames.size();
			for (int i = size - 1; i >= 0; i--) {
				frame = getFrameByIndex(i);
				if (!frame.isClose() && frame.getFrameType() == frameType) {
					if (num == index) {
						return frame;
					} else {
						num++;
					}
				}
			}
			return null;
		}
	}

	public static Frame getFrameByFrameType(int frameType, int index) {
		return getFrameByFrameType(frameType, index, true);
	}

	public static Frame getFrameByFrameType(int frameType) {
		return getFrameByFrameType(frameType, 1);
	}

	public static int getFrameSize() {
		synchronized (frames) {
			return frames.size();
		}
	}

	/**
	 * Only marks the top frame closed; it leaves the stack during the next updata that runs while
	 * not loading.
	 */
	public static void removeTopFrame() {
		synchronized (frames) {
			int frameSize = frames.size();
			if (frameSize > 0) {
				removeFrameAt(frames.size() - 1);
			}
		}
	}

	public static void removeFrame(Frame frame) {
		frame.close();
	}

	public static void removeFrameAt(int i) {
		synchronized (frames) {
			removeFrame((Frame) frames.elementAt(i));
		}
	}

	public static void removeAllFrame() {
		synchronized (frames) {
			int len = frames.size();
			for (int i = 0; i < len; i++) {
				Frame frame = (Frame) frames.elementAt(i);
				frame.close();
			}
		}
	}

	/**
	 * Closes every frame except the top one, and also leaves CHECKOUT frames open.
	 */
	public static void closeAllFrameWithoutTop() {
		synchronized (frames) {

			int len = frames.size();
			for (int i = 0; i < len - 1; i++) {
				Frame frame = (Frame) frames.elementAt(i);
				if (frame.getFrameType() != FrameType.CHECKOUT) {
					frame.close();
				}
			}
		}
	}

	/**
	 * Searches top down; with closeAll false only the topmost open frame of that type is closed.
	 */
	public static void closeFrameByType(byte frameType, boolean closeAll) {
		synchronized (frames) {
			int len = frames.size();
			for (int i = len - 1; i >= 0; i--) {
				Frame frame = getFrameByIndex(i);
				if (!frame.isClose() && frame.getFrameType() == frameType) {
					frame.close();
					if (!closeAll) {
						return;
					}
				}
			}
		}
		Window.needRePaint();
	}

	public static void closeFrameTo(byte frameType) {
		Frame frame = getFrameByFrameType(frameType);
		closeFrameTo(frame);
	}

	/**
	 * Closes every stack frame above the target, leaving CHECKOUT frames open. If the target is
	 * not on the stack (for example it is still queued, since getFrameByFrameType also searches
	 * the queue), the loop never breaks and closes all non-checkout frames.
	 */
	public static void closeFrameTo(Frame frame) {
		if (frame != null) {
			synchronized (frames) {
				int len = frames.size();
				for (int i = len - 1; i >= 0; i--) {
					Frame frame1 = (Frame) frames.elementAt(i);
					if (frame == frame1) {
						break;
					}
					if (frame1.getFrameType() != FrameType.CHECKOUT) {
						frame1.close();
					}
				}
			}
		}
	}

	public static void closeFrameToScene() {
		closeFrameTo(FrameType.SCENE);
	}

	public static void removeAllFrameWithoutTop() {
		closeAllFrameWithoutTop();
	}

	public static void setFocasFrame(int index) {
		setFocasFrame(getFrameByIndex(index));
	}

	/**
	 * Every stack frame except the target loses focus. If the target is not on the stack,
	 * focusFrame keeps its old value. Afterwards the first selectable component is selected when
	 * the frame asks for that and has no selection.
	 */
	public static void setFocasFrame(Frame frame) {
		synchronized (frames) {
			int len = frames.size();
			for (int i = 0; i < len; i++) {
				Frame frame1 = (Frame) frames.elementAt(i);
				if (frame1 == frame) {
					focusFrame = frame1;
					frame1.setFocus(true);
					CommandButton.setFocusFrame(focusFrame);
				} else {
					frame1.setFocus(false);
				}
			}
		}
		if (frame.isAutoSetSeleComWhenGetFocus() && frame.getSelectedCom() == null) {
			frame.setSeleCom(frame.getFirstCanSeleCom());
		}
	}

	/**
	 * The nested lock on frames is reentrant, so setFocasFrame can lock it again on the same
	 * thread.
	 */
	public static void setTopFrameFocas() {
		synchronized (frames) {
			Frame frame = getTopOpenFrame();
			if (frame != null) {
				setFocasFrame(frame);
			}
		}
	}

	/**
	 * 背包
	 */
	public static void bagNeedInit() {
		bag.setBagHasInit(false);
	}

	public static boolean bagHasInit() {
		return bag.isBagHasInit();
	}

	public static void openBag() {
		bag.open();
		addFrame(bag);
	}

	public static void closeBag() {
		closeFrameByType(FrameType.BAG, true);
	}

	public static BagFrame getBagFrame() {
		return bag;
	}

	public static void setBagType(int bagType) {
		bag.setBagType(bagType);
	}

	public static void updataBagGoods(Goods[] goods) {
		bag.initGoods(goods);
	}

	/**
	 * 战斗
	 */
	private static BattleFrame battleFrame;

	/**
	 * 从最上层向下查找，得到遇到的第一个可见全屏幕面板的索引，没有则返回-1
	 */
	public static int getLastFullScreenFrameIndex() {
		synchronized (frames) {
			int len = frames.size();
			for (int i = len - 1; i >= 0; i--) {
				Frame frame = (Frame) frames.elementAt(i);
				if (frame.isVisible() && frame.isFullScreen()) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Opens and queues the shared chat record frame. When game setting 5 is 1, it also clears
	 * message list 0 and dispatches an event through DealUI on the calling thread.
	 */
	public static void openCharMsgFrame() {
		Frame tempFrame = ChatRecordFrame.instance;
		tempFrame.open();

		addFrame(tempFrame);
		if (Tools.getGameSetting(5) == 1) {
			ChatRecordFrame.instance.clearMsg(0);
			DealUI.doEvnentNotNewThread(null, 17400);
		}
	}

	public static void addChatMsg(ChatMsg msg) {
		ChatRecordFrame.instance.addMsg(msg);
	}

	public static void addAnim(com.valnorio.engine.animation.SpritePlayer sp) {
		synchronized (anims) {
			anims.addElement(sp);
		}
	}

	public static void addTouchAnim(int x, int y) {
		synchronized (touchAnims) {
			com.valnorio.engine.animation.SpritePlayer sp = new com.valnorio.engine.animation.SpritePlayer(9, x, y);
			touchAnims.addElement(sp);
		}
	}

	/**
	 * Falls back to a type search, which includes the queue, when the cache is empty.
	 */
	public static BattleFrame getBattleFrame() {
		BattleFrame frame = battleFrame;
		if (frame == null) {
			frame = (BattleFrame) getFrameByFrameType(FrameType.BATTLE);
		}
		return frame;
	}

	/**
	 * Reads only the cache, which addFrame sets and updata clears when it removes a battle frame.
	 */
	public static boolean hasBattleFrame() {
		return (battleFrame != null);
	}

	public static boolean isBattling() {
		BattleFrame battleFrame = (BattleFrame) getFrameByFrameType(FrameType.BATTLE);
		return battleFrame != null && !battleFrame.isEnd();
	}

	/**
	 * Chat shows over the listed frame types; NPC and LIST_FRAME frames qualify only for one
	 * subtype each.
	 */
	public static boolean isShowCharMsg(Frame frame) {
		if (frame == null)
			return false;
		int frameType = frame.getFrameType();
		return frameType == FrameType.SCENE || frameType == FrameType.CHESS
				|| frameType == FrameType.COLLECT || frameType == FrameType.COLLECT_ALERT
				|| frameType == FrameType.MAZE || frameType == FrameType.BATTLE
				|| frameType == FrameType.BATTLE_RESULT || frameType == FrameType.FB_LIST_SCENE
				|| frameType == FrameType.DLT_TEAM
				|| (frameType == FrameType.NPC && ((NPCFrame) frame).getType() == 25)
				|| (frameType == FrameType.LIST_FRAME && ((ListFrame) frame).getType() == 3);
	}

	public static boolean isShowCharMsgInCurFrame() {
		Frame curFrame = UIManager.getTopFrameWithoutListAndAlert();
		return UIManager.isShowCharMsg(curFrame);
	}

	private static void paintAnim(Graphics g) {
		synchronized (anims) {
			int len = anims.size();
			for (int i = 0; i < len; i++) {
				com.valnorio.engine.animation.SpritePlayer sp = (com.valnorio.engine.animation.SpritePlayer) anims.elementAt(i);
				sp.paint(g);
			}
		}
	}

	public static void paintTouchAnim(Graphics g) {
		synchronized (touchAnims) {
			int len = touchAnims.size();
			for (int i = 0; i < len; i++) {
				com.valnorio.engine.animation.SpritePlayer sp = (com.valnorio.engine.animation.SpritePlayer) touchAnims
						.elementAt(i);
				sp.paint(g);
			}
		}
	}

	public static void paint(Graphics g, int offX, int offY) {
		if (isLoading) {
			Window.clearKeyAndPointer(true);
		}

		if (isChangeScene) {
			progressBarFrame.paint(g, offX, offY, true);
		} else {
			synchronized (frames) {
				int len;
				Frame frame;
				int i;
				synchronized (addFrames) {
					len = addFrames.size();
					for (i = 0; i < len; i++) {
						// Element 0 is always read because each moved frame is removed from the
						// queue. While loading, a non-progress frame at the head stays there, and
						// every frame queued behind it, a progress frame included, waits for a
						// later pass.
						frame = (Frame) addFrames.elementAt(0);
						// 加载中只允许进度面板加入
						if (!isLoading || frame instanceof ProgressFrame) {
							frames.addElement(frame);
							addFrames.removeElement(frame);
							// The decrements keep i and len matched to the shrinking queue.
							i--;
							len--;
							if (frame.isVisible()) {
								changeFocasFrame = true;
							}
						}
					}
				}
				if (changeFocasFrame) {
					setTopFrameFocas();
					updataFrameShowState();
					changeFocasFrame = false;
				}
				len = frames.size();
				if (len > 0) {
					// Frames below the topmost visible full-screen frame are covered, so painting
					// starts there; -1 becomes 0 so that every frame is painted, while
					// topFullScreenFrame is null.
					int lastFullScreenFrameIndex = getLastFullScreenFrameIndex();
					topFullScreenFrame = getFrameByIndex(lastFullScreenFrameIndex);
					if (lastFullScreenFrameIndex == -1) {
						lastFullScreenFrameIndex = 0;
					}
					Frame topOpenFrame = getTopOpenFrame();
					for (i = lastFullScreenFrameIndex; i < len; i++) {
						frame = (Frame) frames.elementAt(i);
						// A hidden frame is still painted when it is the top open frame.
						if (frame.isVisible() && (frame.isShow() || frame == topOpenFrame)) {
							frame.paint(g, offX, offY, true);
						}
					}
				}
				CommandButton.paint(g);
				if (isLoading) {
					loadingFrame.paint(g);
				}

			}
			// Queued scene animations are neither painted nor advanced while a battle frame is
			// open and not ended; touch animations always are.
			if (!isBattling()) {
				paintAnim(g);
			}
			paintTouchAnim(g);
		}
		MessageAlert.paint(g);
	}

	public static void paint(Graphics g) {
		paint(g, 0, 0);
	}

	public static void updata() {
		int len;
		synchronized (frames) {
			if (isChangeScene) {
				progressBarFrame.updata(0, 0);
				Window.clearKeyAndPointer(true);
			} else if (isLoading()) {
				loadingFrame.updata(0, 0);
				Window.clearKeyAndPointer(true);
			} else if (!UIManager.parogressIsColse()) {
				Window.clearKeyAndPointer(true);
			}

			synchronized (addFrames) {
				len = addFrames.size();
				if (len > 0) {
					// While frames wait in the queue, input is cleared so that it does not reach a
					// focus frame that is about to change.
					Window.clearKeyAndPointer(true);
					Window.needRePaint();
				}
			}

			if (focusFrame != null) {
				// The focus frame handles keys first, and command buttons get them only when
				// keyEvent returns false. Pointer handling is told which command buttons the frame
				// does not use.
				if (!focusFrame.keyEvent()) {
					CommandButton.keyEvent();
				}
				CommandButton.pointEvent(!focusFrame.isUseLComButton(), !focusFrame.isUseRComButton());
			}

			// 闪烁小精灵
			Component.nextFlashFrame();

			// 闪烁五行
			Grid.updataWuxingSp();

			// 提示信息
			MessageAlert.updata();

			// Closed frames are removed and destroyed only when not loading. Open frames are
			// updated only from the topmost full-screen index upward, except battle frames, which
			// are always updated.
			len = frames.size();
			if (len > 0) {
				int lastFullScreenFrameIndex = getLastFullScreenFrameIndex();
				Frame frame;
				for (int i = 0; i < len; i++) {
					frame = (Frame) frames.elementAt(i);
					// 如果面板被关闭
					if (frame.isClose()) {
						if (!isLoading) {
							frames.removeElement(frame);
							frame.destory();
							len--;
							i--;
							if (frame.getFrameType() == FrameType.BATTLE) {
								battleFrame = null;
							}
							changeFocasFrame = true;
						}
					} else if (i >= lastFullScreenFrameIndex || frame.getFrameType() == FrameType.BATTLE) {
						frame.updata(0, 0);
					}
				}
			}
			if (!isBattling()) {
				synchronized (anims) {
					len = anims.size();
					com.valnorio.engine.animation.SpritePlayer sp;
					for (int i = 0; i < len; i++) {
						sp = (com.valnorio.engine.animation.SpritePlayer) anims.elementAt(i);
						// An ended sprite is taken out of the list but still gets this last updata
						// call.
						if (sp.isEnd()) {
							anims.removeElementAt(i);
							len--;
							i--;
							Window.needRePaint();
						}
						sp.updata();
					}
				}
			}
		}
		// Touch animations run outside the frames lock and are updated even during battle.
		synchronized (touchAnims) {
			len = touchAnims.size();
			com.valnorio.engine.animation.SpritePlayer sp;
			for (int i = 0; i < len; i++) {
				sp = (com.valnorio.engine.animation.SpritePlayer) touchAnims.elementAt(i);
				if (sp.isEnd()) {
					touchAnims.removeElementAt(i);
					len--;
					i--;
					Window.needRePaint();
				}
				sp.updata();
			}
		}

		// Asks for a repaint so that the next paint applies the pending focus and show-state
		// change.
		if (changeFocasFrame) {
			Window.needRePaint();
		}
	}
}
