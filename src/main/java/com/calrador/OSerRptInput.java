/*
 * Collects the offline report's filters. The date pickers write both the text fields and the
 * static day, month and year fields, which stay set across instances of the screen. The status
 * spinner shows labels whose codes are kept in statusMap, and the operator spinner lists an
 * all-operators entry followed by the stored utility services. The submit button hands the screen
 * to OfflineReportClickListener.
 */
package com.calrador;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.norvalia.model.OperatorItem;
import com.norvalia.model.ServiceItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The offline report's input: from and to dates set by date pickers (dd/MM/yyyy, the picked day,
 * month from 0 and year kept in the static fields), a status and an operator, one of the utility
 * services stored at login.
 */
public class OSerRptInput extends BaseActivity {
    /**
     * Static, so the last picked dates and their fields are shared by every instance and readable
     * without one.
     */
    static EditText fromDateInput;
    static EditText toDateInput;
    static int fromDay;
    static int fromMonth;
    static int fromYear;
    static int toDay;
    static int toMonth;
    static int toYear;
    Spinner statusSpinner;
    Spinner operatorSpinner;
    /**
     * Maps a status label to its code, filled in onCreate.
     */
    final HashMap<String, String> statusMap = new HashMap<>();
    final ArrayList<OperatorItem> operatorList = new ArrayList<>();
    String selectedStatus;
    String selectedOperatorId;
    String fromDateText;
    String toDateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oserrptinput);
        fromDateInput = findViewById(R.id.fromDateInput);
        toDateInput = findViewById(R.id.toDateInput);
        statusSpinner = findViewById(R.id.statusSpinner);
        operatorSpinner = findViewById(R.id.operatorSpinner);
        fromDateInput.setOnClickListener(v -> pickDate(true));
        toDateInput.setOnClickListener(v -> pickDate(false));

        // Labels and codes pair by index, so the codes array must be at least as long as the
        // labels; a repeated label keeps the last code.
        String[] statusLabels = getResources().getStringArray(R.array.offline_status_labels);
        String[] statusCodes = getResources().getStringArray(R.array.offline_status_codes);
        for (int i = 0; i < statusLabels.length; i++) {
            statusMap.put(statusLabels[i], statusCodes[i]);
        }
        statusSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, statusLabels));

        // Operator id "0" stands for all operators and sits first, so the spinner opens on it.
        operatorList.add(new OperatorItem("0", getString(R.string.all_operators)));
        // Only services stored with UBServices 1, the utility flag written at login.
        for (ServiceItem service : getStoredServices(this, "UBServices", "1")) {
            operatorList.add(new OperatorItem(service.getServiceId(), service.getName()));
        }
        operatorSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, operatorList));
        findViewById(R.id.oserRptSubmit).setOnClickListener(new OfflineReportClickListener(this));
    }

    void pickDate(boolean from) {
        Calendar today = Calendar.getInstance();
        // The picker opens on today's date.
        new DatePickerDialog(this, (picker, year, month, day) -> {
            // The month arrives counted from 0, so it is shown plus one while the fields keep the
            // raw value: day 7 with month 0 gives "07/01/" followed by the four-digit year, and
            // fromMonth becomes 0; Locale.US keeps the digits ASCII.
            String text = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year);
            if (from) {
                fromDay = day;
                fromMonth = month;
                fromYear = year;
                fromDateInput.setText(text);
            } else {
                toDay = day;
                toMonth = month;
                toYear = year;
                toDateInput.setText(text);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
