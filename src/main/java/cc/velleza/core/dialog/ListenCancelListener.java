/*
 * Click handler that ListenDialog.initViews puts on the cancel button; it only dismisses the
 * dialog.
 */
package cc.velleza.core.dialog;

import android.view.View;

class ListenCancelListener implements View.OnClickListener {
    final ListenDialog dialog;
    
    ListenCancelListener(ListenDialog dialog) {
    	this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
      dialog.dismiss();
    }
}
