/*
 * Handles the reply to a PersonInfo upload. When the error code is 200, it copies the nickname and
 * the returned version onto the kit's current client user and stores that user back. It then saves
 * the user's string form as a preference and inserts the user as a contact. Any other code does
 * nothing.
 */
package cc.vset.zixing.yuntongxun.sdk;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.kitsdk.beans.ClientUser;
import com.yuntongxun.kitsdk.core.CCPAppManager;
import com.yuntongxun.kitsdk.db.ContactSqlManager;
import com.yuntongxun.kitsdk.setting.ECPreferenceSettings;
import com.yuntongxun.kitsdk.setting.ECPreferences;
import com.yuntongxun.kitsdk.ui.group.model.ECContacts;

import java.io.InvalidClassException;

/**
 * 设置云通讯个人信息的回调
 */
class SetPersonInfoCallback implements ECChatManager.OnSetPersonInfoListener {
	final SdkCoreHelper outer;
    final PersonInfo info;

    SetPersonInfoCallback(SdkCoreHelper sdkCoreHelper, PersonInfo info) {
        outer = sdkCoreHelper;
        this.info = info;
    }

    @Override
    public void onSetPersonInfoComplete(ECError error, int version) {
        //个人信息上传成功
        if(200 == error.errorCode) {
            try {
                // If the kit has no current client user, no step below runs.
                ClientUser user = CCPAppManager.getClientUser();
                if(user != null) {
                    user.setUserName(info.getNickName());
                    // Sex is set to the fixed value 1 rather than taken from info, and
                    // insertContact receives that value.
                    user.setSex(1);
                    user.setpVersion(version);
                    CCPAppManager.setClientUser(user);

                    ECContacts contact = new ECContacts();
                    contact.setClientUser(user);
                    ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_REGIST_AUTO, user.toString(), true);

                    ContactSqlManager.insertContact(contact, user.getSex());
                }
            }catch (InvalidClassException e) {
                // If InvalidClassException arises, the remaining steps, including the contact
                // insert, are skipped.
                e.printStackTrace();
            }
        }


    }
}
