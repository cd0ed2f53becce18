package cc.vset.zixing.business;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cc.vset.zixing.activity.BaseActivity;
import cc.vset.zixing.common.LogUtil;
import cc.vset.zixing.common.NetHelper;

import java.io.Serializable;
import java.util.Map;

/**
 * 业务基类
 * @ Item BaseBusiness.java
 */
public abstract class BaseBusiness implements Runnable {
	
	/** 线程使用的handler用于操作消息队列 */
	protected Handler handler;
	/** 与此实例关联的Activity */
	protected BaseActivity activity;
	/** 与此实例关联的service */
	protected Service service;
	/** 日志工具 */
	protected LogUtil.AndroidLogger logger = LogUtil.getLogger(this);
	/** 网络工具箱实例 */
	protected final static NetHelper netHelper = NetHelper.getInstance();
	/** 输入参数 */
	protected Map<String, Object> params;
	/**
	 * 业务执行结果标志.true:成功;false失败
	 */
	protected boolean success = false;
	
	/**
	 * 异步执行时的业务命令
	 */
	protected int what;
	/**
	 * 同步执行时的执行结果
	 */
	protected Map<String, Object> result;
	
	/**
	 * 设置handler
	 * @param handler
	 */
	public void setHandler(Handler handler){
		this.handler = handler;
	}	

	public void execute(Handler handler){ setHandler(handler); }

	public boolean handleBusiness(int what, Map params, boolean doAsync){ return execute(what, params, doAsync); }

	/**
	 * 线程运行方法
	 */
	@Override
	public void run() {
		runBusiness(what, params);
	}

	private void runBusiness(int what, Map<String, Object> params) {
		//1.1 当本线程还没有Looper时,就把它创建出来
		if(Looper.myLooper() == null){
			// 使本线程持有一个自己的Looper
			Looper.prepare();
		}
		// 1.2 handler不能为空
		if(handler == null){
			logger.error3("BaseBusiness", "handler为空!");
		}else{
			//2.执行业务
			Map<String, Object> result = this.result = handleBusiness2(what, params);
			//3.返回消息
			if(result != null){
				// A missing MESSAGE_WHAT becomes -1; the value must be an Integer and the data
				// Serializable or the casts throw.
				int msg_what = result.get("MESSAGE_WHAT") != null ? (Integer) result.get("MESSAGE_WHAT") : -1;
				Serializable msg_data = result.get("MESSAGE_DATA") != null ? (Serializable)result.get("MESSAGE_DATA") : null;
				// The message goes to the handler's own thread, not to this worker.
				Message message = handler.obtainMessage(msg_what, msg_data);
				handler.sendMessage(message);
			}
			//4.结束消息循环,线程退出
			Looper.myLooper().quit();
		}
	}

	/**
	 * 执行业务.
	 * @param what 业务命令码
	 * @param params 输入数据项
	 * @param doAsync boolean true:异步执行;false:同步执行
	 * @return boolean true:执行成功;false:执行失败
	 */
	public boolean execute(int what,Map<String, Object> params,boolean doAsync) {
		//启动子线程执行后台业务
		if(doAsync){
			// Async runs hand what and params to their own thread; the fields only keep
			// the latest input.
			this.what = what;
			this.params = params;
			
			new Thread(new Runnable() {
				@Override
				public void run() {
					runBusiness(what, params);
				}
			}, getClass().getSimpleName()).start();	
		//直接在本方法中执行业务返回执行结果.
		}else{
			//1.执行耗时业务
			result = handleBusiness2(what,params);
			//2.返回执行结果
			if(activity != null){
				activity.handleCommand(what,result);
			}
		}
		// success is never set in these classes, so this always returns false.
		return success;
	}
	
	/**
	 * 处理具体的命令业务.
	 * @param what 业务命令码
	 * @param params 输入数据项
	 * @return 返回执行结果Map
	 */
	protected abstract Map<String,Object> handleBusiness2(int what,Map<String, Object> params);
}
