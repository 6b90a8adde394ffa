/*
 * Builds the server-selection frame from a Message. Parameters 1 and 2 are stored in
 * Pub.game_userId and Pub.check_code. Parameter 3 holds an alert line that can carry a
 * default-selection index. Each record from parameter 4 onward is read into the parallel public
 * arrays, where index i describes one server in every array. Each server becomes a selectable text
 * field placed at half the frame width and stacked downward, with its id set to that index. A
 * server's label is its name plus a suffix chosen by its area state and, unless that state hides
 * it, by its load state.
 */
package com.valnorio.ui.frame;

import com.valnorio.comm.Message;
import com.valnorio.ui.Frame;
import com.valnorio.ui.base.TextField;
import com.valnorio.util.Pub;

/**
 * 选服务器界面
 * <p>
 * 选服界面
 */
public class ChoiceServerFrame extends Frame {

	// 服务器数组的一些参数
	public int[] m_sid; // 服务器编号
	public String[] m_name; // 服务器名称
	public String[] m_ip; // 服务器ip
	public int[] m_port; // 服务器端口
	public String[] m_socketcode; // socket代码
	public int[] m_porttype; // 端口类型

	public byte[] areaState; // 服务器状态
	public byte[] lineState; // 服务器负载
	public String[] maintainInfo; // 服务器维护信息

	public ChoiceServerFrame(Message msg) {

		defBounds();
		showFrame();
		/* -------标题---- */
		setTitle("");
		showTitle();

		int offY = START_OFFY + SPACE;

		// Assumes 4 leading parameters and 9 per server record, with any remainder dropped. For
		// example, 22 parameters give (22-4)/9 = 2 servers.
		int num = (msg.getParamNums() - 4) / 9;

		Pub.game_userId = msg.getIntParameter(1);
		Pub.check_code = msg.getIntParameter(2);
		String lastAlert = msg.getParameter(3);
		int strOffset = lastAlert.indexOf("");
		int defSele = 0;
		// When the search finds a position, the text after it is parsed as the preselected server
		// index, and Integer.parseInt throws if it is not a number. The text before it becomes the
		// alert. Otherwise the whole string is shown and index 0 stays the default.
		if (strOffset != -1) {
			defSele = Integer.parseInt(lastAlert.substring(strOffset + 1,
					lastAlert.length()));
		} else {
			strOffset = lastAlert.length();
		}
		StringBuffer buffer = new StringBuffer(12);
		buffer.append("");
		buffer.append(lastAlert.substring(0, strOffset));
		TextField alertTf = TextField.createDisSelectedTextField(buffer
				.toString(), getWidth() >> 1, offY, 17);
		alertTf.setEvent(15001);
		offY += alertTf.getHeight() + SPACE;
		addCom(alertTf);

		this.m_sid = new int[num];
		this.m_name = new String[num];
		this.m_ip = new String[num];
		this.m_port = new int[num];
		this.m_socketcode = new String[num];
		m_porttype = new int[num];

		this.areaState = new byte[num];
		this.lineState = new byte[num];
		this.maintainInfo = new String[num];

		// Record i spans offset to offset+8. Offset holds a byte pair (load at index 0, area state
		// at index 1), then sid at +1, +2 unread, name at +3, ip at +4, port at +5, socket code at
		// +6, alternate port at +7 and maintenance info at +8. The first record therefore covers 4
		// to 12 and the second covers 13 to 21.
		int offset = 4;
		for (int i = 0; i < num; i++) {
			int sidPos = offset + 1;
			byte[] datas = msg.getByteParameter(offset);
			areaState[i] = datas[1];
			lineState[i] = datas[0];
			int[] m_sid = this.m_sid;
			int afterSidPos = sidPos + 1;
			m_sid[i] = msg.getIntParameter(sidPos);
			int namePos = afterSidPos + 1;
			String[] m_name = this.m_name;
			int ipPos = namePos + 1;
			m_name[i] = msg.getParameter(namePos);
			String[] m_ip = this.m_ip;
			int portPos = ipPos + 1;
			m_ip[i] = msg.getParameter(ipPos);
			int[] m_port = this.m_port;
			int socketPos = portPos + 1;
			m_port[i] = msg.getIntParameter(portPos);
			String[] m_socketcode = this.m_socketcode;
			int afterSocketPos = socketPos + 1;
			m_socketcode[i] = msg.getParameter(socketPos);

			m_porttype[i] = 0;
			// A port of 0 means the real port is read from +7 and the port type is set to 1.
			// Otherwise +7 is skipped and the type stays 0. Both branches leave afterSocketPos at
			// +8, so each record is always 9 parameters long.
			if (m_port[i] == 0) {
				int[] m_port1 = this.m_port;
				int infoPos = afterSocketPos + 1;
				m_port1[i] = msg.getIntParameter(afterSocketPos);
				m_porttype[i] = 1;
				afterSocketPos = infoPos;
			} else {
				afterSocketPos++;
			}

			String[] maintainInfo = this.maintainInfo;
			offset = afterSocketPos + 1;
			maintainInfo[i] = msg.getParameter(afterSocketPos);

			StringBuffer name = new StringBuffer(this.m_name[i]);

			// 服务器状态
			boolean showLineState = true;
			// Area states 0 to 6 each append a suffix. States 5 and 6 also suppress the load
			// suffix, and unlisted values append nothing.
			switch (areaState[i]) {
			case 0:
				name.append("");
				break;
			case 1:
				name.append("");
				break;
			case 2:
				name.append("");
				break;
			case 3:
				name.append("");
				break;
			case 4:
				name.append("");
				break;
			case 5:
				name.append("");
				showLineState = false;
				break;
			case 6:
				name.append("");
				showLineState = false;
				break;
			}

			// 服务器负载
			if (showLineState) {
				switch (lineState[i]) {
				case 0:
					name.append("");
					break;
				case 1:
					name.append("");
					break;
				case 2:
					name.append("");
					break;
				case 3:
					name.append("");
					break;
				}
			}
			TextField tf = TextField.createCanSelectedTextField(name.toString(),
					getWidth() >> 1, offY, 17);
			tf.setEvent(15001);
			// The id is the array index, so a handler for event 15001 can look up this server in
			// the parallel arrays.
			tf.setId(i);
			offY += (tf.getHeight() + SPACE);

			addCom(tf);
			// If defSele matches no index, for example a negative value or one beyond num, this
			// loop preselects no field.
			if (i == defSele) {
				setSeleCom(tf);
			}
		}
		// 设置两个键上的文字
		setComTextId(0, 1);
		setComEvent(15001, 15000);
	}

}
