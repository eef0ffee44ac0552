/*
 * Covers the report screens reached after login: the recharge-status search, the mini statement
 * (LastRecharge) it opens, the report list, the offline report with its date range, and the
 * voucher entry's report button. statusScreen and offlineReport log in and open their screen.
 * search fills the status fields, clicks search and waits, which leaves the found transactions in
 * LastRechargeTask.lastRechargeList for the statement screen to show. Refused input is checked
 * both by its dialog message and by requestsSent staying unchanged, which shows the check runs
 * before any request is sent.
 */
package com.calrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvalia.AppSettings;
import com.norvalia.tasks.LastRechargeTask;
import com.norvalia.tasks.OfflineReportTask;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends AppTestSupport {

    /** Logs in and opens TransactionStatus. */
    static TransactionStatus statusScreen() {
        login(loginScreen(startApp()), "RT1001", "secret1");
        // Consumes the activity that login starts, so later nextStarted calls see only what the
        // screens under test start.
        nextStarted();
        return Robolectric.buildActivity(TransactionStatus.class).setup().get();
    }

    /**
     * Both inputs are set on each call, so values from an earlier search do not linger into the
     * next one.
     */
    static TransactionStatus search(TransactionStatus status, String number, String mobile) {
        status.transactionNoInput.setText(number);
        status.customerMobileInput.setText(mobile);
        status.findViewById(R.id.transactionStatusSearch).performClick();
        awaitAnswer();
        return status;
    }

    /**
     * Searching by number opens LastRecharge with "returnPage" set to "home" and one transaction;
     * searching by mobile gives two, with TR1003 second.
     */
    @Test
    public void rechargeStatusFindsByNumberOrByMobile() {
        TransactionStatus status = search(statusScreen(), "TR1002", "");
        Intent found = nextStarted();
        assertEquals(LastRecharge.class.getName(), found.getComponent().getClassName());
        assertEquals("home", found.getStringExtra("returnPage"));
        assertEquals(1, LastRechargeTask.lastRechargeList.size());
        assertEquals("TR1002", LastRechargeTask.lastRechargeList.get(0).getTransactionNo());

        search(status, "", "9876500001");
        assertEquals(LastRecharge.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(2, LastRechargeTask.lastRechargeList.size());
        assertEquals("TR1003", LastRechargeTask.lastRechargeList.get(1).getTransactionNo());
    }

    /**
     * Filling both fields, or neither, is refused with its own message and sends no request. A
     * number the server does not know shows the server's message and starts nothing.
     */
    @Test
    public void rechargeStatusRefusesBothOrNeitherAndShowsTheServersMessage() {
        TransactionStatus status = statusScreen();
        long sent = requestsSent();
        search(status, "TR1001", "9876500001");
        assertEquals(status.getString(R.string.plsenterone), dialogMessage());
        search(status, "", "");
        assertEquals(status.getString(R.string.plsenteranyone), dialogMessage());
        assertEquals(sent, requestsSent());

        search(status, "TR9999", "");
        assertEquals("No transaction found", dialogMessage());
        assertNull(nextStarted());
    }

    /**
     * Row 0 is a success: the amount and discount carry the "Rs : " prefix, the 2.00% discount on
     * 199.00 shows as 3.98, the status is dark green, and the image has been resized to 100. Row 1
     * is pending, in blue with no complaint icon; its image file is absent at first. Once the file
     * is stored, reusing the row as convertView decodes it at width 100. The success row's
     * complaint icon opens a dialog with the transaction and mobile numbers.
     */
    @Test
    public void miniStatementShowsEachTransactionWithItsImageAndComplaintDialog() {
        search(statusScreen(), "", "9876500001");
        File stored = new File(Environment.getExternalStorageDirectory(), "mRecharge/po2.jpg");
        assertFalse(stored.exists());
        LastRecharge statement = Robolectric.buildActivity(LastRecharge.class, nextStarted()).setup().get();
        View success = statement.adapter.getView(0, null, statement.reportList);
        assertEquals("TR1001", text(success, R.id.trnNo));
        assertEquals("15/12/2026 10:15:00", text(success, R.id.trndate));
        assertEquals("9876500001", text(success, R.id.mobNo));
        assertEquals("Rs : 199.00", text(success, R.id.trnamount));
        assertEquals("Rs : 3.98", text(success, R.id.disc_R));
        assertEquals("2.00%", text(success, R.id.disc_P));
        assertEquals("AX7781", text(success, R.id.oprid));
        assertEquals("Success", text(success, R.id.trnstatus));
        assertEquals(Color.rgb(0, 100, 0), ((TextView) success.findViewById(R.id.trnstatus)).getCurrentTextColor());
        assertEquals(100, imageWidth(success));

        View pending = statement.adapter.getView(1, null, statement.reportList);
        assertEquals(Color.BLUE, ((TextView) pending.findViewById(R.id.trnstatus)).getCurrentTextColor());
        assertEquals(View.GONE, pending.findViewById(R.id.cmplnt_image).getVisibility());
        await(stored::exists);
        // The old row is passed as convertView, so the same views are refilled now that the file
        // exists.
        pending = statement.adapter.getView(1, pending, statement.reportList);
        assertEquals(100, imageWidth(pending));

        assertEquals(View.VISIBLE, success.findViewById(R.id.cmplnt_image).getVisibility());
        success.findViewById(R.id.cmplnt_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Transaction No: TR1001\nMobile No: 9876500001", dialogMessage());
    }

    /**
     * The status menu item starts TransactionStatus, whose class is found through resolve, and
     * back goes to HomePage because this search set "returnPage" to "home". Sign-out starts
     * LoginEnquiryTab. The menu has two items for the logged-in user type and only sign-out once
     * AppSettings.userType is set below retailerType.
     */
    @Test
    public void miniStatementMenuAndBack() {
        search(statusScreen(), "TR1001", "");
        Intent found = nextStarted();
        LastRecharge statement = Robolectric.buildActivity(LastRecharge.class, found).setup().get();
        statement.onOptionsItemSelected(new RoboMenuItem(R.id.action_recharge_status));
        assertEquals(TransactionStatus.class.getName(), resolve(nextStarted()));
        statement.onBackPressed();
        assertEquals(HomePage.class.getName(), nextStarted().getComponent().getClassName());

        statement.onOptionsItemSelected(new RoboMenuItem(R.id.action_signout));
        assertEquals(LoginEnquiryTab.class.getName(), nextStarted().getComponent().getClassName());

        RoboMenu menu = new RoboMenu(statement);
        statement.onCreateOptionsMenu(menu);
        assertEquals(2, menu.size());
        AppSettings.userType = AppSettings.retailerType - 1;
        menu = new RoboMenu(statement);
        statement.onCreateOptionsMenu(menu);
        assertEquals(1, menu.size());
        assertEquals(R.id.action_signout, menu.getItem(0).getItemId());
    }

    /**
     * Each of the three list entries opens its screen. Searching from the TransactionStatus that
     * ReportList started makes back on the statement lead to ReportList instead of HomePage.
     */
    @Test
    public void reportListOpensEachReportAndAStatusFoundThereReturnsToIt() {
        login(loginScreen(startApp()), "RT1001", "secret1");
        nextStarted();
        ReportList reports = Robolectric.buildActivity(ReportList.class).setup().get();
        ListView list = (ListView) ((ViewGroup) reports.findViewById(android.R.id.content)).getChildAt(0);
        String[] titles = {"Recharge Status", "Offline Report", "Voucher Entry"};
        Class<?>[] screens = {TransactionStatus.class, OSerRptInput.class, VoucherEntry.class};
        Intent opened = null;
        for (int i = 2; i >= 0; i--) { // Recharge Status last, to search from it
            assertEquals(titles[i], list.getItemAtPosition(i));
            shadowOf(list).performItemClick(i);
            opened = nextStarted();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        search(Robolectric.buildActivity(TransactionStatus.class, opened).setup().get(), "TR1001", "");
        Robolectric.buildActivity(LastRecharge.class, nextStarted()).setup().get().onBackPressed();
        assertEquals(ReportList.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Logs in (which stores the services), opens the offline report's input and picks the dates. */
    static OSerRptInput offlineReport(int[] from, int[] to) {
        login(loginScreen(startApp()), "RT1001", "secret1");
        nextStarted();
        OSerRptInput input = Robolectric.buildActivity(OSerRptInput.class).setup().get();
        // A null date is skipped, so a test can leave one end of the range unset.
        if (from != null) {
            pickDate(OSerRptInput.fromDateInput, from);
        }
        if (to != null) {
            pickDate(OSerRptInput.toDateInput, to);
        }
        return input;
    }

    /**
     * Dates are given as day, month, year, while updateDate takes the year, a zero-based month and
     * the day, so {15, 12, 2026} becomes updateDate(2026, 11, 15).
     */
    static void pickDate(View field, int[] date) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date[2], date[1] - 1, date[0]);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Status 1 and operator 1 (City Electricity) over 15 to 16 December 2026 give one row, which
     * is shown in the list and also held in OfflineReportTask.reportList.
     */
    @Test
    public void offlineReportListsTheItemsOfTheDatesStatusAndOperator() {
        OSerRptInput input = offlineReport(new int[]{15, 12, 2026}, new int[]{16, 12, 2026});
        assertEquals("15/12/2026", OSerRptInput.fromDateInput.getText().toString());
        input.statusSpinner.setSelection(1);
        assertEquals("City Electricity", input.operatorSpinner.getAdapter().getItem(1).toString());
        input.operatorSpinner.setSelection(1);
        input.findViewById(R.id.oserRptSubmit).performClick();
        awaitAnswer();
        OSerReport report = Robolectric.buildActivity(OSerReport.class, nextStarted()).setup().get();
        ListView reportList = report.findViewById(R.id.oserReportList);
        assertEquals(1, reportList.getAdapter().getCount());
        View row = reportList.getAdapter().getView(0, null, reportList);
        assertEquals("TR1004  City Electricity  Success", text(row, android.R.id.text1));
        assertEquals(1, OfflineReportTask.reportList.size());
    }

    /**
     * A missing "to" date and a "to" date before the "from" date are each refused with their own
     * message, with no request sent and so no awaitAnswer needed. A valid January range reaches
     * the server, whose "No record found" message is shown, and no report screen is started.
     */
    @Test
    public void offlineReportRefusesAMissingOrReversedDateAndShowsTheServersMessage() {
        OSerRptInput input = offlineReport(new int[]{16, 12, 2026}, null);
        long sent = requestsSent();
        input.findViewById(R.id.oserRptSubmit).performClick();
        assertEquals(input.getString(R.string.selectdate), dialogMessage());
        pickDate(OSerRptInput.toDateInput, new int[]{15, 12, 2026});
        input.findViewById(R.id.oserRptSubmit).performClick();
        assertEquals(input.getString(R.string.fromdate_after_todate), dialogMessage());
        assertEquals(sent, requestsSent());

        pickDate(OSerRptInput.fromDateInput, new int[]{1, 1, 2026});
        pickDate(OSerRptInput.toDateInput, new int[]{31, 1, 2026});
        input.findViewById(R.id.oserRptSubmit).performClick();
        awaitAnswer();
        assertEquals("No record found", dialogMessage());
        assertNull(nextStarted());
    }

    /**
     * VoucherEntry is built without a login, and its report button starts VoucherReportsInput with
     * "VoucherEntry" as the "activity_name" extra.
     */
    @Test
    public void voucherReportButtonOpensTheVoucherReport() {
        VoucherEntry entry = Robolectric.buildActivity(VoucherEntry.class).setup().get();
        entry.findViewById(R.id.voucherReportButton).performClick();
        Intent report = nextStarted();
        assertEquals(VoucherReportsInput.class.getName(), report.getComponent().getClassName());
        assertEquals("VoucherEntry", report.getStringExtra("activity_name"));
    }

    /** The width of the operator image's bitmap: 100 when a drawable or file was decoded and resized. */
    static int imageWidth(View row) {
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.opr_image)).getDrawable()).getBitmap().getWidth();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
