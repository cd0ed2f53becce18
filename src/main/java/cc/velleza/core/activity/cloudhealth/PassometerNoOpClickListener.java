package cc.velleza.core.activity.cloudhealth;

import android.view.View;

class PassometerNoOpClickListener implements View.OnClickListener {

	/**
	 * Fetches the current readings once, off the UI thread.
	 */
	@Override
	public void onClick(View v) {
		new Thread(new PassometerFetchTask(passometer)).start();

	}

	PassometerNoOpClickListener(ActivityPassometer passometer) {
		this.passometer = passometer;
	}

	final ActivityPassometer passometer;

}
