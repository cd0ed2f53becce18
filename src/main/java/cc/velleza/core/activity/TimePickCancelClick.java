/*
 * The picker dialog's cancel button does nothing, so both time fields keep their values.
 */
package cc.velleza.core.activity;

import android.content.DialogInterface;

class TimePickCancelClick implements DialogInterface.OnClickListener {

	final TimeRangeClick host;
	
	TimePickCancelClick(TimeRangeClick host){
		this.host=host;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
	}

	
}
