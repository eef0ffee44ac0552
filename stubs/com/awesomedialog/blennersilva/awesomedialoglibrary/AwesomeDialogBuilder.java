package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Stand-in for AwesomeDialog's builder, over android.app.AlertDialog: title, message, the colour of
 * the circle behind the icon, the icon and its tint, and whether it can be cancelled.
 */
public abstract class AwesomeDialogBuilder<T extends AwesomeDialogBuilder<T>> {
    final Context context;
    final android.app.AlertDialog.Builder builder;
    int circleColor;

    protected AwesomeDialogBuilder(Context context) {
        this.context = context;
        builder = new android.app.AlertDialog.Builder(context);
    }

    @SuppressWarnings("unchecked")
    T self() {
        return (T) this;
    }

    public T setTitle(int titleId) {
        builder.setTitle(titleId);
        return self();
    }

    public T setMessage(CharSequence message) {
        builder.setMessage(message);
        return self();
    }

    public T setColoredCircle(int colorId) {
        circleColor = context.getColor(colorId);
        return self();
    }

    public T setDialogIconAndColor(int iconId, int tintId) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        // The circle takes the colour set so far, so setColoredCircle must come first here, else
        // it is 0 and invisible; in the library the order does not matter.
        circle.getPaint().setColor(circleColor);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        circle.setIntrinsicWidth(size);
        circle.setIntrinsicHeight(size);
        Drawable icon = context.getDrawable(iconId).mutate();
        icon.setTint(context.getColor(tintId));
        builder.setIcon(new LayerDrawable(new Drawable[]{circle, icon}));
        return self();
    }

    public T setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return self();
    }
}
