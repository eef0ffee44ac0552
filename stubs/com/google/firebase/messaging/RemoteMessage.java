package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's push message, read from a bundle: the strings under TITLE and BODY make
 * its notification (none when both are missing), every other string is its data.
 */
public class RemoteMessage {
    public static final String TITLE = "notification.title";
    public static final String BODY = "notification.body";
    final Map<String, String> data = new HashMap<>();
    final Notification notification;

    public RemoteMessage(Bundle extras) {
        Bundle fields = extras == null ? new Bundle() : extras;
        for (String key : fields.keySet()) {
            if (!key.equals(TITLE) && !key.equals(BODY) && fields.get(key) instanceof String) {
                data.put(key, fields.getString(key));
            }
        }
        notification = fields.containsKey(TITLE) || fields.containsKey(BODY)
                ? new Notification(fields.getString(TITLE), fields.getString(BODY)) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /** The message's notification: its title and body. */
    public static class Notification {
        final String title;
        final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
