/*
 * Singleton business that loads course lists: command 21 searches by page and command 273 loads
 * the teacher's courses. Both read a JSON array of arrays from the server and turn each inner
 * array into a list of Curriculum. The list of lists goes back in the input map with a success
 * code. Failures mark the same map with a shared error code.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;
import cc.vset.zixing.common.JSONHelper;
import cc.vset.zixing.entity.Curriculum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 课程业务
 * 
 * @Item CurriculumBusiness.java
 */
public class CurriculumBusiness extends BaseBusiness {

	/** 单例获得实例用的静态实例变量 */
	private static CurriculumBusiness instance;

	/** 私有构造函数，被单例createInstance()方法使用 */
	private CurriculumBusiness() {
	}

	/**
	 * 单例创建实例
	 * @return
	 */
	private static CurriculumBusiness createInstance() {
		if (instance == null) {
			synchronized (CurriculumBusiness.class) {
				instance = new CurriculumBusiness();
			}
		}
		return instance;
	}

	/**
	 * 获得本类的单例
	 * @param activity 与此实例关联的Activity
	 * @return 课程业务单例
	 */
	public static CurriculumBusiness getInstance(BaseActivity activity) {
		// Each call rebinds the shared instance to the given activity.
		instance = createInstance();
		instance.activity = activity;
		return instance;
	}
	
	/**
	 * 处理具体的命令业务.
	 * @param what 业务命令码
	 * @param params 输入数据项
	 * @return 返回执行结果Map
	 */
	@Override
	protected Map<String, Object> handleBusiness2(int what, Map<String, Object> params) {
		//根据不同的命令代码,执行不同的服务
		try {
			switch (what) {
			case 21://搜索课程
				params = searchCurriculum(params);
				break;
			case 273://获取老师课程
				params = getTeacherCurriculum(params);
				break;
			default:
				throw new RuntimeException("没有这样的业务代码:" + what);	
			}
		} catch (Exception e) {
			// Any failure, an unknown code included, sets 336 on the input map and returns it, so
			// unlike the other businesses a message still goes out. A null params would throw
			// again here.
			params.put("MESSAGE_WHAT", 336);
			logger.error3("", e);
		}
		return params;
	}
	
	/**
	 * 获取课程列表
	 * @return
	 */
	private Map<String, Object> searchCurriculum(Map<String, Object> map) {
		
		// The "pg" entry of params is sent as server parameter "pg".
		JSONArray j_result = netHelper.invokeWithParam("SearchCurriculumlis", "pg", 
				map.get("pg"), JSONArray.class, activity);
		
		// Each inner array becomes one list, keeping the server's grouping: a reply [[a,b],[c]]
		// gives two lists of sizes 2 and 1.
		List<List<Curriculum>> checkedList = new ArrayList<List<Curriculum>>();
		// An element that is not an array gives optJSONArray null, which is passed to
		// parseCollection as is.
		for (int i = 0; i < j_result.length(); i++) {
			List<Curriculum> clist = (List<Curriculum>)JSONHelper.parseCollection(
					j_result.optJSONArray(i), ArrayList.class, Curriculum.class);
			checkedList.add(clist);
		}
		
		map.put("MESSAGE_DATA", checkedList);
		map.put("MESSAGE_WHAT", 337);
		return map;
	}
	
	/**
	 * 获取老师课程信息列表
	 * @return
	 */
	private Map<String, Object> getTeacherCurriculum(Map<String, Object> paramMap) {
		// Same grouping as the search, but the server method takes no arguments and success is
		// 4369.
		JSONArray j_result = netHelper.invokeWithMap("GetTeacherCurriculum", null, JSONArray.class, activity);

		List<List<Curriculum>> checkedList = new ArrayList<List<Curriculum>>();
		for (int i = 0; i < j_result.length(); i++) {
			List<Curriculum> clist = (List<Curriculum>)JSONHelper.parseCollection(
					j_result.optJSONArray(i), ArrayList.class, Curriculum.class);
			checkedList.add(clist);
		}

		paramMap.put("MESSAGE_DATA", checkedList);
		paramMap.put("MESSAGE_WHAT", 4369);
		return paramMap;
	    
	}

}
