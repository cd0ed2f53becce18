/*
 * Sends clicks on the views with resource ids "left" and "right" to the activity's doBefore and
 * doGetNext, passing the clicked view along.
 */
package cc.velleza.core.activity.cloudhealth;

import android.view.View;

import cc.velleza.core.util.ResourceUtil;

class ElectrocarDiogramDateClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Ids are resolved by name on every click through ResourceUtil and the activity's context.
		// A view with any other id is ignored.
		if (id == ResourceUtil.getId(this.electrocarDiogram.context, "left")) {
			this.electrocarDiogram.doBefore(view);
		} else if (id == ResourceUtil.getId(this.electrocarDiogram.context, "right")) {
			this.electrocarDiogram.doGetNext(view);
		}
	}

	ElectrocarDiogramDateClickListener(ActivityElectrocarDiogram electrocarDiogram) {
		this.electrocarDiogram = electrocarDiogram;
	}

	final ActivityElectrocarDiogram electrocarDiogram;

}
