/*
 * Setting-button handler for ListenDialog: every click executes a new ListenSubmitTask, as one
 * AsyncTask object runs only once.
 */
package cc.velleza.core.dialog;

import android.view.View;

class SettingSubmitListener implements View.OnClickListener {
    final ListenDialog dialog;
    
    SettingSubmitListener(ListenDialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
      dialog.new ListenSubmitTask().execute(new Void[0]);
    }
}
