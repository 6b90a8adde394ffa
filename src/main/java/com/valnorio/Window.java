/*
 * Runs the game's render and update loop on a thread started from the constructor, drawing into
 * the SurfaceView through a Graphics wrapper that is bound to each locked canvas. Key and touch
 * callbacks on the UI thread record input into instance fields under this object's lock. On each
 * unpaused pass the loop copies that input into Pub for UIManager and then resets the one-shot
 * values. Between passes the thread sleeps to hold the frame time set in Pub, and it stops when
 * the view is detached.
 */
package com.valnorio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valnorio.control.DealUI;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.UIManager;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class Window extends SurfaceView implements SurfaceHolder.Callback , Runnable {

	/**
	 * Static, so needRePaint works without an instance; it gates both painting and posting the
	 * canvas.
	 */
	private static boolean needPaint = true;
	
	private SurfaceHolder holder = null;
	
	private Graphics graphics = null;
	
	/**
	 * The loop flag: set before the thread starts and cleared in onDetachedFromWindow.
	 */
	private boolean isStart = false;
	/**
	 * Counts loop passes, paused ones included.
	 */
	private int m_frame;

	private Runtime runTime;
	/**
	 * The bit mask of all keys held, built from transKeyCode bits added on key down and removed on
	 * key up.
	 */
	private int key_curKey;//当前按下
	/**
	 * These one-shot values hold the bit of the last key pressed or released since the previous
	 * pass, and are reset to 0 after each copy to Pub.
	 */
	private int key_curKeyPressed;//按下
	private int key_curKeyReleased;//放开
	/**
	 * Each array is an [x, y] pair. The one-shot pairs are reset to -1, -1 after each copy,
	 * pointer_curpointer is -1, -1 while no finger is down, and all start at 0, 0.
	 */
	private int[] pointer_curpointerPressed = null;
	private int[] pointer_curpointerReleased = null;
	private int[] pointer_curpointer = null;

	private Bitmap backBitmap;
	private Canvas backCanvas;
	private Graphics backGraphics;
	
	private boolean isPaintEnd;
	
	public Window(Context context, Graphics graphics) {
		super(context);
		this.graphics = graphics;
		holder = this.getHolder();
		holder.addCallback(this);
		// 游戏按键只送到有焦点的视图
		setFocusableInTouchMode(true);
		requestFocus();
		runTime = Runtime.getRuntime();
		
		pointer_curpointerPressed = new int[2];
		pointer_curpointerReleased = new int[2];
		pointer_curpointer = new int[2];
		
		DealUI.doEvnentNotNewThread(null, 1);
		
		// This must be true before the thread starts, or run would exit at once.
		isStart = true;
		
		new Thread(this).start();
	}
	
	@Override
	public void run() {
		long sleepTime = 0;
		Canvas canvas = null;
		while(isStart) {
			Pub.time_frameStartTime = Tools.currentTimeMillis();
			// While paused, a pass does no drawing, logic, input copy or sleep; only m_frame
			// advances.
			if(MyMainActivity.s_isPuase == false) {
				synchronized (holder) {
					try {
						// lockCanvas returns null while no surface exists, so drawing is skipped
						// until one is available.
						canvas = holder.lockCanvas();
						if (canvas != null) {
							graphics.setCanvas(canvas, Pub.screenWidth, Pub.screenHeight);
							if (this.needPaint) {
								this.paint(graphics);
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					} finally {
						// Posting uses the same needPaint check as painting, and an exception
						// thrown mid-paint still reaches this step.
						if (canvas != null && this.needPaint) {
							holder.unlockCanvasAndPost(canvas);
						}
					}
				}
				
				logic();
				
				// Input is copied to Pub after logic(), so these values stay in Pub through the
				// next pass's logic and paint. After that the one-shot values are reset, in one step
				// with the copy so that input arriving between them is not lost.
				synchronized (this) {
					setKeyAndPointer();
				
					clearKeyAndPointer();
				}

				Pub.time_frameEndTime = Tools.currentTimeMillis();
				// Normal frames sleep the configured frame time minus the time this pass took, so
				// 50 - 20 gives 30 ms; battles use their own frame time.
				if (!UIManager.isLoading() && UIManager.parogressIsColse()) {
					if (UIManager.isBattling()) {
						sleepTime = Pub.time_sleepTimeFrame_battle
								- (Pub.time_frameEndTime - Pub.time_frameStartTime);
					} else {
						sleepTime = Pub.time_sleepTimeFrame
								- (Pub.time_frameEndTime - Pub.time_frameStartTime);
					}
				} else {
					// While loading or while a progress display is open, the sleep is at least 30
					// ms but keeps any longer value from the previous pass: 45 stays 45 and -5
					// becomes 30.
					sleepTime = Math.max(sleepTime, 30);
				}

				if (sleepTime > 0) {
					try {
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					// A pass that overran its budget yields instead of sleeping.
					Thread.yield();
				}
				
				// The rate includes the sleep, so a 40 ms pass reports 25 fps; a 0 ms pass is
				// skipped to avoid dividing by zero.
				long useTime = Tools.currentTimeMillis() - Pub.time_frameStartTime;
				if (useTime > 0) {
					Pub.fps_curFps = (int)(1000/useTime);
				}
			}
			
			m_frame++;
		}
	}

	private final void paintFps(Graphics g) {
		if (Tools.isDebug()) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("fps:");
			buffer.append(Pub.fps_curFps);
			buffer.append("\n");
			// The >>10 turns bytes into KiB for the free and total heap.
			buffer.append(runTime.freeMemory()>>10);
			buffer.append("\n");
			buffer.append(runTime.totalMemory()>>10);
			buffer.append("\nFraCount:");
			buffer.append(UIManager.getFrameSize());
			buffer.append("\nFullIndex:");
			buffer.append(UIManager.getLastFullScreenFrameIndex());
			buffer.append("\ntime:");
			buffer.append(Pub.time_frameStartTime);
			String str = buffer.toString();
			int[] size = Tools.getStringSize(str);
			Draw.setColor(g, 0xffffff);
			Draw.fillRect(g, 0, 0, size[0], size[1]);
			Draw.setTextColor(TextColor.createTextColor(0, Color.WHITE));
			Draw.drawString(g, str, 0, 0);
			// Keeps needPaint set so the overlay stays current.
			this.needRePaint();
		}
	}
	
	public static void needRePaint(){
		needPaint = true;
	}
	
	protected void paint(Graphics g) {
		// isPaintEnd is false only while a frame is being drawn.
		isPaintEnd = false;
		Draw.setFont(g, Pub.font_curFont);
		// Colour 0 clears the full screen, at the size stored in Pub, before UIManager draws its
		// frames over it.
		Draw.setColor(g, 0);
		Draw.fillRect(g, 0, 0, Pub.screenWidth, Pub.screenHeight);
		UIManager.paint(g);
		if (Pub.isShowFps) {
			this.paintFps(g);
		}
		isPaintEnd = true;
	}
	
	/**
	 * Maps Android key codes to single-bit flags so held keys can be combined in one int. Digits
	 * 0-9 take bits 0-9 (1 to 512), and the D-pad maps up to 4096, down to 8192, left to 16384,
	 * right to 32768 and centre to 65536. Unmapped keys give 0.
	 */
	private int transKeyCode(int keyCode){
		int ret = 0;
		switch(keyCode){
		case KeyEvent.KEYCODE_0:
			ret = 1;
			break;
		case KeyEvent.KEYCODE_1:
			ret = 2;
			break;
		case KeyEvent.KEYCODE_2:
			ret = 4;
			break;
		case KeyEvent.KEYCODE_3:
			ret = 8;
			break;
		case KeyEvent.KEYCODE_4:
			ret = 16;
			break;
		case KeyEvent.KEYCODE_5:
			ret = 32;
			break;
		case KeyEvent.KEYCODE_6:
			ret = 64;
			break;
		case KeyEvent.KEYCODE_7:
			ret = 128;
			break;
		case KeyEvent.KEYCODE_8:
			ret = 256;
			break;
		case KeyEvent.KEYCODE_9:
			ret = 512;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			ret = 8192;
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			ret = 16384;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			ret = 32768;
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			ret = 4096;
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			ret = 65536;
			break;
		default:
			break;
		}
		return ret;
	}
	
	@Override
	public synchronized boolean onKeyDown(int keyCode, KeyEvent msg) {
		int curKey = transKeyCode(keyCode);
		this.key_curKeyPressed = curKey;
		this.key_curKey |= curKey;
		// 游戏不用的键(如返回键)交给 Activity
		return curKey != 0;
	}
	@Override
	public synchronized boolean onKeyUp(int keyCode, KeyEvent msg) {
		int curKey = transKeyCode(keyCode);
		this.key_curKeyReleased = curKey;
		this.key_curKey = this.key_curKey &= ~curKey;
		return true;
	}
	
	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {
		
		int x = (int) event.getX();
		int y = (int) event.getY();
		
		// Down records the position in pointer_curpointerReleased and up records it in
		// pointer_curpointerPressed. pointer_curpointer follows the finger while it is down and
		// becomes -1, -1 on up; other actions are ignored, and returning true keeps later events
		// of the gesture coming here.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.pointer_curpointerReleased[0] = x;
			this.pointer_curpointerReleased[1] = y;
			
			this.pointer_curpointer[0] = x;
			this.pointer_curpointer[1] = y;
			
			UIManager.addTouchAnim(x, y);
			break;
		case MotionEvent.ACTION_UP://放开
			this.pointer_curpointerPressed[0] = x;
			this.pointer_curpointerPressed[1] = y;
			
			this.pointer_curpointer[0] = -1;
			this.pointer_curpointer[1] = -1;
			break;
		case MotionEvent.ACTION_MOVE :
			this.pointer_curpointer[0] = x;
			this.pointer_curpointer[1] = y;
			break;
		default:
			break;
		}
		
		return true;
	}
	
	/**
	 * Runs UIManager's update first, then flips the fps overlay when bits 0x800 and 0x400 are both
	 * held; it flips again on every pass while both stay set.
	 */
	private final void logic(){
		UIManager.updata();
		
		// 两个键同时按下时切换帧率显示
		boolean isRightS1 = (this.key_curKey & 0x800) != 0;
		boolean isRightS2 = (this.key_curKey & 0x400) != 0;
		if (isRightS1 && isRightS2) {
			Pub.isShowFps = !Pub.isShowFps;
		}
	}
	
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The activity is destroyed or recreated, so its loop ends with it.
		isStart = false;
	}

	/**
	 * Left empty: the loop is already running and skips frames while lockCanvas returns null.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format,
			int width, int height) {
		
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
	}
	
	/**
	 * Copies element by element into Pub's own arrays, so later resets of this view's arrays leave
	 * what UIManager reads unchanged.
	 */
	private void setKeyAndPointer() {
		Pub.key_curKeyPressed = this.key_curKeyPressed;
		Pub.key_curKeyReleased = this.key_curKeyReleased;
		Pub.key_curKey = this.key_curKey;
		
		Pub.pointer_curpointerPressed[0] = this.pointer_curpointerPressed[0];
		Pub.pointer_curpointerPressed[1] = this.pointer_curpointerPressed[1];
		
		Pub.pointer_curpointerReleased[0] = this.pointer_curpointerReleased[0];
		Pub.pointer_curpointerReleased[1] = this.pointer_curpointerReleased[1];
		
		Pub.pointer_curpointer[0] = this.pointer_curpointer[0];
		Pub.pointer_curpointer[1] = this.pointer_curpointer[1];
	}
	
	private void clearKeyAndPointer() {
		// Requests a repaint if a key is held, a key was released, or either one-shot pointer
		// holds a position. Reset pairs sum to -2, while a real tap, even at (0, 0), sums to 0 or
		// more.
		if (this.key_curKey != 0
				|| this.key_curKeyReleased != 0
				|| (this.pointer_curpointerPressed[0]+this.pointer_curpointerPressed[1]) >= 0
				|| (this.pointer_curpointerReleased[0]+this.pointer_curpointerReleased[1]) >= 0) {
			this.needRePaint();
		}
		// The held mask and pointer_curpointer are kept, since they describe input that is still
		// in progress.
		this.key_curKeyPressed = 0;
		this.key_curKeyReleased = 0;
		
		this.pointer_curpointerPressed[0] = -1;
		this.pointer_curpointerPressed[1] = -1;
		
		this.pointer_curpointerReleased[0] = -1;
		this.pointer_curpointerReleased[1] = -1;
	}
	
	//对于直接调用的需要清除点击的触摸和按键信息
	public static final void clearKeyAndPointer(boolean clearCurKey) {
		// Acts on the Pub copies read during the current pass. Passing true also drops the held
		// mask, but the next copy from the view fills it again with the keys still held.
		if (Pub.key_curKey != 0
				|| Pub.key_curKeyReleased != 0
				|| (Pub.pointer_curpointerPressed[0]+Pub.pointer_curpointerPressed[1]) >= 0
				|| (Pub.pointer_curpointerReleased[0]+Pub.pointer_curpointerReleased[1]) >= 0) {
			Window.needRePaint();
		}
		if(clearCurKey){
			Pub.key_curKey = 0;
		}
		Pub.key_curKeyPressed = 0;
		Pub.key_curKeyReleased = 0;
		
		Pub.pointer_curpointerPressed[0] = -1;
		Pub.pointer_curpointerPressed[1] = -1;
		
		Pub.pointer_curpointerReleased[0] = -1;
		Pub.pointer_curpointerReleased[1] = -1;
	}
}
