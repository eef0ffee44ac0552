/*
 * Shows the caption of each DetailItem in a list or spinner. The closed view and the dropdown use
 * the same single-TextView row, because both getView and getDropDownView call buildView.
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

public class CaptionAdapter extends ArrayAdapter<DetailItem>
{
    ArrayList<DetailItem> items;
    private Context context;
    int layoutResId;

    public CaptionAdapter(Context context, int layoutResourceId,
                          ArrayList<DetailItem> items)
    {
        super(context, layoutResourceId, items);
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResourceId;
    }

    static class CaptionViewHolder
    {
        TextView text;
    }

    /**
     * Inflates a new row on every call and does not reuse convertView, so the layout must contain
     * a TextView with id desc. The holder is only used as a local and is never stored in the view
     * tag.
     */
    public View buildView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater infalter = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = infalter.inflate(layoutResId, parent, false);
        CaptionViewHolder holder = new CaptionViewHolder();
        holder.text = row.findViewById(R.id.desc);

        // position indexes the same list that was handed to the constructor.
        DetailItem caption = items.get(position);

        holder.text.setText(caption.getCaption());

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
