/*
 * Click handler for ListenDialog's close image; it dismisses the dialog without sending anything.
 */
package cc.velleza.core.dialog;

import android.view.View;

class ListenCloseListener implements View.OnClickListener {
    final ListenDialog dialog;
    
    ListenCloseListener(ListenDialog dialog) {
    	this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
      dialog.dismiss();
    }
}
