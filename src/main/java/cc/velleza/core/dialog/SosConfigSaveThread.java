/*
 * Sends the dialog's SOS, key and listen numbers in one batch request on a background thread, then
 * posts 8 for a null or empty reply and 9 otherwise.
 */
package cc.velleza.core.dialog;

import android.text.TextUtils;

import cc.velleza.core.util.MobileServiceClient;

class SosConfigSaveThread extends Thread {
    final SosConfigClickListener owner;

    SosConfigSaveThread(SosConfigClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The lock on the listener serializes saves, because every thread from the same dialog
        // rebuilds the same params map and writes the same result field.
        synchronized (owner) {
        owner.params.clear();
        // Uses the serial number given to the dialog, not the current device that the load task
        // used.
        owner.params.put("Serialnumber", owner.dialog.serialNumber);
        owner.params.put(
            "KeySOSSMSNo",
            owner.dialog.sosNumberEdit.getText().toString());
        owner.params.put(
            "Key1SMSNo",
            owner.dialog.key1NumberEdit.getText().toString());
        owner.params.put(
            "Key2SMSNo",
            owner.dialog.key2NumberEdit.getText().toString());
        owner.params.put(
            "Key3SMSNo",
            owner.dialog.key3NumberEdit.getText().toString());
        owner.params.put(
            "Listen",
            owner.dialog.listenNumberEdit.getText().toString());
        owner.result = MobileServiceClient.callForString("SHX007BatchSetSOSNum", owner.params);
        if (TextUtils.isEmpty(owner.result)) {
            owner.dialog.handler.sendEmptyMessage(8);
        } else {
            owner.dialog.handler.sendEmptyMessage(9);
        }
        }
    }
}
