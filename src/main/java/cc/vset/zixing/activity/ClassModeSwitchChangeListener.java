/*
 * Connects the class mode switch to the server request. Each change stores the new state in
 * isOpen. It then queues a SendClassModeApiAction that gets this listener.
 */
package cc.vset.zixing.activity;

import cc.vset.zixing.common.MyApi;
import cc.velleza.core.view.SwitchView;

/**
 * Sends each class mode toggle to the server without waiting for or checking the reply.
 */
class ClassModeSwitchChangeListener implements SwitchView.OnSwitchChangeListener {
    final a2_3_SystemSetActivity activity;

    /**
     * Holds the most recent switch state for the request action to read.
     */
    boolean isOpen;

    ClassModeSwitchChangeListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
        // Takes the switch state at binding time, before the device detail response can update it.
        this.isOpen = this.activity.classModeSwitch.getSwitchStatus();
    }

    @Override // cc.velleza.core.view.SwitchView.OnSwitchChangeListener
    public void onSwitchChanged(android.view.View v, boolean isChecked) {
        // Set before execute so the request action reads the new state.
        this.isOpen = isChecked;
        // Every change sends a request, so quick toggling sends one request per change.
        this.activity.apiClient.execute(MyApi.getDOI(MyApi.classTimeControlApiId), new SendClassModeApiAction(this));
    }
}
