/*
 * Builds the skill panel from a server Message. It has a single row of four equipped-skill grids,
 * a paged block of fourteen learned-skill grids, an alert text area and an optional speed-up
 * button. The message is read as a flag byte array, a viewed actor id, the alert text, then four
 * parameters per skill; each skill goes into one of two Vectors. The grids never hold the list
 * themselves: updataGrids refills them from the Vectors after every load, page switch, equip,
 * unequip or removal. popList opens an action List for the selected non-empty grid, with a shorter
 * list when viewing another player.
 */
package com.valnorio.ui.frame;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.CommandButton;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Key;
import com.valnorio.util.Tools;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 技能界面
 */
public class SkillFrame extends Frame
{
    private static final int   HAS_EQUIP_GRIDS_NUM = 4;
    private static final int   HAS_STUDY_GRIDS_NUM = 14;
    private static final int   GRID_ID_EQUIP       = 1; // 装备格子
    private static final int   GRID_ID_STUDY       = 2; // 学习格子
    /**
     * Page selector for the learned skills. Its selected index chooses which block of fourteen the
     * study grids show, and it gets first use of every key in keyEvent.
     */
    private ChoiceGroupTitle   hasStudyCg;
    private Grid[]             hasEquipGrids;            // 已装备格子
    private Grid[]             hasStudyGrids;            // 已学习格子
    private TextArea           alertTa;                  // 提示框
    private Button             addSpeendButton;          // 添加加速按钮
    private Vector<Goods>      hasEquipSkills;           // 已装备
    private Vector<Goods>      hasStudySkills;           // 已学习
    public int                 actorID;                  // 查看别的玩家时人物的ID

    private boolean            isSeeOther;               // 是否是查看别的玩家

    /**
     * The constructor builds no components; init(Message) must run before grids, alertTa or
     * hasStudyCg are used.
     */
    public SkillFrame()
    {
        showFrame();
        setTitle("人物秘籍");
        showTitle();
        setFrameType(FrameType.SKILL);
        defBounds();
        setComTextId(3, 1);
        setComEvent(15003, 15000);
        setShowSeleGrid(true); // 允许格子的动画效果
        UIManager.bagNeedInit();
    }

    public void init(Message msg)
    {
        // release empties both Vectors and nulls both grid arrays, so the null checks below always
        // allocate fresh arrays and a second init rebuilds the panel from scratch.
        release();
        // ======第一项技能[已装备秘籍]======
        int startOffX = START_OFFX;
        int offY = START_OFFY;

        ChoiceGroupTitle hasEquipCg = new ChoiceGroupTitle(this, new String[] { "已装备秘籍" }, offY);
        addCom(hasEquipCg);
        offY += (hasEquipCg.getHeight() + SPACE);
        if (hasEquipGrids == null)
        {
            hasEquipGrids = new Grid[HAS_EQUIP_GRIDS_NUM];
        }
        int w = getWidth();
        // Grids are GRID_WIDTH wide with 3 pixels between them, and the leftover width is split
        // evenly on both sides. For example, with width 176 and GRID_WIDTH 24: numALine = 173 / 27
        // = 6 and firstGridOffX = (179 - 162) >> 1 = 8.
        int numALine = (w - 3) / (Grid.GRID_WIDTH + 3);// 1行可以显示的个数
        int firstGridOffX = ((w + 3 - (Grid.GRID_WIDTH + 3) * numALine) >> 1);
        
        // One empty Goods instance is shared by all eighteen grids until updataGrids puts skills
        // in them.
        Goods nullGoods = new Goods(); // 空物品
        // 加载4个格子
        offY += SPACE;
        int offX = firstGridOffX;
        // The equipped grids are placed on one row with no wrapping. Only they get event 17152,
        // the same event enter fires.
        for (int i = 0; i < HAS_EQUIP_GRIDS_NUM; i++)
        {
            Grid grid = new Grid(this, nullGoods, offX, offY);
            offX += (Grid.GRID_WIDTH + 3);// 第一行是按顺序排的
            addCom(grid);
            grid.setId(GRID_ID_EQUIP); // 装备格子
            grid.setIsCallback(true);
            grid.setEvent(17152);
            hasEquipGrids[i] = grid;
        }
        offY += (Grid.GRID_HEIGHT + SPACE);
        // ======支持多页的已学习秘籍======
        int studyStartOffX = START_OFFX;

        ChoiceGroupTitle hasStudyCg = new ChoiceGroupTitle(this, new String[] { "*已学秘籍1", "#已学秘籍2" }, offY);
        this.hasStudyCg = hasStudyCg;
        addCom(hasStudyCg);
        offY += (hasStudyCg.getHeight() + SPACE);
        if (hasStudyGrids == null)
        {
            hasStudyGrids = new Grid[HAS_STUDY_GRIDS_NUM];
        }
        offX = firstGridOffX; // 面板原始位置
        for (int i = 0; i < HAS_STUDY_GRIDS_NUM; i++)
        {
            Grid grid = new Grid(this, nullGoods, offX, offY);
            offX += (Grid.GRID_WIDTH + 3);
            addCom(grid);

            grid.setId(GRID_ID_STUDY); // 已经学习的格子
            grid.setIsCallback(true);
            hasStudyGrids[i] = grid;
            // 每行numALine个，按顺序排序
            if (i % numALine == numALine - 1 || i == HAS_STUDY_GRIDS_NUM - 1)
            {
                offY += (Grid.GRID_HEIGHT + 3); // 每行之间的空间3
                offX = firstGridOffX;
            }
        }
        // =====显示提示滚动文本=====
        offY += SPACE;
        // 分割栏
        SeparateItem sp = new SeparateItem(this, offY);
        addCom(sp);
        offY += (SeparateItem.getDefHeight() + SPACE);

        offX = START_OFFX;
        String alert = msg.getParameter(2);
        // Whatever height is left, less eight SPACEs, goes to the alert text, which leaves room
        // for the speed-up button below it.
        int h = getHeight() - offY - (SPACE << 3);
        alertTa = new TextArea(alert, offX, offY, getWidth() - (START_OFFX << 1), h);
        addCom(alertTa);
        offY += alertTa.getHeight() + SPACE;
        // 加速按钮
        int speedStartOffX = START_OFFX;
        // The button is built on every init but joins the frame only when flag byte 2 is 1,
        // through addAddSpeedButton.
        addSpeendButton = Button.createButton("加速领悟", getWidth() >> 1, offY, Graphics.HCENTER);
        addSpeendButton.setTextColor(TextColor.createDefTextColor(8));
        addSpeendButton.setEvent(21);
        // The Grid riding on the button as carryData holds the bag options: only goods matching
        // type1 2 and type2 3 can be chosen, under the given bag title.
        Grid grid = new Grid(this, Goods.getNullGoods(), 0, 0);
        Goods goodsType = new Goods(); // 物品类型
        goodsType.type1 = 2;
        goodsType.type2 = 3;

        grid.setSeleAppoGoodsOnly(true);
        grid.setGoodsTypes(goodsType);
        grid.setOpenBagChanTitle(true);
        grid.setBagTitle("请选择乾坤珠");
        grid.setOpenBag2Goods(true);

        addSpeendButton.carryData = grid;
        if (msg.getByteParameter(0)[2] == 1)
        { // 这个是服务器来的判断条件
            addAddSpeedButton();
        }

        if (hasEquipSkills == null)
        {
            hasEquipSkills = new Vector<Goods>();
        }
        if (hasStudySkills == null)
        {
            hasStudySkills = new Vector<Goods>();
        }
        
        isSeeOther = (msg.getByteParameter(0)[1] == 1); // 是否是查看别人的
        actorID = msg.getIntParameter(1);               // 查看别人时的人物ID

        int offset = 3;
        // Each skill takes four parameters starting at index 3: id, name, image id, and a byte
        // array of state and grade. For example, 11 parameters give (11 - 3) >> 2 = 2 skills, read
        // from indices 3-6 and 7-10.
        int skillNum = ((msg.getParamNums() - offset) >> 2);
        for (int i = 0; i < skillNum; i++)
        {
            Goods goods = new Goods();
            goods.goodsId = msg.getIntParameter(offset++);
            goods.name = msg.getParameter(offset++);
            goods.imageId = msg.getIntParameter(offset++);
            byte[] data = msg.getByteParameter(offset++);
            // State 0 means learned and 1 means equipped. Any other state is logged and the skill
            // lands in neither Vector, though its grade is still set.
            switch (data[0])
            {
                case 0:
                    hasStudySkills.addElement(goods);
                    break;
                case 1:
                    hasEquipSkills.addElement(goods);
                    break;
                default:
                    Tools.err("错误的秘籍状态：" + data[0]);
                    break;
            }
            goods.grade = data[1]; // 等级
        }
        updataGrids();
    }

    synchronized public void addAddSpeedButton()
    {
        // Removing first keeps the button from being added twice when this runs again.
        removeCom(addSpeendButton);
        addCom(addSpeendButton);
    }

    @Override
    public void setCanMoveCom(boolean canMoveCom)
    {
        if (hasStudyCg != null)
            hasStudyCg.setCanChange(canMoveCom);
        super.setCanMoveCom(canMoveCom);
    }

    /** 删除所有 [已装备秘籍]格子上的秘籍 */
    private void removeAllSkillsInEquipGrids()
    {
        Goods goods = new Goods();
        for (int i = 0; i < HAS_EQUIP_GRIDS_NUM; i++)
        {
            hasEquipGrids[i].setGoods(goods);
        }
    }

    /** 更新[已装备秘籍]格子上的秘籍 */
    private void updataHasEquipGrids()
    {
        removeAllSkillsInEquipGrids();
        int skillsNum = hasEquipSkills.size();                      // 已装备数
        // At most four equipped skills are shown; any beyond that stay in the Vector but have no
        // grid.
        if (skillsNum >= HAS_EQUIP_GRIDS_NUM) skillsNum = HAS_EQUIP_GRIDS_NUM;
        for (int i = 0; i < skillsNum; i++)
        {
            hasEquipGrids[i].setGoods(hasEquipSkills.elementAt(i));
        }
    }

    /** 删除所有 [已学习秘籍]格子上的秘籍 */
    private void removeAllSkillsInStudyGrids()
    {
        Goods goods = new Goods();
        for (int i = 0; i < HAS_STUDY_GRIDS_NUM; i++)
        {
            hasStudyGrids[i].setGoods(goods);
        }
    }

    /** 更新[已学习秘籍]格子上的秘籍 */
    private void updataHasStudyGrids()
    {
        removeAllSkillsInStudyGrids();
        int index = hasStudyCg.selected;                            // 当前选中的页数0、1……
        // Page p shows elements from p*14 on. With 20 learned skills, page 1 shows elements 14-19
        // in grids 0-5. A page past the end makes skillsNum zero or negative, so every grid stays
        // empty.
        int startIndex = index * HAS_STUDY_GRIDS_NUM;               // 当前页开始位置
        int skillsNum = hasStudySkills.size() - startIndex;         // 已学的数量
        if (skillsNum > HAS_STUDY_GRIDS_NUM)
        {
            skillsNum = HAS_STUDY_GRIDS_NUM;                        // 最多14
        }
        for (int i = 0; i < skillsNum; i++)
        {
            hasStudyGrids[i].setGoods(hasStudySkills.elementAt(i + startIndex));
        }
    }

    /** 更新界面上的两种格子[秘籍] */
    private void updataGrids()
    {
        updataHasEquipGrids();
        updataHasStudyGrids();
    }

    @Override
    public boolean isUseLComButton()
    {
        return true;
    }

    public int getMijiID()
    {
        // Requires the selected component to be a Grid; it returns the id of that grid's goods.
        return ((Grid) selectedCom).getGoods().goodsId;
    }

    public Grid getHasEquipGrid(int index)
    {
        Grid ret = null;
        int len = hasEquipGrids == null ? 0 : hasEquipGrids.length;
        // Out-of-range indices, or arrays not yet built, give null. The matching Goods getters
        // below use the result directly, so they need a valid index.
        if (index >= 0 && index < len)
        {
            ret = hasEquipGrids[index];
        }
        return ret;
    }

    public Goods getHasEquipGoods(int index)
    {
        return getHasEquipGrid(index).getGoods();
    }

    public Grid getHasStudyGrid(int index)
    {
        Grid ret = null;
        int len = hasStudyGrids == null ? 0 : hasStudyGrids.length;
        if (index >= 0 && index < len)
        {
            ret = hasStudyGrids[index];
        }
        return ret;
    }

    public Goods getHasStudyGoods(int index)
    {
        return getHasStudyGrid(index).getGoods();
    }

    @Override
    public boolean popList(boolean isSoft)
    {
        boolean ret = false; 
        // 处理
        if (isFocus() && selectedCom != null && selectedCom instanceof Grid)
        {
            Grid grid = (Grid) selectedCom;

            // A grid whose goods has id -1 gets no list, and false tells the caller nothing was
            // opened.
            if (grid.getGoods().goodsId == -1) 
            {
                return ret;
            }
            // 新建一个动作列表
            List list = new List();
            list.isDelAfterEnter(true); // 确定后删除列表
            list.setTextColor(TextColor.createTextColor(0, -1));
            list.setComTextId(0, 1);
            list.setComEvent(15003, 15000);
            // Viewing another player offers only the two read-only actions, whatever grid is
            // selected. Option events follow the same order as the texts.
            if (isSeeOther)
            { // 查看别的玩家时动作简化
                list.setOptionText(new String[] { "查看秘籍", "附加效果" });
                list.setOptionEvent(new int[] { 15400, 15401 });
            }
            else
            { // 自己
                switch (grid.getId())
                {
                    case GRID_ID_EQUIP: // 装备格子
                        list.setOptionText(new String[] { "查看秘籍", "附加效果", "卸下秘籍" });
                        list.setOptionEvent(new int[] { 15400, 15401, 15402 });
                        break;
                    case GRID_ID_STUDY: // 学习格子
                        list.setOptionText(new String[] { "查看秘籍", "附加效果", "装备秘籍", "遗忘秘籍", "传授秘籍" });
                        list.setOptionEvent(new int[] { 15400, 15401, 15403,
                                        15404, 15406 });
                        break;
                }
            }
            // A soft-key request puts the list at the bottom left; anything else centres it.
            if (isSoft)
            {
                list.setPosLeftBottom();
            }
            else
            {
                list.setPosCenter();
            }
            UIManager.addFrame(list); // 在这之前别忘设置位置、菜单类型等

            // True tells the caller that a list was opened for the selected grid.
            ret = true;
        }
        return ret;
    }

    @Override
    public void enter()
    {
        doEvent(17152);
    }

    public void setAlert(String alert)
    {
        alertTa.setText(alert);
    }

    @Override
    public void changeSelected(int index)
    {
        // The index argument is ignored; the refill reads hasStudyCg.selected directly.
        updataHasStudyGrids();
    }

    @Override
    public boolean keyEvent()
    {
        boolean ret = true;

        // Keys handled by the page selector stop here, so they never reach the enter or soft-key
        // handling below.
        if (hasStudyCg.keyEvent())
        { // 关于本键的操作已经全部由hasStudyCg来处理
            return true;
        }

        if (Key.curIsEnterLeftSoft())
        {
            // Enter or the left soft key fires 17153, the same event updata fires when the left
            // command button is pointed.
            doEvent(17153);
        }
        else
        {
            ret = super.keyEvent();
        }

        return ret;
    }

    @Override
    public synchronized void paint(Graphics g, int offX, int offY)
    {
        super.paint(g, offX, offY);
    }

    public synchronized void equipSkill(Grid grid)
    {
        // Moves the grid's goods from the learned Vector to the equipped one with
        // Vector.removeElement, which removes the first equal element. Both grid sets are then
        // refilled.
        Goods goods = grid.getGoods();
        hasStudySkills.removeElement(goods);
        hasEquipSkills.addElement(goods);
        updataGrids();
    }

    public synchronized void equipSkill()
    {
        // The no-argument variants act on the selected component and need it to be a Grid.
        equipSkill((Grid) selectedCom);
    }

    public synchronized void disEquipSkill(Grid grid)
    {
        Goods goods = grid.getGoods();
        hasEquipSkills.removeElement(goods);
        hasStudySkills.addElement(goods);
        updataGrids();
    }

    public synchronized void disEquipSkill()
    {
        disEquipSkill((Grid) selectedCom);
    }

    public synchronized void delEquipSkill(Grid grid)
    {
        if (grid != null)
        {
            Goods goods = grid.getGoods();
            // Only the learned Vector is searched, so a goods taken from an equipped grid is not
            // removed.
            hasStudySkills.removeElement(goods);
            updataGrids();
        }
    }

    public synchronized void delEquipSkill()
    {
        if (selectedCom != null && selectedCom instanceof Grid)
        {
            Grid grid = (Grid) selectedCom;
            delEquipSkill(grid);
        }
    }

    public synchronized void removeAddSpeendButton()
    {
        // Removes the button from the frame if it exists; the button object is kept, so
        // addAddSpeedButton can put it back.
        if (addSpeendButton != null)
        {
            removeCom(addSpeendButton);
        }
    }

    @Override
    public synchronized void updata(int offX, int offY)
    {
        super.updata(offX, offY);
        if (CommandButton.leftButtonPointed())
        {
            // 确定
            doEvent(17153);
        }
    }

    public void release()
    {
        // Called at the start of init as well, so it must leave the frame ready for a full
        // rebuild.
        removeAllComps();
        if (hasEquipSkills != null)
        {
            hasEquipSkills.removeAllElements();
        }
        if (hasStudySkills != null)
        {
            hasStudySkills.removeAllElements();
        }
        if (hasEquipGrids != null)
        {
            hasEquipGrids = null;
        }
        if (hasStudyGrids != null)
        {
            hasStudyGrids = null;
        }
    }
}
