/*
 * Click handler that CenterNumberDialog.initViews puts on the cancel button; it dismisses that
 * dialog without submitting anything.
 */
package cc.velleza.core.dialog;

import android.view.View;

class CenterCancelListener implements View.OnClickListener {
    final CenterNumberDialog dialog;
    
    CenterCancelListener(CenterNumberDialog dialog) {
    	this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
      dialog.dismiss();
    }
}
