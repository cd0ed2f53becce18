package cc.vset.zixing.service.Socket;

import cc.vset.zixing.common.LogUtil;
import cc.vset.zixing.common.NetHelper;
import cc.vset.zixing.entity.UserMsgPackage;
import cc.vset.zixing.service.PopMessageService;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 推送通道: 向服务器要地址(GetTCPPopMsgAddress, "host:port")后建立TCP连接, 先发一行登记包
 * {"CMD":"Login","Parameters":[Token]}, 之后每行(UTF-8)是一个消息包 {"CMD":..,"Parameters":[..]}
 * (回复LoginOK/LoginFail, 推送为Push).
 * 同一时间只有一个连接; close之后getInstance会建立新的.
 */
public class PopSocket {

	private static PopSocket instance;
	private final PopMessageService service;
	private final LogUtil.AndroidLogger logger = LogUtil.getLogger(this);
	private volatile boolean closed;
	private Socket socket;
	private BufferedReader reader;
	private UserMsgPackage messagePackage;

	private PopSocket(PopMessageService service) {
		this.service = service;
	}

	public static synchronized PopSocket getInstance(PopMessageService service) {
		// A closed instance is replaced, so the next getInstance after close() connects afresh;
		// while one is open, the service argument is ignored.
		if (instance == null || instance.closed)
			instance = new PopSocket(service);
		return instance;
	}

	private void connect() throws IOException {
		String address = NetHelper.getInstance().fetchPopMessageAddress(service);
		if (address == null || address.lastIndexOf(':') < 0)
			throw new IOException("no push address: " + address);
		int colon = address.lastIndexOf(':');
		// A non-numeric port throws NumberFormatException, which receive() treats like a lost
		// connection.
		socket = new Socket(address.substring(0, colon).trim(), Integer.parseInt(address.substring(colon + 1).trim()));
		reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
		Map<String, Object> login = new HashMap<String, Object>();
		login.put("CMD", "Login");
		login.put("Parameters", Collections.singletonList(service.getToken()));
		OutputStream out = socket.getOutputStream();
		// The login must be one newline-terminated line, since packages on this channel are
		// line-delimited.
		out.write((new Gson().toJson(login) + "\n").getBytes("UTF-8"));
		out.flush();
	}

	/**
	 * 阻塞直到收到一个消息包. 已关闭时返回false; 连接失败或断开时5秒后返回false, 下次调用重新连接.
	 */
	public boolean receive() throws InterruptedException {
		try {
			if (closed)
				return false;
			// reader is null on first use and after disconnect, which triggers a reconnect and a
			// new login.
			if (reader == null)
				connect();
			String line = reader.readLine();
			if (line == null)
				throw new IOException("closed by server");
			messagePackage = new Gson().fromJson(line, UserMsgPackage.class);
			return true;
		} catch (IOException | JsonParseException | NumberFormatException e) {
			logger.error3("receive()", e);
			disconnect();
			// No 5 s back-off after close(), so shutdown is not delayed.
			if (!closed)
				Thread.sleep(5 * 1000);
			return false;
		}
	}

	public UserMsgPackage getMessagePackage() {
		return messagePackage;
	}

	/**
	 * Synchronized because close() may run on a different thread from receive().
	 */
	private synchronized void disconnect() {
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
			// already closed
		}
		socket = null;
		reader = null;
	}

	public void close() {
		// Set before disconnecting, so a receive() that fails on the closed socket returns without
		// sleeping.
		closed = true;
		disconnect();
	}
}
