/*
 * Adds a recipient for the current sender. The constructor builds the XML request body once, from
 * the sender number in MobileVerifier and the given account fields. send posts that body through
 * ServiceListLoader and parses the answer as JSON. Its RECID goes into RecipientStore before the
 * parsed RECIPIENTS list reaches the callback, so the callback can already read the new id.
 * MobileVerifier must be set before this object is made.
 */
package com.prinefen.request;

import android.content.Context;

import com.norvalia.ServiceListLoader;
import com.prinefen.listener.RecipientListCallback;
import com.prinefen.store.MobileVerifier;
import com.prinefen.store.RecipientStore;

import org.json.JSONException;
import org.json.JSONObject;

import util.crash.report.ErrorReporter;

/**
 * Adds a recipient to the sender. The server answers with the sender's recipients, which the
 * callback receives, and the new recipient's id, which goes to RecipientStore.
 */
public class AddRecipientRequest {
    final Context context;
    final RecipientListCallback callback;
    final String request;

    public AddRecipientRequest(Context context, RecipientListCallback callback, String bankId, String accountNo,
                               String ifscCode, String name, String mobile, int verifyMode) {
        this.context = context;
        this.callback = callback;
        // The body is fixed at construction, so a later change to MobileVerifier does not reach
        // this request; verifyMode is written as decimal digits, e.g. 1 gives <VERIFY>1</VERIFY>.
        request = "<MRREQ><SENDER>" + MobileVerifier.getMobileNumber() + "</SENDER><BANKID>" + bankId + "</BANKID><ACCNO>"
                + accountNo + "</ACCNO><IFSC>" + ifscCode + "</IFSC><NAME>" + name + "</NAME><MOBILE>" + mobile
                + "</MOBILE><VERIFY>" + verifyMode + "</VERIFY></MRREQ>";
    }

    public void send(String method) {
        new ServiceListLoader(context).sendSoapRequest("502", method, "", "", request, response -> {
            try {
                JSONObject answer = new JSONObject(response);
                // optString gives an empty id when RECID is absent. This runs before the callback,
                // so listeners already see the new id.
                RecipientStore.setRecipientId(answer.optString("RECID"));
                callback.onRecipientsLoaded(RecipientStore.fromJson(answer.optJSONArray("RECIPIENTS")));
            } catch (JSONException e) {
                // On an answer that is not valid JSON, the error is only reported and the callback
                // is not called.
                ErrorReporter.report(e);
            }
        });
    }
}
