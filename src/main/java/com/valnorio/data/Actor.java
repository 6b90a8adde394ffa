/*
 * Actor record with public fields and matching getters and setters. isCaptain, state, douZhi and
 * posIndex have no accessors and are read or written directly.
 */
package com.valnorio.data;

public class Actor {
	public int id;
	public String name;
	public int hairID;
	public int dudsID;
	public byte type;
	public byte sex;
	public byte level;
	public byte armType;
	/**
	 * hpPer and expPer are bytes, so their values stay within -128 to 127.
	 */
	public byte hpPer;
	public byte expPer;
	public int isCaptain;
	public String state;
	public int douZhi;
	public byte posIndex;

    public int getId() {
    	return id;
    }
    
    public void setId(int id) {
    	this.id = id;
    }
    
    public String getName() {
    	return name;
    }
    
    public void setName(String name) {
    	this.name = name;
    }
    
    public int getHairID() {
    	return hairID;
    }
    
    public void setHairID(int hairID) {
    	this.hairID = hairID;
    }
    
    public int getDudsID() {
    	return dudsID;
    }
    
    public void setDudsID(int dudsID) {
    	this.dudsID = dudsID;
    }
    
    public byte getType() {
    	return type;
    }
    
    /**
     * Unpacks six bytes in order into type, sex, level, armType, hpPer and expPer. An array
     * shorter than six throws ArrayIndexOutOfBoundsException after the earlier fields are already
     * set, and extra bytes are ignored.
     */
    public void setByteAtti(byte[] dat){
    	setType(dat[0]);
    	setSex(dat[1]);
    	setLevel(dat[2]);
    	setArmType(dat[3]);
    	setHpPer(dat[4]);
    	setExpPer(dat[5]);
    }
    
    public void setType(byte type) {
    	this.type = type;
    }
    
    public byte getSex() {
    	return sex;
    }
    
    public void setSex(byte sex) {
    	this.sex = sex;
    }
    
    public byte getLevel() {
    	return level;
    }
    
    public void setLevel(byte level) {
    	this.level = level;
    }
    
    public byte getArmType() {
    	return armType;
    }
    
    public void setArmType(byte armType) {
    	this.armType = armType;
    }
    
    public byte getHpPer() {
    	return this.hpPer;
    }
    
    public void setHpPer(byte hps) {
    	this.hpPer = hps;
    }

    public byte getExpPer() {
    	return this.expPer;
    }
    
    public void setExpPer(byte exp) {
    	this.expPer = exp;
    }

    public void release() {
    }
}
