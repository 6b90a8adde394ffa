/*
 * Row data for an actor list; name starts empty and level starts at -1 until filled.
 */
package com.valnorio.data;

public final class ActorDataForList {
    public byte isOnline;
    public byte isVIP;
    public int id;
    public String name = "";
    public byte level = -1;
    public byte sex;
    public byte killMode;
    public byte teamMode;
}
