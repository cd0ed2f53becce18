/*
 * Runs server calls each on a new thread and hands results back on the main thread through one
 * shared main-looper Handler. execute drives an ApiAction through request, isSuccessed and then
 * response; request with a HttpCallback posts a call with no parameters and unwraps the JSON "d"
 * field; executeCommand calls a private ApiAction method by reflection on the calling thread. An
 * instance holds only its context, and getInstance and from both create a new one each time.
 */
package cc.velleza.core.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cc.velleza.core.config.ApiAction;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.ReturnValue;
import cc.velleza.core.util.ServiceClient;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 在后台线程执行接口请求，在主线程返回结果。
 */
public class ApiClient {

	public interface HttpCallback {
		void onSuccess(Object result);

		void onFailure(Throwable t, String strMsg);
	}

	/**
	 * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
	 * them.
	 */
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	private final Context context;

	private ApiClient(Context context) {
		this.context = context;
	}

	public static ApiClient getInstance(Context context) {
		return new ApiClient(context);
	}

	public static ApiClient from(Context context) {
		return getInstance(context);
	}

	/** 后台执行 action.request(doi)，再在主线程调用 action.response */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void execute(final DOG.DOI doi, final ApiAction action) {
		// A new thread is started for every call, with no pool or limit.
		new Thread() {
			public void run() {
				// value is posted whether or not request throws, so response always runs; after an
				// exception result is null and isSuccess keeps the value ReturnValue starts with.
				final ReturnValue value = new ReturnValue();
				value.api = doi.getO();
				value.acton = action;
				try {
					value.result = action.request(doi);
					value.isSuccess = action.isSuccessed(value.result);
				} catch (Exception e) {
					Log.e("ApiClient", doi.getO() + ": " + e);
				}
				HANDLER.post(new Runnable() {
					public void run() {
						action.response(value);
					}
				});
			}
		}.start();
	}

	@SuppressWarnings("rawtypes")
	public void send(DOG.DOI doi, ApiAction action) {
		execute(doi, action);
	}

	@SuppressWarnings("rawtypes")
	public void request(DOG.DOI doi, ApiAction action) {
		execute(doi, action);
	}

	/**
	 * 后台调用 doi 命名的接口（无参数）；HTTP 200 时以响应中的 "d" 回调 onSuccess，否则回调 onFailure（主线程）。
	 */
	public void request(final DOG.DOI doi, final HttpCallback callback) {
		new Thread() {
			public void run() {
				Object result = null;
				Throwable error = null;
				try {
					DefaultHttpClient httpClient = new DefaultHttpClient();
					// Uses the global cookie store, so cookies kept there are sent and cookies set
					// by the response are stored there for later calls.
					httpClient.setCookieStore(VellezaCoreConfig.COOK);
					HttpResponse response = httpClient.execute(ServiceClient.getInstance().buildPost(doi.getO()));
					// The body is read before the status check, so a failure message can include
					// it.
					String body = EntityUtils.toString(response.getEntity(), "UTF-8");
					// Example: status 200 with body {"d":5} gives onSuccess(5), a body without d
					// gives onSuccess(null), and status 500 gives onFailure with a message
					// starting HTTP 500.
					if (response.getStatusLine().getStatusCode() == 200)
						result = new JSONObject(body).opt("d");
					else
						error = new IOException("HTTP " + response.getStatusLine().getStatusCode() + ": " + body);
				} catch (Exception e) {
					error = e;
				}
				final Object r = result;
				final Throwable t = error;
				HANDLER.post(new Runnable() {
					public void run() {
						// Any exception, including a body that is not JSON, ends up here as
						// onFailure with the exception's message.
						if (t == null)
							callback.onSuccess(r);
						else
							callback.onFailure(t, t.getMessage());
					}
				});
			}
		}.start();
	}

	/**
	 * 运行 ApiAction 中以菜单项的 VellezaApi 常量命名的私有方法 (Context, Map)。
	 */
	public void executeCommand(DOG.DOI doi, Map<String, Object> params) {
		try {
			// The method is found by the name of the DOI's VellezaApi constant with parameters
			// (Context, Map); a missing method, or one that throws, is only logged.
			Method method = ApiAction.class.getDeclaredMethod(doi.getVellezaApi().name(), Context.class, Map.class);
			method.setAccessible(true);
			// Invoked on a new ApiAction and runs to completion on the calling thread, not in the
			// background.
			method.invoke(new ApiAction<Object>(), context, params);
		} catch (Exception e) {
			Log.e("ApiClient", "executeCommand " + doi.getO() + ": " + e);
		}
	}
}
