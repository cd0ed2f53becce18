/*
 * Handles leave slips through the web service: listing the user's own slips, searching slips,
 * adding one, and approving or rejecting one. Codes 32, 264, 20, 265 and 272 route to these calls.
 * Each call records its result in the caller's map under MESSAGE_WHAT and MESSAGE_DATA.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;
import cc.velleza.core.entity.EasyUIDataGrid;
import cc.vset.zixing.entity.Sleave;

import java.util.Map;

import org.json.JSONObject;

public class LeaveHandler extends BaseBusiness{

	/**
	 * 请假业务类是个单例
	 */
	private LeaveHandler(){}
	private static LeaveHandler instance;
	private static LeaveHandler ensureInstance(){
		if(instance==null){
			synchronized(LeaveHandler.class){
				instance=new LeaveHandler();
			}
		}
		return instance;
	}
	public static LeaveHandler getInstance(BaseActivity activity){
		instance=ensureInstance();
		instance.activity=activity;
		return instance;
	}
	//以下是业务处理
	@Override
	protected Map<String, Object> handleBusiness2(int bussinessCode,
			Map<String, Object> param) {
		// Unlike the other handlers, this returns the input map even for an unknown code or a
		// thrown exception. In those cases the caller gets the map back without a new
		// MESSAGE_WHAT.
		try{
			switch(bussinessCode){
			case 32:param = loadUserLeave(param);break; //载入用户请假
			case 264:param = searchLeave(param);break; //搜索请假条
			case 20:param = addLeave(param);break;  //增加请假
			case 265:param = agreeLeave(param);break; //同意请假
			case 272:param = disagreeLeave(param);break; //不同意请假
			default:throw new RuntimeException("没有这样的业务代码:"+bussinessCode);
			}
		}catch(Exception e){
		}
		return param;
	}
	
	/**
	 * 增加一个请假条记录
	 * @param param
	 * @return
	 */
	private Map<String,Object> addLeave(Map<String,Object> param){
		try{
			JSONObject json=netHelper.requestWithParam("AddSleave", "entity", param.get("entity"),JSONObject.class,activity);
			// String.valueOf turns a null reply into the text "null" rather than failing.
			param.put("MESSAGE_DATA", String.valueOf(json));
			param.put("MESSAGE_WHAT", 321);
		}catch(Exception e){
			param.put("MESSAGE_DATA", e.getMessage());
			param.put("MESSAGE_WHAT", 320);
			logger.d("addSleave()",e);
		}
		return param;
	}
	/**
	 * 载入用户请假信息
	 * @param param
	 * @return
	 */
	private Map<String,Object> loadUserLeave(Map<String,Object> param){
		try{
			JSONObject json=netHelper.requestWithParam("GetUserSleave", "pg", param.get("pg"),JSONObject.class,activity);
			EasyUIDataGrid<Sleave> easyui = new EasyUIDataGrid<Sleave>();
			easyui.setValue(json, Sleave.class);
			param.put("MESSAGE_DATA", easyui);
			param.put("MESSAGE_WHAT", 513);
		}catch(Exception e){
			param.put("MESSAGE_DATA", e.getMessage());
			param.put("MESSAGE_WHAT", 512);
			logger.d("",e);
		}
		return param;
	}
	
	/**
	 * 同意某人的请假
	 * @param param
	 * @return
	 */
    private Map<String, Object> agreeLeave(Map<String, Object> param) {
    	// There is no try here, so a network exception passes up to handleBusiness2, which returns
    	// the map as it stands.
    	String msg=netHelper.requestWithMap("AgreeSleave", param, String.class, activity);
    	// Only the exact, case-sensitive reply True counts as success: 4241 with a fixed success
    	// message in msg. Any other reply, null included, gives 4240 with the raw reply in msg.
    	if("True".equals(msg)){
    		// MESSAGE_DATA points at the map itself, so the receiver reads msg and the original
    		// request fields from it.
    		param.put("MESSAGE_DATA", param);
			param.put("MESSAGE_WHAT", 4241);
			param.put("msg", "操作成功");
    	}else{
    		param.put("MESSAGE_DATA", param);
			param.put("MESSAGE_WHAT", 4240);
			param.put("msg", msg);
    	}
		return param;
	}
    /**
	 * 不同意某人的请假
	 * @param param
	 * @return
	 */
    private Map<String, Object> disagreeLeave(Map<String, Object> param) {
    	String msg=netHelper.requestWithMap("DisAgreeSleave", param, String.class, activity);
    	// Follows the same rule and uses the same 4241 and 4240 codes as agreeLeave, so the result
    	// code alone does not tell approval from rejection.
    	if("True".equals(msg)){
    		param.put("MESSAGE_DATA", param);
			param.put("MESSAGE_WHAT", 4241);
			param.put("msg", "操作成功");
    	}else{
    		param.put("MESSAGE_DATA", param);
			param.put("MESSAGE_WHAT", 4240);
			param.put("msg", msg);
    	}
		return param;
	}
	/**
	 * 搜索请假条
	 * @param param
	 * @return
	 */
	private Map<String, Object> searchLeave(Map<String, Object> param) {
		try{
			// Only the opt entry is sent as the search criterion. The reply becomes a grid of
			// Sleave rows under 4225, or a failure gives 4224 with the exception message.
			JSONObject json=netHelper.requestWithParam("SearchSleave", "opt", param.get("opt"),JSONObject.class,activity);
			EasyUIDataGrid<Sleave> easyui = new EasyUIDataGrid<Sleave>();
			easyui.setValue(json, Sleave.class);
			param.put("MESSAGE_DATA", easyui);
			param.put("MESSAGE_WHAT", 4225);
		}catch(Exception e){
			param.put("MESSAGE_DATA", e.getMessage());
			param.put("MESSAGE_WHAT", 4224);
			logger.d("",e);
		}
		return param;
	}
}
