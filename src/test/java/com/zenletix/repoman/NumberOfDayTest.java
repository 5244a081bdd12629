/*
 * Drives the locate screen reached from a vehicle's details. Its refresh control opens a
 * confirmation dialog, and the dialog's prompt gives the action's cost and the number of actions
 * left. Tapping a day row on the same screen starts a history lookup. locateScreen builds on
 * ViewDetailTest.details, so each test first logs in and picks a vehicle. Results are read after
 * settle, either from the screen's fields and a fresh prompt or from message().
 */
package com.zenletix.repoman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NumberOfDayTest extends FleetTest {

	/** Logs in, opens the vehicle at position and its locate screen through the details' Locate menu. */
	static NumberOfDay locateScreen(int position) throws InterruptedException {
		ViewDetail detail = ViewDetailTest.details(position);
		shadowOf(detail).clickMenuItem(R.id.menu_iocate);
		return next(detail, NumberOfDay.class);
	}

	/**
	 * Returns the latest dialog Robolectric has recorded, so this relies on the press having
	 * opened a new one; otherwise an older dialog comes back.
	 */
	static Dialog refresh(NumberOfDay screen) throws InterruptedException {
		press(screen, R.id.refresntxt);
		return ShadowDialog.getLatestDialog();
	}

	static String prompt(Dialog dialog) {
		// The dialog's body text holds the whole prompt, with the cost and the remaining count.
		return ((TextView) dialog.findViewById(R.id.popupbody1)).getText().toString();
	}

	@Test
	public void refreshSendsALocateOnlyWhenConfirmed() throws Exception {
		NumberOfDay screen = locateScreen(0);
		EditText address = (EditText) screen.findViewById(R.id.lastaddrssval);
		assertEquals("12 Main St\nSpringfield\n", address.getText().toString());
		// The field is cleared so that any address seen after confirming must have been written by
		// the locate reply, not left over from opening the screen.
		address.setText("");

		Dialog dialog = refresh(screen);
		assertEquals("Sending a locate command will consume 1 of 5 actions available.", prompt(dialog));
		dialog.findViewById(R.id.canceltext).performClick();
		// Cancel closes the dialog, and the next prompt still reads 1 of 5, which shows that no
		// locate was sent.
		assertFalse(dialog.isShowing());

		dialog = refresh(screen);
		assertEquals("Sending a locate command will consume 1 of 5 actions available.", prompt(dialog));
		dialog.findViewById(R.id.oktext).performClick();
		settle(screen);
		assertEquals("12 Main St\nSpringfield\n", address.getText().toString());
		// One confirmed locate costing 1 takes the remaining count from 5 to 4, and the next
		// prompt shows that.
		assertEquals("Sending a locate command will consume 1 of 4 actions available.", prompt(refresh(screen)));
	}

	@Test
	public void noActionsLeftIsSaid() throws Exception {
		NumberOfDay screen = locateScreen(1);
		Dialog dialog = refresh(screen);
		assertEquals("Sending a locate command will consume 2 of 0 actions available.", prompt(dialog));
		dialog.findViewById(R.id.oktext).performClick();
		settle(screen);
		assertEquals("No airtime actions available", message());
	}

	/** Taps the row of the day list that says days, as "7 Day". */
	static void history(NumberOfDay screen, String days) throws InterruptedException {
		ListView list = (ListView) screen.findViewById(R.id.listView);
		// The loop starts at child 1, so child 0 is never tapped; every row whose text matches is
		// clicked, and settle runs once after the loop.
		for (int i = 1; i < list.getChildCount(); i++)
			if (days.equals(((TextView) list.getChildAt(i).findViewById(R.id.Text)).getText().toString()))
				list.getChildAt(i).performClick();
		settle(screen);
	}

	@Test
	public void aRangeWithAtMostOneEntryHasNoHistory() throws Exception {
		NumberOfDay screen = locateScreen(0);
		history(screen, "1 Day");
		assertEquals("No History found", message());
	}
}
