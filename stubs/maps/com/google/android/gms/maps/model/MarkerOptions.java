/* Stand-in for the Google Maps Android API v2 MarkerOptions. */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	public LatLng position;
	public String title, snippet;

	public MarkerOptions position(LatLng latlng) {
		position = latlng;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}
}
