/*
 * Formats a chat entry into one display string on the first getText call and caches it. reInit
 * drops the cache so the next call rebuilds the string from the current fields.
 */
package com.valnorio.data;

public class ChatMsg {

	public String msg = "";
	public String name = "";
	public byte type;
	public int spokesmanId;
	public int videoId;
	public int goodsId;
	public boolean isMine;
	public boolean isVip;
	public byte msgSource;

	private String text;

	/**
	 * Returns the raw char with the chosen code, not a digit: types 1 and 2 keep 6, 3 gives 1, 4
	 * gives 4, 5 gives 7, and anything else gives 1.
	 */
	private char getColorByType(int type1) {
		int tempColor = 6;
		switch (type1) {
		case 1:
		case 2:
			break;
		case 3:
			tempColor = 1;
			break;
		case 4:
			tempColor = 4;
			break;
		case 5:
			tempColor = 7;
			break;
		default:
			tempColor = 1;
			break;
		}
		return (char) tempColor;
	}
	
	private void initText(){
		StringBuffer buffer = new StringBuffer(35);
		// control char 1 followed by a color code
		buffer.append((char) 1);
		buffer.append(this.getColorByType(type));
		switch (type) {
		case 5:
			buffer.append("");
			break;
		case 1:
			buffer.append("");
			break;
		case 3:
			buffer.append("");
			break;
		case 2:
			buffer.append("");
			break;
		case 4:
			buffer.append("");
			break;
		}

		
		buffer.append((char) 1);

		buffer.append((char) 1);
		if(isVip) {
			buffer.append((char)3);
			buffer.append((char)194);
		}
		
		if (name != null && name.length() > 0) {
			buffer.append(name);

			// For type 1, a colour switch replaces the colon after the name.
			if (type != 1) {
				buffer.append(':');
			} else {
				buffer.append((char) 1);
				buffer.append(this.getColorByType(type));
			}
		}
		
		buffer.append(msg);
		text = buffer.toString();
	}

	public void reInit(){
		text = null;
	}
	
	public String getText() {
		if(text == null){
			initText();
		}
		return text;
	}
}
