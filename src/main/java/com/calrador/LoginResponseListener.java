/*
 * Processes the login reply: if ResponseInfo's status isn't "0" it shows the message and stops;
 * else it reads balance, balance type, user type and the comma-separated service ids from the
 * JSON. The SERVICES array replaces the rows of the services table that getStoredServices later
 * reads, and the service maps and names are rebuilt after that. The login table is then rewritten,
 * holding the entered credentials only when remember is checked, before HomePage opens.
 */
package com.calrador;

import android.content.ContentValues;
import android.content.Intent;

import com.norvalia.AppSettings;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.ServiceListLoader;
import com.norvalia.callback.ResponseCallback;
import com.norvalia.model.AccountInfo;
import com.norvalia.model.ResponseInfo;
import com.norvalia.model.ResponseString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * On a successful login keeps the account, its allowed services and the remembered login, builds
 * the service grid and opens HomePage; otherwise shows the server's message.
 */
class LoginResponseListener implements ResponseCallback {
    final LoginActivity activity;

    LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (!ResponseInfo.getStatus().equals("0")) {
            BasePage.showMessage(activity, ResponseInfo.getMessage(), R.drawable.error);
            return;
        }
        try {
            JSONObject answer = new JSONObject(response);
            AccountInfo.setBalance(answer.getString("BAL"));
            AccountInfo.setBalanceType(answer.getInt("BALTYPE"));
            AppSettings.userType = answer.getInt("USERTYPE");
            // For example "1,4,7" becomes three ids, while an empty string gives one empty entry.
            ResponseString.setServiceList(answer.getString("SERVICEIDS").split(","));

            DatabaseHelper db = new DatabaseHelper(activity);
            // Cleared first so the table holds only this login's services, not those of earlier
            // ones.
            db.deleteAll(DatabaseHelper.TABLE_SERVICES);
            JSONArray services = answer.getJSONArray("SERVICES");
            for (int i = 0; i < services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                ContentValues row = new ContentValues();
                row.put("ServiceID", service.getString("ID"));
                row.put("ServiceName", service.getString("NAME"));
                row.put("SMSCode", service.getString("SMSCODE"));
                row.put("ServiceMode", service.getString("MODE"));
                // UB is stored as a number; OSerRptInput later selects utility services by
                // UBServices "1".
                row.put("UBServices", service.getInt("UB"));
                row.put("ServiceType", service.getString("TYPE"));
                db.insertRow(DatabaseHelper.TABLE_SERVICES, row);
            }
            // Runs after the inserts, once the table holds this login's services.
            ServiceListLoader.initServiceMaps();
            ServiceListLoader.loadServiceNames();

            // Always cleared, so an unticked remember box also erases any login saved before.
            db.deleteAll(DatabaseHelper.loginTable);
            if (activity.rememberCheckBox.isChecked()) {
                ContentValues login = new ContentValues();
                login.put("UserID", activity.savedUserId);
                login.put("Password", activity.savedPassword);
                db.insertRow(DatabaseHelper.loginTable, login);
            }
            activity.startActivity(new Intent(activity, HomePage.class));
        } catch (JSONException e) {
            // A missing or mistyped field ends the handler with an unchecked exception wrapping
            // the JSON error, and HomePage is not opened.
            throw new IllegalStateException(e);
        }
    }
}
