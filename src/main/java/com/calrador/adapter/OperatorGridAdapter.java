/*
 * Fills a grid of operator cells, each with a name and an icon. Each cell gets an
 * OperatorClickListener that opens the screen chosen by operatorType. Recycled cells are reused
 * through a holder kept in the view tag. The icon is looked up in order: a bundled drawable named
 * operatorType plus the operator id, then a stored JPEG, then a placeholder along with a download
 * request.
 */
package com.calrador.adapter;

import android.content.Context;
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

public class OperatorGridAdapter extends ArrayAdapter<ServiceItem>
{
    ArrayList<ServiceItem> items = null;
    Context context;
    int layoutResId;
    /**
     * Holds whichever cell was bound last; each getView call reassigns it before use.
     */
    ItemViewHolder viewHolder = null;
    /**
     * Serves both as the drawable name prefix and as the routing key that OperatorClickListener
     * reads.
     */
    String operatorType = "";
    private File storageDir;
    private File imageFile;
    private String imageKey;
    private BasePage basePage;

    public OperatorGridAdapter(Context context, int resource, ArrayList<ServiceItem> users, String serviceType)
    {
        super(context, resource, users);

        this.layoutResId = resource;
        this.context = context;
        this.items = users;
        this.operatorType = serviceType;
        this.basePage = new BasePage();
        // The storage root is picked once: external storage if available, otherwise the data
        // directory.
        storageDir = basePage.isExternalStorageAvailable() ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        
        if (row == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResId, parent, false);
            viewHolder = new ItemViewHolder();
            viewHolder.title = row.findViewById(R.id.item_text);
            viewHolder.icon = row.findViewById(R.id.item_image);
            row.setTag(viewHolder);
        }
        else
            viewHolder = (ItemViewHolder) row.getTag();

        ServiceItem item = items.get(position);
        viewHolder.title.setText(item.getName());
        
        imageFile = new File(storageDir.getAbsoluteFile() + "/" + AppConfig.getImageFolder() + "/" + item.getImageName() + ".jpg");
        imageKey = operatorType + item.getOperatorId();
        int id = context.getResources().getIdentifier(imageKey, "drawable", context.getPackageName());
        
        // The placeholder is used only when neither a drawable nor a stored file exists. When both
        // exist, the drawable wins over the file.
        if(id == 0 && !imageFile.exists())
        {
            // No bundled drawable and no stored image: show the placeholder and request the image
            try
            {
                RequestCreator placeholderCreator = Picasso.get().load(R.drawable.imagenotavailable);
                // Images are resized to 100 by 100 pixels and center-cropped so every cell shows
                // the same size.
                placeholderCreator.resize(100, 100);
                placeholderCreator.centerCrop();
                placeholderCreator.placeholder(R.drawable.imagenotavailable);
                placeholderCreator.error(R.drawable.imagenotavailable);
                placeholderCreator.into(viewHolder.icon);
                basePage.downloadImage(context, item.getImageName(), "0", "960");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
        	RequestCreator requestCreator;
        	if(id != 0)
        		requestCreator = Picasso.get().load(id);
        	else
        		requestCreator = Picasso.get().load(imageFile);
        	
        	requestCreator.resize(100, 100);
        	requestCreator.centerCrop();
    	 	requestCreator.placeholder(R.drawable.imagenotavailable);
    	 	requestCreator.error(R.drawable.imagenotavailable);
    	 	requestCreator.into(viewHolder.icon);
        }
        

        // A new listener is set on every bind, so a recycled cell always opens the operator at its
        // current position.
        row.setOnClickListener(new OperatorClickListener(this, position));

        return row;
    }

    private static class ItemViewHolder
    {
        TextView title;
        ImageView icon;
    }
}
