/*
 * Shows a device's location history as a checkable list with a field for the last address, and
 * lets the user open a map, request a fresh locate, or move to other screens. Most state lives in
 * the shared Webacess singleton: the history entries, a parallel int array of selection flags (1
 * checked, 0 not), a flag telling whether the user arrived here from the map, and the status code
 * of the last web call. A refresh runs in two steps: a background call checks the remaining
 * actions, a confirmation dialog shows the cost, and a second background call sends the locate
 * command and then updates the address field. Each web call shares one progress dialog and maps
 * non-zero status codes to alert messages on the UI thread.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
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

import java.util.ArrayList;
import java.util.HashMap;

public class LocationHistroy extends Activity implements OnClickListener {
	private ImageView refreshimg, arrowimg, logoimg, mapimg, rightimg;
	private Button Viewmapbutton;
	private TextView Viewmap, Refreshtxt;
    private EditText LastAddress;
	Webacess  webacess ;
	private ListView lview;
	/**
	 * One map per history row, keyed by the integer column constants below; filled once by
	 * populateList and read by the adapter.
	 */
	private ArrayList<HashMap> list ;
	/**
	 * Keys for the row maps; they are autoboxed to Integer, so the same int must be used for put
	 * and get.
	 */
	int FIRST_COLUMN = 0;
	int SECOND_COLUMN = 1;
	int THIRD_COLUMN = 2;
	int FOURTH_COLUMN = 3 ;	
	private String deviceid ; 
	private String Address ;
	private String username ;
	private String whichoption;
	UseMethods forusemethod ;
	/**
	 * Progress dialog shared by every background request; it is assigned in onCreateDialog, so
	 * showDialog(DIALOG2_KEY) must run before any call on it.
	 */
	public ProgressDialog dialog;
	Context context;
	Thread thread ;
	/**
	 * Created in onCreate on the main thread, so runnables posted to it run on the UI thread, just
	 * like runOnUiThread.
	 */
	Handler mHandler ;
	/**
	 * Mirrors the check mark on the list header: true means every row was last set to checked by a
	 * header tap.
	 */
	boolean header_right_check = true ;
	/**
	 * When true, every getView call overwrites all selection flags from header_right_check; a row
	 * tap sets it back to false so single-row choices stick.
	 */
	boolean header_is_click = false ;
	private final static int DIALOG2_KEY = 2;
	/**
	 * Runs on the UI thread after a successful locate command. A null address becomes "Address
	 * Unknown", the same text haveAddress treats as no address, and the result is shown in the
	 * address field.
	 */
	private void afterRefreshingdata() {
		if(webacess.Lastaddress == null)
		webacess.Lastaddress = "Address Unknown" ;
		
		Log.v("eee", "Lastaddress=" +webacess.Lastaddress);
		 Address = webacess.Lastaddress;
		LastAddress.setText(forusemethod.forAddressfield(Address));
}
	/**
	 * First refresh step: checks the remaining actions for deviceid in the background. Status 0
	 * leads to the cost confirmation dialog, and any other code ends in an alert. The progress
	 * dialog stays up until one of those paths closes it.
	 */
	void GetRemainingActions() {
		System.out.println("GetRemain");
		// Creates or reuses the managed progress dialog, which also sets the dialog field used on
		// the next line.
		showDialog(DIALOG2_KEY);
		dialog.setMessage("Please wait while loading...");
		System.out.println("AssetArrributeinfo");
		if (UseMethods.haveNetworkConnection(context)) {
			thread = new Thread() {
				public void run() {
					try {
						// Network is checked again inside the thread because it can drop between
						// the first check and the run. When it is gone, the alert's OK button is
						// what closes the progress dialog.
						if (UseMethods.haveNetworkConnection(context)) {
							webacess.getRemainingActions(deviceid);
						} else {
							runOnUiThread(new Runnable() {
								public void run() {
									showInfoMessageDialog("Network is not available Please try again later", "Network Error");
								}
							});
							return;
						}
					} catch (Exception e) {
					}
					// An exception from the web call is caught and ignored above, so this branch
					// reads whatever Statuscode the singleton holds afterwards.
					if (webacess.Statuscode == 0) {	
						System.out.println("html msg not");			
						mHandler.post(new Runnable() {
							public void run() {
								thread = null;
								// Closes the progress dialog and shows the locate confirmation,
								// which holds the next refresh step.
								openRefreshlocDialog();
							}
						});
					} else {
						runOnUiThread(new Runnable() {
							public void run() {
								System.out.println("html msg");
								dialog.dismiss();
								thread = null;
								// Code 20 passes true, so the alert's OK button finishes this
								// screen and flags a logout; the other codes only inform.
								if (webacess.Statuscode == 20) {
									
									dialog.dismiss();
									showmessage("Session terminated due to inactivity.  Please login again",true);
								} else if (webacess.Statuscode == 1 || webacess.Statuscode == 2) {
									showmessage("Bad Request", false);
								} else if (webacess.Statuscode == 3) {
									showmessage("Missing argument", false);
								} else if (webacess.Statuscode == 4) {
									showmessage("Validation failed", false);
								} else if (webacess.Statuscode == 6) {
									showmessage("Not authorized", false);
								}  
							else if (webacess.Statuscode == 9) {
									showmessage("Resource in use", false);
								} else if (webacess.Statuscode == 19) {
									showmessage("Internal error", false);
								} else if (webacess.Statuscode == 41) {
									showmessage("Invalid Boolean yes", false);
								} else if (webacess.Statuscode == 42) {
									showmessage("Invalid alpha characters",false);
								} else if (webacess.Statuscode == 43) {
									showmessage("Invalid alpha numeric characters", false);
								} else if (webacess.Statuscode == 44) {
									showmessage("Invalid alpha numeric special characters", false);
								} else if (webacess.Statuscode == 45) {
									showmessage("Invalid date", false);
								} else if (webacess.Statuscode == 46) {
									showmessage("Invalid float", false);
								} else if (webacess.Statuscode == 47) {
									showmessage("Invalid json", false);
								} else if (webacess.Statuscode == 49) {
									showmessage("Unknown parameter", false);
								} else {
									showInfoMessageDialog("Servers cannot process your request", "Server Error");
								}
							}
						});
					}
				}
			};
			thread.start();
		} else {
			showInfoMessageDialog("Network is not available Please try again later", "Network Error");
		}	
	}
	/**
	 * The arrow and the logo, like the back key, finish this screen. They go to the day-count
	 * screen only when the user arrived from the map; otherwise they just apply the back
	 * animation.
	 */
	public void onClick(View v) {
	 	switch (v.getId()) { 
 		case R.id.step1logoarrow : 
			finish();
			if(!webacess.cometolocationhistroy)
			openbackscreen();
			else
		    openLocatescreen(false); 
		    break;
 		case R.id.step1logo :
		    finish() ; 
		    if(!webacess.cometolocationhistroy)
			openbackscreen();
		    else 
		    openLocatescreen(false);
		    break;
		// The heading and the map icon open the map without checking for an address; only the View
		// Map button runs haveAddress first.
		case R.id.headingdesc : 
			OpenmapScreen();
			break;
 		case R.id.mapimg : 
 			OpenmapScreen();
			break;
		case R.id.refreshimg  :
		    GetRemainingActions();
		    break;
		case R.id.refreshtxt :
		    GetRemainingActions();
		    break;
		case R.id.viewmapbutt : 
		if(haveAddress()){
			System.out.println("is have address true");
			OpenmapScreen();
		}
		else {
			    System.out.println("is have address false") ;
				showmessageAddress("No valid address found within time period selected");
		
		}
			break;
		}
	} 
	 /**
	  * Returns true as soon as a checked row has a non-null address other than "address unknown"
	  * in any letter case. Example: flags [0,1,1] with addresses [A, "Address Unknown", B] skip
	  * row 0, reject row 1 and return true at row 2.
	  */
	 boolean haveAddress(){
		 boolean ishaveaddress =  false ;
		int count =  webacess.showmapicononselectpos.length ;
	
		 // The flag array and assetHistroy share indexes, so the array must not be longer than the
		 // history.
		 for(int i = 0 ; i < count ; i++){
			 if(webacess.showmapicononselectpos[i] == 1){
					Histroydata histroyinfo = webacess.assetHistroy.elementAt(i);
					String tempaddress =  histroyinfo.getLastaddress();
				
					if(tempaddress !=null && !tempaddress.equalsIgnoreCase("address unknown")){
						System.out.println("unknow address"+i);
						return true;
					}	 
			 }
		 } 
		 return ishaveaddress ;
	 }	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set first because every findViewById below depends on it.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.locationhistroy);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		System.out.println("oncreate");
		context = getApplicationContext();
	
		webacess = Webacess.getInstance() ;
		forusemethod = new UseMethods() ;
	
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			    Address = extras.getString("Address");
				deviceid = extras.getString("Deviceid");
				username = extras.getString("username");
				whichoption = extras.getString("whichoption") ;			
		}
	      		 	
	  	refreshimg = (ImageView) findViewById(R.id.refreshimg);
 		arrowimg = (ImageView) findViewById(R.id.step1logoarrow);
		logoimg = (ImageView) findViewById(R.id.step1logo);
		mapimg = (ImageView) findViewById(R.id.mapimg);	 
		Viewmapbutton = (Button) findViewById(R.id.viewmapbutt);
		Viewmap = (TextView) findViewById(R.id.headingdesc);
		Refreshtxt = (TextView) findViewById(R.id.refreshtxt);
	    LastAddress = (EditText) findViewById(R.id.lastaddrssval); 		    	        
		Refreshtxt.setOnClickListener(this);
		// Shows the address passed in the intent extras, after formatting by
		// UseMethods.forAddressfield.
		LastAddress.setText(forusemethod.forAddressfield(Address));
		refreshimg.setOnClickListener(this);
		arrowimg.setOnClickListener(this);
		logoimg.setOnClickListener(this);
		mapimg.setOnClickListener(this);
		Viewmap.setOnClickListener(this);
		Viewmapbutton.setOnClickListener(this);		
		lview = (ListView)findViewById(R.id.listView);
		// The list and the selection flags must exist before the adapter is built, since the
		// adapter reads both.
		populateList() ;	
		// The header uses the same layout as the rows; its own check mark toggles every row at
		// once.
		final listviewAdapter adapter = new listviewAdapter(this,list);
		View headerView = View.inflate(this, R.layout.locationlistheaderview,null);
		rightimg =(ImageView) headerView.findViewById(R.id.rightsign);
		// Tapping the header flips its check and raises header_is_click. notifyDataSetChanged then
		// makes getView write that state into every selection flag.
		headerView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				header_is_click = true ;
				if(rightimg.getVisibility() == View.VISIBLE){
					System.out.println("visibliyty");
				  	rightimg.setVisibility(View.INVISIBLE); 
				  	header_right_check =  false ;
				}
				else {
					rightimg.setVisibility(View.VISIBLE);
					header_right_check =  true ;
				}
				adapter.notifyDataSetChanged();				
			}
		});	
		// The header is added before setAdapter, which older ListView versions require. Adapter
		// positions still start at 0 for the first history row.
		lview.addHeaderView(headerView);
	    lview.setAdapter(adapter);	
	    
	    mHandler = new Handler();
	    // Shows the header check only if every flag is 1. Example: [1,1,0,1] sets it visible
	    // twice, then invisible and stops at index 2. An empty array leaves the layout's own
	    // visibility.
	    for(int i = 0 ; i< webacess.showmapicononselectpos.length ; i++){
	    	if(webacess.showmapicononselectpos[i] == 1){
	    		rightimg.setVisibility(View.VISIBLE);
	    	}
	    	else {
	    		rightimg.setVisibility(View.INVISIBLE);
	    		break;
	    	}
	    }
	}
	/**
	 * Builds the progress dialog on the first showDialog(DIALOG2_KEY). Activity then keeps and
	 * reuses it, and this.dialog keeps pointing to the same instance.
	 */
	@Override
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
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {	   
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menus, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Runtime rt = Runtime.getRuntime();
		rt.gc();
		System.gc();
	}
	
	/**
	 * The back key behaves like the arrow: this screen finishes, and the day-count screen opens
	 * only when the map flag is set. Returning true stops default back handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.v("press", "back button view details");
			finish();
			if(!webacess.cometolocationhistroy)
			openbackscreen();
			else
			openLocatescreen(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_vehicle:	
			 openvehiclecreen();	
			break ;
		case R.id.menu_iocate:		
			openLocatescreen(true);	
			break ;
		case R.id.menu_account :	
			// Uses cached account data when present; otherwise it loads sub-accounts first and
			// opens the account screen only on status 0.
			if (webacess.accountdata != null)
				openaccountscreen();
			else
				callsubAccounts();		
			break;
		case R.id.menu_setting:	
			 String status = "Logout" ;
			 settingmethod(status) ;	
			break ;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	} 
	@Override
	protected void onResume() {
		super.onResume();
		Log.v("onResume","***************Locationhistroy****************88");
		// Another screen may have flagged a logout while this one was stopped, so it finishes
		// here; whichoption is also refreshed from the singleton.
		if(webacess.islogout){
			finish();	
			}
		if(webacess != null)
		whichoption = webacess.whichoption;
	}
		/**
		 * Same background pattern as GetRemainingActions, but it loads sub-accounts for the
		 * current AccountId with argument 1. Success closes the progress dialog and opens the
		 * account screen.
		 */
		protected void callsubAccounts() {
					showDialog(DIALOG2_KEY);
					dialog.setMessage("Please wait while loading...");
					if (UseMethods.haveNetworkConnection(context)) {
						thread = new Thread() {
							public void run() {
								try {
									if (UseMethods.haveNetworkConnection(context)) {
										webacess.getSubAccount(webacess.AccountId, 1);
									} else {
										runOnUiThread(new Runnable() {
											public void run() {
												showInfoMessageDialog("Network is not available Please try again later", "Network Error");
											}
										});
										return;
									}
								} catch (Exception e) {
								}
								if (webacess.Statuscode == 0) {									
									mHandler.post(new Runnable() {
										public void run() {
											dialog.dismiss();
											thread = null;
											openaccountscreen();											
										}
									});
								} else {
									runOnUiThread(new Runnable() {
										public void run() {
											dialog.dismiss();
											thread = null;
											if (webacess.Statuscode == 20) {
												
												dialog.dismiss();
												showmessage("Session terminated due to inactivity.  Please login again",true);
											} else if (webacess.Statuscode == 1 || webacess.Statuscode == 2) {
												showmessage("Bad Request", false);
											} else if (webacess.Statuscode == 3) {
												showmessage("Missing argument", false);
											} else if (webacess.Statuscode == 4) {
												showmessage("Validation failed", false);
											} else if (webacess.Statuscode == 6) {
												showmessage("Not authorized", false);
											} 
										   else if (webacess.Statuscode == 9) {
												showmessage("Resource in use", false);
											} else if (webacess.Statuscode == 19) {
												showmessage("Internal error", false);
											} else if (webacess.Statuscode == 41) {
												showmessage("Invalid Boolean yes", false);
											} else if (webacess.Statuscode == 42) {
												showmessage("Invalid alpha characters",false);
											} else if (webacess.Statuscode == 43) {
												showmessage("Invalid alpha numeric characters", false);
											} else if (webacess.Statuscode == 44) {
												showmessage("Invalid alpha numeric special characters", false);
											} else if (webacess.Statuscode == 45) {
												showmessage("Invalid date", false);
											} else if (webacess.Statuscode == 46) {
												showmessage("Invalid float", false);
											} else if (webacess.Statuscode == 47) {
												showmessage("Invalid json", false);
											} else if (webacess.Statuscode == 49) {
												showmessage("Unknown parameter", false);
											} 
											else {
												showInfoMessageDialog("Servers cannot process your request", "Server Error");
											}
										}
									});
								}
							}
						};
						thread.start();
					} else {
						showInfoMessageDialog("Network is not available Please try again later", "Network Error");
					}				
		}
		/**
		 * Passes the account, the device and the user context on as extras, and plays the left
		 * slide.
		 */
		protected void openaccountscreen() {
					Intent mainIntent =  new Intent(this,AccountActivity.class);
					mainIntent.putExtra("accountId", webacess.AccountId);
					mainIntent.putExtra("account",webacess.accountname);
					mainIntent.putExtra("Deviceid", deviceid);
					mainIntent.putExtra("Address" ,Address);
					mainIntent.putExtra("username", username);
					mainIntent.putExtra("whichoption", whichoption);
					startActivity(mainIntent);
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
	    }
		/**
		 * Only sets the exit animation for the finish() called just before it; no screen is
		 * started.
		 */
		protected void openbackscreen() {
			overridePendingTransition(R.anim.animm_in, R.anim.animm_outt);
		}
	/**
	 * Opens the day-count screen with CLEAR_TOP, so a copy already on the stack is reused and the
	 * screens above it are removed. isleft picks the slide animation for menu navigation and the
	 * other animation for back navigation.
	 */
	private void openLocatescreen(boolean isleft) {
		Intent mainIntent = new Intent(this, NumberOfDay.class);	
		mainIntent.putExtra("Address",Address);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);				
		mainIntent.putExtra("accountId", webacess.AccountId);
		mainIntent.putExtra("account", webacess.accountname);
		mainIntent.putExtra("Deviceid", webacess.deviceId);	
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntent);
		if(isleft)
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
		else 
		overridePendingTransition(R.anim.animm_in, R.anim.animm_outt);
	}
	private void OpenmapScreen(){	
		// Setting this flag keeps the current selection flags when this screen is rebuilt, and
		// sends back navigation here to the day-count screen.
		webacess.cometolocationhistroy =  true ;
		Intent mainIntent = new Intent(this,Viewmap.class);
		mainIntent.putExtra("Manyicon", true);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);	
		mainIntent.putExtra("Geoposition" , webacess.Geoposition);
		mainIntent.putExtra("Address",  Address);
		mainIntent.putExtra("assetid", webacess.AssetID);
		mainIntent.putExtra("Deviceid", webacess.deviceId);	
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
	
	
	
	  /**
	   * Called on the UI thread through mHandler after a successful action check.
	   */
	  private void openRefreshlocDialog() {
		    dialog.dismiss();
			ShowRefreshDialog();					
	  }
	  private void openvehiclecreen() {
		Intent mainIntent = new Intent(this,SelectVehicle.class);
		mainIntent.putExtra("account",webacess.AccountName);
		mainIntent.putExtra("whichoption", whichoption);
		mainIntent.putExtra("username", username);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}
      /**
       * Binds each history row to its number, time and address, and shows a check mark from the
       * shared selection flag. getCount and getItem read the enclosing activity's list field; the
       * constructor keeps only the activity.
       */
      public class listviewAdapter extends BaseAdapter {
		Activity activity;
        boolean  IsRightSign ;
	    private class ViewHolder {
		    ImageView Rightcheck  ;
			TextView txtFirst,txtSecond,txtThird;
			LinearLayout itemLayout;
		}
		public listviewAdapter(Activity activity, ArrayList<HashMap> list) {
			this.activity = activity;
		}
		public int getCount() {
			return list.size();
		}
		public Object getItem(int position) {
			return list.get(position);
		}
		public long getItemId(int position) {
			return 0;
		}
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			LayoutInflater inflater = activity.getLayoutInflater();
			System.out.println("header_right_check="+header_right_check);
			System.out.println("header_is_click="+header_is_click);
		    // While header_is_click is set, each call rewrites the whole flag array to match the
		    // header, so a header toggle reaches rows that are not on screen.
		    if(header_is_click){
		    	if(header_right_check){	    	
			    	for(int i = 0 ; i< webacess.showmapicononselectpos.length ; i++){
			    			webacess.showmapicononselectpos[i] = 1;
			    			
			    	}
			    }
			    else {
			    	for(int i = 0 ; i< webacess.showmapicononselectpos.length ; i++){
		    			webacess.showmapicononselectpos[i] = 0;		   		
			    	}
			   }	    	
		    }
			// Rows reuse their holder through the view tag, so a recycled view must have its
			// background, check mark and texts all set below.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.locationlistheaderview, null);
			    holder = new ViewHolder();
				holder.txtFirst = (TextView) convertView.findViewById(R.id.FirstText);
				holder.txtSecond = (TextView) convertView.findViewById(R.id.SecondText);
				holder.txtThird = (TextView) convertView.findViewById(R.id.ThirdText);
				holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.relativeLayout1);				
			    holder.Rightcheck = (ImageView) convertView.findViewById(R.id.rightsign);			    
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}	
			final ViewHolder clickHolder = holder ; 
			HashMap tempvalues = list.get(position);
			// Alternating background: position 0 (row 1) gets accountwhite, position 1 gets
			// accountback, and so on.
			if (((position + 1) % 2) != 0) {
				if (convertView != null)
					holder.itemLayout.setBackgroundResource(R.drawable.accountwhite);
			} else {
				if (convertView != null)
					holder.itemLayout.setBackgroundResource(R.drawable.accountback);
			}	 
		    // The check mark is set from the flag on every bind, because a recycled view may carry
		    // the previous row's state.
		    if(webacess.showmapicononselectpos[position] == 0){
		    	holder.Rightcheck.setVisibility(View.INVISIBLE);
		    }
			if(webacess.showmapicononselectpos[position] == 1){
				holder.Rightcheck.setVisibility(View.VISIBLE);
			}
		 // A new listener on each bind captures this position and holder, so a tap on a recycled
		 // view acts on the row it now shows.
		 holder.itemLayout.setOnClickListener(new OnClickListener() {
			        public void onClick(View v) {
			        	// A single-row tap ends the header override, so the next redraw keeps
			        	// individual flags.
			        	header_is_click = false ;
			        	if(clickHolder.Rightcheck.getVisibility() == View.VISIBLE){
			        		webacess.showmapicononselectpos[position] = 0;
			        		IsRightSign = false;
			        		clickHolder.Rightcheck.setVisibility(View.INVISIBLE);		        			        						   
				        }
			        	else {
			        		webacess.showmapicononselectpos[position] = 1;
			        		IsRightSign = true;
			        		clickHolder.Rightcheck.setVisibility(View.VISIBLE);		        					        						     
				        }
			        	// Recomputes the header check after the change: visible only while every
			        	// flag is 1, and cleared as soon as a 0 is found.
			        	for(int i = 0; i < webacess.showmapicononselectpos.length ; i++){
			        	    if(webacess.showmapicononselectpos[i] == 1){
			        	    	rightimg.setVisibility(View.VISIBLE);
			        	    }
			        	    else {
			        	    	rightimg.setVisibility(View.INVISIBLE);
			        	    	break;
			        	    }
			        	}
		        }
			    });
			
			// The map values are an Integer, a formatted String and the address; toString needs a
			// non-null address, since a null one would throw here.
			holder.txtFirst.setText(tempvalues.get(FIRST_COLUMN).toString());
			holder.txtSecond.setText(tempvalues.get(SECOND_COLUMN).toString());
			holder.txtThird.setText(tempvalues.get(THIRD_COLUMN).toString());
			holder.txtFirst.setTypeface(null, Typeface.NORMAL);
			holder.txtSecond.setTypeface(null,Typeface.NORMAL);
			holder.txtThird.setTypeface(null, Typeface.NORMAL);
			return convertView;
		}
	}
	/**
	 * Builds one row per history entry: a 1-based number, the time without seconds and the last
	 * address.
	 */
	private void populateList() {
		list = new ArrayList<HashMap>();
		HashMap temp ;
		// On a fresh visit every entry starts checked; after a return from the map, the existing
		// array and the user's choices are kept.
		if(!webacess.cometolocationhistroy)
		webacess.showmapicononselectpos  = new int[webacess.assetHistroy.size()]; 
	    Log.v("tag","size"+webacess.assetHistroy.size());			
		for (int i = 0; i < webacess.assetHistroy.size(); i++) {
				if(!webacess.cometolocationhistroy)
			     webacess.showmapicononselectpos[i] = 1;
			Histroydata histroydata = webacess.assetHistroy.elementAt(i);
			 temp = new HashMap();
			 temp.put(FIRST_COLUMN, i+1);
			 temp.put(SECOND_COLUMN, dateandtime(histroydata.getDate()));
			 temp.put(THIRD_COLUMN, histroydata.getLastaddress());		 
			 list.add(temp);			 
		} 
	}	
	// Keeps everything up to the first colon plus the part up to the second one, dropping the seconds
	private String dateandtime(String datetime) {
		// datetime must be non-null and contain at least one colon, or the split or the index [1]
		// fails.
		String[] FOR_DATETIME = null ;
		String[] FOR_DATE = null ;
		String FOR_TIME = null ;
		// Example: "ab 10:20:30" splits into ["ab 10","20","30"]; the first part has length 5, so
		// Temp becomes "ab 10:" and the result is "ab 10:20".
		FOR_DATETIME = datetime.split(":");
		   int indexfor  = FOR_DATETIME[0].length();
		   String Temp = datetime.substring(0,indexfor+1);		  
		   // FOR_DATETIME[1] holds no colon after the first split, so this split returns it
		   // unchanged as its only element.
		   FOR_DATE =FOR_DATETIME[1].split(":");
		   FOR_TIME = FOR_DATE[0];
		return  Temp + FOR_TIME ;
	}	
    /**
     * Second refresh step, started from the confirmation dialog: sends the "locate" command for
     * deviceid. Status 0 closes the progress dialog and shows the new last address.
     */
    void RefreshActions() {
		System.out.println("Refresh");
		showDialog(DIALOG2_KEY);
		dialog.setMessage("Please allow up to 60 seconds for this to take effect on the device.");
		if (UseMethods.haveNetworkConnection(context)) {
			thread = new Thread() {
				public void run() {
					try {
						if (UseMethods.haveNetworkConnection(context)) {
							// The message set above warns the user about the wait while this call
							// runs.
							webacess.getRefreshloc(deviceid,"locate");
						} else {
							runOnUiThread(new Runnable() {
								public void run() {
									showInfoMessageDialog("Network is not available Please try again later", "Network Error");
								}
							});
							return;
						}
					} catch (Exception e) {
					}
					if (webacess.Statuscode == 0) {	
						System.out.println("html msg not");			
						mHandler.post(new Runnable() {
							public void run() {
								thread = null;
								dialog.dismiss();
								afterRefreshingdata() ;
							}
						});
					} else {
						runOnUiThread(new Runnable() {
							public void run() {
								System.out.println("html msg");
								dialog.dismiss();
								thread = null;
								// This chain adds the device-specific codes 10 to 13, 24 and 25 to
								// the codes handled by the other requests; any unlisted code gives
								// the generic server error.
								if (webacess.Statuscode == 20) {
									
									dialog.dismiss();
									showmessage("Session terminated due to inactivity.  Please login again",true);
								} else if (webacess.Statuscode == 1 || webacess.Statuscode == 2) {
									showmessage("Bad Request", false);
								} else if (webacess.Statuscode == 3) {
									showmessage("Missing argument", false);
								} else if (webacess.Statuscode == 4) {
									showmessage("Validation failed", false);
								} else if (webacess.Statuscode == 6) {
									showmessage("Not authorized", false);
								}  
							else if (webacess.Statuscode == 9) {
									showmessage("Resource in use", false);
								} else if (webacess.Statuscode == 19) {
									showmessage("Internal error", false);
								} else if (webacess.Statuscode == 41) {
									showmessage("Invalid Boolean yes", false);
								} else if (webacess.Statuscode == 42) {
									showmessage("Invalid alpha characters",false);
								} else if (webacess.Statuscode == 43) {
									showmessage("Invalid alpha numeric characters", false);
								} else if (webacess.Statuscode == 44) {
									showmessage("Invalid alpha numeric special characters", false);
								} else if (webacess.Statuscode == 45) {
									showmessage("Invalid date", false);
								} else if (webacess.Statuscode == 46) {
									showmessage("Invalid float", false);
								} else if (webacess.Statuscode == 47) {
									showmessage("Invalid json", false);
								} else if (webacess.Statuscode == 49) {
									showmessage("Unknown parameter", false);
								}
								else if (webacess.Statuscode == 10) {
									showmessage("Remote device not responding",false);
								} else if (webacess.Statuscode == 11) {
									showmessage("No airtime actions available",false);
								} else if (webacess.Statuscode == 12) {
									showmessage("Remote device not responding",false);
								} else if (webacess.Statuscode == 13) {
									showmessage("Invalid device",false);
								} else if (webacess.Statuscode == 25) {
									showmessage("Last known location",false);
								} else if (webacess.Statuscode == 24) {
									showmessage("Historic data",false);
								}
								else {
									showInfoMessageDialog("Servers cannot process your request", "Server Error");
								}
							}
						});
					}
				}
			};
			thread.start();
		} else {
			showInfoMessageDialog("Network is not available Please try again later", "Network Error");
		}	
	}
  		
	/**
	 * Opens the logout screen with the given status and the current user, account and device
	 * context as extras.
	 */
	private void settingmethod(String status) {
		Intent mainIntent = new Intent(this,LogoutAcitivty.class);
		mainIntent.putExtra("status",status);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);
		mainIntent.putExtra("Address" ,Address);
		mainIntent.putExtra("accountId", webacess.AccountId);
		mainIntent.putExtra("account", webacess.accountname);
		mainIntent.putExtra("Deviceid", webacess.deviceId);	
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntent);
	    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);	
	}
	
	/**
	 * Alert with a single OK button that cannot be dismissed any other way. With isopen true, OK
	 * also finishes this screen and sets islogout, which screens that check it in onResume, as
	 * this one does, act on.
	 */
	public void showmessage(String msg , final boolean isopen) {
		AlertDialog ad = new AlertDialog.Builder(this).create();
		ad.setCancelable(false); 
		ad.setMessage(msg);
		ad.setButton("OK", new DialogInterface.OnClickListener() {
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
	/**
	 * Shown when no checked row has a usable address. OK finishes this screen and, when the user
	 * came from the map, opens the day-count screen instead.
	 */
	public void showmessageAddress(String msg) {
		AlertDialog ad = new AlertDialog.Builder(this).create();
		ad.setCancelable(false); 
		ad.setMessage(msg);
		ad.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {			
			    dialog.dismiss();
			    finish();
			    if(webacess.cometolocationhistroy)
			       openLocatescreen(false);
			}
		});
		ad.show();
	}	
	/**
	 * OK also closes the shared progress dialog, because the network-error paths reach this dialog
	 * without dismissing it first.
	 */
	public void showInfoMessageDialog(String meaasge ,String title) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(title);
	    alertDialog.setMessage(meaasge);
	    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {		     
		    public void onClick(DialogInterface dialog, int which) {
		    	  LocationHistroy.this.dialog.dismiss();
		    	  dialog.dismiss();
		   } });
           alertDialog.show();
     }
	private void ShowRefreshDialog() {		
		final Dialog dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.refreshlocationdialog);
		TextView displaytext = (TextView) dialog.findViewById(R.id.popupbody1);
		TextView cancelButton = (TextView) dialog.findViewById(R.id.canceltext);
		TextView okButton =  (TextView) dialog.findViewById(R.id.oktext);	
		// configcost is read statically from the Webacess class, and DeviceCommand from the
		// singleton instance.
		String   commandText = "Sending a locate command will consume "+Webacess.configcost+" of "+ webacess.DeviceCommand +" actions available.";
		displaytext.setText(commandText);
		dialog.show();
		
		cancelButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Only OK goes on to send the locate command; Cancel just closes the dialog, and the
		// address stays unchanged.
		okButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				RefreshActions();
			}
		});
	}
}
