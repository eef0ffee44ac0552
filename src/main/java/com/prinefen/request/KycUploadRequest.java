/*
 * Uploads one customer's KYC details. upload reads the sender number from MobileVerifier and every
 * field from KycDataStore, wraps them in an MRREQ body, and hands the caller's callback straight
 * to ServiceListLoader, so the answer reaches it without parsing here.
 */
package com.prinefen.request;

import android.content.Context;

import com.norvalia.ServiceListLoader;
import com.norvalia.callback.ResponseCallback;
import com.prinefen.store.KycDataStore;
import com.prinefen.store.MobileVerifier;

/** Uploads the KYC details in KycDataStore for the sender in MobileVerifier. */
public class KycUploadRequest {
    final Context context;
    final ResponseCallback callback;

    public KycUploadRequest(Context context, ResponseCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void upload(String method) {
        // The values are read when upload runs, not when the object is made, so the KYC screen
        // must fill KycDataStore before this call.
        new ServiceListLoader(context).sendSoapRequest("504", method, "", "", "<MRREQ><SENDER>" + MobileVerifier.getMobileNumber()
                + "</SENDER><IDTYPE>" + KycDataStore.getIdTypeId() + "</IDTYPE><IDNO>" + KycDataStore.getIdNumber()
                + "</IDNO><NAME>" + KycDataStore.getName() + "</NAME><ADDRESS>" + KycDataStore.getAddress()
                + "</ADDRESS><PROOF1>" + KycDataStore.getFirstProof() + "</PROOF1><PROOF2>" + KycDataStore.getSecondProof()
                + "</PROOF2><PHOTO>" + KycDataStore.getCustomerPhoto() + "</PHOTO></MRREQ>", callback);
    }
}
