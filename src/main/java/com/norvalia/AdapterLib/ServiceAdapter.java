/*
 * Adapts ServiceItem objects to rows that show only the service name, both for the closed view and
 * for the drop-down list. getView and getDropDownView both go through buildView, and getItem reads
 * the backing list directly.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.IdRes;
import com.norvalia.model.ServiceItem;

import java.util.ArrayList;

public class ServiceAdapter extends ArrayAdapter<ServiceItem> {

    ArrayList<ServiceItem> items = null;
    int layoutResId;
    private Activity activity;

    public ServiceAdapter(Activity act, int resId, ArrayList<ServiceItem> items) {
        super(act, resId, items);
        this.activity = act;
        this.items = items;
        this.layoutResId = resId;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return buildView(position, cnvtView, prnt);
    }

    @Override
    public ServiceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View cnvtView, ViewGroup prnt) {
        return buildView(position, cnvtView, prnt);
    }

    /**
     * Inflates a new row on each call without reusing cnvtView or keeping the holder as a tag,
     * then sets the desc text to the name of the service at index i.
     */
    public View buildView(int i, View cnvtView, ViewGroup prnt) {
        View row = cnvtView;
        // INFLATE CUSTOM LAYOUT
        LayoutInflater inflater = activity.getLayoutInflater();
        row = inflater.inflate(layoutResId, prnt, false);

        ServiceHolder holder = new ServiceHolder();

        holder.descriptionText = (TextView) row.findViewById(IdRes.desc);

        ServiceItem data = items.get(i);
        holder.descriptionText.setText(data.getServiceName());

        return row;
    }


    static class ServiceHolder {
        TextView descriptionText;

    }
}
