package com.norvalia.model;

/** Status code and message of the last answer, and the service ids the server allowed at login. */
public class ResponseString {
    private static String stcode;
    private static String stmsg;
    private static String[] serviceList = new String[0];

    public static String getStcode() {
        return stcode;
    }

    public static void setStcode(String code) {
        stcode = code;
    }

    public static String getStmsg() {
        return stmsg;
    }

    public static void setStmsg(String msg) {
        stmsg = msg;
    }

    public static String[] getServiceList() {
        return serviceList;
    }

    public static void setServiceList(String[] ids) {
        serviceList = ids;
    }
}
