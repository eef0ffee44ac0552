/*
 * Binds IconItem rows, each an icon and a title, into a list using the view-holder pattern.
 * Recycled rows carry their holder as a tag, so view lookups happen only when a row is first
 * inflated, and Picasso loads each icon asynchronously.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.DrawableRes;
import com.norvalia.IdRes;
import com.norvalia.model.IconItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class IconTitleAdapter extends ArrayAdapter<IconItem> {

	ArrayList<IconItem> items = null;
	int layoutResId;
	Context context;

	public IconTitleAdapter(Context context, int layoutResourceId,
                            ArrayList<IconItem> data) {
		super(context, layoutResourceId, data);
		this.layoutResId = layoutResourceId;
		this.context = context;
		this.items = data;

	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		IconTitleHolder holder = null;
		View row = convertView;
		// INFLATE CUSTOM LAYOUT
		if (row == null) {
			// The context passed to the constructor must be an Activity, because the layout
			// inflater is taken through this cast.
			LayoutInflater inflater = ((Activity) context)
					.getLayoutInflater();
			row = inflater.inflate(layoutResId, parent, false);
			holder = new IconTitleHolder();
			holder.icon = (ImageView) row
					.findViewById(IdRes.icon);
			holder.title = (TextView) row
					.findViewById(IdRes.title);

			row.setTag(holder);
		} else {
			holder = (IconTitleHolder) row.getTag();
		}

		IconItem item = items.get(position);
		notifyDataSetChanged();

		holder.title.setText(item.getTitle());

		// Picasso scales the icon to the ImageView's size and shows the not-available drawable if
		// the load fails.
		RequestCreator creator = Picasso.get().load(item.getIcon());
		creator.fit();
		creator.error(DrawableRes.imagenotavailable);
		creator.into(holder.icon);

		return row;

	}


	static class IconTitleHolder {
		ImageView icon;
		TextView title;

	}
}
