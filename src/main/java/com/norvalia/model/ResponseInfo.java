package com.norvalia.model;

/** Status ("0" is success) and message of the last answer. */
public class ResponseInfo {
    private static String status;
    private static String message;

    public static String getStatus() {
        return status;
    }

    public static void setStatus(String code) {
        status = code;
    }

    public static String getMessage() {
        return message;
    }

    public static void setMessage(String text) {
        message = text;
    }
}
