// Stand-in server's health (SHX009 recordings, pedometer) and car (SHX913 / OBD, car types, e-dog points) methods.
package standin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Seed.m;
import static standin.StandInServer.date;
import static standin.StandInServer.g;
import static standin.StandInServer.num;
import static standin.StandInServer.s;
import static standin.StandInServer.serial;

final class CarHealth {
	/** The reply of call for a method that is not a car or health method. */
	static final Object NONE = new Object();
	private static final long DAY = 86400000L;
	private final Seed db;
	/** By serial number: the recordings (newest first) and the pedometer; by file name: the recording's rows. */
	private final Map<String, List<Map<String, Object>>> recordings = new LinkedHashMap<>(), files = new LinkedHashMap<>();
	private final Map<String, Map<String, Object>> pedometers = new LinkedHashMap<>();
	private final List<Map<String, Object>> cars = new ArrayList<>(), edogs = new ArrayList<>();

	CarHealth(Seed db) {
		this.db = db;
		long now = System.currentTimeMillis();
		car("c1", "大众", "朗逸", "朗逸 1.6L 自动舒适版", "1.6L 110马力 L4", "6挡手自一体", "4605*1765*1460", "5.9", "前置前驱");
		car("c2", "大众", "朗逸", "朗逸 1.4T 豪华版", "1.4T 150马力 L4", "7挡双离合", "4605*1765*1460", "5.6", "前置前驱");
		car("c3", "大众", "帕萨特", "帕萨特 2.0T 尊贵版", "2.0T 220马力 L4", "7挡双离合", "4933*1836*1469", "6.8", "前置前驱");
		car("c4", "丰田", "卡罗拉", "卡罗拉 1.2T 精英版", "1.2T 116马力 L4", "CVT无级变速", "4635*1780*1455", "5.7", "前置前驱");
		for (Map<String, Object> d : db.devices.values()) {
			String sn = (String) d.get("SerialNumber");
			if ((Integer) d.get("DeviceType") == 9) {
				List<Map<String, Object>> l = new ArrayList<>();
				for (int i = 0; i < 3; i++) {
					String file = sn + "_" + (3 - i) + ".dat";
					l.add(m("_id", "r" + sn + i, "Serialnumber", sn, "FileName", file, "FileLength", 4096, "Datetime",
							new Date(now - i * DAY - 3600000L), "FileIndex", 3 - i));
					files.put(file, rows(i));
				}
				recordings.put(sn, l);
				pedometers.put(sn, m("_id", "p" + sn, "Serialnumber", sn, "value", 3560, "IsOpen", true, "Time", 10,
						"StartTime", new Date(now - 8 * 3600000L), "UDate", new Date(now)));
			} else if ((Integer) d.get("DeviceType") == 913)
				d.put("SHX913Device_Config", m("_id", "o" + sn, "Serialnumber", sn, "AlV1", true, "AlV2", false, "AlV3", true,
						"AlV4", false, "BuyTime", new Date(now - 400 * DAY), "CarBodyCode", "LSVAA4180E2012345", "CarCode",
						"粤B12345", "CartTId", "c1", "Mil", 12000, "BrandImg", "dazhong.png"));
		}
	}

	private void car(String id, String brand, String series, String type, String engine, String gear, String size, String fuel,
			String drive) {
		cars.add(m("_id", id, "BrandName", brand, "CarSeriesName", series, "CarTypeName", type, "A05", engine, "A06", gear,
				"A07", size, "A08", "4门5座三厢车", "A14", fuel, "A15", "三年或10万公里", "A58", drive, "T000", "1305"));
	}

	/** The rows of recording i: series and averages that differ from one recording to the next. */
	private static List<Map<String, Object>> rows(int i) {
		StringBuilder hr = new StringBuilder(), br = new StringBuilder(), rr = new StringBuilder(), rl = new StringBuilder(),
				raw = new StringBuilder();
		double sum = 0;
		for (int k = 0; k < 30; k++) {
			double h = 68 + i * 4 + (k * 7 % 11);
			sum += h;
			hr.append(k > 0 ? "," : "").append(h);
			br.append(k > 0 ? "," : "").append(16.0 + k % 3);
			rr.append(k > 0 ? "," : "").append((double) Math.round(60000 / h));
			rl.append(k > 0 ? "," : "").append(40.0 + i * 10 + k % 5);
		}
		for (int k = 0; k < 100; k++)
			raw.append(k > 0 ? "," : "").append(k % 25 == 0 ? 900.0 : 500.0 + (k % 25) * 4);
		long avg = Math.round(sum / 30);
		return new ArrayList<>(List.of(m("Key", "HeartRate", "Value", "[" + hr + "]"),
				m("Key", "AverageHeartRate", "Value", "[" + (double) avg + "]"),
				m("Key", "RespiratoryRate", "Value", "[" + br + "]"),
				m("Key", "AverageRespiratoryRate", "Value", "[" + (17.0 + i) + "]"), m("Key", "RrInt", "Value", "[" + rr + "]"),
				m("Key", "AverageRrInt", "Value", "[" + (double) Math.round(60000.0 / avg) + "]"),
				m("Key", "RelaxationLevel", "Value", "[" + rl + "]"), m("Key", "AveRelaxationLevel", "Value", "[" + (42.0 + i * 10) + "]"),
				m("Key", "HeartAge", "Value", "[" + (30.0 + i) + "]"), m("Key", "Raw", "Value", "[" + raw + "]")));
	}

	/** The pedometer with the figures its step count gives (kcal, km, minutes walked). */
	private static Map<String, Object> steps(Map<String, Object> row, int steps) {
		row.put("value", steps);
		row.put("Count", steps);
		row.put("K", String.format("%.2f", steps * 0.04));
		row.put("Mi", String.format("%.2f", steps * 0.0007));
		row.put("StrLength", steps / 100 + "分钟");
		return row;
	}

	@SuppressWarnings("unchecked")
	Object call(String name, Map<String, Object> p, Map<String, Object> u) {
		String sn = serial(p);
		switch (name.toLowerCase()) {
		case "searchshx009datahistory": {
			List<Map<String, Object>> l = recordings.getOrDefault(sn, new ArrayList<>());
			return m("total", l.size(), "rows", l);
		}
		case "getshx009dataentitybyserialnumber": {
			List<Map<String, Object>> l = recordings.get(sn);
			return l == null || l.isEmpty() ? new ArrayList<>() : files.get(l.get(0).get("FileName"));
		}
		case "getshx009dataentitybyfilename":
			return files.getOrDefault(s(p, "filename"), new ArrayList<>());
		case "getshx009pedometercur": {
			Map<String, Object> ped = pedometers.get(sn);
			return ped == null ? null : steps(ped, ((Number) ped.get("value")).intValue());
		}
		case "shx009resetdometer":
			if (pedometers.containsKey(sn))
				steps(pedometers.get(sn), 0).put("StartTime", new Date());
			return StandInServer.QUEUED;
		case "shx009setpedometertime":
			if (pedometers.containsKey(sn)) {
				pedometers.get(sn).put("IsOpen", StandInServer.bool(p, "IsOpen"));
				pedometers.get(sn).put("Time", num(p, 10, "Time"));
			}
			return StandInServer.QUEUED;
		case "getshx009pedometerreport": {
			// one report a day, oldest first, for the HourCount hours up to StartTime
			Date start = date(g(p, "StartTime"));
			Calendar c = Calendar.getInstance();
			c.setTime(start == null ? new Date() : start);
			int days = (int) Math.max(1, num(p, 24, "HourCount") / 24);
			c.add(Calendar.DATE, 1 - days);
			List<Map<String, Object>> l = new ArrayList<>();
			for (int i = 0; i < days && pedometers.containsKey(sn); i++, c.add(Calendar.DATE, 1))
				l.add(steps(m("Dt", c.getTime()), 3000 + c.get(Calendar.DAY_OF_YEAR) * 137 % 5000));
			return l;
		}
		case "getobdstateinfodevicestate":
			return db.devices.containsKey(sn) ? m("Serialnumber", sn, "ObdInfo", obd(sn)) : null;
		case "getshx913shx913resp": {
			Map<String, Object> o = obd(sn);
			List<Map<String, Object>> l = new ArrayList<>();
			String[][] items = { { "电瓶电压", "V049", "V" }, { "总里程", "V041", "km" }, { "水温", "V046", "℃" },
					{ "油耗", "V056", "L/100km" }, { "车速", "V055", "km/h" }, { "发动机转速", "V045", "rpm" } };
			for (String[] it : items)
				if (db.devices.containsKey(sn))
					l.add(m("Name", it[0], "Value", o.get(it[1]), "Danwei", it[2]));
			return l;
		}
		case "rep_searchalarm": {
			List<Map<String, Object>> l = new ArrayList<>();
			Map<String, Object> d = db.devices.get(sn);
			String[] kinds = { "震动报警", "车门打开", "出围栏报警" };
			for (int i = 0; d != null && i < kinds.length; i++)
				l.add(m("_id", "a" + sn + i, "Serialnumber", sn, "GpsTime", new Date(System.currentTimeMillis() - (i + 1) * 7200000L),
						"Lat", d.get("GF_Offset_Lat"), "Lng", d.get("GF_Offset_Lng"), "Speed", 0.0, "AlarmType", i + 1,
						"AlarmTypeStr", kinds[i], "Electricity", 85, "Signal", 90));
			return m("total", l.size(), "rows", l);
		}
		case "setshx913dopt": {
			Map<String, Object> d = db.devices.get(sn), cfg = d == null ? null : (Map<String, Object>) d.get("SHX913Device_Config");
			if (cfg == null)
				return "设备不存在";
			for (Map.Entry<String, Object> e : StandInServer.map(p, "opt").entrySet())
				if (e.getValue() != null && !"Serialnumber".equalsIgnoreCase(e.getKey()))
					cfg.put(e.getKey(), e.getValue());
			return "True";
		}
		case "getcardata":
			return find(cars, "_id", s(p, "_id"));
		case "searchcarbrandlist":
			return join(cars, "BrandName", null, null);
		case "searchallcarcarserieslist":
			return join(cars, "CarSeriesName", "BrandName", s(p, "BrandName"));
		case "searchcardatastr": {
			StringBuilder sb = new StringBuilder();
			for (Map<String, Object> c : cars)
				if (c.get("CarSeriesName").equals(s(p, "CarSeriesName"))
						&& (s(p, "BrandName") == null || c.get("BrandName").equals(s(p, "BrandName"))))
					sb.append(sb.length() > 0 ? ";" : "").append(c.get("_id")).append(',').append(c.get("CarTypeName"));
			return sb.toString();
		}
		case "searchrep_obdmillist": {
			// a day's mileage (AVV041) and oil (ALV045) for each day from StartTime to EndTime
			Date from = date(g(p, "StartTime")), to = date(g(p, "EndTime"));
			List<Map<String, Object>> l = new ArrayList<>();
			Map<String, Object> d = db.devices.get(sn);
			for (long t = from == null ? 0 : from.getTime(); d != null && to != null && t <= to.getTime(); t += DAY)
				l.add(m("_Id", "m" + t, "DateTime", new Date(t), "Serialnumber", sn, "DeviceName", d.get("DeviceName"), "DeviceType",
						"913", "AVV041", 20.0 + (t / DAY) % 30, "ALV045", 1.5 + (t / DAY) % 4));
			return l;
		}
		case "searchdriverrecord": {
			List<Map<String, Object>> l = new ArrayList<>();
			long now = System.currentTimeMillis();
			for (int i = 0; db.devices.containsKey(sn) && i < 4; i++)
				l.add(m("_id", "t" + sn + i, "Serialnumber", sn, "StartTime", new Date(now - (i + 1) * DAY), "EndTime",
						new Date(now - (i + 1) * DAY + 2400000L), "C_AllMill", 12.5 + i, "C_AllTime", "40分钟", "C_AOil", 1.1 + i / 10.0,
						"StartObdInfo", obd(sn), "EndObdInfo", obd(sn)));
			return StandInServer.grid(l, StandInServer.map(p, "opt"), 1);
		}
		case "searchedogdata": {
			Map<String, Object> o = StandInServer.map(p, "Opt");
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> e : edogs)
				if (s(o, "Loginname") == null || s(o, "Loginname").equalsIgnoreCase(String.valueOf(e.get("LoginName"))))
					l.add(0, e);
			return StandInServer.grid(l, o, 1);
		}
		case "saveedogdata1": {
			Map<String, Object> e = new LinkedHashMap<>(StandInServer.map(p, "Data"));
			e.putIfAbsent("LoginName", u == null ? null : u.get("LoginName"));
			e.put("CreteTime", new Date());
			if (e.get("id") == null)
				e.put("id", UUID.randomUUID().toString());
			edogs.add(e);
			return "True";
		}
		default:
			return NONE;
		}
	}

	/** The OBD readings of the car (V008-V011 doors, V041 km, V045 rpm, V046 water, V049 volt, V054 angle, V055 speed, V056 oil). */
	private Map<String, Object> obd(String sn) {
		Map<String, Object> d = db.devices.get(sn);
		Object mil = d == null ? null : ((Map<?, ?>) d.getOrDefault("SHX913Device_Config", m())).get("Mil");
		return m("V008", "00", "V009", "01", "V010", "00", "V011", "00", "V041", String.valueOf(mil == null ? 0 : mil), "V045",
				"800", "V046", "88", "V049", "12.6", "V054", "45", "V055", "0", "V056", "7.5");
	}

	private static Map<String, Object> find(List<Map<String, Object>> l, String key, String v) {
		for (Map<String, Object> x : l)
			if (String.valueOf(x.get(key)).equals(v))
				return x;
		return null;
	}

	/** "name,n;name,n" of the distinct values of key (of the rows whose whereKey is whereValue). */
	private static String join(List<Map<String, Object>> l, String key, String whereKey, String whereValue) {
		List<Object> seen = new ArrayList<>();
		StringBuilder sb = new StringBuilder();
		for (Map<String, Object> x : l)
			if (!seen.contains(x.get(key)) && (whereKey == null || x.get(whereKey).equals(whereValue))) {
				seen.add(x.get(key));
				sb.append(sb.length() > 0 ? ";" : "").append(x.get(key)).append(',').append(seen.size());
			}
		return sb.toString();
	}
}
