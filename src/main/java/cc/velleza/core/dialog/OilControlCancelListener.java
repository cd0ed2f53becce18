/*
 * Click listener that dismisses the owning OilControlDialog; initViews attaches it to that
 * dialog's cancel button.
 */
package cc.velleza.core.dialog;

import android.view.View;

/*
开闭油路取消按钮监听器
*/
class OilControlCancelListener implements View.OnClickListener {

	final OilControlDialog dialog;

	OilControlCancelListener(OilControlDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		/** 关闭当前对话框 */
		this.dialog.dismiss();
	}
}
