/*
 * Stores the chosen service's id in the static BaseActivity.selectedServiceId whenever the service
 * spinner selection changes.
 */
package com.calrador;

import android.view.View;
import android.widget.AdapterView;

class ServiceSpinnerItemListener implements AdapterView.OnItemSelectedListener {
    final OServicesInput activity;

    ServiceSpinnerItemListener(OServicesInput input) {
        this.activity = input;
    }

    @Override public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long arg3) {
        // Position 0 clears the id to an empty string. Any later position stores that adapter
        // item's id; for example, position 3 stores item 3's id.
        BaseActivity.selectedServiceId = pos > 0 ? activity.serviceAdapter.getItem(pos).getId() : "";
    }

    @Override public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
