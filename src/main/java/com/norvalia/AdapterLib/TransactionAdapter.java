/*
 * Binds transaction history rows: numbers, date, amounts, discount, a coloured status, an operator
 * image and a complaint icon. Rows are recycled, with a holder stored in the view tag. The
 * operator image comes first from a bundled drawable, then from a cached file under the storage
 * root chosen in the constructor; otherwise a download is requested while the placeholder shows.
 * The complaint icon shows only for successful transactions, and tapping it opens the
 * transaction's dialog through DialogClickListener.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.DrawableRes;
import com.norvalia.IdRes;
import com.norvalia.model.AppConfig;
import com.norvalia.model.TransactionItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

public class TransactionAdapter extends ArrayAdapter<TransactionItem> {

    Context context;
    /**
     * The initial empty list is replaced by the constructor's data argument.
     */
    ArrayList<TransactionItem> items = new ArrayList<TransactionItem>();
    private BasePage basePage;
    private File storageDir;
    private int layoutResId;

    public TransactionAdapter(Context context, int layoutResourceId, ArrayList<TransactionItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = data;
        basePage = new BasePage();
        // The storage root is fixed at construction; this adapter does not pick up a later change
        // in external storage availability.
        if (basePage.isExternalStorageAvailable()) {
            storageDir = Environment.getExternalStorageDirectory();
        } else {
            storageDir = Environment.getDataDirectory();
        }
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        TransactionHolder holder = null;
        View row = convertView;
        // INFLATE CUSTOM LAYOUT
        if (row == null) {
            // context must be an Activity; DialogClickListener relies on the same cast when it
            // shows the dialog.
            LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);
            holder = new TransactionHolder();
            holder.complaintImage = (ImageView) row
                    .findViewById(IdRes.cmplnt_image);
            holder.operatorImage = (ImageView) row
                    .findViewById(IdRes.opr_image);
            holder.transactionNumber = (TextView) row
                    .findViewById(IdRes.trnNo);
            holder.mobileNumber = (TextView) row
                    .findViewById(IdRes.mobNo);
            holder.date = (TextView) row.findViewById(IdRes.trndate);
            holder.amount = (TextView) row.findViewById(IdRes.trnamount);
            holder.status = (TextView) row.findViewById(IdRes.trnstatus);
            holder.operatorId = (TextView) row
                    .findViewById(IdRes.oprid);
            holder.discountRs = (TextView) row
                    .findViewById(IdRes.disc_R);
            holder.discountPercent = (TextView) row
                    .findViewById(IdRes.disc_P);
            holder.discountLayout = (LinearLayout) row.findViewById(IdRes.disc_layout);


            row.setTag(holder);
        } else {
            holder = (TransactionHolder) row.getTag();
        }

        // Discount details are hidden for these hosts
        if(AppConfig.getBaseUrl().contains("www.shop-one.example")
                || AppConfig.getBaseUrl().contains("www.shop-two.example")
                || AppConfig.getBaseUrl().contains("www.shop-three.example")
                || AppConfig.getBaseUrl().contains("www.shop-four.example")){
            holder.discountLayout.setVisibility(View.GONE);
        }

        TransactionItem item = items.get(position);

        holder.transactionNumber.setText(item.getTransactionNo());
        holder.date.setText(item.getDate());
        holder.mobileNumber.setText(item.getMobileNo());
        holder.amount.setText("Rs : " + item.getAmount());
        holder.operatorId.setText(item.getOperatorId());

        // The discount amount gets the same Rs : prefix as the amount, and the percent gets a
        // trailing sign, so 2.5 shows as 2.5%.
        holder.discountRs.setText("Rs : " + item.getDiscountAmount());
        holder.discountPercent.setText(item.getDiscountPercent() + "%");

        // getStatus must not be null. Matching ignores case, and a status not listed here takes
        // the row's plain text colour.
        if (item.getStatus().equalsIgnoreCase("PENDING")) {
            holder.status.setTextColor(Color.BLUE);
        } else if (item.getStatus().equalsIgnoreCase("Success")) {
            holder.status.setTextColor(Color.rgb(0,100,0));
        } else if (item.getStatus().equalsIgnoreCase("Failed")) {
            holder.status.setTextColor(Color.RED);
        } else if (item.getStatus().equalsIgnoreCase("Hold")) {
            holder.status.setTextColor(Color.YELLOW);
        } else if (item.getStatus().equalsIgnoreCase("Refunded")) {
            holder.status.setTextColor(Color.MAGENTA);
        } else if (item.getStatus().equalsIgnoreCase("Under Queue")) {
            holder.status.setTextColor(Color.CYAN);
        } else {
            // Unlisted statuses copy the operator id's colour list, which also clears a colour
            // left on a recycled row.
            holder.status.setTextColor(holder.operatorId.getTextColors());
        }

        holder.status.setText(item.getStatus());

        // The complaint icon shows only for Success rows; visibility is set in both branches so a
        // recycled row does not keep a stale icon.
        if (item.getStatus().equalsIgnoreCase("Success")) {
            holder.complaintImage.setVisibility(View.VISIBLE);
        } else {
            holder.complaintImage.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind, so it carries this row's current position
        // rather than the one the recycled view was first built for.
        holder.complaintImage.setOnClickListener(new DialogClickListener(this, position));

        String screenName = "";
        String TrnType = item.getTransactionType();
        // TrnType must not be null, since a switch on a null String throws NullPointerException.
        // Types 1, 2 and 3 put pr, d and po before the operator code, so type "2" with code "45"
        // gives "d45"; any other type uses imagenotavailable.
        switch (TrnType) {
            case "1":
                screenName = "pr" + item.getOperatorCode();
                break;
            case "2":
                screenName = "d" + item.getOperatorCode();
                break;
            case "3":
                screenName = "po" + item.getOperatorCode();
                break;

            default:
                screenName = "imagenotavailable";
                break;
        }

        File imageFile = new File(storageDir.getAbsoluteFile() + "/"  + AppConfig.getFolderName() + "/" +screenName+ ".jpg");
        // getIdentifier returns 0 when the app's package has no drawable of that name, which sends
        // the lookup on to the cached file.
        int resourceID = context.getResources().getIdentifier(screenName, "drawable", context.getPackageName());
        if(resourceID != 0){
            RequestCreator creator = Picasso.get().load(resourceID);
            // Bundled and cached images are both decoded at 100 by 100 pixels and center-cropped
            // to fill that square.
            creator.resize(100, 100);
            creator.centerCrop();
            creator.placeholder(DrawableRes.imagenotavailable);
            creator.error(DrawableRes.imagenotavailable);
            creator.into(holder.operatorImage);
        } else if(imageFile.exists()) {
            RequestCreator creator = Picasso.get().load(imageFile);
            creator.resize(100, 100);
            creator.centerCrop();
            creator.placeholder(DrawableRes.imagenotavailable);
            creator.error(DrawableRes.imagenotavailable);
            creator.into(holder.operatorImage);
        } else {
            try{
                // Reached for imagenotavailable only when no drawable or file of that name was
                // found; nothing is downloaded, and the placeholder drawable is loaded scaled to
                // fit.
                if (screenName.equalsIgnoreCase("imagenotavailable")) {
                    RequestCreator creator = Picasso.get().load(DrawableRes.imagenotavailable);
                    creator.fit();
                    creator.placeholder(DrawableRes.imagenotavailable);
                    creator.error(DrawableRes.imagenotavailable);
                    creator.into(holder.operatorImage);
                } else {
                    // A missing image is only requested here. The row shows the placeholder until
                    // it is bound again after the file exists.
                    holder.operatorImage.setImageResource(DrawableRes.imagenotavailable);
                    // Requests the image under screenName, such as d45, with this item's service
                    // id and the code 269; failures are only printed.
                    basePage.downloadImage(context, item.getServiceId(), screenName, "269");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return row;

    }


    /**
     * Caches the row's views after the first inflation so later binds skip findViewById.
     */
    static class TransactionHolder {
        TextView transactionNumber;
        TextView date;
        TextView mobileNumber;
        TextView amount;
        TextView status;
        ImageView operatorImage;
        TextView operatorId;
        ImageView complaintImage;
        TextView discountRs;
        TextView discountPercent;
        LinearLayout discountLayout;

    }
}
