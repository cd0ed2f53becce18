/*
 * Submit-button handler for CenterNumberDialog: each click executes a new CenterSubmitTask, since
 * an AsyncTask object can run only once.
 */
package cc.velleza.core.dialog;

import android.view.View;

class CenterSubmitListener implements View.OnClickListener {
   final CenterNumberDialog dialog;
    
    CenterSubmitListener(CenterNumberDialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
      dialog.new CenterSubmitTask().execute(new Void[0]);
    }
}
