/*
 * Loads homework lists for the current user or for a teacher's classes, and submits new homework,
 * through the web service. Codes 16, 274 and 275 choose the call. Each call writes a paired result
 * code and payload into the caller's map under MESSAGE_WHAT and MESSAGE_DATA, and gives the
 * exception message as data when the call fails. One shared instance keeps the activity from the
 * latest getInstance call.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;
import cc.velleza.core.entity.EasyUIDataGrid;
import cc.vset.zixing.entity.Hw_Homework;

import java.util.Map;

import org.json.JSONObject;

/**
 * 作业业务类
 *
 */
public class HomeworkHandler extends BaseBusiness {

	/**
	 * 作业业务类是个单例
	 */
	private HomeworkHandler(){}
	
	private static HomeworkHandler instance;
	
	/**
	 * Builds the instance only while none exists; after that, every caller shares it.
	 */
	private static HomeworkHandler ensureInstance(){
		if(instance==null){
			synchronized(HomeworkHandler.class){
				instance=new HomeworkHandler();
			}
		}
		return instance;
	}
	
	public static HomeworkHandler getInstance(BaseActivity activity){
		instance=ensureInstance();
		instance.activity=activity;
		return instance;
	}
	
	//以下是业务处理
	@Override
	protected Map<String, Object> handleBusiness2(int bussinessCode,
			Map<String, Object> param) {
		// Stays null if the code is unknown, because the thrown exception is logged and dropped
		// here.
		Map<String, Object> result = null;
		try{
			switch(bussinessCode){
			case 16:result=loadHomework(param);break; //载入作业列表
			case 274:result=loadTeacherHomework(param);break; //载入教师的班级作业
			case 275:result=saveHomework(param);break; //添加一个作业
			default:throw new RuntimeException("没有这样的业务代码:"+bussinessCode);
			}
		}catch(Exception e){
			logger.d("",e);
		}
		return result;
	}
	
	//以下是调用webservice方法的具体代码
	/**
	 * 载入作业
	 * @param param
	 * @return
	 */
	private Map<String,Object> loadHomework(Map<String,Object> param){
		try{
			// The pg entry is the only request parameter. The JSON reply fills a grid of
			// Hw_Homework rows under 257, and any failure gives 256.
			JSONObject json=netHelper.requestWithParam("GetUserHw_Homework", "pg", param.get("pg"),JSONObject.class,activity);
			EasyUIDataGrid<Hw_Homework> easyui = new EasyUIDataGrid<Hw_Homework>();
			easyui.setValue(json, Hw_Homework.class);
			param.put("MESSAGE_DATA", easyui);
			param.put("MESSAGE_WHAT", 257);
		}catch(Exception e){
			param.put("MESSAGE_DATA", e.getMessage());
			param.put("MESSAGE_WHAT", 256);
		}
		return param;
	}
	
	/**
	 * 载入教师用户的作业
	 * @param param
	 * @return
	 */
	private Map<String,Object> loadTeacherHomework(Map<String,Object> param){
		try{
			JSONObject json=netHelper.requestWithParam("GetHomeworkByTeacher", "pg", param.get("pg"),JSONObject.class,activity);
			EasyUIDataGrid<Hw_Homework> easyui = new EasyUIDataGrid<Hw_Homework>();
			easyui.setValue(json, Hw_Homework.class);
			param.put("MESSAGE_DATA", easyui);
			param.put("MESSAGE_WHAT", 4385);
		}catch(Exception e){
			param.put("MESSAGE_DATA", e.getMessage());
			param.put("MESSAGE_WHAT", 4384);
		}
		return param;
	}
	/**
	 * 添加一个作业
	 * @param param
	 * @return
	 */
	private Map<String,Object> saveHomework(Map<String,Object> param){
		try{
			// The entity entry is the only value sent. The service reply is stored unparsed as a
			// plain string under 4401.
			String entity=netHelper.requestWithParam("UpdateOrAddHomework", "entity", param.get("entity"),String.class,activity);
			param.put("MESSAGE_DATA", entity);
			param.put("MESSAGE_WHAT", 4401);
		}catch(Exception e){
			param.put("MESSAGE_DATA", e.getMessage());
			param.put("MESSAGE_WHAT", 4400);
		}
		return param;
	}
}
