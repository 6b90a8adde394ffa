/*
 * Shows a shortcut menu of twelve buttons, three per row, centred on the screen. Each button is
 * tied by its position to one entry of a parallel event table. The constructor sets the frame's
 * look and bounds before calling init, so init can read the frame width; init then resizes the
 * frame from the first button's size. Choosing a button and pressing enter, or pressing one of the
 * recognised keys in keyEvent, gives an index into EVENTS, and that event is fired through
 * doEvent. Because the frame closes after enter, one choice ends the menu.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Button;
import com.valnorio.util.Pub;

import javax.microedition.lcdui.Graphics;

public class ShortcutMenuFrame extends Frame
{
    /**
     * TEXTS and EVENTS are parallel arrays: index i gives the label of button i and the event
     * fired for it. Button ids are set to i, so the selected button's id indexes both arrays.
     */
    private static final String[] TEXTS   = { "1聊天", "2商城", "3充值","4日志", "5领奖", "6成就", "7合成", "8邮件", "9寄卖", "*状态", "0公告", "#导航" };
    private static final int[]    EVENTS  = { 16540, 15030, 17210, 16886, 16880, 17600, 17080, 15204, 16049, 16462, 16460, 16422 };
    private static final int      DEF_WIDTH  = 200;  // 默认宽
    private static final int      DEF_HEIGHT = 200;  // 默认高
    public ShortcutMenuFrame()
    {
        showFrame();
        setTitle("快捷菜单");
        showTitle();
        setFrameType(FrameType.SHORTCUT_MENU);
        // The position is the screen midpoint. Anchor 3 combines the MIDP HCENTER (1) and VCENTER
        // (2) bits, so the frame is centred on that point.
        setBounds(Pub.screenWidth >> 1, Pub.screenHeight >> 1, DEF_WIDTH, DEF_HEIGHT);
        setAnchor(3);
        setComTextId(0, 1);
        setComEvent(0x3A9B, 0x3A98);
        setColseAfterEnter(true);
        init();
    }

    @Override
    public void init()
    {
        // The x set here is replaced below by setPosition for every column, so only offY carries
        // through the loop.
        int offX = START_OFFX;                                      // 原始X相对本框的坐标
        int offY = START_OFFY + SPACE;                              // 原始Y相对本框的坐标 [初始的个SPACE空间]
        int buttonSpace = (SPACE << 1);                             // 3个按钮在水平方向的间隔空间2个空格
        // 开始添加按钮，每行3个
        for (int i = 0, len = TEXTS.length; i != len; i++)
        {
            Button button = Button.createImageButton(TEXTS[i], offX, offY, Graphics.VCENTER | Graphics.LEFT);

            button.setId(i);                                        // 设置按钮ID
            button.canSelectedAndPointed();                         // 用户可以选中和指针操作
            button.setCallBackFrame(this);                          // 使用本窗口类来回调
            // 根据i来看每行有几个按钮，这里写死成的是3个
            switch (i % 3)
            {
                case 0: // 居左
                    button.setPosition(buttonSpace, offY);
                    button.setAnchor(Graphics.LEFT);                // default is VCENTER+LEFT
                    break;
                case 1: // 居中
                    button.setPosition(getWidth() >> 1, offY);
                    button.setAnchor(Graphics.HCENTER);
                    break;
                case 2: // 居右
                    button.setPosition(getWidth() - buttonSpace, offY);
                    button.setAnchor(Graphics.RIGHT);
                    // Only the third button of a row moves offY down, so buttons 0 to 2 share a
                    // row and twelve buttons make four rows.
                    offY += (button.getHeight() + buttonSpace);              // 每行高度
                    break;
            }
            addCom(button);
            if (i == 0)
            {
                // Sizing runs once, after the first button exists but before any middle or right
                // button is placed, so those buttons read the new width. For example, with a 60x20
                // button, SPACE 2 (buttonSpace 4) and START_OFFX 4: w = 64*3 + 16 = 208 and h =
                // offY + 24*4 + 8.
                int h = offY + ((button.getHeight() + buttonSpace) << 2) + (SPACE << 2);
                int w = (button.getWidth() + buttonSpace) * 3 + (START_OFFX << 2);
                setSize(w, h);                                      // 设置菜单的长款
            }
        }
    }

    @Override
    public boolean keyEvent()
    {
        boolean ret = true;
        // Each recognised key value is a single bit and maps to the TEXTS index whose label starts
        // with the character noted beside it. So bit 1 selects index 10, not 0. Any other value
        // falls back to Frame's handling, and its result is returned.
        switch (Pub.key_curKeyPressed)
        {
            case 1:
                doSMEvent(10); // 0公告
                break;
            case 2:
                doSMEvent(0);  // 1聊天
                break;
            case 4:
                doSMEvent(1);  // 2商城
                break;
            case 8:
                doSMEvent(2);  // 3充值
                break;
            case 16:
                doSMEvent(3);  // 4日志
                break;
            case 32:
                doSMEvent(4);  // 5领奖
                break;
            case 64:
                doSMEvent(5);  // 6成就
                break;
            case 128:
                doSMEvent(6);  // 7合成
                break;
            case 256:
                doSMEvent(7);  // 8邮件
                break;
            case 512:
                doSMEvent(8);  // 9寄卖
                break;
            case 1024:
                doSMEvent(9);  // *状态
                break;
            case 2048:
                doSMEvent(11); // #导航
                break;
            
            default:
                ret = super.keyEvent();
                break;
        }
        return ret;
    }

    @Override
    public void enter()
    {
        // A button's id equals its TEXTS index, so the id indexes EVENTS directly. With nothing
        // selected, enter does nothing.
        Component com = getSelectedCom();
        if (com != null)
        {
            doSMEvent(com.getId());
        }
    }

    private void doSMEvent(int index)
    {
        doEvent(EVENTS[index]);
    }
}
