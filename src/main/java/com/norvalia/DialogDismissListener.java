/*
 * Closure for the OK button of the field-value info dialog; exec does nothing, so pressing OK runs
 * no extra code.
 */
package com.norvalia;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

class DialogDismissListener implements Closure {
    final FieldValueResponseListener owner;

    DialogDismissListener(FieldValueResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void exec() {
        // No action needed.
    }

}
