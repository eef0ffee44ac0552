/*
 * Validates the offline-service report form of OSerRptInput. If every check passes, it copies the
 * chosen dates, status and operator into the activity's fields and starts an OfflineReportTask for
 * GetOfflineTransactionReport. The date inputs and their day, month and year parts are static
 * members of OSerRptInput, while the spinners and lookup data are instance fields. Results go to
 * OfflineReportResponseListener.
 */
package com.calrador;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.model.OperatorItem;
import com.norvalia.tasks.OfflineReportTask;

import util.crash.report.ErrorReporter;

class OfflineReportClickListener implements View.OnClickListener {
    final OSerRptInput activity;

    OfflineReportClickListener(OSerRptInput input) {
        this.activity = input;
    }

    @Override public void onClick(View v) {
        // Checks stop at the first failure: missing from date, missing to date, no status, no
        // operator, then an invalid range. Each of the first four shows a dialog and focuses its
        // field.
        if (OSerRptInput.fromDateInput.getText().toString().length() == 0) {
            BasePage.showMessageDialog(activity, activity.getResources().getString(R.string.selectdate), R.drawable.error);
            OSerRptInput.fromDateInput.requestFocus();
        } else if (OSerRptInput.toDateInput.getText().toString().length() == 0) {
            BasePage.showMessageDialog(activity, activity.getResources().getString(R.string.selectdate), R.drawable.error);
            OSerRptInput.toDateInput.requestFocus();
        } else {
            // A position below zero means the spinner has no selection, since
            // AdapterView.INVALID_POSITION is -1.
            if (activity.statusSpinner.getSelectedItemPosition() < 0) {
                BasePage.showMessageDialog(activity, activity.getResources().getString(R.string.plsselectstatusoption), R.drawable.error);
                activity.statusSpinner.requestFocus();
            } else if (activity.operatorSpinner.getSelectedItemPosition() < 0) {
                BasePage.showMessageDialog(activity, activity.getResources().getString(R.string.plsselectoperatoroption), R.drawable.error);
                activity.operatorSpinner.requestFocus();
            } else {
                // The status code is looked up by the spinner's displayed label, but the operator
                // is taken by position. This means operatorList must be in the same order as the
                // operator spinner's items.
                activity.selectedStatus = activity.statusMap.get(activity.statusSpinner.getSelectedItem().toString());
                activity.selectedOperatorId = ((OperatorItem) activity.operatorList.get(activity.operatorSpinner.getSelectedItemPosition())).getId();
                activity.fromDateText = OSerRptInput.fromDateInput.getText().toString();
                activity.toDateText = OSerRptInput.toDateInput.getText().toString();
                // The request goes out only when validateDateRange accepts both dates, passed as
                // day, month and year parts with this mode string.
                if  (activity.validateDateRange(activity, OSerRptInput.fromDay, OSerRptInput.fromMonth, OSerRptInput.fromYear, OSerRptInput.toDay, OSerRptInput.toMonth, OSerRptInput.toYear, "validatebothFromToDate")) {
                    try {
                        // With no connection, the check-internet dialog is shown and no task is
                        // created.
                        if (BasePage.isInternetConnected(activity)) {
                            new OfflineReportTask(this.activity, new OfflineReportResponseListener(this), activity.fromDateText, activity.toDateText, activity.selectedOperatorId, activity.selectedStatus).callService("GetOfflineTransactionReport");
                        } else {
                            BasePage.showMessageDialog(activity, activity.getResources().getString(R.string.checkinternet), R.drawable.error);
                        }
                    } catch (Exception e) {
                        // Failures while creating or starting the task are printed and reported
                        // rather than escaping the click handler.
                        e.printStackTrace();
                        ErrorReporter.report(e);
                    }
                }
            }
        }
    }

}
