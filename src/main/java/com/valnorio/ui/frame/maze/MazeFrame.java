/*
 * Runs a dice-driven maze board screen. A static block reads, once, each level's cell positions
 * and row and column extents from a data file. The instance lays out a window of whole cells,
 * draws the visible ones scrolled around the selected cell, and drives a state machine from
 * updata, keyEvent and the two command handlers. A roll goes NORMAL → SHOW_DICE → SHOW_DICE_RESULT
 * (after setDianshu) → MOVE_CURSOR → SHOW_ALERT; alert choices in enterAlertItem lead to item
 * choice, event triggering or outside handling through doEvent codes. Callers must set the level
 * through setAlertText before setLevelData or setSeleIndex, because all per-level tables are read
 * at level-1.
 */
package com.valnorio.ui.frame.maze;

import com.valnorio.actor.ActorManager;
import com.valnorio.data.Actor;
import com.valnorio.engine.animation.SpritePlayer;
import com.valnorio.res.ResLoader;
import com.valnorio.res.image.ImageLoader;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ProgressBarFrame;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.util.Draw;
import com.valnorio.util.Key;
import com.valnorio.util.Point;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public class MazeFrame extends Frame {

    /**
     * The current state decides what updata, paint, keyEvent and both command handlers do;
     * setState also picks the command text ids for each state.
     */
    public static final byte STATE_NORMAL = 0x1;
    public static final byte STATE_SHOW_DICE = 0x2;
    public static final byte STATE_SHOW_DICE_RESULT = 0x3;
    public static final byte STATE_MOVE_CURSOR = 0x4;
    public static final byte STATE_SHOW_ALERT = 0x5;
    public static final byte STATE_CHOI_CARD = 0x6;
    public static final byte STATE_CHOI_ITEM = 0x7;
    public static final byte STATE_TRIGGER_EVENT = 0x8;

    /**
     * Frame start time of the last cursor step; setState stamps it on entering MOVE_CURSOR, so the
     * first step waits a full interval.
     */
    private long move2CursorTime;

    private String topAlert;

    /**
     * level is 1-based; every per-level table is read at level-1.
     */
    private byte level;
    private byte sumLevel;
    private byte residueTimes;

    /**
     * Zero-based top-left cell of the visible window, recomputed by resetStartRowCol whenever the
     * selection changes.
     */
    private byte startCol;
    private byte startRow;
    /**
     * gridsNumARow is how many rows fit vertically; gridsNumACol is how many columns fit
     * horizontally.
     */
    private int gridsNumARow;
    private int gridsNumACol;

    /**
     * Shared by all instances: sumGridALevel holds cells per level, maxALevel holds rows at [2i]
     * and columns at [2i+1], and mazePos[i] holds a 1-based (row, col) byte pair for each cell.
     */
    private static byte sumLevelByFile;
    private static byte[] sumGridALevel;
    private static byte[] maxALevel;
    private static byte[][] mazePos;

    private static final String MAZE_CONF_FILE_PATH = "/dat/maze.dat";

    static {
        // File layout: one level-count byte, then per level a column extent, a row extent, a cell
        // count, and that many row/col pairs; a 3-cell level takes 3+6=9 bytes.
        InputStream is = ResLoader.getInputStream(MAZE_CONF_FILE_PATH);
        DataInputStream dis = new DataInputStream(is);
        try {
            // The whole stream is buffered, then parsed with a running cursor.
            byte[] bs = new byte[is.available()];
            dis.read(bs);
            int cursor = 0;
            sumLevelByFile = bs[cursor++];
            sumGridALevel = new byte[sumLevelByFile];
            maxALevel = new byte[sumLevelByFile << 1];
            mazePos = new byte[sumLevelByFile][];
            for (int i = 0; i < sumLevelByFile; i++) {
                // The first byte of each level goes to the odd slot, so [2i] ends up as the row
                // extent and [2i+1] as the column extent, as resetStartRowCol expects.
                maxALevel[(i << 1) + 1] = bs[cursor++];
                maxALevel[i << 1] = bs[cursor++];
                byte sumGridOfCuLevel = bs[cursor++];
                sumGridALevel[i] = sumGridOfCuLevel;
                mazePos[i] = new byte[sumGridOfCuLevel << 1];
                byte[] sA = mazePos[i];
                for (int j = 0; j < sumGridOfCuLevel; j++) {
                    sA[j << 1] = bs[cursor++];
                    sA[(j << 1) + 1] = bs[cursor++];
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing runs in finally, so the stream is closed whether parsing succeeds or throws
            // an IOException.
            try {
                dis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Per-cell values for the current level, shifted one slot by setLevelData; drawGrid adds each
     * value to the image base id, and doCurEvent reads the value at seleIndex as an event type.
     */
    private byte[] levelData;
    /**
     * Set from outside; eventValue+1 is the dice target cell and the type 6 target, type 7 adds it
     * to the remaining rolls, and levelData[eventValue+1] picks the alert type.
     */
    private int eventValue;
    /**
     * Maze rectangle as {x, y, width, height}, relative to the frame.
     */
    private int[] mazeArea;

    private byte state;

    private MazeAlertFrame alert;
    private MazeChoiCardFrame choiCard;
    private MazeChoiItemFrame choiItem;

    /**
     * Every cell is laid out with the size of image 2000000.
     */
    private static final int MAZE_GRID_WIDTH = ImageManager.getImageWidth(2000000);
    private static final int MAZE_GRID_HEIGHT = ImageManager.getImageHeight(2000000);
    /**
     * Milliseconds per cursor step; the same wait is applied on arrival before the next state.
     */
    private static final int MOVE_CURSOR_TIME_A_STEP = 400;

    private static final int BOADER_COLOR = 0x000000;
    private static final int FILL_COLOR = 0xffffff;
    private static final int HP_COLOR = 0xff0000;
    private static final int EXP_COLOR = 0xd09906;
    private static final int HP_HEIGHT = 2;
    private static final int HP_WIDHT = 14;

    private static final int ZHUANPAN_ANIM_INDEX = 3;

    private static SpritePlayer zhuanPanSp;

    /**
     * hudSpace is the gap between status bars; firstHudOffX is the first bar's x offset from the
     * HUD image centre.
     */
    private static int hudSpace;
    private static int firstHudOffX;

    private int alertY;

    private static final int HUD_OFFY = 5;

    /**
     * seleIndex is the highlighted cell and destIndex the cell it walks toward; isItemMoveGrid
     * marks a type 6 move, so arrival returns to NORMAL instead of showing an alert.
     */
    private byte seleIndex;
    private byte destIndex;
    private byte dianshu;
    private boolean isItemMoveGrid;

    /**
     * Slot 0 holds the main character's percentages and slot i+1 holds companion i's; each is
     * 0-100.
     */
    private byte[] hp;
    private byte[] exp;

    static {
        // One spinner sprite, centred on screen, is shared by every instance.
        zhuanPanSp = new SpritePlayer(ZHUANPAN_ANIM_INDEX);
        zhuanPanSp.setPos(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
        int offX = HUD_OFFY;
        int w = ImageManager.getImageWidth(244);
        // Example: a HUD image 200 wide gives hudSpace (200-80-10)/6 = 18 and firstHudOffX
        // 5+18-100 = -77.
        hudSpace = ((w - 80) - 10) / 6;
        firstHudOffX = offX + hudSpace - (w >> 1);
    }

    public MazeFrame() {
        defBounds();
        showFrame();
        setTitle("迷魂阵");
        showTitle();
        setComTextId(15, 1);
        setFrameType(FrameType.MAZE);
        setFlash(true);

        // The alert keeps a back-reference to this frame.
        alert = new MazeAlertFrame(this);
        alert.setPosition(getWidth() >> 1, getHeight() >> 1);

        choiCard = new MazeChoiCardFrame();
        choiCard.setPosition(getWidth() >> 1, getHeight() >> 1);

        choiItem = new MazeChoiItemFrame();
        choiItem.setPosition(getWidth() >> 1, getHeight() >> 1);
        // Only the item overlay is focused up front; the alert gets focus each time it is set up.
        choiItem.setFocus(true);

        initComs();
    }

    public synchronized void init() {
        setState(STATE_NORMAL);
    }

    /**
     * Rebuilds the components, fits a whole number of cells into the free area, and sizes the
     * status arrays.
     */
    public synchronized void initComs() {
        removeAllComps();
        int offX = START_OFFX;
        int offY = START_OFFY;
        // The status line sits at the start offset, and the separator goes one bitmap-character
        // height below it.
        alertY = offY;
        offY += Tools.getBitmapCharHeight();
        SeparateItem si = new SeparateItem(this, offY);
        addCom(si);
        offY += si.getHeight() + SPACE;
        {
            int[] area = new int[4];
            // Example: height 320, offY 40, BOTTOM_Y 30, cell height 25 gives (320-40-30)/25 = 10
            // rows; leftover pixels are dropped.
            gridsNumARow = (getHeight() - offY - BOTTOM_Y) / MAZE_GRID_HEIGHT;
            gridsNumACol = (getWidth() - (offX << 1)) / MAZE_GRID_WIDTH;
            area[2] = gridsNumACol * MAZE_GRID_WIDTH;
            area[3] = gridsNumARow * MAZE_GRID_HEIGHT;
            // Centres the maze horizontally; setLevelData later narrows and re-centres it.
            area[0] = ((getWidth() - area[2]) >> 1);
            area[1] = offY;
            mazeArea = area;
        }
        {
            // Sized once here; each later getHpExp reads this many companions by position.
            int len = ActorManager.mc.s_jiaJiang.size() + 1;
            hp = new byte[len];
            exp = new byte[len];
            getHpExp();
        }
    }

    /**
     * Clamps a negative count to 0, rebuilds the status line and stores all three values; level 2
     * of 5 with 3 rolls prints "2/5" and "3". The byte arguments append as numbers.
     */
    public synchronized void setAlertText(byte level, byte sumLevel, byte residueTimes) {
        if (residueTimes <= 0) {
            residueTimes = 0;
        }
        // 准备字符串
        StringBuffer _topAlert = new StringBuffer(22);
        _topAlert.append("^;");
        _topAlert.append("当前层数:");
        _topAlert.append(level);
        _topAlert.append("/");
        _topAlert.append(sumLevel);
        _topAlert.append(" ");
        _topAlert.append("剩余掷点数:");
        _topAlert.append(residueTimes);
        topAlert = _topAlert.toString();
        this.level = level;
        this.sumLevel = sumLevel;
        this.residueTimes = residueTimes;
    }

    public byte getLevel() {
        return level;
    }

    /**
     * Accepted only while the dice result plays; in any other state it reports an error and is
     * ignored.
     */
    public synchronized void moveTo(int index) {
        if (state == STATE_SHOW_DICE_RESULT) {
            setDestIndex(index);
        } else {
            Tools.err("显示掷点动画状态才可以前进");
        }
    }

    public synchronized byte getState() {
        return state;
    }

    public synchronized void useItem(int num) {
        choiItem.useItem(num);
    }

    public synchronized void useItem() {
        useItem(1);
    }

    public synchronized void setItemNum(int num) {
        choiItem.setResidueLingfuNum(num);
    }

    /**
     * The sum is cast to byte before setAlertText clamps negatives to 0.
     */
    public synchronized void addTimes(int times) {
        setAlertText(level, sumLevel, (byte) (residueTimes + times));
    }

    /**
     * Only valid during SHOW_DICE; switching to SHOW_DICE_RESULT lets updata play the action for
     * this value.
     */
    public synchronized void setDianshu(byte dianshu) {
        if (state == STATE_SHOW_DICE) {
            this.dianshu = dianshu;
            setState(STATE_SHOW_DICE_RESULT);
        } else {
            Tools.err("显示掷点动画状态才能设置点数");
        }
    }

    /**
     * Places the cursor with no walk (destination equals selection) and scrolls the window to it.
     */
    public synchronized void setSeleIndex(int seleIndex) {
        this.seleIndex = (byte) seleIndex;
        destIndex = this.seleIndex;
        resetStartRowCol();
    }

    /**
     * Clamps to 0..levelData.length-1 and reports an error; with length 10, a target of 12 becomes
     * 9. Then starts the cursor walk.
     */
    private void setDestIndex(int destIndex) {
        int maxIndex = levelData.length;
        if (destIndex < 0) {
            Tools.err("目标位置错误:" + destIndex);
            destIndex = 0;
        } else if (destIndex >= maxIndex) {
            Tools.err("目标位置错误:" + destIndex);
            destIndex = maxIndex - 1;
        }
        this.destIndex = (byte) destIndex;
        setState(STATE_MOVE_CURSOR);
    }

    private void setState(byte state) {
        this.state = state;
        // States without a case pass -1 for both command text ids.
        int leftComTextId = -1;
        int rightComTextId = -1;
        switch (state) {
        case STATE_CHOI_CARD: {
            rightComTextId = 1;
            break;
        }
        case STATE_SHOW_DICE: {
            // Restarts the spinner on its spinning action from frame 0.
            zhuanPanSp.setAction(0, -1);
            zhuanPanSp.setFrame(0);
            break;
        }

        case STATE_CHOI_ITEM: {
            leftComTextId = 0;
            rightComTextId = 1;
            choiItem.setSeleCom(0);
            break;
        }

        case STATE_NORMAL: {
            leftComTextId = 15;
            rightComTextId = 1;
            break;
        }

        case STATE_MOVE_CURSOR: {
            // Starts the step timer, so the first step waits a full interval.
            move2CursorTime = Pub.time_frameStartTime;
            break;
        }
        }
        setComTextId(leftComTextId, rightComTextId);
    }

    public synchronized void setChoiCardAlert(String alert) {
        choiCard.setFilpCardString(alert);
        choiCard.init();
    }

    /**
     * Maps the value at levelData[eventValue+1] (the +1 undoes the shift) to an alert type handled
     * in enterAlertItem: 1→3, 2→2, 12→4, anything else →1.
     */
    public synchronized void setAlertByCurEvent(String eventAlert) {
        byte seleType = levelData[eventValue + 1];
        byte alertType;
        switch (seleType) {
        case 1:
            alertType = 3;
            break;
        case 2:
            alertType = 2;
            break;
        case 12:
            alertType = 4;
            break;
        default:
            alertType = 1;
            break;
        }
        alert.setType(alertType);
        alert.setText(eventAlert);
        alert.init();
        alert.setFocus(true);
    }

    public synchronized void setAlert(byte alertType, String eventAlert) {
        alert.setType(alertType);
        alert.setText(eventAlert);
        alert.init();
        alert.setFocus(true);
    }

    public synchronized void setEventValue(int eventValue) {
        this.eventValue = eventValue;
    }

    /**
     * Copies the data one slot later so input index i lands at i+1; null keeps the old data. The
     * maze width is narrowed to the level's widest column, capped at what fits. Example: cell
     * width 20, widest column 6, screen 240 gives width 120 and x 60.
     */
    public synchronized void setLevelData(byte[] levelData) {
        if (levelData != null) {
            int len = levelData.length;
            // 数据整体后移一位，下标0留空
            byte[] data = new byte[len + 1];
            System.arraycopy(levelData, 0, data, 1, len);
            this.levelData = data;
            int index = level - 1;
            int col = getMaxCol(index);
            if (col > gridsNumACol) {
                col = gridsNumACol;
            }
            mazeArea[2] = MAZE_GRID_WIDTH * col;
            mazeArea[0] = (getWidth() - mazeArea[2]) >> 1;
        }
    }

    /**
     * Scans the odd entries (1-based columns) of the level's pairs; the largest one is the level's
     * column count.
     */
    private int getMaxCol(int index) {
        int maxCol = 0;
        int len;
        {
            len = mazePos[index].length >> 1;
        }
        for (int i = 0; i < len; i++) {
            int col = mazePos[index][(i << 1) + 1];
            if (col > maxCol) {
                maxCol = col;
            }
        }
        return maxCol;
    }

    /**
     * Both helpers convert the selected cell's 1-based position to 0-based.
     */
    private int getCurSeleCol() {
        return mazePos[level - 1][(seleIndex << 1) + 1] - 1;
    }

    private int getCurSeleRow() {
        return mazePos[level - 1][seleIndex << 1] - 1;
    }

    public synchronized void showAlert() {
        setState(STATE_SHOW_ALERT);
    }

    public synchronized void showChoiCard() {
        setState(STATE_CHOI_CARD);
    }

    private void getHpExp() {
        {
            // Percentages are copied each update, so the HUD follows changes made outside.
            hp[0] = ActorManager.mc.s_MC.hpPer;
            exp[0] = ActorManager.mc.s_MC.expPer;
        }
        {
            int len = hp.length - 1;
            for (int i = 0; i < len; i++) {
                Actor actor = (Actor) ActorManager.mc.s_jiaJiang.elementAt(i);
                byte hePer = actor.hpPer, expPer = actor.expPer;
                hp[i + 1] = hePer;
                exp[i + 1] = expPer;
            }
        }
    }

    /**
     * Shifts each cell into window coordinates, skips cells outside the visible rows and columns,
     * draws image base plus cell value, and remembers where the selected cell was drawn.
     */
    private void drawGrid(Graphics g, int x, int y) {
        int offX = x + mazeArea[0] ;
        int offY = y + mazeArea[1];
        int level = this.level - 1;
        byte[] levelData = this.levelData;
        int sumGrid = levelData.length;
        int seleOffX = -1;
        int seleOffY = -1;
        for (int gridIndex = 0; gridIndex < sumGrid; gridIndex++) {
            
            int row = mazePos[level][gridIndex << 1] - 1 - startRow;
            int col = mazePos[level][(gridIndex << 1) + 1] - 1 - startCol;
            
            if (row < 0 ||row >= gridsNumARow  ||
               col < 0 ||col >= gridsNumACol ) {
                    continue;
            }
            int gridX = offX + MAZE_GRID_WIDTH * col;
            int gridY = offY + MAZE_GRID_HEIGHT * row;
            int imageId = 2000000 + levelData[gridIndex];
            Draw.drawImage(g, imageId, gridX, gridY);
            
            if (seleIndex == gridIndex) {
                seleOffX = gridX;
                seleOffY = gridY;
            }
        }
        // Both stay -1 when the selected cell was outside the window, so no highlight is drawn.
        if (seleOffX == -1 || seleOffY == -1) {
            return;
        }
        // 绘制选中框
        int selectStyle = (isFlashThisFrame() ? 2
                : 1);
        Draw.drawSelectRect(g, seleOffX, seleOffY, MAZE_GRID_WIDTH,
                MAZE_GRID_HEIGHT, selectStyle);
    }

    public synchronized void paint(Graphics g, int x, int y) {
        super.paint(g, x, y);
        int offX = x + (getWidth() >> 1);
        int offY = y + alertY;
        Draw.drawBitmapText(g, topAlert, offX, offY, 1);
        // 绘制地图
        drawGrid(g, x, y);
        // Each state picks its overlay; the card state draws no HUD, and MOVE_CURSOR, NORMAL and
        // TRIGGER_EVENT fall to the default HUD-only branch.
        switch (state) {
        case STATE_SHOW_DICE:
        case STATE_SHOW_DICE_RESULT:
        {
            drawHud(g, x, y);
            zhuanPanSp.paint(g);
            break;
        }

        case STATE_SHOW_ALERT: {
            drawHud(g, x, y);
            if (alert != null) {
                alert.paint(g, x, y, true);
            }
            break;
        }
        case STATE_CHOI_CARD: // 命运卡牌
        {
            choiCard.paint(g, x, y, true);
            break;
        }
        case STATE_CHOI_ITEM: // 选择灵符
        {
            drawHud(g, x, y);
            choiItem.paint(g, x, y, true);
            break;
        }
        default: // 绘制HUD
        {
            drawHud(g, x, y);
        }
        }
    }

    private void drawHud(Graphics g, int x, int y) {
        int h = ImageManager.getImageHeight(244);
        int offX = x + (getWidth() >> 1);
        // The HUD image is vertically centred so its bottom stays HUD_OFFY above the frame bottom.
        int offY = getHeight() + y - HUD_OFFY - (h >> 1);
        Draw.drawImage(g, 244, offX, offY, 3);
        offX += firstHudOffX;
        drawHpExp(g, offX, offY, hp[0], exp[0]);
        int len = hp.length - 1;
        for (int i = 0; i < len; i++) {
            // Each later bar moves by gap plus bar width plus 2; with hudSpace 18 that is 34
            // pixels.
            offX += hudSpace + HP_WIDHT + 2;
            drawHpExp(g, offX, offY, hp[i + 1], exp[i + 1]);
        }
    }

    /**
     * The HP bar sits just above offY and the EXP bar just below it; fill widths come from integer
     * math, so 50% gives 14*50/100 = 7 pixels and 99% gives 13.
     */
    private void drawHpExp(Graphics g, int offX, int offY, int hpPer,
            int expPer) {
        // HP
        Draw.setColor(g, BOADER_COLOR);
        Draw.drawRect(g, offX - 1, offY - HP_HEIGHT - 1, HP_WIDHT + 1,HP_HEIGHT + 1);
        Draw.setColor(g, FILL_COLOR);
        Draw.fillRect(g, offX, offY - HP_HEIGHT, HP_WIDHT, HP_HEIGHT);
        Draw.setColor(g, HP_COLOR);
        Draw.fillRect(g, offX, offY - HP_HEIGHT, HP_WIDHT * hpPer / 100,
                HP_HEIGHT);

        // exp
        Draw.setColor(g, BOADER_COLOR);
        Draw.drawRect(g, offX - 1, offY, HP_WIDHT + 1, HP_HEIGHT + 1);
        Draw.setColor(g, FILL_COLOR);
        Draw.fillRect(g, offX, offY + 1, HP_WIDHT, HP_HEIGHT);
        Draw.setColor(g, EXP_COLOR);
        Draw.fillRect(g, offX, offY + 1, HP_WIDHT * expPer / 100, HP_HEIGHT);
    }

    public synchronized void passCurEvent() {
        setState(STATE_NORMAL);
    }

    /**
     * Acts on the chosen option index of the alert type set earlier; combinations not listed do
     * nothing. The doEvent codes are handled outside this frame.
     */
    public synchronized void enterAlertItem(byte alertType, int index) {
        switch (alertType) {
        case 1: {
            switch (index) {
            case 0:
                doEvent(16605);
                setState(STATE_NORMAL);
                break;
            case 1:
                setState(STATE_CHOI_ITEM);
                break;
            }
            break;
        }
        case 2: {
            switch (index) {
            case 0:
                UIManager.changeSceneStart();
                ProgressBarFrame.setAlert("获取战斗数据");
                doEvent(16605);
                setState(STATE_NORMAL);
                break;
            case 1:
                setState(STATE_NORMAL);
                break;
            case 2:
                setState(STATE_CHOI_ITEM);
                break;
            }
            break;
        }
        case 3: {// 进入战斗
            switch (index) {
            case 0:
                UIManager.changeSceneStart();
                ProgressBarFrame.setAlert("获取战斗数据");
                doEvent(16605);
                setState(STATE_NORMAL);
                break;
            case 1:
                setState(STATE_CHOI_ITEM);
                break;
            }
            break;
        }
        case 4: {
            switch (index) {
            case 0:
                UIManager.changeSceneStart();
                ProgressBarFrame.setAlert("获取战斗数据");
                doEvent(16605);
                setState(STATE_NORMAL);
                break;
            }
            break;
        }
        case 8: {
            switch (index) {
            case 0:
                doEvent(16608);
                break;
            }
            break;
        }
        case 9: {
            switch (index) {
            case 0:
                doEvent(16608);
                break;
            }
            break;
        }
        case 10: {
            switch (index) {
            case 0:
                doEvent(16609);
                break;
            case 1: {
                // Going back is allowed only while rolls remain; otherwise a message is queued and
                // the state stays as it is.
                if (residueTimes > 0) {
                    setState(STATE_NORMAL);
                } else {
                    MessageAlert.addAMsg("您的剩余掷点次数为0，不能返回！");
                }
                break;
            }
            case 2: {
                doEvent(16607);
                break;
            }
            }
            break;
        }

        case 7: {
            switch (index) {
            case 0:
                doEvent(16613);
                break;
            case 1:
                doEvent(16607);
                break;
            }
            break;
        }

        case 11: {
            switch (index) {
            case 0:
                // Defers the cell's own effect to the next updata, which runs doCurEvent.
                setState(STATE_TRIGGER_EVENT);
                break;
            }
            break;
        }
        }
    }

    /**
     * Applies the event stored at the selected cell; type 6 walks to cell eventValue+1, type 7
     * adds eventValue rolls, and every path ends in a state change.
     */
    private void doCurEvent() {
        int eventType = levelData[seleIndex];
        switch (eventType) {
        case 6: { // 移动到指定格子
            isItemMoveGrid = true;
            setDestIndex(eventValue + 1);
            setState(STATE_MOVE_CURSOR);
            break;
        }
        case 7: { // 增加掷点次数
            // The compound assignment narrows the sum back to byte.
            residueTimes += eventValue;
            setAlertText(level, sumLevel, residueTimes);
            setState(STATE_NORMAL);
            break;
        }
        default: {
            setState(STATE_NORMAL);
            break;
        }
        }
    }

    /**
     * Centres the window on the selected cell, then clamps it inside the level. Example: 10
     * visible rows, selected row 12, 15 rows in the level: 12-10+5 = 7, and 7+10 > 15 gives 5, so
     * rows 5-14 are shown. Smaller levels clamp to 0.
     */
    private void resetStartRowCol() {
        int level = this.level - 1;
        int seleGridRow = mazePos[level][seleIndex << 1] - 1;
        int seleGridCol = mazePos[level][(seleIndex << 1) + 1] - 1;
        int sumRow = maxALevel[level << 1];
        int sumCol = maxALevel[(level << 1) + 1];
        int startRow = seleGridRow - gridsNumARow
                + ((gridsNumARow + 1) >> 1);
        int startCol = seleGridCol - gridsNumACol
                + ((gridsNumACol + 1) >> 1);
        if (gridsNumARow + startRow > sumRow) {
            startRow = sumRow - gridsNumARow;
        }
        if (startRow < 0) {
            startRow = 0;
        }

        if (gridsNumACol + startCol > sumCol) {
            startCol = sumCol - gridsNumACol;
        }
        if (startCol < 0) {
            startCol = 0;
        }
        this.startCol = (byte) startCol;
        this.startRow = (byte) startRow;
    }

    /**
     * Moves one cell index per interval toward the destination, following cell order rather than
     * screen adjacency, and rescrolls after each step.
     */
    private void moveCursor() {
        long curTime = Pub.time_frameStartTime;
        if (curTime - move2CursorTime >= MOVE_CURSOR_TIME_A_STEP) {
            move2CursorTime = curTime;
            if (seleIndex < destIndex) {
                seleIndex++;
            } else {
                seleIndex--;
            }
            resetStartRowCol();
        }
    }

    /**
     * Adds the frame's own offsets, so overlays and hit tests work in screen coordinates.
     */
    public synchronized void updata(int offX, int offY) {
        offX += getleftX();
        offY += getTopY();
        super.updata(offX, offY);
        if (!isFocus()) {
            return;
        }
        
        switch (state) {
        case STATE_NORMAL:
        {
            getHpExp();
            //掷点
            updataPointDicing(offX, offY);
            break;
        }
            
        case STATE_SHOW_DICE: {
            zhuanPanSp.updata();
            getHpExp();
            break;
        }
        case STATE_SHOW_DICE_RESULT: {
            // Action 0 is the spin; on its last frame the result action is dianshu or dianshu+4,
            // picked at random. When the result action ends, the cursor heads to eventValue+1.
            if (zhuanPanSp.getAction() == 0) {
                if (zhuanPanSp.isLastFrame()) {
                    int index = dianshu
                            + (Tools.getNextRanInt(2) <= 0 ? 4
                                    : 0);
                    zhuanPanSp.setAction(index, 1);
                } else {
                    zhuanPanSp.updata();
                }
            } else {
                if (zhuanPanSp.isLastFrame()
                        && zhuanPanSp.actionIsPlayEnd()) {
                    moveTo(eventValue + 1);
                } else {
                    zhuanPanSp.updata();
                }
            }
            getHpExp();
            break;
        }

        case STATE_MOVE_CURSOR: {
            // On arrival, waits one more interval before leaving the state, so the last step stays
            // visible.
            if (seleIndex == destIndex) {
                long curTime = Pub.time_frameStartTime;
                if (curTime - move2CursorTime >= MOVE_CURSOR_TIME_A_STEP) {
                    if (isItemMoveGrid) {
                        isItemMoveGrid = false;
                        setState(STATE_NORMAL);
                    } else {
                        setState(STATE_SHOW_ALERT);
                    }
                }
            } else {
                moveCursor();
            }
            getHpExp();
            break;
        }
        case STATE_SHOW_ALERT: {
            if (alert != null) {
                alert.updata(offX, offY);
            }
            getHpExp();
            break;
        }
        case STATE_CHOI_CARD: {
            choiCard.updata(offX, offY);
            break;
        }
        case STATE_CHOI_ITEM: {
            choiItem.updata(offX, offY);
            break;
        }
        // 执行当前事件
        case STATE_TRIGGER_EVENT: {
            doCurEvent();
            getHpExp();
            break;
        }
        }
    }

    /**
     * Builds the selected cell's on-screen rectangle the same way drawGrid does; a pointer tap
     * inside it rolls the dice.
     */
    private void updataPointDicing(int offX, int offY) {
        int row = getCurSeleRow();
        int col = getCurSeleCol();
          int w=MAZE_GRID_WIDTH;
          int h=MAZE_GRID_HEIGHT;
          int x=offX+mazeArea[0]+(col- startCol)*w;
          int y=offY+mazeArea[1]+(row- startRow)*h;
        if (Point.isCurFramePointed()
          && Point.isCurPointedInRect(x, y, w,h)) {
            dicing();
        }
    }

    /**
     * With no rolls left the count stays 0, but the spin and the 16604 event still go out.
     */
    private void dicing() {
        if (residueTimes > 0) {
            residueTimes--;
        }
        setAlertText(level, sumLevel, residueTimes);
        setState(STATE_SHOW_DICE);
        doEvent(16604);
    }

    public synchronized void doLComEven() {
        switch (state) {
        case STATE_NORMAL: {
            dicing();
            break;
        }

        case STATE_CHOI_ITEM: {
            choiItem.enter();
            break;
        }
        }
    }

    public synchronized void doRComEven() {
        switch (state) {
        case STATE_NORMAL: {
            doEvent(16607);
            break;
        }
        case STATE_CHOI_CARD: {
            // Leaving the card state needs a flipped card first.
            if (choiCard.hasFlipCard()) {
                setState(STATE_SHOW_ALERT);
            } else {
                MessageAlert.addAMsg("请先翻开一张命运卡牌");
            }
            break;
        }
        case STATE_CHOI_ITEM: {
            setState(STATE_SHOW_ALERT);
            break;
        }

        }
    }

    /**
     * The item overlay gets all keys in its state; in NORMAL key 65536 rolls; the alert consumes
     * keys it handles; everything else goes to the base frame.
     */
    public synchronized boolean keyEvent() {
        switch (state) {
        case STATE_CHOI_CARD:
            break;
        case STATE_CHOI_ITEM: {
            return choiItem.keyEvent();
        }

        case STATE_NORMAL: {
            if (Key.isEntered(65536)) {
                doLComEven();
                return true;
            }
            break;
        }

        case STATE_SHOW_ALERT: {
            if (alert != null) {
                if (alert.keyEvent()) {
                    return true;
                }
            }
            break;
        }
        }
        return super.keyEvent();
    }

    public synchronized void destory() {
        super.destory();
        // Releases the 13 cell images from 2000000 upward, plus image 244 used by the HUD.
        int imageId = 2000000;
        for (int i = 0; i < 13; i++) {
            ImageLoader.destoryImage(imageId++);
        }
        ImageManager.destoryImage(244);

    }
}
