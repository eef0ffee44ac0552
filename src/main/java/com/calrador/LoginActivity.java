/*
 * Runs the login screen. On creation it sets the shared AppConfig values, purges old rows from the
 * local database, prefills username and password from the first saved login row, loads the theme
 * name and wires buttons and links to their listeners. The saved credentials live in savedUserId
 * and savedPassword, which sendLoginRequest reads to build the login request. Back asks for
 * confirmation before exiting, and pausing closes the shared progress dialog.
 */
package com.calrador;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.AppSettings;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.RequestBuilder;
import com.norvalia.ServiceListLoader;
import com.norvalia.model.AppConfig;
import com.calrador.crash.CrashHandler;

import java.io.File;

public class LoginActivity extends AppCompatActivity {
    /**
     * Static cursors over the saved-login and theme tables; onCreate opens both and closes them
     * before it returns.
     */
    public static Cursor savedLoginCursor, themeCursor;
    EditText usernameInput, passwordInput;
    String savedUserId, savedPassword;
    Button loginButton, smsButton;
    SessionManage sessionManager;
    DatabaseHelper dbHelper = null;
    CheckBox rememberCheckBox;
    String deviceModel, androidVersion, appVersion;
    File storageDir;
    BaseActivity baseActivity;
    TextView contactPhone, contactPhoneSecondary, emailView, websiteText, footerText, forgotPasswordText;
    char[] invalidChars = {'\'', '"',' '};

    private void showMessage(String msg) {
    }

    /**
     * Builds the request from the savedUserId and savedPassword fields, not from the text boxes,
     * so those fields must hold the credentials before this call. The reply goes to
     * LoginResponseListener.
     */
    public void sendLoginRequest(Context context, String version, String devicedetail) {
        ServiceListLoader api = new ServiceListLoader(this);
        api.sendSoapRequest("121", "Login", savedUserId, savedPassword, RequestBuilder.loginRequest(savedUserId, savedPassword, version, devicedetail), new LoginResponseListener(this));
    }

    @Override
    public void onBackPressed() {
        // The negative button has a null listener and only dismisses the dialog; only Yes runs
        // ExitDialogClickListener.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.app_name);
        alertDialogBuilder.setMessage("Do you want to exit?");
        alertDialogBuilder.setNegativeButton(android.R.string.no, null);
        alertDialogBuilder.setPositiveButton(android.R.string.yes, new ExitDialogClickListener(this));
        alertDialogBuilder.create().show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        // An already installed CrashHandler is kept; otherwise one tagged "LoginActivity" becomes
        // the default.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this,"LoginActivity"));
        }

        // The second setAppCode call replaces 15 with BaseActivity.appCode, so the later value is
        // the one in effect.
        AppConfig.setAppCode(15);
        AppConfig.setAppCode(BaseActivity.appCode);
        AppConfig.setAppSubCode(BaseActivity.appSubCode);
        AppConfig.setAppName(getResources().getString(R.string.app_name));
        AppConfig.setServiceUrl("https://www.firstportal.example/mRechargeWSA/");
        AppConfig.setAppIcon(R.drawable.icon);
        AppConfig.setAppVersion("2.6");


        dbHelper = new DatabaseHelper(this);
        // Old rows in the purge table are cleared on every start, before the saved login is read.
        dbHelper.deleteOlderThan(DatabaseHelper.purgeTable, -24);
        savedLoginCursor = dbHelper.fetchAll(DatabaseHelper.loginTable);
        themeCursor = dbHelper.fetchAll(DatabaseHelper.themeTable);
        baseActivity = new BaseActivity();

        deviceModel = Build.MODEL;
        androidVersion = Build.VERSION.RELEASE;
        appVersion = "2.6";
        loginButton = (Button) findViewById(R.id.btn);
        smsButton = (Button) findViewById(R.id.btn_sms);
        usernameInput = (EditText) findViewById(R.id.username);
        passwordInput = (EditText) findViewById(R.id.password);
        forgotPasswordText = (TextView) findViewById(R.id.forgot_password);
        rememberCheckBox = (CheckBox) findViewById(R.id.chkRem);

        footerText = (TextView) findViewById(R.id.footer_login);
        contactPhone = (TextView) findViewById(R.id.contact_no);
        contactPhoneSecondary = (TextView) findViewById(R.id.contact_no2);
        emailView = (TextView) findViewById(R.id.emailId);
        websiteText = (TextView) findViewById(R.id.website);
        contactPhone.setText("+910000000000");
        emailView.setText("support@firstportal.example");
        websiteText.setText("www.firstportal.example");
        if ("https://www.firstportal.example/mRechargeWSA/".toLowerCase().contains("www.secondportal.example")
                || "https://www.firstportal.example/mRechargeWSA/".toLowerCase().contains("www.thirdportal.example")
                || "https://www.firstportal.example/mRechargeWSA/".toLowerCase().contains("www.firstportal.example")) {
            smsButton.setVisibility(View.GONE);
        }
        // Both static flags mark the coming session as fresh each time this screen is created.
        BaseActivity.isFreshLogin = true;
        BaseActivity.isFreshSession = true;

        sessionManager = new SessionManage(LoginActivity.this);
        contactPhone.setOnClickListener(new ContactNoClickListener(this));
        contactPhoneSecondary.setOnClickListener(new SecondContactNoClickListener(this));
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));

        // The status comes only from BaseActivity.isExternalStorageAvailable, so MEDIA_MOUNTED
        // here just means that check passed.
        String status = baseActivity.isExternalStorageAvailable() ? Environment.MEDIA_MOUNTED : Environment.MEDIA_UNKNOWN;
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            // we can read the External Storage...
            // Retrieve the primary External Storage:
            storageDir = Environment.getExternalStorageDirectory();
        } else {
            // we cannot read the External Storage...
            // Access the Internal Storage:
            storageDir = Environment.getDataDirectory();
        }

        // The app folder is created under the chosen storage root; if mkdirs fails, it is tried
        // once more.
        File AppFoledr = new File(storageDir.getAbsoluteFile() + "/" + AppConfig.getFolderName());

        if (!AppFoledr.exists()) {
            if (!AppFoledr.mkdirs()) {
                AppFoledr.mkdirs();
            }
        }

        // Only the first saved row is used, and finding one also ticks the remember checkbox.
        if (savedLoginCursor != null && savedLoginCursor.getCount() > 0) {
            savedLoginCursor.moveToFirst();
            savedUserId = savedLoginCursor.getString(savedLoginCursor.getColumnIndex("UserID"));
            savedPassword = savedLoginCursor.getString(savedLoginCursor.getColumnIndex("Password"));
            usernameInput.setText(savedUserId);
            passwordInput.setText(savedPassword);
            rememberCheckBox.setChecked(true);
        }

        savedLoginCursor.close();

        // Only the first theme row's Themename is copied into AppSettings. An empty table leaves
        // the current theme name as it was.
        if (themeCursor != null) {
            if (themeCursor.moveToFirst()) {
                AppSettings.themeName =
                        themeCursor.getString(themeCursor.getColumnIndex("Themename"));
            }
        }
        themeCursor.close();

        loginButton.setOnClickListener(new LoginClickListener(this));
        smsButton.setOnClickListener(new SmsLoginClickListener(this));
        forgotPasswordText.setOnClickListener(new ForgotPasswordLinkClickListener(this));
        footerText.setOnClickListener(new FooterClickListener(this));

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The shared progress dialog is closed whenever this screen pauses.
        BasePage.closeProgressDialog();
    }


}
