/*
 * Shows the vehicles of one account in a list, with a filter spinner and a search box, and lets
 * the user pick one vehicle to open on a map or detail screen. Every server call follows one
 * pattern: show the progress dialog, run a Webacess call on a new Thread, and read
 * webacess.Statuscode afterwards. Then it posts UI work to the main thread, which dismisses the
 * dialog and either acts on the result or maps the code to an alert. Results arrive through fields
 * of the shared Webacess singleton (deviceinfovec, TotalRecords, accountdata), and setValue copies
 * the vehicle names into the static listitem that the adapter draws. Tapping a row runs getValue
 * and then AssetArrributeinfo, in that order, so the asset id sent to the server matches the
 * chosen row.
 */
package com.zenletix.repoman;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenletix.webacess.Webacess;

import java.util.ArrayList;
import java.util.Vector;

public class SelectVehicle extends Activity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {
	/**
	 * Becomes true once the user taps a row. It gates the view-map button and the highlight drawn
	 * in getView.
	 */
	boolean isselectvehicalonlist = false;
	/**
	 * Index shared by webacess.deviceinfovec and listitem. It is -1 until a row is tapped and is
	 * reset to 0 whenever the spinner selection changes. It is also sent to getAssetAttributes as
	 * a string.
	 */
	int selectedPos = -1;
	private TextView accountnamefield;
	/**
	 * Id of the single managed progress dialog, shown before every server call and built in
	 * onCreateDialog.
	 */
	private static final int DIALOG2_KEY = 1;
	/**
	 * Created in onCreate on the main thread, so runnables posted to it from worker threads run on
	 * the UI thread.
	 */
	private Handler mHandler;
	Button selectvehicle;
	UseMethods forusemethod;
	private Spinner filtervehicle;
	ImageView arrowimg, logoimg, swicthimg, serachimg;
	TextView swicthtxt;
	private String accountName, accountId, username;
	String whichoption;
	/**
	 * Details of the chosen vehicle, filled by getValue. Address and Deviceid may first come from
	 * intent extras. All of them are forwarded as extras to the next screens.
	 */
	String Asset_ID, Address, DeviceName, Deviceid, configcost,
			Geoposition;
	Context context;
	/**
	 * Static, so the name list outlives a single instance of this screen. It is replaced, not
	 * cleared, by each setValue call.
	 */
	private static ArrayList<String> listitem;
	private EditText serachtext;
	/**
	 * Same instance that showDialog(DIALOG2_KEY) displays. It is null until the first showDialog
	 * call.
	 */
	public ProgressDialog dialog;
	/**
	 * Worker thread of the latest request. The UI callbacks set it back to null when they finish.
	 */
	Thread thread;
	Vector tempvec;
	Webacess webacess;
	ListView lview;
	private listviewAdapter adapter;
	private Deviceinfo deviceinfodata;

	/*********************** Sub Account callsubAccount method****************************/
	protected void callsubAccounts() {

		// The dialog is shown before the network check. On the offline path it stays up until OK
		// in showInfoMessageDialog dismisses it.
		showDialog(DIALOG2_KEY);
		if (UseMethods.haveNetworkConnection(context)) {
			thread = new Thread() {
				public void run() {
					try {
						// The network is checked again inside the worker. If it is gone, the
						// worker posts the error and returns before the Statuscode branch.
						if (UseMethods.haveNetworkConnection(context))
							webacess.getSubAccount(webacess.AccountId, 1);
						else {
							SelectVehicle.this.runOnUiThread(new Runnable() {
								public void run() {
									showInfoMessageDialog(
											"Network is not available Please try again later",
											"Network Error");
								}
							});
							return;
						}

					} catch (Exception e) {
					}
					// Exceptions from the call are swallowed, so the outcome rests only on
					// whatever value Statuscode holds at this point; 0 is success.
					if (webacess.Statuscode == 0)
						mHandler.post(new Runnable() {
							public void run() {
								dialog.dismiss();
								thread = null;
								// An empty accountdata list gives a message and keeps the user
								// here; otherwise AccountActivity opens.
								if (webacess.accountdata.size() == 0) {
									showmessage("No subaccount found", false);
								} else {
									openaccountscreen();
								}
							}
						});
					else {
						SelectVehicle.this.runOnUiThread(new Runnable() {
							public void run() {
								dialog.dismiss();
								thread = null;
								// Code 20 passes isopen true, so OK finishes this screen and sets
								// webacess.islogout. Each other listed code gets a closable alert,
								// and any unlisted nonzero code gets the generic server error
								// dialog.
								if (webacess.Statuscode == 20) {
									dialog.dismiss();
									showmessage(
											"Session terminated due to inactivity.  Please login again",
											true);
								} else if (webacess.Statuscode == 1
										|| webacess.Statuscode == 2) {
									showmessage("Bad Request", false);
								} else if (webacess.Statuscode == 3) {
									showmessage("Missing argument", false);
								} else if (webacess.Statuscode == 4) {
									showmessage("Validation failed", false);
								}

								else if (webacess.Statuscode == 6) {
									showmessage("Not authorized", false);
								} else if (webacess.Statuscode == 9) {
									showmessage("Resource in use", false);
								} else if (webacess.Statuscode == 19) {
									showmessage("Internal error", false);
								}

								else if (webacess.Statuscode == 41) {
									showmessage("Invalid Boolean yes", false);
								} else if (webacess.Statuscode == 42) {
									showmessage("Invalid alpha characters",
											false);
								} else if (webacess.Statuscode == 43) {
									showmessage(
											"Invalid alpha numeric characters",
											false);
								} else if (webacess.Statuscode == 44) {
									showmessage(
											"Invalid alpha numeric special characters",
											false);
								} else if (webacess.Statuscode == 45) {
									showmessage("Invalid date", false);
								} else if (webacess.Statuscode == 46) {
									showmessage("Invalid float", false);
								} else if (webacess.Statuscode == 47) {
									showmessage("Invalid json", false);
								} else if (webacess.Statuscode == 49) {
									showmessage("Unknown parameter", false);
								} else
									showInfoMessageDialog(
											"Servers cannot process your request",
											"Server Error");
							}
						});

					}
				}

			};
			thread.start();
		} else
			showInfoMessageDialog(
					"Network is not available Please try again later",
					"Network Error");
	}

	/********************** Asset Attributes Method *************************************/
	public void AssetArrributeinfo() {
		// Needs getValue to have run first, so that Asset_ID and selectedPos describe the same
		// row.
		showDialog(DIALOG2_KEY);
		if (UseMethods.haveNetworkConnection(context)) {
			thread = new Thread() {
				public void run() {
					try {
						if (UseMethods.haveNetworkConnection(context))
							webacess.getAssetAttributes(Asset_ID, selectedPos
									+ "");
						else {
							SelectVehicle.this.runOnUiThread(new Runnable() {
								public void run() {
									showInfoMessageDialog(
											"Network is not available Please try again later",
											"NetWork Error");
								}
							});
							return;
						}
					} catch (Exception e) {
					}
					if (webacess.Statuscode == 0)
						mHandler.post(new Runnable() {
							public void run() {
								// The dialog is not dismissed here, because whichscreenisopen
								// dismisses it before it navigates.
								thread = null;
								whichscreenisopen();

							}
						});
					else {
						SelectVehicle.this.runOnUiThread(new Runnable() {
							public void run() {
								dialog.dismiss();
								thread = null;
								if (webacess.Statuscode == 20) {
									dialog.dismiss();
									showmessage(
											"Session terminated due to inactivity.  Please login again",
											true);
								} else if (webacess.Statuscode == 1
										|| webacess.Statuscode == 2) {
									showmessage("Bad Request", false);
								} else if (webacess.Statuscode == 3) {
									showmessage("Missing argument", false);
								} else if (webacess.Statuscode == 4) {
									showmessage("Validation failed", false);
								}

								else if (webacess.Statuscode == 6) {
									showmessage("Not authorized", false);
								} else if (webacess.Statuscode == 9) {
									showmessage("Resource in use", false);
								} else if (webacess.Statuscode == 19) {
									showmessage("Internal error", false);
								}

								else if (webacess.Statuscode == 41) {
									showmessage("Invalid Boolean yes", false);
								} else if (webacess.Statuscode == 42) {
									showmessage("Invalid alpha characters",
											false);
								} else if (webacess.Statuscode == 43) {
									showmessage(
											"Invalid alpha numeric characters",
											false);
								} else if (webacess.Statuscode == 44) {
									showmessage(
											"Invalid alpha numeric special characters",
											false);
								} else if (webacess.Statuscode == 45) {
									showmessage("Invalid date", false);
								} else if (webacess.Statuscode == 46) {
									showmessage("Invalid float", false);
								} else if (webacess.Statuscode == 47) {
									showmessage("Invalid json", false);
								} else if (webacess.Statuscode == 49) {
									showmessage("Unknown parameter", false);
								} else
									showInfoMessageDialog(
											"Servers cannot process your request",
											"Server Error");
							}
						});
					}
				}
			};
			thread.start();
		} else
			showInfoMessageDialog(
					"Network is not available Please try again later",
					"NetWork Error");
	}

	/**
	 * Copies the details of the row at selectedPos into this activity's fields, and also into
	 * webacess.AssetID and the static Webacess.configcost, so later screens can read them from the
	 * singleton. It only guards against an empty vector. selectedPos must lie between 0 and size
	 * minus 1, since Vector.elementAt throws for any other index. For example, with 3 vehicles and
	 * selectedPos 2, the third entry's id becomes Asset_ID.
	 */
	private void getValue() {
		if (webacess.deviceinfovec.size() > 0) {
			deviceinfodata = webacess.deviceinfovec.elementAt(selectedPos);
			webacess.AssetID = Asset_ID = deviceinfodata.getId();
			DeviceName = deviceinfodata.getName();
			Webacess.configcost = configcost = deviceinfodata.getConfigcost();
			Deviceid = deviceinfodata.getDeviceID();
			Geoposition = deviceinfodata.getGeoposition();
			Address = deviceinfodata.getLastaddress();
		}
	}

	/***********************************
	 * * Device Name List Method
	 ***********************************/

	public void DeviceNameList(final String searchstr) {
		// Reloads the vehicle list from the server using the current filter and an optional search
		// text.
		showDialog(DIALOG2_KEY);
		if (UseMethods.haveNetworkConnection(context)) {
			thread = new Thread() {
				public void run() {
					try {
						if (UseMethods.haveNetworkConnection(context))
							webacess.getAdvancanSearch(webacess.AccountId,
									webacess.select_filter_option, searchstr,
									true, true);
						else {
							SelectVehicle.this.runOnUiThread(new Runnable() {
								public void run() {
									showInfoMessageDialog(
											"Network is not available Please try again later",
											"NetWork Error");
								}
							});
							return;
						}
					} catch (Exception e) {
					}

					if (webacess.Statuscode == 0)
						mHandler.post(new Runnable() {
							public void run() {
								thread = null;
								System.out
										.println("webacess.TotalRecordswebacess.TotalRecords"
												+ webacess.TotalRecords);
								// TotalRecords must hold an integer string, since parseInt runs on
								// the UI thread with no catch.
								if (Integer.parseInt(webacess.TotalRecords) <= 0) {
									showmessage(
											"Vehicle name not recognized, please check and try again",
											false);
								} else if (Webacess.forpopdisplay == 0
										&& Integer
												.parseInt(webacess.TotalRecords) > 50) {
									showmessage(
											"Account contains more than 50 vehicles. Please use the search function to find vehicle name",
											false);
									Webacess.forpopdisplay += 1;
								}
								// setValue runs even when nothing was found, so old names are
								// replaced. It must come before notifyDataSetChanged so the
								// adapter counts the new list.
								setValue();
								dialog.dismiss();
								adapter.notifyDataSetChanged();
								lview.invalidate();
							}
						});
					else {
						SelectVehicle.this.runOnUiThread(new Runnable() {
							public void run() {
								dialog.dismiss();
								thread = null;
								if (webacess.Statuscode == 20) {
									dialog.dismiss();
									showmessage(
											"Session terminated due to inactivity.  Please login again",
											true);
								} else if (webacess.Statuscode == 1
										|| webacess.Statuscode == 2) {
									showmessage("Bad Request", false);
								} else if (webacess.Statuscode == 3) {
									showmessage("Missing argument", false);
								} else if (webacess.Statuscode == 4) {
									showmessage("Validation failed", false);
								}

								else if (webacess.Statuscode == 6) {
									showmessage("Not authorized", false);
								} else if (webacess.Statuscode == 9) {
									showmessage("Resource in use", false);
								} else if (webacess.Statuscode == 19) {
									showmessage("Internal error", false);
								}

								else if (webacess.Statuscode == 41) {
									showmessage("Invalid Boolean yes", false);
								} else if (webacess.Statuscode == 42) {
									showmessage("Invalid alpha characters",
											false);
								} else if (webacess.Statuscode == 43) {
									showmessage(
											"Invalid alpha numeric characters",
											false);
								} else if (webacess.Statuscode == 44) {
									showmessage(
											"Invalid alpha numeric special characters",
											false);
								} else if (webacess.Statuscode == 45) {
									showmessage("Invalid date", false);
								} else if (webacess.Statuscode == 46) {
									showmessage("Invalid float", false);
								} else if (webacess.Statuscode == 47) {
									showmessage("Invalid json", false);
								} else if (webacess.Statuscode == 49) {
									showmessage("Unknown parameter", false);
								} else
									showInfoMessageDialog(
											"Servers cannot process your request",
											"Server Error");
							}
						});

					}
				}

			};
			thread.start();
		} else
			showInfoMessageDialog(
					"Network connection error. Please check your data connection and try again",
					"NetWork Error");
	}

	/************************************************** onClick() ******************************************************/
	@Override
	public void onClick(View v) {
		// The arrow and the logo both close this screen. The two switch controls both open the
		// sub-account flow.
		switch (v.getId()) {
		case R.id.step1logoarrow:
			openbackscreen();
			break;
		case R.id.step1logo:
			openbackscreen();
			break;
		case R.id.searchimg:
			// An empty search box is ignored, with no request and no message.
			if (serachtext.getText().length() > 0)
				DeviceNameList(serachtext.getText().toString());
			break;
		case R.id.viewmapbutt:
			// Reuses the row tapped earlier. getValue must precede AssetArrributeinfo so Asset_ID
			// is current.
			if (isselectvehicalonlist) {
				getValue();
				AssetArrributeinfo();
			} else
				showmessage(" Please Select Vehicle ", false);
			break;
		case R.id.swicthimg:
			callsubAccounts();
			break;
		case R.id.switchtxt:
			callsubAccounts();
			break;
		default:
			break;
		}

	}

	/********************************************************** onCreate **********************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selectvehicle);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			accountName = extras.getString("account");
			username = extras.getString("username");
			whichoption = extras.getString("whichoption");
			accountId = extras.getString("accountId");
			Address = extras.getString("Address");
			Deviceid = extras.getString("deviceid");
		}
		mHandler = new Handler();
		context = this.getApplicationContext();
		webacess = Webacess.getInstance();
		// While this flag is true, the first spinner callback after setup skips a reload;
		// onItemSelected then clears it.
		webacess.starting_filter_option = true;
		forusemethod = new UseMethods();

		// An empty account name falls back to the one stored in the singleton; a non-empty one
		// replaces it there.
		if (!accountName.equals("")) {
			webacess.accountname = accountName;
		} else {
			accountName = webacess.accountname;
		}

		accountnamefield = (TextView) findViewById(R.id.accountname);
		accountnamefield.setText(accountName);
		serachtext = (EditText) findViewById(R.id.serachval);
		selectvehicle = (Button) findViewById(R.id.viewmapbutt);
		swicthtxt = (TextView) findViewById(R.id.switchtxt);
		filtervehicle = (Spinner) findViewById(R.id.filtervecval);
		ArrayAdapter<CharSequence> filteradapter = ArrayAdapter
				.createFromResource(this, R.array.filter_option,
						R.layout.spinner_layout);
		filteradapter.setDropDownViewResource(R.layout.spinner_layout);
		filtervehicle.setAdapter(filteradapter);
		// Restores the filter position saved by the last onItemSelected.
		filtervehicle.setSelection(webacess.select_filter_option_pos);
		arrowimg = (ImageView) findViewById(R.id.step1logoarrow);
		logoimg = (ImageView) findViewById(R.id.step1logo);
		swicthimg = (ImageView) findViewById(R.id.swicthimg);
		serachimg = (ImageView) findViewById(R.id.searchimg);
		lview = (ListView) findViewById(R.id.listView1);
		lview.requestFocus();
		lview.setItemChecked(0, true);
		// Fills the list from whatever deviceinfovec already holds, before the adapter is
		// attached.
		setValue();
		adapter = new listviewAdapter(this);
		lview.setAdapter(adapter);
		lview.setTextFilterEnabled(true);

		swicthtxt.setOnClickListener(this);
		selectvehicle.setOnClickListener(this);
		serachimg.setOnClickListener(this);
		arrowimg.setOnClickListener(this);
		logoimg.setOnClickListener(this);
		filtervehicle.setOnItemSelectedListener(this);
		swicthimg.setOnClickListener(this);
		isselectvehicalonlist = false;

		// Same once-only over-50 warning as in DeviceNameList, using the count already loaded.
		if (Webacess.forpopdisplay == 0
				&& Integer.parseInt(webacess.TotalRecords) > 50) {
			showmessage(
					"Account contains more than 50 vehicles. Please use the search function to find vehicle name",
					false);
			Webacess.forpopdisplay += 1;
		}

		serachtext.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				// Enter on key down is consumed even when the box is empty; only a non-empty box
				// starts a search.
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_ENTER) {
					if (serachtext.getText().length() > 0)
						DeviceNameList(serachtext.getText().toString());
					handled = true;
				}
				return handled;

			}

		});

	}

	/*********************************************************
	 * ShowDialog method**********************************************************/

	@Override
	protected Dialog onCreateDialog(int id) {
		// Managed dialogs are created once per id and reused by later showDialog calls, so the
		// dialog field keeps pointing at the shown instance.
		switch (id) {
		case DIALOG2_KEY:
			dialog = new ProgressDialog(this);
			dialog.setMessage("Please wait while loading...");
			dialog.setIndeterminate(true);
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menus, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the flag so the next instance of this screen also skips its first spinner
		// callback.
		Runtime.getRuntime().gc();
		webacess.starting_filter_option = true;
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Back dismisses any visible progress dialog and finishes with the custom exit animation.
		// A running worker thread is not stopped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
			openbackscreen();
			return true;
		}
		return super.onKeyDown(keyCode, msg);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// menu_vehicle returns false, leaving the event unhandled. Locate only prompts the user to
		// pick a vehicle, account reuses callsubAccounts, and setting opens the logout screen with
		// status "Logout".
		switch (item.getItemId()) {
		case R.id.menu_vehicle:
			return false;
		case R.id.menu_iocate:
			showmessage("Please select vehicle you wish to locate", false);
			break;
		case R.id.menu_account:
			callsubAccounts();
			break;
		case R.id.menu_setting:
			settingmethod("Logout");
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**************************************************************
	 * on Resume***********************************************************/
	@Override
	protected void onResume() {
		super.onResume();
		// islogout is set when the user confirms a session-end alert, so returning to this screen
		// afterwards closes it.
		if (webacess.islogout) {
			finish();
		}
		// whichoption is refreshed from the singleton and overrides the intent extra.
		// whichscreenisopen later routes on it.
		if (webacess != null)
			whichoption = webacess.whichoption;

	}

	/****************************************************************
	 * * Account Screen*****************************************************************/
	protected void openaccountscreen() {
		// Forwards the current identity and vehicle extras. Unlike the other screen openers, it
		// sets no CLEAR_TOP flag.
		Intent mainIntent = new Intent(SelectVehicle.this, AccountActivity.class);
		mainIntent.putExtra("Address", Address);
		mainIntent.putExtra("Deviceid", Deviceid);
		mainIntent.putExtra("accountId", accountId);
		mainIntent.putExtra("account", accountName);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	/********************************************************************
	 * Account List Screen*************************************************************/
	protected void openbackscreen() {
		// Closes this screen with the animation pair used for going back.
		finish();
		overridePendingTransition(R.anim.animm_in, R.anim.animm_outt);

	}

	/**
	 * Opens ViewDetail with the account and user extras and CLEAR_TOP. The vehicle itself reaches
	 * that screen only through the values getValue stored in the Webacess singleton.
	 */
	private void openDetailScreen() {
		Intent detail = new Intent(SelectVehicle.this, ViewDetail.class);
		detail.putExtra("accountId", accountId);
		detail.putExtra("account", accountName);
		detail.putExtra("username", username);
		detail.putExtra("whichoption", whichoption);
		detail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(detail);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	/**
	 * Dismisses the progress dialog if it exists, then opens NumberOfDay with the chosen vehicle's
	 * address and device id.
	 */
	private void openLocateScreen() {
		if (dialog != null)
			dialog.dismiss();
		Intent numberofday = new Intent(SelectVehicle.this, NumberOfDay.class);
		numberofday.putExtra("Address", Address);
		numberofday.putExtra("Deviceid", Deviceid);
		numberofday.putExtra("username", username);
		numberofday.putExtra("whichoption", whichoption);
		numberofday.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(numberofday);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	private void openmapScreen() {
		Intent viewmap = new Intent(SelectVehicle.this, Viewmap.class);
		// Manyicon false together with a single assetid asks the map screen for one vehicle.
		viewmap.putExtra("Manyicon", false);
		viewmap.putExtra("assetid", Asset_ID);
		viewmap.putExtra("Geoposition", Geoposition);
		viewmap.putExtra("Address", Address);
		viewmap.putExtra("username", username);
		viewmap.putExtra("Deviceid", Deviceid);
		viewmap.putExtra("whichoption", whichoption);
		viewmap.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(viewmap);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

	}

	/**
	 * Opens the logout screen, passing str as "status" together with every identity extra this
	 * screen holds.
	 */
	private void settingmethod(String str) {
		Intent mainIntent = new Intent(SelectVehicle.this,
				LogoutAcitivty.class);
		mainIntent.putExtra("status", str);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);
		mainIntent.putExtra("Address", Address);
		mainIntent.putExtra("Deviceid", Deviceid);
		mainIntent.putExtra("accountId", accountId);
		mainIntent.putExtra("account", accountName);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

	}

	/********************************** ListView Adapter Class *************************************************/
	public class listviewAdapter extends BaseAdapter {
		/**
		 * Built from the context given to the constructor and reused by every getView call.
		 */
		private LayoutInflater mInflater;

		public listviewAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Returns 0 before setValue has run, so an unset static list draws an empty list.
			if (listitem != null)
				return listitem.size();
			else
				return 0;

		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the name; names are read from listitem in getView.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;

			// View holder pattern: a row view is inflated only when none is recycled, and its
			// holder travels in the view tag.
			if (convertView == null) {
				try {
					convertView = mInflater.inflate(R.layout.selectvehiclelist,
							null);
				} catch (OutOfMemoryError e) {
					System.gc();
					Runtime.getRuntime().gc();
				}
				holder = new ViewHolder();
				holder.itemLayout = (LinearLayout) convertView
						.findViewById(R.id.relativeLayout1);
				holder.txtname = (TextView) convertView.findViewById(R.id.Text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Rows are striped by parity. Position 0 gives (0+1)%2 = 1 and uses accountback;
			// position 1 gives 0 and uses accountwhite. Each bind decodes a new bitmap from the
			// raw resource.
			if ((position + 1) % 2 != 0) {
				if (convertView != null)
					try {
						holder.itemLayout.setBackgroundDrawable(new BitmapDrawable(
								BitmapFactory.decodeStream(getResources().openRawResource(
										R.drawable.accountback))));
					} catch (OutOfMemoryError e) {
						System.gc();
						Runtime.getRuntime().gc();
					}

			}

			else {
				if (convertView != null)
					try {
						holder.itemLayout.setBackgroundDrawable(new BitmapDrawable(
								BitmapFactory.decodeStream(getResources().openRawResource(
										R.drawable.accountwhite))));

					} catch (OutOfMemoryError e) {
						System.gc();
						Runtime.getRuntime().gc();
					}

			}
			// The highlight is drawn after the stripe, so it replaces it for the selected row.
			if (isselectvehicalonlist) {
				if (selectedPos == position) {
					try {
						holder.itemLayout.setBackgroundDrawable(new BitmapDrawable(
								BitmapFactory.decodeStream(getResources().openRawResource(
										R.drawable.selectbar))));
					} catch (OutOfMemoryError e) {
						System.gc();
						Runtime.getRuntime().gc();
					}

				}
			}

			// A new listener is set on each bind and captures that row's position.
			// notifyDataSetChanged only requests a redraw, which runs after this handler and so
			// sees the new selectedPos.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					isselectvehicalonlist = true;
					notifyDataSetChanged();
					selectedPos = position;
					getValue();
					AssetArrributeinfo();
				}
			});

			// Left padding is set in pixels on every bind.
			holder.txtname.setPadding(22, 0, 0, 0);
			// Names are at the same index as deviceinfovec, so position maps directly to the entry
			// that getValue reads.
			holder.txtname.setText(listitem.get(position));
			return convertView;
		}

		/**
		 * Caches the row layout and text view found once per inflated row.
		 */
		private class ViewHolder {
			LinearLayout itemLayout;
			Drawable listBackground, listBackground1;
			TextView txtname;
		}
	}

	/************************************************************* Set Value ***************************************************/

	private void setValue() {
		// Builds a new list with one name per deviceinfovec entry, in the same order. This keeps
		// list positions aligned with vehicle indexes. The loop also leaves deviceinfodata
		// pointing at the last entry.
		listitem = new ArrayList<String>();
		for (int i = 0; i < webacess.deviceinfovec.size(); i++) {
			deviceinfodata = webacess.deviceinfovec.elementAt(i);
			listitem.add(deviceinfodata.getName());
		}

	}

	/***************************************************** ShowInfoMessageDialog Method **********************************/
	public void showInfoMessageDialog(String meaasge, String title) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(meaasge);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Refers to the activity's progress dialog, not the parameter that shadows it, so
				// the network-error paths close the dialog that showDialog opened.
				SelectVehicle.this.dialog.dismiss();
				dialog.cancel();
			}
		});
		alertDialog.show();
	}

	/*************************************************************************
	 * Show message Method*******************************************************************/
	public void showmessage(String msg, final boolean isopen) {

		// Not cancelable, so only OK closes it. With isopen true, OK finishes this screen and sets
		// webacess.islogout, which onResume checks.
		AlertDialog ad = new AlertDialog.Builder(SelectVehicle.this).create();
		ad.setCancelable(false);
		ad.setMessage(msg);
		ad.setButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (isopen) {
					finish();
					webacess.islogout = true;
				}
			}
		});
		ad.show();
	}

	/*********************************************************
	 * whichscreen
	 * 
	 * 
	 * 
	 * isopen**********************************************************/
	private void whichscreenisopen() {
		// whichoption must be non-null. "mapview" and "detailview" are matched ignoring case; any
		// other value just leaves the user on this list.
		dialog.dismiss();
		if (whichoption.equalsIgnoreCase("mapview"))
			openmapScreen();
		else if (whichoption.equalsIgnoreCase("detailview"))
			openDetailScreen();
	}

	/*********************************************************
	 * Spinner Methods**********************************************************************************/

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// A new filter restarts the selection at 0 and re-arms the over-50 warning. The option
		// text and position are saved in the singleton for DeviceNameList and the next onCreate.
		selectedPos = 0;
		Webacess.forpopdisplay = 0;
		webacess.select_filter_option = parent.getItemAtPosition(pos)
				.toString();
		webacess.select_filter_option_pos = pos;
		// Skips the reload for the callback fired by spinner setup. Later changes reload with the
		// search text, or with null when the box is empty.
		if (!webacess.starting_filter_option) {
			if (serachtext.getText().length() > 0)
				DeviceNameList(serachtext.getText().toString());
			else
				DeviceNameList(null);
		}
		webacess.starting_filter_option = false;

	}

	/**
	 * Nothing to reset: the last chosen filter stays in the singleton.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
