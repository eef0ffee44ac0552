/*
 * Shows Operator entries from an array in a spinner. Position 0 is a prompt row that hides the
 * icon and shows the lbl_operator string. Other rows show the operator name and load its imageUrl,
 * an int resource id, through Picasso. Each call inflates a new row for both the closed view and
 * the dropdown.
 */
package com.calrador.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrador.R;
import com.calrador.model.Operator;
import com.squareup.picasso.Picasso;

public class OperatorSpinnerAdapter extends ArrayAdapter<Operator>
{
    Operator operators[] = null;
    private Activity activity;
    int layoutResId;

    public OperatorSpinnerAdapter(Activity activity, int resource, Operator[] items)
    {
        super(activity, resource, items);

        this.activity = activity;
        this.operators = items;
        this.layoutResId = resource;
    }

    static class SpinnerViewHolder
    {
        ImageView icon;
        TextView label;
    }

    public View buildView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = activity.getLayoutInflater();

        View spinner = inflater.inflate(layoutResId, parent, false);
        SpinnerViewHolder holder = new SpinnerViewHolder();
        holder.icon = spinner.findViewById(R.id.spinnerimageIcon);
        holder.label = spinner.findViewById(R.id.spinnerOperator);

        // Read even at position 0, where its fields are not shown, so position must be within the
        // array.
        Operator operator = operators[position];
        if(position == 0)
        {
            holder.icon.setVisibility(View.GONE);
            holder.label.setText(this.activity.getResources().getString(R.string.lbl_operator));
        }
        
        else 
        {
            holder.label.setText(operator.name);
            
		    Picasso.get()
		    .load(operator.imageUrl)
		    .into(holder.icon);
        }

        return spinner;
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
