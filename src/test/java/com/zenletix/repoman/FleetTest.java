package com.zenletix.repoman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.zenletix.webacess.Webacess;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.FleetServer;

/** Runs the app in Robolectric, its host, against the fleet-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class FleetTest {
	/**
	 * One server serves each test class. Port 0 lets it take any free port.
	 */
	static FleetServer fleet;
	static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

	@BeforeClass
	public static void startFleet() throws Exception {
		fleet = new FleetServer(0, "stubs/server/fleet.txt");
	}

	@AfterClass
	public static void stopFleet() {
		fleet.stop();
	}

	@Before
	public void pointAtFleet() {
		// Webacess keeps its state in statics that live across tests in the same JVM. They are
		// reset here, and the instance is rebuilt so that baseUrl points at this class's server.
		controllers.clear();
		Webacess.webacess = null;
		Webacess.remeberusername = "";
		Webacess.remeberpassword = "";
		Webacess.IsLocatescreen = false;
		Webacess.IsMapscreen = false;
		Webacess.AccountCheckedData = "";
		Webacess.checkAccount = true;
		Webacess webacess = Webacess.getInstance();
		webacess.baseUrl = "http://127.0.0.1:" + fleet.port();
		webacess.cookiesdomain = "127.0.0.1";
		network(true);
	}

	/** Names the host's networks, so that the app finds a connection or, as when a phone loses it, none. */
	static void network(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every network gets the same type name, WIFI when on and NONE when off.
		for (NetworkInfo info : cm.getAllNetworkInfo())
			ReflectionHelpers.setField(info, "mTypeName", on ? "WIFI" : "NONE");
	}

	/** Points the app at a port of this machine where nothing answers, as when the service cannot be reached. */
	static void serviceDown() throws IOException {
		// The socket takes a free port and closes on leaving the block, so nothing listens at that
		// port afterwards.
		try (ServerSocket socket = new ServerSocket(0)) {
			Webacess.getInstance().baseUrl = "http://127.0.0.1:" + socket.getLocalPort();
		}
	}

	/** Waits for the screen's background thread and what it posts to the main looper, until none is left. */
	static void settle(Activity activity, String threadField) throws InterruptedException {
		// Runs ten rounds because a runnable posted by one thread may start another. Each join
		// waits at most 10 s.
		for (int i = 0; i < 10; i++) {
			// The field is read by name, so the screen must keep its background thread there and
			// set it to null when done.
			Thread thread = ReflectionHelpers.getField(activity, threadField);
			if (thread != null)
				thread.join(10000);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static void settle(Activity activity) throws InterruptedException {
		settle(activity, "thread");
	}

	/** Clicks the view on the screen and waits for what the click starts. */
	static void press(Activity screen, int id) throws InterruptedException {
		screen.findViewById(id).performClick();
		settle(screen);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		// Controllers are kept per activity so that resume can drive the lifecycle later. They are
		// cleared before each test.
		controllers.put(controller.get(), controller);
		return controller.get();
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails when another screen was started. When none was started, intent is null and this
		// throws.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}

	/** The screen comes back to the front, as when the one above it finishes. */
	static void resume(Activity screen) {
		// Pausing and resuming runs onResume, where screens check islogout.
		controllers.get(screen).pause().resume();
	}
}
