package com.calrador;

import android.os.Bundle;
import android.widget.GridView;

import com.calrador.adapter.OperatorGridAdapter;

/**
 * The operators of one recharge type ("pr" prepaid, "po" postpaid, else DTH): the stored services
 * of service type 1, 2 or 3.
 */
public class OperatorGrid extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utilityservices);
        String type = getIntent().getStringExtra("type");
        String serviceType = type.equalsIgnoreCase("pr") ? "1" : type.equalsIgnoreCase("po") ? "2" : "3";
        ((GridView) findViewById(R.id.gridView1)).setAdapter(new OperatorGridAdapter(this, R.layout.utility_grid_row,
                getStoredServices(this, "ServiceType", serviceType), type));
    }
}
