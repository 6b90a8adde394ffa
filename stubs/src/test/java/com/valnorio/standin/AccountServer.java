package com.valnorio.standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Hashtable;
import java.util.Vector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.valnorio.comm.HttpConnect;
import com.valnorio.comm.Message;

/**
 * Stand-in for the account server, on loopback: the JDK's http.proxyHost/http.proxyPort point the
 * client's fixed account URL here. Registration (type 2) keeps name and password in memory, login
 * (type 1) checks them, type 4 takes a platform sid. Success answers order 5 with the area list (one
 * socket area and one HTTP area on the game stand-in, and one in maintenance); a refusal answers
 * order 2 with message type 9. Every query it received is kept. Logins of types 1 and 2 get a session
 * id of its own.
 */
public class AccountServer {
	public static final Vector queries = new Vector();
	/** name -> password */
	private static final Hashtable users = new Hashtable();
	/** name -> user id; user id -> last login "areaName|sid" */
	private static final Hashtable ids = new Hashtable();
	private static final Hashtable lastLogin = new Hashtable();
	private static HttpServer http;

	/** starts both stand-ins and points the account URL at this one */
	public static synchronized void start() throws IOException {
		GameServer.start();
		if (http != null) {
			return;
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 5);
		http.createContext("/001_AccountCenter/user/Login.do", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Hashtable q = query(ex.getRequestURI().getRawQuery());
				queries.addElement(q);
				ByteArrayOutputStream bo = new ByteArrayOutputStream();
				HttpConnect.writeMsg(new DataOutputStream(bo), answer(q));
				ex.sendResponseHeaders(200, bo.size());
				bo.writeTo(ex.getResponseBody());
				ex.close();
			}
		});
		http.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
	}

	/** the last query received, as name -> value (username decoded) */
	public static Hashtable lastQuery() {
		return queries.isEmpty() ? null : (Hashtable) queries.lastElement();
	}

	private static Message answer(Hashtable q) throws IOException {
		String name = (String) q.get("username");
		String pwd = (String) q.get("pwd");
		int type = Integer.parseInt((String) q.get("type"));
		synchronized (users) {
			if (type == 2) {
				if (users.containsKey(name)) {
					return GameServer.build("2 | b 9 | s 帐号已存在", null);
				}
				users.put(name, pwd);
			} else if (type == 4) {
				String sid = (String) q.get("ucsid");
				if (sid == null || sid.length() == 0) {
					return GameServer.build("2 | b 9 | s 平台登录失败", null);
				}
				name = "uc" + sid;
			} else if (!pwd.equals(users.get(name))) {
				return GameServer.build("2 | b 9 | s 帐号或密码错误", null);
			}
			Integer id = (Integer) ids.get(name);
			if (id == null) {
				id = new Integer(1000 + ids.size() + 1);
				ids.put(name, id);
			}
			String last = (String) lastLogin.get(id);
			StringBuffer r = new StringBuffer("5 | b 1," + type + " | i " + id + " | i " + (id.intValue() * 7 + 3)
					+ " | s " + (last == null ? "" : last));
			if (type == 4) {
				r.append(" | s ").append(name).append(" | s ").append(q.get("ucsid")).append(" | s ");
			} else {
				r.append(" | s | s | s acc").append(id);
			}
			// 每区: {负载, 状态}, sid, -, 名称, ip, 端口 (0: HTTP), socketcode, HTTP 端口, 维护信息
			r.append(" | b 0,3 | i 1 | i 0 | s 一区 | s 127.0.0.1 | i ").append(GameServer.socketPort())
					.append(" | s code1 | i 0 | s ");
			r.append(" | b 1,0 | i 2 | i 0 | s 二区 | s 127.0.0.1 | i 0 | s | i ").append(GameServer.httpPort())
					.append(" | s ");
			r.append(" | b 0,5 | i 3 | i 0 | s 三区 | s 127.0.0.1 | i 1 | s | i 0 | s 三区维护中");
			return GameServer.build(r.toString(), null);
		}
	}

	/** {0,32} 的第 3 个参数: "-" 不变, 否则为新的 "区名|sid" */
	static void noteLastLogin(Message req) {
		if (req.url[1] == 32 && req.getParamNums() > 3) {
			String s = req.getParameter(3);
			if (!"-".equals(s)) {
				lastLogin.put(new Integer(req.getIntParameter(1)), s);
			}
		}
	}

	private static Hashtable query(String raw) {
		Hashtable q = new Hashtable();
		String[] kv = raw.split("&");
		for (int i = 0; i < kv.length; i++) {
			int eq = kv[i].indexOf('=');
			if (eq > 0) {
				q.put(kv[i].substring(0, eq), kv[i].substring(eq + 1));
			}
		}
		String[] codes = ((String) q.get("username")).split("\\*");
		StringBuffer name = new StringBuffer();
		for (int i = 0; i < codes.length; i++) {
			if (codes[i].length() > 0) {
				name.append((char) Integer.parseInt(codes[i]));
			}
		}
		q.put("username", name.toString());
		return q;
	}
}
