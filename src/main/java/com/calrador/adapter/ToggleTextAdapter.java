/*
 * Shows one of two texts from each OptionItem in a list or spinner. Every row shows the alternate
 * text if useAlternate was set at construction, and the normal text otherwise.
 */
package com.calrador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvalia.model.OptionItem;
import com.calrador.R;

import java.util.ArrayList;

public class ToggleTextAdapter extends ArrayAdapter<OptionItem>
{
    ArrayList<OptionItem> items;
    private Context context;
    int layoutResId;
    /**
     * Only set in the constructor, so the choice holds for the adapter's whole life.
     */
    boolean useAlternate;

    public ToggleTextAdapter(Context context, int layoutResourceId,
                             ArrayList<OptionItem> items, boolean useAlternate)
    {
        super(context, layoutResourceId, items);
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResourceId;
        this.useAlternate = useAlternate;
    }

    public View buildView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater infalter = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new row per call. The layout must contain a TextView with id desc.
        View view = infalter.inflate(layoutResId, parent, false);

        TextListAdapter.TextHolder holder = new TextListAdapter.TextHolder();
        holder.text = view.findViewById(R.id.desc);

        OptionItem item = items.get(position);

        // With useAlternate true, every row shows getAlternateText() and none shows getText().
        holder.text.setText(this.useAlternate ? item.getAlternateText() : item.getText());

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
