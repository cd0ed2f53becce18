/*
 * Drives the map screen's loading UI by message code. Code 0 refreshes the progress bar and text,
 * code 1 shows the progress container and hides the title bar, and code 2 reverses that. Every
 * message, including unknown codes, is also passed to the base Handler.
 */
package cc.velleza.core.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cc.velleza.core.util.ResourceUtil;

class MapProgressHandler extends Handler {

	final GaodeMapActivity host;

	MapProgressHandler(GaodeMapActivity host) {
		this.host = host;

	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			updateProgress();
			break;
		case 1:
			showProgressView();
			break;
		case 2:
			showResultView();
			break;
		}
		super.handleMessage(msg);
	}

	/* 显示结果视图 */
	private void showResultView() {
		host.containerLayout.setVisibility(View.GONE);
		host.headerTitleBar.setVisibility(View.VISIBLE);
	}

	/* 显示进度条等进度处理部件 */
	private void showProgressView() {
		host.containerLayout.setVisibility(View.VISIBLE);
		host.headerTitleBar.setVisibility(View.GONE);
	}

	/* 刷新进度 */
	private void updateProgress() {
		// Skipped when index is 0, which would otherwise be a division by zero, or when there are
		// no points yet.
		if (host.index != 0 && host.pathPoints != null) {
			// Percent is size/index*100 in float. For example, 30 points with index 120 gives
			// 25.0, so the bar gets the truncated 25 and the text ends with "25.0%".
			float completePercent = (float) host.pathPoints.size()
					/ host.index * 100.0F;
			int progressValue = (int) completePercent;
			// 更新显示进度
			host.loadingBar.setProgress(progressValue);
			host.progressText.setText(host.getString(ResourceUtil.getStringId(host.self,
					"has_completed"))
					+ completePercent + "%");
		}
	}
}
