/*
 * Parses a stored login record, made of two modified-UTF strings (account, then password), into an
 * object with getters; if the read fails, any field not yet read stays an empty string and the
 * object is still returned.
 */
package com.valnorio.data;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * 登录记录 (Rs 记录 0): 两个 readUTF, 帐号和密码.
 */
public class LogInInfo {
	private String id = "";
	private String password = "";
	/** 记录中没有激活码 */
	private String activecode = "";

	public static LogInInfo bytes2LogInInfor(byte[] data) {
		LogInInfo li = new LogInInfo();
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
			li.id = dis.readUTF();
			li.password = dis.readUTF();
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return li;
	}

	public String getId() {
		return id;
	}

	public String getPassword() {
		return password;
	}

	public String getActivecode() {
		return activecode;
	}
}
