package cc.velleza.core.activity.cloudhealth;

import android.view.View;

class PassometerNoOpClickListener implements View.OnClickListener {

	/**
	 * The click is deliberately consumed with no action.
	 */
	@Override
	public void onClick(View v) {

	}

	PassometerNoOpClickListener(ActivityPassometer passometer) {
		this.passometer = passometer;
	}

	final ActivityPassometer passometer;

}
