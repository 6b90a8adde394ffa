/*
 * Decodes a battle received over the network. decodeGroupData turns a Message into the two groups
 * of players with their actors, and decodeBattleData turns a byte stream into an ordered list of
 * BattleBaseData effect records. The last constructed object is published through the static
 * instance field, and release clears it along with the players and records. The getters read the
 * arrays and Vector that the decode calls fill, so decoding comes first.
 */
package com.valnorio.engine.battle;

import com.valnorio.comm.Message;
import com.valnorio.data.Actor;
import com.valnorio.util.Tools;

import java.util.Vector;

public class BattleData {
    public static BattleData instance;

    private Player[] aGroupPlayer;

    private Player[] bGroupPlayer;

    private Vector battleData;

    /**
     * Constructing is enough, since the constructor stores itself in instance.
     */
    public static void ceateBattleData() {
        new BattleData();
    }

    public BattleData() {
        instance = this;
    }
    
    public void loadGroupData(Message msg){
        Player[][] players = decodeGroupData(msg);
        aGroupPlayer= players[0];
        bGroupPlayer = players[1];
    }
    
    public boolean decodeBattleData(byte[] data){
        return decodeBattleData(data, 0);
    }
    
    public boolean decodeBattleData(byte[] data,int offset){
        return decodeBattleData(data, offset,data.length);
    }
    
    /**
     * len is the end index in data, not a count from offset, as the two-argument form passes
     * data.length. Records are read until index reaches len, and each one starts with an effect
     * type byte whose case fixes how many bytes follow. Returns true only when the whole range
     * decodes. On an unknown type or an exception it returns false but keeps the records read so
     * far; on an Error it keeps them and rethrows.
     */
    public boolean decodeBattleData(byte[] data,int offset,int len){
        boolean result=false;
        int index = offset;
        Vector tBattleData=new Vector();
        
        // i counts records from 1 and only feeds the log line for type 9.
        for(int i=1;index<len;i++){
        try{
            BattleBaseData battleBaseData= new BattleBaseData();
            battleBaseData.effectType=data[index++];
            
            switch (battleBaseData.effectType) {
            // Type, one byte and one int: 6 bytes per record.
            case 1:
            case 2:
            case 3:
            case 18:
                battleBaseData.byteData1= data[index++];
                battleBaseData.intData1 = Tools.getInt(data, index);
                index+=4;
                tBattleData.addElement(battleBaseData);
                break;
            // 7 bytes: the 6-byte layout plus a trailing byte.
            case 4:
            case 17:
            case 19:
                battleBaseData.byteData1= data[index++];
                battleBaseData.intData1 = Tools.getInt(data, index);
                index+=4;
                battleBaseData.byteData2= data[index++];
                tBattleData.addElement(battleBaseData);
                break;
            // 11 bytes: type, byte, two ints and a byte.
            case 5:
            case 6:
            case 8:
            case 13:
            case 15:
                battleBaseData.byteData1= data[index++];
                battleBaseData.intData1 = Tools.getInt(data, index);
                index+=4;
                battleBaseData.intData2 = Tools.getInt(data, index);
                index+=4;
                battleBaseData.byteData2= data[index++];
                tBattleData.addElement(battleBaseData);
                break;
            // 10 bytes: type, byte and two ints, with no trailing byte.
            case 7:
                battleBaseData.byteData1= data[index++];
                battleBaseData.intData1 = Tools.getInt(data, index);
                index+=4;
                battleBaseData.intData2 = Tools.getInt(data, index);
                index+=4;
                tBattleData.addElement(battleBaseData);
                break;
            // 8 bytes: type, byte and int, then two bytes printed as the state type and round
            // count.
            case 9:
                battleBaseData.byteData1= data[index++];
                battleBaseData.intData1 = Tools.getInt(data, index);
                index+=4;
                battleBaseData.byteData2= data[index++];
                battleBaseData.byteData3= data[index++];
                System.out.println("异常状态:index="+i+",type="+battleBaseData.byteData2+",round="+battleBaseData.byteData3);
                tBattleData.addElement(battleBaseData);
                break;
            // 9 bytes: type, byte, int and three bytes.
            case 10:
                battleBaseData.byteData1= data[index++];
                battleBaseData.intData1 = Tools.getInt(data, index);
                index+=4;
                battleBaseData.byteData2=data[index++];
                battleBaseData.byteData3=data[index++];
                battleBaseData.byteData4=data[index++];
                tBattleData.addElement(battleBaseData);
                break;
            // Variable length: type, byte, int, three bytes, a count n, n ints, then a length L
            // and L bytes of UTF text. With n = 2 and L = 6 the record takes 1+1+4+3+1+8+1+6 = 25
            // bytes.
            case 11:{
                battleBaseData.byteData1= data[index++];
                battleBaseData.intData1 = Tools.getInt(data, index);
                index+=4;
                
                battleBaseData.byteData2=data[index++];
                battleBaseData.byteData3=data[index++];
                
                battleBaseData.byteData4=data[index++];
                byte attNum = data[index++];
                battleBaseData.intArrayData1 =new int[attNum];
                for(int j=0;j<attNum;j++){
                    battleBaseData.intArrayData1[j]=Tools.getInt(data, index);
                    index+=4;
                }

                byte skillNameLen=data[index++];
                battleBaseData.stringData1= loadString(data,index,skillNameLen);
                index+= skillNameLen;
                tBattleData.addElement(battleBaseData);
            }break;
            // 12 bytes: type, byte, int, byte, int and byte.
            case 12:{
                battleBaseData.byteData1= data[index++];
                battleBaseData.intData1 = Tools.getInt(data, index);
                index+=4;
                
                battleBaseData.byteData2=data[index++];
                battleBaseData.intData2 = Tools.getInt(data, index);
                index+=4;
                
                battleBaseData.byteData3=data[index++];
                tBattleData.addElement(battleBaseData);
            }break;
            // 15 bytes: type, byte, two ints, byte and int.
            case 14:
                battleBaseData.byteData1= data[index++];
                battleBaseData.intData1 = Tools.getInt(data, index);
                index+=4;
                battleBaseData.intData2 = Tools.getInt(data, index);
                index+=4;
                battleBaseData.byteData2=data[index++];
                battleBaseData.intData3 = Tools.getInt(data, index);
                index+=4;
                tBattleData.addElement(battleBaseData);
                break;
            // 2 bytes: only one byte follows the type.
            case 16:
                battleBaseData.byteData1=data[index++];
                tBattleData.addElement(battleBaseData);
                break;
            // 7 bytes, like types 4, 17 and 19, but here both bytes come before the int.
            case 20:{
                battleBaseData.byteData1= data[index++];
                battleBaseData.byteData2=data[index++];
                battleBaseData.intData1 = Tools.getInt(data, index);
                index+=4;
                tBattleData.addElement(battleBaseData);
            }break;
            
            default:
                // 未知类型无法确定长度，停止解码
                Tools.err("错误的效果类型:" + battleBaseData.effectType);
                this.battleData=tBattleData;
                return result;
            }
        
        }catch (Exception e) {
            this.battleData=tBattleData;
            return result;
        }catch (Error e) {
            this.battleData=tBattleData;
            throw e;
        }
        
    }
     this.battleData=tBattleData;
     result=true;
        return result;
    }

    /**
     * Reads parameters in a fixed order. First comes a header byte array whose entries 1 and 2
     * give the sizes of groups A and B. Each player then has a byte array (group type, actor
     * count) and a name. Each actor has three ints (id, hairID, dudsID), a byte array (armType,
     * position, sex, level) and a name. Type 1 players go into group A and type 2 into group B, in
     * arrival order; a player of any other type is logged and not stored.
     */
    public Player[][] decodeGroupData(Message msg){
        int offset = 0;

        Player[][] group=new Player[2][];
        byte[] data= msg.getByteParameter(offset++);
        byte groupANum = data[1];
        byte groupBNum = data[2];
        Tools.print("a:"+data[1]);
        Tools.print("b:"+data[2]);
        
        // The header counts together give the number of player blocks that follow.
        int groupNum = groupANum + groupBNum;

        group[0] = new Player[groupANum];
        group[1] = new Player[groupBNum];

        int ai = 0, bi = 0;
        for (int i = 0; i < groupNum; i++) {

            data = msg.getByteParameter(offset++);

            byte groupTpye = data[0];
            byte destNum = data[1];
            
            Player player = new Player();
            player.groupType = groupTpye;
            player.destNum = destNum;
            player.destData = new Actor[destNum];

            player.name = msg.getParameter(offset++);
            
            boolean isGraoupA=false;
            if(groupTpye==1){
                isGraoupA=true;
            }
            
            for (int j = 0; j < destNum; j++) {
                Actor actor = new Actor();

                actor.id = msg.getIntParameter(offset++);
                actor.hairID = msg.getIntParameter(offset++);
                actor.dudsID = msg.getIntParameter(offset++);

                data = msg.getByteParameter(offset++);

                actor.armType = data[0];
                actor.sex = data[2];
                actor.level = data[3];
                
                Tools.print("isGraoupA:"+isGraoupA+"\tActorId:"+actor.id+"\tActorPos:"+data[1]);
                // Positions arrive 1-based: in group A position 1 becomes index 0, and in the
                // other group position 1 becomes index 6, so the sides do not overlap while group
                // A positions stay at 6 or below.
                if(isGraoupA){
                    actor.posIndex=(byte)(data[1]-1);
                }else{
                    actor.posIndex=(byte)(data[1]+5);
                }

                actor.name = msg.getParameter(offset++);
                
                // An actor name ending in a space is replaced by the owning player's name.
                if(actor.name.endsWith(" ")){
                    actor.name=player.name;
                }

                // Every decoded actor starts with douZhi and hpPer at 100.
                actor.douZhi=100;
                actor.hpPer=100;
                player.destData[j] = actor;
            }
            switch (groupTpye) {
            case 1:
                group[0][ai++] = player;
                break;
            case 2:
                group[1][bi++] = player;
                break;
            default:
                Tools.err("错误的组编号！！！");

            }
        }
        return group;
    }

    private final String loadString(byte[] data, int off, int len) {
        return Tools.dencodeUTF(data, off, len);
    }

    /**
     * index runs from 0 to getRoundNum() - 1, in decode order.
     */
    public BattleBaseData getRoundBattleData(int index) {
        return (BattleBaseData) battleData.elementAt(index);
    }

    public final int getRoundNum() {
        return battleData.size();
    }

    public int getGroupANum() {
        return aGroupPlayer.length;
    }

    public int getGroupBNum() {
        return bGroupPlayer.length;
    }

    public Player getGroupAPlayer(int index) {
        return aGroupPlayer[index];
    }

    public Player getGroupBPlayer(int index) {
        return bGroupPlayer[index];
    }

    /**
     * Clears the static instance only when it still points here, so releasing an older object
     * leaves a newer one published. It then releases every player and every record's string.
     */
    public void release() {
        if (instance == this) instance = null;

        if (aGroupPlayer != null) {
            for (int i = 0, len = aGroupPlayer.length; i != len; i++) {
                aGroupPlayer[i].release();
                aGroupPlayer[i] = null;
            }
            aGroupPlayer = null;

        }

        if (bGroupPlayer != null) {
            for (int i = 0, len = bGroupPlayer.length; i != len; i++) {
                bGroupPlayer[i].release();
                bGroupPlayer[i] = null;
            }
            bGroupPlayer = null;
        }

        if (battleData != null) {
            for (int i = 0, len = battleData.size(); i < len; i++) {
                BattleBaseData data = (BattleBaseData) battleData.elementAt(i);
                data.release();
            }
            battleData = null;
        }
    }
}
