package com.calrador;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.calrador.crash.CrashHandler;

public class LoginEnquiryTab extends TabActivity implements TabHost.OnTabChangeListener {

    TabHost tabHost;
    LocalActivityManager mlam;
    Intent intent;
    TabHost.TabSpec firstSpec, secondSpec;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);// It contains a TabView


        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }




        /** Call Local activity manager */
        mlam = new LocalActivityManager(this, false);
        mlam.dispatchCreate(savedInstanceState);

        /** Calling Tab Widget*/
        tabHost = (TabHost) findViewById(android.R.id.tabhost);

        /** Set name for each tab*/

        firstSpec = tabHost.newTabSpec("tab1");
        secondSpec = tabHost.newTabSpec("tab2");

        /** Create "Intent" for one activity to another  */
        intent = new Intent().setClass(this, LoginActivity.class);

        /** Name of each tab */
        firstSpec.setIndicator(getResources().getString(R.string.btn_login));

        /** Settings which activity is set as content in the first tab */
        firstSpec.setContent(intent);
        tabHost.addTab(firstSpec);

        intent = new Intent().setClass(this, Enquiry.class);
        secondSpec.setIndicator(getResources().getString(R.string.enquiry));
        secondSpec.setContent(intent);
        tabHost.addTab(secondSpec);

        tabHost.setOnTabChangedListener(this);

        /** set current tab */
        tabHost.setCurrentTab(0);

    }

    /** Pauses the activities hosted in the tabs, destroying them when this activity is finishing
     * */
    @Override
    protected void onPause()
    {
        super.onPause();
        mlam.dispatchPause(isFinishing());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mlam.dispatchResume();
    }

    @Override
    public void onTabChanged(String tabId) {
        System.out.println(tabId);
    }
}
