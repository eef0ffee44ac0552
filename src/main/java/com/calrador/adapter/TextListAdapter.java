package com.calrador.adapter;

import android.widget.TextView;

/** Holds the row view holder that the text adapters share. */
public class TextListAdapter {
    public static class TextHolder {
        TextView text;
    }
}
