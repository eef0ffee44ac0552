/*
 * Supplies the utility grid with one cell per GridItem, each a label and an image resource, and
 * makes each cell open its service list through GridItemClickListener. Item ids are simply
 * positions.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.IdRes;
import com.norvalia.LayoutRes;
import com.norvalia.model.GridItem;

import java.util.ArrayList;

public class UtilityGridAdapter extends BaseAdapter {

    Context context;

    ArrayList<GridItem> items;

    public UtilityGridAdapter(Context context, ArrayList<GridItem> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridHolder holder = null;

        if(convertView == null) {
            // Inflates using the parent for layout parameters without attaching; the holder stored
            // as the tag lets recycled cells skip the view lookups.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutRes.utility_grid_row, parent, false);
            holder = new GridHolder();
            holder.label = convertView.findViewById(IdRes.item_text);
            holder.image = convertView.findViewById(IdRes.item_image);

            convertView.setTag(holder);
        }else {
            holder = (GridHolder) convertView.getTag();
        }

        GridItem item = items.get(position);
        holder.label.setText(item.getTitle());
        // getImageRes must be a valid drawable id; the image is resolved synchronously from
        // resources on each bind.
        holder.image.setImageDrawable(context.getResources().getDrawable(item.getImageRes()));

        // Replaced on every bind so a recycled cell opens the position it now shows; this position
        // becomes the list screen's KEY.
        convertView.setOnClickListener(new GridItemClickListener(this, position));

        return convertView;
    }

    private static class GridHolder {
        TextView label;
        ImageView image;
    }
}
