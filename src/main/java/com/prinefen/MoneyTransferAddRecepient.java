/*
 * onCreate binds the form, hands each click to its own listener class, and requests the bank list
 * (service 505, EKO_GetBankList) with a callback that holds this screen. getBankList turns the
 * last answer's message into BankItem rows. closeWithResult is what the verification dialog calls
 * once the code is right, and handleSave lets Save reuse the add button's listener.
 */
package com.prinefen;

import android.content.Context;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.ServiceListLoader;
import com.norvalia.model.BankItem;
import com.norvalia.model.ResponseInfo;
import com.prinefen.adapter.RecipientListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import util.crash.report.ErrorReporter;

/**
 * Adds a recipient to the sender in MobileVerifier: a bank picked from the server's list, an
 * account, an IFSC where the bank requires one; verification fills the holder's name and shows the
 * name and mobile fields. Closes with result 100 once the recipient is added.
 */
public class MoneyTransferAddRecepient extends BasePage {
    AutoCompleteTextView bankInput;
    EditText accountNoInput, ifscInput, recipientNameInput, recipientMobileInput;
    TextView ifscLayout, nameLayout, mobileLayout;
    CheckBox verifyCheckBox;
    Button addButton;
    /**
     * Not filled in this class; getBankList returns a new list and does not write into this one.
     */
    ArrayList<BankItem> bankList = new ArrayList<>();
    RecipientListAdapter bankAdapter;
    /**
     * Starts empty. onCreate sets none of the chosen bank's id, IFSC status, verify mode or verify
     * flag, so they keep their defaults until a listener writes them.
     */
    String bankId = "";
    int ifscStatus, verifyMode;
    boolean verifyEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_transfer_add_recepient);
        bankInput = findViewById(R.id.add_recipient_bank);
        accountNoInput = findViewById(R.id.add_recipient_account);
        ifscLayout = findViewById(R.id.add_recipient_ifsc_label);
        ifscInput = findViewById(R.id.add_recipient_ifsc);
        nameLayout = findViewById(R.id.add_recipient_name_label);
        recipientNameInput = findViewById(R.id.add_recipient_name);
        mobileLayout = findViewById(R.id.add_recipient_mobile_label);
        recipientMobileInput = findViewById(R.id.add_recipient_mobile);
        verifyCheckBox = findViewById(R.id.add_recipient_verify_check);
        addButton = findViewById(R.id.add_recipient_add);
        bankInput.setOnItemClickListener(new RecipientBankItemClickListener(this));
        addButton.setOnClickListener(new RecipientAddClickListener(this));
        findViewById(R.id.add_recipient_verify).setOnClickListener(new RecipientVerifyClickListener(this));
        findViewById(R.id.add_recipient_save).setOnClickListener(new RecipientSaveClickListener(this));
        new ServiceListLoader(this).sendSoapRequest("505", "EKO_GetBankList", "", "", "<MRREQ></MRREQ>",
                new RecipientBankLoadCallback(this));
    }

    /** The banks of the last answer, whose message is the list. */
    ArrayList<BankItem> getBankList(Context context) {
        // A new list on each call; on a parse error it returns whatever rows were read before the
        // error, possibly none, after showing the error message.
        ArrayList<BankItem> banks = new ArrayList<>();
        try {
            JSONArray rows = new JSONArray(ResponseInfo.getMessage());
            for (int i = 0; i < rows.length(); i++) {
                JSONObject bank = rows.getJSONObject(i);
                // A VERIFY of exactly 1 gives true and any other number, for example 0 or 2, gives
                // false. IFSCSTATUS is kept as the number given, and 4 there means an IFSC is
                // required.
                banks.add(new BankItem(bank.getString("BANKID"), bank.getString("BANKNAME"), bank.getInt("IFSCSTATUS"),
                        bank.getInt("VERIFY") == 1));
            }
        } catch (JSONException e) {
            ErrorReporter.report(e);
            showMessage(context, getString(R.string.error_occured), R.drawable.error);
        }
        return banks;
    }

    /**
     * setResult comes before finish so that the calling screen receives the code; the verification
     * dialog passes 100.
     */
    void closeWithResult(int code) {
        setResult(code);
        finish();
    }

    /** Save adds the recipient, as the add button does. */
    void handleSave() {
        // performClick runs the add button's own listener directly, so Save needs no code of its
        // own.
        addButton.performClick();
    }
}
