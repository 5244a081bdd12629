/*
 * Wraps a fleet-tracking web API as a single shared client: each request method builds a path
 * under baseUrl, sends it through a new DefaultHttpClient, reads the reply as JSON and passes it
 * to a matching parse method. The parse methods set Statuscode from
 * Return.ResponseSummary.StatusCode and copy results into public fields (devices, asset
 * attributes, history, accounts, device commands), so callers read those fields after a call
 * returns. getLoginDetail has to succeed first, because parseJson stores the sessionID that every
 * other request sends as the "kohanasession" cookie. Each request first sets Statuscode to -1, so
 * -1 afterwards means no reply was parsed. Most failures are recorded in errorMessage instead of
 * being thrown; getLoginDetail and searchMethod let exceptions reach the caller.
 */
package com.zenletix.webacess;

import android.net.Uri;
import android.util.Log;

import com.zenletix.repoman.AccountVal;
import com.zenletix.repoman.AssetAttributes;
import com.zenletix.repoman.Deviceinfo;
import com.zenletix.repoman.Histroydata;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Webacess 
{
	/**
	 * Single shared instance, created on the first getInstance call and returned to every later
	 * caller, so all public fields below are shared by every screen that uses the client.
	 */
	public static Webacess webacess;
	
	
	 /**
	  * Length of the Devices array from the last parseDInfo run; zero also sets errorMessage to
	  * "No device found".
	  */
	 public int devicesize;
	 public String baseUrl="https://app.fleet-service.example";
	 /**
	  * Lastaddress, heading and Geoposition are written both by parseDInfo (ending with the values
	  * of the last device in the list) and by parseRefreshdata (values of the refreshed device),
	  * so they reflect whichever call ran last.
	  */
	 public String Lastaddress,heading,FirstName,LasknownAddress,Geoposition,totalassetHistroy;
	 public String cookiesdomain=".app.fleet-service.example";
	 /**
	  * result keeps the raw body of the last getAdvancanSearch or getLoginDetail call only; the
	  * other requests use a local result. errorMessage is not cleared when a request starts, so it
	  * can still hold text from an earlier call.
	  */
	 public String result, errorMessage = "";
	 public String whichoption="detailview";
	 public boolean islogout=false;
	 public boolean cometolocationhistroy=false;
	/**
	 * Set back to "0" by parseRemaining and replaced with Results.Actions.Device only when the
	 * status is 0.
	 */
	public String DeviceCommand="0";
	/**
	 * Reset to -1 at the start of every request method and replaced by the server's numeric
	 * StatusCode once a parse method runs.
	 */
	public int Statuscode=-1;
	/**
	 * Cleared at the start of getLoginDetail and set to true only when parseJson sees status 0.
	 */
	public boolean Islogincompleted=false;
	public static boolean checkAccount=true;
	/**
	 * Replaced with a new Vector at the start of each parseDInfo run, so a failed parse leaves
	 * only the devices read before the failure.
	 */
	public Vector<Deviceinfo> deviceinfovec;
	/**
	 * Raw sub-account reply, set to null at the start of getSubAccount so it stays null if the
	 * request or JSON parsing fails.
	 */
	public JSONObject accjObj;
	/**
	 * Raw forgot-password reply; getForgotpassword sets it to null after any exception.
	 */
	public JSONObject forjObj;
	/**
	 * AccountId is overwritten by getAdvancanSearch with the queried account and by a successful
	 * login with the user's own account.
	 */
	public String AccountId,AccountName,select_filter_option="ActiveWithAsset";
	/**
	 * Static, and written only by parseJson on a successful login, so these keep the logged-in
	 * account even after AccountId changes to a sub-account.
	 */
	public static String ParentAccountId,ParentAccountName;
	public String TotalRecords;
	public String accountname;
	/**
	 * Search hits from parseSearchAcc, replaced by a new Vector on each parse.
	 */
	public Vector<AccountVal> accountData;
	/**
	 * accountdata maps account id to its AccountVal and accountrelation maps a parent id to its
	 * child ids. Both are created only when getSubAccount is called with initMaps == 1, and
	 * parseAccount writes into them, so the first sub-account call must pass 1 or those writes hit
	 * null maps.
	 */
	public HashMap<String,AccountVal> accountdata;
	public HashMap< String,String[]> accountrelation;
	/**
	 * Child ids from the last parseAccount run; the same array object is stored in accountrelation
	 * under the parent id.
	 */
	public String[] childinfo=null;
	/**
	 * Replaced on every parseAssetArrInfo run, including failure statuses, where it carries only
	 * the asset id and position.
	 */
	public AssetAttributes assetatt;
	public int [] subsubaccountselectpos,subaccountselectpos,showmapicononselectpos;
	public String Vin,Make,License,Model,State;
	public int select_filter_option_pos=0;
	public boolean starting_filter_option=true;
	public String sessionID,userId,UserName;
	 public static String AccountCheckedData="";
	 public static boolean  IsLocatescreen=false,IsMapscreen=false;
	 public static String remeberusername="",remeberpassword="";
	  public static int forpopdisplay=0;
	  /**
	   * Static page total from the last search whose status was not 20; parseSearchAcc skips
	   * reading Accounts when it is "0".
	   */
	  public static String Total="0";
	  
		public String status,deviceId, DeviceName,AssetID;
		/**
		 * History rows from the last parseAssetHistroy run, rebuilt from empty on each call.
		 */
		public Vector<Histroydata> assetHistroy;
		/**
		 * Static, so it ends up holding the ConfigCost of the last "locate" action seen across all
		 * devices in the last parseDInfo run.
		 */
		public static String configcost="0";
		
	
	/**
	 * Private so that instances come only from getInstance.
	 */
	private Webacess()
	{
		
	}
	
	/**
	 * Creates the instance lazily on first use and returns the same object on every later call.
	 */
	public static Webacess getInstance()
	{
		if(webacess == null)
			webacess = new Webacess();
		return webacess;
	}
	
	/**
	 * Requests one page of devices for an account with GET and parses it into deviceinfovec,
	 * TotalRecords and devicesize through parseDInfo. It returns the raw reply, or null when the
	 * request or JSON parsing failed. The parameter select_filter_option hides the field of the
	 * same name, so the field is not updated by this call.
	 */
	public JSONObject getAdvancanSearch(String accountselect,String select_filter_option,String searrchtypes,boolean ByDefult,boolean ByName)
	{
		Statuscode=-1;
		JSONObject DInfoObj = null;
		
		// AccountId changes before the request is sent, so it holds the new account even if the
		// request fails.
		AccountId=accountselect;
		
		// Only searrchtypes goes through Uri.encode; for example "truck 1" becomes "truck%201".
		// The account, filter and boolean segments are inserted as given, so they must already be
		// valid path text.
		String geturl="/device/AdvancedSearch/"+Uri.encode(searrchtypes)+"/"+"50"+"/"+"0"+"/"+select_filter_option+"/"+accountselect+"/"+ByDefult+"/"+"2"+"/asc/"+ByName;
		System.out.println(".....Url= "+baseUrl+geturl);

		HttpGet httppost = new HttpGet(baseUrl+geturl);
		  	
		BasicCookieStore cookieStore = null;
		DefaultHttpClient httpclient = null;
		HttpResponse response = null;
		HttpEntity entity = null;

		httppost.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		httppost.setHeader("X-Requested-With", "XMLHttpRequest");

		try
		{
			// The session cookie's domain must match the host of baseUrl, or the client will not
			// send it and the server will treat the request as not logged in.
			cookieStore = new BasicCookieStore();
			BasicClientCookie cookie = new BasicClientCookie("kohanasession",sessionID);
	
			cookie.setDomain(cookiesdomain);
			cookie.setPath("/");
			cookieStore.addCookie(cookie);
	
			httpclient = new DefaultHttpClient();	           	
			httpclient.setCookieStore(cookieStore);
	
			response = httpclient.execute(httppost);		
			entity = response.getEntity();
	
			// Stored in the shared result field before parsing, so it holds the body even when it
			// is not valid JSON.
			result = EntityUtils.toString(entity);
			System.out.println("result" +result);	           	
			try 
			{
				// Invalid JSON leaves DInfoObj null, which skips parseDInfo and makes the method
				// return null.
				DInfoObj = new JSONObject(result);
			} 
			catch (JSONException e) 
			{
				this.errorMessage = e.getMessage();
				e.printStackTrace();
			}
		} 
		catch (MalformedURLException e) 
		{
			this.errorMessage = e.getMessage();
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			this.errorMessage = e.getMessage();
			e.printStackTrace();
		}
		finally
		{
			// Runs in finally, so the request is aborted and its connection released whether the
			// read succeeded or threw.
			httppost.abort();
		}

		// parseDInfo sets Statuscode before reading results, so a JSONException later in the parse
		// still leaves the server's status in Statuscode.
		if (DInfoObj != null)
		{
			try 
			{
				parseDInfo(DInfoObj);
			}
			catch (JSONException e)
			{
				this.errorMessage = e.getMessage();
				e.printStackTrace();
			}
		}
		// The raw object is returned even when parseDInfo threw, so a non-null return does not
		// mean the device fields were fully filled.
		return DInfoObj;
	}

	

//////////////////////////Login request///////////////////////////////////////////

	
	 public void getLoginDetail(String username, String password)throws Exception
	   {
		   // Logs in by POSTing username and password as form fields to /auth/Login, then passes
		   // the reply to parseJson, which stores the session and user data. Connection failures
		   // and invalid JSON both propagate to the caller; errorMessage is also set for
		   // connection failures.
		   Statuscode=-1;
		   InputStream ins = null;
		   String mUrl = baseUrl+"/auth/Login";
		   Islogincompleted=false;
		   System.out.println("........................ Base Url is in login "+ mUrl);
		   HttpClient httpClient = new DefaultHttpClient();
		   HttpPost httpPost  = new HttpPost(mUrl);
		   httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		   httpPost.setHeader("X-Requested-With", "XMLHttpRequest");
		    try 
		    {    
		    	HttpResponse response;
		    	// The initial capacity of 2 matches the two form fields added below.
		    	List<NameValuePair> loginPostData = new ArrayList <NameValuePair>(2);
		    	loginPostData.add(new BasicNameValuePair("username", username));
		    	loginPostData.add(new BasicNameValuePair("password", password));
			    // UrlEncodedFormEntity joins the pairs as username=...&password=... with each
			    // value percent-encoded.
			    httpPost.setEntity(new UrlEncodedFormEntity(loginPostData));
			    response = httpClient.execute(httpPost);

			    ins = response.getEntity().getContent();	   
			    // Reads with an 8-character buffer and appends "\n" after each line, so "\r\n"
			    // endings become "\n" and the body gains a trailing newline, which JSON parsing
			    // ignores.
			    BufferedReader reader = new BufferedReader(new InputStreamReader(ins, "iso-8859-1"), 8);
			    StringBuilder sb = new StringBuilder();
			    String line = null;
			    while ((line = reader.readLine()) != null) 
			    {
			    	sb.append(line + "\n");
			    }
			    ins.close();
			    result = sb.toString();
		    } 
		    catch (Exception e) 
		    {
		    	Log.e("Exception in connection", "----------------" + e.getMessage());
		    	this.errorMessage = e.getMessage();
		    	// Rethrown after logging, so the caller learns that login did not run;
		    	// Islogincompleted stays false.
		    	throw e;
		    }
		    // Parsed outside the try, so a body that is not JSON throws JSONException from this
		    // method.
		    JSONObject jObj = new JSONObject(result);
		    if (jObj != null) 
		    {
		        parseJson(jObj);
		    }
		 }
	   
	   
//////////////////////////Asset request///////////////////////////////////////////	   
	   public JSONObject getAssetAttributes(String Assetid,String selectpos)	   
	   {
		   // Fetches VIN, license, state, make and model for one asset by GET and stores them in
		   // assetatt through parseAssetArrInfo. selectpos is not sent; it is only copied into the
		   // result so the caller can match the reply to a list position.
		   Statuscode=-1;
		   InputStream ins = null;
		   JSONObject AssetarrObj = null;
		   String geturl = "/device/GetAssetAttributes/"+Assetid;
	       System.out.println(".1url................"+baseUrl+geturl);
	       HttpGet httpGet = new HttpGet(baseUrl+geturl);
	       
	       httpGet.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		   httpGet.setHeader("X-Requested-With", "XMLHttpRequest");
			  
		   // Same session cookie setup as the other authenticated requests: name "kohanasession",
		   // value sessionID, path "/".
		   BasicCookieStore cookieStore = new BasicCookieStore();   
		   BasicClientCookie cookie = new BasicClientCookie("kohanasession",sessionID );
		   cookie.setDomain(cookiesdomain);
		   cookie.setPath("/");
		   cookieStore.addCookie(cookie);	 

		   HttpResponse response;
		   HttpEntity entity;
			  
		   try 
		   {
			   DefaultHttpClient httpclient = new DefaultHttpClient(); 
			   httpclient.setCookieStore(cookieStore);
	           response = httpclient.execute(httpGet); 
	           entity = response.getEntity();
	           ins = entity.getContent();	   
	           BufferedReader reader = new BufferedReader(new InputStreamReader(ins, "iso-8859-1"), 8);
	           StringBuilder sb = new StringBuilder();
	           String line = null;
	           while ((line = reader.readLine()) != null) 
	           {
	        	   sb.append(line + "\n");
	           }
	           ins.close();
	           // A local result hides the field, so this body is not kept in the shared result.
	           String result = sb.toString();
	           System.out.println("result" +result);
	           try 
	           {
	        	   // On invalid JSON AssetarrObj stays null, and assetatt keeps its value from the
	        	   // previous call.
	        	   AssetarrObj = new JSONObject(result);	        	   
	           } 
	           catch (JSONException e) 
	           {
	        	   this.errorMessage = e.getMessage();
	        	   e.printStackTrace();
	           }
		   }
		   catch (MalformedURLException e) 
		   {
			   this.errorMessage = e.getMessage();
			   e.printStackTrace();
		   }
		   catch (IOException e) 
		   {
			   this.errorMessage = e.getMessage();
			   e.printStackTrace();
		   }
		   if (AssetarrObj != null)
		   {
			   try
			   {
				   parseAssetArrInfo(AssetarrObj,Assetid,selectpos);
				   
			   }
			   catch (JSONException e)
			   {
				   this.errorMessage = e.getMessage();
				   e.printStackTrace();
			   }
		   }
		   // Returns the raw reply or null; Statuscode and assetatt show what was parsed.
		   return AssetarrObj;
	   }
	   
	   /**
	    * Sends a GET to baseUrl plus the given path without a session cookie and reads only the
	    * status code from the reply. Every exception, including one thrown while parsing, is
	    * caught here, leaves forjObj null and does not set errorMessage.
	    */
	   public  void getForgotpassword(String  url) throws JSONException
		 {
			    Statuscode=-1;
			    InputStream ins = null;
			    String mUrl = baseUrl + url;
			    System.out.println("........................ Base Url is"+ mUrl);
			    try 
			    {
			    	System.out.println("1");
			        
			        HttpParams httpParameters = new BasicHttpParams();
					
			        // Set the timeout in milliseconds until a connection is established.
					int timeoutConnection = 60000;
					// Sets a 60000 ms connect timeout and a 60000 ms read timeout; the other
					// requests use the client's default timeouts.
					HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
					
					// Set the default socket timeout (SO_TIMEOUT) 
					// in milliseconds which is the timeout for waiting for data.
					int timeoutSocket = 60000;
					HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

			        // java.net.URI rejects a raw space, so spaces are turned into %20 first; for
			        // example "/a b" becomes "/a%20b". Other characters that are illegal in a URI
			        // still throw, and the catch below absorbs that.
			        URI uri = new URI(mUrl.replace(" ", "%20"));
			        HttpClient client =new  DefaultHttpClient(httpParameters);
			        HttpGet request = new HttpGet(uri);
			        request.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");	           	
				    request.setHeader("X-Requested-With", "XMLHttpRequest");

			        HttpResponse response = client.execute(request);
			 
			        ins = response.getEntity().getContent();
				    BufferedReader reader = new BufferedReader(new InputStreamReader(ins, "iso-8859-1"), 8);
				    StringBuilder sb = new StringBuilder();
				    String line = null;
				    while ((line = reader.readLine()) != null) 
				    {
				    	sb.append(line + "\n");
				    }
				    ins.close();
				    String result = sb.toString();
				    System.out.println("result" +result);
				    forjObj = new JSONObject(result);
				    if (forjObj != null) 
				    {
				    	parseforgot(forjObj);
				    }
			    } 
			    catch (Exception e) 
			    {
			    	Log.e("Exception in connection", "----------------" + e.getMessage());
			    	e.printStackTrace();
			    	forjObj = null;
			    }
		 }
	   
	   /**
	    * Reads only Return.ResponseSummary.StatusCode into Statuscode. A missing key throws
	    * JSONException, and a non-numeric value makes Integer.parseInt throw
	    * NumberFormatException.
	    */
	   public void parseforgot(JSONObject forgot) throws JSONException
	   {
		  JSONObject  forgotobject=forgot.getJSONObject("Return");
		  JSONObject ResponseSummary=forgotobject.getJSONObject("ResponseSummary");
		  Statuscode=Integer.parseInt(ResponseSummary.getString("StatusCode"));
	   }
	   
	   
//////////////////////////Refresh request///////////////////////////////////////////	   
	
	  public JSONObject getRefreshloc(String Deviceid,String command)	   
	   {
		   // Sends a device command with GET /device/SendCommand/<device>/<command>. On status 0,
		   // parseRefreshdata copies the device's new address, position and heading into the
		   // shared fields. It returns the raw reply, or null on network or JSON failure.
		   Statuscode=-1;
		   InputStream ins = null;
		   JSONObject Refreshjson = null;
		   // Deviceid and command are inserted without encoding, so they must be path-safe text.
		   String geturl = "/device/SendCommand/"+Deviceid+"/"+command;
		   
		   HttpGet httpGet = new HttpGet(baseUrl+geturl);
		   System.out.println("url is:"+baseUrl+geturl);
		   httpGet.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		   httpGet.setHeader("X-Requested-With", "XMLHttpRequest");
			  
		   BasicCookieStore cookieStore = new BasicCookieStore();   
		   BasicClientCookie cookie = new BasicClientCookie("kohanasession", sessionID);
		   cookie.setDomain(cookiesdomain);		   
		   cookie.setPath("/");		   
		   cookieStore.addCookie(cookie);	 

		   HttpResponse response;
		   HttpEntity entity;
			  
		   try 
		   {
			   DefaultHttpClient httpclient = new DefaultHttpClient(); 
			   httpclient.setCookieStore(cookieStore);
	           response = httpclient.execute(httpGet); 
	           entity = response.getEntity();
	           ins = entity.getContent();	   
	           BufferedReader reader = new BufferedReader(new InputStreamReader(ins, "iso-8859-1"), 8);
	           StringBuilder sb = new StringBuilder();
	           String line = null;
	           while ((line = reader.readLine()) != null) 
	           {
	        	   sb.append(line + "\n");
	           }
	           ins.close();
	           String result = sb.toString();
	           System.out.println("result" +result);
	           try 
	           {
	        	   Refreshjson = new JSONObject(result);	        	   
	           } 
	           catch (JSONException e) 
	           {
	        	   this.errorMessage = e.getMessage();
	        	   e.printStackTrace();
	           }
		   }
		   catch (MalformedURLException e) 
		   {
			   this.errorMessage = e.getMessage();
			   e.printStackTrace();
		   }
		   catch (IOException e) 
		   {
			   this.errorMessage = e.getMessage();
			   e.printStackTrace();
		   }
		   if (Refreshjson != null)
		   {
			   try
			   {
				   // The command is passed along, but parseRefreshdata reads the same keys
				   // whatever the command is.
				   parseRefreshdata(Refreshjson,command);
				   
			   }
			   catch (JSONException e)
			   {
				   this.errorMessage = e.getMessage();
				   e.printStackTrace();
			   }
		   }
		   return Refreshjson;
	   }
	   
	   /**
	    * Asks how many actions remain for a device; parseRemaining stores the Device count in
	    * DeviceCommand, which is "0" unless the status is 0. It returns the raw reply, or null
	    * when the request or JSON parsing failed.
	    */
	   public JSONObject getRemainingActions(String Deviceid)	   
	   {
		   Statuscode=-1;
		   InputStream ins = null;
		   JSONObject RemainingAction = null;
		   String geturl = "/device/GetRemainingActions/"+Deviceid;
		   HttpGet httpGet = new HttpGet(baseUrl+geturl);
		   
		   httpGet.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		   httpGet.setHeader("X-Requested-With", "XMLHttpRequest");
			  
		   BasicCookieStore cookieStore = new BasicCookieStore();   
		   BasicClientCookie cookie = new BasicClientCookie("kohanasession", sessionID);
		   cookie.setDomain(cookiesdomain);
		   cookie.setPath("/");
		   cookieStore.addCookie(cookie);	 

		   HttpResponse response;
		   HttpEntity entity;
			  
		   try 
		   {
			   DefaultHttpClient httpclient = new DefaultHttpClient(); 
			   httpclient.setCookieStore(cookieStore);
	           response = httpclient.execute(httpGet); 
	           entity = response.getEntity();
	           ins = entity.getContent();	   
	           BufferedReader reader = new BufferedReader(new InputStreamReader(ins, "iso-8859-1"), 8);
	           StringBuilder sb = new StringBuilder();
	           String line = null;
	           while ((line = reader.readLine()) != null) 
	           {
	        	   sb.append(line + "\n");
	           }
	           ins.close();
	           String result = sb.toString();
	           System.out.println("result" +result);
	           try 
	           {
	        	  RemainingAction = new JSONObject(result);	        	   
	           } 
	           catch (JSONException e) 
	           {
	        	   errorMessage=e.getMessage();
	        	   e.printStackTrace();
	           }
		   }
		   catch (MalformedURLException e) 
		   {
			   errorMessage=e.getMessage();
			   e.printStackTrace();
		   }
		   catch (IOException e) 
		   {
			   errorMessage=e.getMessage();
			   e.printStackTrace();
		   }
		   if (RemainingAction != null)
		   {
			   try
			   {
				   parseRemaining(RemainingAction);
				   
			   }
			   catch (JSONException e)
			   {
				   errorMessage=e.getMessage();
				   e.printStackTrace();
			   }
		   }
		   return RemainingAction;
	   }
	   
	   /**
	    * Returns the text before the first space of the argument, such as "X" from "X 10:30".
	    * Input with no space is returned unchanged, and "" yields "" because split keeps one empty
	    * element.
	    */
	   String coverturlencode(String date)
	   {
		   String[] sep=date.split(" ");
		   
		   return sep[0];
	   }

	   
//////////////////////////Histroy request///////////////////////////////////////////	   
	   public JSONObject getAssetHistory(String assetid,String fromDate,String toDate)	   
	   {
		   // Fetches the location history of an asset over a range of whole days and fills
		   // assetHistroy and totalassetHistroy through parseAssetHistroy. It returns the raw
		   // reply, or null on network or JSON failure.
		   Statuscode=-1;
		   InputStream ins = null;
		   JSONObject AssetHistroy = null;
		   // Any time in the inputs is dropped by coverturlencode and replaced by percent-encoded
		   // fixed times: " 00:00:00" after the from date and " 23:59:00" after the to date. The
		   // segments after the dates are constant.
		   String geturl = "/device/GetAssetHistory/"+assetid+"/"+coverturlencode(fromDate)+"%2000%3A00%3A00"+"/"+coverturlencode(toDate)+"%2023%3A59%3A00/0/100/1/1/1/Date/Desc/true";
		   HttpGet httpGet = new HttpGet(baseUrl+geturl);
		   
		   httpGet.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		   httpGet.setHeader("X-Requested-With", "XMLHttpRequest");
			  
		   BasicCookieStore cookieStore = new BasicCookieStore();   
		   BasicClientCookie cookie = new BasicClientCookie("kohanasession", sessionID);
		   cookie.setDomain(cookiesdomain);
		   cookie.setPath("/");
		   cookieStore.addCookie(cookie);	 

		   HttpResponse response;
		   HttpEntity entity;
			  
		   try 
		   {
			   DefaultHttpClient httpclient = new DefaultHttpClient(); 
			   httpclient.setCookieStore(cookieStore);
	           response = httpclient.execute(httpGet); 
	           entity = response.getEntity();
	           ins = entity.getContent();	   
	           BufferedReader reader = new BufferedReader(new InputStreamReader(ins, "iso-8859-1"), 8);
	           StringBuilder sb = new StringBuilder();
	           String line = null;
	           while ((line = reader.readLine()) != null) 
	           {
	        	   sb.append(line + "\n");
	           }
	           ins.close();
	           String result = sb.toString();
	           System.out.println("result" +result);
	           try 
	           {
	        	  AssetHistroy = new JSONObject(result);	        	   
	           } 
	           catch (JSONException e) 
	           {
	        	   errorMessage=e.getMessage();
	        	   e.printStackTrace();
	           }
		   }
		   catch (MalformedURLException e) 
		   {
			   errorMessage=e.getMessage();
			   e.printStackTrace();
		   }
		   catch (IOException e) 
		   {
			   errorMessage=e.getMessage();
			   e.printStackTrace();
		   }
		   if (AssetHistroy != null)
		   {
			   try
			   {
				 
				   // parseAssetHistroy sets Statuscode first, so a later JSONException still
				   // leaves the server status readable.
				   parseAssetHistroy(AssetHistroy);
				   
			   }
			   catch (JSONException e)
			   {
				   errorMessage=e.getMessage();
				   e.printStackTrace();
			   }
		   }
		   return AssetHistroy;
	   }
	   
//////////////////////////SUBACCOUNT request///////////////////////////////////////////	   
	   
	   public  void getSubAccount(String id,int initMaps)
		 {
			 // Loads the direct child accounts of account id and records them in accountdata and
			 // accountrelation through parseAccount. initMaps == 1 starts both maps empty; any
			 // other value adds to the existing maps, so a tree can be built by calling this once
			 // per parent.
			 Statuscode=-1;
			 accjObj=null;
			 InputStream ins = null;
			 if(initMaps==1){
				 accountdata = new HashMap<String,AccountVal>();
				 accountrelation = new HashMap<String,String[]>();
			 }
			 // The id is inserted without encoding, so it must be path-safe.
			 String mUrl = "/account/GetSubAccounts/"+id;
			 
			 System.out.println("........................ Base Url is = "+ baseUrl+mUrl);
			 HttpGet httpget = new HttpGet(baseUrl+mUrl);

		   	 httpget.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		   	 httpget.setHeader("X-Requested-With", "XMLHttpRequest");
		   	 BasicCookieStore cookieStore = new BasicCookieStore();   
		   	 BasicClientCookie cookie = new BasicClientCookie("kohanasession", sessionID);
		   	 cookie.setDomain(cookiesdomain);
		   	 cookie.setPath("/");
		   	 cookieStore.addCookie(cookie);	 

		     HttpResponse response;
		     HttpEntity entity;
		     try 
		     {
		    	 DefaultHttpClient httpclient = new DefaultHttpClient();
		         httpclient.setCookieStore(cookieStore);
		      	 response = httpclient.execute(httpget);
		   		 entity = response.getEntity();
		   		 ins = entity.getContent();	   
		   		 BufferedReader reader = new BufferedReader(new InputStreamReader(ins, "iso-8859-1"), 8);
		   		 StringBuilder sb = new StringBuilder();
		   		 String line = null;
		   		 while ((line = reader.readLine()) != null) 
		   		 {
		   			 sb.append(line + "\n");
		   		 }
		   		 ins.close();
		   		 String result = sb.toString();
		   		 System.out.println("result" +result);
		   		 try 
		   		 {
		   			// Stored in the field, so callers can inspect the raw reply after the call.
		   			accjObj = new JSONObject(result);	        	   
		   		 } 
		   		 catch (JSONException e) 
		   		 {
		   			errorMessage=e.getMessage();
		   			e.printStackTrace();
		   		 }

		     }
		     catch (MalformedURLException e) 
		     {
		    	 errorMessage=e.getMessage();
		  		 e.printStackTrace();
		     }
		     catch (IOException e) 
		     {
		    	 errorMessage=e.getMessage();
		  		 e.printStackTrace();
		     }
			 
			 if(accjObj!=null)
			 {
				 try 
				 {
					// The requested id becomes the parent key under which the child ids are
					// stored.
					parseAccount(accjObj,id);
				 } 
				 catch (JSONException e) 
				 {
					errorMessage=e.getMessage();
					e.printStackTrace();
				 }
				
			 }
		 }
	
//////////////////////////Search request///////////////////////////////////////////////    
	   
	   public void searchMethod(String searchText,String id)throws ClientProtocolException, IOException, JSONException
	   {
		   // Searches accounts by name and puts the hits in accountData and Total through
		   // parseSearchAcc. Network errors and JSON errors thrown inside parseSearchAcc propagate
		   // to the caller. Invalid JSON is only printed, and then accountData keeps the previous
		   // search's results.
		   Statuscode=-1;
		   InputStream ins = null;
		   HttpResponse response;
		   HttpEntity entity;
		   JSONObject SearchAccount = null;
		   // searchText is encoded with Uri.encode; id and the other fixed segments are inserted
		   // as they are.
		   String mUrl = "/account/Search/"+Uri.encode(searchText)+"/10/0/"+id+"/null";
		   System.out.println("url=========" +baseUrl+mUrl);
		   HttpGet httpget = new HttpGet(baseUrl+mUrl);
		   BasicCookieStore cookieStore = new BasicCookieStore();   
		   BasicClientCookie cookie = new BasicClientCookie("kohanasession", sessionID);
		   cookie.setDomain(cookiesdomain);
		   cookie.setPath("/");
		   cookieStore.addCookie(cookie);	 
		   DefaultHttpClient httpclient = new DefaultHttpClient();
			 
		   httpclient.setCookieStore(cookieStore);
		   httpget.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
	       httpget.setHeader("X-Requested-With", "XMLHttpRequest");

		    response = httpclient.execute(httpget);	
		    entity = response.getEntity();
		    ins = entity.getContent();	   
		    BufferedReader reader = new BufferedReader(new InputStreamReader(ins, "iso-8859-1"), 8);
		    StringBuilder sb = new StringBuilder();
		    String line = null;
		    while ((line = reader.readLine()) != null) 
		    {
		    	sb.append(line + "\n");
		    }
		    ins.close();
		    String result = sb.toString();
		    System.out.println("result" +result);
		    try 
		    {
		    	SearchAccount = new JSONObject(result);
		    } 
		    catch (JSONException e) 
		    {
		    	e.printStackTrace();
		    }
		    if(SearchAccount != null)
		    	parseSearchAcc(SearchAccount);
	   }

	   /**
	    * Replaces accountData before checking the status, so a reply with status 20 or with Total
	    * "0" leaves an empty list. Each listed account yields an AccountVal holding only its Name
	    * and Id.
	    */
	   private void parseSearchAcc(JSONObject searchAccount)throws JSONException
	   {
		   JSONObject	SearchAccountsOb = null;
		   String Id,Name;
		   accountData = new Vector<AccountVal>();
		   JSONObject SearchReturnObj = searchAccount.getJSONObject("Return");
		   JSONObject SearchResponseSummaryObj = SearchReturnObj.getJSONObject("ResponseSummary");
		   Statuscode =  Integer.parseInt(SearchResponseSummaryObj.getString("StatusCode"));
		   if(Statuscode != 20)
		   {
			   JSONObject SearchResultsObj = SearchReturnObj.getJSONObject("Results");
			   JSONObject SearchPage = SearchResultsObj.getJSONObject("Page");
			   // Total is static, so the page total is visible to every user of the class and
			   // persists until the next search whose status is not 20.
			   Total=SearchPage.getString("Total");
			   if(!Total.equals("0"))
			   {
				   JSONArray SearchAccountsObj = SearchResultsObj.getJSONArray("Accounts");
				   for(int i =0 ; i < SearchAccountsObj.length(); i++)
				   {
					   AccountVal acc = new AccountVal();

					   SearchAccountsOb = SearchAccountsObj.getJSONObject(i);
					   Name = SearchAccountsOb.getString("Name");
	  		           Id = SearchAccountsOb.getString("Id");
	  		           acc.setName(Name);
					   acc.setId(Id);
					   System.out.println(acc.getName()+"..."+acc.getId()+"....");
					   accountData.add(acc);
				   }
			   }
		   }
	   }
//////////////////////////Account Parse request///////////////////////////////////////////	   
	  
	   protected  void parseAccount(JSONObject AjsonData,String id) throws JSONException
		 {
			 // Runs only on status 0. It stores each child account in accountdata under its Id,
			 // with Name, Id and the SubAccounts value, and stores the list of child ids in
			 // accountrelation under the parent id. A repeated Id overwrites the earlier entry,
			 // and asking for the same parent again replaces its child list.
			 JSONObject	 AccAccountsOb = null ;
			 String Name, subaccounts,Id ;
			 JSONObject AccReturnObj = AjsonData.getJSONObject("Return");
			 JSONObject AccResponseSummaryObj = AccReturnObj.getJSONObject("ResponseSummary");
			 Statuscode = Integer.parseInt(AccResponseSummaryObj.getString("StatusCode"));
			 if(Statuscode == 0)
			 {
				 JSONObject AccResultsObj = AccReturnObj.getJSONObject("Results");
				 JSONArray AccAccountsObj = AccResultsObj.getJSONArray("Accounts");
				 // Sized from the array, so childinfo[i] lines up with the i-th account in the
				 // reply; an empty Accounts array stores an empty array for the parent.
				 childinfo=new String[AccAccountsObj.length()];
				 for (int i = 0; i < AccAccountsObj.length(); i++) 
				 {
					 AccountVal acc = new AccountVal();
					 AccAccountsOb = AccAccountsObj.getJSONObject(i);
					 Name = AccAccountsOb.getString("Name");
					 Id = AccAccountsOb.getString("Id");
					 acc.setName(Name);
					 acc.setId(Id);
					 childinfo[i]=acc.getId();
					 subaccounts = AccAccountsOb.getString("SubAccounts");
					 acc.setHasSubaccount(subaccounts);
					 accountdata.put(acc.getId(),acc);
				 }

				 accountrelation.put(id, childinfo);
			 }
			 // Runs for every status, so it relies on both maps existing from an earlier initMaps
			 // == 1 call.
			 System.out.println("Value of the accountdata"+accountdata.size());
			 System.out.println("Value of the accountrelation"+accountrelation.size());

		 }
		   
	   /**
	    * Builds a new assetatt from the reply. The first branch runs only when the status is
	    * exactly 0; any other status gives an AssetAttributes carrying just the asset id and
	    * selected position, so callers can still tell which row the reply was for.
	    */
	   public void parseAssetArrInfo(JSONObject assetObj,String AseetId,String selecpos) throws JSONException
	   {
		    JSONObject AssetinfoReturn = assetObj.getJSONObject("Return");
		    JSONObject ResponseSummary = AssetinfoReturn.getJSONObject("ResponseSummary");
		    Statuscode = Integer.parseInt(ResponseSummary.getString("StatusCode"));

		    if(Statuscode != 20 && Statuscode == 0)
		    {
		    	JSONObject AssetResults = AssetinfoReturn.getJSONObject("Results");
		    	JSONObject Assetinfo = AssetResults.getJSONObject("AssetAttributes");
		    	if (Assetinfo!= null) 
		    	{   
		    		assetatt = new AssetAttributes();
		    		// Each value is also copied into a public field (Vin, License, State, Make,
		    		// Model) so it can be read without going through assetatt.
		    		Vin = Assetinfo.getString("VIN");
		    		assetatt.setVin(Vin);
		    		License = Assetinfo.getString("License");
		    		assetatt.setLicense(License);
		    		State = Assetinfo.getString("State");
		    		assetatt.setState(State);
		    		Make = Assetinfo.getString("Make");
		    		assetatt.setMake(Make);
		    		Model = Assetinfo.getString("Model");
		    		assetatt.setModel(Model);
		    		assetatt.setassetId(AseetId);
		    		assetatt.setselectedpos(selecpos);
		    	}
		    }
		    else
		    {
		    	assetatt = new AssetAttributes(); 
		    	assetatt.setassetId(AseetId);
		    	assetatt.setselectedpos(selecpos);
		    }
	   }

	   /**
	    * Rebuilds assetHistroy from Results.History unless the status is 20. Each row keeps Date,
	    * Longitude, Latitude and Address as strings in the same order as the reply. An empty array
	    * leaves the vector empty and sets errorMessage to "No History found".
	    */
	   public void parseAssetHistroy(JSONObject assetHObj) throws JSONException
	   {
		   assetHistroy=new Vector<Histroydata>();
		   Histroydata histroydata;
		   JSONObject AssetHReturnObj = assetHObj.getJSONObject("Return");
		   JSONObject AssetHResponseSummaryObj = AssetHReturnObj.getJSONObject("ResponseSummary");
		   Statuscode = Integer.parseInt(AssetHResponseSummaryObj.getString("StatusCode"));
		   if (Statuscode != 20)
		   {
			   JSONObject AssetHResultObj = AssetHReturnObj.getJSONObject("Results");
			   JSONObject AssetHPage = AssetHResultObj.getJSONObject("Page");
			   // Taken from Page.Total, which can differ from the number of rows actually returned
			   // in History.
			   totalassetHistroy=AssetHPage.getString("Total");
			   JSONArray AssetHinfo = AssetHResultObj.getJSONArray("History");
			   int history = AssetHinfo.length();
			   if (history == 0) 
			        errorMessage = "No History found";
			   else
			   {
				   for(int i = 0 ; i< history; i++) 
				   {
					   histroydata=new Histroydata();
					   JSONObject AssetallHobj = AssetHinfo.getJSONObject(i);
				       String Date = AssetallHobj.getString("Date");
				       histroydata.setDate(Date);	      
				       String longitude = AssetallHobj.getString("Longitude");
				       histroydata.setLongitude(longitude);
				       String latitude = AssetallHobj.getString("Latitude");
				       histroydata.setLatitude(latitude);
				       String Address = AssetallHobj.getString("Address");
				       histroydata.setLastaddress(Address);
				       assetHistroy.add(histroydata);
				   }
			   }           
			   System.out.println("....Value of the AssetHistroy  "+history);
		   }
	   }
		   
	 
	
//////////////////////////Dinfo parse request///////////////////////////////////////////	   
	  
	   public void parseDInfo(JSONObject DeviceObj) throws JSONException
	   {
		   // Rebuilds deviceinfo vector from Results.Devices unless the status is 20, copying each
		   // device's string fields into a Deviceinfo. The shared fields AssetID, deviceId,
		   // DeviceName, status, heading, Geoposition and Lastaddress are overwritten on each
		   // pass, so afterwards they hold the last device's values.
		   deviceinfovec = new Vector<Deviceinfo>();
		   Deviceinfo deviceinfo;

		   JSONObject DInfoReturnObj = DeviceObj.getJSONObject("Return");
		   JSONObject DInfoResponseSummaryObj = DInfoReturnObj.getJSONObject("ResponseSummary");
		   Statuscode = Integer.parseInt(DInfoResponseSummaryObj.getString("StatusCode"));
		   if(Statuscode != 20)
		   { 
			   JSONObject DInfoResultsObj = DInfoReturnObj.getJSONObject("Results");
			   JSONObject DInfoPage = DInfoResultsObj.getJSONObject("Page");
			   // TotalRecords comes from Page.Total and can be larger than devicesize when the
			   // list is one page of a longer result.
			   TotalRecords = DInfoPage.getString("Total");
			   JSONArray DInfoDevicesObj = DInfoResultsObj.getJSONArray("Devices");
			   devicesize = DInfoDevicesObj.length();
			   if (devicesize == 0) 
			   {
				    errorMessage = "No device found"; 
				    
			   }
			   else
			   {
				  for(int i = 0 ; i< devicesize; i++) 
				   {
					   deviceinfo=new Deviceinfo();
					   JSONObject DInfoDevicesOb = DInfoDevicesObj.getJSONObject(i);
					   AssetID = DInfoDevicesOb.getString("Id");
					    
					   deviceinfo.setId(AssetID);
					   
					   deviceId = DInfoDevicesOb.getString("DeviceId");
					   deviceinfo.setDeviceID(deviceId);
					   
					   DeviceName = DInfoDevicesOb.getString("Name");
					   deviceinfo.setName(DeviceName);
					      
					   status = DInfoDevicesOb.getString("Status");
					   deviceinfo.setStatus(status);
					  
					   heading = DInfoDevicesOb.getString("LastKnownHeading");
					   deviceinfo.setHeading(heading);
					   
					   Geoposition = DInfoDevicesOb.getString("GeoPosition");
					   deviceinfo.setGeoposition(Geoposition);

					   Lastaddress = DInfoDevicesOb.getString("Address");
					   deviceinfo.setLastaddress(Lastaddress);

					   String airid=DInfoDevicesOb.getString("AirId");
					   deviceinfo.setAirid(airid);
					   
					   String esn=DInfoDevicesOb.getString("ESN");
					   deviceinfo.setEsn(esn);
					   
					   String installDate=DInfoDevicesOb.getString("InstallDate");
					   deviceinfo.setInstallDate(installDate);
					   

					   String uninstall=DInfoDevicesOb.getString("UninstallDate");
					   deviceinfo.setUninstalldate(uninstall);
					   
					   String custmerNmae=DInfoDevicesOb.getString("CustomerName");
					   deviceinfo.setCustomer(custmerNmae);
					   
					   String description=DInfoDevicesOb.getString("Description");
					   deviceinfo.setDescription(description);
					   
					   JSONArray AvailAction= DInfoDevicesOb.getJSONArray("AvailActions");
					   JSONObject tempobj;
					   // Only actions whose Name equals "locate", ignoring case, are used. Their
					   // ConfigCost goes into the static configcost and the device, with an empty
					   // string stored as "0". A device without such an action does not get
					   // setconfigcost called.
					   for (int j = 0; j < AvailAction.length(); j++) 
					   {
						   tempobj=AvailAction.getJSONObject(j);
						   if(tempobj.getString("Name").equalsIgnoreCase("locate")){
							   configcost=tempobj.getString("ConfigCost");
							   if(configcost.equals("")||configcost.equals(null)){
								   configcost="0";
							   }
							   deviceinfo.setconfigcost(configcost);
						   }
					   }
					   
						
					   deviceinfovec.add(deviceinfo);
				   } 
				   System.out.println("....Value of the Accounts  "+devicesize);
			   }
		   }
	   }

	   
//////////////////////////Login Parse request///////////////////////////////////////////	   
	   
	   protected  void parseJson(JSONObject jsonData) throws JSONException
	   {
		  	// Handles the login reply. StatusCode and ErrorMessage are read before the status is
		  	// checked, so every login response replaces errorMessage. On status 0 it stores the
		  	// session id, the user fields and the account, and copies the account into the static
		  	// ParentAccount fields.
		  	JSONObject LogReturnObj = jsonData.getJSONObject("Return");
		  	JSONObject Respondsummer = LogReturnObj.getJSONObject("ResponseSummary");
			Statuscode = Integer.parseInt(Respondsummer.getString("StatusCode"));
			errorMessage = Respondsummer.getString("ErrorMessage");
	       
	        // Any server message containing "not authenticated" is replaced by one fixed text, so
	        // callers can compare against a single string.
	        if(errorMessage.indexOf("not authenticated")>= 0){
	        	System.out.println("yes yes eysee");
	        	errorMessage="The request is not authenticated";
	        }
	        
			if(Statuscode == 0)
			{
				JSONObject LogresultObj = LogReturnObj.getJSONObject("Results");
			    // This value becomes the kohanasession cookie on every later request, so other
			    // calls only work after this line has run.
			    sessionID = LogresultObj.getString("SessionID");
				JSONObject userObj = LogresultObj.getJSONObject("User");
				userId = userObj.getString("Id");
				AccountId = userObj.getString("AccountId");
				FirstName = userObj.getString("FirstName");
				UserName = userObj.getString("UserName");
				AccountName = userObj.getString("AccountName");
				ParentAccountName = this.AccountName;
				ParentAccountId = this.AccountId; 
				this.Islogincompleted = true;
			}
	   }

	   
//////////////////////////Refresh Parse request///////////////////////////////////////////	   
	   
	   
	   public void parseRefreshdata(JSONObject RefershObj,String command) throws JSONException
	   {
		   // Updates Lastaddress, Geoposition and heading from Results.Device, only on status 0;
		   // other statuses leave the previous values.
		   JSONObject RefreshReturnObj = RefershObj.getJSONObject("Return");
		   JSONObject RefreshResponseSummaryObj = RefreshReturnObj.getJSONObject("ResponseSummary");
		   Statuscode = Integer.parseInt(RefreshResponseSummaryObj.getString("StatusCode"));
		   System.out.println("Statuscode="+Statuscode);
		   if(Statuscode == 0)
		   {
			   JSONObject RefreshResultObj = RefreshReturnObj.getJSONObject("Results");
			   JSONObject RefreshDeviceObj = RefreshResultObj.getJSONObject("Device");
			   Lastaddress = RefreshDeviceObj.getString("Address");
			   String Latitude=RefreshDeviceObj.getString("Latitude");
			   String Longitude=RefreshDeviceObj.getString("Longitude");
			   // Joins the two strings with a slash: Latitude "12.5" and Longitude "-3.25" give
			   // "12.5/-3.25".
			   Geoposition=Latitude+"/"+Longitude;
			   heading= RefreshDeviceObj.getString("Heading");
		   }
	   }
	
	   
//////////////////////////Remainging Parse request///////////////////////////////////////////	   

	   public void parseRemaining(JSONObject RemainingObj) throws JSONException
	   {
		   // Reset before any parsing, so DeviceCommand is "0" unless a status 0 reply supplies
		   // Actions.Device, including when a key is missing and an exception is thrown.
		   DeviceCommand="0";
		   JSONObject RemainingReturnObj = RemainingObj.getJSONObject("Return");
		   JSONObject RemainingResponseSummaryObj = RemainingReturnObj.getJSONObject("ResponseSummary");
		   Statuscode = Integer.parseInt(RemainingResponseSummaryObj.getString("StatusCode"));
		   if(Statuscode == 0)
		   {
			   JSONObject RemainingResultObj = RemainingReturnObj.getJSONObject("Results");
			   JSONObject RemainingActionObj = RemainingResultObj.getJSONObject("Actions");
			   DeviceCommand = RemainingActionObj.getString("Device");
		   }
	   }
	
}
