/*
 * Displays the sub-accounts under an account as a nested expandable list with single-choice
 * checkboxes, and hands the chosen account to the vehicle selection screen. onCreate builds the
 * first level from the cached relation and account maps of the shared Webacess instance. A one-row
 * ParentLevel adapter hosts a CustExpListview whose SecondLevelAdapter lists those sub-accounts
 * and, on expand, their children, which MyAsyncTask fetches when they are not cached. Checkbox
 * clicks update three flag arrays and call notifyDataSetChanged, and the rebinding then writes the
 * chosen name and id into TitleName and TitleNameid. A search replaces the tree with a flat
 * two-level adapter, and the select button runs a background lookup before opening SelectVehicle.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenletix.webacess.Webacess;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AccountActivity extends Activity {

	private RelativeLayout Step1Top;
	/**
	 * Static, so it outlives activity instances. onCreate sets it from step1contentbody before
	 * layout, when getHeight returns 0, and onWindowFocusChanged later overwrites it with the
	 * mainbody height.
	 */
	static int ht;
	private String username, whichoption;
	private String accountId;
	public Handler mHandler;
	ParentLevel adapter;
	public String searchStr;
	private boolean isSearch, dialogShowing;
	private String accountName;
	private EditText searchField;
	private RelativeLayout step1contentbody, step1Heading;
	private Context context;
	private Webacess webservice;
	private ImageView searchimg,
			step1logo, step1logoarrow;
	private AccountVal acc;
	public Thread thread;
	private Thread t;
	private String parentacc, parentaccId, deviceid, address;
	private Button selectButton;
	private ArrayList<GroupEntity> originalList;
	private Vector<String> IDVec;
	/**
	 * Selection flags for the parent row, the second-level rows and the sub-account rows, indexed
	 * by row position. prepareResource sizes each to the first-level count plus 100, and the
	 * clearing loops use the same expression, mGroupCollection.size() + 100.
	 */
	boolean[] ParentcheckBoxState, MidcheckBoxState, SUperChildcheckBoxState;
	private ExpandableListView mExpandableListView;
	private List<GroupEntity> mGroupCollection;
	/**
	 * Saved selection restored from Webacess.AccountCheckedData as a row index string and a type:
	 * "child" means a sub-account row and any other type means a second-level row. Both are empty
	 * when nothing was saved.
	 */
	public String savedcheckboxcode = "", savedcheckboxtype = "";
	/**
	 * Name and id of the account that the select button and the vehicle menu act on. They start as
	 * the username and accountId extras and are overwritten whenever a checked row is bound.
	 */
	private String TitleName, TitleNameid;
	private ParentHolder parentHolder;
	private SecondLevelAdapter secondLevelAdapter;
	ArrayList<GroupEntity> mGroupSecondChildCollection = new ArrayList<GroupEntity>();
	private MiddleHolder midHolder;
	/**
	 * selectgrouppos records the last expanded second-level group. poss is overwritten with each
	 * sub-account row position as it is bound, so a click handler reading it sees the most
	 * recently bound row.
	 */
	int selectgrouppos = -1, poss;
	/**
	 * First-level position of the group whose sub-account row view was last inflated. MyAsyncTask
	 * reads it to pick a name, and setdata stores it as text in HasAcc.
	 */
	private int pos;
	/**
	 * Names and ids of the sub-accounts of one second-level group at a time, in matching order.
	 * setdata replaces both vectors, and expanding any group empties them.
	 */
	Vector<String> Subaccountname = new Vector<String>(),
			SubaccountId = new Vector<String>();
	/**
	 * Scratch values written on each bind with the id and HasAcc flag of the group being drawn.
	 * setdata reads selectsubaccountid, so MyAsyncTask resets it to its own id before calling
	 * setdata.
	 */
	private String selectsubaccountid, HasSubAccount = "1";
	public ProgressDialog dialog;
	String ishave = "";
	/**
	 * Becomes true once setdata has added at least one sub-account. Child rows only get their
	 * titles set while it is true, and starting a new fetch resets it to false.
	 */
	boolean isproseecomplete = false;

	/**
	 * The height is read here because the layout has been measured by the time the window gains
	 * focus; the value goes into the static ht.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			RelativeLayout parent = (RelativeLayout) findViewById(R.id.mainbody);
			ht = parent.getHeight();

		}

	}

	/**
	 * Id passed to showDialog for the shared progress dialog. onCreateDialog builds the dialog the
	 * first time, and the activity reuses that instance on later showDialog calls.
	 */
	private static final int DIALOG2_KEY = 1;

	/**
	 * Asks the runtime to collect garbage twice. Both calls are only requests, so no memory is
	 * guaranteed to be freed.
	 */
	void freememory() {
		Runtime.getRuntime().gc();
		System.gc();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature must be requested before setContentView, which follows below; Android
		// throws if the order is reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		context = getApplicationContext();
		freememory();
		setContentView(R.layout.expandablelist);

		step1contentbody = (RelativeLayout) findViewById(R.id.step1contentbody);
		Bundle extras = getIntent().getExtras();

		// Without extras, every field read here stays null, and TitleName and TitleNameid then
		// start as null too.
		if (extras != null) {
			username = extras.getString("username");
			accountId = extras.getString("accountId");
			accountName = extras.getString("account");
			whichoption = extras.getString("whichoption");
			address = extras.getString("Address");
			deviceid = extras.getString("Deviceid");
		}
		TitleName = username;
		TitleNameid = accountId;
		parentacc = Webacess.ParentAccountName;
		parentaccId = Webacess.ParentAccountId;
		System.out.println("in class address" + address);
		// AccountCheckedData holds "index,type". For example, "3,child" gives savedcheckboxcode
		// "3" and savedcheckboxtype "child". A non-empty value must contain a comma, because
		// element 1 is read unconditionally.
		if (!Webacess.AccountCheckedData.equals("")) {
			String[] separated = Webacess.AccountCheckedData.split(",");
			savedcheckboxcode = separated[0].trim();
			savedcheckboxtype = separated[1].trim();
		}
		mExpandableListView = (ExpandableListView) this
				.findViewById(R.id.list);
		mHandler = new Handler();
		step1Heading = (RelativeLayout) findViewById(R.id.step1heading);
		Step1Top = (RelativeLayout) findViewById(R.id.step1top);
		step1logo = (ImageView) findViewById(R.id.step1logo);
		step1logoarrow = (ImageView) findViewById(R.id.step1logoarrow);
		searchField = (EditText) findViewById(R.id.searchField);
		searchimg = (ImageView) findViewById(R.id.searchimg);
		selectButton = (Button) findViewById(R.id.selectAccount);

		// Touching the content, the top bar or the heading hides the soft keyboard. Returning true
		// consumes the touch, so it goes no further.
		step1contentbody.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				HideKeyboard();
				return true;
			}
		});
		ht = step1contentbody.getHeight();
		// The search icon refuses an empty query with a message. The Enter key handler below calls
		// searchMethod without that check.
		searchimg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				searchStr = searchField.getText().toString();
				if (!searchStr.equals("")) {
					searchMethod();
				} else {
					String msg = "Enter search string";
					showmessage(msg);
				}
			}
		});
		Step1Top.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				HideKeyboard();
				return true;
			}
		});
		step1Heading.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				HideKeyboard();
				return true;
			}
		});

		// prepareResource reads webservice, so the singleton must be fetched first. initPage then
		// attaches the adapter that reads the collections prepareResource built.
		webservice = Webacess.getInstance();
		prepareResource();
		initPage();

		step1logo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				openbackscreen();
			}

		});
		step1logoarrow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				openbackscreen();
			}

		});
		searchField.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Only the ACTION_DOWN of Enter runs the search, so the matching key-up does not
				// start a second one. Returning false lets the field still handle the key.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_ENTER) {
						searchStr = searchField.getText().toString();
						searchMethod();
					}
				}
				return false;
			}
		});
		selectButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectAccountMethod();
			}
		});
	}

	/**
	 * Shows the progress dialog, then runs the query on a background thread and returns to the UI
	 * thread with runOnUiThread for every dialog and view change. Connectivity is checked before
	 * starting and again inside the thread. An exception from the call is swallowed, and control
	 * falls through to the check of webservice.Statuscode as it currently stands.
	 */
	protected void searchMethod() {

		showDialog(DIALOG2_KEY);

		if (haveNetworkConnection(context)) {
			t = new Thread() {

				public void run() {

					try {

						String search = searchField.getText().toString();
						if (haveNetworkConnection(context)) {
							System.out.println("11111111111111111");
							webservice
							.searchMethod(search.trim(), accountId );
						} else {
							System.out.println("1111111111111112222211");

							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									dialog.dismiss();
									showInfoMessageDialog(
											"Network connection error. Please check your data connection and try again...",
											false, "Network Error");
								}
							});
							return;
						}
					} catch (Exception e) {

					}

					// Statuscode 0 with Total "0" is treated as an empty result and only shows a
					// message. Any other Total rebuilds the list through prepareSearchResource.
					if (webservice.Statuscode == 0) {
						if (Webacess.Total.equals("0")) {

							runOnUiThread(new Runnable() {
								@Override
								public void run() {

									dialog.dismiss();

									String msg = "Search Not Found";
									showmessage(msg);

								}
							});

						} else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {

									dialog.dismiss();
									thread = null;
									prepareSearchResource();
									System.out.println("11111111111111122222113333");

								}
							});

						}
					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {

								dialog.dismiss();
								// Code 20 uses the two-argument showmessage with true, whose OK
								// button finishes this screen and sets islogout. The other listed
								// codes map to fixed texts, and any unlisted code gets a generic
								// server error dialog.
								if (webservice.Statuscode == 20) {
									dialog.dismiss();
									showmessage(
											"Session terminated due to inactivity.  Please login again",
											true);
								} else if (webservice.Statuscode == 1
										|| webservice.Statuscode == 2) {
									showmessage("Bad Request", false);
								} else if (webservice.Statuscode == 3) {
									showmessage("Missing argument", false);
								} else if (webservice.Statuscode == 4) {
									showmessage("Validation failed", false);
								} else if (webservice.Statuscode == 6) {
									showmessage("Not authorized", false);
								} else if (webservice.Statuscode == 9) {
									showmessage("Resource in use", false);
								} else if (webservice.Statuscode == 19) {
									showmessage("Internal error", false);
								} else if (webservice.Statuscode == 41) {
									showmessage("Invalid Boolean yes", false);
								} else if (webservice.Statuscode == 42) {
									showmessage("Invalid alpha characters",
											false);
								} else if (webservice.Statuscode == 43) {
									showmessage(
											"Invalid alpha numeric characters",
											false);
								} else if (webservice.Statuscode == 44) {
									showmessage(
											"Invalid alpha numeric special characters",
											false);
								} else if (webservice.Statuscode == 45) {
									showmessage("Invalid date", false);
								} else if (webservice.Statuscode == 46) {
									showmessage("Invalid float", false);
								} else if (webservice.Statuscode == 47) {
									showmessage("Invalid json", false);
								} else if (webservice.Statuscode == 49) {
									showmessage("Unknown parameter", false);
								} else {
									showInfoMessageDialog(
											"Servers cannot process your request",
											false, "Server Error");
								}

							}

						});

					}

				}

			};
			t.start();
		} else {
			System.out.println("111111111111111411");

			// The progress dialog was just shown by showDialog above, so it is dismissed before
			// the error dialog appears.
			dialog.dismiss();

			showInfoMessageDialog(
					"Network connection error. Please check your data connection and try again...",
					false, "Network Error");
		}
	}

	/**
	 * Builds the first-level rows from the cached tree: accountrelation maps an account id to its
	 * child ids, and accountdata maps each id to its AccountVal. If accountId has no entry, both
	 * lists stay empty and the flag arrays still get 100 slots. For example, three children give
	 * three GroupEntity rows and flag arrays of length 103.
	 */
	private void prepareResource() {

		mGroupCollection = new ArrayList<GroupEntity>();
		originalList = new ArrayList<GroupEntity>();
		IDVec = new Vector<String>();
		if (webservice.accountrelation.containsKey(accountId)) {
			String[] childhave = webservice.accountrelation.get(accountId);
			System.out
			.println("..The size of the ...................................."
					+ childhave.length);
			for (int j = 0; j < childhave.length; j++) {
				GroupEntity ge = new GroupEntity();
				acc = webservice.accountdata.get(childhave[j]);
				ge.Name = acc.Name;
				ge.Id = acc.getId();
				ge.HasAcc = acc.getHasSubaccount();

				mGroupCollection.add(ge);
				IDVec.add(acc.Id);
			}
		}
		originalList.addAll(mGroupCollection);
		ParentcheckBoxState = new boolean[mGroupCollection.size() + 100];
		MidcheckBoxState = new boolean[mGroupCollection.size() + 100];
		SUperChildcheckBoxState = new boolean[mGroupCollection.size() + 100];

	}

	/**
	 * Replaces the rows with the flat search results from accountData, copying only the name and
	 * id, so HasAcc is not set here. isSearch is set first so that group binds in
	 * ExpandableListAdapter see that a search is showing.
	 */
	private void prepareSearchResource() {

		isSearch = true;

		mGroupCollection = new ArrayList<GroupEntity>();
		originalList = new ArrayList<GroupEntity>();
		for (int i = 0; i < webservice.accountData.size(); i++) {
			GroupEntity ge = new GroupEntity();

			acc = webservice.accountData.elementAt(i);
			ge.Name = acc.Name;
			ge.Id = acc.getId();

			mGroupCollection.add(ge);
		}
		originalList.addAll(mGroupCollection);

		// ParentLevel is attached and then immediately replaced by the flat ExpandableListAdapter,
		// which is the adapter that stays on the list.
		mExpandableListView.setAdapter(new ParentLevel());

		// The adapter constructor reads the first row's GroupItemCollection, so it needs at least
		// one result; searchMethod only reaches this point when Total is not "0".
		ExpandableListAdapter adapter = new ExpandableListAdapter(this,
				mExpandableListView, mGroupCollection);

		mExpandableListView.setAdapter(adapter);
	}

	/**
	 * Uses the window token of the currently focused view, so a view must hold focus when this
	 * runs. ParentLevel.getChildView also calls it on every bind.
	 */
	protected void HideKeyboard() {

		System.out.println("On Touch Event Called");
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

	}

	/**
	 * Two-level adapter used for search results: the groups are GroupEntity rows, and the children
	 * come from each row's GroupItemCollection. Group checkboxes and child checkboxes each act as
	 * a single choice within their own flag array. Binding a checked row copies its name and id
	 * into TitleName and TitleNameid.
	 */
	private class ExpandableListAdapter extends BaseExpandableListAdapter {

		private Context mContext;
		/**
		 * Holds 1 for an expanded group and 0 for a collapsed one, kept up to date by the
		 * listeners set in setListEvent. It is sized once from the group count.
		 */
		private int[] groupStatus;

		private List<GroupEntity> mGroupCollection;
		private ExpandableListView mExpandableListView;
		/**
		 * checkBoxState is indexed by child position and sized from the first group's child count,
		 * so all groups share it. checkBoxState1 is indexed by group position.
		 */
		boolean[] checkBoxState;
		boolean[] checkBoxState1;

		public ExpandableListAdapter(Context pContext,
				ExpandableListView pExpandableListView,
				List<GroupEntity> pGroupCollection) {
			mContext = pContext;
			mGroupCollection = pGroupCollection;
			mExpandableListView = pExpandableListView;
			groupStatus = new int[mGroupCollection.size()];
			checkBoxState = new boolean[mGroupCollection.get(0).GroupItemCollection
					.size()];
			checkBoxState1 = new boolean[mGroupCollection.size()];
			setListEvent();
		}

		private void setListEvent() {
			mExpandableListView
					.setOnGroupExpandListener(new OnGroupExpandListener() {

						public void onGroupExpand(int groupPosition) {

							groupStatus[groupPosition] = 1;

						}
					});

			mExpandableListView
					.setOnGroupCollapseListener(new OnGroupCollapseListener() {

						public void onGroupCollapse(int groupPosition) {

							groupStatus[groupPosition] = 0;

						}
					});
		}

		@Override
		public String getChild(int groupPosition, int childPosition) {
			return mGroupCollection.get(groupPosition).GroupItemCollection
					.get(childPosition).Name;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public View getChildView(final int groupPosition,
				final int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {

			ChildHolder childHolder;

			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.list_group_item, null);
				childHolder = new ChildHolder();
				childHolder.checkbox = (CheckBox) convertView
						.findViewById(R.id.checkBox);

				childHolder.title = (TextView) convertView
						.findViewById(R.id.group_title);
				convertView.setTag(childHolder);
			} else {
				childHolder = (ChildHolder) convertView.getTag();
			}

			// Odd positions get the white background and even positions the darker one; for
			// example, child 3 is white and child 4 is not.
			if (childPosition % 2 != 0) {
				if (childPosition == 0) {
					convertView.setBackgroundResource(R.drawable.accountback);
				} else {
					convertView.setBackgroundResource(R.drawable.accountwhite);
				}

			} else {
				convertView.setBackgroundResource(R.drawable.accountback);
			}
			childHolder.title
			.setText(mGroupCollection.get(groupPosition).GroupItemCollection
					.get(childPosition).Name);
			// The checkbox id is set to the row position so that the click handler can tell which
			// row was clicked from v.getId().
			childHolder.checkbox.setId(childPosition);

			childHolder.checkbox.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Marks only the clicked position true and clears the rest, which gives a
					// single choice. notifyDataSetChanged then rebinds, and the bind below records
					// the chosen name and id.
					for (int i = 0; i < mGroupCollection.get(groupPosition).GroupItemCollection
							.size(); i++) {
						if (v.getId() == i) {
							checkBoxState[i] = true;
							Log.v("check", childPosition + "");
						} else {
							checkBoxState[i] = false;
						}
					}
					notifyDataSetChanged();
				}
			});

			// Selection is recorded during binding, so whichever checked row is drawn last sets
			// TitleName and TitleNameid.
			if (checkBoxState[childPosition]) {

				TitleName = mGroupCollection.get(groupPosition).GroupItemCollection
						.get(childPosition).Name;
				TitleNameid = mGroupCollection.get(groupPosition).GroupItemCollection
						.get(childPosition).Id;

				childHolder.checkbox.setChecked(true);
			} else {
				childHolder.checkbox.setChecked(false);
			}
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {

			return mGroupCollection.get(groupPosition).GroupItemCollection
					.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return mGroupCollection.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return mGroupCollection.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			GroupHolder groupHolder;

			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.list_group, null);
				groupHolder = new GroupHolder();

				groupHolder.checkbox = (CheckBox) convertView
						.findViewById(R.id.checkBox);

				groupHolder.title = (TextView) convertView
						.findViewById(R.id.group_title);
				convertView.setTag(groupHolder);
			} else {
				groupHolder = (GroupHolder) convertView.getTag();
			}
			groupHolder.title.setText(mGroupCollection.get(groupPosition).Name);

			// Uses the same alternation as the child rows: odd group positions are white and even
			// ones get the darker background.
			if (groupPosition % 2 != 0) {
				if (groupPosition == 0) {
					convertView.setBackgroundResource(R.drawable.accountback);
				} else {
					convertView.setBackgroundResource(R.drawable.accountwhite);
				}

			} else {
				convertView.setBackgroundResource(R.drawable.accountback);

			}

			groupHolder.checkbox.setId(groupPosition);
			groupHolder.checkbox.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					for (int i = 0; i < mGroupCollection.size(); i++) {
						if (v.getId() == i) {
							checkBoxState1[i] = true;
							Log.v("check", groupPosition + "");
						} else {
							checkBoxState1[i] = false;
						}
					}
					notifyDataSetChanged();
				}
			});
			// When the checked group is drawn, its name and id become the current choice. The
			// isSearch branch assigns the same values again.
			if (checkBoxState1[groupPosition]) {

				TitleName = mGroupCollection.get(groupPosition).Name;
				TitleNameid = mGroupCollection.get(groupPosition).Id;
				if (isSearch) {
					TitleName = mGroupCollection.get(groupPosition).Name;
					TitleNameid = mGroupCollection.get(groupPosition).Id;
				}
				groupHolder.checkbox.setChecked(true);
			} else {
				groupHolder.checkbox.setChecked(false);
			}
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int arg0, int arg1) {
			return true;
		}

		class GroupHolder {
			TextView title;
			CheckBox checkbox;

		}

		class ChildHolder {
			public CheckBox checkbox;
			TextView title;

		}

	}

	/** Custum List View **/
	public class CustExpListview extends ExpandableListView {

		int intGroupPosition, intChildPosition, intGroupid, i = 0;

		public CustExpListview(Context context) {
			super(context);
		}

		/**
		 * Forces the nested list to an exact height of 600 per first-level row plus 30, so it gets
		 * its full size inside the outer list's single child row. For example, 4 rows give 2430
		 * pixels. The height depends only on the row count, so it does not change when rows
		 * expand.
		 */
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

			heightMeasureSpec = MeasureSpec.makeMeasureSpec(
					mGroupCollection.size() * 600 + 30,
					MeasureSpec.EXACTLY);

			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/** ParentLevel **/
	public class ParentLevel extends BaseExpandableListAdapter {

		/**
		 * Outer adapter with exactly one group, the parent account, whose single child is a
		 * CustExpListview driven by SecondLevelAdapter. This previousItem is reset to -2 whenever
		 * a saved selection is replayed, and to -1 by the collapse listener and the expanded bind.
		 * The expand listener keeps its own field of the same name.
		 */
		int previousItem = -2;

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {

			return childPosition;
		}

		/**
		 * Builds the nested list each time the outer child is bound. Since getGroupCount returns
		 * 1, groupPosition is always 0, so Name, Id and hasA come from the first sub-account row.
		 * SecondLevelAdapter stores these values, but its methods read mGroupCollection directly.
		 */
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			HideKeyboard();
			System.out.println("getChildViewgetChildView11111");

			final String Name = mGroupCollection.get(groupPosition).Name;
			final String Id = mGroupCollection.get(groupPosition).Id;
			final String hasA = mGroupCollection.get(groupPosition).HasAcc;

			CustExpListview SecondLevelexplv;

			// The cast assumes that a recycled view is the CustExpListview returned earlier; a new
			// one is created when nothing is recycled.
			SecondLevelexplv = (CustExpListview) convertView;

			if (convertView == null) {
				SecondLevelexplv = new CustExpListview(AccountActivity.this);
			}

			ParentcheckBoxState[groupPosition] = false;

			// Replays the saved selection on every bind: type "child" sets SUperChildcheckBoxState
			// at the saved index, and any other type sets MidcheckBoxState. For example,
			// "2,parent" marks second-level row 2. The saved code must parse as an int.
			if (!savedcheckboxtype.equals("")) {
				previousItem = -2;
				if (savedcheckboxtype.equals("child")) {

					int i = Integer.parseInt(savedcheckboxcode);
					SUperChildcheckBoxState[i] = true;
				} else {

					int i = Integer.parseInt(savedcheckboxcode);
					MidcheckBoxState[i] = true;
				}
			}
			// A fresh adapter replaces the secondLevelAdapter field. The expand listener and
			// MyAsyncTask notify whatever that field holds when they run, so they act on the
			// newest adapter.
			secondLevelAdapter = new SecondLevelAdapter(groupPosition, Name,
					Id, hasA);

			SecondLevelexplv.setAdapter(secondLevelAdapter);

			SecondLevelexplv.setGroupIndicator(null);

			setList(SecondLevelexplv);
			return SecondLevelexplv;
		}

		/**
		 * Sets up single expansion on the nested list. Expanding a group clears the shared
		 * sub-account vectors and the flag of the last bound sub-account row, then collapses the
		 * group that was expanded before.
		 */
		public void setList(final CustExpListview secondLevelexplv) {

			secondLevelexplv
			.setOnGroupExpandListener(new OnGroupExpandListener() {

				// This previousItem belongs to the listener and shadows ParentLevel's field. It
				// starts at -1 and then holds the last expanded position, so the test against -2
				// below passes on every expand, and the first expand calls collapseGroup(-1).
				int previousItem = -1;

				public void onGroupExpand(int groupPosition) {

					if (Subaccountname != null) {
						Subaccountname.removeAllElements();
					}

					if (SubaccountId != null) {
						SubaccountId.removeAllElements();
					}

					selectgrouppos = groupPosition;
					if (groupPosition != previousItem)
						System.out
						.println("........$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$ Group position to expand.."
								+ previousItem + "...." + groupPosition);
					if (previousItem != -2) {
						SUperChildcheckBoxState[poss] = false;
					}
					secondLevelAdapter.notifyDataSetChanged();
					secondLevelexplv.collapseGroup(previousItem);
					previousItem = groupPosition;
				}
			});
			secondLevelexplv
			.setOnGroupCollapseListener(new OnGroupCollapseListener() {

				@Override
				public void onGroupCollapse(int groupPosition) {

					if (Subaccountname != null) {
						if (Subaccountname.size() >= 1) {
							// This assignment writes ParentLevel's previousItem, not the expand
							// listener's field, and it only runs when sub-account names are
							// loaded.
							previousItem = -1;
						}
					}

				}
			});

		}

		/**
		 * One group with one child: the whole second level lives inside that single child view.
		 */
		@Override
		public int getChildrenCount(int groupPosition) {
			return 1;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupPosition;
		}

		@Override
		public int getGroupCount() {
			return 1;
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// A new holder is created on each bind but is replaced by the tagged one when a view
			// is recycled. The field keeps the latest holder so that second-level click handlers
			// can uncheck the parent box.
			parentHolder = new ParentHolder();
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.list_item_par, null);

				parentHolder.title = (TextView) convertView
						.findViewById(R.id.group_title);

				parentHolder.check = (CheckBox) convertView
						.findViewById(R.id.checkBox);
				parentHolder.img = (ImageView) convertView
						.findViewById(R.id.tag_img);
				convertView.setTag(parentHolder);
			} else {
				parentHolder = (ParentHolder) convertView.getTag();
			}

			parentHolder.check.setId(groupPosition);
			// Checking the parent clears the saved selection and both lower flag arrays, and sets
			// Webacess.checkAccount so that the rebind below marks the parent as chosen.
			parentHolder.check.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Webacess.AccountCheckedData = "";
					savedcheckboxcode = "";
					savedcheckboxtype = "";
					Allpositionisdeselect(MidcheckBoxState,
							SUperChildcheckBoxState);

					Webacess.checkAccount = true;
					notifyDataSetChanged();
				}
			});

			if (isExpanded) {
				if (Subaccountname != null) {
					if (Subaccountname.size() <= 1) {
						previousItem = -1;

					}
				}
				parentHolder.img.setImageResource(R.drawable.collapseminus);
			} else {

				parentHolder.img.setImageResource(R.drawable.expandplus);
			}

			parentHolder.title.setText(parentacc);
			// The parent box is checked, and becomes the current choice with parentaccId, only
			// when this screen was opened for the parent account and checkAccount is set. Clicks
			// on second-level and sub-account rows clear checkAccount.
			if (accountName.equals(Webacess.ParentAccountName)) {
				if (Webacess.checkAccount) {
					parentHolder.check.setChecked(true);
					TitleName = parentHolder.title.getText().toString();
					TitleNameid = parentaccId;

				}

			}
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}

	/** SecondLevelAdapter **/
	public class SecondLevelAdapter extends BaseExpandableListAdapter {
		/**
		 * Middle adapter: its groups are the first-level rows of mGroupCollection, and each
		 * group's children are the sub-accounts held in the shared Subaccountname and SubaccountId
		 * vectors. Those vectors hold one group's children at a time, so the children shown come
		 * from the group loaded last.
		 */
		public int mainHead;
		String NameMid, IdMid, hasAMid;
		public GroupHolder groupHolder;
		/**
		 * The inflater comes from the application context in the activity's context field, which
		 * onCreate sets before any adapter exists.
		 */
		private LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		public SecondLevelAdapter(int groupPosition, String name, String id,
				String hasA) {
			mainHead = groupPosition;
			NameMid = name;
			IdMid = id;
			hasAMid = hasA;

		}

		public Object getChild(int groupPosition, int childPosition) {

			return childPosition;
		}

		public long getChildId(int groupPosition, int childPosition) {

			return childPosition;
		}

		/**
		 * Draws one sub-account row under a group whose HasAcc is "yes"; other groups report zero
		 * children, so their rows are not requested. The bind also triggers loading: when the
		 * group's id is missing from accountrelation, a MyAsyncTask fetch starts; otherwise
		 * setdata refills the vectors from the cache and the adapter is notified.
		 */
		public View getChildView(final int groupPosition,
				final int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {

			selectsubaccountid = mGroupCollection.get(groupPosition).Id;

			HasSubAccount = mGroupCollection.get(groupPosition).HasAcc;

			if (HasSubAccount.equals("yes")) {

				if (convertView == null) {
					convertView = inflater.inflate(R.layout.list_item_child,
							null);
					groupHolder = new GroupHolder();

					// pos is updated only when a new row view is inflated, not when one is
					// recycled.
					pos = groupPosition;

					groupHolder.title = (TextView) convertView
							.findViewById(R.id.group_title);
					groupHolder.check = (CheckBox) convertView
							.findViewById(R.id.checkBox);
					groupHolder.img = (ImageView) convertView
							.findViewById(R.id.tag_img);
					groupHolder.img.setVisibility(View.INVISIBLE);
					convertView.setTag(groupHolder);
					groupHolder.check.setTag(childPosition);
				} else {
					groupHolder = (GroupHolder) convertView.getTag();
				}

				// Sub-accounts not cached yet are loaded in the background
				if (!webservice.accountrelation
						.containsKey(selectsubaccountid)) {

					// Cleared so that titles are not set from stale names until the fetch's
					// onPostExecute refills the vectors.
					isproseecomplete = false;
					new MyAsyncTask().execute(selectsubaccountid);

				} else {

					setdata();

					notifyDataSetChanged();
				}

				// The title comes from the shared vector by row position, so the vector must hold
				// at least childPosition + 1 names at this point.
				if (isproseecomplete) {
					groupHolder.title.setText(Subaccountname.get(childPosition));
				}
				poss = childPosition;
				groupHolder.check.setId(poss);
				// TitleNameid is taken from SubaccountId at poss as it stands at click time, which
				// is the last bound row position. The loop compares v.getId() with each index up
				// to mGroupCollection.size() + 100.
				groupHolder.check.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// On a match it saves "i,child" (for example "1,child"), clears the parent
						// and second-level flags, unchecks the parent view and marks this
						// sub-account. notifyDataSetChanged runs on every pass of the loop.
						for (int i = 0; i < mGroupCollection.size() + 100; i++) {
							if (v.getId() == i) {
								// save data
								Webacess.AccountCheckedData = i + "" + ","
										+ "child";
								TitleNameid = SubaccountId.elementAt(poss);
								Allpositionisdeselect(ParentcheckBoxState,
										MidcheckBoxState);
								Webacess.checkAccount = false;
								parentHolder.check.setChecked(false);
								SUperChildcheckBoxState[i] = true;

							} else {

								SUperChildcheckBoxState[i] = false;
							}

							notifyDataSetChanged();

						}
					}
				});

				// A checked sub-account row becomes the current choice when it is drawn. Both
				// vectors must hold an entry at childPosition.
				if (SUperChildcheckBoxState[childPosition]) {

					TitleName = Subaccountname.elementAt(childPosition);
					TitleNameid = SubaccountId.elementAt(childPosition);
					groupHolder.check.setChecked(true);
				} else {
					groupHolder.check.setChecked(false);
				}

			}

			return convertView;

		}

		/**
		 * Returns the loaded sub-account count for a "yes" group, or 1 before anything is loaded,
		 * which gives one child bind and with it the fetch; other groups get 0. For example, an
		 * unloaded "yes" group reports 1, and after four names load it reports 4.
		 */
		public int getChildrenCount(int groupPosition) {
			int x;
			HasSubAccount = mGroupCollection.get(groupPosition).HasAcc;

			if (HasSubAccount.equals("yes")) {
				if (Subaccountname.size() > 0) {

					x = Subaccountname.size();
				} else
					x = 1;
			} else
				x = 0;

			return x;
		}

		@Override
		public Object getGroup(int groupPosition) {

			return groupPosition;
		}

		@Override
		public int getGroupCount() {
			System.out.println("................................");
			return mGroupCollection.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		class GroupHolder {
			TextView title;
			ImageView img;
			CheckBox check;

		}

		/**
		 * Draws a first-level row with its checkbox and expand icon. The icon is hidden unless
		 * HasAcc equals "yes", ignoring case.
		 */
		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			HasSubAccount = mGroupCollection.get(groupPosition).HasAcc;

			// Same holder pattern as ParentLevel: the midHolder field ends up holding the holder
			// of the row drawn last.
			midHolder = new MiddleHolder();

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_group, null);

				midHolder.title = (TextView) convertView
						.findViewById(R.id.group_title);
				midHolder.check = (CheckBox) convertView
						.findViewById(R.id.checkBox);
				midHolder.img = (ImageView) convertView
						.findViewById(R.id.tag_img);

				convertView.setTag(midHolder);
			} else {
				midHolder = (MiddleHolder) convertView.getTag();
			}
			midHolder.check.setId(groupPosition);
			midHolder.check.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Checking a row clears the parent and sub-account flags, saves "i,parent" for
					// this position (for example "0,parent"), and clears checkAccount so the
					// parent box no longer claims the selection.
					for (int i = 0; i < mGroupCollection.size() + 100; i++) {
						if (v.getId() == i) {
							Allpositionisdeselect(ParentcheckBoxState,
									SUperChildcheckBoxState);
							Webacess.AccountCheckedData = i + "" + ","
									+ "parent";
							parentHolder.check.setChecked(false);

							Webacess.checkAccount = false;
							MidcheckBoxState[i] = true;

						} else {
							MidcheckBoxState[i] = false;
						}
						notifyDataSetChanged();
					}
				}
			});

			if (isExpanded) {
				midHolder.img.setImageResource(R.drawable.collapseminus);
			} else {
				midHolder.img.setImageResource(R.drawable.expandplus);
			}

			if (!HasSubAccount.equalsIgnoreCase("yes")) {

				midHolder.img.setVisibility(View.INVISIBLE);
			} else {
				midHolder.img.setVisibility(View.VISIBLE);

			}
			midHolder.title.setText(mGroupCollection.get(groupPosition).Name);

			// The checked row's name and id become the current choice when it is drawn.
			if (MidcheckBoxState[groupPosition]) {
				TitleName = midHolder.title.getText().toString();
				TitleNameid = mGroupCollection.get(groupPosition).Id;

				midHolder.check.setChecked(true);
			} else {
				midHolder.check.setChecked(false);
			}

			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}

	/**
	 * Clears the first mGroupCollection.size() + 100 entries of both arrays, matching the length
	 * prepareResource gives them. Callers pass the two arrays other than the one they are about to
	 * set.
	 */
	public void Allpositionisdeselect(boolean[] arrayone, boolean[] arraytwo) {

		for (int i = 0; i < mGroupCollection.size() + 100; i++) {
			System.out
			.println("....... This Method Has been called ........ All in one Postion");
			arrayone[i] = false;
			arraytwo[i] = false;
		}

	}

	/*----------------Parent Holder----------------------*/
	class ParentHolder {
		TextView title;
		CheckBox check;
		ImageView img;
	}

	/*----------------Middle Holder----------------------*/

	class MiddleHolder {
		TextView title;
		CheckBox check;
		ImageView img;

	}

	/*----------------Getting Child View Data----------------------*/

	private void setdata() {

		// Rebuilds both sub-account vectors from the cache for selectsubaccountid, so
		// accountrelation must already hold that id; callers either check containsKey first or run
		// after a successful fetch. New vectors are assigned rather than cleared, and names and
		// ids keep the order of the relation's id array.
		Subaccountname = new Vector<String>();
		SubaccountId = new Vector<String>();

		String[] childhave = webservice.accountrelation.get(selectsubaccountid);

		for (int i = 0; i < childhave.length; i++) {
			AccountVal acc = webservice.accountdata.get(childhave[i]);

			Subaccountname.add(acc.Name);
			SubaccountId.add(acc.Id);
			System.out.println("...AccountID" + acc.Id);
			// Set inside the loop, so an id with no children leaves isproseecomplete unchanged.
			isproseecomplete = true;

			GroupEntity ge = new GroupEntity();
			ge.Name = acc.Name;
			ge.Id = acc.getId();
			// Each call appends to mGroupSecondChildCollection, which is not cleared here, and
			// tags each row with pos as text, for example "2".
			ge.HasAcc = (pos + "");
			mGroupSecondChildCollection.add(ge);

		}

	}

	/**
	 * Non-cancelable alert whose OK only dismisses it; the two-argument overload below can also
	 * end the screen.
	 */
	protected void showmessage(String msg) {
		AlertDialog ad = new AlertDialog.Builder(this).create();
		ad.setCancelable(false);
		ad.setMessage(msg);
		ad.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
			}
		});

		ad.show();

	}

	/**
	 * Returns true when any network whose type name is WIFI or MOBILE, compared ignoring case,
	 * reports that it is connected. Other network types are not counted, and a null
	 * ConnectivityManager gives false.
	 */
	public static boolean haveNetworkConnection(Context context) {

		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			for (NetworkInfo ni : netInfo) {
				if (ni.getTypeName().equalsIgnoreCase("WIFI"))
					if (ni.isConnected())
						haveConnectedWifi = true;
				if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
					if (ni.isConnected())
						haveConnectedMobile = true;
			}
		}
		return haveConnectedWifi || haveConnectedMobile;

	}

	/*-----------------------for expandale list------------------------*/

	private void initPage() {

		// The list starts with the parent-level adapter; prepareSearchResource later swaps in the
		// flat adapter.
		mExpandableListView.setAdapter(new ParentLevel());
	}

	/***** Action Bar **********/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menus, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_vehicle:
			openSelectVehicle();

			return true;
		case R.id.menu_iocate:
			showmessage("Please select account and vehicle before locating");

			return true;
		// The account item is consumed with no action.
		case R.id.menu_account:

			return true;
		case R.id.menu_setting:
			settingmethod("Logout");

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Picks up the option chosen elsewhere, and finishes when a logout has been flagged, which
	 * showmessage with isopen true does.
	 */
	protected void onResume() {
		super.onResume();
		Log.v("onResume", "***************account****************88");
		if (webservice != null) {

			whichoption = webservice.whichoption;

			if (webservice.islogout == true) {
				finish();
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		freememory();
	}

	/**
	 * Finishes first and then sets the exit animation; overridePendingTransition applies to the
	 * transition that finish starts.
	 */
	protected void openbackscreen() {

		finish();

		overridePendingTransition(R.anim.animm_in, R.anim.animm_outt);

	}

	/**
	 * Publishes the current choice to the shared webservice and starts SelectVehicle. accountName
	 * is replaced by TitleName, while the accountId extra still carries the id this screen was
	 * opened with; the chosen id travels through webservice.AccountId.
	 */
	private void openSelectVehicle() {

		System.out.println("TitleName" + TitleName);
		accountName = TitleName;
		webservice.accountname = TitleName;
		webservice.AccountId = TitleNameid;

		if (dialog != null) {
			dialog.dismiss();
		}

		Intent mainIntent = new Intent(AccountActivity.this,
				SelectVehicle.class);

		mainIntent.putExtra("account", accountName);
		mainIntent.putExtra("accountId", accountId);
		mainIntent.putExtra("whichoption", whichoption);
		mainIntent.putExtra("username", username);
		// FLAG_ACTIVITY_CLEAR_TOP brings back an existing SelectVehicle in the task and closes the
		// activities above it.
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntent);

		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			openbackscreen();
			return true;
		} else
			return super.onKeyDown(keyCode, event);

	}

	/**
	 * Only DIALOG2_KEY is handled; any other id returns null. The created dialog is also kept in
	 * the dialog field, which the background paths dismiss.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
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

	/**
	 * Runs the lookup only when a name has been chosen. TitleName starts as the username extra, so
	 * it is already non-empty before any row is checked if that extra was given.
	 */
	protected void selectAccountMethod() {

		Log.v("", "selectAccountMethodselectAccountMethod=TitleName"
				+ TitleName+TitleNameid);
		if (!TitleName.equals("")) {
			DeviceNameList(TitleNameid);
		}

	}

	private void settingmethod(String status) {
		Intent mainIntent = new Intent(AccountActivity.this,
				LogoutAcitivty.class);

		mainIntent.putExtra("status", status);
		mainIntent.putExtra("username", username);
		mainIntent.putExtra("whichoption", whichoption);
		mainIntent.putExtra("Address", address);
		mainIntent.putExtra("Deviceid", deviceid);
		mainIntent.putExtra("accountId", accountId);
		mainIntent.putExtra("account", accountName);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivity(mainIntent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

	}

	/**
	 * Shows the progress dialog, then queries with the chosen id and the current filter option on
	 * a background thread. Success with at least one record opens SelectVehicle, which dismisses
	 * the progress dialog; zero records show an info dialog whose OK cancels it. Connectivity is
	 * checked with UseMethods, not with the local helper.
	 */
	public void DeviceNameList(final String id) {
		showDialog(DIALOG2_KEY);
		System.out.println("yaha ha abhi1");
		if (UseMethods.haveNetworkConnection(context)) {
			thread = new Thread() {

				public void run() {
					try {

						if (UseMethods.haveNetworkConnection(context)) {
							// Exceptions from this call are swallowed, which leaves the decision
							// to the Statuscode read below.
							webservice.getAdvancanSearch(id,
									webservice.select_filter_option,
									null, true, true);

						} else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									showInfoMessageDialog(
											"Network is not available Please try again later",
											false, "Network Error");
								}
							});
							return;
						}

					} catch (Exception ioe) {
						// do nothing
					}
					if (webservice.Statuscode == 0) {
						System.out.println("html msg not");
						// mHandler was created on the UI thread in onCreate, so posting to it runs
						// the block there, just as runOnUiThread does.
						mHandler.post(new Runnable() {
							public void run() {

								thread = null;
								// TotalRecords must be numeric text; for example, "3" opens the
								// vehicle screen and "0" shows the no-data dialog.
								if (Integer.parseInt(webservice.TotalRecords) >= 1) {
									openSelectVehicle();

								} else {
									System.out.println("ddddddddddddddddddddddd");
									showInfoMessageDialog("No data found",
											false, "");
								}
							}
						});
					} else {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								System.out.println("html msg");
								dialog.dismiss();
								// stop the dialog
								thread = null;
								if (webservice.Statuscode == 20) {
									dialog.dismiss();
									showmessage(
											"Session terminated due to inactivity.  Please login again",
											true);
								} else if (webservice.Statuscode == 1
										|| webservice.Statuscode == 2) {
									showmessage("Bad Request", false);
								} else if (webservice.Statuscode == 3) {
									showmessage("Missing argument", false);
								} else if (webservice.Statuscode == 4) {
									showmessage("Validation failed", false);
								} else if (webservice.Statuscode == 6) {
									showmessage("Not authorized", false);
								} else if (webservice.Statuscode == 9) {
									showmessage("Resource in use", false);
								} else if (webservice.Statuscode == 19) {
									showmessage("Internal error", false);
								} else if (webservice.Statuscode == 41) {
									showmessage("Invalid Boolean yes", false);
								} else if (webservice.Statuscode == 42) {
									showmessage("Invalid alpha characters",
											false);
								} else if (webservice.Statuscode == 43) {
									showmessage(
											"Invalid alpha numeric characters",
											false);
								} else if (webservice.Statuscode == 44) {
									showmessage(
											"Invalid alpha numeric special characters",
											false);
								} else if (webservice.Statuscode == 45) {
									showmessage("Invalid date", false);
								} else if (webservice.Statuscode == 46) {
									showmessage("Invalid float", false);
								} else if (webservice.Statuscode == 47) {
									showmessage("Invalid json", false);
								} else if (webservice.Statuscode == 49) {
									showmessage("Unknown parameter", false);
								} else {
									showInfoMessageDialog(
											"Servers cannot process your request",
											false, "Server Error");
								}
							}

						});

					}
				}

			};
			thread.start();
		} else {

			showInfoMessageDialog(
					"Network is not available Please try again later", false,
					"Network Error");
		}
	}

	/**
	 * With isopen true, OK finishes this activity and sets webservice.islogout, which onResume
	 * checks to finish screens that come back into view.
	 */
	public void showmessage(String msg, final boolean isopen) {
		AlertDialog ad = new AlertDialog.Builder(this).create();
		ad.setCancelable(false);
		ad.setMessage(msg);
		ad.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
				if (isopen) {
					finish();
					webservice.islogout = true;
				}
			}
		});

		ad.show();

	}

	/**
	 * OK cancels both this alert and the shared progress dialog, so error paths that do not
	 * dismiss the progress dialog themselves rely on this. The field must already hold a dialog,
	 * which means showDialog(DIALOG2_KEY) has run at least once.
	 */
	public void showInfoMessageDialog(String meaasge, final boolean isfinish,
			String Title) {
		AlertDialog alertDialog = new AlertDialog.Builder(AccountActivity.this)
		.create();
		// setting Dialog Title
		alertDialog.setTitle(Title);

		// setting Dialog Message
		alertDialog.setMessage(meaasge);

		// setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				AccountActivity.this.dialog.cancel();
				dialog.cancel();

				if (isfinish)
					finish();
			}
		});

		alertDialog.show();

	}

	/**
	 * Fetches the sub-accounts of one id off the UI thread and refills the shared vectors when the
	 * fetch succeeds. doInBackground reports its outcome through ishave ("network", "No data",
	 * "error", or empty for success), and onPostExecute branches on it on the UI thread.
	 */
	class MyAsyncTask extends AsyncTask<String, Integer, String> {
		private String ishave;
		private String id;
		public MyAsyncTask() {

		}

		protected void onPreExecute() {
			dialogShowing = false;
			showDialog(DIALOG2_KEY);
		}


		@Override
		protected String doInBackground(String... params) {
			ishave = "";
			id = params[0];
			String accN = "";

			if (haveNetworkConnection(context)) {
				webservice.getSubAccount(id, 2);

			} else {
				ishave = "network";
				return accN;
			}

			// Success requires status 0 and that the call has put the id into accountrelation. The
			// returned name, read from the row at pos, is only passed on to super.onPostExecute.
			if (webservice.Statuscode == 0) {
				if (webservice.accountrelation
						.containsKey(id)) {
					accN = mGroupCollection.get(pos).Name;

				} else
					ishave = "No data";
			} else
				ishave = "error";
			System.out.println("posssssssssssssss" + pos);
			return accN;
		}

		@Override
		protected void onPostExecute(String result) {
			dialogShowing = true;
			// dialogShowing is set true just before this test, so the dialog is dismissed whenever
			// it is showing.
			if (dialogShowing) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

			}
			
			System.out.println("possssssssss11111111111sssss" + pos);
			// The comparisons ignore case, so the "No data" outcome matches the "no data" test; an
			// empty ishave falls through to the success branch.
			if(ishave.equalsIgnoreCase("error")){
				if (webservice.Statuscode == 20) {
					dialog.dismiss();
					showmessage(
							"Session terminated due to inactivity.  Please login again",
							true);
				} else if (webservice.Statuscode == 1
						|| webservice.Statuscode == 2) {
					showmessage("Bad Request", false);
				} else if (webservice.Statuscode == 3) {
					showmessage("Missing argument", false);
				} else if (webservice.Statuscode == 4) {
					showmessage("Validation failed", false);
				} else if (webservice.Statuscode == 6) {
					showmessage("Not authorized", false);
				} else if (webservice.Statuscode == 9) {
					showmessage("Resource in use", false);
				} else if (webservice.Statuscode == 19) {
					showmessage("Internal error", false);
				} else if (webservice.Statuscode == 41) {
					showmessage("Invalid Boolean yes", false);
				} else if (webservice.Statuscode == 42) {
					showmessage("Invalid alpha characters", false);
				} else if (webservice.Statuscode == 43) {
					showmessage("Invalid alpha numeric characters", false);
				} else if (webservice.Statuscode == 44) {
					showmessage("Invalid alpha numeric special characters",
							false);
				} else if (webservice.Statuscode == 45) {
					showmessage("Invalid date", false);
				} else if (webservice.Statuscode == 46) {
					showmessage("Invalid float", false);
				} else if (webservice.Statuscode == 47) {
					showmessage("Invalid json", false);
				} else if (webservice.Statuscode == 49) {
					showmessage("Unknown parameter", false);
				} else {
					showInfoMessageDialog(
							"Servers cannot process your request", false,
							"Server Error");
				}
			} else if(ishave.equalsIgnoreCase("no data")){
				showInfoMessageDialog("No data found", false, "");
			} else if(ishave.equalsIgnoreCase("network")){
				showInfoMessageDialog(
						"Network is not available Please try again later",
						false, "Network Error");
			} else {
				// selectsubaccountid is reset to this task's id because row binds overwrite that
				// field while the fetch runs. setdata reads it, and the adapter notify then
				// redraws the rows with the new names.
				selectsubaccountid = id;
				setdata();
				secondLevelAdapter.notifyDataSetChanged();

				isproseecomplete = true;
			}

			super.onPostExecute(result);
		}

	}
}
