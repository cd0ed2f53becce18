// Stand-in for AMap SDK com.amap.api.maps.SupportMapFragment (the support-library fragment holding a map).
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
	private final AMap map = new AMap();

	public AMap getMap() {
		return map;
	}

	/** A plain view: taps on it reach the map's marker and map click listeners. */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new View(inflater.getContext());
		map.attach(view);
		return view;
	}
}
