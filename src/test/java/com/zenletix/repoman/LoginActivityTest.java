package com.zenletix.repoman;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.zenletix.webacess.Webacess;

import org.junit.Test;

public class LoginActivityTest extends FleetTest {

	static LoginActivity loginScreen(String username, String password) {
		// The null intent starts the screen with no extras, as a fresh launch would.
		LoginActivity login = start(LoginActivity.class, null);
		((EditText) login.findViewById(R.id.userfield)).setText(username);
		((EditText) login.findViewById(R.id.pswrdfield)).setText(password);
		return login;
	}

	/** Logs the demo user in and returns the vehicle list it opens. */
	static SelectVehicle logIn() throws InterruptedException {
		LoginActivity login = loginScreen("demo", "demo123");
		press(login, R.id.loginbtn);
		return next(login, SelectVehicle.class);
	}

	@Test
	public void rightPasswordOpensTheAccountsVehicles() throws Exception {
		SelectVehicle vehicles = logIn();
		Webacess webacess = Webacess.getInstance();
		assertEquals("100", webacess.AccountId);
		assertEquals("Acme Towing", vehicles.getIntent().getStringExtra("account"));
		assertEquals(2, webacess.deviceinfovec.size());
		assertEquals("Tow Truck 1", webacess.deviceinfovec.get(0).getName());
	}

	@Test
	public void wrongOrMissingPasswordIsRefused() throws Exception {
		LoginActivity login = loginScreen("demo", "nope");
		press(login, R.id.loginbtn);
		assertEquals("Username and password combination not recognized", message());

		// An empty password is refused before any request, so no wait is needed for the message.
		loginScreen("demo", "").findViewById(R.id.loginbtn).performClick();
		assertEquals("Please enter your username and password and try again.", message());

		logIn();
		serviceDown();
		press(loginScreen("demo", "demo123"), R.id.loginbtn);
		assertEquals("Servers cannot process your request", message());
	}

	static String passwordOnFocus(String username) {
		LoginActivity login = loginScreen(username, "");
		EditText password = (EditText) login.findViewById(R.id.pswrdfield);
		password.requestFocus();
		return password.getText().toString();
	}

	@Test
	public void rememberMarkKeepsOrForgetsThePassword() throws Exception {
		logIn();
		// Clears the remembered name held in memory, so the password that appears on focus must
		// come from what the login stored.
		Webacess.remeberusername = "";
		assertEquals("demo123", passwordOnFocus("demo"));

		LoginActivity login = loginScreen("demo", "demo123");
		// Clicking the mark stops remembering, and afterwards the password field stays empty on
		// focus.
		login.findViewById(R.id.chebox).performClick();
		press(login, R.id.loginbtn);
		assertEquals("", passwordOnFocus("demo"));
	}

	@Test
	public void forgotPasswordAsksTheServiceForKnownUsersOnly() throws Exception {
		LoginActivity login = loginScreen("demo", "");
		press(login, R.id.forgottxt);
		assertEquals("A password reset link has been sent to the email associated with demo", message());

		login = loginScreen("ghost", "");
		press(login, R.id.forgottxt);
		assertEquals("ghost not recognized. Please check and try again", message());

		// An empty user name is refused before any request.
		loginScreen("", "").findViewById(R.id.forgottxt).performClick();
		assertEquals("Please enter username.", message());

		// An unreachable service gives a network error here, where login gives a server message.
		serviceDown();
		press(loginScreen("demo", ""), R.id.forgottxt);
		assertEquals("Network connection error. Please check your data connection and try again...", message());
	}
}
