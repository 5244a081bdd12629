/*
 * Shows the stored details of the vehicle chosen earlier and leads on to its map, its history, the
 * account list and the settings screen. The vehicle is not passed in the intent: onCreate reads
 * the selected index from the shared Webacess singleton and takes that entry of its device list.
 * It then writes the device id and position back into the singleton. Sub-accounts load on a
 * background thread, and the result is posted back to the main thread. A logout flag in the
 * singleton makes the screen close itself when it resumes.
 */
package com.zenletix.repoman;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenletix.webacess.Webacess;

public class ViewDetail extends Activity implements View.OnClickListener
{
	/**
	 * These values come from the starting intent and are passed on to the screens this one opens;
	 * they stay null when the intent carries no extras.
	 */
	private String accountId, accountName, username, whichoption;
	private String Address, Deviceid, Geoposition;
	public ProgressDialog dialog;
	/**
	 * Holds the sub-account request while it runs and is reset to null once its result has been
	 * handled. The tests look this field up by the name thread, so renaming it breaks them.
	 */
	Thread thread;
	Handler mHandler;
	Context context;
	private static final int DIALOG2_KEY = 2;
	Webacess webacess;
	UseMethods forusemethod;
	ImageView arrowimg, logoimg, mapimg;
	TextView Viewmap;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.details);
		context = getApplicationContext();
		webacess = Webacess.getInstance();
		forusemethod = new UseMethods();
		mHandler = new Handler();
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			accountId = extras.getString("accountId");
			accountName = extras.getString("account");
			username = extras.getString("username");
			whichoption = extras.getString("whichoption");
		}

		// getselectpos gives the index as text, for example "2", which picks the third device.
		// Non-numeric text throws NumberFormatException, and an index past the list's end makes
		// elementAt throw.
		int position = Integer.parseInt(webacess.assetatt.getselectpos());
		Deviceinfo deviceinfo = webacess.deviceinfovec.elementAt(position);
		Address = deviceinfo.getLastaddress();
		// Records in the singleton that the map is not the screen showing; the details screen and
		// the map set this flag in turn.
		Webacess.IsMapscreen = false;
		// The chained assignment stores the device id both in this screen and in the shared
		// singleton; the position is stored the same way on the next line.
		webacess.deviceId = Deviceid = deviceinfo.getDeviceID();
		webacess.Geoposition = Geoposition = deviceinfo.getGeoposition();

		((TextView) findViewById(R.id.vehiclefield)).setText(deviceinfo.getName());
		((TextView) findViewById(R.id.Dmakefield)).setText(webacess.assetatt.getMake());
		((TextView) findViewById(R.id.Dmodelfield)).setText(webacess.assetatt.getModel());
		((TextView) findViewById(R.id.Licensefield)).setText(webacess.assetatt.getLicense());
		((TextView) findViewById(R.id.Dstatefield)).setText(webacess.assetatt.getState());
		((TextView) findViewById(R.id.vinfield)).setText(webacess.assetatt.getVin());
		((TextView) findViewById(R.id.lastaddfield)).setText(forusemethod.forAddressfield(Address));
		((TextView) findViewById(R.id.headingfield)).setText(deviceinfo.getHeading());
		((TextView) findViewById(R.id.esneditext)).setText(deviceinfo.getEsn());
		((TextView) findViewById(R.id.airidfield)).setText(deviceinfo.getAirid());
		((TextView) findViewById(R.id.despcriptionedittext)).setText(deviceinfo.getDescription());
		((TextView) findViewById(R.id.installdatefield)).setText(deviceinfo.getInstallDate());
		((TextView) findViewById(R.id.uninstalldatefield)).setText(deviceinfo.getUninstalldate());
		((TextView) findViewById(R.id.customernamefield)).setText(deviceinfo.getCustomer());

		// All four views share this activity as their click listener, and onClick tells them apart
		// by id.
		arrowimg = (ImageView) findViewById(R.id.step1logoarrow);
		logoimg = (ImageView) findViewById(R.id.step1logo);
		mapimg = (ImageView) findViewById(R.id.mapimg);
		Viewmap = (TextView) findViewById(R.id.headingdesc);
		arrowimg.setOnClickListener(this);
		logoimg.setOnClickListener(this);
		mapimg.setOnClickListener(this);
		Viewmap.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		// Both header images go back, both the heading text and the map image open the map, and
		// any other id is ignored.
		switch (view.getId())
		{
		case R.id.step1logoarrow:
		case R.id.step1logo:
			openbackscreen();
			break;
		case R.id.headingdesc:
		case R.id.mapimg:
			OpenmapScreen();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back closes any showing progress dialog first, then finishes with the same animation the
		// header images use. Returning true stops the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (dialog != null)
				dialog.dismiss();
			openbackscreen();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// When another screen has set islogout, this screen finishes as soon as it returns to the
		// front. whichoption is re-read because the settings screen may have changed it.
		if (webacess.islogout)
			finish();
		whichoption = webacess.whichoption;
	}

	protected Dialog onCreateDialog(int id)
	{
		// Only the loading dialog's id is handled. The new dialog is kept in the field so the
		// background result and onKeyDown can dismiss it.
		if (id != DIALOG2_KEY)
			return null;
		dialog = new ProgressDialog(this);
		dialog.setMessage("Please wait while loading...");
		dialog.setIndeterminate(true);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menus, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.menu_vehicle:
			Intent mainIntent = new Intent(ViewDetail.this, SelectVehicle.class);
			mainIntent.putExtra("account", webacess.AccountName);
			mainIntent.putExtra("username", username);
			mainIntent.putExtra("whichoption", whichoption);
			// CLEAR_TOP removes the screens above a vehicle list already in the task instead of
			// stacking a second one.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainIntent);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			return true;
		case R.id.menu_iocate:
			openLocateScreen();
			return true;
		case R.id.menu_setting:
			settingmethod("Logout");
			return true;
		case R.id.menu_account:
			// Sub-accounts are fetched only while the singleton holds no accountdata; after that
			// the account screen opens at once.
			if (webacess.accountdata == null)
				callsubAccounts();
			else
				openaccountscreen();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	protected void callsubAccounts()
	{
		// showDialog builds the dialog through onCreateDialog on first use, so the dialog field is
		// set before either branch below dismisses it.
		showDialog(DIALOG2_KEY);
		if (UseMethods.haveNetworkConnection(context))
		{
			thread = new Thread()
			{
				public void run()
				{
					// The request runs off the main thread and leaves its outcome in Statuscode.
					// The posted runnable reads that code back on the main thread through
					// mHandler.
					webacess.getSubAccount(webacess.AccountId, 1);
					mHandler.post(new Runnable()
					{
						public void run()
						{
							dialog.dismiss();
							thread = null;
							// Status 0 opens the accounts. Status 20 shows a message whose OK
							// button logs out. Any other code gets the general server message.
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
		}
		else
		{
			// Without a connection no thread starts, so the dialog is closed here right after it
			// was shown.
			dialog.dismiss();
			showmessage("Network is not available Please try again later", false);
		}
	}

	protected void openaccountscreen()
	{
		Intent mainIntent = new Intent(ViewDetail.this, AccountActivity.class);
		// The account screen gets its account id and name from the singleton, not from this
		// screen's own extras.
		mainIntent.putExtra("accountId", webacess.AccountId);
		mainIntent.putExtra("account", webacess.accountname);
		mainIntent.putExtra("Deviceid", Deviceid);
		mainIntent.putExtra("Address", Address);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	private void OpenmapScreen()
	{
		Intent viewmap = new Intent(ViewDetail.this, Viewmap.class);
		// Manyicon false tells the map to plot one marker from Geoposition rather than the history
		// entries.
		viewmap.putExtra("Manyicon", false);
		viewmap.putExtra("Geoposition", Geoposition);
		viewmap.putExtra("Address", Address);
		viewmap.putExtra("username", username);
		viewmap.putExtra("Deviceid", Deviceid);
		viewmap.putExtra("whichoption", whichoption);
		viewmap.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(viewmap);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	private void openLocateScreen()
	{
		Intent numberofday = new Intent(ViewDetail.this, NumberOfDay.class);
		numberofday.putExtra("Address", Address);
		numberofday.putExtra("Deviceid", Deviceid);
		numberofday.putExtra("username", username);
		numberofday.putExtra("whichoption", whichoption);
		numberofday.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(numberofday);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	protected void openbackscreen()
	{
		finish();
		// Called right after finish so that the closing screen uses these animations.
		overridePendingTransition(R.anim.animm_in, R.anim.animm_outt);
	}

	private void settingmethod(String status)
	{
		Intent mainIntent = new Intent(ViewDetail.this, LogoutAcitivty.class);
		mainIntent.putExtra("status", status);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);
		mainIntent.putExtra("Address", Address);
		// Here the account id and name are the ones this screen received in its intent, while the
		// account screen is given the singleton's values.
		mainIntent.putExtra("accountId", accountId);
		mainIntent.putExtra("account", accountName);
		mainIntent.putExtra("Deviceid", Deviceid);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	public void showmessage(String msg, final boolean isopen)
	{
		AlertDialog ad = new AlertDialog.Builder(this).create();
		// The alert cannot be cancelled, so only OK closes it. With isopen true, OK finishes this
		// screen and sets islogout, so each screen below closes as it resumes.
		ad.setCancelable(false);
		ad.setMessage(msg);
		ad.setButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				if (isopen)
				{
					finish();
					webacess.islogout = true;
				}
			}
		});
		ad.show();
	}
}
