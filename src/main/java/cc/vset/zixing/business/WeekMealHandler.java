/*
 * Fetches the week's meals for request code 3 and writes the outcome into the params map it
 * returns. The shared instance is rebound to the calling activity on each getInstance call, and an
 * unknown code is logged and yields a null map.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;
import cc.vset.zixing.entity.WeekMeal;

import java.util.List;
import java.util.Map;

public class WeekMealHandler extends BaseBusiness {

	private static WeekMealHandler instance;

	private WeekMealHandler() {
	}

	private static WeekMealHandler newInstance() {
		if (instance == null) {
			synchronized (WeekMealHandler.class) {
				instance = new WeekMealHandler();
			}
		}
		return instance;
	}

	public static WeekMealHandler getInstance(BaseActivity activity) {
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
				case 3:
					map = getWeekMeal(params);
					break;
				default:
					throw new RuntimeException("没有这样的业务代码:" + requestCode);
			}
		} catch (Exception e) {
			logger.error("", e);
		}
		return map;
	}

	private Map<String, Object> getWeekMeal(Map<String, Object> params) {
		try {
			List<WeekMeal> weekMeals = (List<WeekMeal>) netHelper.fetchList("GetWeekMeal", params, WeekMeal.class, activity);
			// Any returned list, even null or empty, is reported as 49; only an exception gives
			// 48, with its message as data.
			params.put("MESSAGE_DATA", weekMeals);
			params.put("MESSAGE_WHAT", 49);
		} catch (Exception e) {
			params.put("MESSAGE_WHAT", 48);
			params.put("MESSAGE_DATA", e.getMessage());
		}
		return params;
	}


}
