/*
 * Runs one phone-number save off the UI thread for whichever set button was tapped, then reports
 * the outcome by posting a code to the dialog's handler. The button id is compared against five
 * ids that are looked up at run time. Each branch rebuilds the dialog's shared params map, fills
 * it from one input field and calls the remote service. The whole body holds the dialog's monitor,
 * so two taps that start two threads send their requests one after the other and never write to
 * the same map at once.
 */
package cc.velleza.core.dialog;

import android.text.TextUtils;

import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

class ButtonPhoneSetThread extends Thread {
    final PhoneConfigClickListener dialog;
    /**
     * Resource id of the clicked view; an id that matches none of the five names makes run() do
     * nothing and post no message.
     */
    private final int buttonId;

    ButtonPhoneSetThread(PhoneConfigClickListener dialogCoordinator, int buttonId) {
        this.dialog = dialogCoordinator;
        this.buttonId = buttonId;
    }

    @Override
    public void run() {
        synchronized (dialog.phoneDialog) {
        if (buttonId == ResourceUtil.getId(
            dialog.phoneDialog.context,
            "btn_key1_set")) {
            // The map belongs to the dialog and still holds the keys from the previous request, so
            // it is cleared first; otherwise a request could carry a ButtonNum or phone key left
            // over from another button.
            dialog.phoneDialog.params.clear();
            dialog.phoneDialog.params.put(
                "Serialnumber", dialog.phoneDialog.serialNumber);
            // Key 1 goes out as button number 2. The full mapping is key1 to 2, key2 to 3, key3 to
            // 4 and SOS to 1.
            dialog.phoneDialog.params.put("ButtonNum", "2");
            // The same typed number is sent under both the SMS key and the call key.
            dialog.phoneDialog.params.put(
                "phonenumberforreceivingSMS",
                dialog.phoneDialog.key1Input.getText().toString());
            dialog.phoneDialog.params.put(
                "phonenumberforreceivingcall",
                dialog.phoneDialog.key1Input.getText().toString());
            String result = MobileServiceClient.callForString(
                "SHX007SetAuthorizedPhoneNumber", dialog.phoneDialog.params);
            // A null or empty reply posts 0 and any other reply posts 1. Each key branch has its
            // own pair (key2 2/3, key3 4/5, SOS 6/7), so the handler can tell which button
            // finished.
            if (TextUtils.isEmpty(result)) {
                dialog.phoneDialog.handler.sendEmptyMessage(0);
            } else {
                dialog.phoneDialog.handler.sendEmptyMessage(1);
            }
        } else if (buttonId == ResourceUtil.getId(
            dialog.phoneDialog.context,
            "btn_key2_set")) {
            dialog.phoneDialog.params.clear();
            dialog.phoneDialog.params.put(
                "Serialnumber", dialog.phoneDialog.serialNumber);
            dialog.phoneDialog.params.put("ButtonNum", "3");
            dialog.phoneDialog.params.put(
                "phonenumberforreceivingSMS",
                dialog.phoneDialog.key2Input.getText().toString());
            dialog.phoneDialog.params.put(
                "phonenumberforreceivingcall",
                dialog.phoneDialog.key2Input.getText().toString());
            String result = MobileServiceClient.callForString(
                "SHX007SetAuthorizedPhoneNumber", dialog.phoneDialog.params);
            if (TextUtils.isEmpty(result)) {
                dialog.phoneDialog.handler.sendEmptyMessage(2);
            } else {
                dialog.phoneDialog.handler.sendEmptyMessage(3);
            }
        } else if (buttonId == ResourceUtil.getId(
            dialog.phoneDialog.context,
            "btn_key3_set")) {
            dialog.phoneDialog.params.clear();
            dialog.phoneDialog.params.put(
                "Serialnumber", dialog.phoneDialog.serialNumber);
            dialog.phoneDialog.params.put("ButtonNum", "4");
            dialog.phoneDialog.params.put(
                "phonenumberforreceivingSMS",
                dialog.phoneDialog.key3Input.getText().toString());
            dialog.phoneDialog.params.put(
                "phonenumberforreceivingcall",
                dialog.phoneDialog.key3Input.getText().toString());
            String result = MobileServiceClient.callForString(
                "SHX007SetAuthorizedPhoneNumber", dialog.phoneDialog.params);
            if (TextUtils.isEmpty(result)) {
                dialog.phoneDialog.handler.sendEmptyMessage(4);
            } else {
                dialog.phoneDialog.handler.sendEmptyMessage(5);
            }
        } else if (buttonId == ResourceUtil.getId(
            dialog.phoneDialog.context,
            "btn_keysos_set")) {
            dialog.phoneDialog.params.clear();
            dialog.phoneDialog.params.put(
                "Serialnumber", dialog.phoneDialog.serialNumber);
            dialog.phoneDialog.params.put("ButtonNum", "1");
            dialog.phoneDialog.params.put(
                "phonenumberforreceivingSMS",
                dialog.phoneDialog.sosInput.getText().toString());
            dialog.phoneDialog.params.put(
                "phonenumberforreceivingcall",
                dialog.phoneDialog.sosInput.getText().toString());
            String result = MobileServiceClient.callForString(
                "SHX007SetAuthorizedPhoneNumber", dialog.phoneDialog.params);
            if (TextUtils.isEmpty(result)) {
                dialog.phoneDialog.handler.sendEmptyMessage(6);
            } else {
                dialog.phoneDialog.handler.sendEmptyMessage(7);
            }
        } else if (buttonId == ResourceUtil.getId(
            dialog.phoneDialog.context,
            "btn_keylis_set")) {
            dialog.phoneDialog.params.clear();
            dialog.phoneDialog.params.put(
                "Serialnumber", dialog.phoneDialog.serialNumber);
            String listenNum = dialog.phoneDialog.listenInput.getText().toString();
            // The listen branch calls a different service method and sends a single TelNumber key
            // instead of ButtonNum and the two phone keys.
            dialog.phoneDialog.params.put("TelNumber", listenNum);
            String result = MobileServiceClient.callForString(
                "SHX007SetTelephoneNumberforWiretapping", dialog.phoneDialog.params);
            // In this branch the order is the other way round from the key branches: an empty
            // reply posts 9 and a non-empty one posts 8.
            if (TextUtils.isEmpty(result)) {
                dialog.phoneDialog.handler.sendEmptyMessage(9);
            } else {
                dialog.phoneDialog.handler.sendEmptyMessage(8);
            }
        }
        }
    }
}
