/*
 * Click handler whose only action is finishIfNotRoot on the template activity, whichever view was
 * clicked.
 */
package cc.velleza.core.activity.automation;

import android.view.View;

/**
 * 模板界面按钮点击监听器.
 */
class TemplateRefreshClickListener implements View.OnClickListener {

	final TemplateActivity activity;
	
	TemplateRefreshClickListener(TemplateActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) { 
		activity.finishIfNotRoot();
	}

}
