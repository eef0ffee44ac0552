package androidx.core.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for androidx's NotificationCompat: its Builder hands on to android.app.Notification.Builder
 * on the app's one notification channel, its BigTextStyle to Notification.BigTextStyle.
 */
public class NotificationCompat {
    public static final String CHANNEL_ID = "messages";

    public static class Builder {
        final Notification.Builder builder;

        public Builder(Context context) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        }

        /** Small icon. */
        public Builder e(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Text. */
        public Builder c(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Title. */
        public Builder b(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Auto-cancel. */
        public Builder a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Priority. */
        public Builder d(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public Builder setStyle(BigTextStyle style) {
            builder.setStyle(style.style);
            return this;
        }

        /** Builds the notification. */
        public Notification a() {
            return builder.build();
        }
    }

    public static class BigTextStyle {
        final Notification.BigTextStyle style = new Notification.BigTextStyle();

        /** The text shown when the notification is expanded. */
        public BigTextStyle a(CharSequence text) {
            style.bigText(text);
            return this;
        }
    }
}
