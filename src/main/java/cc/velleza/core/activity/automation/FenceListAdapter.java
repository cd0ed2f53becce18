/*
 * SimpleAdapter for the fence list. It inflates each new row from the
 * "gaode_electronicfence_list_item" layout through the handler's activity and keeps the row's
 * "shenhe" ImageView as the row tag. Binding the "name" text is left to SimpleAdapter.getView.
 */
package cc.velleza.core.activity.automation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import cc.velleza.core.util.ResourceUtil;

import java.util.List;
import java.util.Map;

/**
 * 围栏列表适配器
 */
class FenceListAdapter extends SimpleAdapter {

	final FenceListHandler handler;
	
	FenceListAdapter(FenceListHandler h,Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		this.handler = h;
	}
	
	public View getView(int position, View convertView, ViewGroup parent){
		ImageView iView = null;
		// A recycled row already carries its ImageView as its tag, so the lookup by id runs once
		// per inflated row.
		if(convertView == null){
			// attachToRoot is false, so the list view adds the row itself.
			convertView = handler.activity.inflater.inflate(ResourceUtil.getLayoutId(handler.activity.appContext, "gaode_electronicfence_list_item"), parent,false);
			iView = (ImageView) convertView.findViewById(ResourceUtil.getViewId(handler.activity.appContext,"shenhe"));
			convertView.setTag(iView);
		}else{
			iView = (ImageView) convertView.getTag();
		}
		
		return super.getView(position, convertView, parent);
	}
	
	
}
