package com.norvalia;

/** The com.norvalia.R.menu ids that the files name under MenuRes. */
public class MenuRes {
    public static final int menu_rt = R.menu.menu_rt;
}
