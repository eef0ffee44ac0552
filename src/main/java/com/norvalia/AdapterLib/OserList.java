/*
 * Lists the services of one utility type, chosen by the integer KEY extra, from the local database
 * and lets the user open one. onCreate maps KEY to a type number and title, loads matching rows
 * through loadServices, and binds them to ServiceImageAdapter, or shows the empty view when none
 * match. Service images are cached as the service id plus .jpg under the app folder, on external
 * storage or on the data directory when external storage is unavailable. downloadMissingImages
 * fetches absent images and refreshes the adapter, which checks the same paths. Back navigation
 * closes an open drawer first, otherwise it returns to the options screen.
 */
package com.norvalia.AdapterLib;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;

import util.crash.report.ErrorReporter;

import com.norvalia.BasePage;
import com.norvalia.ColorRes;
import com.norvalia.DrawableRes;
import com.norvalia.IdRes;
import com.norvalia.LayoutRes;
import com.norvalia.OSerDynamicOpt;
import com.norvalia.StringRes;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.model.AppConfig;
import com.norvalia.model.ServiceItem;

import java.io.File;
import java.util.ArrayList;

public class OserList extends BasePage {

    TextView emptyView;
    ArrayList<ServiceItem> services;
    private int serviceType;
    private String serviceTypeName;
    ServiceImageAdapter imageAdapter;
    BasePage basePage;
    File storageDir;
    final String errorCode = "686";

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(LayoutRes.utilityservices_fragment);

        ListView listView = findViewById(IdRes.utilityservice_list);
        emptyView = findViewById(IdRes.service_not_found);

        Intent intent = getIntent();
        int key = intent.getIntExtra("KEY", -1);

        switch (key) {
            case 0:
                serviceType = 14; //ELECTRICITY
                serviceTypeName = "Electricity";
                break;
            case 1:
                serviceType = 17; //LANDLINE
                serviceTypeName = "Landline";
                break;
            case 2:
                serviceType = 12; //INTERNET
                serviceTypeName = "Internet";
                break;
            case 3:
                serviceType = 11; //GAS
                serviceTypeName = "Gas";
                break;
            case 4:
                serviceType = 18; //INSURANCE
                serviceTypeName = "Insurance";
                break;
            case 5:
                serviceType = 19; //WATER
                serviceTypeName = "Water";
                break;
            default:
                // Unknown keys, including the -1 of a missing extra, select type 0 and leave
                // serviceTypeName unset, so the query below looks for rows whose ServiceType is 0.
                serviceType=0;
                break;

        }

        basePage = new BasePage();

        final ActionBar actionBar = getSupportActionBar();

        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorRes.statusBarColor)));

        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" +  serviceTypeName + "</font>"));

        // loadServices returns an empty list rather than null when nothing matches, so the size
        // check decides between the list and the empty view.
        services=loadServices(this, serviceType);

        if (services.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            imageAdapter = new ServiceImageAdapter(this, LayoutRes.row_layout, services);
            listView.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();

            // Runs after imageAdapter is assigned, because each download attempt calls
            // notifyDataSetChanged on it.
            downloadMissingImages();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        /** Creating a callback for the listcontrol Click event */
        listView.setOnItemClickListener
                (
                        new ListItemClickListener(this)
                );
    }

    /**
     * Downloads the image of each listed service whose cached file is absent. When either storage
     * permission is missing, it only requests them under request code 1 and downloads nothing in
     * this call.
     */
    public void downloadMissingImages(){


        final String[] permissionsRequired = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if(!BasePage.hasPermissions((Context)this, permissionsRequired) ) {
            ActivityCompat.requestPermissions(this, permissionsRequired, 1);
        }else {

            if (services != null && services.size() > 0){
                if (basePage.isExternalStorageAvailable()) {
                    storageDir = Environment.getExternalStorageDirectory();
                } else {
                    storageDir = Environment.getDataDirectory();
                }

                // Each item is handled on its own. A failed download is reported and shown with
                // errorCode, and the loop moves on to the next service; with no network, missing
                // images are skipped.
                for (int i = 0; i < services.size(); i++) {
                    // Matches the path ServiceImageAdapter checks, so once a file exists there the
                    // row shows it on its next bind.
                    File imageFile = new File(storageDir.getAbsoluteFile() + "/" + AppConfig.getFolderName() + "/" + services.get(i).getServiceId() + ".jpg");
                    if (!imageFile.exists()) {
                        try{
                            if(BasePage.isNetworkAvailable(this)) {
                                basePage.downloadImage(this, services.get(i).getServiceId(), "0", errorCode);
                                imageAdapter.notifyDataSetChanged();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ErrorReporter.report(e);

                            BasePage.showMessage(this, errorCode + " - " + getResources().getString(StringRes.error_occured), DrawableRes.error);
                        }
                    }

                }
            }
        }
    }

    /**
     * Reads every row of the services table whose ServiceType equals ServiceID as text, so 12
     * becomes "12". Each row becomes a ServiceItem holding the id, name, SMS code, mode and
     * UBServices int. A null cursor or no rows gives an empty list, and the cursor and helper are
     * closed before returning.
     */
    public ArrayList<ServiceItem> loadServices(Context context, int ServiceID) {

        DatabaseHelper dbh = new DatabaseHelper(context);
        Cursor cu = dbh.getRows(DatabaseHelper.TABLE_SERVICES, "ServiceType", "" + ServiceID);
        ArrayList<ServiceItem> SL = new ArrayList<>();
        if (cu != null) {
            if ((cu.getCount() > 0)) {
                // The move to the first row must come before the do-while; the body reads the
                // current row, and moveToNext ends the loop after the last one.
                cu.moveToFirst();
                do {
                    ServiceItem item = new ServiceItem();
                    String id = cu.getString(cu.getColumnIndex("ServiceID"));
                    String dis = cu.getString(cu.getColumnIndex("ServiceName"));
                    String smmscode = cu.getString(cu.getColumnIndex("SMSCode"));

                    item.setServiceId(id);
                    item.setServiceName(dis);
                    item.setSmsCode(smmscode);
                    item.setServiceMode(cu.getString(cu.getColumnIndex("ServiceMode")));
                    item.setUbServices(cu.getInt(cu.getColumnIndex("UBServices")));

                    SL.add(item);

                } while (cu.moveToNext());

            }
            cu.close();
        }
        dbh.close();

        return SL;
    }

    /**
     * An open navigation drawer is closed first. Otherwise, or when the page has no drawer, the
     * options screen is brought forward with CLEAR_TOP, which drops activities above an existing
     * instance, and this list finishes.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                Intent intent = new Intent(this, OSerDynamicOpt.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(this, OSerDynamicOpt.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
