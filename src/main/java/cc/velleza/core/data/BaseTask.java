/*
 * Base of the request tasks: a subclass implements handle, which maps a request code and a
 * parameter map to a result map. start2 runs handle either on a new named thread or on the
 * caller's thread. In the background path, runTask turns the result's MESSAGE_WHAT and
 * MESSAGE_DATA entries into a Message on the handler given to setHandler. In the synchronous path,
 * the result goes straight to the activity through handleCommand.
 */
package cc.velleza.core.data;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.activity.automation.BaseActivity;
import cc.velleza.core.util.LogHelper;
import cc.velleza.core.util.ServiceClient;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseTask implements Runnable{
	/**
	 * ServiceClient:网络通信服务
	 */
	protected static final ServiceClient client = ServiceClient.getInstance();
	private static final Map<Integer, Object> cache = new HashMap<Integer, Object>();
	/**
	 * Logger:日志打印工具
	 */
	protected LogHelper.TagLogger helper = LogHelper.getLogger(this);
	protected BaseActivity activity;
	/**
	 * 异步任务执行完毕后回传信息的handler
	 */
	protected Handler handler;
	protected int requestCode;
	protected Map<String, Object> params;
	protected Map<String, Object> result;
	protected boolean done = false;
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		runTask(requestCode, params);
	}

	/**
	 * A null result sends nothing. Otherwise a missing MESSAGE_WHAT becomes what -1, and
	 * MESSAGE_DATA must be Serializable or the cast throws. setHandler must have been called
	 * first, because the handler is used here without a null check.
	 */
	private void runTask(int requestCode, Map<String, Object> params) {
		Map<String, Object> result = this.result = handle(requestCode, params);
		if (result != null) {
			int msg = -1;
			if (result.get("MESSAGE_WHAT") != null) {
				msg = (Integer) result.get("MESSAGE_WHAT");
			}
			Serializable data = null;
			if (result.get("MESSAGE_DATA") != null) {
				data = (Serializable) result.get("MESSAGE_DATA");
			}
			Message message = handler.obtainMessage(msg, data);
			handler.sendMessage(message);
		}
	}
	
	/**
	 * When isBack is true the code and params are also stored on this object; the thread gets its
	 * own copy. Returns done, which nothing shown ever sets to true.
	 */
	public boolean start2(final int requestCode, final Map<String, Object> params, boolean isBack) {
		if (isBack) {
			this.requestCode = requestCode;
			this.params = params;
			new Thread(new Runnable() {
				public void run() {
					runTask(requestCode, params);
				}
			}, this.getClass().getSimpleName()).start();
		} else {
			result = handle(requestCode, params);	// 同步执行任务
			if (activity != null) {
				activity.handleCommand(requestCode, result);	// 将任务执行结果回调给页面
			}
		}
		return done;
	}
	
	protected abstract Map<String, Object> handle(int requestCode, Map<String, Object> params);
}
