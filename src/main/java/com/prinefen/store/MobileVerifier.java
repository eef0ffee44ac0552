package com.prinefen.store;

/** The mobile number of the sender whose money transfers the screens work on. */
public class MobileVerifier {
    private static String mobileNumber = "";

    public static String getMobileNumber() {
        return mobileNumber;
    }

    public static void setMobileNumber(String mobile) {
        mobileNumber = mobile;
    }
}
