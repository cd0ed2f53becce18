package cc.vset.zixing.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Toast;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.vset.zixing.activity.BaseActivity;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.vset.zixing.entity.MG_UserMsgM;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.vset.zixing.service.PopMessageService;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetHelper {

	protected static LogUtil.AndroidLogger logger;
	private static NetHelper instance = null;
	public static CookieStore cookieStore;
	public static final String pushMessageUrl="https://"+VellezaConfig.XSK_DOMAIN+"/Server/PushMessage.ashx";

	private NetHelper() {
	}

	public static NetHelper getInstance() {
		if (instance == null) {
			synchronized (NetHelper.class) {
				if (instance == null) {
					instance = new NetHelper();
					logger = LogUtil.getLogger(instance);
				}
			}
		}
		return instance;
	}

	

	public HttpPost buildPost(String methodName, Context context) {

		HttpPost request = null;
		if (checkNetwork(null)) {
			if (request == null) {
				request = new HttpPost("https://"+VellezaConfig.XSK_DOMAIN+"/Server/Mobileserver.asmx/"
						+ methodName);
				request.addHeader("Content-Type", "application/json; charset=utf-8");
				Locale locale = MyApplication.getInstance().getResources().getConfiguration().locale;
				request.addHeader("Accept-Language", locale.getLanguage()+"-"+locale.getCountry());
			}

			if (VellezaConfig.lastOperateTime == 0) {
				VellezaConfig.lastOperateTime = System.currentTimeMillis();
			} else {
				long time = System.currentTimeMillis();
				if (time - VellezaConfig.lastOperateTime > 20 * 60 * 1000) {
					if (!(methodName.equals("Login")
							|| methodName.equals("SaveAndroidToken")
							|| methodName.equals("SetTimeZone")
							|| methodName.equals("GetTCPPopMsgAddress") || methodName
								.equals("GetPwd"))) {
						
						logger.debug("getRequestByPost()", "操作超时,重新登录!");
						boolean success = VellezaConfig.reLogin();
						if (!success) {
							// re-login failed: raise the timeout on another thread
							new Thread() {
								public void run() {
									throw new OperateTimeOutException(
											"The Session Has Been Destroy! Please Login In Again!");
								}
							}.start();

						}
						VellezaConfig.lastOperateTime = 0;
					}

				} else {
					VellezaConfig.lastOperateTime = time;
				}

			}
			if (!"GetTCPPopMsgAddress".equals(methodName)
					&& !"GetPwd".equals(methodName))
				logCookie(context);

		} 

		return request;
	}

	private void logCookie(Context context) {
		logger.debug("prepareRequest()",
				"cook=" + (NetHelper.cookieStore == null ? "null" : "present"));
	}

	
	public HttpPost buildServicePost(String methodName, Context context) {

		HttpPost request = null;
		if (checkNetwork(null)) {
			if (request == null) {
				request = new HttpPost("https://"+System.getProperty("zixing.server", "www.tracker.example")+"/Server/Mobileservice.asmx/"
						+ methodName);
				request.addHeader("Content-Type", "application/json; charset=utf-8");
				Locale locale = MyApplication.getInstance().getResources().getConfiguration().locale;
				request.addHeader("Accept-Language", locale.getLanguage()+"-"+locale.getCountry());
			}

			if (VellezaConfig.lastOperateTime == 0) {
				VellezaConfig.lastOperateTime = System.currentTimeMillis();
			} else {
				long time = System.currentTimeMillis();
				if (time - VellezaConfig.lastOperateTime > 20 * 60 * 1000) {
					if (!(methodName.equals("Login")
							|| methodName.equals("SaveAndroidToken")
							|| methodName.equals("SetTimeZone"))) {
						
						logger.debug("getRequestByPost()", "操作超时,重新登录!");
						boolean success = VellezaConfig.reLogin();
						if (!success) {
							// re-login failed: raise the timeout on another thread
							new Thread() {
								public void run() {
									throw new OperateTimeOutException(
											"The Session Has Been Destroy! Please Login In Again!");
								}
							}.start();

						}
						VellezaConfig.lastOperateTime = 0;
					}

				} else {
					VellezaConfig.lastOperateTime = time;
				}

			}
			
				logCookie(context);

		} 

		return request;
	}
	
	
	public String fetchPassword(String Serialnumber,Context context){
		HttpPost requestWrapper = buildPost("GetPwd", context);
		
		JSONObject jsonParams=new JSONObject();
		String result = null;
		try {
			jsonParams.put("Serialnumber", Serialnumber);
		
			StringEntity entity = new StringEntity(jsonParams.toString(),"UTF-8");
			requestWrapper.setEntity(entity);
			HttpClient httpClient = new DefaultHttpClient();
			((DefaultHttpClient) httpClient).setCookieStore(NetHelper.cookieStore);
			HttpResponse response = httpClient.execute(requestWrapper);
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(response.getEntity().getContent()));
			String line = null;
			StringBuilder sb = new StringBuilder();
			line = reader.readLine();
			while (line != null) {
				sb.append(line);
				line = reader.readLine();
			}
			JSONObject jsonObject = new JSONObject(sb.toString());
			result=jsonObject.getString("d");
			} catch (JSONException e) {
				logger.error3("", e);
			} catch (UnsupportedEncodingException e) {
				logger.error3("", e);
			} catch (ClientProtocolException e) {
				logger.error3("", e);
			} catch (IOException e) {
				logger.error3("", e);
			} catch (Exception e) {
				logger.error3("", e);
			}
		return result;
	}
	
	public String fetchPopMessageAddress(Context context) {
		HttpPost requestWrapper = buildPost("GetTCPPopMsgAddress", context);
		String result = null;
		try {
			HttpClient httpClient = new DefaultHttpClient();
			((DefaultHttpClient) httpClient)
					.setCookieStore(NetHelper.cookieStore);
			HttpResponse response = httpClient.execute(requestWrapper);
			InputStream in = response.getEntity().getContent();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(in));
			String line = null;
			StringBuilder sb = new StringBuilder();
			line = reader.readLine();
			while (line != null) {
				sb.append(line);
				line = reader.readLine();
			}

			JSONObject jsonObject = new JSONObject(sb.toString());
			result = jsonObject.getString("d");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}
	
	
	public String fetchDeviceTraceData(String Sreialnumber,String StartTime,String EndTime,Context context){
		HttpPost requestWrapper = buildPost("GetDeviceTraceDataStr", context);
		String result = null;
		try {
			JSONObject jsonParams = new JSONObject();
			jsonParams.put("Sreialnumber", Sreialnumber);
			jsonParams.put("StartTime", StartTime);
			jsonParams.put("EndTime", EndTime);

			StringEntity entity = null;

			entity = new StringEntity(jsonParams.toString(),
					"utf8");
			requestWrapper.setEntity(entity);
			HttpClient httpClient = new DefaultHttpClient();
			((DefaultHttpClient) httpClient).setCookieStore(NetHelper.cookieStore);
			HttpResponse response = httpClient.execute(requestWrapper);
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(response.getEntity().getContent()));
			String line = null;
			StringBuilder sb = new StringBuilder();
			line = reader.readLine();
			while (line != null) {
				sb.append(line);
				line = reader.readLine();
			}

			JSONObject jsonObject = new JSONObject(sb.toString());
			result = jsonObject.getString("d");
		} catch (JSONException e) {
			logger.error3("", e);
		} catch (UnsupportedEncodingException e) {
			logger.error3("", e);
		} catch (ClientProtocolException e) {
			logger.error3("", e);
		} catch (IOException e) {
			logger.error3("", e);
		} catch (Exception e) {
			logger.error3("", e);
		}
		return result;

	}

	public <T> T invokeWithParam(String methodName, String paramName,
			Object paramObj, Class<T> clazz, Context context) {
		T t = null;
		
		HttpPost requestWrapper=null;
		
		if("SaveAndroidExceptionInfo".equals(methodName))
			requestWrapper = buildServicePost(methodName, context);
		else
			requestWrapper = buildPost(methodName, context);
		try {
			String temp="{\"" + paramName + "\":" + JSONHelper.toJSON(paramObj) + "}";
			StringEntity entity = new StringEntity(temp,
					"utf8");
			requestWrapper.setEntity(entity);
			HttpClient httpClient = new DefaultHttpClient();
			((DefaultHttpClient) httpClient)
					.setCookieStore(NetHelper.cookieStore);
			HttpResponse response = httpClient.execute(requestWrapper);
			if(response.getStatusLine().getStatusCode()==200){
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = null;
				StringBuilder sb = new StringBuilder();
				line = reader.readLine();
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				String res=sb.toString();
				logger.debug("NetData", methodName+": jsonParams="+temp+", "+res);
				
				JSONObject jsonObject = new JSONObject(res);
				if (clazz.getName().equals("java.lang.String")) {
					Object result = jsonObject.opt("d");
					t = (T) result;
				} else if (clazz.getName().equals("org.json.JSONArray")) {
					JSONArray result = jsonObject.optJSONArray("d");
					t = (T) result;
				} else if (JSONHelper.isPrimitiveType(clazz)) {
					Object result = jsonObject.opt("d");
					t = (T) result;

				} else {
					JSONObject jsonObjectD = jsonObject.optJSONObject("d");
					if (jsonObjectD != null) {
						try {
							Object sampleT=clazz.newInstance();
							if(sampleT instanceof JSONObject){
								return (T) jsonObjectD;
							}
							}
							catch(IllegalAccessException | InstantiationException e) {
							}
						t = JSONHelper.parseObject( jsonObjectD, clazz);

					}
				}
			}else{
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = null;
				StringBuilder sb = new StringBuilder();
				line = reader.readLine();
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				String res=sb.toString();
				logger.error3("NetError", "Error at called by interface " +methodName+":"
						+ "cook="+(NetHelper.cookieStore == null ? "null" : "present")+"jsonParams="+temp + ",reslut=" + res);
			}
		} catch (JSONException e) {
			logger.error3("", e);
		} catch (UnsupportedEncodingException e) {
			logger.error3("", e);
		} catch (ClientProtocolException e) {
			logger.error3("", e);
		} catch (IOException e) {
			logger.error3("", e);
		} catch (Exception e) {
			logger.error3("", e);
		}
		return t;
	}
	
	
	public <T> T invokeWithBean(String methodName, String paramName,
			Object paramObj, Class<T> clazz, Context context) {
		T t = null;
		HttpPost requestWrapper = buildPost(methodName, context);
		try {
			String temp="{\"" + paramName + "\":" + JSONHelper.beanToJSON(paramObj) + "}";
			StringEntity entity = new StringEntity(temp,
					"utf8");
			requestWrapper.setEntity(entity);
			HttpClient httpClient = new DefaultHttpClient();
			((DefaultHttpClient) httpClient)
					.setCookieStore(NetHelper.cookieStore);
			HttpResponse response = httpClient.execute(requestWrapper);
			if(response.getStatusLine().getStatusCode()==200){
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = null;
				StringBuilder sb = new StringBuilder();
				line = reader.readLine();
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				String res=sb.toString();
				logger.debug("NetData", methodName+": jsonParams="+temp+", "+res);
				
				JSONObject jsonObject = new JSONObject(res);
				if (clazz.getName().equals("java.lang.String")) {
					Object result = jsonObject.opt("d");
					t = (T) result;
				} else if (clazz.getName().equals("org.json.JSONArray")) {
					JSONArray result = jsonObject.optJSONArray("d");
					t = (T) result;
				} else if (JSONHelper.isPrimitiveType(clazz)) {
					Object result = jsonObject.opt("d");
					t = (T) result;

				} else {
					JSONObject jsonObjectD = jsonObject.optJSONObject("d");
					if (jsonObjectD != null) {
						try {
							Object sampleT=clazz.newInstance();
							if(sampleT instanceof JSONObject){
								return (T) jsonObjectD;
							}
							}
							catch(IllegalAccessException e) {
								logger.error3("", e);
								
							}  catch (InstantiationException e) {
								logger.error3("", e);
							}
						t = JSONHelper.parseObject(jsonObjectD, clazz);

					}
				}
			}else{
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = null;
				StringBuilder sb = new StringBuilder();
				line = reader.readLine();
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				String res=sb.toString();
				logger.error3("NetError", "Error at called by interface " +methodName+":"
						+ "cook="+(NetHelper.cookieStore == null ? "null" : "present")+"jsonParams="+temp + ",reslut=" + res);
			}
		} catch (JSONException e) {
			logger.error3("", e);
		} catch (UnsupportedEncodingException e) {
			logger.error3("", e);
		} catch (ClientProtocolException e) {
			logger.error3("", e);
		} catch (IOException e) {
			logger.error3("", e);
		} catch (Exception e) {
			logger.error3("", e);
		}
		return t;
	}
	
	
	public <T> Collection<T> fetchList(String methodName, Map params,
			Class<T> clazz, Context context) {
		HttpPost requestWrapper=buildPost(methodName, context);
		
		JSONObject jsonParams=mapToJson(params);
		String result=null;
		try {
			if (jsonParams != null) {
				
				StringEntity entity = new StringEntity(jsonParams.toString(),
						"utf8");
				requestWrapper.setEntity(entity);
			}
			HttpClient httpClient = new DefaultHttpClient();
			((DefaultHttpClient) httpClient)
					.setCookieStore(NetHelper.cookieStore);
			HttpResponse response = httpClient.execute(requestWrapper);
			if(response.getStatusLine().getStatusCode()==200){
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = null;
				StringBuilder sb = new StringBuilder();
				line = reader.readLine();
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				result=sb.toString();
				logger.debug("NetData", methodName+": jsonParams="+jsonParams+", "+result);
				JSONObject jsonObject=new JSONObject(result);
				return (Collection<T>) JSONHelper.parseCollection(jsonObject.optJSONArray("d"), ArrayList.class, clazz);
			}else{
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = null;
				StringBuilder sb = new StringBuilder();
				line = reader.readLine();
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				result=sb.toString();
				logger.error3("NetError", "Error at called by interface " +methodName+":"
						 +result);
				return null;
			}

		} catch (UnsupportedEncodingException e) {
			logger.error3("", e);
		} catch (ClientProtocolException e) {
			logger.error3("", e);
		} catch (IOException e) {
			logger.error3("", e);
		} catch (JSONException e) {
			logger.error3("", e);
		} catch (Exception e) {
			logger.error3("", e);
		}
		return null;
	}
	
	public static String pushMessage2(final MG_UserMsgM messageSent,
			CustomMultipartEntity.ProgressListener progressListener) {
		String result = null;
		HttpClient client = new DefaultHttpClient();
		HttpContext httpContext = new BasicHttpContext();
		HttpPost post = new HttpPost(NetHelper.pushMessageUrl);
		try {
			CustomMultipartEntity builder = new CustomMultipartEntity(
					progressListener);

			if (messageSent.getMsgType() == 4|| messageSent.getMsgType() == 5) {
				File file = new File(messageSent.getUrl());

				
				builder.addPart("filename",new FileBody(file));
			}

			builder.addPart("Context", new StringBody(messageSent.getContext()==null?"":messageSent.getContext(),Charset.forName("UTF-8")));
			builder.addPart("MsgType", new StringBody(String.valueOf(messageSent.getMsgType()),Charset.forName("UTF-8")));
			builder.addPart("From",new StringBody(String.valueOf(messageSent.getFrom()),Charset.forName("UTF-8")));
			builder.addPart("To", new StringBody(messageSent.getTo()==null?"":messageSent.getTo(),Charset.forName("UTF-8")));
			builder.addPart("From_Id", new StringBody(String.valueOf(messageSent.getFrom_Id()),Charset.forName("UTF-8")));
			builder.addPart("FromName", new StringBody(messageSent.getFromName()==null?"":messageSent.getFromName(),Charset.forName("UTF-8")));
			builder.addPart("From_U_Image",new StringBody(messageSent.getFrom_U_Image()==null?"":messageSent.getFrom_U_Image(),Charset.forName("UTF-8")));
			builder.addPart("ImageIndex", new StringBody("0",Charset.forName("UTF-8")));
			builder.addPart("Desc", new StringBody(messageSent.getDesc()==null?"":messageSent.getDesc(),Charset.forName("UTF-8")));
			
			progressListener.setTotalLength(builder.getContentLength());
			post.setEntity(builder);
			
			if (NetHelper.cookieStore == null) {
				CookieStore cookieStore = VellezaConfig.getFromConfig(MyApplication.getInstance(),
						"cookies",
						BasicCookieStore.class);
				if (cookieStore != null) {
					NetHelper.cookieStore = cookieStore;
				}

			}
			if (NetHelper.cookieStore != null) {
				((DefaultHttpClient) client)
						.setCookieStore(NetHelper.cookieStore);
			}

			HttpResponse response = client.execute(post, httpContext);
			
			result=EntityUtils.toString(response.getEntity());

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			logger.error3("pushMessage()", e);
		}
		return result;
	}
	
	
	public <T> T invokeWithMap(String methodName, Map params, Class<T> clazz,
			Context context) {
		T t=null;
		HttpPost requestWrapper = buildPost(methodName, context);
		JSONObject jsonParams=mapToJson(params);
		String result=null;
		try {
			if (jsonParams != null) {
				
				StringEntity entity = new StringEntity(jsonParams.toString(),
						"utf8");
				requestWrapper.setEntity(entity);
			}
			DefaultHttpClient httpClient = new DefaultHttpClient();
			httpClient.setCookieStore(NetHelper.cookieStore);
			HttpResponse response = httpClient.execute(requestWrapper);
			if(cookieStore==null)
				cookieStore=httpClient.getCookieStore();
			VellezaCoreConfig.setCookie(cookieStore);
			if(response.getStatusLine().getStatusCode()==200){
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = null;
				StringBuilder sb = new StringBuilder();
				line = reader.readLine();
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				result=sb.toString();
				logger.debug("NetData", methodName+": jsonParams="+jsonParams+",cook="+(cookieStore == null ? "null" : "present")+
						",reslut= "+result);
				JSONObject jsonObject=new JSONObject(result);
				if (clazz.getName().equals("java.lang.String")) {
					if("GetMobileImage".equals(methodName)) {
						int start = result.indexOf("["), end = result.indexOf("]");
						t = start < 0 || end <= start ? null : (T)result.substring(start+1,end);
					} else
						t=(T)jsonObject.opt("d");
				 }else if(clazz == JSONArray.class){
					 JSONArray ja= jsonObject.optJSONArray("d");
					 t=(T)ja;
				 } else if (JSONHelper.isPrimitiveType(clazz)) {
					 
					 
						Object value = jsonObject.opt("d");
						
						t = (T) value;

					}
				 else{
					 JSONObject jd = jsonObject.optJSONObject("d");
					 if(jd!=null){
						 try {
							 Object sampleT=clazz.newInstance();
								if(sampleT instanceof JSONObject){
									return (T) jd;
								}
								}
								catch(IllegalAccessException | InstantiationException e) {
								}
						 t=JSONHelper.parseObject(jd, clazz);
					 }
				 }
				 
			
			}else{
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = null;
				StringBuilder sb = new StringBuilder();
				line = reader.readLine();
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				result=sb.toString();
				logger.error3("NetError", "Error at called by interface " +methodName+":"
						+ " jsonParams="+jsonParams +",cook="+(cookieStore == null ? "null" : "present")+",reslut= "+ result);
				
			}
			
		} catch (UnsupportedEncodingException e) {
			logger.error3("", e);
		} catch (ClientProtocolException e) {
			logger.error3("", e);
		} catch (IOException e) {
			logger.error3("", e);
		} catch (JSONException e) {
			logger.error3("", e);
		} catch (Exception e) {
			logger.error3("", e);
		}
		return t;
	}
	
	public <T> T requestWithMap(String methodName, Map params, Class<T> clazz, Context context) { return invokeWithMap(methodName, params, clazz, context); }

	public <T> T requestWithParam(String methodName, String paramName, Object paramObj, Class<T> clazz, Context context) { return invokeWithParam(methodName, paramName, paramObj, clazz, context); }

	public <T> T invokeWithJson(String methodName, String jsonParams, Class<T> clazz,
			Context context) {
		T t=null;
		HttpPost requestWrapper = buildPost(methodName, context);
		
		String result=null;
		try {
			
				
				StringEntity entity = new StringEntity(jsonParams,
						"utf8");
				requestWrapper.setEntity(entity);
			
			DefaultHttpClient httpClient = new DefaultHttpClient();
			httpClient.setCookieStore(NetHelper.cookieStore);
			HttpResponse response = httpClient.execute(requestWrapper);
			if(cookieStore==null)
				cookieStore=httpClient.getCookieStore();
			if(response.getStatusLine().getStatusCode()==200){
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = null;
				StringBuilder sb = new StringBuilder();
				line = reader.readLine();
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				result=sb.toString();
				logger.debug("NetData", methodName+": jsonParams="+jsonParams+",cook="+(cookieStore == null ? "null" : "present")+
						",reslut= "+result);
				JSONObject jsonObject=new JSONObject(result);
				if (clazz.getName().equals("java.lang.String")) {
					result=jsonObject.opt("d").toString();
					t=(T)result;
				 } else if (JSONHelper.isPrimitiveType(clazz)) {
					 
					 
						Object value = jsonObject.opt("d");
						
						t = (T) value;

					}
				 else{
					 JSONObject jd = jsonObject.optJSONObject("d");
					 if(jd!=null){
						 try {
								Object sampleT=clazz.newInstance();
								if(sampleT instanceof JSONObject){
									return (T) jd;
								}
							}
							catch(IllegalAccessException | InstantiationException e) {

							}
						 t=JSONHelper.parseObject(jd, clazz);
					 }
				 }
				 
			
			}else{
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(response.getEntity().getContent()));
				String line = null;
				StringBuilder sb = new StringBuilder();
				line = reader.readLine();
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				result=sb.toString();
				logger.error3("NetError", "Error at called by interface " +methodName+":"
						+ " jsonParams="+jsonParams +",cook="+(cookieStore == null ? "null" : "present")+",reslut= "+ result);
				
			}
			
		} catch (UnsupportedEncodingException e) {
			logger.error3("", e);
		} catch (ClientProtocolException e) {
			logger.error3("", e);
		} catch (IOException e) {
			logger.error3("", e);
		} catch (JSONException e) {
			logger.error3("", e);
		} catch (Exception e) {
			logger.error3("", e);
		}
		return t;
	}
	
	private static JSONObject mapToJson(Map params){
		if(params!=null){
			JSONObject jsonObject=new JSONObject();
			for(Object key:params.keySet()){
				try {
					jsonObject.put(key.toString(),params.get(key));
				} catch (JSONException e) {
					logger.error3("", e);
					return null;
				}
			}
			return jsonObject;
		}else{
			return null;
		}
		
	}
	
	
	/**
	 * 检查网络是否可用
	 */

	public static boolean checkNetwork(Context context) {
		
		if(context==null)
			context=MyApplication.getInstance();
		
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			logger.info("NetStatus", "The net was bad!");
		}

		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		if (networkInfo == null || !networkInfo.isConnected()) {

			final BaseActivity activity = (BaseActivity) RunningTaskUtil
					.getCurrentActivity();
			if (activity != null) {
				if(context instanceof PopMessageService){
					if (failedNetToastCount == 0)
					{
						
						activity.runOnUiThread(new Runnable() {
	
							@Override
							public void run() {
								Toast.makeText(activity, "网络异常,请检查网络!", Toast.LENGTH_LONG)
										.show();
								activity.onRefresh();
								failedNetToastCount++;
							}
						});
					}
				}else{
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(activity, "网络异常,请检查网络!", Toast.LENGTH_LONG)
							.show();
							activity.onRefresh();
						}
					});
				}
			}
			logger.info("NetStatus", "The net was bad!");
			return false;

		}

		else {
			logger.info("NetStatus", "The net was connected");
			if (context instanceof PopMessageService)
				failedNetToastCount = 0;
			return true;
		}
	}
	
	
	static int failedNetToastCount=0;


	public MobileDevicAndLocationSet fetchDeviceList(DeviceSearchOpt deviceSearchOpt,
			Context context) {
		HttpPost requestWrapper = buildPost("GetDeviceList", context);
		MobileDevicAndLocationSet result = null;
		try {
			String temp="{\"Opt\":" + deviceSearchOpt + "}";
			StringEntity entity = new StringEntity(temp,
					"utf8");
			requestWrapper.setEntity(entity);
			HttpClient httpClient = new DefaultHttpClient();
			((DefaultHttpClient) httpClient)
					.setCookieStore(NetHelper.cookieStore);
			HttpResponse response = httpClient.execute(requestWrapper);
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(response.getEntity().getContent()));
			String line = null;
			StringBuilder sb = new StringBuilder();
			line = reader.readLine();
			while (line != null) {
				sb.append(line);
				line = reader.readLine();
			}

			JSONObject jsonObject = new JSONObject(sb.toString());
			JSONObject jsonObjectD = jsonObject.getJSONObject("d");
			JSONArray ja = jsonObjectD.getJSONArray("rows");
			MobileDevicAndLocationSet deviceSet = new MobileDevicAndLocationSet();
			deviceSet.setTotal(jsonObjectD.getInt("total"));

			MobileDevicAndLocation[] mls = JSONHelper.parseArray(ja,
					MobileDevicAndLocation.class);
			List<MobileDevicAndLocation> l = new ArrayList<MobileDevicAndLocation>();
			for (int i = 0; i < mls.length; i++) {
				l.add(mls[i]);
			}

			deviceSet.setRows(l);
			result = deviceSet;

		} catch (JSONException e) {
			logger.error3("", e);
		} catch (UnsupportedEncodingException e) {
			logger.error3("", e);
		} catch (ClientProtocolException e) {
			logger.error3("", e);
		} catch (IOException e) {
			logger.error3("", e);
		} catch (Exception e) {
			logger.error3("", e);
		}
		return result;
	}
}
