/* Stand-in for the Google Maps Android API v2 GoogleMap: writes what it is given into its fragment's text view. */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
	TextView view;

	/**
	 * Unlike the real addMarker, this returns no Marker and only appends a line of text.
	 */
	public final void addMarker(MarkerOptions options) {
		view.append("Marker " + options.position + " " + options.title + (options.snippet == null ? "" : " " + options.snippet) + "\n");
	}

	public final void moveCamera(CameraUpdate update) {
		view.append("Camera " + update.target + " zoom " + update.zoom + "\n");
	}
}
