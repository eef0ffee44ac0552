package com.prinefen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.norvalia.BasePage;
import com.norvalia.model.IdProofType;
import com.prinefen.request.IdProofTypeRequest;
import com.prinefen.store.KycDataStore;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import util.crash.report.ErrorReporter;

/**
 * Collects a customer's KYC details: ID type (from the server), ID number, name, address, two proofs
 * and the customer's photo. With origin "MTH" it uploads them for the sender's mobile; with another
 * origin it returns them (in KycDataStore) as its result.
 */
public class MoneyTransferAddKYCDetail extends BasePage {
    String origin, mobileNumber;
    EditText mobileInput, idNumberInput, nameInput, addressInput;
    CheckBox confirmCheckBox;
    Spinner idTypeSpinner;
    ArrayList<IdProofType> idProofTypes = new ArrayList<>();
    /** Where a picked image goes: 1 the first proof, 2 the second proof, 3 the customer's photo. */
    int imageRequestType;
    final CharSequence[] imageOptions = {"Take Photo", "Choose from Gallery"};
    final Intent resultIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_transfer_add_kyc_detail);
        origin = Objects.toString(getIntent().getStringExtra("origin"), "");
        KycDataStore.setFirstProof(""); // each customer's form starts with no proof and no photo picked
        KycDataStore.setSecondProof("");
        KycDataStore.setCustomerPhoto(null);
        mobileInput = findViewById(R.id.kyc_mobile);
        confirmCheckBox = findViewById(R.id.kyc_confirm);
        idTypeSpinner = findViewById(R.id.kyc_id_type);
        idNumberInput = findViewById(R.id.kyc_id_number);
        nameInput = findViewById(R.id.kyc_name);
        addressInput = findViewById(R.id.kyc_address);
        findViewById(R.id.kyc_first_proof).setOnClickListener(view -> {
            imageRequestType = 1;
            pickImage(this, imageOptions);
        });
        findViewById(R.id.kyc_second_proof).setOnClickListener(new KycOptionTwoClickListener(this));
        findViewById(R.id.kyc_photo).setOnClickListener(new KycOptionThreeClickListener(this));
        findViewById(R.id.kyc_submit).setOnClickListener(new KycSubmitClickListener(this));
        new IdProofTypeRequest(this, new KycIdListCallback(this)).load("EKO_GetIdProofTypes");
    }

    void setIdProofTypes(ArrayList<IdProofType> types) {
        idTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types));
    }

    /** A picked image (a camera's picture or a chosen file) goes to KycDataStore as a JPEG in Base64. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            Bitmap image = data.getData() != null
                    ? BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()))
                    : (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
            String encoded = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
            if (imageRequestType == 1) {
                KycDataStore.setFirstProof(encoded);
            } else if (imageRequestType == 2) {
                KycDataStore.setSecondProof(encoded);
            } else {
                KycDataStore.setCustomerPhoto(encoded);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
            showMessage(this, getString(R.string.error_occured), R.drawable.error);
        }
    }

    /** The upload went through: the caller learns it from the result. */
    void onKycUploaded() {
        setResult(RESULT_OK, resultIntent);
    }
}
