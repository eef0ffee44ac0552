package c.c.a.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Stand-in for AwesomeDialog's builder, over android.app.AlertDialog: c(int) title, a(message),
 * b(int) the colour of the circle behind the icon, a(int, int) icon and its tint, a(boolean)
 * cancelable. The message takes a CharSequence, so that an info dialog's a(String), its button
 * text, stays a method of its own.
 */
public abstract class a_2<T extends a_2<T>> {
    final Context context;
    final android.app.AlertDialog.Builder builder;
    int circleColor;

    protected a_2(Context context) {
        this.context = context;
        builder = new android.app.AlertDialog.Builder(context);
    }

    @SuppressWarnings("unchecked")
    T self() {
        return (T) this;
    }

    public T c(int titleId) {
        builder.setTitle(titleId);
        return self();
    }

    public T a(CharSequence message) {
        builder.setMessage(message);
        return self();
    }

    public T b(int colorId) {
        circleColor = context.getColor(colorId);
        return self();
    }

    public T a(int iconId, int tintId) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(circleColor);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        circle.setIntrinsicWidth(size);
        circle.setIntrinsicHeight(size);
        Drawable icon = context.getDrawable(iconId).mutate();
        icon.setTint(context.getColor(tintId));
        builder.setIcon(new LayerDrawable(new Drawable[]{circle, icon}));
        return self();
    }

    public T a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return self();
    }
}
