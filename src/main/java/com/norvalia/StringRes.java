package com.norvalia;

/** The com.norvalia.R.string ids that the files name under StringRes. */
public class StringRes {
    public static final int app_name = R.string.app_name;
    public static final int btn_logout = R.string.btn_logout;
    public static final int error_occured = R.string.error_occured;
    public static final int dialog_ok_button = R.string.dialog_ok_button;
}
