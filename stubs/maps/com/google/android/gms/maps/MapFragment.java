/*
 * Stand-in for the Google Maps Android API v2 MapFragment, which no registry here serves.
 * It renders no map: its view lists, as text, each marker added to its map and where the camera went.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		map.view = new TextView(getActivity());
		return map.view;
	}

	/**
	 * This always gives the same map, even before onCreateView, whereas the real getMap gives null
	 * until the map is ready.
	 */
	public final GoogleMap getMap() {
		return map;
	}
}
