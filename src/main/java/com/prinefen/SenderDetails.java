/*
 * refresh posts to EKO_GetSender and returns at once. When an answer with STCODE "0" arrives, it
 * overwrites the static KYC flag and hands the recipients to RecipientStore. Until then, isKycDone
 * keeps its previous value, which is false if no such answer has ever arrived.
 */
package com.prinefen;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.norvalia.model.AppConfig;
import com.prinefen.store.MobileVerifier;
import com.prinefen.store.RecipientStore;

import org.json.JSONObject;

import util.crash.report.ErrorReporter;

/**
 * The sender in MobileVerifier as the server last answered: whether its KYC is done; its recipients
 * go to RecipientStore.
 */
public class SenderDetails {
    private static boolean kycDone;

    public static boolean isKycDone() {
        return kycDone;
    }

    /** Asks the server for the sender again, in the background: no dialog, a failure is only logged. */
    public static void refresh() {
        // The mobile number is read from MobileVerifier at the moment of the call and sent as the
        // sRequest body parameter.
        AndroidNetworking.post(AppConfig.getBaseUrl() + "service.asmx/EKO_GetSender")
                .addBodyParameter("sRequest", "<MRREQ><SENDER>" + MobileVerifier.getMobileNumber() + "</SENDER></MRREQ>").build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Takes the text from the first '{' through the last '}', dropping the
                            // wrapper around the JSON. A reply with no braces throws here, and the
                            // catch only logs it.
                            JSONObject sender = new JSONObject(response.substring(response.indexOf('{'),
                                    response.lastIndexOf('}') + 1)).getJSONObject("MRRESP");
                            if (sender.getString("STCODE").equals("0")) {
                                // Only a KYC value of exactly 1 counts as done; 0 or 2 both set
                                // false.
                                kycDone = sender.getInt("KYC") == 1;
                                RecipientStore.setRecipients(RecipientStore.fromJson(sender.optJSONArray("RECIPIENTS")));
                            }
                        } catch (Exception e) {
                            ErrorReporter.report(e);
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        ErrorReporter.report(error);
                    }
                });
    }
}
