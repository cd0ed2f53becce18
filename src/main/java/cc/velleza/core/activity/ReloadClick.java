/*
 * Handles a click by calling the host's resetView, which reloads the map screen's data.
 */
package cc.velleza.core.activity;

import android.view.View;

class ReloadClick implements View.OnClickListener {

	final GaodeMapActivity host;
	
	ReloadClick(GaodeMapActivity host){
		this.host=host;
	}
	
	@Override
	public void onClick(View arg0) {
		/* 重新加载数据 */
		host.resetView();
	}

}
