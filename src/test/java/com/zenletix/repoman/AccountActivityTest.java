/*
 * Drives the account tree screen against the fleet server the tests start. The tests cover opening
 * accounts to load their sub-accounts, choosing one to reach its vehicles, searching by part of a
 * name, and the messages shown when sub-accounts cannot load. The static helpers find rows by
 * their title, tap them and wait for the screen's background work; other test classes reuse them.
 */
package com.zenletix.repoman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;

public class AccountActivityTest extends FleetTest {

	/** The row of the account tree whose title is name, or null when the screen shows none. */
	static View row(View view, String name) {
		// Searches the view tree depth-first. A matching title returns its parent, which is the
		// whole row.
		if (view instanceof TextView && view.getId() == R.id.group_title && name.equals(((TextView) view).getText().toString()))
			return (View) view.getParent();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = row(((ViewGroup) view).getChildAt(i), name);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Taps the row's expand mark, as a user opens an account to see its sub-accounts. */
	static void expand(AccountActivity accounts, String name) throws InterruptedException {
		View row = row(accounts.findViewById(R.id.list), name);
		ExpandableListView list = (ExpandableListView) row.getParent();
		// The flat position is the row's index among the visible children plus the first visible
		// position. For example, child 2 with position 0 showing first gives position 2.
		list.performItemClick(row, list.indexOfChild(row) + list.getFirstVisiblePosition(), 0);
		shadowOf(Looper.getMainLooper()).idle();
		// Polls up to 100 times at 50 ms, about five seconds, while the loading dialog is showing.
		// The looper is idled each time so the posted result can close the dialog.
		for (int i = 0; i < 100 && accounts.dialog != null && accounts.dialog.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static SelectVehicle select(AccountActivity accounts, String name) throws InterruptedException {
		ViewGroup row = (ViewGroup) row(accounts.findViewById(R.id.list), name);
		// Ticks every checkbox in the row before pressing the select button.
		for (int i = 0; i < row.getChildCount(); i++)
			if (row.getChildAt(i) instanceof CheckBox)
				row.getChildAt(i).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		press(accounts, R.id.selectAccount);
		return next(accounts, SelectVehicle.class);
	}

	static AccountActivity accountScreen(Activity screen) throws InterruptedException {
		shadowOf(screen).clickMenuItem(R.id.menu_account);
		settle(screen);
		AccountActivity accounts = next(screen, AccountActivity.class);
		// Gives the search field focus before the screen is handed to the test.
		shadowOf(accounts).setCurrentFocus(accounts.findViewById(R.id.searchField));
		return accounts;
	}

	@Test
	public void subAccountsOpenAndOneIsChosen() throws Exception {
		SelectVehicle screen = LoginActivityTest.logIn();
		press(screen, R.id.switchtxt);
		AccountActivity accounts = next(screen, AccountActivity.class);
		shadowOf(accounts).setCurrentFocus(accounts.findViewById(R.id.searchField));
		// Opening Acme Towing must show Acme South, and opening Acme North must then show North
		// Yard.
		expand(accounts, "Acme Towing");
		assertNotNull(row(accounts.findViewById(R.id.list), "Acme South"));
		expand(accounts, "Acme North");
		assertNotNull(row(accounts.findViewById(R.id.list), "North Yard"));

		// The chosen name arrives as the account extra of the vehicle screen, which lists only
		// Depot Runner.
		screen = select(accounts, "North Depot");
		assertEquals("North Depot", screen.getIntent().getStringExtra("account"));
		assertEquals(Arrays.asList("Depot Runner"), SelectVehicleTest.vehicles(screen));

		press(screen, R.id.switchtxt);
		// After North Depot is chosen, asking for accounts again shows this message instead of the
		// tree.
		assertEquals("No subaccount found", message());
	}

	@Test
	public void searchFindsAccountsByPartOfTheName() throws Exception {
		AccountActivity accounts = accountScreen(LoginActivityTest.logIn());
		EditText search = (EditText) accounts.findViewById(R.id.searchField);
		search.setText("north");
		accounts.findViewById(R.id.searchimg).performClick();
		// AccountActivity keeps its search thread in a field named t, so settle is given that
		// name.
		settle(accounts, "t");
		assertNotNull(row(accounts.findViewById(R.id.list), "North Yard"));
		SelectVehicle screen = select(accounts, "Acme North");
		assertEquals(Arrays.asList("North Hauler"), SelectVehicleTest.vehicles(screen));

		accounts = accountScreen(screen);
		search = (EditText) accounts.findViewById(R.id.searchField);
		search.setText("harbour");
		accounts.findViewById(R.id.searchimg).performClick();
		settle(accounts, "t");
		assertEquals("Search Not Found", message());

		// An empty search is refused at once, without any background work to wait for.
		search.setText("");
		accounts.findViewById(R.id.searchimg).performClick();
		assertEquals("Enter search string", message());
	}

	@Test
	public void subAccountsThatCannotBeLoadedSaySo() throws Exception {
		AccountActivity accounts = accountScreen(LoginActivityTest.logIn());
		expand(accounts, "Acme Towing");
		// With no network named, opening an account shows the network message instead of loading.
		network(false);
		expand(accounts, "Acme North");
		assertEquals("Network is not available Please try again later", message());

		network(true);
		// The app is pointed at a port where nothing answers, so the load fails with the server
		// message.
		serviceDown();
		expand(accounts, "Acme South");
		expand(accounts, "Acme North");
		assertEquals("Servers cannot process your request", message());
	}
}
