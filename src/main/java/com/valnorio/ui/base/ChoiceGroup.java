/*
 * Keeps child components on one row so that only one of them is chosen at a time, using Frame's
 * child list and selectedCom. Adding a child picks the first selectable one. Gaining focus picks a
 * child according to the key that moved focus in. Losing focus keeps the chosen child in
 * selectedCom so that paint can outline it.
 */
package com.valnorio.ui.base;

import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.util.Draw;
import com.valnorio.util.Key;

import javax.microedition.lcdui.Graphics;

/** 单行单选Group 用于同在单行的这里的选择只能一次选一个组件 */
public class ChoiceGroup extends Frame {

    // 单行的以横向排列为基础

    public ChoiceGroup(int offx, int offy, int width, int height) {
        setBounds(offx, offy, width, height);
        canSelectedAndPointed();
    }

    public void enter() {
        if (isFocus()) {
            Component com = getSelectedCom();
            if (com != null) {
                com.enter();
            }
        }
    }

    public void addCom(Component com) {
        super.addCom(com);
        // The old selection is cleared and selectedCom is then set directly, so the first
        // selectable child is chosen after every add.
        setSeleCom(-1);
        selectedCom = getFirstCanSeleCom();
        comChange();
    }

    public void setSele(int i) {
        Component com = super.getComAt(i);
        selectedCom = com;
    }

    public boolean hasSeleCom() {
        return selectedCom != null;
    }

    public void setSelected(boolean isSeclected) {
        setFocus(isSeclected);
        super.setSelected(isSeclected);
        if (!isSeclected) {

            // selectedCom is saved before setSeleCom(-1) and restored after it, so the group
            // remembers its chosen child after losing focus.
            Component selectedCom = this.selectedCom;
            setSeleCom(-1);
            this.selectedCom = selectedCom;
            comChange();
        }
        else {
            // Keys 8192 and 32768 pick the first selectable child, and keys 4096 and 16384 pick
            // the last selected one. Any other key leaves the choice unchanged.
            if (Key.isEntered(8192) || Key.curIsEnterKey(8192) || Key.isEntered(32768)
                    || Key.curIsEnterKey(32768)) {
                setSeleCom(getFirstCanSeleCom());
            }
            else if (Key.isEntered(4096) || Key.curIsEnterKey(4096) || Key.isEntered(16384)
                    || Key.curIsEnterKey(16384)) {
                setSeleCom(getLastSelectedCom());
            }

        }
    }

    // ////////////////////////////////////////////////////

    // /////////////////////////////////////////////////////////////////////////////////////
    public void updata(int offX, int offY) {
        Component fCom = getFatherCom();
        if (fCom != null && fCom instanceof Frame) {
            Frame fFrame = (Frame)fCom;
            // Focus is taken only while the parent frame has focus. It is taken before
            // super.updata, so the children are updated with this group already focused.
            if (fFrame.isFocus() && isPointedByRel(offX, offY)) {
                setFocus(true);
            }
        }
        super.updata(offX, offY);
    }

    // /////////////////////////////////////////////////////////////////////////
    public void paint(Graphics g, int offX, int offY) {
        drawComs(g, offX, offY);

        if (isFocus()) {
            if (isDrawSeleGrid()) {
                drawSeleGrid(g, offX, offY);
            }
        }
        else if (selectedCom != null) {
            offX += selectedCom.getleftX();
            offY += selectedCom.getTopY();
            int w = selectedCom.getWidth();
            int h = selectedCom.getHeight();
            Draw.drawSelectRect(g, offX, offY, w, h, 2);
        }
    }

}
// ///////////////////////////////////////////////////////////////////
// ChoiceGroup --- end.
