/*
 * Opens the detail screen for a tapped service. It looks the item up by position in the activity's
 * services list and passes the service's name and id as extras.
 */
package com.norvalia.AdapterLib;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norvalia.OSerDynamicDetail;
import com.norvalia.model.ServiceItem;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final OserList activity;

    ListItemClickListener(OserList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        ServiceItem selectedItem = activity.services
                .get(position);

        if (selectedItem != null) {
            Intent intentDetail = new Intent(activity, OSerDynamicDetail.class);
            intentDetail.putExtra("ServiceName", selectedItem.getServiceName());
            intentDetail.putExtra("ServiceId", selectedItem.getServiceId());
            // Started for a result under request code 5002, so a result can come back to the list
            // activity under that code.
            activity
                    .startActivityForResult(intentDetail, 5002);
        }
    }
}
