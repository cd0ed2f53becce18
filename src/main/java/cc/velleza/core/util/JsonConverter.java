/*
 * Converts between Java objects and JSON text through one shared Gson instance with its own Date
 * handling. Input given as org.json JSONObject or JSONArray is turned back into text and then
 * parsed by Gson. toComplexJson, parseObject, parseArray and isSimpleType only forward to their
 * counterparts. toCollection is built on toArray, so both convert elements the same way.
 */
package cc.velleza.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 实体与 JSON 互转（字段名即 JSON 名，日期为 .NET 的 "\/Date(ms)\/"）。
 */
public class JsonConverter {

	/**
	 * Built once and shared by every static method. Gson instances can be used from several
	 * threads at once. Serializing a Date goes to the anonymous serializer below, and reading one
	 * goes to DateDeserializer.
	 */
	private static final Gson GSON = new GsonBuilder()
			.registerTypeAdapter(Date.class, new DateDeserializer())
			.registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
				public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
					// A Date 1500 ms after the epoch is written as the JSON string /Date(1500)/.
					return new JsonPrimitive("/Date(" + src.getTime() + ")/");
				}
			}).create();

	public static String toJson(Object obj) {
		return GSON.toJson(obj);
	}

	public static String toComplexJson(Object obj) {
		return toJson(obj);
	}

	public static <T> T fromJson(JSONObject json, Class<T> cls) {
		// A null JSONObject gives null. Otherwise the object is printed to text and parsed again
		// by Gson into cls.
		return json == null ? null : GSON.fromJson(json.toString(), cls);
	}

	public static <T> T parseObject(JSONObject json, Class<T> cls) {
		return fromJson(json, cls);
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] toArray(JSONArray array, Class<T> cls) {
		if (array == null)
			return null;
		// The array is sized from the JSON length, so an empty JSONArray gives a zero-length array
		// rather than null.
		T[] result = (T[]) Array.newInstance(cls, array.length());
		// A bare string element is quoted first so that Gson reads it as a JSON string literal.
		// Numbers, booleans, objects and nested arrays already print as valid JSON through
		// toString.
		for (int i = 0; i < array.length(); i++)
			result[i] = GSON.fromJson(array.opt(i) instanceof String ? JSONObject.quote((String) array.opt(i))
					: array.opt(i).toString(), cls);
		return result;
	}

	public static <T> T[] parseArray(JSONArray array, Class<T> cls) {
		return toArray(array, cls);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> Collection<T> toCollection(JSONArray array, Class<? extends Collection> collectionClass,
			Class<T> cls) {
		if (array == null)
			return null;
		try {
			// collectionClass needs an accessible no-argument constructor. ArrayList.class works,
			// but an interface such as List.class fails and ends up wrapped below.
			Collection<T> result = collectionClass.newInstance();
			for (T item : toArray(array, cls))
				result.add(item);
			return result;
		} catch (Exception e) {
			// Any failure inside the try is rethrown as IllegalArgumentException, including a Gson
			// parse error raised by toArray.
			throw new IllegalArgumentException(e);
		}
	}

	/** 字符串、数字、布尔及其包装类型 */
	public static boolean isBasicType(Class<?> cls) {
		// Character counts as basic, and so does every Number subclass, for example BigDecimal.
		return cls.isPrimitive() || cls == String.class || cls == Boolean.class || cls == Character.class
				|| Number.class.isAssignableFrom(cls);
	}

	public static boolean isSimpleType(Class<?> cls) {
		return isBasicType(cls);
	}
}
