/*
 * Holds one decoded battle effect; which byte, int, array and string fields carry data depends on
 * effectType, as read by BattleData.
 */
package com.valnorio.engine.battle;

public class BattleBaseData {

    public byte effectType;

    public byte byteData1;

    public byte byteData2;

    public byte byteData3;

    public byte byteData4;

    public int intData1;

    public int intData2;

    public int intData3;
    
    public int[] intArrayData1;

    public String stringData1;

    public void release() {
        stringData1 = null;
    }

}
