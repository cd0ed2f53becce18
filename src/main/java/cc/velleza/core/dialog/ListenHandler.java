/*
 * Message handler for ListenDialog that turns a result code into a toast: what 0 shows the success
 * text, what 1 shows the failure text and then dismisses the dialog, and other codes do nothing.
 */
package cc.velleza.core.dialog;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.ResourceUtil;

class ListenHandler extends Handler {
    final ListenDialog dialog;
    
    ListenHandler(ListenDialog dialog) {
    	this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case 0:
    	
    	dialog.showToast(dialog.context.getResources().getString(ResourceUtil.getStringId(dialog.context, "opt_success")));
        break;
      case 1:
		dialog.showToast(dialog.context.getResources().getString(ResourceUtil.getStringId(dialog.context, "opt_false")));
		dialog.dismiss();
        break;
      }
      
    }
}
