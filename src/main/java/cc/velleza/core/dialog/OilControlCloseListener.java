/*
 * Click listener that dismisses the owning OilControlDialog; initViews attaches it to that
 * dialog's close image.
 */
package cc.velleza.core.dialog;

import android.view.View;

/*
开闭油路关闭图片按钮监听器
*/
class OilControlCloseListener implements View.OnClickListener {

	final OilControlDialog dialog;

	OilControlCloseListener(OilControlDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		/** 关闭当前对话框 */
		this.dialog.dismiss();
	}
}
