/*
 * Asks the web service for the about page address and reports it back through the caller's
 * parameter map under MESSAGE_WHAT and MESSAGE_DATA. One shared instance serves all callers, and
 * business code 6 routes to the lookup.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;

import java.util.Map;

public class AboutHandler extends BaseBusiness {

	private AboutHandler(){}
	private static AboutHandler instance;
	private static AboutHandler ensureInstance(){
		if(instance==null){
			synchronized(AboutHandler.class){
				instance=new AboutHandler();
			}
		}
		return instance;
	}
	public static AboutHandler getInstance(BaseActivity activity){
		instance=ensureInstance();
		// The shared instance keeps only the latest activity, and the network request then
		// receives that activity.
		instance.activity=activity;
		return instance;
	}
	
	public void loadAboutUrl(android.os.Handler handler){ setHandler(handler); }

	//以下是业务处理
	@Override
	protected Map<String, Object> handleBusiness2(int bussinessCode,
			Map<String, Object> param) {
		Map<String, Object> result = null;
		try{
			switch(bussinessCode){
			case 6:result=loadAboutUrl(param);break;
			default:throw new RuntimeException("没有这样的业务代码:"+bussinessCode);
			}
		}catch(Exception e){
			logger.d("", e);
		}
		return result;
	}
	/**
	 * 装载关于页面的地址
	 * @param param
	 * @return
	 */
	private Map<String,Object> loadAboutUrl(Map<String,Object> param){
		String urlString=netHelper.requestWithMap("GetAboutUrl", null, String.class,activity);
		// A null, empty or whitespace-only reply gives 96 with no data; any other reply gives 97
		// with the address string.
		if(urlString==null || urlString.trim().equals("")){
			param.put("MESSAGE_WHAT", 96);
		}else{
			param.put("MESSAGE_DATA", urlString);
			param.put("MESSAGE_WHAT", 97);
		}
		return param;
	}
	
}
