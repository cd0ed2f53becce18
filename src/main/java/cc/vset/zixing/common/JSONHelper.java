/*
 * Wraps one shared Gson whose Date adapter sends every date through parseDate. Around it sit
 * several aliases of toJson, array and collection parsers over org.json values, and a round trip
 * that stores an HttpClient cookie store as a JSON array of name, value, domain, path, version and
 * expiry objects.
 */
package cc.vset.zixing.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 与实体之间的转换(Gson). 日期读入时接受 "\/Date(ms)\/"、毫秒数、"yyyy-MM-dd HH:mm[:ss]" 和 ISO 8601,
 * 写出时用 ISO 8601, 这样 VellezaConfig 里的普通 Gson 也能读回.
 */
public class JSONHelper {

	/**
	 * find looks for "Date(" anywhere in the text, so "/Date(1500000000000+0800)/" yields
	 * 1500000000000 and the offset after the digits is ignored.
	 */
	private static final Pattern ASMX_DATE = Pattern.compile("Date\\((-?\\d+)");
	/**
	 * Patterns are tried in this order and the first that parses wins. "2020-01-02 10:30:45" fails
	 * the T patterns, then matches the fourth one.
	 */
	private static final String[] DATE_PATTERNS = { "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
			"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	/**
	 * setDateFormat supplies the written form. The registered deserializer takes over reading, so
	 * every accepted input form goes through parseDate.
	 */
	private static final Gson gson = new GsonBuilder().setDateFormat(DATE_PATTERNS[0])
			.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
				@Override
				public Date deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) {
					// getAsString turns a numeric JSON value into its digits, so millisecond
					// timestamps reach the all-digits branch.
					return parseDate(json.getAsString());
				}
			}).create();

	public static Date parseDate(String text) {
		// Whitespace-only text gives null rather than an error.
		if (text.trim().length() == 0)
			return null;
		Matcher m = ASMX_DATE.matcher(text);
		// The ASP.NET style is checked before the plain-digit and pattern forms.
		if (m.find())
			return new Date(Long.parseLong(m.group(1)));
		// An all-digit string, optionally negative, is read directly as epoch milliseconds.
		if (text.matches("-?\\d+"))
			return new Date(Long.parseLong(text));
		for (String p : DATE_PATTERNS) {
			try {
				// A new SimpleDateFormat is made per attempt, since that class keeps parse state
				// and is unsafe to share between threads.
				return new SimpleDateFormat(p, Locale.US).parse(text);
			} catch (ParseException e) {
				// next pattern
			}
		}
		// Gson passes this exception out of fromJson, so one unreadable date fails the whole
		// parse.
		throw new JsonParseException("Unparseable date: " + text);
	}

	public static String toJson(Object obj) {
		// org.json values are returned through their own toString, so their JSON text is kept as
		// is rather than reflected over by Gson.
		if (obj instanceof JSONObject || obj instanceof JSONArray)
			return obj.toString();
		return gson.toJson(obj);
	}

	public static String toJSON(Object obj) { return toJson(obj); }

	public static String beanToJSON(Object obj) { return toJson(obj); }

	public static String toJsonString(Object obj) { return toJson(obj); }

	/** String, 基本类型及其包装类 */
	public static boolean isBasicType(Class<?> cls) {
		// && binds tighter than ||, so the java.lang test applies only to Number subclasses.
		// Integer passes; BigDecimal and AtomicInteger do not.
		return cls.isPrimitive() || cls == String.class || cls == Boolean.class || cls == Character.class
				|| Number.class.isAssignableFrom(cls) && cls.getName().startsWith("java.lang.");
	}

	public static boolean isPrimitiveType(Class<?> cls) { return isBasicType(cls); }

	public static <T> T parseObject(JSONObject json, Class<T> cls) {
		return json == null ? null : gson.fromJson(json.toString(), cls);
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] parseArray(JSONArray json, Class<T> cls) {
		T[] array = (T[]) Array.newInstance(cls, json == null ? 0 : json.length());
		// A null array gives an empty result. String elements are re-quoted so Gson reads them as
		// JSON strings; other elements go through their toString.
		for (int i = 0; i < array.length; i++)
			array[i] = gson.fromJson(json.opt(i) instanceof String ? JSONObject.quote((String) json.opt(i))
					: json.opt(i).toString(), cls);
		return array;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> Collection<T> parseCollection(JSONArray json, Class<? extends Collection> collectionCls,
			Class<T> cls) {
		if (json == null)
			return null;
		Collection<T> collection;
		try {
			// collectionCls needs an accessible no-argument constructor, such as ArrayList.class.
			// An interface like List.class fails and is rethrown as IllegalArgumentException.
			collection = collectionCls.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
		for (T item : parseArray(json, cls))
			collection.add(item);
		return collection;
	}

	public static String cookieStoreToJson(CookieStore store) {
		JSONArray cookies = new JSONArray();
		try {
			for (Cookie c : store.getCookies()) {
				JSONObject o = new JSONObject();
				o.put("name", c.getName()).put("value", c.getValue()).put("domain", c.getDomain())
						.put("path", c.getPath()).put("version", c.getVersion());
				// Cookies without an expiry date are written with no expiry key and read back with
				// none.
				if (c.getExpiryDate() != null)
					o.put("expiry", c.getExpiryDate().getTime());
				cookies.put(o);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return cookies.toString();
	}

	/** null 时返回 null */
	public static BasicCookieStore jsonToCookieStore(String json) {
		if (json == null)
			return null;
		BasicCookieStore store = new BasicCookieStore();
		try {
			JSONArray cookies = new JSONArray(json);
			for (int i = 0; i < cookies.length(); i++) {
				JSONObject o = cookies.getJSONObject(i);
				// A missing name makes getString throw, while a missing value, domain or path
				// becomes null.
				BasicClientCookie c = new BasicClientCookie(o.getString("name"), o.optString("value", null));
				c.setDomain(o.optString("domain", null));
				c.setPath(o.optString("path", null));
				c.setVersion(o.optInt("version"));
				if (o.has("expiry"))
					c.setExpiryDate(new Date(o.getLong("expiry")));
				store.addCookie(c);
			}
		} catch (JSONException e) {
			// Any malformed entry discards the whole store, so the caller gets null rather than a
			// partial one.
			return null;
		}
		return store;
	}
}
