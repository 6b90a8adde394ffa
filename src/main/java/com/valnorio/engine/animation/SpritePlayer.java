/*
 * Plays one action of a shared SpriteX at a stored position, keeping its own action, frame and
 * repeat count. The SpriteX comes from the AnimManager cache and may be used by other players with
 * the same id, so every method pushes this player's action and frame into it before reading or
 * drawing. updata advances frames by elapsed time against Pub.time_frameStartTime, and isEnd and
 * actionIsPlayEnd report when playback is done.
 */
package com.valnorio.engine.animation;

import com.valnorio.util.Pub;

import javax.microedition.lcdui.Graphics;

public class SpritePlayer {
    private SpriteX sprite;

    private int x;

    private int y;

    private int spriteId;

    /**
     * Passed as the times count, this plays the action in a loop, and isEnd is then true on each
     * pass through the last frame.
     */
    public static final byte CYCLEPLAY = -1;

    private byte action;

    private byte frame;

    private int actionSumTimes;

    private int actionCurTime;

    private long lastTime;

    public SpritePlayer(int sprId) {
        this(sprId, 0, 0);
    }

    public SpritePlayer(int sprId, int px, int py) {
        this.spriteId = sprId;
        this.sprite = AnimManager.getSprite(sprId);
        setPos(px, py);
        setAction(0, CYCLEPLAY);

    }

    public final void setPos(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Resets the play counter and the delay clock but leaves the frame index unchanged.
     */
    public final void setAction(byte actionId, int times) {
        action = actionId;
        actionCurTime = 0;
        actionSumTimes = times;
        lastTime = Pub.time_frameStartTime;
    }

    public final void setAction(int actionId, int times) {
        setAction((byte) actionId, times);

    }


    public void paint(Graphics g) {
        paint(g, 0, 0);
    }

    /**
     * px and py offset the stored position, so position (10,20) drawn with (5,5) lands at (15,25).
     */
    public void paint(Graphics g, int px, int py) {
        sprite.setPosition(x + px, y + py);
        sprite.setAction(action);
        sprite.setFrame(frame);
        sprite.paint(g);
    }

    public int getFramesCount() {
        sprite.setAction(action);
        return sprite.getSequenceLength();
    }

    public byte getAction() {
        return action;
    }

    /**
     * Changes only the action; counters and timing stay as they were.
     */
    public void setAction(byte a) {
        action = a;
    }

    public byte getFrame() {
        return frame;
    }

    public void setFrame(int i) {
        frame = (byte) i;
    }

    public void setTransform(byte trf) {
        sprite.setTransform(trf);
    }

    /**
     * Uses the stored position without paint offsets and returns left, top, width and height in
     * that order.
     */
    public int[] getFrameRect() {
        sprite.setPosition(x, y);
        sprite.setAction(action);
        sprite.setFrame(frame);

        return new int[]{sprite.getFrameLeftPos(), sprite.getFrameTopPos(), sprite.getFrameWidth(),
                sprite.getFrameHeight()};
    }

    public boolean isLastFrame() {
        sprite.setAction(action);
        return (frame == sprite.getSequenceLength() - 1);
    }

    /**
     * True on the last frame once its delay has passed, which is the moment updata would wrap.
     */
    public boolean actionIsPlayEnd() {
        sprite.setAction(action);
        sprite.setFrame(frame);
        return (frame == sprite.getSequenceLength() - 1)
                && (!sprite.isDelay() || (Pub.time_frameStartTime - lastTime) > sprite.getDelayTime());
    }

    public boolean isEnd() {
        sprite.setAction(action);
        return (frame == sprite.getSequenceLength() - 1)
                && ((actionCurTime >= actionSumTimes) || (actionSumTimes == CYCLEPLAY));
    }

    /**
     * Steps to the next frame only after the sprite's delay has passed. Each wrap to frame 0
     * counts one pass. With times 2, the first wrap sets the count to 1 and returns to frame 0.
     * The second wrap sets it to 2, the frame stays on the last index, and later calls change
     * nothing.
     */
    public void updata() {
        if ((actionCurTime < actionSumTimes) || (actionSumTimes == CYCLEPLAY)) {
            sprite.setAction(action);
            sprite.setFrame(frame);

            if (!sprite.isDelay() || (Pub.time_frameStartTime - lastTime) > sprite.getDelayTime()) {
                sprite.nextFrame();
                int f = sprite.getFrame();
                lastTime = Pub.time_frameStartTime;
                if (f == 0) {
                    if ((++actionCurTime < actionSumTimes) || (actionSumTimes == CYCLEPLAY)) {
                        frame = (byte) f;
                    }
                } else {
                    frame = (byte) f;
                }
            }
        }
    }

    /**
     * The cache entry and image freed here are shared with any other player built for the same id.
     */
    public void release() {
        AnimManager.releaseSprite(spriteId);
    }
}
