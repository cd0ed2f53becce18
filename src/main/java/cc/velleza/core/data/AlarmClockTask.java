/*
 * Runs the alarm-clock requests for a device: handle sends request code 40 to a fetch and 41 to an
 * update. Each branch writes MESSAGE_WHAT and MESSAGE_DATA into the caller's own params map and
 * returns it, and BaseTask turns that map into a message or an activity callback. A single shared
 * instance serves every caller, and getInstance rebinds it to the latest activity, whose serial
 * number the fetch adds.
 */
package cc.velleza.core.data;

import cc.velleza.core.activity.automation.BaseActivity;
import cc.velleza.core.entity.SHX007AlarmClock;

import java.util.Map;

public class AlarmClockTask extends BaseTask {
	private static AlarmClockTask instance;
	private AlarmClockTask() {}

	private static AlarmClockTask obtainInstance() {
		if (instance == null) {
			synchronized (AlarmClockTask.class) {
				instance = new AlarmClockTask();
			}
		}
		return instance;
	}
	public static AlarmClockTask getInstance(final BaseActivity activity) {
		// Each call overwrites activity on the one shared instance, so a task started earlier
		// reports to whichever activity asked last.
		instance = obtainInstance();
		instance.activity = activity;
		return instance;
	}

	@Override
	protected Map<String, Object> handle(int requestCode,
			Map<String, Object> params) {
		Map<String, Object> result = null;
		try {
			switch (requestCode) {
			case 40:
				result = getAlarmClock(params);
				break;
			case 41:
				result = setAlarmClock(params);
				break;
			default:
				throw new RuntimeException("没有这样的业务代码:" + requestCode);
			}
		} catch (Exception e) {
			// An unknown code also ends here, leaving result null so runTask sends no message.
			helper.error2("", e);
		}
		return result;
	}

	private Map<String, Object> getAlarmClock(final Map<String, Object> params) {
		// This line sits outside the try, so a null activity throws into handle's catch and no
		// message is sent.
		params.put("Serialnumber", activity.getSerialNumber());
		try {
			SHX007AlarmClock clock = (SHX007AlarmClock) client
					.invokeWithMap("SHX007Getalarmclock", params, SHX007AlarmClock.class);
			
			params.put("MESSAGE_DATA", clock);
			params.put("MESSAGE_WHAT", 641);
		} catch (Exception e) {
			params.put("MESSAGE_WHAT", 640);
			params.put("MESSAGE_DATA", e.getMessage());
			helper.error2("", e);
		}
		return params;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> setAlarmClock(final Map<String, Object> params) {
		try {
			String str=(String)client.invokeWithComplexParam2("SHX007Setalarmclock", "SHX007AlarmClock", params.get("SHX007AlarmClock"), String.class);
			params.put("MESSAGE_DATA", str);
			params.put("MESSAGE_WHAT", 657);
		} catch (Exception e) {
			params.put("MESSAGE_DATA", e.getMessage());
			params.put("MESSAGE_WHAT", 656);
			helper.error2("", e);
		}
		return params;
	}
}
