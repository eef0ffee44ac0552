/*
 * Fetches the kinds of ID proof with an empty MRREQ body. Each STMSG row becomes an IdProofType
 * built from its ID and NAME, and the list goes to the callback in row order.
 */
package com.prinefen.request;

import android.content.Context;

import com.norvalia.ServiceListLoader;
import com.norvalia.callback.IdProofListCallback;
import com.norvalia.model.IdProofType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import util.crash.report.ErrorReporter;

/** Loads the kinds of ID proof that a KYC upload accepts; the callback receives them in the server's order. */
public class IdProofTypeRequest {
    final Context context;
    final IdProofListCallback callback;

    public IdProofTypeRequest(Context context, IdProofListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void load(String method) {
        new ServiceListLoader(context).sendSoapRequest("503", method, "", "", "<MRREQ></MRREQ>", response -> {
            ArrayList<IdProofType> types = new ArrayList<>();
            try {
                JSONArray rows = new JSONObject(response).optJSONArray("STMSG");
                // A missing STMSG array gives zero rows instead of an error, so the callback gets
                // an empty list.
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    types.add(new IdProofType(rows.getJSONObject(i).getInt("ID"), rows.getJSONObject(i).getString("NAME")));
                }
            } catch (JSONException e) {
                // A bad row ends the loop here; the types already read before it are still
                // delivered below.
                ErrorReporter.report(e);
            }
            // Runs after a parse error too, so the callback gets a list even when reading stopped
            // early.
            callback.onIdProofsLoaded(types);
        });
    }
}
