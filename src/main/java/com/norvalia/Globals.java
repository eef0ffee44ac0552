package com.norvalia;

import android.app.Activity;

/**
 * Values shared between screens: the KYC data handed on to KycDataStore, and the status and result
 * code that a KYC screen returns when it does not upload the details itself.
 */
public class Globals {
    public static String kycData = "";
    public static String status = "0";
    public static int resultCode = Activity.RESULT_OK;
}
