// Stand-in server's JSON: lenient reading (Gson, accepts unquoted keys and single quotes) and plain writing.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
	private Json() {
	}

	/** Objects become LinkedHashMap, arrays ArrayList, numbers Long or Double; blank text gives an empty map. */
	static Object parse(String text) {
		if (text == null || text.trim().isEmpty())
			return new LinkedHashMap<String, Object>();
		return value(JsonParser.parseString(text));
	}

	private static Object value(JsonElement e) {
		if (e == null || e.isJsonNull())
			return null;
		if (e.isJsonObject()) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
				m.put(en.getKey(), value(en.getValue()));
			return m;
		}
		if (e.isJsonArray()) {
			List<Object> l = new ArrayList<Object>();
			for (JsonElement x : e.getAsJsonArray())
				l.add(value(x));
			return l;
		}
		JsonPrimitive p = e.getAsJsonPrimitive();
		if (p.isBoolean())
			return p.getAsBoolean();
		if (p.isNumber()) {
			double d = p.getAsDouble();
			return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : (Object) d;
		}
		return p.getAsString();
	}

	/** Dates are written the ASMX way, "\/Date(ms)\/". */
	static String write(Object o) {
		StringBuilder sb = new StringBuilder();
		write(o, sb);
		return sb.toString();
	}

	@SuppressWarnings("unchecked")
	private static void write(Object o, StringBuilder sb) {
		if (o == null) {
			sb.append("null");
		} else if (o instanceof Map) {
			sb.append('{');
			boolean first = true;
			for (Map.Entry<String, Object> en : ((Map<String, Object>) o).entrySet()) {
				if (!first)
					sb.append(',');
				first = false;
				str(en.getKey(), sb);
				sb.append(':');
				write(en.getValue(), sb);
			}
			sb.append('}');
		} else if (o instanceof List) {
			sb.append('[');
			boolean first = true;
			for (Object x : (List<Object>) o) {
				if (!first)
					sb.append(',');
				first = false;
				write(x, sb);
			}
			sb.append(']');
		} else if (o instanceof Date) {
			sb.append("\"\\/Date(").append(((Date) o).getTime()).append(")\\/\"");
		} else if (o instanceof Number || o instanceof Boolean) {
			sb.append(o);
		} else {
			str(o.toString(), sb);
		}
	}

	private static void str(String s, StringBuilder sb) {
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\')
				sb.append('\\').append(c);
			else if (c == '\n')
				sb.append("\\n");
			else if (c == '\r')
				sb.append("\\r");
			else if (c == '\t')
				sb.append("\\t");
			else if (c < 0x20)
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		sb.append('"');
	}
}
