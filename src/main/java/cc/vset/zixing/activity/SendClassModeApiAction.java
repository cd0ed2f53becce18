/*
 * Request side of an ApiAction. request delegates to postClassModeState, which builds a new map
 * from the activity's user serial number and the listener's isOpen, posts it and returns the reply
 * as a String. response is not overridden here.
 */
package cc.vset.zixing.activity;

import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.vset.zixing.common.NetHelper;

import java.util.HashMap;

/**
 * Sends the class mode state for the user's serial number to the server.
 */
class SendClassModeApiAction extends ApiAction {
    final ClassModeSwitchChangeListener listener;

    SendClassModeApiAction(ClassModeSwitchChangeListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public Object request(DOG.DOI doi) {
        return postClassModeState(doi);
    }

    public String postClassModeState(DOG.DOI doi) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.clear();
        params.put("Serialnumber",listener.activity.user.getSerialnumber());
        // Sends the isOpen value the listener holds when this request runs.
        params.put("IsOpen", listener.isOpen);
        // doi.getO() supplies the remote operation name, and the reply is converted to
        // String.class.
        return NetHelper.getInstance().invokeWithMap(doi.getO(), params, String.class, listener.activity.thisActivity);
    }
}
