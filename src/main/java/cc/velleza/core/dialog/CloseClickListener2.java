/*
 * Click handler that dismisses the IntervalDialog given to its constructor, no matter which view
 * was clicked.
 */
package cc.velleza.core.dialog;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final IntervalDialog dialog;
    
    CloseClickListener2(IntervalDialog intervalDialog) {
      dialog = intervalDialog;
    }

    @Override
    public void onClick(View view) {
      dialog.dismiss();
    }
}
