/*
 * Checks the location history list: which entries a chosen span of days shows, and how the ticks
 * on its rows decide what the map is asked to plot. Each test logs in and opens the first
 * vehicle's history through the number-of-days screen.
 */
package com.zenletix.repoman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LocationHistroyTest extends FleetTest {

	/** Logs in and opens the first vehicle's history of the last days, as "7 Day". */
	static LocationHistroy historyScreen(String days) throws InterruptedException {
		NumberOfDay locate = NumberOfDayTest.locateScreen(0);
		NumberOfDayTest.history(locate, days);
		return next(locate, LocationHistroy.class);
	}

	static ListView list(LocationHistroy screen) {
		// Runs what is queued on the main looper first, so the list has laid out its rows before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) screen.findViewById(R.id.listView);
	}

	static String row(View row) {
		return ((TextView) row.findViewById(R.id.FirstText)).getText() + " | " + ((TextView) row.findViewById(R.id.SecondText)).getText()
				+ " | " + ((TextView) row.findViewById(R.id.ThirdText)).getText();
	}

	/** Which rows of the list, header first, show their tick. */
	static List<Boolean> ticks(LocationHistroy screen) {
		ListView list = list(screen);
		List<Boolean> ticks = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			ticks.add(list.getChildAt(i).findViewById(R.id.rightsign).getVisibility() == View.VISIBLE);
		return ticks;
	}

	static String day(int daysAgo) {
		// Gives the date in the year-month-day form LocalDate prints, which is the form the rows
		// are expected to show.
		return LocalDate.now().minusDays(daysAgo).toString();
	}

	@Test
	public void listsTheEntriesOfTheChosenDays() throws Exception {
		ListView list = list(historyScreen("7 Day"));
		// The four children are the header plus three entries, from today, two days ago and five
		// days ago.
		assertEquals(4, list.getChildCount());
		assertEquals("1 | " + day(0) + " 08:15 | \t12 Main St\tSpringfield", row(list.getChildAt(1)));
		assertEquals("2 | " + day(2) + " 14:40 | Address Unknown", row(list.getChildAt(2)));
		assertEquals("3 | " + day(5) + " 09:05 | \t200 Park Ave\tSpringfield", row(list.getChildAt(3)));

		// Over three days the five-day-old entry drops out, leaving the header and two entries.
		assertEquals(3, list(historyScreen("3 Day")).getChildCount());
	}

	@Test
	public void ticksChooseWhatTheMapShows() throws Exception {
		LocationHistroy screen = historyScreen("7 Day");
		list(screen).getChildAt(2).performClick();
		// After the second entry is tapped, the first and third entries show ticks and the header
		// and second entry do not.
		assertEquals(Arrays.asList(false, true, false, true), ticks(screen));
		list(screen).getChildAt(0).performClick();
		// Tapping the header ticks every row.
		assertEquals(Arrays.asList(true, true, true, true), ticks(screen));

		screen.findViewById(R.id.viewmapbutt).performClick();
		Intent map = shadowOf(screen).getNextStartedActivity();
		assertEquals(Viewmap.class.getName(), map.getComponent().getClassName());
		// With entries ticked, the map is started in its many-marker mode.
		assertEquals(true, map.getBooleanExtra("Manyicon", false));

		list(screen).getChildAt(0).performClick();
		list(screen).getChildAt(2).performClick();
		// The header tap clears every tick, and the next tap leaves only the entry whose address
		// is unknown ticked.
		assertEquals(Arrays.asList(false, false, true, false), ticks(screen));
		screen.findViewById(R.id.viewmapbutt).performClick();
		// That leaves no address to plot, so the map is refused with this message.
		assertEquals("No valid address found within time period selected", message());
	}
}
