/*
 * Routes a click on the template screen by the clicked view's id: updateTabSelection runs first,
 * then navigateTo is called with the same id.
 */
package cc.velleza.core.activity.automation;

import android.view.View;

/**
 * TemplateActivity点击事件监听器.
 */
class TemplateClickListener implements View.OnClickListener {

	final TemplateActivity activity;
	
	TemplateClickListener(TemplateActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		activity.updateTabSelection(id);
		activity.navigateTo(id);
	}

}
