package com.norvalia;

/**
 * Dismissing the info dialog needs no follow-up.
 */
class DialogDismissListener implements c.c.a.a.a.a_2 {
    final FieldValueResponseListener owner;

    DialogDismissListener(FieldValueResponseListener param) {
        owner = param;
    }

    @Override
    public void a() {
        // No action needed.
    }

}
