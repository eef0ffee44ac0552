package com.norvalia.tasks;

import android.content.Context;

import com.norvalia.ServiceListLoader;
import com.norvalia.callback.ResponseCallback;
import com.norvalia.model.ResponseInfo;
import com.norvalia.model.TransactionItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the web service for the transactions of a transaction number or of a customer mobile. A
 * successful answer's transactions, read by the tag names given, go into
 * LastRechargeTask.lastRechargeList; then the listener is told. The discount and the operator code
 * come under their own keys of the same answer. The service name tag is not read: no row shows it.
 */
public class TransactionStatusTask implements ResponseCallback {
    final Context context;
    final ResponseCallback listener;
    final String request;
    final String numberTag;
    final String dateTag;
    final String mobileTag;
    final String amountTag;
    final String statusTag;
    final String serviceIdTag;
    final String typeTag;
    final String operatorIdTag;

    public TransactionStatusTask(Context context, ResponseCallback listener, String transactionNo,
                                 String customerMobile, String numberTag, String dateTag, String mobileTag,
                                 String amountTag, String statusTag, String serviceNameTag, String serviceIdTag,
                                 String typeTag, String operatorIdTag) {
        this.context = context;
        this.listener = listener;
        request = "<MRREQ><TRNNO>" + transactionNo + "</TRNNO><MOBILE>" + customerMobile + "</MOBILE></MRREQ>";
        this.numberTag = numberTag;
        this.dateTag = dateTag;
        this.mobileTag = mobileTag;
        this.amountTag = amountTag;
        this.statusTag = statusTag;
        this.serviceIdTag = serviceIdTag;
        this.typeTag = typeTag;
        this.operatorIdTag = operatorIdTag;
    }

    public void callService(String method) {
        new ServiceListLoader(context).sendSoapRequest("267", method, "", "", request, this);
    }

    @Override
    public void onResponse(String response) {
        if (ResponseInfo.getStatus().equals("0")) {
            try {
                JSONArray transactions = new JSONObject(response).getJSONArray("STMSG");
                LastRechargeTask.lastRechargeList.clear();
                for (int i = 0; i < transactions.length(); i++) {
                    JSONObject t = transactions.getJSONObject(i);
                    LastRechargeTask.lastRechargeList.add(new TransactionItem(t.getString(numberTag),
                            t.getString(dateTag), t.getString(mobileTag), t.getString(amountTag),
                            t.getString(statusTag), t.getString(serviceIdTag), t.getString(typeTag),
                            t.getString(operatorIdTag), t.getString("OPRCODE"), t.getString("DISCAMT"),
                            t.getString("DISCPER")));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        listener.onResponse(response);
    }
}
