package com.valnorio.standin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.valnorio.comm.HttpConnect;
import com.valnorio.comm.Message;

/**
 * Stand-in for the game server: no game logic. Each request is answered by its order and mode from
 * the plain text reply tables in stubs/replies/; a request with no entry gets an order-2 prompt that
 * ends the client's loading. Serves one area by socket and one by HTTP on loopback, in the frames of
 * HttpConnect, and records every request it receives.
 */
public class GameServer {
	/** the requests received, hello frames left out, in order */
	public static final Vector received = new Vector();
	/** the hello frames {0,0}: socketcode, sid and, once known, the session id */
	public static final Vector hellos = new Vector();
	/** "order mode" (mode "*" for any) -> Vector of String[] {condition, reply} */
	private static Hashtable table;
	private static ServerSocket server;
	private static HttpServer http;
	private static DataOutputStream client;
	private static final Vector pending = new Vector();

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		table = new Hashtable();
		String[] files = new File("stubs/replies").list();
		Arrays.sort(files);
		for (int i = 0; i < files.length; i++) {
			readTable(new File("stubs/replies", files[i]), table);
		}
		InetAddress lo = InetAddress.getLoopbackAddress();
		server = new ServerSocket(0, 5, lo);
		new Thread() {
			public void run() {
				while (true) {
					try {
						serve(server.accept());
					} catch (IOException e) {
						return;
					}
				}
			}
		}.start();
		http = HttpServer.create(new InetSocketAddress(lo, 0), 5);
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				DataInputStream in = new DataInputStream(ex.getRequestBody());
				ByteArrayOutputStream bo = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(bo);
				hellos.addElement(HttpConnect.readMsg(in));
				Message m;
				while ((m = HttpConnect.readMsg(in)) != null) {
					answer(m, out);
				}
				synchronized (pending) {
					for (int i = 0; i < pending.size(); i++) {
						HttpConnect.writeMsg(out, (Message) pending.elementAt(i));
					}
					pending.removeAllElements();
				}
				ex.sendResponseHeaders(200, bo.size() == 0 ? -1 : bo.size());
				bo.writeTo(ex.getResponseBody());
				ex.close();
			}
		});
		http.start();
	}

	public static int socketPort() {
		return server.getLocalPort();
	}

	public static int httpPort() {
		return http.getAddress().getPort();
	}

	/** 推送一条消息 (表的写法, 如 "34 | b 11"): socket 立即发送, HTTP 随下一次回复 */
	public static void push(String reply) throws IOException {
		Message m = build(reply, null);
		synchronized (GameServer.class) {
			if (client != null) {
				HttpConnect.writeMsg(client, m);
				client.flush();
				return;
			}
		}
		pending.addElement(m);
	}

	/** 从现在起, 请求 "order mode" 只得这一条回复 (同样的请求依次要不同回复时用) */
	public static void answer(String key, String reply) {
		Vector rules = new Vector();
		rules.addElement(new String[] { "", reply, "" });
		table.put(key, rules);
	}

	/** the last request of that order, or null */
	public static Message last(int order) {
		synchronized (received) {
			for (int i = received.size() - 1; i >= 0; i--) {
				Message m = (Message) received.elementAt(i);
				if (m.url[1] == order) {
					return m;
				}
			}
		}
		return null;
	}

	private static void serve(final Socket s) {
		new Thread() {
			public void run() {
				try {
					DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
					DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
					hellos.addElement(HttpConnect.readMsg(in));
					synchronized (GameServer.class) {
						client = out;
					}
					Message m;
					while ((m = HttpConnect.readMsg(in)) != null) {
						synchronized (GameServer.class) {
							answer(m, out);
							out.flush();
						}
					}
				} catch (IOException e) {
				}
				try {
					s.close();
				} catch (IOException e) {
				}
			}
		}.start();
	}

	private static void answer(Message req, DataOutputStream out) throws IOException {
		received.addElement(req);
		AccountServer.noteLastLogin(req);
		byte[] p0 = req.getByteParameter(0);
		String mode = p0.length > 0 ? String.valueOf(p0[0]) : "-1";
		Vector rules = (Vector) table.get(req.url[1] + " " + mode);
		if (rules == null) {
			rules = (Vector) table.get(req.url[1] + " *");
		}
		String group = null;
		boolean any = false;
		for (int i = 0; rules != null && i < rules.size(); i++) {
			String[] r = (String[]) rules.elementAt(i);
			// 第一组条件成立的 (条件 "sN=文字"/"iN=值[,值...]": 请求的第 N 个参数; "mN=值": 模式的第 N 个字节; "nN": 模式之后共 N 个参数) 回复依次发出
			if (!r[2].equals(group)) {
				if (any) {
					break;
				}
				group = r[2];
			}
			if (r[0].length() == 0 || matches(req, r[0])) {
				HttpConnect.writeMsg(out, build(r[1], req));
				any = true;
			}
		}
		if (!any) {
			HttpConnect.writeMsg(out, build("2 | b 1 | s 无此功能:" + req.url[1] + "/" + mode, req));
		}
	}

	private static boolean matches(Message req, String cond) {
		if (cond.charAt(0) == 'n') {
			return req.getParamNums() - 1 == Integer.parseInt(cond.substring(1));
		}
		int eq = cond.indexOf('=');
		int n = Integer.parseInt(cond.substring(1, eq));
		String v = cond.substring(eq + 1);
		if (cond.charAt(0) == 'i') {
			return ("," + v + ",").indexOf("," + req.getIntParameter(n) + ",") >= 0;
		}
		if (cond.charAt(0) == 'm') {
			byte[] mode = req.getByteParameter(0);
			return n < mode.length && mode[n] == Integer.parseInt(v);
		}
		return v.equals(req.getParameter(n));
	}

	/** "order | kind value | ..."; kinds: b bytes "1,2", i int, s text, r the request's param N */
	static Message build(String reply, Message req) throws IOException {
		String[] parts = reply.split("\\|", -1);
		Message m = new Message(new byte[] { 0, (byte) Integer.parseInt(parts[0].trim()) });
		for (int i = 1; i < parts.length; i++) {
			String p = parts[i].trim();
			String v = p.length() > 1 ? p.substring(2) : "";
			switch (p.charAt(0)) {
			case 'b': {
				String[] bs = v.length() == 0 ? new String[0] : v.split(",");
				byte[] b = new byte[bs.length];
				for (int k = 0; k < bs.length; k++) {
					b[k] = (byte) Integer.parseInt(bs[k].trim());
				}
				m.addParam(b);
				break;
			}
			case 'i':
				m.addIntParam(Integer.parseInt(v.trim()));
				break;
			case 's':
				m.addParam(v.getBytes("UTF-8"));
				break;
			case 'r':
				m.addParam(req.getByteParameter(Integer.parseInt(v.trim())));
				break;
			default:
				throw new IOException("bad param: " + p);
			}
		}
		return m;
	}

	/**
	 * 回复表: "> order mode [sN=文字|iN=值[,值...]|mN=值|nN]" 开始一组, 其后每行一条回复; "#" 注释
	 */
	private static void readTable(File file, Hashtable t) throws IOException {
		LineNumberReader r = new LineNumberReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		Vector rules = null;
		String cond = "";
		String group = "";
		String line;
		while ((line = r.readLine()) != null) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#")) {
				continue;
			}
			if (line.startsWith(">")) {
				String[] k = line.substring(1).trim().split("\\s+");
				String key = k[0] + " " + k[1];
				rules = (Vector) t.get(key);
				if (rules == null) {
					rules = new Vector();
					t.put(key, rules);
				}
				cond = k.length > 2 ? k[2] : "";
				group = file.getName() + r.getLineNumber();
			} else {
				rules.addElement(new String[] { cond, line, group });
			}
		}
		r.close();
	}
}
