/*
 * Opens a vehicle's details through login and a list tap, then checks the values shown and the
 * intents started by its map image and its Locate menu. NumberOfDayTest.locateScreen builds on
 * details. The field shows the address as lines that each end in a newline. Both intent extras
 * carry it tab-separated, with a leading tab.
 */
package com.zenletix.repoman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenletix.webacess.Webacess;

import org.junit.Test;

public class ViewDetailTest extends FleetTest {

	/** Logs in and opens the details of the vehicle at position on the list. */
	static ViewDetail details(int position) throws InterruptedException {
		SelectVehicle screen = LoginActivityTest.logIn();
		SelectVehicleTest.tap(screen, position);
		return next(screen, ViewDetail.class);
	}

	@Test
	public void showsTheChosenVehiclesValues() throws Exception {
		ViewDetail detail = details(0);
		assertEquals("Tow Truck 1", text(detail, R.id.vehiclefield));
		assertEquals("Ford", text(detail, R.id.Dmakefield));
		assertEquals("F-550", text(detail, R.id.Dmodelfield));
		assertEquals("TT-101", text(detail, R.id.Licensefield));
		assertEquals("NY", text(detail, R.id.Dstatefield));
		assertEquals("1FTFW1E50JFA00001", text(detail, R.id.vinfield));
		assertEquals("12 Main St\nSpringfield\n", text(detail, R.id.lastaddfield));
		assertEquals("North", text(detail, R.id.headingfield));
		assertEquals("ESN501", text(detail, R.id.esneditext));
		assertEquals("AIR501", text(detail, R.id.airidfield));
		assertEquals("Flatbed wrecker", text(detail, R.id.despcriptionedittext));
		assertEquals("2025-01-10", text(detail, R.id.installdatefield));
		// This vehicle's uninstall date shows as empty text.
		assertEquals("", text(detail, R.id.uninstalldatefield));
		assertEquals("Acme Towing", text(detail, R.id.customernamefield));
		// Showing the details also stores the device id in the Webacess singleton, and the Locate
		// intent below carries the same D501.
		assertEquals("D501", Webacess.getInstance().deviceId);
	}

	@Test
	public void opensTheMapAndTheLocateScreenForThisVehicle() throws Exception {
		ViewDetail detail = details(0);
		detail.findViewById(R.id.mapimg).performClick();
		// Each getNextStartedActivity call takes the oldest intent not yet taken, so the map
		// intent must be read before the menu click adds the locate one.
		Intent map = shadowOf(detail).getNextStartedActivity();
		assertEquals(Viewmap.class.getName(), map.getComponent().getClassName());
		assertEquals("40.7128/-74.006", map.getStringExtra("Geoposition"));
		assertEquals("\t12 Main St\tSpringfield", map.getStringExtra("Address"));

		shadowOf(detail).clickMenuItem(R.id.menu_iocate);
		Intent locate = shadowOf(detail).getNextStartedActivity();
		assertEquals(NumberOfDay.class.getName(), locate.getComponent().getClassName());
		assertEquals("D501", locate.getStringExtra("Deviceid"));
		assertEquals("\t12 Main St\tSpringfield", locate.getStringExtra("Address"));
	}
}
