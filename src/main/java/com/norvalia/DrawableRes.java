/*
 * Gives drawable ids under short static names, each holding the same int as the R.drawable id of
 * that name, so code can write DrawableRes.error in place of R.drawable.error. The listeners in
 * these files use error as the icon of their error dialogs.
 */
package com.norvalia;

/** The com.norvalia.R.drawable ids that the files name under DrawableRes. */
public class DrawableRes {
    public static final int error = R.drawable.error;
    public static final int imagenotavailable = R.drawable.imagenotavailable;
    /**
     * The unselected group and the selected group below list the same six names in the same order,
     * from electricity to water.
     */
    public static final int electricity_unselected = R.drawable.electricity_unselected;
    public static final int landline_unselected = R.drawable.landline_unselected;
    public static final int internet_unselected = R.drawable.internet_unselected;
    public static final int gas_unselected = R.drawable.gas_unselected;
    public static final int insurance_unselected = R.drawable.insurance_unselected;
    public static final int water_unselected = R.drawable.water_unselected;
    public static final int electricity_selected = R.drawable.electricity_selected;
    public static final int landline_selected = R.drawable.landline_selected;
    public static final int internet_selected = R.drawable.internet_selected;
    public static final int gas_selected = R.drawable.gas_selected;
    public static final int insurance_selected = R.drawable.insurance_selected;
    public static final int water_selected = R.drawable.water_selected;
    public static final int ic_dialog_info = R.drawable.ic_dialog_info;
}
