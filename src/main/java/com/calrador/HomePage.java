package com.calrador;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.Constants;
import com.norvalia.OSerDynamicOpt;
import com.norvalia.model.AccountInfo;
import com.norvalia.model.GridItem;

/**
 * The screen after login: shows the account's balance and the service grid that login built. The
 * Utility Bills tile opens the utilities grid; Prepaid, Postpaid and DTH open the operator grid with
 * their type ("pr", "po", "dth").
 */
public class HomePage extends BaseActivity {
    static final String[] operatorTypes = {"pr", "po", "dth"};

    /** Shows AccountInfo's balance again when BasePage.refreshBalance is called. */
    final BroadcastReceiver balanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ((TextView) findViewById(R.id.balance)).setText(AccountInfo.getBalance());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        ((TextView) findViewById(R.id.balance)).setText(AccountInfo.getBalance());
        GridView grid = findViewById(R.id.service_grid);
        grid.setAdapter(new ArrayAdapter<GridItem>(this, R.layout.home_tile, Constants.serviceGridList) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                if (row == null) {
                    row = getLayoutInflater().inflate(R.layout.home_tile, parent, false);
                }
                ((TextView) row.findViewById(R.id.title)).setText(getItem(position).getTitle());
                ((ImageView) row.findViewById(R.id.icon)).setImageResource(getItem(position).getImageRes());
                return row;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) ->
                openService(((GridItem) parent.getItemAtPosition(position)).getTitle()));
        b.m.a.b_2.a(this).registerReceiver(balanceReceiver, new IntentFilter("refresh_balance"));
    }

    @Override
    protected void onDestroy() {
        b.m.a.b_2.a(this).unregisterReceiver(balanceReceiver);
        super.onDestroy();
    }

    void openService(String title) {
        String[] names = getServiceNames(this);
        if (title.equals(names[3])) {
            startActivity(new Intent(this, OSerDynamicOpt.class));
        }
        for (int i = 0; i < operatorTypes.length; i++) {
            if (title.equals(names[i])) {
                startActivity(new Intent(this, OperatorGrid.class).putExtra("type", operatorTypes[i]));
            }
        }
    }
}
