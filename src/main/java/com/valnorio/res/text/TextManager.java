/*
 * Loads the command button strings once on first request, caches them, and returns the entry at
 * the given id.
 */
package com.valnorio.res.text;

import com.valnorio.res.ResLoader;
import com.valnorio.util.Tools;

import java.io.IOException;

public class TextManager {
	public static final String COM_TEXT_PATH = "/dat/Command_Button_Text.dat";
	public static String[] m_comText;

	public static String getCommandButtonText(int textId) {
		if(m_comText == null){
			try {
				// If loading fails, m_comText stays null, so the next call tries again.
				m_comText = ResLoader.loadString(COM_TEXT_PATH);
			} catch (IOException e) {
				e.printStackTrace();
				Tools.err("\u8bfb\u53d6\uff1a"+COM_TEXT_PATH+" \u51fa\u9519");
			}
		}
		return m_comText[textId];
	}

}
