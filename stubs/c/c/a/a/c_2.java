package c.c.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * Stand-in for AwesomeDialog's info dialog: a(String) the button's text, g(int) and f(int) its
 * background and text colours, a(closure) what OK runs, d() shows it.
 */
public class c_2 extends a_2<c_2> {
    String buttonText;
    int buttonColorId;
    int buttonTextColorId;
    c.c.a.a.a.a_2 onOk;

    public c_2(Context context) {
        super(context);
    }

    public c_2 a(String text) {
        buttonText = text;
        return this;
    }

    public c_2 g(int colorId) {
        buttonColorId = colorId;
        return this;
    }

    public c_2 f(int colorId) {
        buttonTextColorId = colorId;
        return this;
    }

    public c_2 a(c.c.a.a.a.a_2 closure) {
        onOk = closure;
        return this;
    }

    public AlertDialog d() {
        builder.setPositiveButton(buttonText, (DialogInterface dialog, int which) -> {
            if (onOk != null) {
                onOk.a();
            }
        });
        AlertDialog dialog = builder.show();
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ok.setBackgroundColor(context.getColor(buttonColorId));
        ok.setTextColor(context.getColor(buttonTextColorId));
        return dialog;
    }
}
