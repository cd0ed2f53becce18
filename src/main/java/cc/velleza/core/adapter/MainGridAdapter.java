/*
 * Grid adapter that shows each DRS_SelectTypeActivity.TypeItem as an icon above a label. Cells are
 * recycled through a ViewHolder kept in the view's tag, so the icon and text lookups run once per
 * inflated cell. The adapter keeps the list passed to its constructor, so later changes to that
 * list appear once the caller notifies the grid.
 */
package cc.velleza.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velleza.core.activity.shoukuxing.DRS_SelectTypeActivity;
import cc.velleza.core.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MainGridAdapter extends BaseAdapter {

	private Context context;
	private List<DRS_SelectTypeActivity.TypeItem> items;
	private LayoutInflater inflater;

	
	public MainGridAdapter(Context context,ArrayList<DRS_SelectTypeActivity.TypeItem> items){
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the item id.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a fresh cell is inflated and wired; a recycled cell's holder is read back from its
		// tag.
		if(convertView == null){
			//inflate layout xml
			convertView = inflater.inflate(ResourceUtil.getLayoutId(context, "maingridviewitem"),null);
			
			holder = new ViewHolder();
			//init view
			holder.icon = (ImageView)convertView.findViewById(ResourceUtil.getViewId(context, "itemImage"));
			holder.text = (TextView)convertView.findViewById(ResourceUtil.getViewId(context, "itemText"));
			
			convertView.setTag(holder);
		}else{
			holder =  (ViewHolder)convertView.getTag();
		}
		
		DRS_SelectTypeActivity.TypeItem item = items.get(position);
		if(item != null){
			holder.text.setText(item.getLabel());
			// The icon is a resource id supplied by the item.
			holder.icon.setImageResource(item.getIconRes());
		}
		
		return convertView;
	}

	
	private class ViewHolder{
		ImageView icon;
		TextView text;
	}
}
