/*
 * Fills the mobile number from a picked contact: ContactPickerTouchListener reacts to touches on
 * the field, and the picked contact comes back in onActivityResult.
 */
package com.calrador;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.EditText;

/** SMS prepaid recharge: a tap on the contact icon of the mobile field picks a contact's number. */
public class SMSPrepaid extends BaseActivity {
    EditText mobileNoInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_prepaid);
        mobileNoInput = findViewById(R.id.sms_prepaid_mobile);
        mobileNoInput.setOnTouchListener(new ContactPickerTouchListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, so a cancelled pick leaves the field as
        // it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Reads the phone number column of the returned contact uri and uses its first row;
            // the cursor is closed either way.
            Cursor contact = getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (contact.moveToFirst()) {
                mobileNoInput.setText(contact.getString(0));
            }
            contact.close();
        }
    }
}
