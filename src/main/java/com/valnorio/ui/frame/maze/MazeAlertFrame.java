/*
 * Shows a centred prompt dialog for the maze screen: a text area followed by one row of buttons
 * whose labels depend on the dialog type. The constructor sets up the frame chrome, and setType
 * and setText store the kind and the message. init then rebuilds every component from those two
 * values, so both must be set before init runs. enter passes the stored type and the selected
 * button's id to MazeFrame.enterAlertItem. That id is the button's index in the label array chosen
 * for the type.
 */
package com.valnorio.ui.frame.maze;

import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Pub;

import javax.microedition.lcdui.Graphics;

/**
 * 迷宫界面中用到的各种选择的弹出框
 */
public class MazeAlertFrame extends Frame{
    /**格子，不做特殊事件*/
    public final static byte TYPE_NOT_BATTLE        = 1;
    /**格子，可以选择进行挑战或跳过*/
    public final static byte TYPE_OPTIONAL_BATTLE   = 2;
    /**格子，必须进行挑战**/
    public final static byte TYPE_BATTLE_NOT_BOSS   = 3;
    /**格子，挑战BOSS*/
    public final static byte TYPE_BATTLE_BOSS       = 4;
    /**挑战胜利**/
    public final static byte TYPE_BATTLE_WIN        = 5;
    /**挑战战失败**/
    public final static byte TYPE_BATTLE_LOSE       = 6;
    /**挑战成功,但选择要通关*/
    public final static byte TYPE_CHALL_SUCC        = 7;
    /**挑战成功,选择进入第三重*/
    public final static byte TYPE_CHALL_SUCC_GO_THR = 8;
    /**挑战失败**/
    public final static byte TYPE_CHALL_FAIL        = 9;
    /**
     * Offers three buttons, ids 0 to 2: add points, back and exit.
     */
    public final static byte TYPE_IS_ADD            = 10;
    /** 普通提示框 */
    public final static byte TYPE_ALERT             = 11;
    
    /**默认界面宽度*/
    private static final int DEFAULT_WIDTH;
    /**默认界面高度*/
    private static final int DEFAULT_HEIGHT;
    
    static{
        // Each size is the screen size minus a margin, capped. For example, a 240-wide screen
        // gives a width of 200, while a 360-wide screen gives 286. The height is the screen height
        // minus 100, capped at 240.
        int temp = Pub.screenWidth - 40;
        DEFAULT_WIDTH = temp > 286?286:temp;
        temp = Pub.screenHeight - 100;
        DEFAULT_HEIGHT = temp > 240?240:temp;
    }
    
    private MazeFrame mf;
    private String alert;
    private byte type;
    
    /**
     * 构建函数
     * @param mf
     */
    public MazeAlertFrame(MazeFrame mf){
        // With a null mf the dialog still shows, but enter does nothing.
        this.mf = mf;
        showFrame();
        setTitle("提示");
        showTitle();
        setAnchor(Graphics.HCENTER | Graphics.VCENTER);
    }
    
    /**
     * 构建函数
     * @param mf
     * @param type
     * @param text
     */
    public MazeAlertFrame(MazeFrame mf, byte type, String text){
        this(mf);
        setType(type);
        setText(text);
    }
    
    public void init() {
        removeAllComps();
        String text = alert;
        String[] buttonTexts = null;
        // A type outside these cases leaves buttonTexts null, so only the text is shown. WIN and
        // LOSE ignore the stored text and show fixed messages.
        switch(type){
        case TYPE_NOT_BATTLE:
            buttonTexts = new String[]{"进入", "道具"};
            break;
        case TYPE_OPTIONAL_BATTLE:
            buttonTexts = new String[]{"进入", "绕过", "道具"};
            break;
        case TYPE_BATTLE_NOT_BOSS:
            buttonTexts = new String[]{"击杀", "道具"};
            break;
        case TYPE_BATTLE_BOSS:
            buttonTexts = new String[]{"击杀"};
            break;
        case TYPE_BATTLE_WIN:
            buttonTexts = new String[]{"确定"};
            text = "恭喜你，挑战胜利！";
            break;
        case TYPE_BATTLE_LOSE:
            buttonTexts = new String[]{"确定"};
            text = "很遗憾，挑战失败";
            break;
        case TYPE_CHALL_SUCC:
            buttonTexts = new String[]{"继续闯关", "返回"};
            break;
        case TYPE_CHALL_SUCC_GO_THR:
            buttonTexts = new String[]{"确定"};
            break;
        case TYPE_CHALL_FAIL:
            buttonTexts = new String[]{"返回"};
            break;
        case TYPE_IS_ADD:
            buttonTexts = new String[]{"增加点数", "返回", "退出"};
            break;
        case TYPE_ALERT:
            buttonTexts = new String[]{"确定"};
            break;
        }
        int width = DEFAULT_WIDTH;
        int height = DEFAULT_HEIGHT;
        // The height is provisional; the end of init replaces it with a height based on the
        // content.
        setSize(width, height);
        
        int offX = START_OFFX;
        int offY = START_OFFY;
        boolean hasButton = buttonTexts != null;
        
        //文本
        int textWidth = width - (offX << 1);
        // The text width leaves a START_OFFX margin on both sides. The text area's height decides
        // the y at which the buttons sit.
        TextArea textArea = new TextArea(offX, offY, textWidth, text);
        addCom(textArea);
        offY += textArea.getHeight() + SPACE;
        
        if(hasButton){
            int buttonNum = buttonTexts.length;
            if(buttonNum > 0){
                Button[] buttons = new Button[buttonNum];
                int buttonWidth = 0;
                for(int i = 0; i < buttonNum; i++){
                    // Buttons are created at 0,0 only to measure their natural width; they are
                    // positioned in the second loop once the widest is known.
                    Button bb = Button.createImageButton(buttonTexts[i], 0, 0, Graphics.VCENTER | Graphics.LEFT);
                    int bbw   = bb.getWidth();
                    bb.canSelectedAndPointed();
                    bb.setId(i);
                    bb.setCallBackFrame(this);
                    if(buttonWidth < bbw){
                        buttonWidth = bbw;
                    }
                    addCom(bb);
                    if(i == 0){
                        // Preselecting the first button lets enter act at once, without the player
                        // moving the focus.
                        setSeleCom(bb);
                    }
                    buttons[i] = bb;
                }
                // The free width is split into equal gaps around the buttons. For example, a width
                // of 286 with three 60-wide buttons gives (286-180)/4 = 26, placing the buttons at
                // x 26, 112 and 198.
                int buttonSpace = (getWidth() - buttonNum * buttonWidth) / (buttonNum + 1);
                int buttonX = buttonSpace;
                for(int i = 0; i < buttonNum; i++){
                    // Every button is widened to the widest label so the row looks uniform.
                    buttons[i].setWidth(buttonWidth);
                    buttons[i].setPosition(buttonX, offY);
                    buttons[i].carryData = this;
                    buttonX += (buttonWidth + buttonSpace);
                }
            }
        }
        
        int bottomHeight = BOTTOM_Y;
        // The final height fits the content plus the BOTTOM_Y margin, so DEFAULT_HEIGHT only holds
        // until this point.
        setHeight(offY + bottomHeight);
    }
    
    /**
     * 设置文本内容
     * @param text
     */
    public void setText(String text){
        alert = text;
    }
    
    /**
     * 设置类型
     * @param type
     */
    public void setType(byte type){
        this.type = type;
    }
    
    /**
     * 返回当前窗口的类型
     * @return
     */
    public byte getType(){
        return this.type;
    }
    
    /**
     * 确定操作
     */
    public void enter() {
        // Only a selected Button reaches MazeFrame; any other selection is ignored.
        Component com = getSelectedCom();
        if(com != null && com instanceof Button && mf != null){
            mf.enterAlertItem(getType(), com.getId());
        }
    }
}
