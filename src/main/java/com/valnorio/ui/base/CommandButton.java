/*
 * Holds the two soft-key buttons as static state shared by the whole UI, together with their label
 * ids and the frame whose commands they trigger. setFocusFrame copies that frame's left and right
 * label ids onto the buttons. paint draws only buttons whose id is not NONE_BUTTON. keyEvent and
 * pointEvent send a press to the focus frame's doLComEven or doRComEven, so setFocusFrame must be
 * called before any press is handled.
 */
package com.valnorio.ui.base;

import com.valnorio.res.text.TextManager;
import com.valnorio.ui.Frame;
import com.valnorio.ui.UIManager;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * 页面按钮<br>
 * 利用UIManager的focusFrame控制<br>
 * 静态类<br>
 */
public final class CommandButton {

    public static final int NONE_BUTTON = -1;

    public final static int NONE_EVENT = -1;

    private static int m_leftButtonTextID;

    private static int m_rightButtonTextID;

    static {
        m_leftButtonTextID = NONE_BUTTON;
        m_rightButtonTextID = NONE_BUTTON;
        // The button fields are declared below without initializers, so the values assigned here
        // are kept.
        m_leftButton = Button.createLeftCommandButton("");
        m_rightButton = Button.createRightCommandButton("");
        // Both ids are NONE_BUTTON at this point, so no text changes and paint draws neither
        // button until ids are set.
        setButtonTextID(m_leftButtonTextID, m_rightButtonTextID);
    }

    private static Frame focusFrame;

    private static Button m_leftButton;

    private static Button m_rightButton;

    public static void setLeftButtonTextID(int textId) {
        m_leftButtonTextID = textId;
        // NONE_BUTTON leaves the old text in place, and paint skips that button.
        if (textId != NONE_BUTTON) {
            m_leftButton.SetText(TextManager.getCommandButtonText(textId));
        }
    }

    public static void setRightButtonTextID(int textId) {
        m_rightButtonTextID = textId;
        if (textId != NONE_BUTTON) {
            m_rightButton.SetText(TextManager.getCommandButtonText(textId));
        }
    }

    public static void setButtonTextID(int leftButtonTextId, int rightButtonId) {
        setLeftButtonTextID(leftButtonTextId);
        setRightButtonTextID(rightButtonId);
    }

    public static void setFocusFrame(Frame frame) {
        CommandButton.focusFrame = frame;
        setButtonTextID(frame.getLComTextId(), frame.getRComTextId());
    }

    public static Frame getFocusFrame() {
        return focusFrame;
    }

    public static void paint(Graphics g) {
        int offx = 0, offy = 0;
        if (m_leftButtonTextID != NONE_BUTTON) {
            m_leftButton.paint(g, offx, offy, true);
        }
        if (m_rightButtonTextID != NONE_BUTTON) {
            m_rightButton.paint(g, offx, offy, true);
        }
        updata();
    }

    public static final void pointEvent(boolean needLeft, boolean needRight) {
        // The left button is tested first. If it is pointed but needLeft is false, the right
        // button is not checked.
        if (m_leftButton.isPointed()) {
            if (needLeft) {
                enterComButton(true);
            }
        }
        else if (m_rightButton.isPointed()) {
            if (needRight) {
                enterComButton(false);
            }
        }
    }

    public static final void keyEvent() {
        switch (Pub.key_curKeyPressed) {
            // Key 131072 triggers the left command and key 262144 the right one.
            case 131072:
                enterComButton(true);
                break;
            case 262144:
                enterComButton(false);
                break;
            default:
                break;
        }
    }

    private static void enterComButton(boolean isLeft) {
        if (isLeft) {
            // The event goes to this class's own focusFrame, but only when UIManager.focusFrame is
            // null or does not use that command button itself.
            if (UIManager.focusFrame == null || !UIManager.focusFrame.isUseLComButton()) {
                Tools.print("左软键被点击");
                focusFrame.doLComEven();
            }
        }
        else {
            if (UIManager.focusFrame == null || !UIManager.focusFrame.isUseRComButton()) {
                Tools.print("右软键被点击");
                focusFrame.doRComEven();
            }
        }
    }

    public static void updata() {
    }

    public final static boolean leftButtonPointed() {
        return m_leftButton.isPointed();
    }

    public final static boolean rightButtonPointed() {
        return m_rightButton.isPointed();
    }

    public final static boolean leftButtonPointedByRel() {
        return m_leftButton.isPointedByRel();
    }

    public final static boolean rightButtonPointedByRel() {
        return m_rightButton.isPointedByRel();
    }
}
// CommandButton --- end.
