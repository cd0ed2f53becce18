/*
 * Click listener that dismisses the owning MoveAlarmDialog; initViews attaches it to the close
 * image.
 */
package cc.velleza.core.dialog;

import android.view.View;

class MoveAlarmCloseListener implements View.OnClickListener {

	final MoveAlarmDialog dialog;

	MoveAlarmCloseListener(MoveAlarmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		/*关闭当前对话框*/
		this.dialog.dismiss();
	}
}
