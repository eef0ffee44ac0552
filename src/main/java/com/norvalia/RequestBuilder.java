package com.norvalia;

/** Builds the small XML requests that the web service reads. */
public class RequestBuilder {
    public static String loginRequest(String userId, String password, String version, String deviceDetail) {
        return "<MRREQ><UID>" + userId + "</UID><PWD>" + password + "</PWD><VER>" + version + "</VER><DEVICE>"
                + deviceDetail + "</DEVICE></MRREQ>";
    }

    public static String forgotPasswordRequest(String mobileNo, String smsPin, String email) {
        return "<MRREQ><MOBILENO>" + mobileNo + "</MOBILENO><SMSPIN>" + smsPin + "</SMSPIN><EMAIL>" + email
                + "</EMAIL></MRREQ>";
    }

    public static String chatRequest(String message) {
        return "<MRREQ><MSG>" + message + "</MSG></MRREQ>";
    }

    /** A request of the given code for one service. */
    public static String buildRequest(String code, String serviceId) {
        return "<MRREQ><REQTYPE>" + code + "</REQTYPE><SERVICEID>" + serviceId + "</SERVICEID></MRREQ>";
    }
}
