/*
 * Shows the subtitle of each DetailItem in a list or spinner, building the closed view and
 * dropdown rows the same way through buildView.
 */
package com.calrador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.model.DetailItem;
import com.calrador.R;

import java.util.ArrayList;

public class SubtitleAdapter extends ArrayAdapter<DetailItem>
{
    ArrayList<DetailItem> items;
    private Context context;
    int layoutResId;

    public SubtitleAdapter(Context context, int layoutResourceId, ArrayList<DetailItem> items)
    {
        super(context, layoutResourceId, items);
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResourceId;
    }

    static class SubtitleViewHolder
    {
        TextView text;
    }

    public View buildView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater infalter = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a fresh row on every call without using convertView. The layout must contain a
        // TextView with id desc.
        View row = infalter.inflate(layoutResId, parent, false);
        SubtitleViewHolder holder = new SubtitleViewHolder();
        holder.text = row.findViewById(R.id.desc);

        // position must be a valid index into the list given to the constructor.
        DetailItem subtitle = items.get(position);

        holder.text.setText(subtitle.getSubtitle());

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
