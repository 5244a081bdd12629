/* Stand-in for the Google Maps Android API v2 LatLng. */
package com.google.android.gms.maps.model;

public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		// Prints "40.73,-73.99", unlike the real LatLng, which prints "lat/lng: (40.73,-73.99)";
		// the map tests expect this form.
		return latitude + "," + longitude;
	}
}
