/*
 * Turns a finger lift on the mobile-number field's right-hand compound drawable into a
 * phone-contact pick, launched for result with request code 1. Any other touch passes through to
 * the field.
 */
package com.calrador;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

class ContactPickerTouchListener implements View.OnTouchListener {
    final SMSPrepaid activity;

    ContactPickerTouchListener(SMSPrepaid prepaid) {
        this.activity = prepaid;
    }

    @Override public boolean onTouch(View view, MotionEvent event) {
        // a tap released on the right-hand drawable opens the contact picker
        float x = event.getRawX();
        // Action 1 is ACTION_UP, and drawable index 2 is the right one. The tap counts when x is
        // at or past the field's right edge minus the icon width; for example, right 700 and width
        // 48 accepts x from 652.
        if (event.getAction() != 1 || x < activity.mobileNoInput.getRight() - activity.mobileNoInput.getCompoundDrawables()[2].getBounds().width()) {
            // Returning false lets the field handle the touch as usual.
            return false;
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            activity.startActivityForResult(intent, 1);
            return true;
        }
    }

}
