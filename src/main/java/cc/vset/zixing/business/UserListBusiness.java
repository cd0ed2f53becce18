/*
 * Singleton business that loads user lists: classmates for command 9, the user's teachers for 256
 * and a department's students for 259. Each helper writes a success code with the list, or an
 * empty code with no data, into the input map. params must be non-null because every helper writes
 * its reply into it; a null map ends in the catch with a null result.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;
import cc.velleza.core.entity.R_Users;

import java.util.List;
import java.util.Map;

/**
 * 用户列表业务
 * @ Item UserListBusiness
 */
public class UserListBusiness extends BaseBusiness {
		

		/** 单例获得实例用的静态实例变量 */
		private static UserListBusiness instance;

		/** 私有构造函数，被单例createInstance()方法使用 */
		private UserListBusiness() {
		}

		/**
		 * 单例创建实例
		 * @return
		 */
		private static UserListBusiness createInstance(){
			if (instance == null) {
				synchronized (UserListBusiness.class) {
					instance = new UserListBusiness();
				}
			}
			return instance;
		}

		/**
		 * 获得本类的单例
		 * @param activity 与此实例关联的Activity
		 * @return 用户列表业务单例
		 */
		public static UserListBusiness getInstance(BaseActivity activity) {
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
				case 9://获得同学列表
					result = getClassmateList(params);
					break;
				case 256://查询教师列表
					result = getTeacherList(params);
					break;
				case 259:
					result = getStudentList(params);
					break;
				default:
					throw new RuntimeException("没有这样的业务代码:" + what);	
				}
			} catch (Exception e) {
				// Unknown codes and failed fetches leave result null, so the async path sends no
				// message.
				logger.error3("", e);
			} 
			return result;
		}
		
		/**
		 * 查询教师/创建人列表
		 * @param params
		 * @return
		 */
		private Map<String, Object> getTeacherList(Map<String, Object> params){
			// The query takes no arguments; a null or empty list gives 4096, at least one teacher
			// gives 4097.
			@SuppressWarnings("unchecked")
			List<R_Users> t_list = (List<R_Users>)netHelper.fetchList("GetMyTeacher", null, R_Users.class,activity);
			if (t_list != null && t_list.size() != 0) {
				params.put("MESSAGE_DATA", t_list);
				params.put("MESSAGE_WHAT", 4097);
			}else {
				params.put("MESSAGE_WHAT", 4096);
			}
			return params;
		}
		
		/**
		 * The query takes no arguments; a null or empty list gives 144, at least one classmate
		 * gives 145 with the list.
		 */
		private Map<String, Object> getClassmateList(Map<String, Object> params){
			@SuppressWarnings("unchecked")
			List<R_Users> u_list = (List<R_Users>)netHelper.fetchList("GetClassmate", null,R_Users.class,activity);
			if (u_list != null && u_list.size() != 0) {
				params.put("MESSAGE_DATA", u_list);
				params.put("MESSAGE_WHAT", 145);
			}else {
				params.put("MESSAGE_WHAT", 144);
			}
			return params;
		}
		
		/**
		 * The whole input map serves as the query for the department's students; an empty result
		 * gives 4144, a non-empty one 4145.
		 */
		private Map<String, Object> getStudentList(Map<String, Object> params){
			@SuppressWarnings("unchecked")
			List<R_Users> u_list = (List<R_Users>)netHelper.fetchList("GetR_StudentListByDeptId", params,R_Users.class,activity);
			if (u_list != null && u_list.size() != 0) {
				params.put("MESSAGE_DATA", u_list);
				params.put("MESSAGE_WHAT", 4145);
			}else {
				params.put("MESSAGE_WHAT", 4144);
			}
			return params;
		}
}
