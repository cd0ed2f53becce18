/*
 * Request and reply for the interval setting. sendInterval fills the map handed over by
 * IntervalSetClickListener with the serial number and the edited value, posts it to the DOI's
 * operation and returns the String reply; response turns the outcome into a toast.
 */
package cc.vset.zixing.activity;

import android.text.TextUtils;

import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.ReturnValue;
import cc.vset.zixing.gaode.ToastUtil;

import java.util.HashMap;

/**
 * Sends the interval for type 27 devices. It reuses the map created in the click handler.
 */
class SendIntervalApiAction extends ApiAction {
	final IntervalSetClickListener outer;
	final HashMap params;

	SendIntervalApiAction(IntervalSetClickListener listener, HashMap params) {
		super();
		this.outer = listener;
		this.params = params;
	}

	@Override
	public Object request(DOG.DOI doi) {
		return sendInterval(doi);
	}

	/**
	 * An empty entry is sent as "". Anything else goes through Integer.valueOf, so text like "1.5"
	 * or a number past int range throws NumberFormatException here.
	 */
	public String sendInterval(DOG.DOI doi) {
		// put overwrites existing keys, so each run of the shared map replaces these two entries
		// rather than adding new ones.
		this.params.put("Serialnumber", this.outer.outer.user.getSerialnumber());
		String str = this.outer.outer.intervalEdit.getText().toString().trim();
		// Example: " 30 " trims to "30" and is sent as Integer 30, while whitespace-only text
		// trims to empty and is sent as "".
		this.params.put("value", (TextUtils.isEmpty(str)) ? "" : Integer.valueOf(str));
		return (String) this.outer.outer.netHelper.invokeWithMap(doi.getO(), this.params, String.class,
				this.outer.outer.appContext);
	}

	@Override
	public void response(ReturnValue returnValue) {
		// Success shows the server's result text. Any failure shows the fixed 设置失败! toast whatever
		// the server returned.
		if (returnValue.isSuccess)
			ToastUtil.show(this.outer.outer.appContext, returnValue.result.toString());
		else
			this.outer.outer.showResultToast(false, "设置失败!");
	}
}
