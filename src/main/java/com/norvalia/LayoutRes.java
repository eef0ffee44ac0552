package com.norvalia;

/** The com.norvalia.R.layout ids that the files name under LayoutRes. */
public class LayoutRes {
    public static final int utilityservices = R.layout.utilityservices;
    public static final int utility_grid_row = R.layout.utility_grid_row;
    public static final int utilityservices_fragment = R.layout.utilityservices_fragment;
    public static final int row_layout = R.layout.row_layout;
    public static final int oser_detail_layout = R.layout.oser_detail_layout;
}
