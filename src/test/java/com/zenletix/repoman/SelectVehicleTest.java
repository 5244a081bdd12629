/*
 * Checks the vehicle list shown after login: its filter spinner, its name search, and the messages
 * for an unknown name and an ended session. It also checks which screen a tapped vehicle leads to.
 * names and tap both idle the main looper before touching rows, so the rows exist as child views.
 * ViewDetailTest and ViewmapTest reuse tap to reach their screens.
 */
package com.zenletix.repoman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenletix.webacess.Webacess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SelectVehicleTest extends FleetTest {

	static List<String> names(ListView list) {
		// Pending main-looper work runs first, so rows the adapter has yet to add are present;
		// only rows that exist as child views are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.Text)).getText().toString());
		return names;
	}

	static List<String> vehicles(SelectVehicle screen) {
		return names((ListView) screen.findViewById(R.id.listView1));
	}

	@Test
	public void listsFiltersAndSearchesTheAccountsVehicles() throws Exception {
		SelectVehicle screen = LoginActivityTest.logIn();
		// The default filter lists only the two tow trucks.
		assertEquals(Arrays.asList("Tow Truck 1", "Tow Truck 2"), vehicles(screen));

		((Spinner) screen.findViewById(R.id.filtervecval)).setSelection(1);
		// Idling lets the spinner's selection callback run before settle waits for the new list.
		shadowOf(Looper.getMainLooper()).idle();
		settle(screen);
		assertEquals(Arrays.asList("Tow Truck 1", "Tow Truck 2", "Service Van"), vehicles(screen));

		LogoutAcitivty settings = LogoutAcitivtyTest.settings(screen);
		shadowOf(settings).clickMenuItem(R.id.menu_vehicle);
		// Reopening the list through the settings menu keeps the wider filter, so Service Van is
		// still listed.
		screen = next(settings, SelectVehicle.class);
		assertEquals(Arrays.asList("Tow Truck 1", "Tow Truck 2", "Service Van"), vehicles(screen));
		((EditText) screen.findViewById(R.id.serachval)).setText("van");
		// Matching ignores case, so "van" finds Service Van and "tow truck" below finds both
		// trucks.
		press(screen, R.id.searchimg);
		assertEquals(Arrays.asList("Service Van"), vehicles(screen));

		((EditText) screen.findViewById(R.id.serachval)).setText("tow truck");
		press(screen, R.id.searchimg);
		assertEquals(Arrays.asList("Tow Truck 1", "Tow Truck 2"), vehicles(screen));

		((EditText) screen.findViewById(R.id.serachval)).setText("boat");
		press(screen, R.id.searchimg);
		// No vehicle name contains "boat", and the screen reports that name as unrecognized.
		assertEquals("Vehicle name not recognized, please check and try again", message());

		fleet.endSessions();
		press(screen, R.id.searchimg);
		assertEquals("Session terminated due to inactivity.  Please login again", message());
	}

	/** Taps the vehicle at position on the list and waits for its attributes. */
	static void tap(SelectVehicle screen, int position) throws InterruptedException {
		// Without idling, the rows may not exist yet and getChildAt(position) gives null.
		shadowOf(Looper.getMainLooper()).idle();
		((ListView) screen.findViewById(R.id.listView1)).getChildAt(position).performClick();
		settle(screen);
	}

	@Test
	public void tappingAVehicleOpensTheChosenView() throws Exception {
		SelectVehicle screen = LoginActivityTest.logIn();
		tap(screen, 1);
		Webacess webacess = Webacess.getInstance();
		// Tapping position 1 loads Tow Truck 2's attributes into the Webacess singleton, which is
		// read here before its details screen is checked.
		assertEquals("1FTFW1E50JFA00002", webacess.assetatt.getVin());
		assertEquals("F-450", webacess.assetatt.getModel());
		next(screen, ViewDetail.class);

		// This is set on the singleton before logging in again, so the next tap opens the map
		// instead of the details.
		webacess.whichoption = "mapview";
		screen = LoginActivityTest.logIn();
		tap(screen, 0);
		next(screen, Viewmap.class);
	}
}
