package com.zenletix.repoman;

import static org.junit.Assert.assertEquals;

import com.zenletix.webacess.Webacess;

import org.junit.Test;

public class ViewmapTest extends FleetTest {

	@Test
	public void mapViewShowsTheVehicleWhereItIs() throws Exception {
		Webacess.getInstance().whichoption = "mapview";
		SelectVehicle screen = LoginActivityTest.logIn();
		SelectVehicleTest.tap(screen, 1);
		Viewmap map = next(screen, Viewmap.class);
		// The camera goes to the marker's own point at zoom 12.
		assertEquals("Marker 40.73,-73.99 80 Broad St\tSpringfield\nCamera 40.73,-73.99 zoom 12.0\n", text(map, R.id.map));
		assertEquals(true, Webacess.IsMapscreen);
	}

	@Test
	public void historyMapShowsTheTickedEntries() throws Exception {
		LocationHistroy history = LocationHistroyTest.historyScreen("7 Day");
		LocationHistroyTest.list(history).getChildAt(2).performClick();
		history.findViewById(R.id.viewmapbutt).performClick();
		Viewmap map = next(history, Viewmap.class);
		// After the click on row 2, two markers appear, dated by LocationHistroyTest.day(0) and
		// day(5), and the camera sits on the second marker's point.
		assertEquals("Marker 40.7128,-74.006 " + LocationHistroyTest.day(0) + " 08:15:00 12 Main St\tSpringfield\n"
				+ "Marker 40.76,-73.97 " + LocationHistroyTest.day(5) + " 09:05:00 200 Park Ave\tSpringfield\n"
				+ "Camera 40.76,-73.97 zoom 12.0\n", text(map, R.id.map));
	}
}
