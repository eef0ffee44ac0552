package com.calrador;

import android.content.Context;

import com.norvalia.BasePage;

/** Base of this app's screens, with the state that its screens share. */
public class BaseActivity extends BasePage {
    public static String selectedServiceId;
    public static boolean isFreshLogin;
    public static boolean isFreshSession;
    public static int appCode = 15;
    public static int appSubCode;

    /** After an uncaught exception: restarts the app at its start screen as a new task. */
    public void handleCrash(Context context) {
        openStartScreen(context);
    }
}
