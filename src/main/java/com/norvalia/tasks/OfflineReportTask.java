/*
 * The constructor builds one MRREQ request from the filters. callService sends it through
 * ServiceListLoader as service 268, and the answer comes back to onResponse. Only a ResponseData
 * status of "0" refills reportList; on any other status the list keeps its earlier items, and the
 * listener is told either way.
 */
package com.norvalia.tasks;

import android.content.Context;

import com.norvalia.ServiceListLoader;
import com.norvalia.callback.ReportListCallback;
import com.norvalia.callback.ResponseCallback;
import com.norvalia.model.OfflineReportItem;
import com.norvalia.model.ResponseData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Asks the web service for the offline transactions of a date range, operator and status. A
 * successful answer's items are kept in reportList, for OSerReport; then the listener is told.
 */
public class OfflineReportTask implements ResponseCallback {
    /**
     * Static, so every task instance and every reader share this one list, and it outlives the
     * task.
     */
    public static final ArrayList<OfflineReportItem> reportList = new ArrayList<>();
    final Context context;
    final ReportListCallback listener;
    final String request;

    public OfflineReportTask(Context context, ReportListCallback listener, String fromDate, String toDate,
                             String operatorId, String status) {
        this.context = context;
        this.listener = listener;
        // The four filters become the FROMDATE, TODATE, OPRID and STATUS tags; for example, an
        // operatorId of "5" gives <OPRID>5</OPRID>.
        request = "<MRREQ><FROMDATE>" + fromDate + "</FROMDATE><TODATE>" + toDate + "</TODATE><OPRID>" + operatorId
                + "</OPRID><STATUS>" + status + "</STATUS></MRREQ>";
    }

    public void callService(String method) {
        new ServiceListLoader(context).sendSoapRequest("268", method, "", "", request, this);
    }

    @Override
    public void onResponse(String response) {
        if (ResponseData.getStatus().equals("0")) {
            try {
                JSONArray items = new JSONObject(response).getJSONArray("STMSG");
                // Cleared only after STMSG has parsed as an array, so an answer without that array
                // leaves the old rows. A bad row partway through leaves only the rows before it,
                // and then the exception is thrown.
                reportList.clear();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject t = items.getJSONObject(i);
                    reportList.add(new OfflineReportItem(t.getString("TRNNO"), t.getString("TRNDATE"),
                            t.getString("CUSTOMERMOBILE"), t.getString("AMOUNT"), t.getString("STATUSTEXT"),
                            t.getString("SERVICENAME")));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        listener.onResponse(reportList);
    }
}
