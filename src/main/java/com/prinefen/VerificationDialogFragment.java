package com.prinefen;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvalia.BasePage;
import com.norvalia.ServiceListLoader;
import com.norvalia.model.ResponseInfo;
import com.prinefen.store.MobileVerifier;
import com.prinefen.store.RecipientStore;

import org.json.JSONException;
import org.json.JSONObject;

import util.crash.report.ErrorReporter;

/**
 * Asks for the one-time code that confirms the recipient just added (origin "rec_add"). The right
 * code stores the sender's recipients as the server returns them and closes the recipient screen
 * with result 100; a wrong one shows the server's message and the dialog stays.
 */
public class VerificationDialogFragment extends DialogFragment {
    EditText codeInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.verification_dialog, container, false);
        codeInput = view.findViewById(R.id.verification_code);
        view.findViewById(R.id.verification_submit).setOnClickListener(v -> checkCode());
        return view;
    }

    void checkCode() {
        final MoneyTransferAddRecepient screen = (MoneyTransferAddRecepient) getActivity();
        new ServiceListLoader(screen).sendSoapRequest("506", "EKO_VerifyRecipientOTP", "", "", "<MRREQ><SENDER>"
                + MobileVerifier.getMobileNumber() + "</SENDER><RECID>" + RecipientStore.getRecipientId() + "</RECID><OTP>"
                + codeInput.getText() + "</OTP></MRREQ>", response -> {
            if (!ResponseInfo.getStatus().equals("0")) {
                BasePage.showMessage(screen, ResponseInfo.getMessage(), R.drawable.error);
                return;
            }
            try {
                RecipientStore.setRecipients(RecipientStore.fromJson(new JSONObject(response).optJSONArray("RECIPIENTS")));
            } catch (JSONException e) {
                ErrorReporter.report(e);
            }
            dismiss();
            screen.closeWithResult(100);
        });
    }
}
