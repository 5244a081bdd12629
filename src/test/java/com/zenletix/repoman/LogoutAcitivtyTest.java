/*
 * Checks the settings screen opened from the menu. It shows the logged-in user, switches whether a
 * tapped vehicle opens its map or its details, and refuses a login as a different user. It also
 * logs out so the screens below close in turn, and handles the forgot-password and menu actions.
 */
package com.zenletix.repoman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zenletix.webacess.Webacess;

import org.junit.Test;

public class LogoutAcitivtyTest extends FleetTest {

	static LogoutAcitivty settings(Activity screen) {
		shadowOf(screen).clickMenuItem(R.id.menu_setting);
		return next(screen, LogoutAcitivty.class);
	}

	@Test
	public void settingsShowTheUserAndChooseTheView() throws Exception {
		SelectVehicle vehicles = LoginActivityTest.logIn();
		LogoutAcitivty settings = settings(vehicles);
		assertEquals("demo", text(settings, R.id.userfield));
		assertEquals("demo123", text(settings, R.id.pswrdfield));
		assertEquals("Version 1", text(settings, R.id.versionno));
		// After a login the details view is the one chosen.
		assertTrue(((RadioButton) settings.findViewById(R.id.detailradioButton2)).isChecked());

		settings.findViewById(R.id.mapradioButton).performClick();
		assertFalse(((RadioButton) settings.findViewById(R.id.detailradioButton2)).isChecked());
		// Resuming the vehicle list stands in for the settings screen closing; with the map
		// chosen, tapping the first vehicle then opens the map.
		resume(vehicles);
		SelectVehicleTest.tap(vehicles, 0);
		next(vehicles, Viewmap.class);

		settings(vehicles).findViewById(R.id.detailradioButton2).performClick();
		resume(vehicles);
		SelectVehicleTest.tap(vehicles, 0);
		next(vehicles, ViewDetail.class);
	}

	@Test
	public void logoutLeavesTheLoginScreenAndLoginReturnsOnlyTheSameUser() throws Exception {
		LoginActivity login = LoginActivityTest.loginScreen("demo", "demo123");
		press(login, R.id.loginbtn);
		SelectVehicle vehicles = next(login, SelectVehicle.class);

		LogoutAcitivty settings = settings(vehicles);
		((EditText) settings.findViewById(R.id.userfield)).setText("north");
		settings.findViewById(R.id.loginbtn).performClick();
		// A different user name is refused while someone is logged in.
		assertEquals("Please logout first to login with new user", message());
		((EditText) settings.findViewById(R.id.userfield)).setText("demo");
		settings.findViewById(R.id.loginbtn).performClick();
		// Logging in again as the same user just closes the settings screen.
		assertTrue(settings.isFinishing());

		settings = settings(vehicles);
		settings.findViewById(R.id.logoutbutton).performClick();
		assertTrue(settings.isFinishing());
		resume(vehicles);
		// After logout the resumed vehicle list finishes too.
		assertTrue(vehicles.isFinishing());
		resume(login);
		assertFalse(login.isFinishing());
		// The login screen stays open and clears islogout again.
		assertFalse(Webacess.getInstance().islogout);
	}

	@Test
	public void forgotPasswordNeedsAUsername() throws Exception {
		LogoutAcitivty settings = settings(LoginActivityTest.logIn());
		press(settings, R.id.forgottxt);
		assertEquals("A password reset link has been sent to the email associated with demo", message());

		((EditText) settings.findViewById(R.id.userfield)).setText("");
		// With the user name emptied, the message appears at once, with no request to wait for.
		settings.findViewById(R.id.forgottxt).performClick();
		assertEquals("Please provide your email address and password before continuing.", message());
	}

	@Test
	public void menuLocatesOnlyOnceAVehicleWasLocatedAndOpensAccounts() throws Exception {
		LogoutAcitivty settings = settings(LoginActivityTest.logIn());
		shadowOf(settings).clickMenuItem(R.id.menu_iocate);
		// Before any vehicle has been located, the locate item only shows this message.
		assertEquals("Please select vehicle you wish to locate", message());
		AccountActivity accounts = AccountActivityTest.accountScreen(settings);
		AccountActivityTest.expand(accounts, "Acme Towing");
		assertNotNull(AccountActivityTest.row(accounts.findViewById(R.id.list), "Acme North"));

		settings = settings(NumberOfDayTest.locateScreen(0));
		shadowOf(settings).clickMenuItem(R.id.menu_iocate);
		// Once a vehicle's locate screen has been opened, the same menu item leads to NumberOfDay.
		next(settings, NumberOfDay.class);
	}
}
