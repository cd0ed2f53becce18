/*
 * Click listener that dismisses the owning MoveAlarmDialog; initViews attaches it to that dialog's
 * cancel button.
 */
package cc.velleza.core.dialog;

import android.view.View;

/*
位移取消按钮监听器
*/
class MoveAlarmCancelListener implements View.OnClickListener {

	final MoveAlarmDialog dialog;

	MoveAlarmCancelListener(MoveAlarmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		/*关闭当前对话框*/
		this.dialog.dismiss();
	}
}
