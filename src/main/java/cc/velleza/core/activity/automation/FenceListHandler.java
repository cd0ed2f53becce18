/*
 * Turns fence request results into list updates. Message 402 carries an EasyUIDataGrid page, whose
 * rows go into activity.geographies and become name/id maps in rowData. Messages 1408 and 1409
 * report delete results, and 1409 also drops the selected row. Any other code counts as a failed
 * load.
 */
package cc.velleza.core.activity.automation;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.entity.Device_Geography;
import cc.velleza.core.entity.EasyUIDataGrid;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:电子围栏列表handler
 */
class FenceListHandler extends Handler {

	final GaoDeElectronicFenceListActivity activity;
	
	FenceListHandler(GaoDeElectronicFenceListActivity activity){
		this.activity = activity;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 402: //电子围栏列表请求成功
			activity.progressDialog.dismiss();
			activity.context.showResultToast(true, null);
			EasyUIDataGrid eDataGrid = (EasyUIDataGrid) msg.obj;
			List eList = eDataGrid.getRows();
			if(eList == null || eList.isEmpty()){
				activity.showResultToast(true, "所有数据已经加载完毕!");
				// An empty page means the request went past the last page, so currentPage steps
				// back: a load more that raised it to 3 leaves it at 2, and the next load more
				// asks for 3 again.
				--activity.currentPage;
				activity.loadingMore = false;
				activity.finishRefresh();
				return ;
			}else{
				// Rows are appended only while rowData already holds rows; after a refresh clears
				// rowData, this page replaces geographies.
				if (!activity.rowData.isEmpty() && activity.geographies != null) {
					activity.geographies.addAll(eList);
				} else {
					activity.geographies = eList;
				}
				Map<String, Object> map;
				for (Object item : eList) {
					Device_Geography geography = (Device_Geography) item;
					map = new HashMap<String, Object>();
					map.put("name", geography.getName());
					map.put("id", geography.get_id());
					activity.rowData.add(map);
				}
			}
			activity.finishRefresh();
			// During load more with an existing adapter only a redraw is needed, because rowData
			// was appended in place; otherwise a new adapter is bound.
			if(activity.loadingMore && activity.adapter != null){
				activity.adapter.notifyDataSetChanged();
			}else{
				//电子围栏列表适配器
				activity.adapter = new FenceListAdapter(this,activity,activity.rowData,
						ResourceUtil.getLayoutId(activity.appContext, "gaode_electronicfence_list_item"),
						new String[]{"name"},
						new int[]{ResourceUtil.getViewId(activity.appContext, "electronic_fence_name")});
				
				activity.listView.setAdapter(activity.adapter);
			}
			
			
			break;
		case 1408: //电子围栏删除失败
			activity.context.showResultToast(true, "电子围栏删除失败!");
			break;
		case 1409: //电子围栏删除成功
			activity.context.showResultToast(true, "电子围栏删除成功!");
			// selectedPosition counts the list's header row, so the deleted row is selectedPosition - 1.
			if (activity.rowData != null && activity.selectedPosition >= 1
					&& activity.selectedPosition <= activity.rowData.size()) {
				activity.rowData.remove(activity.selectedPosition - 1);
			}
			if (activity.geographies != null && activity.selectedPosition >= 1
					&& activity.selectedPosition <= activity.geographies.size()) {
				activity.geographies.remove(activity.selectedPosition - 1);
			}
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
			break;
		default:
			activity.progressDialog.dismiss();
			// A failed load more steps back to the last loaded page, for example from 4 to 3; a
			// failed first load or refresh resets the page to 0.
			activity.currentPage = activity.loadingMore ? activity.currentPage - 1 : 0;
			activity.loadingMore = false;
			activity.finishRefresh();
			activity.context.showResultToast(false, null);
			break;
		}
	}

	
}
