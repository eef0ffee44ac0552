/*
 * Builds the home screen from shared state: the balance from AccountInfo and the tiles from
 * Constants.serviceGridList, both filled earlier by login. A local "refresh_balance" broadcast
 * redraws the balance while the screen lives; it is registered in onCreate and removed in
 * onDestroy. Tile taps go through openService, which compares the tile title with getServiceNames
 * to pick a screen, and the options menu starts the other screens or hands sign-out to the
 * "drawer_menu" broadcast.
 */
package com.calrador;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.AppSettings;
import com.norvalia.Constants;
import com.norvalia.OSerDynamicOpt;
import com.norvalia.model.AccountInfo;
import com.norvalia.model.GridItem;
import com.prinefen.MoneyTransferAddKYCDetail;
import com.prinefen.MoneyTransferAddRecepient;

/**
 * The screen after login: shows the account's balance and the service grid that login built. The
 * Utility Bills tile opens the utilities grid; Prepaid, Postpaid and DTH open the operator grid with
 * their type ("pr", "po", "dth"). Its menu opens the other screens and signs out.
 */
public class HomePage extends BaseActivity {
    /**
     * Recharge types by position, matched in openService to the first three entries of
     * getServiceNames.
     */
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
        // Each tile reuses a recycled row when one is given and inflates home_tile only otherwise,
        // then fills in the title and icon of that position's GridItem.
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
        // Dispatch goes by the tile's title, not its position, so tile titles must match the names
        // that getServiceNames returns.
        grid.setOnItemClickListener((parent, view, position, id) ->
                openService(((GridItem) parent.getItemAtPosition(position)).getTitle()));
        LocalBroadcastManager.getInstance(this).registerReceiver(balanceReceiver, new IntentFilter("refresh_balance"));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that the receiver, which writes to this screen's
        // balance view, no longer fires for a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver);
        super.onDestroy();
    }

    /**
     * Example: a title equal to names[1] starts OperatorGrid with type "po", which that screen
     * maps to service type "2". names needs at least four entries, and a title matching none of
     * them opens nothing.
     */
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // The recharge status entry shows only when the user type from login is at least the
        // retailer type.
        menu.findItem(R.id.action_recharge_status).setVisible(AppSettings.userType >= AppSettings.retailerType);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_signout:
                // Sign-out isn't done here: the logout label is sent in a local "drawer_menu"
                // broadcast for its receiver to act on.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("drawer_menu").putExtra("menu_name", getString(R.string.btn_logout)));
                break;
            case R.id.action_recharge_status:
                openRechargeStatus(this);
                break;
            case R.id.action_reports:
                startActivity(new Intent(this, ReportList.class));
                break;
            case R.id.action_sms_prepaid:
                startActivity(new Intent(this, SMSPrepaid.class));
                break;
            case R.id.action_sms_postpaid:
                startActivity(new Intent(this, SMSPostpaid.class));
                break;
            case R.id.action_services:
                startActivity(new Intent(this, OServicesInput.class));
                break;
            case R.id.action_chat:
                startActivity(new Intent(this, Chat_main_Activity.class));
                break;
            case R.id.action_kyc_detail:
                startActivity(new Intent(this, MoneyTransferAddKYCDetail.class).putExtra("origin", "MTH"));
                break;
            case R.id.action_add_recipient:
                startActivity(new Intent(this, MoneyTransferAddRecepient.class));
                break;
        }
        // Returns true for every item, including ones with no case, so the selection is always
        // treated as consumed.
        return true;
    }
}
