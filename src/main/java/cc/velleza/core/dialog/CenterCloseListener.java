/*
 * Click handler that CenterNumberDialog.initViews puts on the close image; it dismisses the dialog
 * without submitting the number.
 */
package cc.velleza.core.dialog;

import android.view.View;

class CenterCloseListener implements View.OnClickListener {
    final CenterNumberDialog dialog;
    
    CenterCloseListener(CenterNumberDialog dialog) {
    	this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
      dialog.dismiss();
    }
}
