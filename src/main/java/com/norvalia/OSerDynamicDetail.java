/*
 * Activity that shows the details of one service. onCreate reads ServiceId and ServiceName from
 * the intent, builds a SOAP body for UB_GetFieldList and posts it through a Volley request and
 * listeners built around this activity. Those objects read requestXml and fill fieldList and
 * responseMessage here, so these fields are state shared with the callbacks. Location callbacks
 * keep the latest fix in static strings. FieldList, DetailItem and DetailAdapter hold the
 * name/value rows and render the name of each row.
 */
package com.norvalia;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.akhgupta.easylocation.EasyLocationAppCompatActivity;
import com.akhgupta.easylocation.EasyLocationRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.norvalia.model.AppConfig;
import com.norvalia.model.FormField;

import java.util.ArrayList;

import util.crash.report.ErrorReporter;

public class OSerDynamicDetail extends EasyLocationAppCompatActivity {
	
	BasePage basePage;
	String serviceId;
	FrameLayout detailContainer;
	String requestXml;
	FieldList fieldList;
	boolean fieldsLoaded = false;
	String requestData;
	/**
	 * Latest location as text; these are static, so every instance and other classes in the
	 * package see the same values, and they stay empty until a fix arrives.
	 */
	static String longitude = "";
	static String latitude = "";
	static String accuracy = "";
	/**
	 * Holds STMSG from the last successful detail reply, which is either a JSONArray or a
	 * JSONObject.
	 */
	public Object responseMessage;
	EasyLocationRequest locationHelper;
	ArrayList<FormField> fields;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.oser_detail_layout);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorRes.statusBarColor)));
		Intent i = getIntent();
		serviceId = i.getStringExtra("ServiceId");
		String strServiceName = i.getStringExtra("ServiceName");
		String strTitle = "<font color='#FFFFFF'>" + strServiceName + "</font>";

		actionBar.setTitle(Html.fromHtml(strTitle));

		detailContainer = (FrameLayout) findViewById(IdRes.detail_container);
		fieldList = new FieldList();
		basePage = new BasePage();

		BasePage.showProgressDialog(OSerDynamicDetail.this);

		try{

			final String methodName = "UB_GetFieldList";

			// Endpoint URL for the field-list call: the base URL followed by service.asmx.
			final String responseString = AppConfig.getBaseUrl() + "service.asmx";
			requestData = RequestBuilder.buildRequest("UBGFL", serviceId);
			// requestXml must be set before the request is queued, because the request reads it
			// when it builds its body.
			requestXml = basePage.buildSoapRequest(requestData, methodName);
			// Method 1 is Volley's POST.
			Request<String> strReq = new ServiceFieldRequest(this, 1, responseString,
					new ServiceFieldResponseListener(this, responseString), new ServiceFieldErrorListener(this));

			// One retry; with a multiplier of 1.0 Volley doubles the timeout for that retry, e.g.
			// 30000 ms becomes 60000 ms.
			strReq.setRetryPolicy(new DefaultRetryPolicy(BasePage.requestTimeout, 1, 1.0f));
			AppController.getInstance().addToRequestQueue(strReq, "ServiceField_Req");

		}
		catch (Exception e) {
			e.printStackTrace();
			ErrorReporter.report(e);
		}

	}

	@Override
	public void onLocationPermissionGranted() {
		Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();

	}

	@Override
	public void onLocationPermissionDenied() {
		Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
		// When permission is denied or the provider is off, updates are requested again with
		// locationHelper.
		requestLocationUpdates(locationHelper);
	}

	@Override
	public void onLocationProviderEnabled() {
		Toast.makeText(this, "Provider Enabled", Toast.LENGTH_LONG).show();

	}

	@Override
	public void onLocationProviderDisabled() {
		Toast.makeText(this, "Provider Disabled", Toast.LENGTH_LONG).show();
		requestLocationUpdates(locationHelper);
	}

	@Override
	public void onLocationReceived(Location location) {
		// Values are stored as decimal strings, e.g. a latitude of 12.5 becomes "12.5".
		latitude = location.getLatitude()+"";
		longitude = location.getLongitude()+"";
		accuracy = location.getAccuracy()+"";
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(MenuRes.menu_rt, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == IdRes.action_signout){
			// Sign-out is sent as a local drawer_menu broadcast that carries the logout label as
			// menu_name, for whichever receiver handles that action.
			Intent intent = new Intent("drawer_menu");
			intent.putExtra("menu_name", getResources().getString(StringRes.btn_logout));
			LocalBroadcastManager.getInstance(OSerDynamicDetail.this).sendBroadcast(intent);
		} else if (id == IdRes.action_recharge_status){
        basePage.openRechargeStatus(OSerDynamicDetail.this);
		}
		// Returns true for every item, so even unmatched items count as handled.
		return true;
	}

	public static int dpToPx(float dp, Context context) {
		// Converts dp to pixels using the display density and truncates: 10 dp at density 1.5
		// gives 15 px, and 5 dp at 1.5 gives 7.5, which becomes 7.
		int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
		return px;
	}

	public class FieldList {
		private ArrayList<DetailItem> items = new ArrayList<DetailItem>();

		public DetailItem getItem(int position) {
			return items.get(position);
		}

		/**
		 * ArrayList.add(index) shifts later items to the right and needs 0 ≤ listId ≤ size;
		 * otherwise it throws IndexOutOfBoundsException.
		 */
		public void insertItem(int listId, DetailItem item1) {
			items.add(listId, item1);
		}

		public ArrayList<DetailItem> getItems() {
			return items;
		}

	}

	class DetailItem {
		String fieldName;
		String fieldValue;

		String getFieldName() {
			return fieldName;
		}

		void setFieldName(String fieldName) {
			this.fieldName = fieldName;

		}

		String getFieldValue() {
			return fieldValue;
		}

		void setFieldValue(String fieldValue) {
			this.fieldValue = fieldValue;

		}
	}


	public class DetailAdapter extends ArrayAdapter<DetailItem> {

		int layoutResID;
		Context context;
		ArrayList<DetailItem> items = null;

		public DetailAdapter(Context context, int layoutResourceId,
							 ArrayList<DetailItem> items) {
			// The base ArrayAdapter starts empty; items added with addAll set the row count, while
			// buildView reads each row from the items list passed in here.
			super(context, layoutResourceId);

			this.items = items;
			this.context = context;
			this.layoutResID = layoutResourceId;
		}

		@Override
		public android.view.View getDropDownView(int position, android.view.View convertView,
				ViewGroup parent) {
			return buildView(position, convertView, parent);
		}

		@Override
		public android.view.View getView(int position, android.view.View convertView,
				ViewGroup parent) {
			return buildView(position, convertView, parent);
		}


		public android.view.View buildView(int position, android.view.View convertView,
				ViewGroup parent) {
			android.view.View disView;


			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			ViewHolder holder;

			// A new row is inflated on every call; convertView is not reused.
			disView = inflater.inflate(layoutResID, parent, false);

			holder = new ViewHolder();


			holder.descText = (TextView) disView.findViewById(IdRes.desc);

			// Only the field name is shown; the value is not bound to the row.
			DetailItem item1 = items.get(position);
			holder.descText.setText(item1.getFieldName());

			return disView;
		}

		class ViewHolder {

			TextView descText;
		}

	}

	public LinearLayout.LayoutParams buildLayoutParams(int id) {
		LinearLayout.LayoutParams layoutParams;
		// A non-zero id is passed to LayoutParams as the height exactly as given; zero gives a
		// wrap-content height, and the width always matches the parent.
		if (id != 0) {
			OSerDynamicDetail.dpToPx(id, OSerDynamicDetail.this);
			layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, id);
		} else {
			layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		return layoutParams;
	}

}
