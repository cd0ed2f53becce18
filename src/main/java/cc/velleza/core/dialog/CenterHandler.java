/*
 * Message handler for a CenterNumberDialog that turns a result code into a toast: what 0 shows the
 * success text and dismisses the dialog, what 1 shows the failure text and leaves it open, and
 * other codes do nothing.
 */
package cc.velleza.core.dialog;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.ResourceUtil;

class CenterHandler extends Handler {
   final CenterNumberDialog dialog;
    
    CenterHandler(CenterNumberDialog dialog) {
    	this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case 0:
    	
    	dialog.showToast(dialog.context.getString(ResourceUtil.getStringId(dialog.context, "opt_success")));
		dialog.dismiss();
		
        break;
      case 1:
		dialog.showToast(dialog.context.getString(ResourceUtil.getStringId(dialog.context, "opt_false")));
        break;
      }
    }
}
