package com.norvalia;

/** The chosen theme and the signed-in user's type. */
public class AppSettings {
    public static String themeName = "Theme Green";
    public static int userType;
    public static int retailerType = 3;
}
