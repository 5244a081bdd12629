/*
 * Runs the login screen. It reads the username and password, makes network calls on background
 * threads through the shared Webacess singleton, and posts results back to the UI thread via
 * mHandler or runOnUiThread. After a login whose Statuscode is 0, it saves or deletes the
 * credentials in LoginDetailsDataBase according to the remember toggle. It then fetches the device
 * list and opens SelectVehicle. The Statuscode left on webacess after each call decides which
 * message is shown. The ProgressDialog stored in the dialog field and the static status string are
 * state shared by the handlers: status "Logout" changes back-key handling and enables the options
 * menu.
 */
package com.zenletix.repoman;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenletix.webacess.Webacess;

import org.json.JSONObject;

/**
 * The activity is its own key and click listener, so onClick and onKey dispatch on the id of the
 * view that fired.
 */
public class LoginActivity extends Activity implements View.OnKeyListener, View.OnClickListener {
	
	
	private EditText userField, pswrdField;			 	//Declaration
	private Button Loginbtn;
	private TextView forgetpswrd;
	/**
	 * These are filled from intent extras in onCreate and passed on unchanged by settingmethod.
	 */
	private String username, password,accountid,address,deviceid,accountname;
	private ImageView Checksign,Checkbox,logoimg;
	/**
	 * Remember-me state. It starts true, so credentials are saved unless the user taps the
	 * checkbox. Checksign visibility mirrors it.
	 */
	private boolean IsRightSign=true;
	/**
	 * Set to "Login" in onCreate and then replaced by the "status" extra when extras exist. The
	 * value "Logout" inflates the options menu and selects the back-key branch that clears
	 * islogout.
	 */
	public static String status;
	private Context context;
	/**
	 * Holds the current background worker. Each worker's UI-thread callback sets it back to null
	 * once the result is handled.
	 */
	public Thread thread;
	public Handler mHandler;
	Webacess webacess;
	public ProgressDialog dialog;
	/**
	 * Id passed to showDialog; onCreateDialog answers it with the shared progress dialog.
	 */
	private static final int DIALOG2_KEY=1;
	/**
	 * DeviceInfo receives the result of getAdvancanSearch, and a null value there is treated as a
	 * failed fetch.
	 */
	private JSONObject JsonData, DeviceInfo;
	public LoginDetailsDataBase loginDetailDataBase;
	/**
	 * Defaults to "detailview", is replaced by webacess.whichoption in onCreate, and is replaced
	 * again by the "whichoption" extra when extras exist.
	 */
	static String whichoptionselect="detailview";
	
	/**
	 * Scans every entry from getAllNetworkInfo and returns true if any entry whose type name is
	 * WIFI or MOBILE (case-insensitive) is connected. Other network types are ignored. If no
	 * ConnectivityManager is available, the result is false.
	 */
	public static boolean haveNetworkConnection(Context context) {
	    boolean haveConnectedWifi = false;
	    boolean haveConnectedMobile = false;
	    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                    if (ni.isConnected()) {
                        haveConnectedWifi = true;
                    }
                }
                
                if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                    if (ni.isConnected()) {
                        haveConnectedMobile = true;
                    }
                }
            }
        }
        
	    return haveConnectedWifi || haveConnectedMobile;
	}
	
	/**
	 * The back key dismisses a showing progress dialog and then finishes the activity. Before
	 * finishing, it sets islogout to false when status is "Logout" and to true otherwise. ctd
	 * stays true for back, so the key is consumed; every other key goes to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	      boolean ctd=true;
	      if (keyCode == KeyEvent.KEYCODE_BACK) {
	          Log.v("press", "back button view details");
	          
	          if(dialog!=null){
	        	  if(dialog.isShowing()){
	        		  dialog.dismiss();

	        	  }
	          }
	          
	          if(webacess!=null){
	        	  
	        	  	if(status.equalsIgnoreCase("Logout"))
	        	  	{
	        	  		webacess.islogout=false;
	            	    finish();

	        	  	}else{
	        	  		webacess.islogout=true;
	            	    finish();

	        	  	}
	          }
	      } else {
	          ctd=super.onKeyDown(keyCode, event);
	      }
	      return ctd;
	  }
	
	
	/**
	 * Runs each time the screen returns to the foreground. It resets islogout and forpopdisplay on
	 * the singleton and refills both fields from the remembered static credentials, so a saved
	 * login reappears after navigating back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		 
		
		Log.v("onResume", "***************LoginAcityiy****************88"+webacess.islogout);
		webacess.islogout=false;

		webacess.forpopdisplay=0;	
		
		if(!Webacess.remeberusername.equals("")){
			
			userField.setText(Webacess.remeberusername);
			pswrdField.setText(Webacess.remeberpassword);
		}
		
	}
	
	
	
	/**
	 * Fetches the device list and opens the vehicle selection screen.
	 */
	
	public void DeviceNameList() {
		 
		        System.out.println("yaha ha abhi1");  

			    // Connectivity is checked here before the thread starts and again inside the
			    // thread, because the network can drop in between. Exceptions from the fetch are
			    // swallowed, so the DeviceInfo check below decides the outcome.
			    if(LoginActivity.haveNetworkConnection(context)){
			    	
			    	thread = new Thread(){
						public void run(){
							
							try{
								
								if(LoginActivity.haveNetworkConnection(context)){
									// Requests the device list for the logged-in account using the
									// filter option held by the singleton.
									DeviceInfo =webacess.getAdvancanSearch(webacess.AccountId,webacess.select_filter_option, null, true, true);
								}else{
									runOnUiThread(new Runnable() {
										public void run() {
											showInfoMessageDialog("Network is not available Please try again later", "Network Error");
										}
									});
									return;
								}	
							}catch (Exception e) {
								 
							}
							
							// mHandler was created on the UI thread in onCreate, so the posted
							// Runnable runs there. openScreen dismisses the progress dialog before
							// starting the next activity.
							if(DeviceInfo!=null)
							{	
								System.out.println("html msg not");
								mHandler.post(new Runnable() {
									public void run() {
									 			 
										thread=null;
	 									openScreen();
										
									}
								});	
							}else{
								
								runOnUiThread(new Runnable() {
									
								
									public void run() {
										 
										System.out.println("html msg");
										dialog.dismiss();
										
										thread=null;
									     
									    // Maps the error code left on webacess to a message: for
									    // example, Statuscode 4 shows "Validation failed". Any
									    // code not listed, including 0 with a null result, falls
									    // through to the generic server-error dialog.
									    if(webacess.Statuscode==1 || webacess.Statuscode==2){
								    	       showmessage("Bad Request", false);  
								    		   
								    	   }else if(webacess.Statuscode==3){
									    	    showmessage("Missing argument", false);
									       
									       }else if(webacess.Statuscode==4){
									    	    showmessage("Validation failed", false);
									    	    		
								    	   }else if(webacess.Statuscode==6){
								    	    	
									    	    showmessage("Not authorized", false);
									    		   
									       }else if(webacess.Statuscode==9){
									    	    
									    	    showmessage("Resource in use", false);
									    	    
								    	   }else if(webacess.Statuscode==19){
								    	    
									    	    showmessage("Internal error", false);
									    	    
									       }else if(webacess.Statuscode==41){
									    	    
									    	    showmessage("Invalid Boolean yes", false);
									    	    		   
								    	   }else if(webacess.Statuscode==42){
									    	   
									    	    showmessage("Invalid alpha characters", false);

									       }else if(webacess.Statuscode==43){
									    	    
									    	    showmessage("Invalid alpha numeric characters", false);
									    	    
								    	   }else if(webacess.Statuscode==44){
								    	    
									    	    showmessage("Invalid alpha numeric special characters", false);
									    		
									       }else if(webacess.Statuscode==45){
									    	    
									    	    showmessage("Invalid date", false);
									    	    
								    	   }else if(webacess.Statuscode==46){
									    	    
									    	    showmessage("Invalid float", false);
									    	    
									       }else if(webacess.Statuscode==47){
									    	    
									    	    showmessage("Invalid json", false); 
									    	    
								           }else if(webacess.Statuscode==49){
									    	    
									    	    showmessage("Unknown parameter", false);
									    	    
									       }else{
									    	   showInfoMessageDialog("Servers cannot process your request", "Server Error");
									   		}  
									
									}
								});	
								 
							}
									
						 
						}	
						
				};
				thread.start();					 		
				}else{
					
					showInfoMessageDialog("Network connection error. Please check your data connection and try again", "Network Error");
				}		
		
	}
	
	
	/**
	 * Restarts LoginActivity with status "Logout" and the current account fields as extras, so the
	 * new instance gets the options menu and the Logout back-key path.
	 */
	private void settingmethod() {
		
		

		Intent mainIntent = new Intent(this,LoginActivity.class);
 		mainIntent.putExtra("status", "Logout");
 		mainIntent.putExtra("username", username);
 		mainIntent.putExtra("whichoption", whichoptionselect);
 		mainIntent.putExtra("Address", address);
 		mainIntent.putExtra("Deviceid", deviceid);
 		mainIntent.putExtra("accountId",accountid);
		   mainIntent.putExtra("account",accountname);

 		
 		startActivity(mainIntent);
  		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
		
		
	}
	
	/**
	 * Builds the request path from the trimmed username; for example, " bob " becomes
	 * "/auth/ForgotPassword/bob". The progress dialog is shown before the network check, so both
	 * branches can dismiss it.
	 */
	protected void forgotpassword() {
		
		System.out.println("..Click hua");
		final String username=userField.getText().toString();
		final String url ="/auth/ForgotPassword/"+username.trim();
		showDialog(DIALOG2_KEY);
		
		if(LoginActivity.haveNetworkConnection(context)){
			
			 thread = new Thread(){
					public void run(){
						
						
						try{
							 				
						
							webacess.getForgotpassword(url);

			                // Waits half a second after the request returns before the result is
			                // posted to the UI thread.
			                sleep(500);
			                
							}catch (Exception e) {
								 
							}
						
						mHandler.post(new Runnable() {
							public void run() {
							 			 
								thread=null;
								
								// A non-null forjObj means a response arrived. Statuscode 0
								// reports that a reset link was sent, 1 reports an unrecognised
								// username, and anything else shows a server error. A null forjObj
								// is reported as a network error.
								if(webacess.forjObj!=null){
									
									if(dialog.isShowing()){
										  dialog.dismiss();
										  
									}	
								
									if(webacess.Statuscode==0){
										
							    			  showmessage("A password reset link has been sent to the email associated with "+username, false);
										
									}else if(webacess.Statuscode==1){
										
										showmessage(""+username+" not recognized. Please check and try again", false);
									}	
									else{
										showInfoMessageDialog("Servers cannot process your request", "Server Error");
									}
									
								}else{
									
									
									if(dialog.isShowing()){
										  dialog.dismiss();

										  
									}	
									showInfoMessageDialog("Network connection error. Please check your data connection and try again...", "Network Error");
									
								}
								

								
							}
						});	
					
					}	
					
				};
				thread.start();	
				
				 		
				}else{
					
					if(dialog.isShowing()){
						  dialog.dismiss();

					}	
					
					showInfoMessageDialog("Network connection error. Please check your data connection and try again...", "Network Error");
				}	
	}

	
	
	
	
	protected void Login() {
		
		// The progress dialog is shown before validation; the empty-field branch dismisses it
		// straight away.
		showDialog(DIALOG2_KEY);
		
		final String username=userField.getText().toString();
		final String password=pswrdField.getText().toString();
		
		
		
		// If either field is empty, no request is made and only a message is shown.
		if(username.equals("")   || password.equals("")){
			
			dialog.dismiss();
			String msg="Please enter your username and password and try again.";
			showmessage(msg,false);	
		 	
		}else{
			
			
			final String s ="Login/"+username+"/"+password;
			
			if(LoginActivity.haveNetworkConnection(context)){	
				thread = new Thread(){
					public void run(){
						
						
						try
						{
							// Connectivity is checked again inside the worker in case the network
							// dropped after the button press.
							if(LoginActivity.haveNetworkConnection(context)){
								System.out.println("in login method"+username);
								// Exceptions here are swallowed. The code below decides the
								// outcome only from the webacess.Statuscode value present after
								// this call.
								webacess.getLoginDetail(username, password);
								
							}else{
								
								runOnUiThread(new Runnable() {
									public void run() {
										showInfoMessageDialog("Network connection error. Please check your data connection and try again", "Network Error");
									}
								});
								return;
								
							}
							
						}catch (Exception e) {}
						
						// A Statuscode of 0 is treated as a successful login; every other value
						// goes to the message mapping.
						if(webacess.Statuscode==0)
						{	
							mHandler.post(new Runnable() {
							
								 
								public void run() {
									
									thread=null;
									
									// With remember on, the credentials go into the static fields
									// and a database row. With remember off, both are cleared. The
									// focus listener closes the database after each lookup, so it
									// is reopened when needed and closed after each write.
									if(IsRightSign==true){
									 	
										Webacess.remeberusername=username;
										Webacess.remeberpassword=password;
										
										if (loginDetailDataBase.db.isOpen()){
											
											loginDetailDataBase.insertEntry(username, password);
											loginDetailDataBase.close();
										}else{
											
											loginDetailDataBase =loginDetailDataBase.open();
											
											loginDetailDataBase.insertEntry(username, password);
											loginDetailDataBase.close();
										}
									// The device list is fetched only when Islogincompleted is
									// set. DeviceNameList leaves the progress dialog showing until
									// openScreen or its error path dismisses it.
									if(webacess.Islogincompleted)
									{
										DeviceNameList();
									}
										
									}else{
										
										Webacess.remeberusername="";
										Webacess.remeberpassword="";
										
										if (loginDetailDataBase.db.isOpen()){
											
											loginDetailDataBase.deleteEntry(username);
											loginDetailDataBase.close();
										}else{
											
											loginDetailDataBase =loginDetailDataBase.open();
											
											loginDetailDataBase.deleteEntry(username);
											loginDetailDataBase.close();
										}
										if(webacess.Islogincompleted)
										{
											DeviceNameList();
										}
									}
								}
								
							});
						
						}else{
							
							runOnUiThread(new Runnable() {
								
							 
								public void run() {
									
									dialog.dismiss();
									
									thread=null;
								     
								    // Code 5 passes true to showmessage, so the logo is made
								    // visible again when OK is pressed. Codes 21 and 22 are
								    // specific to login; the rest match the device-list mapping.
								    if(webacess.Statuscode==5){
							    	    showmessage("Username and password combination not recognized", true);

							    }else if(webacess.Statuscode==21){
							    	 	
							    	showmessage("Login terminated", false);
							       
							       }else if(webacess.Statuscode==22){
							    	   
							    	   showmessage("Login locked.  Too many failed attempts in a row.  You can try logging in again in 5 minutes", false);
							    	  
							       }else if(webacess.Statuscode==1 || webacess.Statuscode==2){
							    	       showmessage("Bad Request", false);  
							    		   
							    	   }else if(webacess.Statuscode==3){
									    	    showmessage("Missing argument", false);
									       
									       }else if(webacess.Statuscode==4){
									    	    showmessage("Validation failed", false);
									    	    		
								    	   }else if(webacess.Statuscode==6){
								    	    	
									    	    showmessage("Not authorized", false);
									    		   
									       }else if(webacess.Statuscode==9){
									    	    
									    	    showmessage("Resource in use", false);
									    	    
								    	   }else if(webacess.Statuscode==19){
								    	    
									    	    showmessage("Internal error", false);
									    	    
									       }else if(webacess.Statuscode==41){
									    	    
									    	    showmessage("Invalid Boolean yes", false);
									    	    		   
								    	   }else if(webacess.Statuscode==42){
									    	   
									    	    showmessage("Invalid alpha characters", false);

									       }else if(webacess.Statuscode==43){
									    	    
									    	    showmessage("Invalid alpha numeric characters", false);
									    	    
								    	   }else if(webacess.Statuscode==44){
								    	    
									    	    showmessage("Invalid alpha numeric special characters", false);
									    		
									       }else if(webacess.Statuscode==45){
									    	    
									    	    showmessage("Invalid date", false);
									    	    
								    	   }else if(webacess.Statuscode==46){
									    	    
									    	    showmessage("Invalid float", false);
									    	    
									       }else if(webacess.Statuscode==47){
									    	    
									    	    showmessage("Invalid json", false); 
									    	    
								           }else if(webacess.Statuscode==49){
									    	    
									    	    showmessage("Unknown parameter", false);
									    	    
									       }else{
									    	   showInfoMessageDialog("Servers cannot process your request", "Server Error");
									   		}  
									
									}
							});	
							 
						}
								
					
					}	
					
		};
		thread.start();	
		
		 		
		}else{
			showInfoMessageDialog("Network connection error. Please check your data connection and try again", "Network Error");
		}		
		
		}
	}
		
	
	@Override
	public void onClick(View v) {
		// Forgot-password needs a non-empty username, because that name becomes part of the
		// request path.
		switch (v.getId()){
		
			case R.id.loginbtn:
				Log.v("eeeee", "login button is selected"+status);
				Login();
			break;
			
			case R.id.forgottxt:
				
				System.out.println("pressforget"+ userField.getText().toString().length());
				
				if(!userField.getText().toString().equals("")){
						forgotpassword();
				}else{
					
					String msg="Please enter username.";
					showmessage(msg,false);
				}
			break;
			
			case R.id.chebox:
				
				System.out.println("press rightsign");
				rememberchecksign();
			break;
			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the singleton is fetched before whichoption is read from it, and status
		// is reset to "Login" before the extras can override it.
		super.onCreate(savedInstanceState);
		
		 				
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);

		webacess=Webacess.getInstance() ;
		context = getApplicationContext();
		
		status="Login";
		whichoptionselect=webacess.whichoption;
		webacess.islogout=false;

		Bundle extra = getIntent().getExtras();

		if (extra != null) {
			
			status = extra.getString("status");
			username = extra.getString("username");
			whichoptionselect = extra.getString("whichoption");
			 
			accountid=extra.getString("accountId");
		    accountname=extra.getString("account");
		    address= extra.getString("Address");
		    deviceid=extra.getString("Deviceid");
		}
		
		Log.v("eeeee", "radio button is selected"+webacess.whichoption);

		userField=(EditText) findViewById(R.id.userfield);
		pswrdField=(EditText) findViewById(R.id.pswrdfield);
		Loginbtn=(Button) findViewById(R.id.loginbtn);
		forgetpswrd=(TextView) findViewById(R.id.forgottxt);
		Checksign=(ImageView) findViewById(R.id.checkedsign);
		logoimg=(ImageView) findViewById(R.id.logo);
		Checkbox=(ImageView) findViewById(R.id.chebox);

		// Created on the UI thread, so Runnables that workers post to it run on the UI thread.
		mHandler = new Handler();
		 
		// The database is opened once here. Every later handler checks db.isOpen() and reopens it
		// if an earlier handler closed it.
		loginDetailDataBase = new LoginDetailsDataBase(this);
		loginDetailDataBase = loginDetailDataBase.open();
		
		
		userField.setOnKeyListener(this);
		pswrdField.setOnKeyListener(this);
		Loginbtn.setOnKeyListener(this);
		
		Loginbtn.setOnClickListener(this);
		forgetpswrd.setOnClickListener(this);
		Checkbox.setOnClickListener(this);
		
		if(!Webacess.remeberusername.equals("")){
			
			userField.setText(Webacess.remeberusername);
			pswrdField.setText(Webacess.remeberpassword);
		}
		
		// When the password field gains focus and a username is entered, the stored password for
		// that name is looked up. The sentinel "NOT EXIST" clears the field; any other value fills
		// it. For example, a saved username fills in its saved password automatically.
		pswrdField.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            public void onFocusChange(View v, boolean hasFocus){
               
            	if (hasFocus) {

            		System.out.println("...Isme Focus hAi");
            		String  IsPassStored;
            		
            		String username= userField.getText().toString();
            		
            		if(!username.equals("")){
            			
            			
            			if(loginDetailDataBase.db.isOpen()){
           				 
            				IsPassStored =loginDetailDataBase.getSinlgeEntry(username);
            				 
           					 loginDetailDataBase.close();
            		   }else{
           			 
           				 loginDetailDataBase =loginDetailDataBase.open();
           				 IsPassStored =loginDetailDataBase.getSinlgeEntry(username);
           				 loginDetailDataBase.close();
           		   }
            			
                    		System.out.println("....... Stored Password");
                    		
                    		if(!IsPassStored.equals("NOT EXIST"))
                    		{
                    			pswrdField.setText(IsPassStored);
                    			
                    		}else{
                    			
                    			pswrdField.setText("");
                    		}
            		}					
            	}
            	
            }});
		
		
		// The Done action, IME_NULL or an Enter key event on the password field starts Login. It
		// returns true so the action is consumed.
		pswrdField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    Login();
                    return true;
                }
                return false;
            }
        });
		
		
		
	}
	
	 	
	@Override
	protected void onDestroy() {
		// Handlers close the database after each use, so it is closed here only if it is still
		// open.
		super.onDestroy();
		if (loginDetailDataBase.db.isOpen())
			loginDetailDataBase.close();
	}
	
	@Override
	protected Dialog onCreateDialog(int id)
	{
		// The framework calls this the first time showDialog is used with an id and reuses that
		// dialog afterwards. The dialog field therefore keeps the same ProgressDialog for all
		// later show and dismiss calls.
		switch(id){

		case DIALOG2_KEY :
				dialog= new ProgressDialog(this);

		    	dialog.setMessage("Please wait while loading...");
		    	dialog.setIndeterminate(true);
	    		// Stops taps outside the dialog from closing it while a request is running.
	    		dialog.setCanceledOnTouchOutside(false);

		    return dialog;
		    
		    default:
		    	return null;
		}
		  
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		
		System.out.println(""+status);
		// The menu is inflated only in the Logout state. Returning true displays whatever was
		// inflated, which is nothing in the Login state.
		if (status.equalsIgnoreCase("Logout")) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menus, menu);
		}
		return true;
	
}
	 
	
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		 
		// Enter on the username field or on the login button moves focus to the password field,
		// which also triggers the stored-password lookup. It returns false so the event is not
		// consumed.
		if(keyCode == KeyEvent.KEYCODE_ENTER){
			 
			switch (view.getId()) {
			
			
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
	
	
	/**
	 * Dismisses the progress dialog. It shows the wrong-credentials message only when errorMessage
	 * matches the unauthenticated text, ignoring case; an empty or different message gets the
	 * generic server error.
	 */
	protected void openLoginFailed() {
		if(dialog!=null){
			dialog.dismiss();
		}
		
		
		if(webacess.errorMessage.length()>0)
		{
			if(webacess.errorMessage.equalsIgnoreCase("The request is not authenticated"))
			{
				WrongUsernmePass();
			}else{
				showInfoMessageDialog("Servers cannot process your request", "Server Error");
			}
			
		}else{
			showInfoMessageDialog("Servers cannot process your request", "Server Error");
		}
							

	}

	/**
	 * Hides the logo while the message is shown; the true flag makes showmessage restore it when
	 * OK is pressed.
	 */
	private void WrongUsernmePass() {
		showmessage("Username and password combination not recognized",true);
	logoimg.setVisibility(View.INVISIBLE);
		
	}
	
	

	/**
	 * Hands the account name, account id, session id and selected option from the singleton to
	 * SelectVehicle. The username comes from the text field.
	 */
	private void openScreen() {
		dialog.dismiss();
		
		String username= userField.getText().toString();

		Intent mainIntent = new Intent(this,SelectVehicle.class);
		mainIntent.putExtra("account", webacess.AccountName);
		 
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("accountId",webacess.AccountId);
		mainIntent.putExtra("SessionId",webacess.sessionID);
		mainIntent.putExtra("whichoption", whichoptionselect);
		webacess.islogout=false;
		startActivity(mainIntent);
		
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
 
	}
	
	/**
	 * Flips the remember flag and hides Checksign with GONE when it is off, or shows it again when
	 * it is on. Login reads the flag to decide whether to store or delete credentials.
	 */
	protected void rememberchecksign() {
		
		System.out.println("ISRIGHTSIGN"+ IsRightSign);
		
		if (IsRightSign==true)
		{
			System.out.println("visbity Gone"+ IsRightSign);
			IsRightSign=false;
			Checksign.setVisibility(View.GONE );
			
		}else{
			System.out.println("visble "+ IsRightSign);
			IsRightSign=true;
			Checksign.setVisibility(View.VISIBLE );
			
		}
		
	}
	
	
	/**
	 * Besides closing the alert, OK also cancels the activity's progress dialog, so an error
	 * dialog leaves no spinner behind.
	 */
	public void showInfoMessageDialog(String meaasge,String title)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		// Setting Dialog Title
		alertDialog.setTitle(title);	
		// Setting Dialog Message
		alertDialog.setMessage(meaasge);
		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			LoginActivity.this.dialog.cancel();
			dialog.cancel();
		}
		});
		// Showing Alert Message
		alertDialog.show();
	}
	
	
	public void showmessage(String msg, final boolean islogin){

		// The alert is not cancelable, so only the OK button closes it and runs the logo restore.
		AlertDialog ad = new AlertDialog.Builder(this).create();
		ad.setCancelable(false);
		ad.setMessage(msg);
		ad.setButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {
			     dialog.dismiss(); 
			     
			     if(islogin){
			    	 logoimg.setVisibility(View.VISIBLE);
			     }
		       
		   }
		});
		ad.show();
		
		
		
	}
	

	

}
