/*
 * Shows the description of each ReceiptItem in a list or spinner; getView and getDropDownView both
 * go through buildView.
 */
package com.calrador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvalia.model.ReceiptItem;
import com.calrador.R;

import java.util.ArrayList;

public class SimpleTextAdapter extends ArrayAdapter<ReceiptItem>
{
    ArrayList<ReceiptItem> items;
    private Context context;
    int layoutResId;

    public SimpleTextAdapter(Context context, int layoutResourceId, ArrayList<ReceiptItem> items)
    {
        super(context, layoutResourceId, items);
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResourceId;
    }

    public View buildView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call and convertView is not used. The layout needs a
        // TextView with id desc.
        LayoutInflater infalter = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = infalter.inflate(layoutResId, parent, false);

        // Uses the holder type from TextListAdapter only as a local container for the desc
        // TextView.
        TextListAdapter.TextHolder holder = new TextListAdapter.TextHolder();
        holder.text = view.findViewById(R.id.desc);

        ReceiptItem receipt_desc_msg = items.get(position);

        holder.text.setText(receipt_desc_msg.getDescription());

        return view;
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
