/*
 * Shows data items as a fixed set of Option rows, and scrolls by swapping which items those rows
 * hold rather than creating new rows. initOption builds as many rows as fit the height, and when
 * there are more items than rows it adds a ScrollBar and makes the frame draggable. Both the bar
 * and camera drags report through change, which turns either one into a first data index and
 * shifts every row's data, keeping bar position and camera in step. Up and Down pressed past the
 * first or last visible row become scroll bar steps in enterUp and enterDown.
 */
package com.valnorio.ui.base;

import com.valnorio.data.Task;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.util.Key;

import javax.microedition.lcdui.Graphics;

/**
 * 通用的列表
 */
public class ListOption extends Frame implements ComChangeListener {

    private static final int SPACE = 4;
    private int optionHeight;

    private byte optionType;
    private int optionWidth;
    private int optionOffX;
    private Option[] options;
    private Object[] data;
    private int showOptionNum;
    /**
     * sumDataNum is data.length, or 0 for null, and is kept by setData; firstOptionIndex is the
     * data index shown in the first row.
     */
    private int sumDataNum;
    private int firstOptionIndex;
    private ScrollBar sb;
    private boolean needScrollBar;

    // 第一个选项y偏移
    private int firstOptionOffY;

    public ListOption(byte optionType, Object[] data, int x, int y, int width,
            int height, int anchor) {
        setOptionType(optionType);
        setBounds(x, y, width, height);
        setAnchor(anchor);
        setData(data);
        canSelectedAndPointed();
        initOption();
        // -1 starts with no row selected; setSelected picks one when the list gains selection.
        setSeleCom(-1);
        setShowRectByPressed(false);
    }

    public ListOption(byte optionType, Object[] data, int x, int y, int width,
            int height) {
        this(optionType, data, x, y, width, height, 20);
    }

    public void init() {
    }

    private void initOption() {
        if (data != null) {
            // 清空所有的选项
            removeAllComps();

            optionHeight = Option.getDefaultHeight(optionType);
            int canShowOptionNum = getHeight() / optionHeight;
            int i;
            int offX = SPACE;
            int offY = 0;
            // 除去左右间隔
            optionWidth = getWidth() - (offX << 1);
            firstOptionIndex = 0;

            // The number of rows built is the smaller of what fits and the item count; for
            // example, a height of 100 with 20-pixel rows fits 5, so 3 items build 3 rows, while
            // 12 items build 5 rows and need a scroll bar.
            showOptionNum = canShowOptionNum < sumDataNum ? canShowOptionNum
                    : sumDataNum;
            // 整体选项的偏移y
            firstOptionOffY = (getHeight() - optionHeight * canShowOptionNum) >> 1;
            int h = showOptionNum * optionHeight;
            if (canShowOptionNum < sumDataNum) {
                needScrollBar = true;
                // Rows are narrowed so the scroll bar plus one more SPACE fit on the right.
                optionWidth -= (ScrollBar.s_scrollBarWidth + SPACE);
            }
            optionOffX = offX;
            options = new Option[showOptionNum];
            for (i = 0; i != showOptionNum; i++) {
                options[i] = new Option(optionType, data[i], optionOffX, offY,
                        optionWidth);
                options[i].setId(i);
                options[i].setCallBackFrame(this);
                addCom(options[i]);
                offY += options[i].getHeight();
            }
            if (needScrollBar) {
                needScrollBar = true;
                // per is the visible share in 1/256 units, and sum is the number of possible
                // first-row positions; with 5 of 12 rows visible, per is 1280/12 = 106, sum is 8
                // (positions 0 to 7), and the camera may scroll 8 row heights.
                int per = (canShowOptionNum << 8) / sumDataNum;
                int sum = sumDataNum - canShowOptionNum + 1;
                int cameraMaxY = sum * optionHeight;
                sb = new ScrollBar(sum, per, getWidth(), h >> 1, h);
                sb.setAnchor(Graphics.RIGHT | Graphics.VCENTER);
                sb.setComChangeListener(this);
                setCameraMaxY(cameraMaxY);
                addCom(sb);
                setComChangeListener(this);
                setCanDrag(true);
            } else {
                setComChangeListener(null);
                setCanDrag(false);
            }
            // 重新设置锚点, 第一个选项应该居中
            setAnchorY(getAnchorY() + firstOptionOffY);
            // The height shrinks to the rows actually built, so a short list keeps no empty space
            // below them.
            setHeight(offY);
        }
    }

    /**
     * Copies data[index] through data[index+showOptionNum-1] into the rows, so index+showOptionNum
     * must not exceed data.length; changeFirstIndex ensures this by keeping index below
     * sb.getSum().
     */
    public void setFristOption(int index) {
        for (int i = 0; i != showOptionNum; i++) {
            options[i].setData(data[i + index]);
        }
        firstOptionIndex = index;
    }

    /**
     * 给选项添加事件
     */
    public void setOptionEvent(int eventId) {
        for (int i = 0; i != showOptionNum; i++) {
            options[i].setEvent(eventId);
        }
    }

    public byte getOptionType() {
        return optionType;
    }

    public void setOptionType(byte optionType) {
        this.optionType = optionType;
    }

    public Object getSeleOptionData() {
        Component c = getSelectedCom();
        return (c != null) ? ((Option) c).getData() : null;
    }

    public void setSelected(boolean isSeclected) {
        super.setSelected(isSeclected);

        setFocus(isSeclected);

        // 设定子控件的状态
        if (!isSeclected) {
            for (int i = 0, len = options.length; i != len; i++) {
                options[i].setSelected(false);
            }
        } else {
            int len = options.length;
            // When the list gains selection, the key being entered decides the starting row: key
            // 8192 picks the first row and key 4096 the last; otherwise an existing selection is
            // kept, or the first row is chosen if there is none.
            if (options != null && len != 0) {
                // 把第一个选项焦点设为true
                if (Key.isEntered(8192)
                        || Key.curIsEnterKey(8192)) {
                    setSeleCom(options[0]);
                } else if (Key.isEntered(4096)
                        || Key.curIsEnterKey(4096)) {
                    setSeleCom(options[len - 1]);
                } else {
                    if (getSelectedCom() == null) {
                        setSeleCom(options[0]);
                    }
                }
            }
        }
    }

    protected boolean enterUp() {
        // Only when the top visible row is selected and earlier items exist does Up move the data
        // through the bar instead of moving the selection.
        if (needScrollBar) {
            Component com = getSelectedCom();
            // 如果可以往上一行，就由sb来调节
            if (com != null && com.getId() == 0 && firstOptionIndex > 0) {
                return sb.previous();
            }
        }
        return super.enterUp();
    }

    protected boolean enterDown() {
        if (needScrollBar) {
            Component com = getSelectedCom();
            // 如果最后一行没显示完全，就向下显示
            if (com != null) {
                // Down on the last visible row asks the bar for its next step and returns that
                // result without passing the key to the superclass.
                int lastOptionId = showOptionNum - 1;
                if (com.getId() == lastOptionId && lastOptionId < sumDataNum
                        - 1) {
                    return sb.next();
                }
            }
        }
        return super.enterDown();
    }

    public boolean keyEvent() {
        return super.keyEvent();
    }

    public void enter() {
        super.enter();
    }

    public void updata(int ownX, int ownY) {
        // A pointer over the list takes focus only if the parent frame has focus itself.
        if (isPointedByRel(ownX, ownY)) {
            if (!isFocus()) {
                Frame f = (Frame) getFatherCom();
                if (f != null && f.isFocus()) {
                    setFocus(true);
                }
            }
        }
        super.updata(ownX, ownY);
    }

    public void paint(Graphics g, int ownX, int ownY) {
        super.paint(g, ownX, ownY);
    }

    public boolean isNeedScrollBar() {
        return needScrollBar;
    }

    public Object[] getData() {
        return data;
    }

    public void setData(Object[] data) {
        if (data != null) {
            sumDataNum = data.length;
        } else {
            sumDataNum = 0;

        }
        this.data = data;
    }

    public void setStartIndex(int index) {
        // 改变开始的数据索引
        firstOptionIndex = index;
        // 赋值数据
        for (int i = 0; i != showOptionNum; i++) {
            options[i].setData(data[i + index]);
        }
    }

    private void changeFirstIndex(int cur, boolean isSb) {
        // Indices outside 0 to sum-1 are ignored. isSb is true when the bar caused the change, so
        // the camera is moved to match (with 20-pixel rows, cur 3 puts the camera at y 60); after
        // a camera drag only the bar is synced.
        if ((cur >= 0) && (cur < sb.getSum())) {
            setFristOption(cur);
            if (sb.getCur() != cur) {
                // 修改模拟滚动条的状态
                sb.setCur(cur);
            }
            // 是否调整摄像机
            if (isSb && ((getCameraY() / optionHeight) != cur)) {
                // 调整摄像机
                setCameraY(optionHeight * cur);
            }
        }
    }

    public void change(Component com) {
        if (needScrollBar) {
            if (com == sb) {
                // 左右上下按钮或者点击活动引起滚动条的改变
                int cur = sb.getCur();
                changeFirstIndex(cur, true);
            } else {
                // The camera position rounds down to whole rows: camera y 45 with 20-pixel rows
                // gives first index 2.
                int cur = getCameraY() / optionHeight;
                // 自己拖动摄像机引起的变化
                changeFirstIndex(cur, false);
            }
        }
    }

    public void destory() {
    }

    public Task getSeleTask() {
        Component com = getSelectedCom();
        // Only valid when the list's items are Task objects; a selected row holding any other data
        // fails the cast.
        return (com != null) ? ((Task) ((Option) com).getData()) : null;
    }

    public void setSeleTaskState(byte taskState) {
        Component com = getSelectedCom();
        if (com != null) {
            ((Task) ((Option) com).getData()).taskState = taskState;
        }
    }
}
