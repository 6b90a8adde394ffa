package com.valnorio.ui.frame.maze;

import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.util.Pub;

import javax.microedition.lcdui.Graphics;

/**
 * 迷宫道具选择界面
 * 
 */
public class MazeChoiItemFrame extends Frame{
    private static final String[] buttonTexts = {"增加骰子数", "增加生命值", "跳过该格子"};
    private static final int[] buttonEvents = {16609, 16610, 16611};
    private static final int BUTTON_NUM = buttonEvents.length;
    /**提示剩余灵符数量的文本框*/
    private TextField residueLingfuTf;
    /**当前拥有的灵符数量*/
    private int residueLingfu;
    
    public MazeChoiItemFrame(){
        showTitle();
        setTitle("选择道具");
        showFrame();
        setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
        setAnchor(Graphics.VCENTER | Graphics.HCENTER);
        init();
    }
    
    public void init(){
        removeAllComps();
        int offX = START_OFFX;
        int offY = START_OFFY + SPACE;
        
        int width = Pub.screenWidth - 40;
        if(width > 160){
            width = 160;
        }
        setWidth(width);
        width = width >> 1;
        for(int i = 0; i < BUTTON_NUM; i++){
            Button but = Button.createImageButton(buttonTexts[i], 
                    width, offY, Graphics.VCENTER | Graphics.LEFT, 1);
            but.canSelectedAndPointed();
            but.setId(i);
            but.setCallBackFrame(this);
            addCom(but);
            offY += but.getHeight() + SPACE;
        }
        
        residueLingfuTf = TextField.createDisSelectedTextField("", width, offY, Graphics.HCENTER);
        addCom(residueLingfuTf);
        offY += residueLingfuTf.getHeight() + SPACE;
        
        setHeight(offY);
        
        setResidueLingfuNum(0);
    }
    
    /**
     * 设置剩余灵符数量
     * @param residueLingfuNum
     */
    public void setResidueLingfuNum(int residueLingfuNum){
        residueLingfu = residueLingfuNum;
        
        StringBuffer sb = new StringBuffer(10);
        sb.append('\u0001');
        if(residueLingfuNum > 0){
            sb.append('\u0006');
            sb.append("还剩");
            sb.append(residueLingfuNum);
            sb.append("个灵符");
        }else{
            sb.append('\u0004');
            sb.append("您当前没有灵符");
        }
        residueLingfuTf.setText(sb.toString());
        residueLingfuTf.calculateSizeByText();
    }
    
    /**
     * 使用道具,这个界面不关闭,只扣除使用的数量
     * @param point int
     */
    public void useItem(int point){
        setResidueLingfuNum(residueLingfu - point);
    }
    
    /**
     * 检查当前用户能否进行使用道具的操作
     */
    public void enter() {
        if(residueLingfu <= 0){
            MessageAlert.addAMsg("您当前没有灵符!不能使用该道具!");
            return;
        }
        
        Component com = getSelectedCom();
        if(com != null && com instanceof Button){
            Button b = (Button)com;
            int index = b.getId();
            doEvent(buttonEvents[index]);
        }else{
            MessageAlert.addAMsg("请选择按钮后点击确定!");
        }
    }
    
    public void doLComEven(){
        enter();
    }
    
    public void updata(int offX, int offY) {
        super.updata(offX, offY);
    }
}
