/*
 * Describes one server area and builds its label lazily: the first toString call builds text from
 * areaName, state and subState and caches it.
 */
package com.valnorio.data;

public class AreaMsg {
	
	private boolean isCreatedOptionText = false;
	private String optionText;
	
	public String areaIP;
	public String areaName;
	public int areaPort;
	
	public byte connectType;
	public byte state;
	public byte subState;
	public String maintainInfo;
	public int sid;
	public String socketCode;
	
	public void createOptionText(){
		
		StringBuffer buffer = new StringBuffer(20);
		buffer.append(areaName);
		
		boolean showLineState = true;
		switch(state){
		case 0:
			buffer.append("");
			break;
		case 1:
			buffer.append("");
			break;
		case 2:
			buffer.append("");
			break;
		case 3:
			buffer.append("");
			break;
		case 4:
			buffer.append("");
			break;
		case 5:
			buffer.append("");
			// States 5 and 6 leave out the sub-state text; unknown states and sub-states add
			// nothing.
			showLineState = false;
			break;
		case 6:
			buffer.append("");
			showLineState = false;
			break;
		}
		if(showLineState){
			switch(subState){
			case 0:
				buffer.append("");
				break;
			case 1:
				buffer.append("");
				break;
			case 2:
				buffer.append("");
				break;
			case 3:
				buffer.append("");
				break;
			}
		}
		optionText = buffer.toString();
		isCreatedOptionText = true;
	}
	
    public String toString() {
    	// The flag is never cleared, so changing state or subState after the first call does not
    	// change the returned text.
    	if(!isCreatedOptionText){
    		createOptionText();
    	}
        return optionText;
    }
}
