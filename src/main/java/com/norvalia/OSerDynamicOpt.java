/*
 * Utility-services screen. onCreate fills a GridView through UtilityGridAdapter with six fixed
 * items (Electricity, Landline, Internet, Gas, Insurance and Water), each with its unselected
 * icon, and sets the action bar title to "Utility Services". Back closes the drawer if it is open
 * and otherwise returns to the home page. The menu offers sign-out and recharge status, and
 * onPause closes any progress dialog.
 */
package com.norvalia;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.AdapterLib.UtilityGridAdapter;
import com.norvalia.model.GridItem;

import java.util.ArrayList;

public class OSerDynamicOpt extends BasePage {

	
	UtilityGridAdapter adapter;
    GridView gridView;

	
	/**
	 * unselectedIcons, selectedIcons and serviceNames are parallel: index i names the same service
	 * in each, e.g. index 3 is Gas with gas_unselected and gas_selected.
	 */
	private final int[] unselectedIcons = new int[] {
		DrawableRes.electricity_unselected,
		DrawableRes.landline_unselected,
		DrawableRes.internet_unselected,
		DrawableRes.gas_unselected,
		DrawableRes.insurance_unselected,
		DrawableRes.water_unselected
	};
	private final int[] selectedIcons = new int[] {
		DrawableRes.electricity_selected,
		DrawableRes.landline_selected,
		DrawableRes.internet_selected,
		DrawableRes.gas_selected,
		DrawableRes.insurance_selected,
		DrawableRes.water_selected
	};
	String serviceNames[] = new String[] {
	    "Electricity","Landline","Internet","Gas","Insurance","Water"
	};
	@Override
	public void onBackPressed() {
		// drawerLayout may be null, so it is checked before asking whether it is open at the start
		// edge.
		if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawer(Gravity.START);
		}else {

			// Starts the activity registered for the action made of the package name plus
			// .HomePage; CLEAR_TOP removes any activities above it if it is already in the task,
			// and finish drops this screen.
			Intent homeIntent = new Intent(getPackageName() + ".HomePage");
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.utilityservices);

		gridView = (GridView) findViewById(IdRes.gridView1);


		// Items are added in the same order as the arrays above, so grid position i matches index
		// i in those arrays.
		ArrayList<GridItem> arraylist = new ArrayList<GridItem>();

	    GridItem item1 = new GridItem();
		item1.setName("Electricity");
		item1.setIcon(DrawableRes.electricity_unselected);
		arraylist.add(item1);

		GridItem item2 = new GridItem();
		item2.setName("Landline");
		item2.setIcon(DrawableRes.landline_unselected);
		arraylist.add(item2);

		GridItem item3 = new GridItem();
		item3.setName("Internet");
		item3.setIcon(DrawableRes.internet_unselected);
		arraylist.add(item3);

		GridItem item4 = new GridItem();
		item4.setName("Gas");
		item4.setIcon(DrawableRes.gas_unselected);
		arraylist.add(item4);

		GridItem item5 = new GridItem();
		item5.setName("Insurance");
		item5.setIcon(DrawableRes.insurance_unselected);
		arraylist.add(item5);

		GridItem item6 = new GridItem();
		item6.setName("Water");
		item6.setIcon(DrawableRes.water_unselected);
		arraylist.add(item6);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorRes.statusBarColor)));
		String strSelected = "<font color='#FFFFFF'>" + "Utility Services" + "</font>";
		actionBar.setTitle(Html.fromHtml(strSelected));

		
		gridView = (GridView) findViewById(IdRes.gridView1);
		 
		  adapter = new UtilityGridAdapter(this,arraylist);
		  adapter.notifyDataSetChanged();
		
		// set the adapter to the GridView
		gridView.setAdapter(adapter);
		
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
			Intent intent = new Intent("drawer_menu");
			intent.putExtra("menu_name", getResources().getString(StringRes.btn_logout));
			LocalBroadcastManager.getInstance(OSerDynamicOpt.this).sendBroadcast(intent);
		} else if (id == IdRes.action_recharge_status){
            // Recharge status opens through BasePage; every item returns true, so all selections
            // count as handled.
            openRechargeStatus(OSerDynamicOpt.this);
		}
		return true;
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Closes the progress dialog when the screen pauses so that it does not outlive the
		// visible screen.
		closeProgressDialog();
	}
}
