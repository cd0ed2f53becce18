/*
 * Adapter listing DRS_SelectSpeedActivity1.SpeedOption values as text rows, recycling rows through
 * a ViewHolder kept in the view's tag. The constructor stores only the context; setSpeeds sets
 * both the list and the LayoutInflater. setSpeeds must therefore run before the adapter is used,
 * or getCount and getView reach null fields.
 */
package cc.velleza.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.velleza.core.activity.shoukuxing.DRS_SelectSpeedActivity1;
import cc.velleza.core.util.ResourceUtil;

import java.util.List;

public class SpeedSelectAdapter extends BaseAdapter {
	private Context context;
	private List<DRS_SelectSpeedActivity1.SpeedOption> speeds;
	private LayoutInflater inflater;

	public SpeedSelectAdapter(Context context) {
		super();
		this.context = context;
	}
	
	public void setSpeeds(List<DRS_SelectSpeedActivity1.SpeedOption> speeds) {
		this.speeds = speeds;
		// The inflater is created here rather than in the constructor, which ties getView to a
		// prior setSpeeds call.
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return speeds.size();
	}

	@Override
	public Object getItem(int position) {

		return speeds.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			//inflate layout xml
			convertView = inflater.inflate(ResourceUtil.getLayoutId(context, "drs_speed_select_item"),null);
			
			holder = new ViewHolder();
			//init view
			holder.speedText = (TextView)convertView.findViewById(ResourceUtil.getViewId(context, "tv_select_speed_item"));
			
			convertView.setTag(holder);
		}else{
			holder =  (ViewHolder)convertView.getTag();
		}
		
		DRS_SelectSpeedActivity1.SpeedOption item = speeds.get(position);
		if(item != null){
			// Concatenating an empty string turns whatever getSpeed returns into text; a value of
			// 60 shows as "60".
			holder.speedText.setText(item.getSpeed()+"");
		}
		
		return convertView;
	}
	
	private class ViewHolder{
		TextView speedText;
	}

}
