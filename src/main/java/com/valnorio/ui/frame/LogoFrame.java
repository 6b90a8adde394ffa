/*
 * Full-screen splash that paints a logo centred on a solid background. It closes itself once
 * enough frame time has passed and Pub.uc_sdk_has_init is set, with the timer starting at the
 * first paint rather than at construction.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LogoFrame extends Frame
{
    private static final int SHOW_TIME = 3000;

    private long startTime;
    private boolean isFirstShow = true;
    private Image     logoImage;
    
    public LogoFrame()
    {
        int w = Pub.screenWidth;
        int h = Pub.screenHeight;
        
        setSize( w, h );

        try
        {
            logoImage = Image.createImage( "/logo.png" );
        }
        catch (IOException e)
        {
            // If loading fails, logoImage stays null and paint still fills the background.
            e.printStackTrace();
        }
    }

    public void paint( Graphics g, int px, int py )
    {
        super.paint( g, px, py );
        int w = getWidth();
        int h = getHeight();
        
        Draw.setColor( g, 12566463 );
        Draw.fillRect( g, 0, 0, w, h );

        Draw.drawImage( g, logoImage, w>>1, h>>1, 3 );
        
        if( isFirstShow )
        {
            isFirstShow = false;
            startTime = Pub.time_frameStartTime;
        }
    }

    public void updata( int px, int py )
    {
        super.updata( px, py );
        // All three conditions must hold. With startTime 1000, the frame closes on the first tick
        // after frame time passes 4000, or later if the flag is still false.
        if( Pub.uc_sdk_has_init && !isFirstShow && Pub.time_frameStartTime-startTime > SHOW_TIME )
        {
            close();
        }
    }
}
