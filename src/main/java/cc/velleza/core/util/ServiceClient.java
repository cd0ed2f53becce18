package cc.velleza.core.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import cc.velleza.core.config.VellezaCoreApplication;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.MobileDevicAndLocationSet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceClient {
	private static ServiceClient instance = null;
	private ServiceClient(){}
	
	public static ServiceClient getInstance(){
		if(instance == null){
			synchronized (ServiceClient.class){
				if(instance == null)
					instance = new ServiceClient();
			}
		}
		return instance;
	}
	
	
	public HttpPost buildPost(String msdn){
		HttpPost httpPost = null;
	    if(httpPost==null){       
	        httpPost = new HttpPost("https://" + VellezaCoreConfig.DOMAIN+"/Server/"+ VellezaCoreConfig.WEBPAGE+"/"+ msdn);
	        httpPost.addHeader("Content-Type", "application/json; charset=utf-8");
	        Locale locale = VellezaCoreApplication.getInstance().getResources().getConfiguration().locale;
	        httpPost.addHeader("Accept-Language", locale.getLanguage()+"-"+locale.getCountry());
	    }
	    long curOperateTime = 0;
	    if(VellezaCoreConfig.lastOperateTime == 0){
	    	VellezaCoreConfig.lastOperateTime = System.currentTimeMillis();
	    	VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "lastOperateTime", Long.valueOf(VellezaCoreConfig.lastOperateTime));
	    }else{
	    	curOperateTime = System.currentTimeMillis();
	    	// 超过 20 分钟无操作视为会话过期
	    	if(curOperateTime - VellezaCoreConfig.lastOperateTime <= 1200000L){
	    		VellezaCoreConfig.lastOperateTime = curOperateTime;
	    		VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "lastOperateTime", Long.valueOf(VellezaCoreConfig.lastOperateTime));
	    	}else{
	    		boolean chk = msdn.equals("Login") || msdn.equals("SaveAndroidToken") || "SetTimeZone".equals(msdn);
	    		if(!chk){
	    			boolean result = VellezaCoreConfig.reLogin();
	    			if(!result){
	    				new SessionCheckThread(this).start();
	    				Looper myLoop = Looper.myLooper();
	    				if(myLoop == null)
	    					Looper.prepare();
	    				Looper.loop();
	    			}else{
	    				try{
	    					int offsetTime = TimeZone.getDefault().getRawOffset()/(60*1000);
	    					Map<String, Object> param = new HashMap<String, Object>();
	    					param.put("offsetTime", offsetTime);
	    					String reply = invokeWithMap("SetTimeZone", param, String.class);
	    					Log.w("SetTimeZone", reply);
	    				}catch(Exception e){
	    					e.printStackTrace();
	    				}
	    			}
    				VellezaCoreConfig.lastOperateTime = 0;
    		    	VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "lastOperateTime", Long.valueOf(VellezaCoreConfig.lastOperateTime));	    			
	    		}
	    	}
	    }
	    
	    return httpPost;
	}
	
	public HttpPost buildGpsPost(String msdn){
		HttpPost httpPost = null;
	    if(httpPost==null){       
	        httpPost = new HttpPost("https://" + VellezaCoreConfig.GPS_DOMAIN+"/Server/Mobileservice.asmx/"+ msdn);
	        httpPost.addHeader("Content-Type", "application/json; charset=utf-8");
	        Locale locale = VellezaCoreApplication.getInstance().getResources().getConfiguration().locale;
	        httpPost.addHeader("Accept-Language", locale.getLanguage()+"-"+locale.getCountry());
	    }
	    long curOperateTime = 0;
	    if(VellezaCoreConfig.lastOperateTime == 0){
	    	VellezaCoreConfig.lastOperateTime = System.currentTimeMillis();
	    	VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "lastOperateTime", Long.valueOf(VellezaCoreConfig.lastOperateTime));
	    }else{
	    	curOperateTime = System.currentTimeMillis();
	    	// 超过 20 分钟无操作视为会话过期
	    	if(curOperateTime - VellezaCoreConfig.lastOperateTime <= 1200000L){
	    		VellezaCoreConfig.lastOperateTime = curOperateTime;
	    		VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "lastOperateTime", Long.valueOf(VellezaCoreConfig.lastOperateTime));
	    	}else{
	    		boolean chk = msdn.equals("Login") || msdn.equals("SaveAndroidToken") || "SetTimeZone".equals(msdn);
	    		if(!chk){
	    			boolean result = VellezaCoreConfig.reLogin();
	    			if(!result){
	    				new SessionCheckThread(this).start();
	    				Looper myLoop = Looper.myLooper();
	    				if(myLoop == null)
	    					Looper.prepare();
	    				Looper.loop();
	    			}else{
	    				try{
	    					int offsetTime = TimeZone.getDefault().getRawOffset()/(60*1000);
	    					Map<String, Object> param = new HashMap<String, Object>();
	    					param.put("offsetTime", offsetTime);
	    					String reply = invokeWithMap("SetTimeZone", param, String.class);
	    					Log.w("SetTimeZone", reply);
	    				}catch(Exception e){
	    					e.printStackTrace();
	    				}
	    			}
    				VellezaCoreConfig.lastOperateTime = 0;
    		    	VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "lastOperateTime", Long.valueOf(VellezaCoreConfig.lastOperateTime));	    			
	    		}
	    	}
	    }
	    
	    return httpPost;
	}
	
	public static boolean isNetworkAvailable(Context context){
		if(context == null)
			context = VellezaCoreApplication.getInstance();
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm == null)
        	Log.i("NetStatus", "The net was bad!");
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if(ni != null && ni.isConnected()){
        	Log.i("NetStatus", "The net was connected");
        	return true;
        }else{
        	Activity activity = ActivityHolder.getActivity();
			if(activity != null){
				Toast.makeText(activity, "网络异常,请检查网络!", Toast.LENGTH_LONG).show();
			}
        	Log.i("NetStatus", "The net was bad!");
        	return false;
        }
	}
	
	public String fetchDeviceTraceData(String serialNumber,String startTime,String endTime){
		String msdn="GetDeviceTraceDataStr";		
		HttpPost httpPost = buildPost(msdn);
		JSONObject param = new JSONObject();
		try {
			param.put("Sreialnumber", serialNumber);
			param.put("StartTime", startTime);
			param.put("EndTime", endTime);
			httpPost.setEntity(new StringEntity(param.toString(), "utf8"));
			DefaultHttpClient httpClient = new DefaultHttpClient();
			httpClient.setCookieStore(VellezaCoreConfig.COOK);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
			StringBuilder strBuilder = new StringBuilder();
			String line = reader.readLine();
			while(line != null){
				strBuilder.append(line);
				line = reader.readLine();
			}
			JSONObject json = new JSONObject(strBuilder.toString()); //JSON的value对象
			return json.getString("d");
		}catch (JSONException e) {
			Log.e("GetDeviceTraceDataStr()", e.getMessage());
		} catch (UnsupportedEncodingException e) {
			Log.e("GetDeviceTraceDataStr()", e.getMessage());
		} catch (ClientProtocolException e) {
			Log.e("GetDeviceTraceDataStr()", e.getMessage());
		} catch (IOException e) {
			Log.e("GetDeviceTraceDataStr()", e.getMessage());
		}
		return null;
	}
	
	public <T> T invoke2(String msdn, String paramName, Object paramValue, Class<T> returnType){	
	    HttpPost httpPost = null;
	    if("SaveAndroidExceptionInfo".equals(msdn))
	    	httpPost = this.buildGpsPost(msdn);
	    else
	    	httpPost = buildPost(msdn);
		T result = null;
		try{
			String jsonParams = "{\""+ paramName + "\":" + JsonConverter.toJson(paramValue) + "}"; 

			httpPost.setEntity(new StringEntity(jsonParams, "utf8"));
			DefaultHttpClient httpClient = new DefaultHttpClient();
			httpClient.setCookieStore(VellezaCoreConfig.COOK);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if(httpResponse.getStatusLine().getStatusCode() == 200)
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
				StringBuilder strBuilder = new StringBuilder();
				String line = reader.readLine();
				while(line != null){
					strBuilder.append(line);
					line = reader.readLine();
				}
				String responseValue = strBuilder.toString();
				Log.d("NetData", msdn+": jsonParams="+jsonParams+", "+responseValue);
				JSONObject json = new JSONObject(responseValue); //JSON的value对象
				if(returnType.getName().equals("org.json.JSONArray")){
					return (T) json.optJSONArray("d");
				}
				if(JsonConverter.isSimpleType(returnType)){
					return (T) json.opt("d");
				}
				json = json.optJSONObject("d");
				if(json != null){
					T t = null;
					try{
						t = returnType.newInstance();
						if(t instanceof JSONObject)
							return (T)json;
					}catch(IllegalAccessException e1){
					}catch(InstantiationException e2){
					}
					result = JsonConverter.fromJson(json, returnType);
				}
			}else{
				BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
				StringBuilder strBuilder = new StringBuilder();
				String line = reader.readLine();
				while(line != null){
					strBuilder.append(line);
					line = reader.readLine();
				}
				String reslut = strBuilder.toString();
				Log.e("NetError", "Error at called by interface " + msdn + ":jsonParams="+jsonParams+",reslut="+reslut);
			}
		}catch(UnsupportedEncodingException e){
			Log.e("invoke()", e.getMessage());
		}catch(ClientProtocolException e){
			Log.e("invoke()", e.getMessage());
		}catch(IOException e){
			Log.e("invoke()", e.getMessage());
		}catch(JSONException e){
			Log.e("invoke()", e.getMessage());
		}
		return result;
	}
	
	public MobileDevicAndLocationSet getDeviceList(DeviceSearchOpt opt,Context paramContext)
    {
      HttpPost httpPost = this.buildPost("GetDeviceList");
      try
      {
        String jsonParams = "{\"Opt\":" + opt + "}"; 
        
        httpPost.setEntity(new StringEntity(jsonParams,"utf8"));
        DefaultHttpClient httpClient = new DefaultHttpClient();
        httpClient.setCookieStore(VellezaCoreConfig.COOK);
        HttpResponse httpResponse = httpClient.execute(httpPost);
        BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
		StringBuilder strBuilder = new StringBuilder();
		String line = reader.readLine();
		while(line != null){
			strBuilder.append(line);
			line = reader.readLine();
		}
		String reslutString = strBuilder.toString();
        JSONObject json = new JSONObject(reslutString);
        json = json.getJSONObject("d");
        JSONArray jsonArray = json.getJSONArray("rows");
        MobileDevicAndLocationSet deviceInfoAndLocationSet = new MobileDevicAndLocationSet();
        int total = json.getInt("total");
        deviceInfoAndLocationSet.setTotal(total);
        MobileDevicAndLocation[] mobileDevicAndLocatios = JsonConverter.toArray(jsonArray, MobileDevicAndLocation.class);
        List<MobileDevicAndLocation> rows = new ArrayList<MobileDevicAndLocation>();
        for (int i = 0; i < mobileDevicAndLocatios.length; i++) {
          MobileDevicAndLocation mobileDevicAndLoca = mobileDevicAndLocatios[i];
          rows.add(mobileDevicAndLoca);
        }
        deviceInfoAndLocationSet.setRows(rows); 
        return deviceInfoAndLocationSet;
      }
      catch (JSONException e)
      {
        Log.e("GetDeviceList()", e.getMessage());
      }
      catch (UnsupportedEncodingException e)
      {
        Log.e("GetDeviceList()", e.getMessage());
      }
      catch (ClientProtocolException e)
      {
        Log.e("GetDeviceList()", e.getMessage());
      }
      catch (IOException e)
      {
        Log.e("GetDeviceList()", e.getMessage());
      }
      return null;
    }
	
	/**
	 * 
	 * @param msdn
	 *            方法名
	 * @param params
	 *            参数
	 * @param returnType
	 *            元素类型
	 * @return 返回解析后的集合
	 */
	public <T> Collection<T> invokeReturnCollection2(String msdn, Map<String, Object> params, Class<T> returnType) {
		String jsonParams = null;
		HttpPost httpPost = buildPost(msdn);
		JSONObject metaObject = toJson(params);
		try{
			if(metaObject != null){
				jsonParams = metaObject.toString();
				httpPost.setEntity(new StringEntity(jsonParams, "utf8"));
			}
			
			DefaultHttpClient httpClient = new DefaultHttpClient();
			httpClient.setCookieStore(VellezaCoreConfig.COOK);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if(httpResponse.getStatusLine().getStatusCode() == 200)
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
				StringBuilder strBuilder = new StringBuilder();
				String line = reader.readLine();
				while(line != null){
					strBuilder.append(line);
					line = reader.readLine();
				}
				String responseValue = strBuilder.toString();
				Log.d("NetData", msdn+": jsonParams="+jsonParams+", "+responseValue);
				JSONObject json = new JSONObject(responseValue); //JSON的value对象
				return JsonConverter.toCollection(json.optJSONArray("d"), ArrayList.class, returnType);
			}else{
				BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
				StringBuilder strBuilder = new StringBuilder();
				String line = reader.readLine();
				while(line != null){
					strBuilder.append(line);
					line = reader.readLine();
				}
				Log.e("NetError", "Error at called by interface " + msdn + ":" + strBuilder.toString());
			}
		}catch(UnsupportedEncodingException e){
			Log.e("invokeReturnCollection()", e.getMessage());
		}catch(ClientProtocolException e){
			Log.e("invokeReturnCollection()", e.getMessage());
		}catch(IOException e){
			Log.e("invokeReturnCollection()", e.getMessage());
		}catch(JSONException e){
			Log.e("invokeReturnCollection()", e.getMessage());
		}
		return null;
	}
	
	public <T> T invokeWithMap(String msdn, Map<String, Object> aParams, Class<T> returnType) {
		HttpPost httpPost = buildPost(msdn);
		JSONObject metaObject = toJson(aParams);
		T result = null;
		String jsonParams = null;
		try{
			if(metaObject != null){
				jsonParams = metaObject.toString();
				httpPost.setEntity(new StringEntity(jsonParams, "utf8"));
			}
			DefaultHttpClient httpClient = new DefaultHttpClient();
			httpClient.setCookieStore(VellezaCoreConfig.COOK);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if(httpResponse.getStatusLine().getStatusCode() == 200)
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
				StringBuilder strBuilder = new StringBuilder();
				String line = reader.readLine();
				while(line != null){
					strBuilder.append(line);
					line = reader.readLine();
				}
				String responseValue = strBuilder.toString();
				Log.d("NetData", msdn+": jsonParams="+metaObject+",reslut= "+responseValue);
				JSONObject json = new JSONObject(responseValue); //JSON的value对象
				if(returnType.getName().equals("java.lang.String")){
					if("GetMobileImage".equals(msdn)){
						int start = responseValue.indexOf("[");
						int end = responseValue.indexOf("]");
						if(start < 0 || end <= start)
							return null;
						String value = responseValue.substring(start+1,end);
						return (T) value;
					}else{
						return (T) json.opt("d");
					}
				}
				if(returnType == JSONArray.class)
					return (T) json.optJSONArray("d");
				if(JsonConverter.isSimpleType(returnType)){
					return (T) json.opt("d");
				}
				json = json.optJSONObject("d");
				if(json != null){
					T t = null;
					try{
						t = returnType.newInstance();
						if(t instanceof JSONObject)
							return (T) json;
					}catch(IllegalAccessException e1){
					}catch(InstantiationException e2){
					}
					result = JsonConverter.fromJson(json, returnType);
				}
			}else{
				BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
				StringBuilder strBuilder = new StringBuilder();
				String line = reader.readLine();
				while(line != null){
					strBuilder.append(line);
					line = reader.readLine();
				}
				String reslut = strBuilder.toString();
				Log.e("NetError", "Error at called by interface " + msdn + ": jsonParams=" + metaObject + ",reslut= "+reslut);
			}
		}catch(UnsupportedEncodingException e){
			Log.e("invoke()", e.getMessage());
		}catch(ClientProtocolException e){
			Log.e("invoke()", e.getMessage());
		}catch(IOException e){
			Log.e("invoke()", e.getMessage());
		}catch(JSONException e){
			Log.e("invoke()", e.getMessage());
		}
		return result;
	}
	
	public <T> T invokeWithContext(String msdn, String jsonParams, Class<T> returnType, Context paramContext) {
		HttpPost httpPost = buildPost(msdn);
		T result = null;
		try{
			
			httpPost.setEntity(new StringEntity(jsonParams, "utf8"));
			

			DefaultHttpClient httpClient = new DefaultHttpClient();
			httpClient.setCookieStore(VellezaCoreConfig.COOK);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if(httpResponse.getStatusLine().getStatusCode() == 200)
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
				StringBuilder strBuilder = new StringBuilder();
				String line = reader.readLine();
				while(line != null){
					strBuilder.append(line);
					line = reader.readLine();
					
				}
				
				String responseValue = strBuilder.toString();
				Log.d("NetData", msdn+": jsonParams="+jsonParams+",reslut= "+responseValue);
				JSONObject json = new JSONObject(responseValue); //JSON的value对象
				if(returnType.getName().equals("java.lang.String")){
					return (T) json.opt("d").toString();
				}
				if(JsonConverter.isSimpleType(returnType)){
					return (T) json.opt("d");
				}
				json = json.optJSONObject("d");
				if(json != null){
					T t = null;
					try{
						t = returnType.newInstance();
						if(t instanceof JSONObject)
							return (T)json;
					}catch(IllegalAccessException e1){
					}catch(InstantiationException e2){
					}
					result = JsonConverter.fromJson(json, returnType);
				}
			}else{
				BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
				StringBuilder strBuilder = new StringBuilder();
				String line = reader.readLine();
				while(line != null){
					strBuilder.append(line);
					line = reader.readLine();
				}
				String reslut = strBuilder.toString();
				Log.e("NetError", "Error at called by interface " + msdn + ": jsonParams="+jsonParams+",reslut= "+reslut);
			}
		}catch(UnsupportedEncodingException e){
			Log.e("invoke1()", e.getMessage());
		}catch(ClientProtocolException e){
			Log.e("invoke1()", e.getMessage());
		}catch(IOException e){
			Log.e("invoke1()", e.getMessage());
		}catch(JSONException e){
			Log.e("invoke1()", e.getMessage());
		}
		return result;
	}
	
	public <T> T invokeWithComplexParam2(String msdn, String p1, Object paramValue1, Class<T> returnType) {
		HttpPost httpPost = buildPost(msdn);
		T result = null;
		try{
			String jsonParams = "{\""+p1+"\":"+JsonConverter.toComplexJson(paramValue1) + "}";			
			httpPost.setEntity(new StringEntity(jsonParams, "utf8"));
			
			DefaultHttpClient httpClient = new DefaultHttpClient();
			httpClient.setCookieStore(VellezaCoreConfig.COOK);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if(httpResponse.getStatusLine().getStatusCode() == 200)
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
				StringBuilder strBuilder = new StringBuilder();
				String line = reader.readLine();
				while(line != null){
					strBuilder.append(line);
					line = reader.readLine();
				}
				String responseValue = strBuilder.toString();
				Log.d("NetData", msdn+": jsonParams="+jsonParams+", "+responseValue);
				JSONObject json = new JSONObject(responseValue); //JSON的value对象
				if(returnType.getName().equals("org.json.JSONArray")){
					return (T) json.optJSONArray("d");
				}
				if(JsonConverter.isSimpleType(returnType)){
					return (T) json.opt("d");
				}
				json = json.optJSONObject("d");
				if(json != null){
					T t = null;
					try{
						t = returnType.newInstance();
						if(t instanceof JSONObject)
							return (T)json;
					}catch(IllegalAccessException e1){
						Log.e("invokeWithComplexParam()", e1.getMessage());
					}catch(InstantiationException e2){
						Log.e("invokeWithComplexParam()", e2.getMessage());
					}
					result = JsonConverter.fromJson(json, returnType);
				}
			}else{
				BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
				StringBuilder strBuilder = new StringBuilder();
				String line = reader.readLine();
				while(line != null){
					strBuilder.append(line);
					line = reader.readLine();
				}
				String reslut = strBuilder.toString();
				Log.e("NetError", "Error at called by interface " + msdn + ":jsonParams="+jsonParams+",reslut="+reslut);
			}
		}catch(UnsupportedEncodingException e){
			Log.e("invokeWithComplexParam()", e.getMessage());
		}catch(ClientProtocolException e){
			Log.e("invokeWithComplexParam()", e.getMessage());
		}catch(IOException e){
			Log.e("invokeWithComplexParam()", e.getMessage());
		}catch(JSONException e){
			Log.e("invokeWithComplexParam()", e.getMessage());
		}
		return result;
	}
	
	/**
	 * 
	 * @return 返回JSONObject封装后的对象
	 */
	private static JSONObject toJson(Map<String, Object> aParams) {
		if (aParams != null) {
			JSONObject meta = new JSONObject();
			for (Object key : aParams.keySet()) {
				try {
					meta.put(key.toString(), aParams.get(key));
				} catch (JSONException e) {
					Log.e("prepareParams()", e.getMessage());
					meta = null;
					break;
				}
			}
			return meta;
		}
		return null;
	}

	
}
