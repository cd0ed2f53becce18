/*
 * Opens the map screen for the tapped record of the full record list, passing its coordinates, a
 * show-point flag and a label.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import cc.velleza.core.entity.EDOGDDataSet;
import cc.velleza.core.entity.EDOGData;

class EdogItemClickListener  implements AdapterView.OnItemClickListener {
	
	final ListInitHandler handler;
	
	EdogItemClickListener(ListInitHandler handler){
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		EDOGDDataSet data = handler.activity.edogData;
		if(data == null) return;
		List<EDOGData> rows = data.getRows();
		// Missing data or an empty row list ends the click quietly instead of indexing into
		// nothing.
		if(rows == null || rows.size() <= 0) return;
		
		EDOGData row = rows.get(position - 1); // the list's header row takes position 0
		if(row != null){
			Intent t = new Intent(handler.activity.getApplicationContext(), FaXianDitu.class);
			t.putExtra("lat", row.getLat());
			t.putExtra("lng", row.getLng());
			t.putExtra("show_point", true);
			// The label joins the name, a speed caption and the speed value; e.g. name A and speed
			// 60 give A, then the caption, then 60.
			t.putExtra("name", row.getName()+"速度:"+row.getSpeed());
			
			handler.activity.startActivityWithAnim(t);
		}
		
	}

}
