package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for appcompat's AlertDialog; its builder a_2 hands on to the framework's AlertDialog.Builder. */
public class n {
    public static class a_2 {
        final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a_2 b(int title) {
            builder.setTitle(title);
            return this;
        }

        public a_2 a(String message) {
            builder.setMessage(message);
            return this;
        }

        public a_2 a(int text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public a_2 b(int text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public AlertDialog a() {
            return builder.create();
        }
    }
}
