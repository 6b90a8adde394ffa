/*
 * Holds one request as a two-byte url plus an ordered Vector of byte-array parameters, with Tools
 * converting ints and strings to and from bytes. The static helpers change the message they are
 * given and return it, so calls can be chained.
 */
package com.valnorio.comm;

import com.valnorio.util.Tools;

import java.util.Vector;

public class Message {

	public static final int blocklen=4;
	public Vector params=new Vector();
	public byte[] url=null;

	public Message(){
	}

	public Message(byte[] url){
		setUrl(url);
	}

	/**
	 * Only a non-null array of exactly two bytes is accepted; anything else throws
	 * IllegalArgumentException.
	 */
	public void setUrl(byte[] url) {
		if ((url!=null&&url.length!=2)||(url==null)){
			throw new IllegalArgumentException();
		}
		this.url=url;
	}
	public static Message setParam(Message msg, int s, byte[] p){
		msg.params.setElementAt(p,s);
		return msg;
	}

	public void setParam(int s, byte[] p){
		params.setElementAt(p,s);
	}

	/**
	 * Each removal shifts later entries down, so deleting index s e times removes the span: s=1,
	 * e=2 turns [a,b,c,d] into [a,d]. An out-of-range span changes nothing.
	 */
	public static Message removeParam(Message msg, int s, int e){
		if (s>= 0 && e + s<= msg.params.size())
			for (int i = 0; i < e; i++) {
				msg.params.removeElementAt(s);
			}

		return msg;
	}

	public void removeParam(int n){
		params.removeElementAt(n);
	}

	public Message copy(){

		Message m = new Message();
		m.url = url;
		// Vector.clone is shallow, so the copy gets its own list but shares the url and the
		// parameter arrays.
		m.params = (Vector) this.params.clone();
		return m;
	}

	public byte[] getUrl(){
		return url;
	}

	public void addIntParam(int dat){
		this.addParam(Tools.getBytes(dat));
	}

	public void addParam(String msg){
		if (msg != null) {
			addParam(Tools.encodeUTF(msg));
		}
	}

	public int getParamNums(){
		return params.size();
	}

	public void addParam(byte[] val){
		if (val!=null) params.addElement(val);
	}

	public void addParam(int s,byte[] val){
		params.insertElementAt(val,s);
	}

	public void clear(){
		if(params==null){
		}
	}

	/**
	 * Replaces b entries at a with newParam in order: a=1, b=1 and new {p,q} on [x,y,z] give
	 * [x,p,q,z]. The inserts still run if the removal span was rejected.
	 */
	public static Message setMessageParam(Message m, int a, int b, byte[][] newParam){
		Message.removeParam(m, a, b);
		for (int j = 0; j < newParam.length; j++) {
			m.params.insertElementAt(newParam[j], a);
            a++;
		}
		return m;
	}

	public int getIntParameter(int i){
		return Tools.getInt(getByteParameter(i));
	}
	
	public byte[] getByteParameter(int i){
		// A null Vector or an index past the end gives a new one-byte array instead of throwing.
		return params==null?new byte[1]:(i>=params.size()?new byte[1]:(byte[])params.elementAt(i));
	}

	public String getParameter(int i){
		return getUTFParameter(i);
	}

	public String getUTFParameter(int i) {
		String v = null;
	byte[] bs = getByteParameter(i);
		if (bs != null)
			v = Tools.dencodeUTF(bs);
		return v;
	}

	public int getMessagsParamLength(){
		// Starts from 2 and adds every parameter length, so parameters of 1 and 4 bytes give 7.
		int t=2;
		for(int i=0;i<params.size();i++){
			t+=((byte[])params.elementAt(i)).length;
		}
		return t;
	}
	
	public int doSumDataBytes(){
		int sumval = 0;
		for(int x = 0; x < params.size(); x++){
			byte[] datas = (byte[])params.elementAt(x);
			for(int i = 0; i < datas.length; i++){
				sumval += datas[i];
			}
		}
		return sumval;
	}
	
	public void clearParams(){
		params = null;
	}
}
