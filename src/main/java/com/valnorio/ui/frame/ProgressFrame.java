/*
 * Draws a looping progress bar: a background image, with a bar image revealed from the left by a
 * clip that widens each frame. updata grows the revealed width. Once the full bar has been shown,
 * it either restarts from empty or closes the frame if setEnd(true) was called. The constructor
 * sizes the frame to the background and leaves it closed, and reInit resets it and opens it.
 */
package com.valnorio.ui.frame;

import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;

import javax.microedition.lcdui.Graphics;

public class ProgressFrame extends Frame {
    /**
     * Pixels revealed per frame until the width reaches sum.
     */
    private static final int MOVE_LENGTH = 8;
    
    private int backImgId;
    
    private int progImgId;
    
    private int progOffX;
    
    private int progOffY;
    
    private int cur;
    
    /**
     * Full bar width, taken from the bar image width, so cur == sum shows the whole bar.
     */
    private int sum;
    
    private boolean isEnd;
    
    public ProgressFrame() {
        super();
        
        setFrameType(FrameType.PROG);
        setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
        setBackImgId(151);
        setProgImgId(152);
        
        setAnchor(3);
        int w = ImageManager.getImageWidth(151);
        int h = ImageManager.getImageHeight(151);
        setSize(w, h);
        
        setProgOffX(23);
        setProgOffY(4);
        // Reads progImgId, so the image setters above must run first.
        setSum(ImageManager.getImageWidth(progImgId));
        
        close();
        
        init();
    }
    
    public void init() {
        setCur(0);
        setEnd(false);
    }
    
    public void reInit() {
        init();
        
        open();
    }
    
    /**
     * @return the backImgId
     */
    public int getBackImgId() {
        return backImgId;
    }
    
    /**
     * @param backImgId the backImgId to set
     */
    public void setBackImgId(int backImgId) {
        this.backImgId = backImgId;
    }
    
    /**
     * @return the progImgId
     */
    public int getProgImgId() {
        return progImgId;
    }
    
    /**
     * @param progImgId the progImgId to set
     */
    public void setProgImgId(int progImgId) {
        this.progImgId = progImgId;
    }
    
    /**
     * @return the progOffX
     */
    public int getProgOffX() {
        return progOffX;
    }
    
    /**
     * @param progOffX the progOffX to set
     */
    public void setProgOffX(int progOffX) {
        this.progOffX = progOffX;
    }
    
    /**
     * @return the progOffY
     */
    public int getProgOffY() {
        return progOffY;
    }
    
    /**
     * @param progOffY the progOffY to set
     */
    public void setProgOffY(int progOffY) {
        this.progOffY = progOffY;
    }
    
    /**
     * @return the sum
     */
    public int getSum() {
        return sum;
    }
    
    /**
     * @param sum the sum to set
     */
    public void setSum(int sum) {
        this.sum = sum;
    }
    
    /**
     * @return the cur
     */
    public int getCur() {
        return cur;
    }
    
    /**
     * @param cur the cur to set
     */
    public void setCur(int cur) {
        this.cur = cur;
    }
    
    /**
     * @return the isEnd
     */
    public boolean isEnd() {
        return isEnd;
    }
    
    /**
     * @param isEnd the isEnd to set
     */
    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }
    
    public void paint(Graphics g, int offX, int offY) {
        Draw.drawImage(g, backImgId, offX, offY);
        
        // The current clip is saved and restored so that the narrowed clip does not affect later
        // painting.
        int[] rect = Draw.getClip(g);
        offX += progOffX;
        offY += progOffY;
        // Only the first cur pixels of the bar show; the clip height is the screen height, so
        // height does not limit the bar.
        Draw.setClip(g, offX, offY, cur, Pub.screenHeight);
        Draw.drawImage(g, progImgId, offX, offY);
        
        Draw.setClip(g, rect);
    }
    
    public void updata(int offX, int offY) {
        super.updata(offX, offY);
        
        // With sum 100, cur runs 0, 8, …, 96 and is then clamped to 100. On the next frame it
        // gains 1 to reach 101, so the full bar is held for one frame before the check below.
        if (cur != sum) {
            cur += MOVE_LENGTH;
            cur = cur < sum ? cur : sum;
        } else {
            cur++;
        }
        
        comChange();
        
        // Without setEnd(true) the bar starts over from empty; with it the frame closes and cur
        // stays above sum.
        if (cur > sum) {
            if (isEnd) {
                this.close();
            } else {
                cur = 0;
            }
        }
    }
    
}
