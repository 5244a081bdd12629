/*
 * Plots on a Google map either one vehicle's position or the chosen entries of its location
 * history, and leads on to the details, history, account and settings screens. The Manyicon extra
 * picks the mode: false reads one position string from the intent, while true walks the history in
 * the shared Webacess singleton and marks each entry flagged with 1. The camera then centres on
 * the last marker placed. Navigation, the sub-account load on a background thread and the logout
 * check on resume work as on the details screen.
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

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenletix.webacess.Webacess;

public class Viewmap extends Activity implements View.OnClickListener
{
	/**
	 * These fields are filled from the intent extras; without extras they stay null and Manyicon
	 * stays false.
	 */
	private String Address, Deviceid, Geoposition, username, whichoption;
	private boolean Manyicon;
	public ProgressDialog dialog;
	Thread thread;
	Handler mHandler;
	Context context;
	private static final int DIALOG2_KEY = 2;
	Webacess webacess;
	UseMethods forusemethod;
	ImageView arrowimg, logoimg, detailimg;
	private GoogleMap map;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viewdetailonmap);
		context = getApplicationContext();
		webacess = Webacess.getInstance();
		forusemethod = new UseMethods();
		mHandler = new Handler();
		Webacess.IsMapscreen = true;
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			Manyicon = extras.getBoolean("Manyicon");
			Geoposition = extras.getString("Geoposition");
			Address = extras.getString("Address");
			Deviceid = extras.getString("Deviceid");
			username = extras.getString("username");
			whichoption = extras.getString("whichoption");
		}
		// Copies the device id into the singleton even when it is null, replacing whatever id an
		// earlier screen left there.
		webacess.deviceId = Deviceid;

		arrowimg = (ImageView) findViewById(R.id.step1logoarrow);
		logoimg = (ImageView) findViewById(R.id.step1logo);
		detailimg = (ImageView) findViewById(R.id.detailimg);
		arrowimg.setOnClickListener(this);
		logoimg.setOnClickListener(this);
		detailimg.setOnClickListener(this);

		// The map comes from the fragment in the layout, and the markers below are added straight
		// onto it.
		map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
		// Ends up holding the last marker added, which the camera centres on; it stays null when
		// nothing was plotted.
		LatLng position = null;
		if (!Manyicon)
		{
			webacess.Geoposition = Geoposition;
			// Geoposition is expected as latitude and longitude joined by a slash. For example,
			// "40.5/-74.25" gives latlong[0] "40.5" and latlong[1] "-74.25". Text without a slash
			// makes latlong[1] throw ArrayIndexOutOfBoundsException.
			String[] latlong = Geoposition.split("/");
			position = new LatLng(forusemethod.covertStringtodouble(latlong[0]), forusemethod.covertStringtodouble(latlong[1]));
			map.addMarker(new MarkerOptions().position(position).title(forusemethod.forshowonpopupAddress(Address)));
		}
		else
		{
			// showmapicononselectpos runs alongside assetHistroy, and entry i is plotted only when
			// flag i is 1. For example, flags {0,1,1} plot history entries 1 and 2, and the camera
			// then centres on entry 2.
			for (int i = 0; i < webacess.showmapicononselectpos.length; i++)
			{
				if (webacess.showmapicononselectpos[i] == 1)
				{
					Histroydata histroydata = webacess.assetHistroy.elementAt(i);
					position = new LatLng(forusemethod.covertStringtodouble(histroydata.getLatitude()), forusemethod.covertStringtodouble(histroydata.getLongitude()));
					// Each history marker takes the entry's date as its title and its address as
					// its snippet.
					map.addMarker(new MarkerOptions().position(position).title(histroydata.getDate())
							.snippet(forusemethod.forshowonpopupAddress(histroydata.getLastaddress())));
				}
			}
		}
		if (position != null)
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12));
	}

	@Override
	public void onClick(View view)
	{
		// The header images go back and the detail image opens the details screen; any other id is
		// ignored.
		switch (view.getId())
		{
		case R.id.step1logoarrow:
		case R.id.step1logo:
			openbackscreen();
			break;
		case R.id.detailimg:
			openDetailScreen();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back closes any showing progress dialog before finishing, and returning true stops the
		// default back handling.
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
		// A screen that set islogout makes this one finish as soon as it returns to the front.
		if (webacess.islogout)
			finish();
		whichoption = webacess.whichoption;
	}

	protected Dialog onCreateDialog(int id)
	{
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
			Intent mainIntent = new Intent(Viewmap.this, SelectVehicle.class);
			mainIntent.putExtra("account", webacess.AccountName);
			mainIntent.putExtra("username", username);
			mainIntent.putExtra("whichoption", whichoption);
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
		// showDialog fills the dialog field through onCreateDialog, so both branches below can
		// dismiss it.
		showDialog(DIALOG2_KEY);
		if (UseMethods.haveNetworkConnection(context))
		{
			thread = new Thread()
			{
				public void run()
				{
					// The network call runs off the main thread. Its Statuscode is read back on
					// the main thread in the runnable posted through mHandler.
					webacess.getSubAccount(webacess.AccountId, 1);
					mHandler.post(new Runnable()
					{
						public void run()
						{
							dialog.dismiss();
							thread = null;
							// Status 0 opens the accounts, and 20 shows a message whose OK button
							// logs out. Any other code shows the general server message.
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
			dialog.dismiss();
			showmessage("Network is not available Please try again later", false);
		}
	}

	protected void openaccountscreen()
	{
		Intent mainIntent = new Intent(Viewmap.this, AccountActivity.class);
		mainIntent.putExtra("accountId", webacess.AccountId);
		mainIntent.putExtra("account", webacess.accountname);
		mainIntent.putExtra("Deviceid", Deviceid);
		mainIntent.putExtra("Address", Address);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	private void openDetailScreen()
	{
		// The details screen takes the vehicle from the singleton's selection rather than from
		// this intent, so only account and user values are passed.
		Intent detail = new Intent(Viewmap.this, ViewDetail.class);
		detail.putExtra("accountId", webacess.AccountId);
		detail.putExtra("account", webacess.accountname);
		detail.putExtra("username", username);
		detail.putExtra("whichoption", whichoption);
		// With CLEAR_TOP, if a details screen is already in the task, the screens above it, this
		// map included, are removed.
		detail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(detail);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	private void openLocateScreen()
	{
		Intent numberofday = new Intent(Viewmap.this, NumberOfDay.class);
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
		overridePendingTransition(R.anim.animm_in, R.anim.animm_outt);
	}

	private void settingmethod(String status)
	{
		Intent mainIntent = new Intent(Viewmap.this, LogoutAcitivty.class);
		mainIntent.putExtra("status", status);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);
		mainIntent.putExtra("Address", Address);
		// Unlike the details screen, this one takes the account id and name from the singleton.
		mainIntent.putExtra("accountId", webacess.AccountId);
		mainIntent.putExtra("account", webacess.accountname);
		mainIntent.putExtra("Deviceid", Deviceid);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	public void showmessage(String msg, final boolean isopen)
	{
		AlertDialog ad = new AlertDialog.Builder(this).create();
		ad.setCancelable(false);
		ad.setMessage(msg);
		ad.setButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				// Only with isopen true does OK finish the map and set islogout, so the screens
				// below close as they resume.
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
