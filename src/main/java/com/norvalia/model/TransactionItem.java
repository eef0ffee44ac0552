/*
 * An immutable row that TransactionStatusTask builds for each element of the answer's STMSG array
 * and adds to LastRechargeTask.lastRechargeList. The first eight values come from the keys the
 * task was built with. The operator code and the two discount values always come from the fixed
 * keys OPRCODE, DISCAMT and DISCPER.
 */
package com.norvalia.model;

/** One transaction of the mini statement, as the transaction status answer gives it. */
public class TransactionItem {
    private final String transactionNo;
    private final String date;
    private final String mobileNo;
    /**
     * Amounts and discounts are kept as the strings the answer gave; nothing here parses or checks
     * them.
     */
    private final String amount;
    private final String status;
    private final String serviceId;
    private final String transactionType;
    private final String operatorId;
    private final String operatorCode;
    private final String discountAmount;
    private final String discountPercent;

    /**
     * Every argument is a String, so two swapped arguments still compile. The order must match the
     * task's call: number, date, mobile, amount, status, service id, type, operator id, operator
     * code, discount amount, discount percent.
     */
    public TransactionItem(String transactionNo, String date, String mobileNo, String amount, String status,
                           String serviceId, String transactionType, String operatorId, String operatorCode,
                           String discountAmount, String discountPercent) {
        this.transactionNo = transactionNo;
        this.date = date;
        this.mobileNo = mobileNo;
        this.amount = amount;
        this.status = status;
        this.serviceId = serviceId;
        this.transactionType = transactionType;
        this.operatorId = operatorId;
        this.operatorCode = operatorCode;
        this.discountAmount = discountAmount;
        this.discountPercent = discountPercent;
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

    public String getServiceId() {
        return serviceId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }
}
