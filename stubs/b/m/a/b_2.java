package b.m.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Stand-in for androidx's LocalBroadcastManager: broadcasts kept inside this app's package. */
public class b_2 {
    final Context context;

    b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public boolean a(Intent intent) {
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
        return true;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
