/*
 * Click listener for the submit button; each click starts a new SaveOilControlTask, because an
 * AsyncTask instance can execute only once.
 */
package cc.velleza.core.dialog;

import android.view.View;

/*
开闭油路提交密码监听器
*/
class OilControlSubmitListener implements View.OnClickListener {

	final OilControlDialog dialog;

	OilControlSubmitListener(OilControlDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		/** 将输入的密码提交到服务器 */
		this.dialog.new SaveOilControlTask().execute();
	}
}
