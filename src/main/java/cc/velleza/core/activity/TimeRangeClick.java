/*
 * Handles clicks in the time-range popup. The two select buttons open a time picker dialog. Any
 * other view reads both fields, closes the popup and loads the trace for that range.
 */
package cc.velleza.core.activity;

import android.app.AlertDialog;
import android.view.View;

import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.date.WheelMain;

/**
 * 时间范围弹窗按键事件
 * 
 */
class TimeRangeClick implements View.OnClickListener{

	final GaodeMapActivity host;
	
	TimeRangeClick(GaodeMapActivity host){
		this.host=host;
	}
	
	public void onClick(View view) {
		if (view.getId() == ResourceUtil.getViewId(host.self,
				"btn_select_start_time")
				|| view.getId() == ResourceUtil.getViewId(host.self,
						"btn_select_end_time")) {

			// A new WheelMain is stored on the host each time, so TimePickConfirmClick reads the
			// time from the picker in this dialog.
			host.timeWheel = new WheelMain(host, true);
			AlertDialog.Builder datePickDialog = new AlertDialog.Builder(
					host);

			datePickDialog.setTitle("选择时间");
			datePickDialog.setView(host.timeWheel.getView());

			// The clicked view is passed along, so confirming writes to the field of the button
			// that opened the picker.
			datePickDialog.setPositiveButton("确定", new TimePickConfirmClick(this,view));
			datePickDialog.setNegativeButton("取消", new TimePickCancelClick(this));

			datePickDialog.show();

		} else {
			
			//获取控件的值
			host.startTime= host.startTimeEdit.getText().toString();
			host.endTime = host.endTimeEdit.getText().toString();
			host.pop.dismiss();

			// Both times are stored on the host before loadTrace is called with those same values.
			host.loadTrace(host.startTime, host.endTime);

		}
	}
}
