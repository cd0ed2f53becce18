/*
 * Handles scene-mode request results. 769 stores the received SHX007Scenemode and shows it when it
 * is not null, 768 reports a load failure, and 784 and 785 report a failed or successful save.
 */
package cc.velleza.core.activity.automation;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cc.velleza.core.entity.SHX007Scenemode;

/**
 * 处理情景模式数据，刷新情景模式界面.
 */
class SceneModeHandler extends Handler {

	final SceneModeActivity activity;
	
	SceneModeHandler(SceneModeActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 768:// 获取数据失败
			// Both load outcomes call onRefresh: a failure calls it before the toast, and a
			// success calls it after showing the mode.
			activity.onRefresh();
			Toast.makeText(activity, "获取数据失败!", Toast.LENGTH_SHORT).show();
			break;

		case 769: // 获取情景模式数据成功
			activity.sceneMode = (SHX007Scenemode) msg.obj;
			if (activity.sceneMode != null) {
				activity.showSelectedMode();
			}
			activity.onRefresh();
			break;
			
		case 784:// 保存情景模式设置失败
			Toast.makeText(activity, "保存设置失败!", Toast.LENGTH_SHORT).show();
			break;

		case 785:// 保存情景模式设置成功
			Toast.makeText(activity, "保存设置成功!", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
