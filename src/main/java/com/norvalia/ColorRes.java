package com.norvalia;

/** The com.norvalia.R.color ids that the files name under ColorRes. */
public class ColorRes {
    public static final int white = R.color.white;
    public static final int statusBarColor = R.color.statusBarColor;
    public static final int dialogInfoBackgroundColor = R.color.dialogInfoBackgroundColor;
}
