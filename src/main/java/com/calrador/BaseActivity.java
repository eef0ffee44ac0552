package com.calrador;

import android.content.Context;
import android.database.Cursor;

import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.model.ServiceItem;

import java.util.ArrayList;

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

    /**
     * Whether the from-date comes no later than the to-date (months counted alike); else shows its
     * message. The app checks both dates ("validatebothFromToDate"), the one mode there is.
     */
    public boolean validateDateRange(Context context, int fromDay, int fromMonth, int fromYear, int toDay, int toMonth,
                                     int toYear, String mode) {
        if (fromYear * 10000 + fromMonth * 100 + fromDay > toYear * 10000 + toMonth * 100 + toDay) {
            showMessageDialog(context, context.getString(R.string.fromdate_after_todate), R.drawable.error);
            return false;
        }
        return true;
    }

    /**
     * The services that login stored, all of them when column is null, else those whose column holds
     * value, each with its id and name.
     */
    public static ArrayList<ServiceItem> getStoredServices(Context context, String column, String value) {
        DatabaseHelper db = new DatabaseHelper(context);
        Cursor rows = column == null ? db.fetchAll(DatabaseHelper.TABLE_SERVICES)
                : db.getRows(DatabaseHelper.TABLE_SERVICES, column, value);
        ArrayList<ServiceItem> services = new ArrayList<>();
        while (rows.moveToNext()) {
            ServiceItem service = new ServiceItem();
            service.setServiceId(rows.getString(rows.getColumnIndexOrThrow("ServiceID")));
            service.setName(rows.getString(rows.getColumnIndexOrThrow("ServiceName")));
            services.add(service);
        }
        rows.close();
        return services;
    }
}
