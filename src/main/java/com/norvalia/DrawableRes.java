package com.norvalia;

/** The com.norvalia.R.drawable ids that the files name under DrawableRes. */
public class DrawableRes {
    public static final int error = R.drawable.error;
    public static final int imagenotavailable = R.drawable.imagenotavailable;
}
