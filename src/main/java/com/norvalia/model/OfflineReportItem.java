/*
 * An immutable row that OfflineReportTask builds from each element of a successful answer's STMSG
 * array and keeps in its shared reportList.
 */
package com.norvalia.model;

/** One transaction of the offline report. */
public class OfflineReportItem {
    /**
     * Each field is the text found under one answer key: TRNNO, TRNDATE, CUSTOMERMOBILE, AMOUNT,
     * STATUSTEXT and SERVICENAME. The amount stays text and is never parsed.
     */
    private final String transactionNo;
    private final String date;
    private final String mobileNo;
    private final String amount;
    private final String status;
    private final String serviceName;

    public OfflineReportItem(String transactionNo, String date, String mobileNo, String amount, String status,
                             String serviceName) {
        this.transactionNo = transactionNo;
        this.date = date;
        this.mobileNo = mobileNo;
        this.amount = amount;
        this.status = status;
        this.serviceName = serviceName;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getDate() {
        return date;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getServiceName() {
        return serviceName;
    }
}
