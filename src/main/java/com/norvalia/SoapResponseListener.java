package com.norvalia;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.norvalia.callback.ResponseCallback;
import com.norvalia.model.ResponseInfo;
import com.norvalia.model.ResponseString;

import org.json.JSONObject;

import util.crash.report.ErrorReporter;

/**
 * Reads the MRRESP object out of an answer into ResponseString and ResponseInfo, then hands the
 * object's text to the callback. A failed call or an unreadable answer shows the call's code with
 * the error message.
 */
class SoapResponseListener implements StringRequestListener {
    final ServiceListLoader owner;
    final ResponseCallback callback;
    final String code;

    SoapResponseListener(ServiceListLoader owner, String responseTags, String xmlTags, ResponseCallback callback, String code) {
        this.owner = owner;
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void onResponse(String response) {
        BasePage.closeProgressDialog();
        try {
            JSONObject node = new JSONObject(response.substring(response.indexOf('{'), response.lastIndexOf('}') + 1))
                    .getJSONObject("MRRESP");
            ResponseString.setStcode(node.getString("STCODE"));
            ResponseInfo.setStatus(node.getString("STCODE"));
            ResponseString.setStmsg(node.getString("STMSG"));
            ResponseInfo.setMessage(node.getString("STMSG"));
            callback.onResponse(node.toString());
        } catch (Exception e) {
            onError(new ANError(e));
        }
    }

    @Override
    public void onError(ANError error) {
        ErrorReporter.report(error);
        BasePage.closeProgressDialog();
        BasePage.showMessage(ServiceListLoader.context, code + "  "
                + ServiceListLoader.context.getString(R.string.error_occured), R.drawable.error);
    }
}
