// Stands in for the school and tracker backends, the chat upload, the voice download and the TCP push server.
/*
 * HTTPS on 127.0.0.1, with a key and self-signed certificate for 127.0.0.1 and localhost that keytool makes at start
 * (keyStore(), PKCS12, password STORE_PASSWORD; a client trusts it as its trust store).
 * POST /Server/<any>/<Method> (Mobileserver.asmx, Mobileservice.asmx, a WEBPAGE...) routes on the last
 * path segment; the body is lenient JSON (unquoted keys, single quotes; empty = {}), names match case-insensitively, and
 * the reply is {"d": ...} with dates as "\/Date(ms)\/". POST /Server/PushMessage.ashx (multipart) replies raw
 * {"State":"OK","httpCode":"200"}. GET /Tools/SHX520Dow.ashx?FileName=<name> serves uploaded files, GET /Pages/<name> the
 * school pages and images. Login sets the cookie ASP.NET_SessionId; without a known cookie the last logged-in user is meant.
 * Device commands are recorded and answered "命令已经加入队列"; no device is commanded.
 *
 * Push socket (its "host:port" is the reply of GetTCPPopMsgAddress): plain TCP, UTF-8 text, one JSON object per line ending
 * in "\n", in both directions. Every line is a UserMsgPackage {"CMD":"..","Parameters":[..]}.
 *   client -> server, first line: {"CMD":"Login","Parameters":["<token>"]}; the token is the one sent to SaveAndroidToken
 *     (a session id, LoginName, user Id or Serialnumber is taken too). Reply {"CMD":"LoginOK","Parameters":["<user Id>"]},
 *     or {"CMD":"LoginFail","Parameters":[]} and the socket is closed. Later client lines (e.g. {"CMD":"Heart"}) are ignored.
 *   server -> client: {"CMD":"Push","Parameters":["{\"total\":n,\"rows\":[MG_UserMsgM,..]}"]} whenever messages for that
 *     user arrive (chat sent to them, notice to their class, leave request/decision, homework); messages that arrived while
 *     the user was not connected come in the first Push after Login.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static standin.Seed.m;

public class StandInServer {
	static final String QUEUED = "命令已经加入队列";
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
	public static final String STORE_PASSWORD = "standin";
	private static File keyStore;
	private final HttpsServer http;
	private final ServerSocket push;
	private final ExecutorService pool = Executors.newCachedThreadPool();
	final Seed db = new Seed();
	private final CarHealth carHealth = new CarHealth(db);
	private final Map<String, Map<String, Object>> sessions = new HashMap<>(), tokens = new HashMap<>();
	/** By user Id: rows not yet pushed, and the writers of that user's push sockets. */
	private final Map<Object, List<Map<String, Object>>> outbox = new HashMap<>();
	private final Map<Object, List<Writer>> online = new HashMap<>();
	private final List<Socket> sockets = new ArrayList<>();
	private Map<String, Object> lastUser;

	public static StandInServer start(int port) {
		try {
			return new StandInServer(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private StandInServer(int port) throws IOException {
		InetAddress lo = InetAddress.getLoopbackAddress();
		http = HttpsServer.create(new InetSocketAddress(lo, port), 0);
		http.setHttpsConfigurator(new HttpsConfigurator(tls()));
		http.createContext("/", this::serve);
		http.setExecutor(pool);
		push = new ServerSocket(0, 50, lo);
		http.start();
		pool.execute(this::acceptLoop);
	}

	/** The key store that keytool makes once per process; a client points javax.net.ssl.trustStore at it. */
	public static synchronized File keyStore() throws IOException {
		if (keyStore == null) {
			File f = File.createTempFile("standin", ".p12");
			f.delete(); // keytool makes the file itself
			f.deleteOnExit();
			try {
				Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
						"-keystore", f.getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD, "-alias", "standin",
						"-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-validity", "3650")
						.redirectErrorStream(true).start();
				p.getInputStream().readAllBytes();
				if (p.waitFor() != 0)
					throw new IOException("keytool failed");
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			keyStore = f;
		}
		return keyStore;
	}

	private static SSLContext tls() throws IOException {
		try (FileInputStream in = new FileInputStream(keyStore())) {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(in, STORE_PASSWORD.toCharArray());
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, STORE_PASSWORD.toCharArray());
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(kmf.getKeyManagers(), null, null);
			return tls;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public int pushPort() {
		return push.getLocalPort();
	}

	public void stop() {
		http.stop(0);
		close(push);
		synchronized (this) {
			for (Socket s : sockets)
				close(s);
		}
		pool.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("StandInServer https://127.0.0.1:" + s.port() + "/  push 127.0.0.1:" + s.pushPort() + "  trust "
				+ keyStore() + " (PKCS12, " + STORE_PASSWORD + ")");
	}

	// ---------------------------------------------------------------- HTTP

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			String host = ex.getRequestHeaders().getFirst("Host");
			host = host == null ? "127.0.0.1:" + port() : host;
			Map<String, String> query = query(ex.getRequestURI().getRawQuery());
			if (path.startsWith("/Tools/") || path.startsWith("/Pages/")) {
				download(ex, path.startsWith("/Tools/") ? query.get("filename") : name);
				return;
			}
			byte[] body = ex.getRequestBody().readAllBytes();
			Object reply;
			synchronized (this) {
				if (name.equalsIgnoreCase("PushMessage.ashx")) {
					reply = upload(ex.getRequestHeaders().getFirst("Content-Type"), body, session(ex), host);
				} else {
					@SuppressWarnings("unchecked")
					Map<String, Object> p = (Map<String, Object>) Json.parse(new String(body, StandardCharsets.UTF_8));
					p.putAll(query);
					reply = m("d", call(name, p, session(ex), host, ex));
				}
			}
			send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			send(ex, 500, "application/json; charset=utf-8", Json.write(m("Message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(data);
		}
	}

	private void download(HttpExchange ex, String name) throws IOException {
		byte[] data;
		String type = "application/octet-stream";
		synchronized (this) {
			data = name == null ? null : db.files.get(name);
			if (data == null && name != null && db.pages.containsKey(name)) {
				data = db.pages.get(name).getBytes(StandardCharsets.UTF_8);
				type = "text/html; charset=utf-8";
			}
		}
		if (data == null && name != null && name.endsWith(".png")) {
			data = PNG;
			type = "image/png";
		}
		if (data == null)
			send(ex, 404, "text/plain", "not found".getBytes());
		else
			send(ex, 200, type, data);
	}

	private static Map<String, String> query(String q) {
		Map<String, String> r = new HashMap<>();
		if (q != null)
			for (String kv : q.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0)
					r.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8).toLowerCase(),
							URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		return r;
	}

	private Map<String, Object> session(HttpExchange ex) {
		String c = ex.getRequestHeaders().getFirst("Cookie");
		Matcher mt = Pattern.compile("ASP\\.NET_SessionId=([^;\\s]+)").matcher(c == null ? "" : c);
		Map<String, Object> u = mt.find() ? sessions.get(mt.group(1)) : null;
		return u != null ? u : lastUser;
	}

	// ---------------------------------------------------------------- methods

	private Object call(String name, Map<String, Object> p, Map<String, Object> u, String host, HttpExchange ex) {
		switch (name.toLowerCase()) {
		case "login": {
			Map<String, Object> f = find(db.users, "LoginName", s(p, "LoginName"));
			if (f == null || !f.get("PassWord").equals(s(p, "Password", "Pwd")))
				return null;
			String sid = UUID.randomUUID().toString().replace("-", "");
			sessions.put(sid, f);
			lastUser = f;
			ex.getResponseHeaders().add("Set-Cookie", "ASP.NET_SessionId=" + sid + "; path=/");
			if (p.containsKey("PassWord")) // the tracker's test login (core TestActivity) is answered with a Boolean
				return Boolean.TRUE;
			return userOut(f);
		}
		case "saveandroidtoken": {
			Map<String, Object> f = find(db.users, "Id", s(p, "LoginName"));
			f = f != null ? f : find(db.users, "LoginName", s(p, "LoginName"));
			f = f != null ? f : u;
			if (f == null)
				return "False";
			tokens.put(s(p, "Token"), f);
			return "True";
		}
		case "settimezone":
		case "saveandroidexceptioninfo":
			return "True";
		case "updatepwd": {
			Map<String, Object> me = s(p, "LoginName") != null ? find(db.users, "LoginName", s(p, "LoginName")) : me(u);
			String old = s(p, "OldPwd", "OldPassWord", "OldPass", "Password"), nw = s(p, "NewPwd", "NewPassWord", "NewPass");
			if (me == null || nw == null || nw.isEmpty())
				return "修改失败";
			if (old != null && !old.equals(me.get("PassWord")))
				return "原密码错误";
			me.put("PassWord", nw);
			return "修改成功";
		}
		case "updater_users": {
			Map<String, Object> ui = map(p, "UserInfo");
			Map<String, Object> f = find(db.users, "Id", s(ui, "Id"));
			if (f == null)
				return "False";
			for (String[] k : new String[][] { { "UserName", "UserName" }, { "Tel", "Tel" }, { "Sex", "Sex" },
					{ "Signature", "Signature" }, { "NameUsedBefore", "UserName2" } })
				if (s(ui, k[0]) != null)
					f.put(k[1], s(ui, k[0]));
			return "True";
		}
		case "getuserbyserialnumber": {
			Map<String, Object> f = find(db.users, "Serialnumber", s(p, "Serialnumber"));
			f = f != null ? f : find(db.users, "LoginName", s(p, "Serialnumber"));
			return f == null ? null : userOut(f);
		}
		case "getpwd": {
			Map<String, Object> f = find(db.users, "Serialnumber", s(p, "Serialnumber"));
			return f == null ? "" : f.get("PassWord");
		}
		case "gettcppopmsgaddress":
			return host.replaceAll(":\\d+$", "") + ":" + pushPort();
		case "getschoolmobileimage":
		case "getmobileimage":
			return urls(db.images, host, "ImageUrl", "TargetUrl");
		case "getapp_home_advertisement":
			return urls(db.ads, host, "ImageUrl", "LinkUrl");
		case "getabouturl":
			return "https://" + host + "/Pages/about.html";
		case "getnewsurl":
			return "https://" + host + "/Pages/news.html";
		case "getannouncementurl":
			return "https://" + host + "/Pages/announcement.html";
		case "getactivityurl":
			return "https://" + host + "/Pages/activity.html";
		case "getweekmeal":
			return db.meals;
		case "searchcurriculumlis":
		case "getteachercurriculum":
			return db.curriculum;
		case "getusersleave":
			return grid(newest(where(db.leaves, "R_StudentId", me(u).get("Id"))), p, 1);
		case "searchsleave": {
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> d : depts(me(u).get("Id")))
				l.addAll(where(db.leaves, "DeptId", d.get("Id")));
			return grid(newest(l), p, 0);
		}
		case "addsleave": {
			Map<String, Object> me = me(u), e = map(p, "entity");
			Map<String, Object> l = m("Id", db.nextId++, "R_StudentId", me.get("Id"), "StuName", me.get("UserName"), "DeptId",
					me.get("DeptId"), "DeptName", me.get("DeptName"), "Title", s(e, "Title"), "Reason", s(e, "Reason"),
					"StartTime", date(g(e, "StartTime")), "EndTime", date(g(e, "EndTime")), "State", 0, "StateText", "待审批",
					"Remark", "", "UpdateDate", new Date());
			db.leaves.add(l);
			for (Map<String, Object> t : teachersOf(me.get("DeptId")))
				deliver(t, msg(me, t.get("LoginName"), 9, "[SHX002_Leave_Message]", l.get("Title"), l.get("Reason")));
			return l;
		}
		case "agreesleave":
		case "disagreesleave": {
			Map<String, Object> l = find(db.leaves, "Id", s(p, "SleaveId", "Id"));
			if (l == null)
				return "请假单不存在";
			boolean ok = name.equalsIgnoreCase("AgreeSleave");
			l.put("State", ok ? 2 : 1);
			l.put("StateText", ok ? "已批准" : "未批准");
			l.put("Remark", s(p, "remark") == null ? "" : s(p, "remark"));
			l.put("UpdateDate", new Date());
			Map<String, Object> st = find(db.users, "Id", String.valueOf(l.get("R_StudentId")));
			if (st != null)
				deliver(st, msg(me(u), st.get("Serialnumber"), 9, "[SHX002_Leave_Message]", l.get("Title"),
						l.get("StateText") + " " + l.get("Remark")));
			return "True";
		}
		case "getuserhw_homework":
			return grid(newest(where(db.homework, "R_DepartmentId", me(u).get("DeptId"))), p, 1);
		case "gethomeworkbyteacher":
			return grid(newest(where(db.homework, "TeacherId", me(u).get("Id"))), p, 0);
		case "updateoraddhomework": {
			Map<String, Object> me = me(u), e = map(p, "entity");
			Map<String, Object> h = find(db.homework, "Id", s(e, "Id"));
			if (h == null) {
				h = m("Id", db.nextId++, "TeacherId", me.get("Id"), "AddDate", new Date());
				db.homework.add(h);
			}
			long dept = num(e, 0, "R_DepartmentId");
			Map<String, Object> d = find(db.departments, "Id", String.valueOf(dept));
			h.put("R_DepartmentId", (int) dept);
			h.put("R_SubjectId", (int) num(e, 0, "R_SubjectId"));
			h.put("DeptName", d == null ? "" : d.get("DepName"));
			h.put("Title", s(e, "Title"));
			h.put("Context", s(e, "Context"));
			h.put("UpdateDate", new Date());
			for (Map<String, Object> st : students(dept))
				deliver(st, msg(me, st.get("Serialnumber"), 10, "[SHX002_HomeWork_Message]", h.get("Title"), h.get("Context")));
			return "True";
		}
		case "getcursr_exam":
			return grid(db.exams, p, 1);
		case "searchscore": {
			List<Map<String, Object>> l = new ArrayList<>();
			long exam = num(p, -1, "SR_ExamId"), stu = num(p, -1, "R_StudentId"), sub = num(p, -1, "R_SubjectId");
			for (Map<String, Object> sc : db.scores) {
				int v = (Integer) sc.get("Score");
				if ((exam < 0 || exam == (Integer) sc.get("SR_ExamId")) && (stu < 0 || stu == (Integer) sc.get("R_StudentId"))
						&& (sub < 0 || sub == (Integer) sc.get("R_SubjectId")) && v >= num(p, 0, "minScore")
						&& v <= num(p, 100, "maxScore"))
					l.add(sc);
			}
			return m("total", l.size(), "rows", l);
		}
		case "getr_departmentlistbyteacherid":
			return depts(num(p, num(me(u), 0, "Id"), "TeacherId"));
		case "getr_subjectlistbyteacherid":
			return where(db.subjects, "TeacherId", (int) num(p, num(me(u), 0, "Id"), "TeacherId"));
		case "getr_studentlistbydeptid":
			return outAll(students(num(p, 0, "DeptId")));
		case "getclassmate": {
			List<Map<String, Object>> l = students(num(me(u), 0, "DeptId"));
			l.remove(me(u));
			return outAll(l);
		}
		case "getmyteacher":
			return outAll(teachersOf(me(u).get("DeptId")));
		case "searchshx002cow": {
			List<Map<String, Object>> l = newest(where(db.attendance, "Serialnumber", s(p, "Serialnumber")));
			return m("SHX002COW", l.isEmpty() ? null : l.get(0), "count", l.size());
		}
		case "getusersc_cdn":
			return grid(newest(where(db.growUp, "R_StudentId", me(u).get("Id"))), p, 1);
		case "pubmsg": {
			Map<String, Object> me = me(u);
			for (Map<String, Object> st : students(num(p, 0, "DeptId")))
				deliver(st, msg(me, st.get("Serialnumber"), 3, "[SHX002_Teacher_Message]", "班级通知", s(p, "msgText")));
			return "True";
		}
		case "getdevicelist":
		case "getodbdevicelist": {
			Map<String, Object> o = map(p, "Opt");
			String sn = s(o, "Serialnumber"), dn = s(o, "DeviceName");
			long type = name.equalsIgnoreCase("GetODBDeviceList") ? 913 : num(o, 0, "DeviceType");
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> d : db.devices.values())
				if ((sn == null || sn.isEmpty() || sn.equals(d.get("SerialNumber"))) && (dn == null || String.valueOf(d.get("DeviceName")).contains(dn))
						&& (type <= 0 || type == (Integer) d.get("DeviceType")))
					l.add(locRow(d));
			return grid(l, o, 1);
		}
		case "getdevicedetial": {
			Map<String, Object> d = db.devices.get(serial(p));
			if (d == null)
				return null;
			Map<String, Object> r = new java.util.LinkedHashMap<>(d), last = last(serial(p));
			r.put("LastLocation", m("AlarmType", 0, "Electricity", 85, "Signal", 90, "GpsTime", last.get("Time"),
					"LastActivityTime", last.get("Time"), "Lat", last.get("Lat"), "Lng", last.get("Lng"), "Speed",
					last.get("Speed"), "Source", 1, "Lty", 1));
			return r;
		}
		case "getdevicetracedatastr": {
			Date from = date(g(p, "StartTime")), to = date(g(p, "EndTime"));
			StringBuilder sb = new StringBuilder();
			List<Map<String, Object>> h = db.history.get(serial(p));
			for (Map<String, Object> pt : h == null ? Collections.<Map<String, Object>>emptyList() : h) {
				Date t = (Date) pt.get("Time");
				if ((from == null || !t.before(from)) && (to == null || !t.after(to)))
					sb.append(sb.length() > 0 ? ";" : "").append(fmt(t)).append(',').append(pt.get("Speed")).append(',')
							.append(pt.get("Lat")).append(',').append(pt.get("Lng"));
			}
			return sb.toString();
		}
		case "shx007getalarmclock":
			return db.clocks7.get(serial(p));
		case "shx520getalarmclock":
			return db.clocks520.get(serial(p));
		case "shx007getscenemode":
			return db.scenes.get(serial(p));
		case "searchdevice_geography":
			return grid(where(db.fences, "Serialnumber", serial(p)), map(p, "Opt"), 1);
		case "saveorupdategeography": {
			Map<String, Object> e = map(p, "entity"), f = find(db.fences, "_id", s(e, "_id"));
			if (f == null) {
				f = m("_id", s(e, "_id") == null || s(e, "_id").isEmpty() ? UUID.randomUUID().toString() : s(e, "_id"));
				db.fences.add(f);
			}
			f.put("Name", s(e, "Name"));
			f.put("Geography", s(e, "Geography"));
			f.put("Type", num(e, 0, "Type"));
			f.put("Serialnumber", s(e, "Serialnumber"));
			f.put("CreateTime", date(g(e, "CreateTime")) == null ? new Date() : date(g(e, "CreateTime")));
			return "0";
		}
		case "deletegeography": {
			Map<String, Object> f = find(db.fences, "_id", s(p, "Id", "_id"));
			return db.fences.remove(f) ? "True" : "围栏不存在";
		}
		default: {
			Object r = carHealth.call(name, p, u);
			return r != CarHealth.NONE ? r : command(name, p);
		}
		}
	}

	/** A command for a watch: recorded, its setting kept on the device, answered as queued. */
	private Object command(String name, Map<String, Object> p) {
		String sn = serial(p);
		db.commands.add(m("Method", name, "Serialnumber", sn, "Params", p, "Time", new Date()));
		Map<String, Object> d = sn == null ? null : db.devices.get(sn);
		Map<String, Object> c7 = cfg(d, "SHX007Device_Config"), c520 = cfg(d, "SHX520Device_Config"), c8 = cfg(d, "SHX008_DeviceConfig");
		switch (name.toLowerCase()) {
		case "firewall":
			c7.put("Fanghuoqiang", bool(p, "type") ? "1" : "0");
			return Boolean.TRUE;
		case "shx520firewallsetting":
			c520.put("Fanghuoqiang", bool(p, "Flag") ? "true" : "false");
			break;
		case "shx007setgpsopen":
			c7.put("GPSState", bool(p, "IsOpen"));
			break;
		case "shx002classtimecontrol":
			c7.put("IsClassTimeOpen", bool(p, "IsOpen"));
			break;
		case "shx520setworkmode":
			c520.put("WorkMode", (int) num(p, 1, "Mode"));
			break;
		case "shx007batchsetsosnum":
			copy(p, c7, "KeySOSSMSNo", "KeySOSCallNo", "Key1SMSNo", "Key1CallNo", "Key2SMSNo", "Key2CallNo", "Key3SMSNo",
					"Key3CallNo", "Listen", "ListenNum");
			break;
		case "shx007setauthorizedphonenumber": {
			String[] keys = { "KeySOSCallNo", "Key1CallNo", "Key2CallNo", "Key3CallNo" };
			int b = (int) num(p, 1, "ButtonNum");
			String no = s(p, "phonenumberforreceivingcall", "phonenumberforreceivingSMS");
			if (b >= 1 && b <= 4 && no != null)
				c7.put(keys[b - 1], no);
			break;
		}
		case "shx520setmanyphoneconfig":
			copy(p, c520, "ButtonNo1", "ButtonNo1", "ButtonNo2", "ButtonNo2", "SOSNo", "SOSNo", "ListenNo", "ListenNo");
			break;
		case "shx520setlistenno":
			copy(p, c520, "ListenNo", "ListenNo");
			break;
		case "shx007listenphone":
		case "shx007settelephonenumberforwiretapping":
		case "tianqinsetlisten":
			copy(p, c7, "ListenPhone", "ListenNum", "TelNumber", "ListenNum", "PhoneNum", "ListenNum");
			break;
		case "shx007settcityeasyintervalforcontinuoustracking":
		case "tianqinsetinterval":
			copy(p, c7, "ConTimeSpan", "IntervalTime", "interval", "IntervalTime");
			break;
		case "shx520setinterval":
			copy(p, c520, "value", "Interval");
			break;
		case "shx007setmovementaler":
			copy(p, c7, "Length", "MoveAlarm");
			break;
		case "shx007configoverspeedalarm":
			copy(p, c7, "Speed", "OverSpeed");
			break;
		case "shx007setvibratevalue":
			copy(p, c7, "value", "VibrateValue");
			break;
		case "shx008setcenter":
			copy(p, c8, "CenterNum", "CenterNum");
			break;
		case "shx008setphonenumber":
			copy(p, c8, "Tel1", "SOSNum1", "Tel2", "SOSNum2", "Tel3", "SOSNum3", "Tel4", "SOSNum4");
			break;
		case "shx007setalarmclock":
		case "shx5200setalarmclock":
		case "shx520setalarmclock":
		case "shx007setscenemode": {
			Map<String, Object> bean = firstMap(p);
			String bsn = serial(bean);
			if (bsn == null)
				return "缺少设备号";
			(name.toLowerCase().contains("scene") ? db.scenes : name.toLowerCase().startsWith("shx007") ? db.clocks7 : db.clocks520)
					.computeIfAbsent(bsn, k -> m()).putAll(bean);
			db.commands.get(db.commands.size() - 1).put("Serialnumber", bsn);
			break;
		}
		case "shefang":
			if (d != null) {
				Map<String, Object> last = last(sn);
				d.put("GF_Offset_Lat", last.get("Lat"));
				d.put("GF_Offset_Lng", last.get("Lng"));
				d.put("GF_Width", num(p, 0, "width") > 0 ? (int) num(p, 0, "width") : 200);
			}
			break;
		case "chefang":
			if (d != null)
				d.put("GF_Width", 0);
			break;
		case "shx520sigleaddressquery":
			return "0";
		default:
		}
		return QUEUED;
	}

	/** The device's config of that kind; a throwaway map when the device has none. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> cfg(Map<String, Object> d, String kind) {
		Object c = d == null ? null : d.get(kind);
		return c instanceof Map ? (Map<String, Object>) c : m();
	}

	// ---------------------------------------------------------------- chat upload and push

	private Object upload(String ct, byte[] body, Map<String, Object> u, String host) {
		Map<String, Object> f = new HashMap<>();
		String file = null;
		int bi = ct == null ? -1 : ct.indexOf("boundary=");
		if (bi >= 0) {
			String b = "--" + ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
			for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(b))) {
				int h = part.indexOf("\r\n\r\n");
				if (h < 0)
					continue;
				String head = part.substring(0, h), val = part.substring(h + 4);
				val = val.endsWith("\r\n") ? val.substring(0, val.length() - 2) : val;
				Matcher nm = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(head),
						fn = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
				if (!nm.find())
					continue;
				if (fn.find()) {
					String ext = fn.group(1).contains(".") ? fn.group(1).substring(fn.group(1).lastIndexOf('.')) : "";
					file = "f" + db.nextId++ + ext;
					db.files.put(file, val.getBytes(StandardCharsets.ISO_8859_1));
				} else {
					f.put(nm.group(1), new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
				}
			}
		}
		Map<String, Object> row = m("_id", UUID.randomUUID().toString(), "From", s(f, "From"), "To", s(f, "To"), "From_Id",
				(int) num(f, 0, "From_Id"), "FromName", s(f, "FromName"), "From_U_Image", s(f, "From_U_Image"), "MsgType",
				(int) num(f, 3, "MsgType"), "Desc", s(f, "Desc"), "Title", "", "Context", s(f, "Context"), "ContextData", "",
				"Url", file == null ? "" : "https://" + host + "/Tools/SHX520Dow.ashx?FileName=" + URLEncoder.encode(file, StandardCharsets.UTF_8),
				"CreateTime", new Date(), "IsRead", 0);
		boolean any = false;
		for (Map<String, Object> r : db.users)
			if (r != u && (r.get("LoginName").equals(row.get("To")) || r.get("Serialnumber").equals(row.get("To")))
					&& !r.get("Serialnumber").equals(row.get("From")) && !r.get("LoginName").equals(row.get("From"))) {
				deliver(r, new java.util.LinkedHashMap<>(row));
				any = true;
			}
		if (!any)
			db.commands.add(m("Method", "PushMessage", "Serialnumber", row.get("To"), "Params", row, "Time", new Date()));
		return m("State", "OK", "httpCode", "200");
	}

	private static Map<String, Object> msg(Map<String, Object> from, Object to, int type, String desc, Object title, Object text) {
		boolean teacher = Boolean.TRUE.equals(from.get("IsTeacher"));
		return m("_id", UUID.randomUUID().toString(), "From", teacher ? from.get("LoginName") : from.get("Serialnumber"),
				"To", to, "From_Id", from.get("Id"), "FromName", from.get("UserName"), "From_U_Image",
				from.get("U_Image"), "MsgType", type, "Desc", desc, "Title", title, "Context", text, "ContextData", "",
				"Url", "", "CreateTime", new Date(), "IsRead", 0);
	}

	/** A row a device or the school system reports (alert, attendance, notice...): pushed to the users it is for. */
	public synchronized void report(String to, Map<String, Object> row) {
		for (Map<String, Object> r : db.users)
			if (to.equals(r.get("LoginName")) || to.equals(r.get("Serialnumber")))
				deliver(r, new java.util.LinkedHashMap<>(row));
	}

	private void deliver(Map<String, Object> user, Map<String, Object> row) {
		outbox.computeIfAbsent(user.get("Id"), k -> new ArrayList<>()).add(row);
		flush(user.get("Id"));
	}

	private void flush(Object userId) {
		List<Map<String, Object>> rows = outbox.get(userId);
		List<Writer> ws = online.get(userId);
		if (rows == null || rows.isEmpty() || ws == null || ws.isEmpty())
			return;
		String line = Json.write(m("CMD", "Push", "Parameters", List.of(Json.write(m("total", rows.size(), "rows", rows))))) + "\n";
		for (Iterator<Writer> it = ws.iterator(); it.hasNext();) {
			Writer w = it.next();
			try {
				w.write(line);
				w.flush();
			} catch (IOException e) {
				it.remove();
			}
		}
		if (!ws.isEmpty())
			rows.clear();
	}

	private void acceptLoop() {
		while (!push.isClosed()) {
			try {
				Socket s = push.accept();
				synchronized (this) {
					sockets.add(s);
				}
				pool.execute(() -> client(s));
			} catch (IOException e) {
				return;
			}
		}
	}

	private void client(Socket s) {
		Object id = null;
		Writer w = null;
		try (Socket sock = s) {
			BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream(), StandardCharsets.UTF_8));
			w = new OutputStreamWriter(sock.getOutputStream(), StandardCharsets.UTF_8);
			String line = in.readLine();
			Object pk = line == null ? null : Json.parse(line);
			@SuppressWarnings("unchecked")
			List<Object> ps = pk instanceof Map ? (List<Object>) g((Map<String, Object>) pk, "Parameters") : null;
			String t = ps == null || ps.isEmpty() ? null : String.valueOf(ps.get(0));
			synchronized (this) {
				Map<String, Object> u = t == null ? null : tokens.containsKey(t) ? tokens.get(t) : sessions.get(t);
				for (String k : new String[] { "LoginName", "Id", "Serialnumber" })
					u = u != null ? u : find(db.users, k, t);
				if (u == null) {
					w.write(Json.write(m("CMD", "LoginFail", "Parameters", List.of())) + "\n");
					w.flush();
					return;
				}
				id = u.get("Id");
				w.write(Json.write(m("CMD", "LoginOK", "Parameters", List.of(String.valueOf(id)))) + "\n");
				w.flush();
				online.computeIfAbsent(id, k -> new ArrayList<>()).add(w);
				flush(id);
			}
			while (in.readLine() != null) {
				// heartbeats and other client lines need no answer
			}
		} catch (Exception e) {
			// a broken socket only ends this connection
		} finally {
			synchronized (this) {
				if (id != null && online.get(id) != null)
					online.get(id).remove(w);
				sockets.remove(s);
			}
		}
	}

	// ---------------------------------------------------------------- data helpers

	private Map<String, Object> me(Map<String, Object> u) {
		if (u == null)
			throw new IllegalStateException("not logged in");
		return u;
	}

	private Map<String, Object> userOut(Map<String, Object> u) {
		Map<String, Object> r = new java.util.LinkedHashMap<>(u);
		boolean teacher = Boolean.TRUE.equals(u.get("IsTeacher"));
		r.put("R_DepartmentList", teacher ? depts(u.get("Id")) : where(db.departments, "Id", u.get("DeptId")));
		r.put("R_SubjectList", teacher ? where(db.subjects, "TeacherId", u.get("Id")) : where(db.subjects, "DeptId", u.get("DeptId")));
		return r;
	}

	private List<Object> outAll(List<Map<String, Object>> l) {
		List<Object> r = new ArrayList<>();
		for (Map<String, Object> u : l)
			r.add(userOut(u));
		return r;
	}

	/** Departments where the teacher teaches a subject. */
	private List<Map<String, Object>> depts(Object teacherId) {
		List<Map<String, Object>> r = new ArrayList<>();
		for (Map<String, Object> s : where(db.subjects, "TeacherId", teacherId)) {
			Map<String, Object> d = find(db.departments, "Id", String.valueOf(s.get("DeptId")));
			if (!r.contains(d))
				r.add(d);
		}
		return r;
	}

	private List<Map<String, Object>> teachersOf(Object deptId) {
		List<Map<String, Object>> r = new ArrayList<>();
		for (Map<String, Object> s : where(db.subjects, "DeptId", deptId)) {
			Map<String, Object> t = find(db.users, "Id", String.valueOf(s.get("TeacherId")));
			if (t != null && !r.contains(t))
				r.add(t);
		}
		return r;
	}

	private List<Map<String, Object>> students(long deptId) {
		List<Map<String, Object>> r = new ArrayList<>();
		for (Map<String, Object> u : where(db.users, "DeptId", (int) deptId))
			if (!Boolean.TRUE.equals(u.get("IsTeacher")))
				r.add(u);
		return r;
	}

	private Map<String, Object> last(String sn) {
		List<Map<String, Object>> h = db.history.get(sn);
		return h == null || h.isEmpty() ? m("Time", new Date(), "Lat", 0.0, "Lng", 0.0, "Speed", 0) : h.get(h.size() - 1);
	}

	private Map<String, Object> locRow(Map<String, Object> d) {
		Map<String, Object> l = last((String) d.get("SerialNumber"));
		Date t = (Date) l.get("Time");
		return m("Serialnumber", d.get("SerialNumber"), "DeviecName", d.get("DeviceName"), "DeviceType", d.get("DeviceType"),
				"Lat", l.get("Lat"), "Lng", l.get("Lng"), "OffsetLat", l.get("Lat"), "OffsetLng", l.get("Lng"), "Address",
				d.get("DescContet"), "GpsTime", fmt(t), "Datetime", t, "Speed", l.get("Speed"), "Derect", 0,
				"DeviceOnLineState", 1, "Electricity", 85, "Signal", 90, "Lty", 1, "LastAcitivtyTime", fmt(t), "OutTime",
				fmt((Date) d.get("OutDatetime")));
	}

	private static List<Object> urls(List<Map<String, Object>> l, String host, String... keys) {
		List<Object> r = new ArrayList<>();
		for (Map<String, Object> x : l) {
			Map<String, Object> c = new java.util.LinkedHashMap<>(x);
			for (String k : keys)
				c.put(k, "https://" + host + c.get(k));
			r.add(c);
		}
		return r;
	}

	static Map<String, Object> grid(List<Map<String, Object>> all, Map<String, Object> p, int base) {
		int size = (int) num(p, 10, "PageSize"), from = (int) Math.max(num(p, base, "PageIndex") - base, 0) * size;
		List<Map<String, Object>> rows = size <= 0 ? all
				: from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
		return m("total", all.size(), "rows", new ArrayList<>(rows));
	}

	private static List<Map<String, Object>> newest(List<Map<String, Object>> l) {
		Collections.reverse(l);
		return l;
	}

	private static List<Map<String, Object>> where(List<Map<String, Object>> l, String key, Object v) {
		List<Map<String, Object>> r = new ArrayList<>();
		for (Map<String, Object> x : l)
			if (v != null && String.valueOf(v).equals(String.valueOf(x.get(key))))
				r.add(x);
		return r;
	}

	private static Map<String, Object> find(List<Map<String, Object>> l, String key, String v) {
		for (Map<String, Object> x : l)
			if (v != null && v.equalsIgnoreCase(String.valueOf(x.get(key))))
				return x;
		return null;
	}

	private static void copy(Map<String, Object> p, Map<String, Object> to, String... fromTo) {
		for (int i = 0; i + 1 < fromTo.length; i += 2)
			if (s(p, fromTo[i]) != null)
				to.put(fromTo[i + 1], s(p, fromTo[i]));
	}

	// ---------------------------------------------------------------- lenient parameter reading

	/** Case-insensitive lookup of the first present name, on the top level and then one level down. */
	@SuppressWarnings("unchecked")
	static Object g(Map<String, Object> p, String... names) {
		for (int depth = 0; depth < 2; depth++)
			for (String n : names)
				for (Map.Entry<String, Object> e : p.entrySet()) {
					if (depth == 0 && e.getKey().equalsIgnoreCase(n))
						return e.getValue();
					if (depth == 1 && e.getValue() instanceof Map)
						for (Map.Entry<String, Object> e2 : ((Map<String, Object>) e.getValue()).entrySet())
							if (e2.getKey().equalsIgnoreCase(n))
								return e2.getValue();
				}
		return null;
	}

	static String s(Map<String, Object> p, String... names) {
		Object v = g(p, names);
		return v == null ? null : String.valueOf(v);
	}

	static long num(Map<String, Object> p, long def, String... names) {
		Object v = g(p, names);
		try {
			return v instanceof Number ? ((Number) v).longValue() : v == null ? def : (long) Double.parseDouble(v.toString().trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	static boolean bool(Map<String, Object> p, String... names) {
		Object v = g(p, names);
		return Boolean.TRUE.equals(v) || "true".equalsIgnoreCase(String.valueOf(v)) || "1".equals(String.valueOf(v));
	}

	/** The named wrapped object ({"Opt":{..}}, {"entity":{..}}...), or the body itself. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> map(Map<String, Object> p, String name) {
		for (Map.Entry<String, Object> e : p.entrySet())
			if (e.getKey().equalsIgnoreCase(name) && e.getValue() instanceof Map)
				return (Map<String, Object>) e.getValue();
		return p;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> firstMap(Map<String, Object> p) {
		for (Object v : p.values())
			if (v instanceof Map)
				return (Map<String, Object>) v;
		return p;
	}

	static String serial(Map<String, Object> p) {
		return s(p, "SerialNumber", "Sreialnumber", "Serialumber", "Sn");
	}

	static Date date(Object v) {
		if (v instanceof Number)
			return new Date(((Number) v).longValue());
		if (v == null)
			return null;
		Matcher mt = Pattern.compile("Date\\((-?\\d+)").matcher(v.toString());
		if (mt.find())
			return new Date(Long.parseLong(mt.group(1)));
		for (String f : new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd" })
			try {
				return new SimpleDateFormat(f).parse(v.toString().trim());
			} catch (java.text.ParseException e) {
				// try the next form
			}
		return null;
	}

	static String fmt(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
	}

	private static void close(java.io.Closeable c) {
		try {
			c.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
