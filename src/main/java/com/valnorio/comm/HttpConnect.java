/*
 * Carries game messages over either one long-lived socket or one HTTP POST per batch, and sends
 * account requests as a single HTTP GET; every message received is handed to Response.doOrder.
 * Callers queue messages with sendMsg, and the sender loop in run takes them through waitMsgs. The
 * msgs monitor guards the queue, isEnd and socket together. In socket mode a second thread reads
 * frames while run writes them. close lets shutdown happen once, so fail posts its failure message
 * only if destroy has not already closed the connection. writeMsg and readMsg build and parse the
 * frames.
 */
package com.valnorio.comm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Vector;

import com.valnorio.util.Tools;

/**
 * 网络连接: 账号请求 (HTTP GET), 游戏服 (socket 或 HTTP POST).
 * 帧: int 长度, byte[2] url, 每个参数 int 长度 + 数据, int 校验和.
 * 收到的消息按顺序交给 Response.doOrder.
 */
public class HttpConnect extends Thread {

	public static String socketcode;
	public boolean isHttp;
	public int sid;
	private String reqUrl;
	private int reqType; // 0 账号, 1 游戏服
	private byte[] sessionid;
	private Vector msgs = new Vector(); // 待发送的消息
	/**
	 * Volatile because the reader thread and the dispatch loops check it outside the msgs lock.
	 */
	private volatile boolean isEnd;
	private Socket socket;

	public void setReqUrl(String url, int type) {
		reqUrl = url;
		reqType = type;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public void setSessionid(byte[] sessionid) {
		this.sessionid = sessionid;
	}

	/** 放入发送队列, 不阻塞 */
	public void sendMsg(Message msg) {
		synchronized (msgs) {
			// After close, new messages are dropped; notify wakes the sender blocked in waitMsgs.
			if (!isEnd && msg != null) {
				msgs.addElement(msg);
				msgs.notify();
			}
		}
	}

	public void destroy() {
		close();
	}

	/** 账号请求: 在新线程上 GET 并处理回复, destroy 不打断它 */
	public void reqWebUrl() {
		new Thread() {
			public void run() {
				Vector r;
				try {
					// A null batch makes exchange do a plain GET with no hello frame; on an
					// IOException a single failMsg built from reqType is dispatched instead.
					r = exchange(null);
				} catch (IOException e) {
					r = new Vector();
					r.addElement(failMsg());
				}
				for (int i = 0; i < r.size(); i++) {
					Response.doOrder((Message) r.elementAt(i));
				}
			}
		}.start();
	}

	public void run() {
		if (isHttp) {
			try {
				Vector v;
				while ((v = waitMsgs()) != null) {
					v = exchange(v);
					// Once the connection is closed, the rest of this batch's replies are not
					// dispatched.
					for (int i = 0; i < v.size() && !isEnd; i++) {
						Response.doOrder((Message) v.elementAt(i));
					}
				}
			} catch (IOException e) {
				fail();
			}
			return;
		}
		Socket s = new Socket();
		// The socket is published under the lock, so a concurrent close either sets isEnd first
		// (and this returns) or finds this socket and closes it.
		synchronized (msgs) {
			if (isEnd) {
				return;
			}
			socket = s;
		}
		DataOutputStream out;
		final DataInputStream in;
		try {
			URL u = new URL(reqUrl);
			s.connect(new InetSocketAddress(u.getHost(), u.getPort()));
			in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
			// The hello frame goes out once, as the first frame on the socket.
			writeMsg(out, hello());
			out.flush();
		} catch (IOException e) {
			fail();
			return;
		}
		// 读线程: 逐个处理回复, 连接断开时提示
		new Thread() {
			public void run() {
				try {
					Message m;
					while ((m = readMsg(in)) != null && !isEnd) {
						Response.doOrder(m);
					}
				} catch (IOException e) {
				}
				// Reached on a clean end of stream, a bad frame or a read error; fail posts the
				// message only if nothing closed the connection first.
				fail();
			}
		}.start();
		try {
			Vector v;
			while ((v = waitMsgs()) != null) {
				for (int i = 0; i < v.size(); i++) {
					writeMsg(out, (Message) v.elementAt(i));
				}
				out.flush();
			}
		} catch (IOException e) {
			// 关闭后由读线程提示
			try {
				// Closing the socket makes the reader's next read fail, and that thread then calls
				// fail.
				s.close();
			} catch (IOException e1) {
			}
		}
	}

	/** HTTP 请求: out 为 null 时 GET, 否则 POST 握手帧和 out; 返回回复的消息 */
	private Vector exchange(Vector out) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(reqUrl).openConnection();
		if (out != null) {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bo);
			// Each POST is its own request, so every batch begins with the hello frame.
			writeMsg(dos, hello());
			for (int i = 0; i < out.size(); i++) {
				writeMsg(dos, (Message) out.elementAt(i));
			}
			c.setDoOutput(true);
			c.setRequestMethod("POST");
			OutputStream os = c.getOutputStream();
			bo.writeTo(os);
			os.close();
		}
		Vector v = new Vector();
		DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
		try {
			Message m;
			// Reads until the body ends on a frame boundary; a truncated or bad frame throws out
			// of exchange.
			while ((m = readMsg(in)) != null) {
				v.addElement(m);
			}
		} finally {
			in.close();
		}
		return v;
	}

	/** 握手帧 {0,0}: socketcode, sid, sessionid (有时) */
	private Message hello() {
		Message m = new Message(new byte[] { 0, 0 });
		// A null socketcode is sent as an empty parameter.
		byte[] code = socketcode == null ? null : Tools.encodeUTF(socketcode);
		m.addParam(code == null ? new byte[0] : code);
		m.addIntParam(sid);
		m.addParam(sessionid);
		return m;
	}

	/** 等待并取出全部待发送的消息; 已关闭时返回 null */
	private Vector waitMsgs() {
		synchronized (msgs) {
			while (!isEnd && msgs.isEmpty()) {
				try {
					msgs.wait();
				} catch (InterruptedException e) {
					// An interrupt ends the sender loop as if the connection were closed.
					return null;
				}
			}
			if (isEnd) {
				return null;
			}
			// The copy is taken and the queue cleared under the lock, so the caller works on its
			// own batch while sendMsg keeps adding.
			Vector v = (Vector) msgs.clone();
			msgs.removeAllElements();
			return v;
		}
	}

	/** 关闭连接; 返回之前是否已关闭 */
	private boolean close() {
		Socket s;
		synchronized (msgs) {
			if (isEnd) {
				return true;
			}
			isEnd = true;
			// Pending messages are discarded, and notifyAll releases any waiter, which then
			// returns null.
			msgs.removeAllElements();
			msgs.notifyAll();
			s = socket;
		}
		// The socket is closed outside the lock so the blocking close does not hold up sendMsg.
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
		return false;
	}

	/** 连接失败的提示 {0,2}: 账号 9, 游戏服 4 */
	private Message failMsg() {
		Message m = new Message(new byte[] { 0, 2 });
		m.addParam(new byte[] { (byte) (reqType == 0 ? 9 : 4) });
		m.addParam("网络连接失败,请稍后重试!");
		return m;
	}

	/** 未被 destroy 时关闭并提示 */
	private void fail() {
		if (!close()) {
			Response.doOrder(failMsg());
		}
	}

	/** 写一帧 */
	public static void writeMsg(DataOutputStream out, Message msg) throws IOException {
		// readMsg expects this length to cover the 2 url bytes plus, for each parameter,
		// Message.blocklen plus its length; for example, params of 3 and 5 bytes give 2 +
		// 2*blocklen + 8.
		out.writeInt(msg.getMessagsParamLength() + Message.blocklen * msg.getParamNums());
		out.write(msg.getUrl());
		for (int i = 0; i < msg.getParamNums(); i++) {
			byte[] p = (byte[]) msg.params.elementAt(i);
			out.writeInt(p.length);
			out.write(p);
		}
		// Trailing checksum, which readMsg recomputes and compares.
		out.writeInt(msg.doSumDataBytes());
	}

	/** 读一帧; 流在帧边界结束时返回 null, 坏帧抛 IOException */
	public static Message readMsg(DataInputStream in) throws IOException {
		int len;
		try {
			// Only an EOF on the first int counts as a clean end; an EOF inside a frame propagates
			// as EOFException.
			len = in.readInt();
		} catch (EOFException e) {
			return null;
		}
		if (len < 2) {
			throw new IOException("bad frame");
		}
		byte[] url = new byte[2];
		in.readFully(url);
		Message msg = new Message(url);
		len -= 2;
		while (len > 0) {
			int n = in.readInt();
			// Each parameter must fit in what is left after its own length field; for example,
			// with 10 bytes left and blocklen 4, n may be at most 6. This keeps len from going
			// negative, so the loop ends exactly at 0.
			if (n < 0 || n > len - Message.blocklen) {
				throw new IOException("bad frame");
			}
			byte[] p = new byte[n];
			in.readFully(p);
			msg.addParam(p);
			len -= Message.blocklen + n;
		}
		if (in.readInt() != msg.doSumDataBytes()) {
			throw new IOException("bad frame");
		}
		return msg;
	}
}
