/*
 * Builds operator rows for a spinner, where position 0 is a prompt row that shows the lbl_operator
 * string and hides the icon. For other rows the icon comes from a bundled drawable named by the
 * prefix plus the operator id, or else from a stored JPEG in the image folder. If neither exists,
 * a placeholder is shown while BasePage is asked to download the image. Each call inflates a new
 * row, and getView and getDropDownView build rows the same way.
 */
package com.calrador.adapter;

import android.app.Activity;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.model.AppConfig;
import com.norvalia.model.ServiceItem;
import com.calrador.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

public class OperatorDropdownAdapter extends ArrayAdapter<ServiceItem>
{
    ArrayList<ServiceItem> items = null;

    private Activity activity;
    int layoutResId;
    BasePage basePage;
    /**
     * Chosen once at construction: external storage when BasePage reports it available, otherwise
     * the data directory.
     */
    File storageDir;
    /**
     * imageFile and imageKey are rewritten for each row built, so they only hold values from the
     * latest call.
     */
    File imageFile;
    String imageKey;
    String imagePrefix;

    public OperatorDropdownAdapter(Activity activity, int resource, ArrayList<ServiceItem> items, String imageKeyPrefix)
    {
        super(activity, resource, items);

        this.activity = activity;
        this.items = items;
        this.layoutResId = resource;
        this.basePage = new BasePage();
        this.imagePrefix = imageKeyPrefix;

        storageDir = basePage.isExternalStorageAvailable() ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();

    }

    static class DropdownViewHolder
    {
        ImageView icon;
        TextView label;
    }

    @Override
    public ServiceItem getItem(int position)
    {
        return items.get(position);
    }

    public View buildView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = activity.getLayoutInflater();

        View dropdownItem = inflater.inflate(layoutResId, parent, false);
        DropdownViewHolder holder = new DropdownViewHolder();
        holder.icon = dropdownItem.findViewById(R.id.spinnerimageIcon);
        holder.label = dropdownItem.findViewById(R.id.spinnerOperator);

        // At position 0 the fetched item is not displayed, so the list's first entry never appears
        // as an operator.
        ServiceItem operator = items.get(position);
        if(position == 0)
        {
            holder.icon.setVisibility(View.GONE);
            holder.label.setText(this.activity.getResources().getString(R.string.lbl_operator));
        }
        else
        {
            holder.label.setText(operator.getName());

            // For image name "op12" the path is the storage root, then the configured image
            // folder, then "op12.jpg".
            imageFile = new File(storageDir.getAbsoluteFile() + "/" + AppConfig.getImageFolder() + "/" + operator.getImageName() + ".jpg");
            imageKey = imagePrefix + operator.getOperatorId();
            // getIdentifier returns 0 when no drawable has that name. With prefix "pr" and
            // operator id "12", the name looked up is "pr12".
            int id = activity.getResources().getIdentifier(imageKey, "drawable", activity.getPackageName());

            RequestCreator requestCreator;
            if(id != 0)
                requestCreator = Picasso.get().load(id);
            else
            {
                if (!imageFile.exists())
                {
                    // No bundled drawable and no stored image: show the placeholder and request the image
                    try
                    {
                        // The placeholder is loaded as the image itself, and the row returns early
                        // without reaching the shared settings below.
                        requestCreator = Picasso.get().load(R.drawable.imagenotavailable);
                        requestCreator.fit();
                        requestCreator.placeholder(R.drawable.imagenotavailable);
                        requestCreator.error(R.drawable.imagenotavailable);
                        requestCreator.into(holder.icon);
                        basePage.downloadImage(activity, operator.getImageName(), "0", "959");
                        return dropdownItem;
                    }
                    catch(Exception e)
                    {
                        // If showing the placeholder or starting the download fails, the error is
                        // printed and the row is returned anyway.
                        e.printStackTrace();
                        return dropdownItem;
                    }
                }
                else
                    requestCreator = Picasso.get().load(imageFile);
            }
            // fit() scales the image to the ImageView's measured size.
            requestCreator.fit();
            requestCreator.placeholder(R.drawable.imagenotavailable);
            requestCreator.error(R.drawable.imagenotavailable);
            requestCreator.into(holder.icon);
        }

        return dropdownItem;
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
