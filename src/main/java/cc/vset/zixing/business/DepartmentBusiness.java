/*
 * Singleton business that fetches the current teacher's class list for command 4098. It writes a
 * success code with the list, or an empty code, into the input map for BaseBusiness to deliver.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;
import cc.vset.zixing.entity.R_Department;

import java.util.List;
import java.util.Map;

/**
 * 班级业务
 * @ Item DepartmentBusiness.java
 */
public class DepartmentBusiness extends BaseBusiness{

	/** 单例获得实例用的静态实例变量 */
	private static DepartmentBusiness instance;

	/** 私有构造函数，被单例createInstance()方法使用 */
	private DepartmentBusiness() {
	}

	/**
	 * 单例创建实例
	 * @return
	 */
	private static DepartmentBusiness createInstance(){
		if (instance == null) {
			synchronized (DepartmentBusiness.class) {
				instance = new DepartmentBusiness();
			}
		}
		return instance;
	}

	/**
	 * 获得本类的单例
	 * @param activity 与此实例关联的Activity
	 * @return 班级业务单例
	 */
	public static DepartmentBusiness getInstance(BaseActivity activity) {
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
		Map<String, Object> result = null;
		
		try {
			switch (what) {
			case 4098:
				result = getDepartmentList(params);
				break;
			default:
				throw new RuntimeException("没有这样的业务代码:" + what);	
			}
		} catch (Exception e) {
			// Unknown codes and failed fetches end here with result null, so the async path sends
			// no message.
			logger.error3("", e);
		}
		return result;
	}
	
	/**
	 * 获得班级列表
	 * @param paramMap
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> getDepartmentList(Map<String, Object> paramMap){
		
		// The whole input map is sent as the query, and the reply code is then written into that
		// same map.
		List<R_Department> rd_list = (List<R_Department>) netHelper.fetchList("GetR_DepartmentListByTeacherId", 
				paramMap, R_Department.class, activity);
		// A null or empty list gives 65568 with no data; at least one class gives 65569 with the
		// list.
		if (rd_list != null && rd_list.size() !=0) {
			paramMap.put("MESSAGE_DATA", rd_list);
			paramMap.put("MESSAGE_WHAT", 65569);
		}else {
			paramMap.put("MESSAGE_WHAT", 65568);
		}
		
		return paramMap;
	}

}
