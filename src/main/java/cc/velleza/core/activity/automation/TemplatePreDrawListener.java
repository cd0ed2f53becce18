/*
 * Pre-draw hook that calls onTemplateReady on the template activity whenever the view tree is
 * about to draw while the hook is registered, and returns true so drawing goes ahead.
 */
package cc.velleza.core.activity.automation;

import android.view.ViewTreeObserver;

class TemplatePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final TemplateActivity activity;
	
	TemplatePreDrawListener(TemplateActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onPreDraw() {
		//这个监听器在页面加载完毕，并将要开始绘制界面时调用
		activity.onTemplateReady();
		return true;
	}

}
