/*
 * Holds one battle participant decoded by BattleData: its group type, its name and its actors,
 * which getActorNum counts as zero when absent.
 */
package com.valnorio.engine.battle;

import com.valnorio.data.Actor;

public class Player {
    public byte groupType;
    public byte destNum;
    public String name;
    public Actor[] destData;

    public int getActorNum() {
        if(destData==null){
            return 0;
        }else{
            return destData.length;
        }
    }

    public void release() {
        name = null;
        destData = null;
    }
}
