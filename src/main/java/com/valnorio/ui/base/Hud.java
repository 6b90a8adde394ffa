/*
 * Paints the player's status panel from image 21: a head picture picked by the player's sex, a
 * partial HP bar, the level number, kill-mode and VIP markers from global flags, the name on
 * high-screen builds and the jiajiang overlay from ActorManager. Each element is placed by a
 * static x/y offset from the panel's corner, and the static block picks those offsets once for the
 * resource version. The component's size is the size of image 21. All shown values are read from
 * ActorManager.mc.s_MC and Pub at paint time, so the panel keeps no game state of its own.
 */
package com.valnorio.ui.base;

import com.valnorio.actor.ActorManager;
import com.valnorio.configure.Configure;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class Hud extends Component{

    public final static byte SEX_MAN = 1;
    public final static byte SEX_WOMAN = 2;

    /**
     * These initial values equal the default branch of the static block below, which reassigns
     * every offset except the name area ones.
     */
    public static byte HEAD_OFFX = 4;           // 头像x偏移
    public static byte HEAD_OFFY = 7;           // 头像y偏移
    protected static final int HP_IAMGE_WIDTH = ImageManager.getImageWidth(26);
    public static byte HP_OFFX = 40;            // 血条偏移x
    public static byte HP_OFFY = 15;            // 血条偏移y
    public static byte LEVEL_OFFX = 65;         // 等级X偏移
    public static byte LEVEL_OFFY = 9;          // 等级Y偏移
    public static byte KILL_MODE_OFFX = 42;     // 杀气模式x偏移
    public static byte KILL_MODE_OFFY = 24;     // 杀气模式y偏移
    public static byte VIP_OFFX = 55;           // 锦囊标记X偏移
    public static byte VIP_OFFY = 24;           // 锦囊标记Y偏移
    private static int JIAJIANG_OFFX = 2;       // 加强Image 偏移
    private static int JIAJIANG_OFFY = 50;      // 加强Image 偏移
    private static final int NAME_AREA_offX = 120;
    private static final int NAME_AREA_offY = 25;

    static {
        // Runs once when the class is initialized, so CUR_RES_VER must hold its final value before
        // Hud is first used. Resource versions 3 and 4 share the larger layout; e.g. the head
        // moves from (4,7) to (9,14).
        switch(Configure.CUR_RES_VER) {
            case 3:
            case 4:
                HEAD_OFFX = 9;
                HEAD_OFFY = 14;
                HP_OFFX = 68;
                HP_OFFY = 38;
                LEVEL_OFFX = 92;
                LEVEL_OFFY = 11;
                KILL_MODE_OFFX = 27;
                KILL_MODE_OFFY = 68;
                VIP_OFFX = 74;
                VIP_OFFY = 54;

                JIAJIANG_OFFX = 4;
                JIAJIANG_OFFY = 85;
                break;
            default:
                HEAD_OFFX = 4;
                HEAD_OFFY = 7;
                HP_OFFX = 40;
                HP_OFFY = 15;
                LEVEL_OFFX = 65;
                LEVEL_OFFY = 9;
                KILL_MODE_OFFX = 42;
                KILL_MODE_OFFY = 24;
                VIP_OFFX = 55;
                VIP_OFFY = 24;

                JIAJIANG_OFFX = 2;
                JIAJIANG_OFFY = 50;
                break;
        }
    }

    public Hud() {
        int w = ImageManager.getImageWidth(21);
        int h = ImageManager.getImageHeight(21);

        setSize(w, h);
    }

    @Override
    public void init() {
    }

    @Override
    public void destory() {
    }

    @Override
    public void paint(Graphics g, int x, int y) {
        // The background goes first so every later image and number is drawn over it.
        Draw.drawImage(g, 21, x, y);
        // 性别
        if (ActorManager.mc.s_MC.getSex() == SEX_MAN) {
            Draw.drawImage(g, 22, x + HEAD_OFFX, y + HEAD_OFFY);
        } else {
            Draw.drawImage(g, 23, x + HEAD_OFFX, y + HEAD_OFFY);
        }
        // HP
        int hpX = x + HP_OFFX;
        Draw.drawImagePart(g, 26, hpX, y + HP_OFFY, ActorManager.mc.s_MC.getHpPer());
        // 等级
        Draw.drawImageNumber(g, ActorManager.mc.s_MC.getLevel(), (byte) 1, x
                + LEVEL_OFFX, y + LEVEL_OFFY, Graphics.HCENTER | Graphics.VCENTER);
        // 杀气模式标记
        if (Pub.actor_isKillMode) {
            Draw.drawImage(g, 195, x + KILL_MODE_OFFX, y + KILL_MODE_OFFY);
        }
        // 锦囊标记
        if (Pub.actor_isVIP) {
            Draw.drawImage(g, 194, x + VIP_OFFX, y + VIP_OFFY);
        }
        if (Tools.isHightScreenVer()) {
			// The name area offsets stay the same for every resource version.
			Draw.drawString(g, ActorManager.mc.s_MC.name, x + NAME_AREA_offX, y
					+ NAME_AREA_offY, Graphics.HCENTER | Graphics.VCENTER);
        }
        // 加强Image
        ActorManager.paintJiaJiang(g, x + JIAJIANG_OFFX,
                                   y + JIAJIANG_OFFY);
    }

    public void pointAndKeyEvent() {
    }
}
