/*
 * Shows the label of each DetailItem in a list or spinner; getView and getDropDownView both build
 * rows through buildView.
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

public class LabelAdapter extends ArrayAdapter<DetailItem>
{
    ArrayList<DetailItem> items;
    private Context context;
    int layoutResId;

    public LabelAdapter(Context context, int layoutResourceId,
                        ArrayList<DetailItem> items)
    {
        super(context, layoutResourceId, items);
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResourceId;
    }

    static class LabelViewHolder
    {
        TextView text;
    }

    public View buildView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        LabelViewHolder holder;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is overwritten here, so every call inflates a fresh row. The layout must
        // provide a TextView with id desc.
        row = inflater.inflate(layoutResId, parent, false);
        holder = new LabelViewHolder();
        holder.text = row.findViewById(R.id.desc);

        // The item at position supplies the text, so position must be a valid index into items.
        DetailItem pinweb_msg = items.get(position);

        holder.text.setText(pinweb_msg.getLabel());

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
