package com.prinefen.store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A recipient of the sender (name, whether a one-time code confirmed it). The statics hold the
 * sender's recipients as the server last answered them, the id of the recipient added last, and the
 * account holder's name that the last verification returned.
 */
public class RecipientStore {
    private static ArrayList<RecipientStore> recipients = new ArrayList<>();
    private static String recipientId = "";
    private static String recipientName = "";
    private final String name;
    private final boolean verified;

    RecipientStore(String name, boolean verified) {
        this.name = name;
        this.verified = verified;
    }

    public String getName() {
        return name;
    }

    public boolean isVerified() {
        return verified;
    }

    /** The recipients of an answer's RECIPIENTS array; none when the answer has none. */
    public static ArrayList<RecipientStore> fromJson(JSONArray rows) {
        ArrayList<RecipientStore> list = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            list.add(new RecipientStore(row.optString("NAME"), row.optInt("VERIFIED") == 1));
        }
        return list;
    }

    public static ArrayList<RecipientStore> getRecipients() {
        return recipients;
    }

    public static void setRecipients(ArrayList<RecipientStore> list) {
        recipients = list;
    }

    public static String getRecipientId() {
        return recipientId;
    }

    public static void setRecipientId(String id) {
        recipientId = id;
    }

    public static String getRecipientName() {
        return recipientName;
    }

    public static void setRecipientName(String name) {
        recipientName = name;
    }
}
