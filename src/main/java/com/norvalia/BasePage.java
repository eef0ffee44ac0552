package com.norvalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.norvalia.model.AccountInfo;
import com.norvalia.model.AppConfig;
import com.norvalia.model.ResponseString;

import java.io.File;

import util.crash.report.ErrorReporter;

/**
 * Base of the app's screens, also made with new as a helper: its helpers use the Context they are
 * given. Holds the service tables that the service grid is built from; the id and icon arrays run
 * parallel to the name arrays in res.
 */
public class BasePage extends AppCompatActivity {
    static ProgressDialog progressDialog;
    public DrawerLayout drawerLayout;

    static final String[] serviceIds = {"1", "2", "3", "4"};
    static final String[] secondaryServiceIds = {"1", "3"};
    static final String[] tertiaryServiceIds = {"1"};
    static final int[] serviceIcons = {R.drawable.service_first, R.drawable.service_second};
    static final int[] greenIcons = {R.drawable.green_prepaid, R.drawable.green_postpaid, R.drawable.green_dth,
            R.drawable.green_utility};
    static final int[] redIcons = {R.drawable.red_prepaid, R.drawable.red_postpaid, R.drawable.red_dth,
            R.drawable.red_utility};
    static final int[] blueIcons = {R.drawable.blue_prepaid, R.drawable.blue_postpaid, R.drawable.blue_dth,
            R.drawable.blue_utility};
    static final int[] yellowIcons = {R.drawable.yellow_prepaid, R.drawable.yellow_postpaid, R.drawable.yellow_dth,
            R.drawable.yellow_utility};

    /** Signs out when the drawer menu's logout entry is chosen. */
    final BroadcastReceiver drawerMenuReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getString(R.string.btn_logout).equals(intent.getStringExtra("menu_name"))) {
                signOut(BasePage.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(this).registerReceiver(drawerMenuReceiver, new IntentFilter("drawer_menu"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(drawerMenuReceiver);
        super.onDestroy();
    }

    public static void showProgressDialog(Context context) {
        closeProgressDialog();
        progressDialog = ProgressDialog.show(context, null, context.getString(R.string.please_wait));
    }

    public static void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void showMessage(Context context, String message, int icon) {
        new AlertDialog.Builder(context).setTitle(AppConfig.getAppName()).setIcon(icon).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showMessageDialog(Context context, String message, int icon) {
        showMessage(context, message, icon);
    }

    public boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Whether the device has a connected network; the files call it under three names. */
    public static boolean isInternetConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isInternetAvailable(Context context) {
        return isInternetConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isInternetConnected(context);
    }

    /**
     * Fetches the image of id from the server into <storage>/<image folder>/<saveAs>.jpg, named id
     * when saveAs is "0"; a failure shows code with the error message.
     */
    public void downloadImage(final Context context, String id, String saveAs, final String code) {
        File storage = isExternalStorageAvailable() ? Environment.getExternalStorageDirectory()
                : Environment.getDataDirectory();
        File file = new File(storage, AppConfig.getFolderName() + "/" + ("0".equals(saveAs) ? id : saveAs) + ".jpg");
        AndroidNetworking.download(AppConfig.getBaseUrl() + "images/" + id + ".jpg", file.getParent(),
                file.getName()).build().startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
            }

            @Override
            public void onError(ANError error) {
                ErrorReporter.report(error);
                showMessage(context, code + " - " + context.getString(R.string.error_occured), R.drawable.error);
            }
        });
    }

    /** Opens the recharge status screen. */
    public void openRechargeStatus(Activity activity) {
        activity.startActivity(new Intent(activity.getPackageName() + ".TransactionStatus"));
    }

    /** Opens the app's start screen as a new task. */
    public static void openStartScreen(Context context) {
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(start);
    }

    /** Forgets the signed-in account and returns to the start screen. */
    public static void signOut(Activity activity) {
        AccountInfo.setBalance("");
        ResponseString.setServiceList(new String[0]);
        openStartScreen(activity);
        activity.finish();
    }

    public static String[] getServiceNames(Context context) {
        return context.getResources().getStringArray(R.array.service_names);
    }

    public static String[] getSecondaryServiceNames(Context context) {
        return context.getResources().getStringArray(R.array.secondary_service_names);
    }

    public static String[] getTertiaryServiceNames(Context context) {
        return context.getResources().getStringArray(R.array.tertiary_service_names);
    }

    public static String[] getServiceIds() {
        return serviceIds;
    }

    public static String[] getSecondaryServiceIds() {
        return secondaryServiceIds;
    }

    public static String[] getTertiaryServiceIds() {
        return tertiaryServiceIds;
    }

    public static int[] getServiceIcons() {
        return serviceIcons;
    }

    public static int[] getGreenIcons() {
        return greenIcons;
    }

    public static int[] getRedIcons() {
        return redIcons;
    }

    public static int[] getBlueIcons() {
        return blueIcons;
    }

    public static int[] getYellowIcons() {
        return yellowIcons;
    }

    /** Timeout of each try of a request to the web service, in milliseconds; the files name it both ways. */
    public static int connectionTimeout = 30000;
    public static int requestTimeout = connectionTimeout;

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Shows AccountInfo's balance where HomePage shows it, if HomePage is open. */
    public static void refreshBalance(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("refresh_balance"));
    }

    /**
     * Offers the options (taking a photo, choosing an image) and starts the one picked; the image
     * comes back to the activity's onActivityResult.
     */
    public static void pickImage(Activity activity, CharSequence[] options) {
        new AlertDialog.Builder(activity).setItems(options, (dialog, which) -> activity.startActivityForResult(which == 0
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), which))
                .show();
    }

    /** The SOAP 1.2 call of the web service's method whose sRequest is requestData. */
    public String buildSoapRequest(String requestData, String method) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap12:Envelope xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">"
                + "<soap12:Body><" + method + " xmlns=\"http://tempuri.org/\"><sRequest>" + android.text.TextUtils.htmlEncode(requestData)
                + "</sRequest></" + method + "></soap12:Body></soap12:Envelope>";
    }

    /** The code of a failed request with the message for the kind of its error. */
    public String getErrorMessage(Context context, String code, VolleyError error) {
        String tryAgain = " " + context.getString(R.string.tryAgain);
        String message;
        if (error instanceof TimeoutError) {
            message = context.getString(R.string.timeout) + tryAgain;
        } else if (error instanceof NoConnectionError) {
            message = context.getString(R.string.checkinternet);
        } else if (error instanceof AuthFailureError) {
            message = context.getString(R.string.networkAuth) + tryAgain;
        } else if (error instanceof ServerError) {
            message = context.getString(R.string.serverError) + tryAgain;
        } else if (error instanceof NetworkError) {
            message = context.getString(R.string.networkError) + tryAgain;
        } else {
            message = context.getString(R.string.error_occured) + tryAgain;
        }
        return code + "  " + message;
    }

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
