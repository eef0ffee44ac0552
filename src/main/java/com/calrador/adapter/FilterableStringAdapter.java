/*
 * Provides a string list whose visible rows can be narrowed by a case-insensitive substring
 * filter. allItems keeps the full list, while visibleItems holds what getCount and getItem expose.
 * The filter builds a new list off the UI thread, and publishResults swaps it in. getView goes
 * through the superclass, which reads each row with getItem, so the filtered list is what gets
 * drawn.
 */
package com.calrador.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Locale;

public class FilterableStringAdapter extends ArrayAdapter<String> implements Filterable
{
    /**
     * visibleItems starts as the caller's list. allItems is a separate copy taken in the
     * constructor, and filtering never changes it.
     */
    private ArrayList<String> visibleItems, allItems;
    private StringFilter filter;


    @Override
    public String getItem(int pos)
    {
        return visibleItems.get(pos);
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    private class StringFilter extends Filter
    {
        /**
         * Guards the copies of allItems made during filtering; each filter instance has its own
         * lock.
         */
        private final Object lock = new Object();

        @SuppressLint("DefaultLocale")
		@Override
        protected FilterResults performFiltering(CharSequence text)
        {
            FilterResults results = new FilterResults();

            if (allItems == null)
            {
                synchronized (lock)
                {
                    allItems = new ArrayList<>(visibleItems);
                }
            }

            // A null or empty constraint restores a copy of every item.
            if (text == null || text.length() == 0)
            {
                synchronized (lock)
                {
                    results.values = new ArrayList<>(allItems);
                    results.count = allItems.size();
                }
            }
            else
            {
                // Both sides are lowercased in the default locale, so "app" keeps "Apple" and
                // "Pineapple" but drops "Banana".
                String keyword = text.toString().toLowerCase(Locale.getDefault());

                ArrayList<String> items = allItems;
                int matchCount = items.size();

                ArrayList<String> newValues = new ArrayList<>(matchCount);

                for (int i = 0; i < matchCount; i++)
                {
                    String item = items.get(i);

                    if(item.toLowerCase(Locale.getDefault()).contains(keyword))
                        newValues.add(item);
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // copy valid values to visible list
            if (results.values != null) {
                visibleItems = (ArrayList<String>) results.values;
            } else {
                visibleItems = new ArrayList<>();
            }

            // An empty result invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }
    }

    public FilterableStringAdapter(Context context, int resource, int textViewResourceId, ArrayList<String> objects)
    {
        super(context, resource, textViewResourceId, objects);
        this.visibleItems = objects;
        this.allItems = new ArrayList<>(visibleItems);
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent)
    {
        return super.getView(pos, view, parent);
    }

    @Override
    public Filter getFilter() {
        // One filter is created on first request and reused for every later filtering pass.
        if (filter == null)
            filter = new StringFilter();
        return filter;
    }
}
