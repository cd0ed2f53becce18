/*
 * Opens the map screen for the tapped summary row, passing its latitude, longitude, a show-point
 * flag and a label of name, speed caption and speed.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import cc.velleza.core.entity.EDOGDDataSet;
import cc.velleza.core.entity.EDOGData;

class SummaryItemClickListener implements AdapterView.OnItemClickListener {
	
	final ListInitHandler handler;
	
	SummaryItemClickListener(ListInitHandler handler){
		this.handler = handler;
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		EDOGDDataSet data = handler.activity.selectedEdogData;
		if(data == null) return;
		List<EDOGData> rows = data.getRows();
		// Missing data or no rows ends the click. Here the position is used directly as the row
		// index, so position 0 picks the first row.
		if(rows == null || rows.size() <= 0) return;
		
		EDOGData row = rows.get(position);
		if(row != null){
			Intent t = new Intent(handler.activity.getApplicationContext(), FaXianDitu.class);
			t.putExtra("lat", row.getLat());
			t.putExtra("lng", row.getLng());
			t.putExtra("show_point", true);
			t.putExtra("name", row.getName()+"速度:"+row.getSpeed());
			
			handler.activity.startActivityWithAnim(t);
		}
		
	}

}
