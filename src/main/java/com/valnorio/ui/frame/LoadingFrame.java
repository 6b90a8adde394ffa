/*
 * Shows a centred box holding a message and a looping progress strip under it. setAlertText runs
 * the message through Tools.tanslateText with a width limit, measures it and sizes the box. updata
 * moves the strip on each tick and asks for a repaint, and paint draws the box, the text and the
 * strip. All three methods are synchronized, so a message change cannot interleave with a draw or
 * a tick.
 */
package com.valnorio.ui.frame;

import com.valnorio.Window;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Frame;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class LoadingFrame extends Frame
{
    private static final int DEF_FONT_COL = 16777215;
    private static final int DEF_FONT_BODER_COL = 0;

    // Border
    private static final int TEXT2BORDER_X_SPA = 16;
    private static final int TEXT2BORDER_Y_SPA = 6;
    private static final int TEXT2PROG_Y_SPA   = 1;   
    
    // Text attribute
    private TextColor fontColor;

    // Rect
    private static final int RECT_FILL_COL   = 0;
    private static final int RECT_BORDER_COL = 16777215;

    // Progress bar
    private int prog;
    /**
     * Equals the measured text width, so the strip spans the text column exactly; prog is the
     * filled length.
     */
    private int progBarWidth;
    private static final int PROG_HEIGHT    = 2;
    private static final int PROG_BACK_COL  = 16777215;
    private static final int PROG_FILL_COL  = 65280;

    // Alert Text
    private String alert;

    
    public LoadingFrame()
    {
        setPosition( Pub.screenWidth>>1, Pub.screenHeight>>1 );
        setAnchor( 3 );

        setAlertText( "Loading" );
        
        fontColor = TextColor.createTextColor( DEF_FONT_COL, DEF_FONT_BODER_COL );
    }

    public synchronized void setAlertText( String alert )
    {
        int maxProgBarWidth = Pub.defScreenWidth - 42;
        String s = Tools.tanslateText( alert, maxProgBarWidth );
        
        int []size = Tools.getStringSize( s );
        this.progBarWidth = size[0];
        // Resets the fill so that a fill from an earlier, wider message cannot exceed the new
        // width.
        this.prog = 0;
        
        // The box is the text plus padding on both sides, plus the gap and strip height. A 100 by
        // 14 text gives 132 by 29 (14 + 12 + 1 + 2).
        size[0] += TEXT2BORDER_X_SPA << 1;
        size[1] += TEXT2BORDER_Y_SPA << 1;
        size[1] += TEXT2PROG_Y_SPA + PROG_HEIGHT;
        
        setSize( size[0], size[1] );

        this.alert = s;
    }

    public synchronized void paint(Graphics g, int px, int py)
    {
        int   w  = getWidth();
        int   h  = getHeight();

        Draw.setColor( g, RECT_FILL_COL );
        Draw.fillRoundRect( g, px, py, w, h );
        Draw.setColor( g, RECT_BORDER_COL );
        Draw.drawRoundRect( g, px, py, w, h );

        // With a null or empty message, only the box is drawn.
        if(null != alert && alert.length() > 0)
        {
            Draw.setTextColor(fontColor);
            int tx = px + TEXT2BORDER_X_SPA;
            int ty = py + TEXT2BORDER_Y_SPA;

            Draw.drawString(g, alert, getCenterX(), ty, 1);
            
            int progBarX = tx;
            int progBarY = ty + Tools.getStringHeight( alert ) + TEXT2PROG_Y_SPA;

            Draw.setColor( g, PROG_FILL_COL );
            // The filled part covers prog pixels and the rest of the strip runs to progBarWidth,
            // so prog 30 of 100 draws 30 filled and 70 unfilled.
            Draw.fillRect( g, progBarX, progBarY, prog, PROG_HEIGHT );
            Draw.setColor( g, PROG_BACK_COL );
            Draw.fillRect( g, progBarX + prog, progBarY, (progBarWidth - prog), PROG_HEIGHT );
        }
    }

    public synchronized void updata(int px, int py)
    {
        super.updata( px, py );
        // Advances one pixel per tick and wraps: with width 50, 49 becomes 0. Text that measures 0
        // wide (a reply sets "") leaves no strip to advance.
        if (progBarWidth > 0)
            prog = ++prog % progBarWidth;
		Window.needRePaint();
    }
}
