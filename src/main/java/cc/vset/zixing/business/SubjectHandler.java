/*
 * Fetches the subject list for request code 274 and writes the outcome into the params map it
 * returns. The shared instance is rebound to the calling activity on each getInstance call, and an
 * exception, including one for an unknown code, is logged and yields a null map.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;
import cc.vset.zixing.entity.R_Subject;

import java.util.List;
import java.util.Map;

public class SubjectHandler extends BaseBusiness {

	private static SubjectHandler instance;

	private SubjectHandler() {
	}

	private static SubjectHandler newInstance() {
		if (instance == null) {
			synchronized (SubjectHandler.class) {
				instance = new SubjectHandler();
			}
		}
		return instance;
	}

	public static SubjectHandler getInstance(BaseActivity activity) {
		instance = newInstance();
		instance.activity = activity;
		return instance;
	}

	@Override
	protected Map<String, Object> handleBusiness2(int requestCode,
			Map<String, Object> params) {
		Map<String, Object> map = null;
		try {
			switch (requestCode) {
			case 274:
				map = getSubjectList(params);
				break;
			default:
				throw new RuntimeException("没有这样的业务代码:" + requestCode);
			}
		} catch (Exception e) {
			logger.error("", e);
		}
		return map;
	}

	private Map<String, Object> getSubjectList(Map<String, Object> params) {
		@SuppressWarnings("unchecked")
		List<R_Subject> fromNet = (List<R_Subject>) netHelper.fetchList(
				"GetR_SubjectListByTeacherId", params, R_Subject.class,
				activity);
		// A null or empty list gives 4384 with no data; a non-empty list gives 4385 with the list.
		if (fromNet != null && !fromNet.isEmpty()) {
			params.put("MESSAGE_DATA", fromNet);
			params.put("MESSAGE_WHAT", 4385);
		} else {
			params.put("MESSAGE_WHAT", 4384);
		}
		return params;
	}

}
