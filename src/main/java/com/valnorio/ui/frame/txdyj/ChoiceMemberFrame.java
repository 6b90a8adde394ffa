/*
 * Builds a team screen with a prompt, a separator, two column headers and three rows, each holding
 * a player's own entry on the left and a companion of that player on the right. setMembers spreads
 * a flat Npc array over the six grids and calls setMember, which writes the row's level and
 * introduction text. ready marks a row in isReady and appends a marker to its text, and isReady
 * drives ourIsReady, isAllMemberReady and the menu built in doLComEven. Rows are matched to
 * players by reading player ids back from the grids through getPlayerIdByIndex, so the ready
 * checks depend on setMembers having filled the grids.
 */
package com.valnorio.ui.frame.txdyj;

import com.valnorio.actor.ActorManager;
import com.valnorio.data.Npc;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.GeometricFigure;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.frame.List;

public class ChoiceMemberFrame extends Frame{

    private static final int PROMPT_HEIGHT = 35;
    private static final int GRID_NUM = 6;
    private static final int GRID_COLUMN = 2;

    /**
     * Compared with the local player's id in isCaptain, which decides the captain menu in
     * doLComEven.
     */
    private int captainId;
    private TextArea taPrompt;
    private SeparateItem si;
    // Highlight behind the local player's row
    private GeometricFigure[] gfs = new GeometricFigure[3];
    /**
     * Row r uses grids 2r (left column, the player's own entry) and 2r+1 (right column, the
     * companion).
     */
    private JiaJiangGrid[] grids = new JiaJiangGrid[GRID_NUM];
    private TextArea[] taNames = new TextArea[GRID_NUM];
    // Per-member info text (level, introduction, ready state)
    private TextArea[] taMemberPrompt = new TextArea[3];
    private BitmapTextArea taBefore, taAfter;
    /**
     * Indexed by row, not by grid; only ready sets entries, and only to true.
     */
    private boolean[] isReady = new boolean[3];
    
    public ChoiceMemberFrame() {
        defBounds();
        showFrame();
        showTitle();
        setFrameType(FrameType.TXDYJ_CHOICE_MEMBER);
        setComTextId(3, 21);
        setComEvent(17153, 16544);
        
        // initComps must run before layout, because layout reads grids[0] and the per-row arrays
        // it fills.
        initComps();
        layout();
    }
    
    public void initComps() {
        TextArea ta = new TextArea("", 0, 0, 17);
        ta.setHeight(PROMPT_HEIGHT);
        addCom(ta);
        taPrompt = ta;
        
        SeparateItem si = new SeparateItem(this, 0);
        addCom(si);
        this.si = si;
        
        BitmapTextArea taBefore = new BitmapTextArea("", 0, 0);
        BitmapTextArea taAfter = new BitmapTextArea("", 0, 0);
        taBefore.setAnchor(17);
        taAfter.setAnchor(17);
        
        addCom(taBefore);
        addCom(taAfter);
        this.taBefore = taBefore;
        this.taAfter = taAfter;
        
        for (int i=0; i<GRID_NUM; i++) {
            Npc pet = new Npc();
            JiaJiangGrid grid = new JiaJiangGrid(pet);
            grid.setAnchor(17);
            grid.setEvent(17698);
            grid.setUserData(i);

            TextArea nameArea = new TextArea("", 0, 0, 10);
            
            // Each row gets one prompt and one highlight, created at its even grid, so i/2 is the
            // row index.
            if (i%2 == 0) {
                int index = i / 2;
                
                ta = new TextArea("", 0, 0);
                ta.setAnchor(6);
                ta.setTextAnchor(3);
                addCom(ta);
                taMemberPrompt[index] = ta;
                
                GeometricFigure gf = new GeometricFigure((byte) 2);
                gf.setTextColor(TextColor.createTextColor(0, -256));
                gf.setAnchor(17);
                gf.setVisible(false);
                addCom(gf);
                gfs[index] = gf;
            }
            addCom(grid);
            addCom(nameArea);
            grids[i] = grid;
            taNames[i] = nameArea;
        }
    }
    
    public void layout() {
        int width = getWidth();
        // Components are stacked downward from BOTTOM_Y, and each step adds the height just
        // placed.
        int offY = BOTTOM_Y;
        
        taPrompt.setWidth(width - (SPACE << 1));
        taPrompt.setPosition(width >> 1, offY);
        offY += taPrompt.getHeight() + SPACE;
        
        si.setAnchorY(offY);
        offY += si.getHeight();
        
        final int offX = SPACE;
        final int OPTION_MARGIN = 4;
        final int optionOffY = OPTION_MARGIN;
        final int optionWidth = width - (offX << 1);
        // Row height is the grid height plus a 4-pixel margin above and below, e.g. a 40-pixel
        // grid gives 48.
        final int optionHeight = grids[0].getHeight() + (OPTION_MARGIN << 1);
        
        final int firstColOffX = offX + optionWidth/2;
        // The second column is centred half an image width plus SPACE in from the right edge of
        // the option area.
        final int secondColOffX = offX + optionWidth - SPACE - JiaJiangGrid.IMAGE_WIDTH/2;
        
        taBefore.setPosition(firstColOffX, offY);
        taAfter.setPosition(secondColOffX, offY);
        
        offY += taAfter.getHeight();
        
        for (int i=0; i<GRID_NUM; i++) {
            JiaJiangGrid grid = grids[i];
            
            if (i%2 == 0) {
                int index = i/2;
                GeometricFigure gf = gfs[index];
                gf.setSize(optionWidth, optionHeight);
                gf.setPosition(width >> 1, offY);
                
                // Grids sit 4 pixels of margin plus 2 below the row top, inside the highlight.
                grid.setPosition(firstColOffX, offY + optionOffY + 2);
                
                TextArea ta = taMemberPrompt[index];
                // The prompt takes a third of the frame width at the left edge, vertically centred
                // on the row's grid.
                ta.setPosition(offX, grid.getCenterY());
                ta.setSize(width/3, optionHeight);
            } else {
                grid.setPosition(secondColOffX, offY + optionOffY + 2);
                // Only the odd (right) grid advances offY, so both grids of a row share the same
                // Y.
                offY += optionHeight;
            }
        }
    }
    
    public int getCaptainId() {
        return captainId;
    }
    
    public boolean isCaptain() {
        return captainId == ActorManager.mc.s_MC.id;
    }

    public void setCaptainId(int captainId) {
        this.captainId = captainId;
    }

    public void setPrompt(String prompt) {
        taPrompt.setText(prompt);
    }
    
    /**
     * Returns the row (0 to 2) whose player id matches the local player, or -1 if none does.
     */
    public int getOutIndexInTeam() {
        int minePlayerId = ActorManager.mc.s_MC.id;
        for (int i=0; i<3; i++) {
            if (minePlayerId == getPlayerIdByIndex(i)) {
                return i;
            }
        }
        return -1;
    }
    
    public boolean ourIsReady() {
        int index = getOutIndexInTeam();
        return index == -1 ? false : isReady[index];
    }

    public void setMembers(Npc[] npcs) {
        // Grids come in pairs: a player's own entry, then a companion of the same player
        final int gridsLen = grids.length;
        final int len = npcs.length;
        Npc firstNpc, secondNpc;
        JiaJiangGrid nextGrid;
        // E.g. [A(player 5, npc 5), B(player 5, npc 9), C(player 7, npc 7)]: row 0 takes A and B
        // with j ending at 2, row 1 takes C and dims grid 3, row 2 gets nothing and dims grid 5.
        for (int i=0, j=0; i<gridsLen-1; i+=2) {
            nextGrid = grids[i+1];

            firstNpc = null;
            secondNpc = null;
            if (j < len) {
                firstNpc = npcs[j++];
            }
            if (j < len) {
                secondNpc = npcs[j];
            }

            // Only a player's own entry (playerId equal to npcId) goes in the left column;
            // otherwise that grid keeps what it held before.
            if (firstNpc != null && firstNpc.playerId == firstNpc.npcId) {
                setMember(firstNpc, i);
            }
            // The second entry is consumed only when it belongs to the same player; otherwise j
            // stays put, so it becomes the next row's first entry, and the companion grid is
            // marked with colorIndex 1.
            if (secondNpc != null && firstNpc.playerId == secondNpc.playerId) {
                setMember(secondNpc, i+1);
                ++j;
            } else {
                nextGrid.getJiaJiang().colorIndex = 1;
            }

            // The highlight is shown only on the row that holds the local player's own entry.
            gfs[i>>1].setVisible(firstNpc == null ? false : firstNpc.playerId == ActorManager.mc.s_MC.id);
        }
    }
    
    public void setMember(Npc npc, int index) {
        JiaJiangGrid grid = grids[index];
        grid.setJiaJiang(npc);
        
        // Only the player's own entry writes the row text, which includes the ready marker if that
        // row is already ready.
        if (npc.playerId == npc.npcId) {
            int order = index/2;
            StringBuffer buffer = new StringBuffer(64);
            buffer.append("");
            buffer.append(npc.level);
            buffer.append("\n");
            buffer.append(npc.storyIntroduce);
            buffer.append("\n");
            if (isReady[order]) {
                buffer.append("");
            }
            
            taMemberPrompt[order].setText(buffer.toString());
            npc.name = "";
        }
    }
    
    @Override
    public void doLComEven() {
        List list;
        // The captain gets two options; any other member gets one option once ready and two
        // before.
        if (isCaptain()) {
            list = List.createDefList(new String[]{"", ""}, new int[]{17694, 17697});
        } else {
            if (ourIsReady()) {
                list = List.createDefList(new String[]{""}, new int[]{17696});
            } else {
                list = List.createDefList(new String[]{"", ""}, new int[]{17693, 17696});
            }
        }
        
        list.setPosLeftBottom();
        UIManager.addFrame(list);
    }
    
    public int getPlayerIdByIndex(int index) {
        Npc npc = grids[index<<1].getJiaJiang();
        // A left grid with player id 0 has no entry, so the player id is read from the companion
        // grid instead.
        if (npc.playerId == 0) {
            npc = grids[(index<<1)+1].getJiaJiang();
        }
        return npc.playerId;
    }
    
    public void ready(int playerId) {
        for (int i=0; i<3; i++) {
            // The isReady check means a repeated ready for the same player appends the marker only
            // once.
            if (playerId == getPlayerIdByIndex(i) && !isReady[i]) {
                TextArea ta = taMemberPrompt[i];
                StringBuffer buffer = new StringBuffer(ta.getText());
                buffer.append("");
                ta.setText(buffer.toString());
                
                isReady[i] = true;
            }
        }
    }
    
    public boolean isAllMemberReady() {
        int readyNum = 0;
        for (boolean b : isReady) {
            if (b) ++readyNum;
        }
        // Returns true once at least two of the three rows are marked ready.
        return readyNum >= 2;
    }
}
