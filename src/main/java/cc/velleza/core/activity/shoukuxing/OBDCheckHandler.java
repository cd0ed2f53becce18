/*
 * Drives the OBD check screen through three message codes: 0 means the check results have arrived,
 * 1 carries a progress step and its item text, and 2 means all steps are done. On 0 it starts an
 * OBDCheckProgressTask thread, which posts the 1 and 2 messages back here, and it binds the result
 * list to the adapter.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cc.velleza.core.adapter.OdbListAdapter;

class OBDCheckHandler extends Handler {
    final ActivityOBDCheck owner;

    OBDCheckHandler(ActivityOBDCheck owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The thread is started before the adapter is built, and both read the activity's
                // states list.
                runCheckInBackground();
                if (owner.states != null) {
                    owner.checkAdapter = new OdbListAdapter(owner);
                    owner.checkAdapter.setData(owner.states);
                    owner.checkList.setAdapter(owner.checkAdapter);
                }
                break;
            case 1:
                updateProgress(msg.arg1, msg.obj);
                break;
            case 2:
                owner.gifView.stop();
                owner.gifView.setVisibility(View.GONE);
                owner.checkList.setVisibility(View.VISIBLE);
                owner.progressBar.setProgress(100);
                owner.progressText.setText("检测完成，恭喜您，您的车辆很健康");
                break;
        }
        super.handleMessage(msg);
    }

    private void runCheckInBackground() {
        new Thread(new OBDCheckProgressTask(this)).start();
    }

    private void updateProgress(int progress, Object o) {
        owner.progressBar.setProgress(progress);
        owner.progressText.setText("正在检测：" + o);
    }
}
