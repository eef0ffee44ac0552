/*
 * Shows the mini-statement screen: a list bound through a TransactionAdapter to the static
 * LastRechargeTask.lastRechargeList, with the button bar hidden. The "returnPage" intent extra set
 * by the caller decides where Back leads. The options menu depends on whether the user type
 * reaches the retailer type, and the shared progress dialog is closed whenever the screen pauses.
 */
package com.calrador;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.GravityCompat;

import com.norvalia.AppSettings;
import com.norvalia.BasePage;

public class LastRecharge extends BaseActivity {
    ListView reportList;
    com.norvalia.AdapterLib.TransactionAdapter adapter;
    String returnPage;
    LinearLayout buttonLayout;

    @Override
    public void onBackPressed() {
        // An open navigation drawer takes the first Back press; only a later press leaves the
        // screen.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // The screen finishes in every case. "home" or "report" also reopens HomePage or
            // ReportList with CLEAR_TOP; any other value just closes it.
            finish();
            if (returnPage.equals("home")) {
                Intent intent = new Intent(LastRecharge.this, HomePage.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (returnPage.equals("report")) {
                Intent intent = new Intent(LastRecharge.this, ReportList.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lastrecharge_report);

        // An already installed CrashHandler is kept rather than replaced.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof com.calrador.crash.CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new com.calrador.crash.CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.statusBarColor)));
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" +
                getResources().getString(R.string.ministatement) + "</font>"));

        returnPage = getIntent().getStringExtra("returnPage");
        reportList = (ListView) findViewById(R.id.listLastRecharge);
        buttonLayout = (LinearLayout) findViewById(R.id.btnLayout);
        buttonLayout.setVisibility(View.GONE);

        // The adapter is given the static list held by LastRechargeTask, not data from the intent.
        adapter = new com.norvalia.AdapterLib.TransactionAdapter(this, R.layout.trnreport_custom_row,
                com.norvalia.tasks.LastRechargeTask.lastRechargeList);
        reportList.setAdapter(adapter);

    }

    /**
     * User types at or above AppSettings.retailerType get menu_rt; lower types get only the
     * sign-out menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (AppSettings.userType >= AppSettings.retailerType)
            getMenuInflater().inflate(R.menu.menu_rt, menu);
        else
            getMenuInflater().inflate(R.menu.menu_signout, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sign-out and recharge-status items call inherited helpers. Every item, handled or not,
        // is reported as consumed.
        switch (item.getItemId()) {
            case R.id.action_signout:
                signOut(LastRecharge.this);
                break;

            case R.id.action_recharge_status:
                openRechargeStatus(LastRecharge.this);
                break;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing closes the shared progress dialog along with the screen's own pause work.
        BasePage.closeProgressDialog();
    }

}
