/*
 * Keeps the game's shared state as static fields: fonts and text metrics, screen size, login and
 * account data, money and character stats, key and pointer input read by Key and Point, and timing
 * values. Class initialisation runs in source order. So the first static block sizes the screen
 * before the orientation and default-size fields read it, and the second derives text metrics and
 * then loads game settings. It also offers string-splitting and hex helpers.
 */
package com.valnorio.util;

import cn.uc.gamesdk.GameUserLoginResult;

import com.valnorio.MyMainActivity;
import com.valnorio.comm.HttpConnect;
import com.valnorio.configure.Configure;
import com.valnorio.ui.base.TextFieldCompont;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Pub {
	
	public static Font font_smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL);
	public static Font font_bigFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_LARGE);
	public static Font font_curFont = font_smallFont;
	/**
	 * Measured once from font_curFont at class load; reassigning font_curFont later updates
	 * neither this nor charWidth.
	 */
	public static int font_charHeight = font_curFont.getHeight();
	public static int font_offY;
	public static int font_charBaselinePosition;
	public static int charHeight;
	public static int font_charSpaceALine;
	public static int charWidth = font_curFont.charWidth('磊');
	
	public static int screenWidth,screenHeight;
	
	public static GameUserLoginResult gameUserLoginResult;
	public static String game_loginName;
	public static String game_password;
	public static String game_serverName;
	public static String game_ucid;
	public static String game_ucSid;
	public static String game_ucName;
	public static String game_activecode;
	public static int game_userId;
	public static int game_lastLoginSid;
	
	public static int game_fatherFromid = 0;
	public static int game_fromid = Configure.CUR_SP_ID;
	
	//网络通讯的结构体
	public static HttpConnect game_httpConnect;
	
	public static String nearbyPlayersText = null;
	/**您有新的信件**/
	public static boolean hasNewMailMesTime = false;

	public static int money_yuanBaoNum;
	public static int money_copperNum;
	public static int money_goldNum;
	
	public static int actor_Id;
	public static boolean actor_isKillMode = false;
	public static byte actor_mapType;
	public static boolean actor_isVIP = false;	
	public static int actor_yunyouNum=0;				//云游
	public static int actor_xiaYiNum=0;					//侠义
	public static int actor_prestigeNum=0;				//声望
	public static int actor_gongXianNum=0;				//功绩
	public static int actor_xiuWeiNum=0;				//修为
	public static int actor_jingjiNum=0;				//境界ID
	public static int actor_shengyuNum=0;				//剩余升阶次数
	public static int actor_lastSceneID=0;				//最后场景ID
	public static String actor_lastSceneName;			//最后场景名称
	
	//宗教ID
	public static int consortia_id;
	//宗教级别
	public static int consortia_jobId;
	
	public static boolean isShowFps = false;
	public static boolean hasNewPrivateMsg = false;
	public static boolean canGetGift = false;
	public static int fps_curFps = 0;
	public static int check_code = 0;
	/**
	 * These hold Key bit values, and 0 equals KEY_NONE. Key.curIsEnterKey reads key_curKeyPressed,
	 * and Key.isEntered reads key_curKey.
	 */
	public static int key_curKeyReleased = 0;
	public static int key_curKeyPressed = 0;
	public static int key_curKey = 0;
	public static byte net_type = -1;
	public static boolean game_isUcLogin = true;
	//字体 0为原始汉字  1为空格汉字
	public static byte fontMode = 0;
	public static byte chatLines = 3;
	public static TextFieldCompont curTextFieldCompont = null;
	public static boolean uc_sdk_has_init = false;
	
	static{
		// Must run before the fields below, whose initialisers read screenWidth and screenHeight.
		MyMainActivity.InitScreenSize();
	}
	public static boolean isPortrait = screenHeight > screenWidth;
	
	/**
	 * Caps the width at 640: a 480-wide screen keeps 480, and an 800-wide one gets 640. The height
	 * below is capped at 480 the same way.
	 */
	public static int defScreenWidth = screenWidth < 640?screenWidth:640;

	public static int defScreenHeight = screenHeight < 480?screenHeight:480;
	
	public static long time_frameStartTime;
	public static long time_frameEndTime;
	public static int time_sleepTimeFrame = 83;
	public static int time_sleepTimeFrame_battle = 50;
	
	public static int[] pointer_curpointerPressed=new int[2];
	public static int[] pointer_curpointerReleased=new int[2];
	public static int[] pointer_curpointer=new int[2];
	
	public static Adler32 crc = new Adler32();
	
	static{
		int[] data = new int[2];
		data[0] = Graphics.getTxtTopSpace();
		data[1] = font_curFont.getBaselinePosition();
		font_offY = data[0];
		font_charBaselinePosition = data[1];
		// No earlier initialiser sets font_charSpaceALine, so it is 0 here and charHeight equals
		// the baseline position: a baseline of 14 gives 14 + (0<<1) = 14.
		charHeight = font_charBaselinePosition + (font_charSpaceALine<<1);
		Tools.loadGameSetting(true);
	}
	
	//取汉字的信息
	private static final int[] getCharInfo(){
		int[] data = new int[2];
		String sStr = "唐";
		int sTrWidth = font_curFont.stringWidth(sStr);
		int sStrHeight = font_curFont.getHeight();
		Image cImg = Image.createImage(sTrWidth,sStrHeight);
		Graphics cG = cImg.getGraphics();
		Draw.setColor(cG,0);
		Draw.fillRect(cG,0,0,sTrWidth,sStrHeight);
		
		Draw.setColor(cG,255);
		Draw.drawStringBySystem(cG,sStr,0,0,20);
		int exHi = 0;
		int[] sRgb = new int[sTrWidth*sStrHeight];
		cImg.getRGB(sRgb,0,sTrWidth,0,0,sTrWidth,sStrHeight);
		int cRgb = sRgb[0];
		int rsPosY = 0;
		for(int i = 0;i != sRgb.length;i ++){
			if(sRgb[i]!=cRgb){
				rsPosY = i / sTrWidth;
				break;
			}
		}

		for(int i = sRgb.length - 1;i > 0;i--){
			if(sRgb[i]!=cRgb){
				exHi = i / sTrWidth;
				break;
			}
		}
		data[0] = rsPosY;
		data[1] = exHi - rsPosY + 1;
		
		return data;
	}
	
	/**
	 * 用特殊字符串分割某字符串
	 */
	public static String[] doSplit(String orgstr,String regex){
		// When the separator occurs, the result has at least 10 slots, and the unused ones stay null, so
		// callers stop at the first null. For example, "a,,b" split on "," gives "a", "", "b".
		// Without the separator, the whole string comes back in a one-element array.
		String[] keys;
		int eindex = orgstr.indexOf(regex);
		
		if(eindex == -1){
			keys = new String[1];
			keys[0] = orgstr;
		}else{
			int count = 1;
			// Counts pieces as occurrences plus one. Each search resumes after the whole
			// separator, so matches never overlap: "aaa" split on "aa" gives "" and "a".
			for(int i = eindex; i != -1; i = orgstr.indexOf(regex, i + regex.length())){
				count++;
			}
			keys = new String[count > 10 ? count : 10];
			int beginIndex = 0;
			int saveindex = 0;
			while(eindex != -1){
				keys[saveindex++] = orgstr.substring(beginIndex, eindex);
				
				beginIndex = eindex + regex.length();
				eindex = orgstr.indexOf(regex,beginIndex);
			}
			// The remainder after the last separator is always stored, so "a,b," ends with an
			// empty piece.
			keys[saveindex++] = orgstr.substring(beginIndex, orgstr.length());
		}
		
		return keys;
	}
	
	 /**
     * Convert hex string to byte[]
     * 
     * @param hexString
     *            the hex string
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String hexString) {
            if (hexString == null || hexString.equals("")) {
                    return null;
            }
            // Lowercase digits are accepted. Because length is halved, an odd final character is
            // ignored, so "ABC" yields one byte. For example, "ff" becomes 15<<4 | 15 = 255, which
            // the cast stores as -1.
            hexString = hexString.toUpperCase();
            int length = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] d = new byte[length];
            for (int i = 0; i < length; i++) {
                    int pos = i * 2;
                    d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
            }
            return d;
    }
    /**
     * Convert char to byte
     * 
     * @param c
     *            char
     * @return byte
     */
    private static byte charToByte(char c) {
            // A character's index in this string is its hex value. A character outside 0-9 and A-F
            // gives -1, which fills the bits it touches with ones after the shift and OR.
            return (byte) "0123456789ABCDEF".indexOf(c);
    }
}
