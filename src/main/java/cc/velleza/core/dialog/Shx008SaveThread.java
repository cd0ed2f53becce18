/*
 * Sends the dialog's four phone numbers for one device on a background thread, then posts 8 when
 * the reply is null or empty and 9 otherwise.
 */
package cc.velleza.core.dialog;

import android.text.TextUtils;

import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.MobileServiceClient;

class Shx008SaveThread extends Thread {
    final Shx008ClickListener owner;

    private final MobileDevicAndLocation location;

    Shx008SaveThread(Shx008ClickListener owner, MobileDevicAndLocation location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public void run() {
        // Locking the listener keeps two saves from writing its shared params and result at the
        // same time; a second thread waits until the first has posted its code.
        synchronized (owner) {
        owner.params.clear();
        owner.params.put("Serialnumber", location.getSerialnumber());
        // Password and Opt are the same fixed values in every request; only the serial number and
        // the four numbers vary.
        owner.params.put("Password", "");
        owner.params.put("Opt", "A");
        owner.params.put("Tel1",
                owner.dialog.number1Edit.getText().toString());
        owner.params.put("Tel2",
                owner.dialog.number2Edit.getText().toString());
        owner.params.put("Tel3",
                owner.dialog.number3Edit.getText().toString());
        owner.params.put("Tel4",
                owner.dialog.number4Edit.getText().toString());
        owner.result = MobileServiceClient.callForString("SHX008SetPhoneNumber", owner.params);
        if (TextUtils.isEmpty(owner.result)) {
            owner.dialog.handler.sendEmptyMessage(8);
        } else {
            owner.dialog.handler.sendEmptyMessage(9);
        }
        }
    }
}
