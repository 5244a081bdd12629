/*
 * Shows a device's last known address and a fixed list of day ranges, and drives three server
 * calls through the shared Webacess singleton: asset history for the chosen range, remaining
 * actions, and a locate command. A row tap turns its label into a start date and fetches history;
 * the refresh controls fetch remaining actions, ask for confirmation, then send the locate command
 * and rewrite the address field. Each network method follows one pattern: show the managed
 * progress dialog, check connectivity, make the call on a worker thread, then branch on
 * webacess.Statuscode back on the UI thread. The singleton's fields (Statuscode, AssetID,
 * Lastaddress, totalassetHistroy and others) are the only channel between the worker and the UI
 * callbacks, so a call must finish writing them before its result is read.
 */
package com.zenletix.repoman;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenletix.webacess.Webacess;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class NumberOfDay extends Activity implements View.OnClickListener
{
	/**
	 * Editable field holding the formatted address; set in onCreate from the intent and again
	 * after a successful locate command.
	 */
	EditText LastAddress;
	/**
	 * Filled from intent extras in onCreate and forwarded to every screen this activity opens;
	 * whichoption is also replaced from the singleton in onResume.
	 */
	private String Address, deviceid,username,whichoption;
	/**
	 * Progress dialog built by onCreateDialog; it stays null until the first
	 * showDialog(DIALOG2_KEY), and worker callbacks and showInfoMessageDialog all dismiss it
	 * through this field.
	 */
	public ProgressDialog dialog;
	/**
	 * Latest worker thread; each success or error callback clears it once the result is handled.
	 */
	Thread thread;
	/**
	 * Created on the main thread in onCreate, so the Runnables that workers post through it run on
	 * the UI thread.
	 */
	Handler mHandler;
	Context context;
	/**
	 * The only dialog id that onCreateDialog builds; any other id yields null.
	 */
	private static final int DIALOG2_KEY = 2;
	Webacess webacess;
	ImageView refreshimg,arrowimg,logoimg,mapimg;
	TextView Refreshtxt,Viewmap;
	UseMethods forusemethod;
	Button GetHistroy;
	/**
	 * Day-range labels; populateList must fill this before the adapter is built, because the
	 * adapter keeps this same reference.
	 */
	private ArrayList<String> list;
	/**
	 * Start of the history window, computed from the tapped row's day count; GetAssetHistroy sends
	 * it as the lower bound.
	 */
	String beforedate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.numberofdayback);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		context = getApplicationContext();
		webacess=Webacess.getInstance();
		forusemethod=new UseMethods();
		Webacess.IsLocatescreen=true;
		webacess.cometolocationhistroy=false;
		Bundle extras = getIntent().getExtras(); 
		// Without extras, all four fields stay null, and forAddressfield below receives a null
		// Address.
		if(extras != null)
		{
			Address = extras.getString("Address");
			deviceid = extras.getString("Deviceid");
			username=extras.getString("username");
			whichoption=extras.getString("whichoption");
		}
		
		//Each button assign to their object
		refreshimg=(ImageView) findViewById(R.id.refreshimg);
		arrowimg=(ImageView) findViewById(R.id.step1logoarrow);
		logoimg=(ImageView) findViewById(R.id.step1logo);
		mapimg=(ImageView) findViewById(R.id.mapimg);
		GetHistroy=(Button) findViewById(R.id.viewmapbutt);
		Viewmap=(TextView) findViewById(R.id.headingdesc);
		Refreshtxt=(TextView) findViewById(R.id.refresntxt);
		LastAddress = (EditText) findViewById(R.id.lastaddrssval);
		
		//Each object Assign on click listener
		Refreshtxt.setOnClickListener(this);
		refreshimg.setOnClickListener(this);
		arrowimg.setOnClickListener(this);
		logoimg.setOnClickListener(this);
		mapimg.setOnClickListener(this);
		Viewmap.setOnClickListener(this);
		GetHistroy.setOnClickListener(this);
		
		// Shows the address passed in by the caller; afterRefreshingdata later overwrites it with
		// the address returned by the locate command.
		LastAddress.setText(forusemethod.forAddressfield(Address));
		
		 ListView lview = (ListView) findViewById(R.id.listView);
		//Get Number of Day
		 populateList();
	     listviewAdapter adapter = new listviewAdapter(this, list);
	     // The header reuses the row layout and takes list position 0 in the ListView; row clicks
	     // are unaffected because each row's listener captures its adapter position.
	     View header = View.inflate(this, R.layout.daylistheader, null);
		 lview.addHeaderView(header);
		 lview.setAdapter(adapter);
		 
		 // Set last in onCreate, which is safe because every worker that posts to it starts from a
		 // click after onCreate has returned.
		 mHandler = new Handler();
	}
	
	/**
	 * Adapter over the day labels that recycles row views through a ViewHolder and handles each
	 * row's own click.
	 */
	public class listviewAdapter extends BaseAdapter
	{
	    Activity activity;
	    public ArrayList <String> list;

	    public listviewAdapter(Activity a,ArrayList<String> list)
	    {
	        activity = a;
	        this.list=list;
	    }

	    public int getCount()
	    {
	        return list.size();
	    }

	    /**
	     * Also records the requested position in the outer pos field before returning the label.
	     */
	    public Object getItem(int position)
	    {
	    	pos=position;
	        return list.get(position);
	    }

	    /**
	     * Every row reports id 0.
	     */
	    public long getItemId(int position)
	    {
	        return 0;
	    }

	    public View getView(final int position, View convertView, ViewGroup parent)
	    {
	    	 
	    	  LayoutInflater inflater = activity.getLayoutInflater();
	          final ViewHolder holder;
		
	        // A new row is inflated only when no recycled view is offered; recycled rows reuse the
	        // ViewHolder stored in their tag, which avoids repeated findViewById calls.
	        if (convertView == null) {
	            convertView = inflater.inflate(R.layout.daylistheader, null);
	            holder = new ViewHolder();
	            holder.itemLayout=(LinearLayout) convertView.findViewById(R.id.relativeLayout1);
	            holder.txtday=(TextView) convertView.findViewById(R.id.Text);
	            convertView.setTag(holder);
	        } else {
	            holder = (ViewHolder) convertView.getTag();
	        }
	        // Alternating stripes: position 0 gives (0+1)%2 = 1, so white; position 1 gives 0, so
	        // the darker background. Every row is reset here, so recycled views never keep an old
	        // highlight.
	        if((position+1)%2!=0)
			{
				
				if(convertView !=null)
						holder.itemLayout.setBackgroundResource(R.drawable.accountwhite);
			}
			else
			{
				if(convertView!=null)
				  		holder.itemLayout.setBackgroundResource(R.drawable.accountback);
			  		
			}
	        
	        // The selection bar replaces the stripe only on the row the user last tapped;
	        // selectedPos starts at -1, so no row matches until the first tap.
	        if((isselectdayonlist) && selectedPos==position)
			{
				holder.itemLayout.setBackgroundResource(R.drawable.selectbar);
			}
	        convertView.setOnClickListener(new View.OnClickListener() 
	        {
				@Override
				public void onClick(View v) 
				{
					// notifyDataSetChanged only schedules a redraw on a later layout pass, so
					// selectedPos, assigned just after, is already current when the rows are
					// rebound.
					isselectdayonlist=true;
					notifyDataSetChanged();
					selectedPos=position;
					
					selectstr=list.get(position);
					String onlyday="";
					// A label such as "7 Day" splits into ["7","Day"], so onlyday becomes "7".
					// UseMethods.beforedayofDate turns that count into the start date for the
					// history request.
					String[] spilt_beforeday_array = selectstr.split(" ");
					if(spilt_beforeday_array.length >0)
					{
						onlyday=spilt_beforeday_array[0];
					}
					beforedate=forusemethod.beforedayofDate(onlyday);
					// A tap fetches history at once; the view-map button later repeats the request
					// with the last computed beforedate.
					GetAssetHistroy();
				}
			});
	        // Left inset of 42 pixels for the label text; it is set on every bind, so recycled
	        // rows match new ones.
	        holder.txtday.setPadding(42, 0, 0, 0);
	        holder.txtday.setTypeface(null, Typeface.NORMAL);
	        holder.txtday.setText(list.get(position));
	        return convertView;
	    }
	    private class ViewHolder
	    {   
	        LinearLayout itemLayout;
	        TextView txtday;
	    }
	}
	/**
	 * Position of the highlighted row; -1 means none is selected.
	 */
	int selectedPos=-1;
	int pos;
	String selectstr;
	/**
	 * Becomes true on the first row tap and is never reset; the view-map button checks it so
	 * beforedate has been set before a history request.
	 */
	boolean isselectdayonlist=false;
	@Override
	public void onClick(View view) 
	{
	
		// Both header logos dismiss any progress dialog, then go to the map when the static
		// Webacess.IsMapscreen flag is set, and otherwise just close this screen.
		switch (view.getId())
		{
		case R.id.step1logoarrow:
			if(dialog !=null)
				dialog.dismiss();
			if(Webacess.IsMapscreen)
				OpenmapScreen();
			else
				openbackscreen();
			break;
		case R.id.step1logo:
			if(dialog !=null)
				dialog.dismiss();
			if(Webacess.IsMapscreen)
				OpenmapScreen();
			else
				openbackscreen();
			break;
		case R.id.headingdesc:
			OpenmapScreen();
			break;
		case R.id.mapimg:
			OpenmapScreen();
			break;
		case R.id.refreshimg:
			GetRemainingActions();
			break;
		// The history request needs beforedate, so without a prior row selection the user only
		// gets a prompt.
		case R.id.viewmapbutt:
		
			if(isselectdayonlist)
			{
				GetAssetHistroy();	
				
			}
			else
				showmessage("Please Select Any day",false);
			break;
		case R.id.refresntxt:
			GetRemainingActions();
			break;
		default:
			break;
		}
		
	}
	/**
	 * Alert that the user cannot cancel. When isopen is true, OK closes this screen and sets
	 * webacess.islogout, and onResume checks that flag to close screens as they come back; the
	 * status-20 session-expired paths use this.
	 */
	public void showmessage(String msg,final boolean isopen)
	{
		final AlertDialog ad;
		ad=new AlertDialog.Builder(this).create();
		ad.setCancelable(false);
		ad.setMessage(msg);
		
		ad.setButton("OK", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				if(isopen)
				{
					finish();
					webacess.islogout=true;
				}
			}
		});
		ad.show();
	}
	/**
	 * Activity-managed dialog: showDialog calls this only the first time an id is used and reuses
	 * the instance later. Callers therefore set the message after each showDialog, since
	 * RefreshActions leaves a different text on the shared instance.
	 */
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog = null;
		switch(id) 
		{
		case DIALOG2_KEY: 
			this.dialog = new ProgressDialog(this);
			this.dialog.setMessage("Please wait while loading...");
			this.dialog.setIndeterminate(true);
			this.dialog.setCanceledOnTouchOutside(false);
			dialog=this.dialog;
			break;
		default:
			dialog = null;
		}
		return dialog;
	}
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menus, menu);
		return true;
	}
	
	/**
	 * Back dismisses any progress dialog and closes the screen with the fade animation instead of
	 * the default back handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	       if (keyCode == KeyEvent.KEYCODE_BACK) {
	       	if(dialog !=null)
				dialog.dismiss();
	    	   openbackscreen();
	              return true;
	       }
	        return super.onKeyDown(keyCode, event);
	}
	
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Handle item selection
		switch (item.getItemId())
		{
		   // Opens vehicle selection with CLEAR_TOP, so an existing instance further down the
		   // stack is brought forward and the activities above it are cleared.
		   case R.id.menu_vehicle:
			   Intent mainIntent = new Intent(NumberOfDay.this,SelectVehicle.class);
			   mainIntent.putExtra("account", webacess.AccountName);
			   mainIntent.putExtra("username", username);
			   mainIntent.putExtra("whichoption", whichoption);
			   mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			   startActivity(mainIntent);
			   overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			   return true;
		   // This entry is not handled here and returns false.
		   case R.id.menu_iocate:
			   return false;
		   case R.id.menu_setting:
			   settingmethod("Logout");
		   	   return true;
		   // Sub-accounts are fetched first when the singleton has none cached; callsubAccounts
		   // opens the account screen once the fetch succeeds.
		   case R.id.menu_account:
				  if(webacess.accountdata==null)
					  callsubAccounts();
				  else
					  openaccountscreen();
				  return true;
		   default:
		       return super.onOptionsItemSelected(item);
		}
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		Log.v("onResume", "***************numberof vehiclee****************88");
		// A logout flagged elsewhere (see showmessage) closes this screen as soon as it returns to
		// the foreground.
		if(webacess.islogout)
			finish();
		if(webacess!=null)
		{
			// Takes the current option from the singleton, so screens opened afterwards get the
			// value last set anywhere in the app.
			whichoption=webacess.whichoption;
			Log.v("onResume", "****"+whichoption);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		
			// Only asks for a garbage collection; the runtime may ignore the request.
			Runtime.getRuntime().gc();
			System.gc();
		
	
	}

	/**
	 * Fetches sub-accounts on a worker thread and opens the account screen when Statuscode is 0.
	 * Connectivity is checked on the UI thread, which avoids starting a thread at all, and again
	 * in the worker because the network can drop in between.
	 */
	protected void callsubAccounts()
	{
		showDialog(DIALOG2_KEY);
		dialog.setMessage("Please wait while loading...");
		if (UseMethods.haveNetworkConnection(context))
		{
			thread = new Thread() 
			{
				public void run()
				{
					try{
						if (UseMethods.haveNetworkConnection(context)) 
						{
							webacess.getSubAccount(webacess.AccountId,1);
							
						}
						else{
							runOnUiThread(new Runnable()
							{
								public void run() 
								{
									showInfoMessageDialog("Network is not available Please try again later",false,"Network error","OK");
								}
							});
							return;
						}
					}
					catch (Exception e){}		
					// Statuscode 0 is treated as success; any other value goes to the message
					// table below.
					if(webacess.Statuscode==0){
						mHandler.post(new Runnable() 
						{
							public void run() 
							{
								dialog.dismiss();
								thread = null;
								openaccountscreen();
							}
						});
					}else{
						runOnUiThread(new Runnable()
						{
							public void run() 
							{
								dialog.dismiss();
								thread = null;
								// Status 20 closes the screen and flags logout through
								// showmessage. Other known codes map to fixed texts, and any
								// unlisted code falls through to the generic server-error dialog.
								if(webacess.Statuscode==20){
									dialog.dismiss();
									showmessage("Session terminated due to inactivity.  Please login again",true);
								}
								else if(webacess.Statuscode==1 || webacess.Statuscode==2)
								{
									showmessage("Bad Request",false);
								}else if(webacess.Statuscode==3)
								{
									showmessage("Missing argument",false);
								}else if(webacess.Statuscode==4)
								{
									showmessage("Validation failed",false);
								}
								else if(webacess.Statuscode==6)
								{
									showmessage("Not authorized",false);
								}else if(webacess.Statuscode==9)
								{
									showmessage("Resource in use",false);
								}else if(webacess.Statuscode==19)
								{
									showmessage("Internal error",false);
								}else if(webacess.Statuscode==41)
								{
									showmessage("Invalid Boolean yes",false);
								}else if(webacess.Statuscode==42)
								{
									showmessage("Invalid alpha characters",false);
								}else if(webacess.Statuscode==43)
								{
									showmessage("Invalid alpha numeric characters",false);
								}else if(webacess.Statuscode==44)
								{
									showmessage("Invalid alpha numeric special characters",false);
								}else if(webacess.Statuscode==45)
								{
									showmessage("Invalid date",false);
								}else if(webacess.Statuscode==46)
								{
									showmessage("Invalid float",false);
								}else if(webacess.Statuscode==47)
								{
									showmessage("Invalid json",false);
								}else if(webacess.Statuscode==49)
								{
									showmessage("Unknown parameter",false);
								}
								else{
									showInfoMessageDialog("Servers cannot process your request",false,"Server Error","Ok");
								}
							}
						});
					}
				}
			};
			thread.start();
		}else{
			showInfoMessageDialog("Network is not available Please try again later",false,"Network error","OK");
		}
	}
	/**
	 * STARTING MENU METHODS FROM HERE..........
	 */
	protected void openaccountscreen()
	{
		System.out.println("address"+Address);
		Intent mainIntent = new Intent(NumberOfDay.this,AccountActivity.class);
		mainIntent.putExtra("accountId", webacess.AccountId);
		mainIntent.putExtra("account",webacess.accountname );
		mainIntent.putExtra("Deviceid",deviceid );
		mainIntent.putExtra("Address",Address);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}
	/**
	 * Closes this screen first, then opens the map with the singleton's current asset id, device
	 * id and position, so the map reflects the latest call rather than this activity's extras.
	 */
	private void OpenmapScreen() 
	{
		finish();
		Intent mainIntent = new Intent(NumberOfDay.this,Viewmap.class);
		mainIntent.putExtra("Manyicon", false);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);
		mainIntent.putExtra("Geoposition", webacess.Geoposition);
		mainIntent.putExtra("Address",Address);
		mainIntent.putExtra("assetid", webacess.AssetID);
		mainIntent.putExtra("Deviceid", webacess.deviceId);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.animm_in, R.anim.animm_outt);
		
	}
	/**
	 * Closes this screen with the fade animation used for backward navigation.
	 */
	protected void openbackscreen()
	{
		finish();
		overridePendingTransition(R.anim.animm_in, R.anim.animm_outt);
	}
	/**
	 * Opened only from a successful history request whose total is greater than 1.
	 */
	protected void OpenLochistroyScreen()
	{
		Intent Locationhistroy = new Intent(NumberOfDay.this,LocationHistroy.class);
		Locationhistroy.putExtra("Deviceid", deviceid);
		Locationhistroy.putExtra("Address",Address);
		Locationhistroy.putExtra("username", username);
		Locationhistroy.putExtra("whichoption", whichoption);
		startActivity(Locationhistroy);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}
	
	/*Refresh Location Data.........*/
	void GetRemainingActions()
	{
		showDialog(DIALOG2_KEY);
		dialog.setMessage("Please wait while loading...");
		if (UseMethods.haveNetworkConnection(context))
		{
		thread = new Thread() 
		{
			public void run()
			{
				try{
					if (UseMethods.haveNetworkConnection(context)) 
					{
						webacess.getRemainingActions(deviceid);
						
					}
					else{
						runOnUiThread(new Runnable()
						{
							public void run() 
							{
								showInfoMessageDialog("Network is not available Please try again later",false,"Network error","OK");
							}
						});
						return;
					}
				}
				catch (Exception e){}		
				// Success continues to the confirmation dialog instead of sending anything, so the
				// locate command is sent only after the user presses OK there.
				if(webacess.Statuscode==0){
					mHandler.post(new Runnable() 
					{
						public void run() 
						{
							thread = null;
							openRefreshlocDialog();
						}
					});
				}else{
					runOnUiThread(new Runnable()
					{
						public void run() 
						{
							dialog.dismiss();
							thread = null;
							if(webacess.Statuscode==20){
								
								dialog.dismiss();
								showmessage("Session terminated due to inactivity.  Please login again",true);
							}
							else if(webacess.Statuscode==1 || webacess.Statuscode==2)
							{
								showmessage("Bad Request",false);
							}else if(webacess.Statuscode==3)
							{
								showmessage("Missing argument",false);
							}else if(webacess.Statuscode==4)
							{
								showmessage("Validation failed",false);
							}
							else if(webacess.Statuscode==6)
							{
								showmessage("Not authorized",false);
							}else if(webacess.Statuscode==9)
							{
								showmessage("Resource in use",false);
							}else if(webacess.Statuscode==19)
							{
								showmessage("Internal error",false);
							}else if(webacess.Statuscode==41)
							{
								showmessage("Invalid Boolean yes",false);
							}else if(webacess.Statuscode==42)
							{
								showmessage("Invalid alpha characters",false);
							}else if(webacess.Statuscode==43)
							{
								showmessage("Invalid alpha numeric characters",false);
							}else if(webacess.Statuscode==44)
							{
								showmessage("Invalid alpha numeric special characters",false);
							}else if(webacess.Statuscode==45)
							{
								showmessage("Invalid date",false);
							}else if(webacess.Statuscode==46)
							{
								showmessage("Invalid float",false);
							}else if(webacess.Statuscode==47)
							{
								showmessage("Invalid json",false);
							}else if(webacess.Statuscode==49)
							{
								showmessage("Unknown parameter",false);
							}
							else{
								showInfoMessageDialog("Servers cannot process your request",false,"Server Error","OK");
							}
						}
					});
				}
			}
		};
		thread.start();
	}else{
		showInfoMessageDialog("Network is not available Please try again later",false,"Network error","OK");
	}
}
	
	/**
	 * Dismisses the progress dialog that GetRemainingActions left open, then asks the user to
	 * confirm the locate command.
	 */
	private void openRefreshlocDialog() 
	{	
		dialog.dismiss();
		ShowRefreshDialog();
	}
	/**
	 * Labels must keep the form "<number> Day", because the row click takes the text before the
	 * first space as the day count for beforedayofDate.
	 */
	private void populateList(){
		 list = new ArrayList<String>();
		 list.add("1 Day");
		 list.add("3 Day");
		 list.add("7 Day");
		 list.add("14 Day");
		 list.add("28 Day");
		 list.add("30 Day");
		 list.add("40 Day");
	}
	/**
	 * Sends the "locate" command for deviceid. It reuses the shared progress dialog with a longer
	 * wait message, and it maps extra device-related codes (10 to 13, 24, 25) that the other
	 * requests do not.
	 */
	void RefreshActions() 
	{
		System.out.println("Refresh");
		showDialog(DIALOG2_KEY);
		dialog.setMessage("Please allow up to 60 seconds for this to take effect on the device.");
		if (UseMethods.haveNetworkConnection(context))
		{
			thread = new Thread() 
			{
				public void run() 
				{
					try {
						if (UseMethods.haveNetworkConnection(context)) 
						{
					
							webacess.getRefreshloc(deviceid,"locate");
							
						} 
						else
						{	
							runOnUiThread(new Runnable()
							{
								public void run() 
								{
									showInfoMessageDialog("Network is not available Please try again later",false,"Network error","OK");
								}
							});
							return;
						}
					} 
					catch (Exception e){}
					// On success, the UI callback dismisses the dialog and then shows the address
					// the singleton now holds.
					if (webacess.Statuscode == 0) 
					{
						System.out.println("html msg not");
						mHandler.post(new Runnable() 
						{
							public void run() 
							{
								thread = null;
								dialog.dismiss();
								afterRefreshingdata();
							}
						});
					} 
					else 
					{
							runOnUiThread(new Runnable() 
							{
								public void run() 
								{
									System.out.println("html msg");
									dialog.dismiss();
									thread = null;
									if(webacess.Statuscode==20){
										dialog.dismiss();
										showmessage("Session terminated due to inactivity.  Please login again",true);
									}
									else if(webacess.Statuscode==1 || webacess.Statuscode==2)
									{
										showmessage("Bad Request",false);
									}else if(webacess.Statuscode==3)
									{
										showmessage("Missing argument",false);
									}else if(webacess.Statuscode==4)
									{
										showmessage("Validation failed",false);
									}
									else if(webacess.Statuscode==6)
									{
										showmessage("Not authorized",false);
									}else if(webacess.Statuscode==9)
									{
										showmessage("Resource in use",false);
									}else if(webacess.Statuscode==19)
									{
										showmessage("Internal error",false);
									}else if(webacess.Statuscode==41)
									{
										showmessage("Invalid Boolean yes",false);
									}else if(webacess.Statuscode==42)
									{
										showmessage("Invalid alpha characters",false);
									}else if(webacess.Statuscode==43)
									{
										showmessage("Invalid alpha numeric characters",false);
									}else if(webacess.Statuscode==44)
									{
										showmessage("Invalid alpha numeric special characters",false);
									}else if(webacess.Statuscode==45)
									{
										showmessage("Invalid date",false);
									}else if(webacess.Statuscode==46)
									{
										showmessage("Invalid float",false);
									}else if(webacess.Statuscode==47)
									{
										showmessage("Invalid json",false);
									}else if(webacess.Statuscode==49)
									{
										showmessage("Unknown parameter",false);
									}
									else if(webacess.Statuscode==10)
									{
										showmessage("Remote device not responding",false);
									}
									else if(webacess.Statuscode==11)
									{
										showmessage("No airtime actions available",false);
									}
									else if(webacess.Statuscode==12)
									{
										showmessage("Remote device not responding",false);
									}
									else if(webacess.Statuscode==13)
									{
										showmessage("Invalid device",false);
									}
									else if(webacess.Statuscode==25)
									{
										showmessage("Last known location",false);
									}
									else if(webacess.Statuscode==24)
									{
										showmessage("Historic data",false);
									}
									else{
										showInfoMessageDialog("Servers cannot process your request",false,"Server Error","Ok");
									}
									
								}
							});
						}
			}
			};
			thread.start();
		}
		else
		{
			showInfoMessageDialog("Network is not available Please try again later",false,"Network error","OK");
		}
	}
	
	/**
	 * SETTING METHOD
	 */
	
	private void settingmethod(String status)
	{
		Intent mainIntent = new Intent(NumberOfDay.this,LogoutAcitivty.class);
		mainIntent.putExtra("status", status);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);
		mainIntent.putExtra("Address", Address);
		mainIntent.putExtra("accountId", webacess.AccountId);
		mainIntent.putExtra("account", webacess.accountname);
		mainIntent.putExtra("Deviceid", deviceid);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}
	

	/*
	 * Show message dialog
	 */
	public void showInfoMessageDialog(String meaasge,final boolean isfinish,String title,String buttonstr)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(meaasge);
		alertDialog.setButton(buttonstr,  new DialogInterface.OnClickListener()
		{public void onClick(DialogInterface dialog, int which)
		{
			NumberOfDay.this.dialog.dismiss();
			dialog.cancel();
			if(isfinish)
				finish();
			}});
		alertDialog.show();
	}
	/*****************SHOW REFRESH DIALOG************/
	private void ShowRefreshDialog()
	{

		// Local full-screen dialog that shadows the dialog field, so its buttons dismiss only this
		// confirmation.
		final Dialog dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.refreshlocationdialog);
		TextView displaytext=(TextView) dialog.findViewById(R.id.popupbody1);
		TextView cancelButton = (TextView) dialog.findViewById(R.id.canceltext);
		TextView okButton = (TextView) dialog.findViewById(R.id.oktext);

		// Built from two singleton values; with a configcost of 1 and DeviceCommand of 20, the
		// text reads "Sending a locate command will consume 1 of 20 actions available."
		String message="Sending a locate command will consume "+Webacess.configcost+" of "+webacess.DeviceCommand+" actions available.";
		displaytext.setText(message);
		dialog.show();
		// cancel closes the dialog, ok closes it and sends the locate command
		cancelButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		dialog.dismiss();
		}
		});
		// OK dismisses the confirmation before RefreshActions opens the progress dialog; Cancel
		// only dismisses it, and nothing is sent.
		okButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		dialog.dismiss();
		RefreshActions();		
		}
		});
	}
	/*
	 * GET ASSET HISTORY
	 */
	public void GetAssetHistroy()
	{
		
		showDialog(DIALOG2_KEY);
		dialog.setMessage("Please wait while loading...");
		if (UseMethods.haveNetworkConnection(context))
		{
			thread = new Thread() 
			{
				public void run() 
				{
					try {
						if (UseMethods.haveNetworkConnection(context)) 
						{
							// The end bound is the current device time as "yyyy-MM-dd HH:mm:ss".
							// The US locale keeps the digits ASCII whatever the device language
							// is, and the time zone is the device default.
							SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
							String newtime = sdfDateTime.format(new Date(System.currentTimeMillis()));
							 System.out.println("#############newtime###############333"+newtime);
							 
							 
							
							webacess.getAssetHistory(webacess.AssetID,beforedate,newtime);
							
						} 
						else
						{	
							runOnUiThread(new Runnable()
							{
								public void run() 
								{
									showInfoMessageDialog("Network is not available Please try again later",false,"Network error","OK");
								}
							});
							return;
						}
					} 
					catch (Exception e){}
					if (webacess.Statuscode == 0) 
					{
						System.out.println("html msg not");
						mHandler.post(new Runnable() 
						{
							public void run() 
							{
								thread = null;
								dialog.dismiss();
								
								// totalassetHistroy must hold a decimal integer string. A total of
								// 0 or 1 counts as no history, so only 2 or more points open the
								// history screen.
								if(Integer.parseInt(webacess.totalassetHistroy)>1)
								{
									OpenLochistroyScreen();
								}
								else
								{
									// Empty title, so the alert shows only the message and the OK
									// button.
									showInfoMessageDialog("No History found",false,"","OK");
								}
									
							}
						});
					} 
					else 
					{
							runOnUiThread(new Runnable() 
							{
								public void run() 
								{
									System.out.println("html msg");
									dialog.dismiss();
									thread = null;
									if(webacess.Statuscode==20){
										dialog.dismiss();
										showmessage("Session terminated due to inactivity.  Please login again",true);
									}
									else if(webacess.Statuscode==1 || webacess.Statuscode==2)
									{
										showmessage("Bad Request",false);
									}else if(webacess.Statuscode==3)
									{
										showmessage("Missing argument",false);
									}else if(webacess.Statuscode==4)
									{
										showmessage("Validation failed",false);
									}
									else if(webacess.Statuscode==6)
									{
										showmessage("Not authorized",false);
									}else if(webacess.Statuscode==9)
									{
										showmessage("Resource in use",false);
									}else if(webacess.Statuscode==19)
									{
										showmessage("Internal error",false);
									}else if(webacess.Statuscode==41)
									{
										showmessage("Invalid Boolean yes",false);
									}else if(webacess.Statuscode==42)
									{
										showmessage("Invalid alpha characters",false);
									}else if(webacess.Statuscode==43)
									{
										showmessage("Invalid alpha numeric characters",false);
									}else if(webacess.Statuscode==44)
									{
										showmessage("Invalid alpha numeric special characters",false);
									}else if(webacess.Statuscode==45)
									{
										showmessage("Invalid date",false);
									}else if(webacess.Statuscode==46)
									{
										showmessage("Invalid float",false);
									}else if(webacess.Statuscode==47)
									{
										showmessage("Invalid json",false);
									}else if(webacess.Statuscode==49)
									{
										showmessage("Unknown parameter",false);
									}
									else{
										showInfoMessageDialog("Servers cannot process your request",false,"Server Error","Ok");
									}
									
								}
							});
						}
			}
			};
			thread.start();
		}
		else
		{
			showInfoMessageDialog("Network is not available Please try again later",false,"Network error","OK");
		}
	}
	/*
	 * after refresh location data......
	 */
	private void afterRefreshingdata() {

		if(webacess.Lastaddress==null)
		{
			webacess.Lastaddress="Address Unknown";
		}
		Address=webacess.Lastaddress;
       	LastAddress.setText(forusemethod.forAddressfield(Address));	
		
	}
	
}
