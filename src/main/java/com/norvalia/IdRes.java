package com.norvalia;

/** The com.norvalia.R.id ids that the files name under IdRes. */
public class IdRes {
    public static final int action_recharge_status = R.id.action_recharge_status;
    public static final int action_signout = R.id.action_signout;
    public static final int desc = R.id.desc;
    public static final int icon = R.id.icon;
    public static final int title = R.id.title;
}
