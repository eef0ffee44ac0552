/*
 * Shows each ServiceItem's name in a spinner or list, building the closed view and the dropdown
 * rows the same way. A row passed back as convertView is reused, and its TextView lookup is kept
 * in the view tag.
 */
package com.calrador.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.model.ServiceItem;
import com.calrador.R;

import java.util.ArrayList;

public class DescriptionAdapter extends ArrayAdapter<ServiceItem>
{
    ArrayList<ServiceItem> items = null;
    private Activity activity;
    int layoutResId;

    public DescriptionAdapter(Activity activity, int resource, ArrayList<ServiceItem> users)
    {
        super(activity, resource, users);

        this.activity = activity;
        this.items = users;
        this.layoutResId = resource;
    }

    static class DescriptionViewHolder
    {
        TextView description;
    }

    /**
     * Reads from the list given to the constructor.
     */
    @Override
    public ServiceItem getItem(int position)
    {
        return items.get(position);
    }

    public View buildView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        DescriptionViewHolder holder;

        // On a row's first use, inflate it and tag it with its holder so later binds skip
        // findViewById.
        if (row == null)
        {
           LayoutInflater inflater = activity.getLayoutInflater();
           row = inflater.inflate(layoutResId, parent, false);
           holder = new DescriptionViewHolder();
           holder.description = row.findViewById(R.id.desc);

           row.setTag(holder);
        }
        else
        {
           // A recycled row must come from this adapter's layout, since its tag is cast straight
           // to the holder type.
           holder = (DescriptionViewHolder)row.getTag();
        }

        ServiceItem d = items.get(position);

        holder.description.setText(d.getName());

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        return buildView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return buildView(position, convertView, parent);
    }
}
