package cc.velleza.core.dialog;

import android.view.View;

/**
 * Submit button for IntervalDialog. Each click starts a new IntervalSaveTask.
 */
class SubmitClickListener implements View.OnClickListener {
    final IntervalDialog dialog;
    SubmitClickListener(IntervalDialog intervalDialog1) {
      dialog = intervalDialog1;
    }

    @Override
    public void onClick(View view) {
      // An AsyncTask can run only once, so a new instance is created per click.
      dialog.new IntervalSaveTask().execute(new Void[0]);
    }
}
