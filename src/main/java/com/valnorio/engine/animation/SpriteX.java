/*
 * Loads a sprite's frame and collision-box tables from a .sprite resource and keeps a current
 * action, frame, position and transform that every getter and paint read. Callers set position and
 * action, then advance with nextFrame or update, pacing by getDelayTime. Each on-screen coordinate
 * is the current frame's or box's offset added to the position, reflected about the position when
 * the transform is TRANS_MIRROR.
 */
package com.valnorio.engine.animation;

import com.valnorio.res.ResLoader;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 精灵动画: 若干动作, 每个动作一串帧和若干碰撞框.
 * .sprite 文件 (全部为大端 16 位有符号数, DataInputStream.readShort):
 * 动作数; 每个动作: 帧数, 每帧 sx, sy, w, h, ox, oy, delay(毫秒);
 * 碰撞框数, 每框 x, y, w, h. (sx, sy, w, h) 是图片中的区域, (ox, oy) 和碰撞框都相对精灵位置.
 */
public class SpriteX {
	private static final int FRAME_LEN = 7;
	private static final int BOX_LEN = 4;
	private static final byte TRANS_MIRROR = 2;

	private Image img;
	/** 每个动作的帧, 每帧 FRAME_LEN 个数 */
	private short[][] frames;
	/** 每个动作的碰撞框, 每框 BOX_LEN 个数 */
	private short[][] boxes;

	private int x, y;
	private byte action;
	private byte frame;
	private byte transform;

	/**
	 * 文件不存在时为一个动作一帧, 帧为整张图片, 以位置为中心.
	 */
	public SpriteX(String path, Image img) {
		this.img = img;
		InputStream is = ResLoader.getInputStream(path);
		if (is != null) {
			try {
				DataInputStream dis = new DataInputStream(is);
				int actionNum = dis.readShort();
				short[][] fs = new short[actionNum][];
				short[][] bs = new short[actionNum][];
				for (int i = 0; i < actionNum; i++) {
					// Each count is read just before its block; for example, 3 frames means 21
					// shorts.
					fs[i] = readShorts(dis, dis.readShort() * FRAME_LEN);
					bs[i] = readShorts(dis, dis.readShort() * BOX_LEN);
				}
				dis.close();
				// The fields are set only after a full parse, so a truncated file falls back to
				// the single-frame default instead of leaving half-filled arrays.
				frames = fs;
				boxes = bs;
				return;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		short w = 0, h = 0;
		if (img != null) {
			w = (short) img.getWidth();
			h = (short) img.getHeight();
		}
		// For a 40x30 image the offsets are -20 and -15, so the whole image is centred on the
		// position; the single box covers the same area.
		short ox = (short) -(w >> 1), oy = (short) -(h >> 1);
		frames = new short[][] { { 0, 0, w, h, ox, oy, 0 } };
		boxes = new short[][] { { ox, oy, w, h } };
	}

	private static short[] readShorts(DataInputStream dis, int n) throws IOException {
		short[] s = new short[n];
		for (int i = 0; i < n; i++) {
			s[i] = dis.readShort();
		}
		return s;
	}

	public void setImage(Image img) {
		this.img = img;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/** 切换动作, 帧回到 0 */
	public void setAction(byte action) {
		this.action = action;
		// Resetting the frame keeps its index inside the new action's sequence.
		this.frame = 0;
	}

	public void setFrame(byte frame) {
		// Not range-checked; cur indexes the frame table directly with this value.
		this.frame = frame;
	}

	public byte getFrame() {
		return frame;
	}

	/** 0 无, 2 水平镜像 (MIDP TRANS_MIRROR) */
	public void setTransform(byte transform) {
		this.transform = transform;
	}

	public int getSequenceLength() {
		return frames[action].length / FRAME_LEN;
	}

	/** 到最后一帧后回到 0 */
	public void nextFrame() {
		frame++;
		if (frame >= getSequenceLength()) {
			frame = 0;
		}
	}

	/**
	 * 前进一帧; 当前帧是最后一帧(序列播完, 回到 0)时返回 true.
	 */
	public boolean update() {
		// With 4 frames, frame 3 returns true and wraps to 0, while frame 2 returns false.
		boolean isEnd = frame >= getSequenceLength() - 1;
		nextFrame();
		return isEnd;
	}

	private int cur(int k) {
		// Frame 2, field 4 is at index 2*7+4 = 18.
		return frames[action][frame * FRAME_LEN + k];
	}

	public boolean isDelay() {
		return getDelayTime() > 0;
	}

	/** 当前帧停留的毫秒数 */
	public int getDelayTime() {
		return cur(6);
	}

	public int getFrameWidth() {
		return cur(2);
	}

	public int getFrameHeight() {
		return cur(3);
	}

	/** 镜像时以位置为轴翻转 */
	public int getFrameLeftPos() {
		if (transform == TRANS_MIRROR) {
			// Reflects the frame's span about x. With x 100, ox -10 and w 40, the plain span
			// 90..130 becomes 70..110.
			return x - cur(4) - cur(2);
		}
		return x + cur(4);
	}

	public int getFrameTopPos() {
		return y + cur(5);
	}

	public int getFrameBottomPos() {
		return getFrameTopPos() + cur(3);
	}

	public int getCollidesX(int i) {
		short[] b = boxes[action];
		if (transform == TRANS_MIRROR) {
			// Boxes are reflected about x the same way frames are.
			return x - b[i * BOX_LEN] - b[i * BOX_LEN + 2];
		}
		return x + b[i * BOX_LEN];
	}

	public int getCollidesY(int i) {
		return y + boxes[action][i * BOX_LEN + 1];
	}

	public int getCollidesWidth(int i) {
		return boxes[action][i * BOX_LEN + 2];
	}

	public int getCollidesHeight(int i) {
		return boxes[action][i * BOX_LEN + 3];
	}

	public void paint(Graphics g) {
		if (img == null) {
			return;
		}
		// The left position is already mirrored, so drawRegion only has to flip the pixels.
		g.drawRegion(img, cur(0), cur(1), cur(2), cur(3), transform,
				getFrameLeftPos(), getFrameTopPos(), Graphics.TOP | Graphics.LEFT);
	}
}
