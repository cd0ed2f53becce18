/*
 * On a type list tap, it records the label and position in static fields of
 * DRS_SelectTypeActivity, stores the current location, and opens the speed selection screen.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cc.velleza.core.util.LocationHelper;

import com.amap.api.maps.model.LatLng;

class TypeItemClickListener implements OnItemClickListener {
	final DRS_SelectTypeActivity activity;
	
	TypeItemClickListener(DRS_SelectTypeActivity activity) {
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(
				this.activity.getApplicationContext(),
				DRS_SelectSpeedActivity1.class);
		DRS_SelectTypeActivity.cityName = this.activity.typeList.get(position).getLabel();
		// cityId is the list position, not a value read from the item.
		DRS_SelectTypeActivity.cityId = position;
		LatLng location = LocationHelper.getLocation(this.activity);
		// stored in micro-degrees, as the speed screen reads them
		DRS_SelectTypeActivity.latitude = location.latitude * 1e6;
		// For example, 116.397 degrees becomes 116397000.
		DRS_SelectTypeActivity.longitude = location.longitude * 1e6;
		// All the static fields are set before the launch, so the speed screen finds them filled
		// when it starts.
		this.activity.startActivityWithAnim(intent);
	}
}
