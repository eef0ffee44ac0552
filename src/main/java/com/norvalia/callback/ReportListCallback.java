package com.norvalia.callback;

import com.norvalia.model.OfflineReportItem;

import java.util.ArrayList;

/** Told of a report's items once the answer's status and message are in ResponseData. */
public interface ReportListCallback {
    void onResponse(ArrayList<OfflineReportItem> items);
}
