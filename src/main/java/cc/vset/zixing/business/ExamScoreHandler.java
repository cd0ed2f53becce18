/*
 * Loads the current exam list and score search results from the web service and turns each JSON
 * reply into an EasyUIDataGrid of SR_Exam or SR_Score entries. Business codes 7 and 8 pick the
 * loader. Each loader writes its result into the same map it received, under MESSAGE_WHAT and
 * MESSAGE_DATA. One shared instance holds the latest activity.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;
import cc.velleza.core.entity.EasyUIDataGrid;
import cc.vset.zixing.entity.SR_Exam;
import cc.vset.zixing.entity.SR_Score;

import java.util.Map;

import org.json.JSONObject;

public class ExamScoreHandler extends BaseBusiness{

	/**
	 * 考试和考试成绩模块业务类是个单例
	 */
	private ExamScoreHandler(){}
	private static ExamScoreHandler instance;
	private static ExamScoreHandler ensureInstance(){
		if(instance==null){
			synchronized(ExamScoreHandler.class){
				instance=new ExamScoreHandler();
			}
		}
		return instance;
	}
	public static ExamScoreHandler getInstance(BaseActivity activity){
		instance=ensureInstance();
		instance.activity=activity;
		return instance;
	}
	//以下是业务处理
	@Override
	protected Map<String, Object> handleBusiness2(int bussinessCode,
			Map<String, Object> param) {
		Map<String, Object> result = null;
		try{
			// An unknown code throws here, the catch below logs it, and the method then returns
			// null rather than the map.
			switch(bussinessCode){
			case 7:
				result = loadExamList(param);break; //载入考试列表
			case 8:
				result = loadScoreList(param);break; //载入成绩列表
			default:throw new RuntimeException("没有这样的业务代码:"+bussinessCode);
			}
		}catch(Exception e){
			logger.d("", e);
		}
		return result;
	}
	//以下是调用webservice方法的具体代码
	/**
	 * 载入考试列表
	 * @param param
	 * @return
	 */
	private Map<String,Object> loadExamList(Map<String,Object> param){
		try{
			// Only the pg entry of the map goes to the service. A failure anywhere in this block
			// gives 112, with the exception message in place of the grid.
			JSONObject json=netHelper.requestWithParam("GetCurSR_Exam", "pg", param.get("pg"),JSONObject.class,activity);
			EasyUIDataGrid<SR_Exam> easyui = new EasyUIDataGrid<SR_Exam>();
			easyui.setValue(json, SR_Exam.class);
			param.put("MESSAGE_DATA", easyui);
			param.put("MESSAGE_WHAT", 113);
		}catch(Exception e){
			param.put("MESSAGE_WHAT", 112);
			param.put("MESSAGE_DATA", e.getMessage());
			logger.d("",e);
		}
		return param;
	}
	
	private Map<String, Object> loadScoreList(Map<String, Object> param) {
		try{
			// Unlike the exam list, the whole map is sent as the request, so every entry the
			// caller put in it reaches SearchScore.
			JSONObject json=netHelper.requestWithMap("SearchScore", param, JSONObject.class,activity);
			EasyUIDataGrid<SR_Score> easyui = new EasyUIDataGrid<SR_Score>();
			easyui.setValue(json, SR_Score.class);
			param.put("MESSAGE_DATA", easyui);
			param.put("MESSAGE_WHAT", 129);
		}catch(Exception e){
			param.put("MESSAGE_WHAT", 128);
			param.put("MESSAGE_DATA", e.getMessage());
			logger.d("",e);
		}
		return param;
	}
}
