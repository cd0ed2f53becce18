/*
 * Turns result messages for alarm-clock settings into updates on AlarmClockActivity. Save outcomes
 * become a toast. A loaded SHX007AlarmClock replaces the activity's alarmClock and refreshes its
 * list. Any other what code is ignored.
 */
package cc.velleza.core.activity.automation;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.entity.SHX007AlarmClock;

/**
 * 闹钟设置
 */
class AlarmClockHandler extends Handler {
    final AlarmClockActivity activity;

    AlarmClockHandler(AlarmClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //保存闹钟
            case 657:
                activity.showResultToast(true, "保存设置成功!");
                break;
            case 656:
                activity.showResultToast(false, "保存设置失败!");
                break;

            //根据SN获取闹钟设置
            case 641:
                // msg.obj may be null. The field is overwritten either way, but the adapter is
                // only rebuilt for a real object. onRefresh runs for every load outcome, both
                // success and failure.
                activity.alarmClock = (SHX007AlarmClock) msg.obj;
                if (activity.alarmClock != null) {
                    activity.refreshAdapter();
                    activity.listView.setAdapter(activity.adapter);
                }
                activity.onRefresh();
                break;
            case 640:
                activity.onRefresh();
                activity.showResultToast(false, "获取数据失败!");
                break;
        }
    }
}
