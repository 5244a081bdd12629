/*
 * Shows a screen for a user who is already signed in: it fills the username and stored password
 * fields, lets the user pick map or detail view, and either returns to the previous screen or
 * signs out. State shared with other screens lives on the Webacess singleton: islogout makes
 * screens finish on resume, whichoption carries the view choice, and remeberusername decides
 * whether returning is allowed. Network requests run on a background Thread and post results back
 * to the UI thread through mHandler or runOnUiThread, where Statuscode picks the message shown.
 * onCreate must run first, since it creates the handler, database helper and view references the
 * other methods use.
 */
package com.zenletix.repoman;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenletix.webacess.Webacess;

/**
 * Registered as the key listener for the two fields and the login button, and as the click
 * listener for the buttons, check box and radio buttons; onKey and onClick dispatch on the view
 * id.
 */
public class LogoutAcitivty extends Activity implements  View.OnKeyListener, View.OnClickListener {
	/*
	 * region for variable declaration
	 */
	
	public static String status;
	/**
	 * Opened in onCreate; each password lookup closes it afterwards and reopens it first if it was
	 * closed, so its open state varies and every use checks db.isOpen().
	 */
	public LoginDetailsDataBase loginDetailDataBase;
	private String username;
	private EditText userField;
	private EditText pswrdField;
	private Button Loginbtn;
	private Button Logoutbtn;
	private TextView forgetpswrd;
	public Handler mHandler;
	private ImageView Checkbox;
	private ImageView Checksign;
	private TextView versionno;
	/**
	 * Tracks whether Checksign is shown; each tap on the chebox view flips it in
	 * rememberchecksign.
	 */
	private boolean IsRightSign = true;
	private ImageView logoimg;
	RadioButton mapButton,detailbutton;
	/**
	 * Static, so the map/detail choice is shared by every instance of this screen; it holds
	 * "mapview" or "detailview" and is overwritten in onCreate, first from the singleton and then
	 * from the launch extras.
	 */
	static String whichoptionselect="detailview";
	private String address,accountid,accountname,deviceid,tempusername;
	private String password;
	/**
	 * Set from Webacess.getInstance() in onCreate, so every screen using the singleton sees the
	 * same flags and status codes.
	 */
	Webacess webacess;
	
	

	/*
	 * check internet connection
	 * 
	 */

	public static boolean haveNetworkConnection(Context context) {
		// Returns true if at least one network of type WIFI or MOBILE reports connected; other
		// types are not counted, and a missing ConnectivityManager gives false.
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm!=null){
		    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		    for (NetworkInfo netInfoCheck : netInfo) {
		        if (netInfoCheck.getTypeName().equalsIgnoreCase("WIFI")){
		            if (netInfoCheck.isConnected()){
		                haveConnectedWifi = true; 
		            }
		        }
		        if (netInfoCheck.getTypeName().equalsIgnoreCase("MOBILE")){
		            if (netInfoCheck.isConnected()){
		                haveConnectedMobile = true; 
		            }
		        }
		    }
		}
		
		return haveConnectedWifi || haveConnectedMobile; 
	} 
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed: it dismisses the progress dialog and clears islogout
		// before finishing, so the screen returned to does not close itself. If webacess is null
		// the key is still consumed but the screen stays.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.v("press", "back button view details");

			if ((dialog != null) && (dialog.isShowing())) {
				dialog.dismiss();
			}
			
			if (webacess!= null){
				
				webacess.islogout=false;
				finish();
				overridePendingTransition(R.anim.animm_in,R.anim.animm_outt);
				
			}

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
    @Override
    protected void onResume() {
    	super.onResume();
    	 Log.v("onResume","***************Logout****************88"+webacess.islogout);
    	// islogout lives on the shared singleton, so a logout made on a screen opened from this
    	// one makes this screen finish as soon as it comes back to the front.
    	if (webacess.islogout){
    		finish();
    	}
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	 Log.v("onDestory","***************Logout****************88"+webacess.islogout);
    	// Checked first because password lookups already close the database after each use.
    	if (loginDetailDataBase.db.isOpen())
    		loginDetailDataBase.close();
    }
	/**
	 * Sets islogout before finishing so that screens which test it on resume, as this one does,
	 * also finish and the stack unwinds.
	 */
	private void Close() {
		
		System.out.println("logouttttt");
		webacess.islogout=true;
		finish();
		overridePendingTransition(R.anim.animm_in, R.anim.animm_outt);
		Runtime.getRuntime().gc();
		System.gc();
		
	}

	/**
	 * Requires a non-empty username, builds the request path from the trimmed name (" bob " gives
	 * "/auth/ForgotPassword/bob"), and checks the network both here and again on the worker
	 * thread. A name of only spaces passes the empty check and trims to an empty path segment.
	 */
	protected void forgotpassword() {
		String url;
		System.out.println("..Click hua");
		final String username = userField.getText().toString();
		if(username.equals(""))
		{
			showmessage("Please Enter Username ",false);
		}else
		{
			url = "/auth/ForgotPassword/"+username.trim();
			if (haveNetworkConnection(context)) {
				
				thread = new Thread() {
					
					@Override
					public void run() {

						// Exceptions from the request are swallowed, so execution falls through to
						// the Statuscode check below using whatever code the singleton holds.
						try {
							
							if (haveNetworkConnection(context)) {
								
								webacess.getForgotpassword(url);
								
							} else {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										showInfoMessageDialog("Network connection error. Please check your data connection and try again", "Network Error");
									}
								});
								return;
							}
						}catch(Exception e)
						{
							
						}
						// Statuscode 0 is the success case; the confirmation is posted to the UI
						// thread through mHandler.
						if (webacess.Statuscode == 0) {
							mHandler.post(new Runnable() {

								@Override
								public void run() {

									thread = null;
									showmessage("A password reset link has been sent to the email associated with "+username,false);
								}
							});
						} else {
							
							// Maps each known status code to a fixed message; the else branches
							// chain down to the final one, so any code not listed (for example 7
							// or 20) shows the generic server error dialog. Only code 5 passes
							// true, which makes the logo visible again when OK is pressed.
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									if (dialog != null) {
										dialog.dismiss();
									}
									thread = null;
									if (webacess.Statuscode == 1) {
										showmessage(username+" not recognized. Please check and try again",false);
										
									} else
										if (webacess.Statuscode==5) {
											showmessage("Username and password combination not recognized",true);
										} else
											if (webacess.Statuscode==21) {
												showmessage("Login terminated",false);
											} else
												if (webacess.Statuscode==22) {
													showmessage("Login locked.  Too many failed attempts in a row.  You can try logging in again in 5 minutes",false);
												
												
												} else
													if(webacess.Statuscode==2)
													{
														showmessage("Bad Request",false);
													}
													else
														
														if(webacess.Statuscode==3)
														{
															showmessage("Missing argument",false);
														}
														else
															if(webacess.Statuscode==4)
															{
																showmessage("Validation failed",false);
															}
															else
																if(webacess.Statuscode==6)
																{
																	showmessage("Not authorized",false);
																}
																else
																	if(webacess.Statuscode==9)
																	{
																		showmessage("Resource in use",false);
																	}else
																		if(webacess.Statuscode==19)
																		{
																			showmessage("Internal error",false);
																		}else
																			if(webacess.Statuscode==41)
																			{
																				showmessage("Invalid Boolean yes",false);
																			}else
																				if(webacess.Statuscode==42)
																				{
																					showmessage("Invalid alpha characters",false);
																				}
																				else
																					if(webacess.Statuscode==43)
																					{
																						showmessage("Invalid alpha numeric characters",false);
																					}else
																						if(webacess.Statuscode==44)
																						{
																							showmessage("Invalid alpha numeric special characters",false);
																						}else
																							if(webacess.Statuscode==45)
																							{
																								showmessage("Invalid date",false);
																							}else
																								if(webacess.Statuscode==46)
																								{
																									showmessage("Invalid float",false);
																								}else
																									if(webacess.Statuscode==47)
																									{
																										showmessage("Invalid json",false);
																									}else
																										if(webacess.Statuscode==49)
																										{
																											showmessage("Unknown parameter",false);
																										}
														
														else {
															showInfoMessageDialog("Servers cannot process your request", "Server Error");
														}
									}
								});
						}
					}

				};
										// Started only after the UI-thread network check passed;
										// otherwise the network error dialog is shown at once.
										thread.start();
			} else {
				showInfoMessageDialog("Network connection error. Please check your data connection and try again", "Network Error");
			}
		}
	}

	// endregion

	/*
	 * region for on create
	 */

	private void ifLogoutscreen() {

		// Shows the username from the launch extras and, when it is non-empty, looks up its stored
		// password in the database, reopening it first if an earlier lookup closed it.
		userField.setText(username);
		
		if(!(username.equals(""))){
		
			if (loginDetailDataBase.db.isOpen()) {
				password = loginDetailDataBase.getSinlgeEntry(username);
				loginDetailDataBase.close();
			} else {
				loginDetailDataBase = loginDetailDataBase.open();
				password = loginDetailDataBase.getSinlgeEntry(username);
				loginDetailDataBase.close();
			}
		}
		
		// "NOT EXIST" is the lookup's no-entry result and is shown as an empty field; writing the
		// literal first keeps the comparison from failing when password is still null.
		pswrdField.setText("NOT EXIST".equals(password) ? "" : password);
		
		// Mirrors whichoptionselect onto the two radio buttons by hand; any value other than
		// "mapview" checks the detail button.
		if(whichoptionselect.equalsIgnoreCase("mapview")){
			mapButton.setChecked(true);
			detailbutton.setChecked(false);
		}else{
			mapButton.setChecked(false);
			detailbutton.setChecked(true);
		}
	}

	
	private int getVersion() {
		 PackageInfo pInfo;
		// Stays -1 if the package lookup fails, so the screen then shows "Version -1".
		int version = -1;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
			version = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e1) {
			
			Log.e(getClass().getSimpleName(), "Name not found", e1);
		}
		
		return version;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.logoutbutton:
			Log.v("eeeee","logout button is selected"+webacess.whichoption);
			
			// Parent account fields are cleared on the singleton before Close sets islogout and
			// finishes.
			webacess.ParentAccountId="";
			webacess.ParentAccountName="";
			Close();
			
			break;
			
		case R.id.loginbtn:
			Log.v("eeeee","login button is selected"+status);
			// Returning is allowed only for the remembered user, compared ignoring case: with
			// "Bob" remembered, typing "bob" finishes the screen, while typing "alice" shows the
			// logout-first message.
			if (webacess.remeberusername.equalsIgnoreCase(userField.getText().toString())){
				Log.v("eeeee","1111111111111"+userField.getText().toString());
				webacess.islogout=false;
				finish();
				overridePendingTransition(R.anim.animm_in, R.anim.animm_outt);
			}else{
				showmessage("Please logout first to login with new user", false);
			}
			break;

		case R.id.forgottxt:
			System.out.println("pressforget"+userField.getText().toString().length());
			// An empty username stops here; otherwise forgotpassword runs its own empty check
			// before sending the request.
			if (userField.getText().toString().length() <= 0) {
				String msg = "Please provide your email address and password before continuing.";
				showmessage(msg,false);
			} else {
				forgotpassword();
			}

			break;

		case R.id.chebox:
			System.out.println("press rightsign");
			rememberchecksign();
			break;
			
		
		case R.id.mapradioButton:
			System.out.println("have result  === mapbutton ===========");
			// The click arrives after the radio button has checked itself, so the other button is
			// unchecked by hand and the choice is stored both in the static field and on the
			// singleton.
			if (mapButton.isChecked()){
				System.out.println("onClick mapcreen is check");
				detailbutton.setChecked(false);
				mapButton.setChecked(true);
				whichoptionselect="mapview";
				webacess.whichoption="mapview";
			}
			
			break;
			
		case R.id.detailradioButton2:
			System.out.println("have result  === detailbutton ===========");
			if (detailbutton.isChecked()){
				System.out.println("onClick detailscreen is check");
				mapButton.setChecked(false);
				detailbutton.setChecked(true);
				whichoptionselect="detailview";
				webacess.whichoption="detailview";
			}
			
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logout);
		// Fetched first because every later step reads or writes fields on the singleton.
		webacess=Webacess.getInstance();
		
		// The application context is kept for network checks made from background threads.
		context = getApplicationContext();
		status = "Login";
		whichoptionselect = webacess.whichoption;
		// Clears a flag left by an earlier logout so onResume, which runs next, does not finish
		// this new screen at once.
		webacess.islogout=false;
		// Keys missing from the extras leave their fields null; status keeps "Login" only when
		// there are no extras at all.
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			status = extras.getString("status");
			username  = extras.getString("username");
			whichoptionselect = extras.getString("whichoption");
			accountid = extras.getString("accountId");
			accountname = extras.getString("account");
			address = extras.getString("Address");
			deviceid = extras.getString("Deviceid");
		}
		Log.v("eeeee","radio button is selected"+webacess.whichoption);
		
		userField = (EditText) findViewById(R.id.userfield);
		pswrdField = (EditText) findViewById(R.id.pswrdfield);
		Loginbtn = (Button) findViewById(R.id.loginbtn);
		Logoutbtn = (Button) findViewById(R.id.logoutbutton);
		forgetpswrd = (TextView) findViewById(R.id.forgottxt);
		Checksign = (ImageView) findViewById(R.id.checkedsign);
		logoimg = (ImageView) findViewById(R.id.logo);
		versionno = (TextView) findViewById(R.id.versionno);
		Checkbox = (ImageView) findViewById(R.id.chebox);
		mapButton=(RadioButton)findViewById(R.id.mapradioButton);
		detailbutton=(RadioButton)findViewById(R.id.detailradioButton2);
		
		// Created on the UI thread, so Runnables posted to it from worker threads run on the UI
		// thread.
		mHandler = new Handler();
		loginDetailDataBase = new LoginDetailsDataBase(LogoutAcitivty.this);
		// Opened before ifLogoutscreen, which expects the helper to exist for its password lookup.
		loginDetailDataBase = loginDetailDataBase.open();
		userField.setOnKeyListener(this);
		pswrdField.setOnKeyListener(this);
		Loginbtn.setOnKeyListener(this);
		Loginbtn.setOnClickListener(this);
		Logoutbtn.setOnClickListener(this);
		forgetpswrd.setOnClickListener(this);
		Checkbox.setOnClickListener(this);
		mapButton.setOnClickListener(this);
		detailbutton.setOnClickListener(this);
		tempusername="";
		System.out.println("your are in logout screen");
		versionno.setText("Version "+getVersion());
		tempusername = username;
		Log.v("eeeee", "tempusername"+tempusername+"username"+username);
		// Called only after the views are bound and the database is opened, since it writes to the
		// fields and reads the stored password.
		ifLogoutscreen();
		
		// Remembered credentials on the singleton override whatever ifLogoutscreen loaded from the
		// database.
		if(!Webacess.remeberusername.equals("")){
			userField.setText(webacess.remeberusername);
			pswrdField.setText(webacess.remeberpassword);
		}
		
		
		// Each time the password field gains focus, it reloads the stored password for the
		// username currently typed; an empty username leaves the field untouched.
		pswrdField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View view, boolean hasfocus) {
				
				if(hasfocus)
				{
					
					System.out.println("...Isme Focus hAi");
					String storedPassword = "";
					final String username = userField.getText().toString();
					if(!(username.equals("")))
					{
						if (loginDetailDataBase.db.isOpen()) {
							storedPassword = loginDetailDataBase.getSinlgeEntry(username);
							loginDetailDataBase.close();
						} else {
							loginDetailDataBase = loginDetailDataBase.open();
							storedPassword = loginDetailDataBase.getSinlgeEntry(username);
							loginDetailDataBase.close();
						}
						
						System.out.println("....... Stored Password");
						if (!storedPassword.equals("NOT EXIST")) {
							pswrdField.setText(storedPassword);
						}else
						{
							pswrdField.setText("");
						}
					}
				}
				
			}
		});
		
		// The done, null or Enter action applies the same remembered-user rule as the login button
		// and reports the event as handled.
		pswrdField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL
						|| event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
						if (webacess.remeberusername.equalsIgnoreCase(userField.getText().toString())){
							Log.v("eeeee","1111111111111"+userField.getText().toString());
							webacess.islogout=false;
							finish();
							overridePendingTransition(R.anim.animm_in, R.anim.animm_outt);
						}else{
							showmessage("Please logout first to login with new user", false);
						}
					handled = true;
				}
				return handled;
			}
		});
		
	}
	/*
	 * # endregion
	 */

	/*
	 * # Region for progress run time.
	 */

	public Thread thread;
	private Context context;

	public ProgressDialog dialog;

	/**
	 * The only dialog id handled by onCreateDialog.
	 */
	private final static int DIALOG2_KEY = 1;

	/**
	 * Builds the indeterminate progress dialog for DIALOG2_KEY and also stores it in the dialog
	 * field so other methods can dismiss it; any other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG2_KEY:
			this.dialog = new ProgressDialog(this);
			this.dialog.setMessage("Please wait while loading...");
			this.dialog.setIndeterminate(true);
			this.dialog.setCanceledOnTouchOutside(false);
			dialog = this.dialog;

			break;
		}
		return dialog;
	}

	// #endregion For progress run time..

	/*
	 * @region for option menu
	 */

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menus, menu);
		return true;
	}

	/*
	 * event Handling 
	 * 
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		
		switch (item.getItemId()) {
		// Opens vehicle selection, passing along this screen's extras with status set to "Logout";
		// FLAG_ACTIVITY_CLEAR_TOP clears screens above an existing instance.
		case R.id.menu_vehicle:
			Intent mainIntent = new Intent(LogoutAcitivty.this, SelectVehicle.class);
			webacess.islogout=false;
			mainIntent.putExtra("status", "Logout");
			mainIntent.putExtra("username", username);
			mainIntent.putExtra("whichoption", whichoptionselect);
			mainIntent.putExtra("Address", address);
			mainIntent.putExtra("accountId", accountid);
			mainIntent.putExtra("account", accountname);
			mainIntent.putExtra("Deviceid", deviceid);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainIntent);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			return true;

		case R.id.menu_iocate:
			
			webacess.islogout=false;
			// The locate screen opens only when the singleton says a vehicle is ready to locate.
			if (webacess.IsLocatescreen) {
				openLocateScreen();
			}
			else {
				showmessage("Please select vehicle you wish to locate",false);
			}

			return true;
		case R.id.menu_account:
			
			webacess.islogout=false;
			// Sub-accounts are fetched only when none are cached on the singleton; otherwise the
			// account screen opens directly.
			if (webacess.accountdata == null)
				callsubAccounts();
			else
				openaccountscreen();
			return true;

		case R.id.menu_setting:
			// The settings item is consumed without any action.
			return true;
	

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void openLocateScreen() {
		System.out.println("Address"+address);
		System.out.println("webacess Address"+webacess.LasknownAddress);

		if (dialog != null) {
			dialog.dismiss();
		}
		Intent numberofday = new Intent(LogoutAcitivty.this, NumberOfDay.class);
		numberofday.putExtra("Address", address);
		numberofday.putExtra("Deviceid", deviceid);
		numberofday.putExtra("username", username);
		numberofday.putExtra("whichoption", whichoptionselect);
		numberofday.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(numberofday);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
		
	}

	protected void callsubAccounts() {
		// The progress dialog is shown first so that the dialog field is set before either branch
		// dismisses it.
		showDialog(DIALOG2_KEY);
		if (haveNetworkConnection(context)) {
			thread = new Thread() {
				public void run() {
					webacess.getSubAccount(webacess.AccountId, 1);
					mHandler.post(new Runnable() {
						public void run() {
							dialog.dismiss();
							thread = null;
							// 0 opens the account screen, 20 reports an expired session and
							// restores the logo on OK, and any other code shows a generic error.
							if (webacess.Statuscode == 0)
								openaccountscreen();
							else if (webacess.Statuscode == 20)
								showmessage("Session terminated due to inactivity.  Please login again", true);
							else
								showmessage("Servers cannot process your request", false);
						}
					});
				}
			};
			thread.start();
		} else {
			dialog.dismiss();
			showmessage("Network is not available Please try again later", false);
		}
	}

	protected void openaccountscreen() {
		Intent mainIntent = new Intent(LogoutAcitivty.this, AccountActivity.class);
		mainIntent.putExtra("Address", address);
		mainIntent.putExtra("Deviceid", deviceid);
		mainIntent.putExtra("accountId", accountid);
		mainIntent.putExtra("account", accountname);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoptionselect);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		
		// Enter in the username field or on the login button moves focus to the password field;
		// returning false lets the event continue to default handling.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			switch (v.getId()) {
			case R.id.userfield:
				pswrdField.requestFocus();
				break;

			case R.id.loginbtn:
				pswrdField.requestFocus();
				break;
			}

		}
		return false;

	}

	protected void openLoginFailed() {

		if (dialog != null) {
			dialog.dismiss();
		}
		
		// Only the exact message "The request is not authenticated", ignoring case, counts as a
		// wrong username or password; an empty or different message shows the server error dialog.
		if (webacess.errorMessage.length() > 0) {
			if (webacess.errorMessage.equalsIgnoreCase("The request is not authenticated") ) {
				WrongUsernmePass();
			} else {
				showInfoMessageDialog("Servers cannot process your request",
						"Server Error");
			}
		} else {
			showInfoMessageDialog("Servers cannot process your request",
					"Server Error");
		}

	}

	private void WrongUsernmePass() {

		showmessage("Username and password combination not recognized",true);
		// The logo stays hidden until OK is pressed, because showmessage is called with true and
		// makes it visible again.
		logoimg.setVisibility(View.INVISIBLE);
	}

	
	protected void rememberchecksign() {
		System.out.println("ISRIGHTSIGN"+IsRightSign);
		if (IsRightSign) {
			System.out.println("visbity Gone"+IsRightSign);
			IsRightSign = false;
			
			Checksign.setVisibility(View.GONE);
		} else {
			System.out.println("visble "+IsRightSign);

			IsRightSign = true;
			Checksign.setVisibility(View.VISIBLE);
		}

	}
	
    
	/**
	 * Pressing OK cancels the progress dialog, if one was created, along with the alert itself.
	 */
	public void showInfoMessageDialog(String meaasge, String title) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(meaasge);
		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (LogoutAcitivty.this.dialog != null) {
					LogoutAcitivty.this.dialog.cancel();
				}
				dialog.cancel();
			}
		});
		// Showing Alert Message
		alertDialog.show();
	}
	
	/**
	 * The dialog cannot be dismissed with back; when visibly is true, pressing OK also makes the
	 * logo visible again.
	 */
	public void showmessage(String msg,final boolean visibly) {

		AlertDialog ad = new AlertDialog.Builder(this).create();
		ad.setCancelable(false);
		ad.setMessage(msg);

		ad.setButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (visibly) {
					logoimg.setVisibility(View.VISIBLE);
				}

				dialog.dismiss();
			}
		});

		ad.show();
	}

}
