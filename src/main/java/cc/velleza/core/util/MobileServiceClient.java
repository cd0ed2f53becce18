package cc.velleza.core.util;

import android.os.Looper;
import android.util.Log;

import cc.velleza.core.config.VellezaCoreApplication;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.MobileDevicAndLocationSet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileServiceClient {
	HttpPost prepareRequest(String method) {
		HttpPost request = null;
		if (request == null) {
			request = new HttpPost("https://" + VellezaCoreConfig.DOMAIN + "/Server/Mobileservice.asmx/" + method);
			request.addHeader("Content-Type", "application/json; charset=utf-8");
			Locale locale = VellezaCoreApplication.getInstance().getResources().getConfiguration().locale;
			request.addHeader("Accept-Language", locale.getLanguage() + "-" + locale.getCountry());
		}
		
		if(VellezaCoreConfig.lastOperateTime == 0)
		{
			VellezaCoreConfig.lastOperateTime = System.currentTimeMillis();
			VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "lastOperateTime", VellezaCoreConfig.lastOperateTime);
		}
		else
		{
			long currentTimeMillis = System.currentTimeMillis();
			if(currentTimeMillis - VellezaCoreConfig.lastOperateTime <= 20 * 60 * 1000)
			{
				VellezaCoreConfig.lastOperateTime = currentTimeMillis;
				VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "lastOperateTime", VellezaCoreConfig.lastOperateTime);
			}
			else
			{
				if (!method.equals("Login") && !method.equals("SaveAndroidToken") && !"SetTimeZone".equals(method)) {
					if (VellezaCoreConfig.reLogin() == false) {
						SessionCheckThread session = new SessionCheckThread(ServiceClient.getInstance());
						session.start();
						if (Looper.myLooper() == null) {
							Looper.prepare();
						}
						Looper.loop();
					} else {
						// 登录后设置时间
						try {
							TimeZone tz = TimeZone.getDefault();
							int offset = tz.getRawOffset() / 60 / 1000;
							Map<String, Object> timeZoneParams = new HashMap<String, Object>();
							timeZoneParams.put("offsetTime", offset);
							Object result = MobileServiceClient.callForValue("SetTimeZone", timeZoneParams, String.class);
							Log.w("SetTimeZone", (String) result);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					VellezaCoreConfig.lastOperateTime = 0;
					VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "lastOperateTime", VellezaCoreConfig.lastOperateTime);
				}

			}
		}
		return request;
	}
	
	static HttpPost prepareStaticRequest(String method) {
		HttpPost request = null;
		if (request == null) {
			request = new HttpPost("https://" + VellezaCoreConfig.DOMAIN + "/Server/Mobileservice.asmx/" + method);
			request.addHeader("Content-Type", "application/json; charset=utf-8");
			Locale locale = VellezaCoreApplication.getInstance().getResources().getConfiguration().locale;
			request.addHeader("Accept-Language", locale.getLanguage() + "-" + locale.getCountry());
		}
		
		if(VellezaCoreConfig.lastOperateTime == 0)
		{
			VellezaCoreConfig.lastOperateTime = System.currentTimeMillis();
			VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "lastOperateTime", VellezaCoreConfig.lastOperateTime);
		}
		else
		{
			long currentTimeMillis = System.currentTimeMillis();
			if(currentTimeMillis - VellezaCoreConfig.lastOperateTime <= 20 * 60 * 1000)
			{
				VellezaCoreConfig.lastOperateTime = currentTimeMillis;
				VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "lastOperateTime", VellezaCoreConfig.lastOperateTime);
			}
			else
			{
				if (!method.equals("Login") && !method.equals("SaveAndroidToken") && !"SetTimeZone".equals(method)) {
					if (VellezaCoreConfig.reLogin() == false) {
						SessionCheckThread session = new SessionCheckThread(ServiceClient.getInstance());
						session.start();
						if (Looper.myLooper() == null) {
							Looper.prepare();
						}
						Looper.loop();
					} else {
						// 登录后设置时间
						try {
							TimeZone tz = TimeZone.getDefault();
							int offset = tz.getRawOffset() / 60 / 1000;
							Map<String, Object> timeZoneParams = new HashMap<String, Object>();
							timeZoneParams.put("offsetTime", offset);
							Object result = MobileServiceClient.callForValue("SetTimeZone", timeZoneParams, String.class);
							Log.w("SetTimeZone", (String) result);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					VellezaCoreConfig.lastOperateTime = 0;
					VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "lastOperateTime", VellezaCoreConfig.lastOperateTime);
				}

			}
		}
		return request;
	}
	
	private static final String apiKey = VellezaCoreConfig.KEY;
	public static CookieStore cookies = VellezaCoreConfig.COOK;
	private static MobileServiceClient instance = null;

	private MobileServiceClient() {
	}

	public static MobileServiceClient getInstance() {
		if (instance == null) {
			synchronized (MobileServiceClient.class) {
				if (instance == null) {
					instance = new MobileServiceClient();
				}
			}
		}
		return instance;
	}
	
	public MobileDevicAndLocationSet getDeviceList(DeviceSearchOpt opt) {
		HttpPost request = this.prepareRequest("GetDeviceList");
		try {
			String report = "{\"Opt\":" + opt + "}";
			StringEntity entity = new StringEntity(report, "utf8");
			request.setEntity(entity);
			DefaultHttpClient httpclient = new DefaultHttpClient();
			httpclient.setCookieStore(cookies);
			HttpResponse response = httpclient.execute(request);
			BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuilder responseResult = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				responseResult = responseResult.append(line);
				line = br.readLine();
			}
			JSONObject resultJO = new JSONObject(responseResult.toString());
			JSONObject devs = resultJO.getJSONObject("d");
			JSONArray de = devs.getJSONArray("rows");
			MobileDevicAndLocationSet set = new MobileDevicAndLocationSet();
			set.setTotal(devs.getInt("total"));
			MobileDevicAndLocation[] dems = JsonConverter.parseArray(de, MobileDevicAndLocation.class);
			List<MobileDevicAndLocation> list = new ArrayList<MobileDevicAndLocation>();
			for (int i = 0; i < dems.length; i++) {
				list.add(dems[i]);
			}
			set.setRows(list);
			return set;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据参数名称及参数，获得返回值
	 */
	 @SuppressWarnings("unchecked")
	public static <T> T callWithParam(String methodSignal, String jsonParam, Object value, Class<T> t) {
		HttpPost request = prepareStaticRequest(methodSignal);
		try {
			String report = "{" + jsonParam + ":" + value + "}";
			StringEntity entity = new StringEntity(report, "utf8");
			request.setEntity(entity);
			DefaultHttpClient httpclient = new DefaultHttpClient();
			httpclient.setCookieStore(cookies);
			HttpResponse response = httpclient.execute(request);
			BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuilder responseResult = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				responseResult = responseResult.append(line);
				line = br.readLine();
			}
			String responseJson = responseResult.toString();
			// 处理返回json格式

			responseJson = normalizeJson(responseJson);
			JSONObject resultJO = new JSONObject(responseJson);
			JSONObject devs = resultJO.optJSONObject("d");
			if (devs == null) {
				return null;
			}
			return JsonConverter.parseObject(devs, t);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 返回Object型
	 */
	@SuppressWarnings("unchecked")
	public static <T> T callForValue(String method, Map params, Class<T> t) {
		HttpPost request = prepareStaticRequest(method);
		JSONObject param = toJsonObject(params);
		if (param != null) {
			try {
				String report = param.toString();
				StringEntity entity = new StringEntity(report, "utf8");
				request.setEntity(entity);
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
				return null;
			} catch (RuntimeException e) {
				e.printStackTrace();
				return null;
			}
		}
		try {
			DefaultHttpClient httpclient = new DefaultHttpClient();
			httpclient.setCookieStore(cookies);
			HttpResponse response = httpclient.execute(request);
			BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuilder responseResult = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				responseResult = responseResult.append(line);
				line = br.readLine();
			}
			String responseJson = responseResult.toString();
			responseJson = normalizeJson(responseJson);
			JSONObject resultJO = new JSONObject(responseJson);
			if (JsonConverter.isBasicType(t)) {
				return (T) resultJO.opt("d");
			} else {
				JSONObject devs = resultJO.optJSONObject("d");
				if (devs == null) {
					return null;
				} else {
					return JsonConverter.parseObject(devs, t);
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 返回Array型
	 * 
	 * @param method
	 * @param params
	 * @param t
	 * @return T[]
	 */
	public static <T> T[] callForArray(String method, Map params, Class<T> t) {
		HttpPost request = prepareStaticRequest(method);

		JSONObject param = toJsonObject(params);
		if (param != null) {
			try {
				String report = param.toString();
				StringEntity entity = new StringEntity(report, "utf8");
				request.setEntity(entity);
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
				return null;
			} catch (RuntimeException e) {
				e.printStackTrace();
				return null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} try {
			DefaultHttpClient httpclient = new DefaultHttpClient();
			httpclient.setCookieStore(cookies);
			HttpResponse response = httpclient.execute(request);
			BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuilder responseResult = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				responseResult = responseResult.append(line);
				line = br.readLine();
			}
			JSONObject argentina = new JSONObject(responseResult.toString());
			JSONArray de = argentina.optJSONArray("d");
			return JsonConverter.parseArray(de, t);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 返回String型
	 * 
	 * @param method
	 * @param params
	 * @return String
	 */
	public static String callForString(String method, Map params) {
		HttpPost request = prepareStaticRequest(method);
		JSONObject param = toJsonObject(params);
		if (param != null) {
			try {
				String report = param.toString();
				StringEntity entity = new StringEntity(report, "utf8");
				request.setEntity(entity);
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
				return null;
			} catch (RuntimeException e) {
				e.printStackTrace();
				return null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		try {
			DefaultHttpClient httpclient = new DefaultHttpClient();
			httpclient.setCookieStore(cookies);
			HttpResponse response = httpclient.execute(request);
			BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuilder responseResult = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				responseResult = responseResult.append(line);
				line = br.readLine();
			}
			String responseJson = responseResult.toString();
			responseJson = normalizeJson(responseJson);
			JSONObject argentina = new JSONObject(responseJson);
			return argentina.getString("d");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 字符串方式直接调用
	 * 
	 * @param method
	 * @param params
	 * @param isReturnRawString
	 */
	public static String callForRawString(String method, String params, boolean isReturnRawString) {
		HttpPost request = prepareStaticRequest(method);
		try {
			String report = params;
			StringEntity entity = new StringEntity(report, "utf8");
			request.setEntity(entity);
			DefaultHttpClient httpclient = new DefaultHttpClient();
			httpclient.setCookieStore(cookies);
			HttpResponse response = httpclient.execute(request);
			BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuilder responseResult = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				responseResult = responseResult.append(line);
				line = br.readLine();
			}
			String responseJson = responseResult.toString();
			responseJson = normalizeJson(responseJson);
			JSONObject reObj = new JSONObject(responseJson);
			return reObj.getString("d");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * json方式调用
	 * 
	 * @param method
	 * @param params
	 * @param t
	 * @return T
	 */
	@SuppressWarnings("unchecked")
	public static <T> T callForObject(String method, Map params, Class<T> t) {
		HttpPost request = prepareStaticRequest(method);
		JSONObject param = toJsonObject(params);
		if (param != null) {
			try {
				String report = param.toString();
				StringEntity entity = new StringEntity(report, "utf8");
				request.setEntity(entity);
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
				return null;
			} catch (RuntimeException e) {
				e.printStackTrace();
				return null;
			}
		}
		try {
			DefaultHttpClient httpclient = new DefaultHttpClient();
			httpclient.setCookieStore(cookies);
			HttpResponse response = httpclient.execute(request);
			BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuilder responseResult = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				responseResult = responseResult.append(line);
				line = br.readLine();
			}
			String responseJson = responseResult.toString();
			// 处理返回json格式
			responseJson = normalizeJson(responseJson);
			JSONObject resultJO = new JSONObject(responseJson);
			JSONObject devs = resultJO.optJSONObject("d");
			if (devs == null) {
				return null;
			}
			return JsonConverter.parseObject(devs, t);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T callWithNamedParam(String method, String paramName, Object paramValue, Class<T> t) {
		HttpPost request = prepareStaticRequest(method);
		try {
			String report = "{" + paramName + ":" + paramValue + "}";
			StringEntity entity = new StringEntity(report, "utf8");
			request.setEntity(entity);
			DefaultHttpClient httpclient = new DefaultHttpClient();
			httpclient.setCookieStore(cookies);
			HttpResponse response = httpclient.execute(request);
			BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuilder responseResult = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				responseResult = responseResult.append(line);
				line = br.readLine();
			}
			String responseJson = responseResult.toString();
			// 处理返回json格式
			responseJson = normalizeJson(responseJson);
			JSONObject argentina = new JSONObject(responseJson);
			JSONObject devs = argentina.optJSONObject("d");
			if (devs == null) {
				return null;
			}
			return JsonConverter.parseObject(devs, t);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T callWithNamedParamRaw(String method, String paramName, Object paramValue, Class<T> t) {
		HttpPost request = prepareStaticRequest(method);
		try {
			String report = "{" + paramName + ":" + paramValue + "}";
			StringEntity entity = new StringEntity(report, "utf8");
			request.setEntity(entity);
			DefaultHttpClient httpclient = new DefaultHttpClient();
			httpclient.setCookieStore(cookies);
			HttpResponse response = httpclient.execute(request);
			BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuilder responseResult = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				responseResult = responseResult.append(line);
				line = br.readLine();
			}
			String responseJson = responseResult.toString();
			JSONObject argentina = new JSONObject(responseJson);
			if(JsonConverter.isBasicType(t)){
				return (T)argentina.opt("d");
			}else{
				JSONObject devs = argentina.optJSONObject("d");
				if (devs == null) {
					return null;
				}
				return toObject(devs, t);
			}
			 
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * json方式调用 返回对象列表
	 * 
	 * @param method
	 * @param params
	 * @param t
	 * @return List<T>
	 */
	public static <T> List<T> callForList(String method, Map params, Class<T> t) {
		HttpPost request = prepareStaticRequest(method);

		JSONObject param = toJsonObject(params);
		if (param != null) {
			try {
				String report = param.toString();
				StringEntity entity = new StringEntity(report, "utf8");
				request.setEntity(entity);
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
				return null;
			} catch (RuntimeException e) {
				e.printStackTrace();
				return null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} try {
			DefaultHttpClient httpclient = new DefaultHttpClient();
			httpclient.setCookieStore(cookies);
			HttpResponse response = httpclient.execute(request);
			BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuilder responseResult = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				responseResult = responseResult.append(line);
				line = br.readLine();
			}
			JSONObject resultJO = new JSONObject(responseResult.toString());
			JSONArray devs = resultJO.getJSONArray("d");
			return toGsonList(devs, t);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static <T> List<T> callForListWithParam(String method, String paramName, Object paramValue, Class<T> t) {
		HttpPost request = prepareStaticRequest(method);
		String report = "{" + paramName + ":" + paramValue + "}";
		try {
			StringEntity entity = new StringEntity(report, "utf8");
			request.setEntity(entity);
			DefaultHttpClient httpclient = new DefaultHttpClient();
			httpclient.setCookieStore(cookies);
			HttpResponse response = httpclient.execute(request);
			BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuilder responseResult = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				responseResult = responseResult.append(line);
				line = br.readLine();
			}
			String responseJson = responseResult.toString();
			// 处理返回json格式
			responseJson = normalizeJson(responseJson);
			JSONObject argentina = new JSONObject(responseJson);
			JSONArray de = argentina.getJSONArray("d");
			return toObjectList(de, t);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String normalizeJson(String json) {
		String result = json.replace("\\", "").replace("/", "");
		Pattern p = Pattern.compile("Date\\(-*[0-9]*\\)");
		Matcher m = p.matcher(result);
		String s = null;
		while (m.find()) {
			s = m.group();
			String newString = stripDateWrapper(s);
			result = result.replace(s, newString);
		}
		return result;
	}

	private static String stripDateWrapper(String s) {
		return s.replace("Date(", "").replace(")", "");
	}

	public static <T> T toObject(JSONObject json, Class<T> t) {
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(java.util.Date.class, new DateDeserializer());
		Gson gson = builder.create();
		return gson.fromJson(json.toString(), t);
	}

	public static <T> List<T> toObjectList(JSONArray array, Class<T> t) throws JSONException {
		if (array == null || array.length() == 0) {
			return null;
		}
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			T inter = JsonConverter.parseObject(obj, t);
			list.add(inter);
		}
		return list;
	}

	public static <T> List<T> toGsonList(JSONArray array, Class<T> t) throws JSONException {
		Gson gson = new Gson();
		if (array == null || array.length() == 0) {
			return null;
		}
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			T inter = gson.fromJson(obj.toString(), t);
			list.add(inter);
		}
		return list;
	}

	private static JSONObject toJsonObject(Map map) {
		if (map != null) {
			JSONObject o = new JSONObject();
			for (Object key : map.keySet()) {
				try {
					o.put(key.toString(), map.get(key));
				} catch (JSONException e) {
					e.printStackTrace();
					return null;
				}
			}
			return o;
		} else {
			return null;
		}
	}
}
