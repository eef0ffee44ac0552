package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/** Stand-in for AwesomeDialog's info dialog: its one button's text, colours and closure; show() shows it. */
public class AwesomeInfoDialog extends AwesomeDialogBuilder<AwesomeInfoDialog> {
    String buttonText;
    int buttonColorId;
    int buttonTextColorId;
    Closure onOk;

    public AwesomeInfoDialog(Context context) {
        super(context);
    }

    public AwesomeInfoDialog setPositiveButtonText(String text) {
        buttonText = text;
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonbackgroundColor(int colorId) {
        buttonColorId = colorId;
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonTextColor(int colorId) {
        buttonTextColorId = colorId;
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonClick(Closure closure) {
        onOk = closure;
        return this;
    }

    public AlertDialog show() {
        builder.setPositiveButton(buttonText, (DialogInterface dialog, int which) -> {
            if (onOk != null) {
                onOk.exec();
            }
        });
        AlertDialog dialog = builder.show();
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // An unset colour id stays 0 and getColor then throws, whereas the library keeps its
        // layout's default colours.
        ok.setBackgroundColor(context.getColor(buttonColorId));
        ok.setTextColor(context.getColor(buttonTextColorId));
        return dialog;
    }
}
