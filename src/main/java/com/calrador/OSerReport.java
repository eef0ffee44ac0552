/*
 * Shows the offline report held in OfflineReportTask.reportList as a two-line list; the adapter
 * reads that list directly rather than fetching anything itself.
 */
package com.calrador;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvalia.model.OfflineReportItem;
import com.norvalia.tasks.OfflineReportTask;

/** Lists the offline report's items that the server returned. */
public class OSerReport extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oserreport);
        ListView reportList = findViewById(R.id.oserReportList);
        reportList.setAdapter(new ArrayAdapter<OfflineReportItem>(this, android.R.layout.simple_list_item_2,
                OfflineReportTask.reportList) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // Inflates a row only when no recycled one is passed in.
                if (row == null) {
                    row = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
                }
                // The first line joins transaction number, service name and status, and the second
                // joins date, mobile number and the amount after "Rs : ", each part split by two
                // spaces, for example "12  Power  Success".
                OfflineReportItem item = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(item.getTransactionNo() + "  "
                        + item.getServiceName() + "  " + item.getStatus());
                ((TextView) row.findViewById(android.R.id.text2)).setText(item.getDate() + "  "
                        + item.getMobileNo() + "  Rs : " + item.getAmount());
                return row;
            }
        });
    }
}
