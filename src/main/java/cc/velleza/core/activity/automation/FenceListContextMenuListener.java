/*
 * Builds the fence list's context menu with three items in group 0: ids 0, 1 and 2 for add, delete
 * and view. These ids are what MenuItem.getItemId returns when an item is chosen.
 */
package cc.velleza.core.activity.automation;

import android.view.ContextMenu;
import android.view.View;

/**
 * 电子围栏列表上下文菜单监听器
 */
class FenceListContextMenuListener implements View.OnCreateContextMenuListener {

	
	final GaoDeElectronicFenceListActivity activity;
	
	FenceListContextMenuListener(GaoDeElectronicFenceListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(0, 0, 0, "添加");
		menu.add(0, 1, 0, "删除");
		menu.add(0, 2, 0, "查看");
	}

}
