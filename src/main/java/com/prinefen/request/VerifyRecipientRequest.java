package com.prinefen.request;

import android.content.Context;

import com.norvalia.ServiceListLoader;
import com.norvalia.callback.ResponseCallback;
import com.prinefen.store.MobileVerifier;
import com.prinefen.store.RecipientStore;

import org.json.JSONException;
import org.json.JSONObject;

import util.crash.report.ErrorReporter;

/**
 * Asks the server for the holder of an account at a bank. The holder's name goes to RecipientStore;
 * the callback receives the IFSC that the server returned (empty when it returned none).
 */
public class VerifyRecipientRequest {
    final Context context;
    final ResponseCallback callback;
    final String request;

    public VerifyRecipientRequest(Context context, ResponseCallback callback, String bankId, String accountNo, String ifscCode) {
        this.context = context;
        this.callback = callback;
        request = "<MRREQ><SENDER>" + MobileVerifier.getMobileNumber() + "</SENDER><BANKID>" + bankId + "</BANKID><ACCNO>"
                + accountNo + "</ACCNO><IFSC>" + ifscCode + "</IFSC></MRREQ>";
    }

    public void verify(String method) {
        new ServiceListLoader(context).sendSoapRequest("501", method, "", "", request, response -> {
            try {
                JSONObject answer = new JSONObject(response);
                RecipientStore.setRecipientName(answer.optString("NAME"));
                callback.onResponse(answer.optString("IFSC"));
            } catch (JSONException e) {
                ErrorReporter.report(e);
            }
        });
    }
}
