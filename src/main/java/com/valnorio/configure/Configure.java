/*
 * Gathers constants for display, timing, device and SDK settings, and reads two values from the
 * /cfg.ini resource when the class loads. Most fields are compile-time constants, so code that
 * uses them has the values compiled in. Only CUR_RES_VER and CUR_SP_ID depend on the file, and
 * isEmu is the only field that is not final.
 */
package com.valnorio.configure;

import cn.uc.gamesdk.UCLogLevel;

import com.valnorio.res.ResLoader;

import java.io.IOException;
import java.io.InputStream;

public final class Configure {
	public static final boolean AUTO_RELEASE_IMAGE = false;
	public static final int BATT_FPS = 20;
	
    /**
     * Naming constants declared further down is allowed here because they are compile-time
     * constants.
     */
    public static final byte CUR_FONT_ALIGN = Configure.FONT_ALIGN_TYPE_CENTER;

    public static final byte CUR_GAME_MODE = Configure.GAME_MODE_NORMAL;

    public static final byte CUR_LOAD_IMAGE_MODE = Configure.LOAD_IMAGE_MODE_NO_INCISION;

    public static final byte CUR_MOBILE_TYPE = Configure.MOBILE_TYPE_ID_NOKIA_N73;

    public static final byte CUR_VERSION = 22;

    public static final byte FONT_ALIGN_TYPE_TOP = 1;

    public static final byte FONT_ALIGN_TYPE_CENTER = 2;

    public static final int FPS = 12;

    public static final byte GAME_MODE_DEBUG = 0;

    public static final byte GAME_MODE_NORMAL = 1;

    public static final boolean IS_ANDROID = true;


    public static final boolean IS_USE_DOUBLE_BUFFER = false;

    public static final boolean IS_USE_STAR2SHOW_PASSWORD = false;

    public static final boolean IS_USE_SYSTEM_FONT_ALL = true;

    public static final boolean IS_WAN = true;


    public static final byte LOAD_IMAGE_MODE_NO_INCISION = 1;

    public static final byte LOAD_IMAGE_MODE_INCISION = 2;

    /**
     * 3 * 1024 * 1024 = 3145728.
     */
    public static final int MEMORY = 3 * 1024 * 1024;

    public static final byte MOBILE_TYPE_ID_MOTO_E2 = 20;

    public static final byte MOBILE_TYPE_ID_MOTO_V8 = 21;

    public static final byte MOBILE_TYPE_ID_NOKIA_5500 = 4;

    public static final byte MOBILE_TYPE_ID_NOKIA_5800 = 7;

    public static final byte MOBILE_TYPE_ID_NOKIA_7370 = 2;

    public static final byte MOBILE_TYPE_ID_NOKIA_7610 = 3;

    public static final byte MOBILE_TYPE_ID_NOKIA_E62 = 5;

    public static final byte MOBILE_TYPE_ID_NOKIA_N73 = 6;

    public static final byte MOBILE_TYPE_ID_SONY_K790C = 10;

    public static final int RELEASE_IMAGE_SLEEP_TIME = 30 * 1000;

    public static final int RELEASE_IMAGE_TIME = 100000;

    public static final int RELEASE_ONE_IMAGE_SLEEP_TIME = 100;

    public static final byte RES_VER_240_320 = 1;

    public static final byte RES_VER_320_240 = 0;

    public static final byte RES_VER_640_360 = 3;

    public static final byte RES_VER_320_480 = 2;


    public static final byte RES_VER_480_800_A = 4;

    public static final int SCREEN_HEIGHT = 320;

    public static final int SCREEN_WIDTH = 240;

    public static final int SP_ID_OFFI = 0;

    public static final int SP_ID_DL = 6001;

	public static final int SP_ID_JY = 6002;

	public static final int SP_ID_LX = 6003;
	
	public static final int SP_ID_UC = 6005;

	public static final int SP_ID_SYTX = 6006;

	public static final int SP_ID_BR = 6004;
	
	public static final int TEXT_COLOR_POOL_SIZE = 30;
	
	public static final boolean USE_SYSTEM_GC = true;
	
	public static final String VERSION = "3.5";
	
	public static final UCLogLevel UC_SDK_LOG_LEVEL = UCLogLevel.WARN;
	
	public static boolean isEmu = false;
	
	public static final int UC_SDK_CP_ID = 676;
	
	public static final int UC_SDK_GAME_ID = 64764;
	
	public static final int UC_SDK_CHANNEL_ID = 2;
	
	public static final int UC_SDK_SERVERID_ID = 1227;
	
	public static final boolean UC_SDK_ISDEBUG = false;
	

    public static final boolean NEED_CALC_CHAR_HEIGHT = false;

    // cfg.ini: first char is the resource version digit, then after two skipped bytes the SP id up to '\r'
    static {
    	InputStream is = ResLoader.getInputStream("/cfg.ini");
    	// Start values: version 2, the same value as RES_VER_320_480, stays if no character is
    	// read, and SP id 0 stays if the number can't be read or parsed.
    	byte  t_byte = 2;
    	int t_int = 0;
    	try {
    		if(is.available() > 0){
        		char c = (char)is.read();
        		// Subtracting 48 turns an ASCII digit into its value, so '1' (49) gives 1.
        		t_byte = (byte)(c-48);
        	}
        	is.skip(2);
        	StringBuffer buffer = new StringBuffer(6);
        	while(true){
        		if(is.available() > 0){
        			char c = (char)is.read();
        			// Collects characters up to the first carriage return and then skips one more
        			// byte; running out of data also ends the loop.
        			if(c != '\r'){
        				buffer.append(c);
        			}else{
        				is.skip(1);
        				break;
        			}
        		}else{
        			break;
        		}
        	}
        	// An empty or non-numeric buffer throws NumberFormatException, which is caught below;
        	// the SP id stays 0 but the version already read is kept. Example: a file with '1',
        	// two skipped bytes, then '6005' and a carriage return gives version 1 and SP id 6005.
        	t_int = Integer.parseInt(buffer.toString());
		} catch (IOException | NumberFormatException e) {
			e.printStackTrace();
		}finally{
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				is = null;
			}
		}
    	// The blank finals are assigned once here, after the stream is closed, even though their
    	// declarations come later in the class.
    	CUR_RES_VER = t_byte;
    	CUR_SP_ID = t_int;
    	
    }

    public static final byte CUR_RES_VER;
    
    public static final int CUR_SP_ID;
    
    public static final byte KEY_MODE = 1;
    
}
