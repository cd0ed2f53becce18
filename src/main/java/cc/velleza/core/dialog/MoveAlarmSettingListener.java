/*
 * Click listener for the setting button; each click starts a new SaveMoveAlarmTask, because an
 * AsyncTask instance can execute only once.
 */
package cc.velleza.core.dialog;

import android.view.View;

/*
设置位移按钮监听器
*/
class MoveAlarmSettingListener implements View.OnClickListener {

	final MoveAlarmDialog dialog;

	MoveAlarmSettingListener(MoveAlarmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		/**将所选的位移报警值提交到服务器*/
		this.dialog.new SaveMoveAlarmTask().execute();
	}
}
