/*
 * Binds ServiceItem rows to a layout with a service image and a name heading. The constructor
 * chooses the storage root once: external storage when available, the data directory otherwise.
 * Each bind looks in the app folder there for the service id plus .jpg and falls back to the
 * not-available drawable. Because the check happens at bind time, an image that appears on disk
 * later shows once the list is notified of a change.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.DrawableRes;
import com.norvalia.IdRes;
import com.norvalia.model.AppConfig;
import com.norvalia.model.ServiceItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

public class ServiceImageAdapter extends ArrayAdapter<ServiceItem> {


    Context context;
    ArrayList<ServiceItem> items = null;
    BasePage basePage;
    /**
     * Shared across binds and overwritten on each getView call, so it holds only the path of the
     * most recently bound row.
     */
    File imageFile;
    File storageDir;
    int layoutResId;

    public ServiceImageAdapter(Context context, int layoutResourceId, ArrayList<ServiceItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = data;
        basePage = new BasePage();
        if (basePage.isExternalStorageAvailable()) {
            storageDir = Environment.getExternalStorageDirectory();
        } else {
            storageDir = Environment.getDataDirectory();
        }
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        ServiceImageHolder holder = null;
        View row = convertView;
        // INFLATE CUSTOM LAYOUT
        if (row == null) {
            // The context must be an Activity for this cast to succeed.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);
            holder = new ServiceImageHolder();
            holder.image = (ImageView) row
                    .findViewById(IdRes.img);
            holder.heading = (TextView) row
                    .findViewById(IdRes.heading);
            row.setTag(holder);
        } else {
            holder = (ServiceImageHolder) row.getTag();
        }

        ServiceItem item = items.get(position);

        holder.heading.setText(item.getServiceName());
        imageFile = new File(storageDir.getAbsoluteFile() + "/" + AppConfig.getFolderName() + "/" + item.getServiceId() + ".jpg");
        RequestCreator creator;
        if (imageFile.exists()) {
            creator = Picasso.get().load(imageFile);
        }else{
            creator = Picasso.get().load(DrawableRes.imagenotavailable);
        }
        creator.fit();
        // The placeholder covers the row while Picasso loads the file, and the error drawable
        // replaces a file that cannot be decoded.
        creator.placeholder(DrawableRes.imagenotavailable);
        creator.error(DrawableRes.imagenotavailable);
        creator.into(holder.image);

        return row;

    }

    static class ServiceImageHolder {
        ImageView image;
        TextView heading;
    }
}
