/*
 * request delegates to sendListenNo, which writes Serialnumber and ListenNo into the map supplied
 * by ListenNumberSetClickListener and posts it through the outer screen's netHelper, returning the
 * String reply.
 */
package cc.vset.zixing.activity;

import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.ReturnValue;
import cc.vset.zixing.gaode.ToastUtil;

import java.util.HashMap;

/**
 * Sends the listen number for type 27 devices through the MyApi setter.
 */
class SendListenNumberApiAction extends ApiAction {
	final ListenNumberSetClickListener outer;
	final HashMap params;

	SendListenNumberApiAction(ListenNumberSetClickListener listener, HashMap params) {
		super();
		this.outer = listener;
		this.params = params;
	}
	

	@Override
	public Object request(DOG.DOI doi) {
		return sendListenNo(doi);
	}

	public String sendListenNo(DOG.DOI doi) {
		this.params.put("Serialnumber", this.outer.outer.user.getSerialnumber());
		// Sent raw and untrimmed, so an empty field sends an empty ListenNo.
		this.params.put("ListenNo", this.outer.outer.numberEdit.getText().toString());
		return (String) this.outer.outer.netHelper.invokeWithMap(doi.getO(), this.params, String.class,
				this.outer.outer.appContext);
	}

	@Override
	public void response(ReturnValue returnValue) {
		// On success the returned result's text becomes the toast; every failure shows the same
		// fixed 设置失败! message.
		if (returnValue.isSuccess)
			ToastUtil.show(this.outer.outer.appContext, returnValue.result.toString());
		else
			this.outer.outer.showResultToast(false, "设置失败!");
	}
}
