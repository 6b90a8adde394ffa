/*
 * Stores numbered records as whole files in the app's private files directory, one file per index;
 * a read returns the whole file and a write replaces it. All methods synchronize on the class, so
 * within the process a read and a write never interleave. MyMainActivity.curActivity must be set
 * before any call.
 */
package com.valnorio.rs;

import com.valnorio.MyMainActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 记录存储: 每条记录是应用私有目录下的一个文件 "rs<index>", 重启后仍在.
 */
public class Rs {
	private static File getFile(int index) {
		return new File(MyMainActivity.curActivity.getFilesDir(), "rs" + index);
	}

	public static synchronized boolean hasRsByIndex(int index) {
		return getFile(index).exists();
	}

	/** 无记录或读取失败时返回 null */
	public static synchronized byte[] getRsData(int index) {
		File f = getFile(index);
		if (!f.exists()) {
			return null;
		}
		// The buffer is sized from the file length, and readFully fills it exactly.
		byte[] data = new byte[(int) f.length()];
		try {
			DataInputStream dis = new DataInputStream(new FileInputStream(f));
			dis.readFully(data);
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return data;
	}

	public static synchronized void setRsData(int index, byte[] data) {
		try {
			// FileOutputStream truncates an existing file, so the record is replaced rather than
			// appended to.
			FileOutputStream fos = new FileOutputStream(getFile(index));
			fos.write(data);
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
