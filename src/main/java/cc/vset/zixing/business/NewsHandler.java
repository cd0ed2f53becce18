/*
 * Asks the web service for the news page address and hands it back in the caller's map under
 * MESSAGE_WHAT and MESSAGE_DATA; business code 2 routes to this lookup. One shared instance keeps
 * the activity from the latest getInstance call.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;

import java.util.Map;

public class NewsHandler extends BaseBusiness {

	private NewsHandler(){}
	private static NewsHandler instance;
	private static NewsHandler ensureInstance(){
		if(instance==null){
			synchronized(NewsHandler.class){
				instance=new NewsHandler();
			}
		}
		return instance;
	}
	public static NewsHandler getInstance(BaseActivity activity){
		instance=ensureInstance();
		instance.activity=activity;
		return instance;
	}
	
	/**
	 * Passes all three arguments unchanged to the inherited execute and returns its result.
	 */
	public boolean requestNews(int what, Map<String, Object> params, boolean doAsync){ return execute(what, params, doAsync); }

	//以下是业务处理
	@Override
	protected Map<String, Object> handleBusiness2(int bussinessCode,
			Map<String, Object> param) {
		Map<String, Object> result = null;
		try{
			switch(bussinessCode){
			case 2:result = loadNewsUrl(param);break; //载入新闻页面
			default:throw new RuntimeException("没有这样的业务代码:"+bussinessCode);
			}
		}catch(Exception e){
			logger.d("", e);
		}
		return result;
	}
	/**
	 * 装载新闻页面的地址
	 * @param param
	 * @return
	 */
	private Map<String,Object> loadNewsUrl(Map<String,Object> param){
		String urlString=netHelper.requestWithMap("GetNewsUrl", null, String.class,activity);
		// A null or blank reply gives 32 with no data; otherwise 33 carries the address.
		if(urlString==null || urlString.trim().equals("")){
			param.put("MESSAGE_WHAT", 32);
		}else{
			param.put("MESSAGE_DATA", urlString);
			param.put("MESSAGE_WHAT", 33);
		}
		return param;
	}
}
