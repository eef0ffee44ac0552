/*
 * Static fields that setters fill and getters read, shared by the whole process; appName and
 * serviceUrl read as null until their setters have run.
 */
package com.norvalia.model;

/** The app's settings, set once at start. */
public class AppConfig {
    private static int appCode;
    private static int appSubCode;
    private static String appName;
    private static String serviceUrl;
    private static int appIcon;
    private static String appVersion;
    /**
     * The only field given a value up front and with no setter, so getFolderName and
     * getImageFolder both always return this same text.
     */
    private static String imageFolder = "mRecharge";

    public static void setAppCode(int code) {
        appCode = code;
    }

    public static void setAppSubCode(int code) {
        appSubCode = code;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setServiceUrl(String url) {
        serviceUrl = url;
    }

    /**
     * Returns whatever setServiceUrl stored; SenderDetails appends a method path such as
     * service.asmx/EKO_GetSender to it.
     */
    public static String getBaseUrl() {
        return serviceUrl;
    }

    public static void setAppIcon(int icon) {
        appIcon = icon;
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }

    public static String getFolderName() {
        return imageFolder;
    }

    public static String getImageFolder() {
        return imageFolder;
    }

    /** The app's name, as dialogs title it. */
    public static String getTitle() {
        return appName;
    }
}
