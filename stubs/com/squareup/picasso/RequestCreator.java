package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

/**
 * Stand-in for Picasso's RequestCreator: into(view) decodes the drawable or file into the view, resized
 * as asked, with the placeholder shown first and the error image when nothing decodes.
 */
public class RequestCreator {
    final int resourceId;
    final File file;
    int width;
    int height;
    boolean centerCrop;
    boolean fit;
    int placeholderId;
    int errorId;

    RequestCreator(int resourceId, File file) {
        this.resourceId = resourceId;
        this.file = file;
    }

    public RequestCreator resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestCreator centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestCreator fit() {
        fit = true;
        return this;
    }

    public RequestCreator placeholder(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    public RequestCreator error(int errorId) {
        this.errorId = errorId;
        return this;
    }

    /**
     * Loads at once on the calling thread with no cache; Picasso loads in the background.
     */
    public void into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        Bitmap bitmap = file != null ? BitmapFactory.decodeFile(file.getPath())
                : BitmapFactory.decodeResource(view.getResources(), resourceId);
        if (bitmap == null) {
            if (errorId != 0) {
                view.setImageResource(errorId);
            }
            return;
        }
        // An unmeasured view makes fit fall back to resize's size; Picasso waits for layout
        // instead.
        int w = fit && view.getWidth() > 0 ? view.getWidth() : width;
        int h = fit && view.getHeight() > 0 ? view.getHeight() : height;
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageBitmap(bitmap);
    }
}
