/*
 * Gives view ids under short static names, each holding the same int as the R.id id of that name.
 * Code can therefore pass IdRes.title or R.id.title to findViewById and get the same view. The
 * fields hold no state beyond these ids.
 */
package com.norvalia;

/** The com.norvalia.R.id ids that the files name under IdRes. */
public class IdRes {
    public static final int action_recharge_status = R.id.action_recharge_status;
    public static final int action_signout = R.id.action_signout;
    public static final int cmplnt_image = R.id.cmplnt_image;
    public static final int opr_image = R.id.opr_image;
    public static final int trnNo = R.id.trnNo;
    public static final int mobNo = R.id.mobNo;
    public static final int trndate = R.id.trndate;
    public static final int trnamount = R.id.trnamount;
    public static final int trnstatus = R.id.trnstatus;
    public static final int oprid = R.id.oprid;
    public static final int disc_R = R.id.disc_R;
    public static final int disc_P = R.id.disc_P;
    public static final int disc_layout = R.id.disc_layout;
    public static final int desc = R.id.desc;
    public static final int icon = R.id.icon;
    public static final int title = R.id.title;
    public static final int gridView1 = R.id.gridView1;
    public static final int item_text = R.id.item_text;
    public static final int item_image = R.id.item_image;
    public static final int utilityservice_list = R.id.utilityservice_list;
    public static final int service_not_found = R.id.service_not_found;
    public static final int img = R.id.img;
    public static final int heading = R.id.heading;
    public static final int detail_container = R.id.detail_container;
}
