/*
 * Starts whatever activity the manifest marks as launcher, found through the package manager's
 * launch intent. It runs on a 360x640 dp extra-high-density screen with native graphics. The
 * window is drawn into a PNG, saved under the screenshot.dir system property or target/screenshots
 * and named after the activity's simple class name. The texts of the visible views are then
 * printed.
 */
package com.calrador;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** "Starts the app": launches the LAUNCHER activity, writes a screenshot, prints visible texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

  @Test
  public void launch() throws Exception {
    Context ctx = RuntimeEnvironment.getApplication();
    Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
    assertNotNull("no LAUNCHER activity in manifest", launch);
    // asSubclass throws ClassCastException if the launcher class is not an Activity, before
    // anything is built.
    Class<? extends Activity> cls =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // visible() attaches the window, so the decor view has a laid-out size for the bitmap below.
    Activity activity = Robolectric.buildActivity(cls, launch).setup().visible().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // let a few frames run

    View root = activity.getWindow().getDecorView();
    // The bitmap has the decor view's size in pixels, and draw paints the whole window into it.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File out = new File(System.getProperty("screenshot.dir", "target/screenshots"),
        cls.getSimpleName() + ".png");
    // mkdirs creates the folder on the first run; its result is not checked, because it also
    // returns false when the folder already exists.
    out.getParentFile().mkdirs();
    try (FileOutputStream fos = new FileOutputStream(out)) {
      // PNG is lossless, so the quality of 100 has no effect; the assert fails if compress reports
      // that it could not write.
      assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
    }
    StringBuilder texts = new StringBuilder();
    collect(root, texts);
    System.out.println("Launched " + cls.getName() + " (" + root.getWidth() + "x" + root.getHeight()
        + " px), screenshot: " + out.getAbsolutePath());
    System.out.print(texts);
  }

  private static void collect(View v, StringBuilder sb) {
    // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
    // skipped whole.
    if (!v.isShown()) {
      return;
    }
    if (v instanceof TextView) {
      TextView tv = (TextView) v;
      CharSequence text = tv.getText();
      // An empty EditText prints its hint, tagged as a hint; other views with empty text print
      // nothing.
      if (text.length() == 0 && v instanceof EditText && tv.getHint() != null) {
        sb.append("  [").append(v.getClass().getSimpleName()).append(" hint] ")
            .append(tv.getHint()).append('\n');
      } else if (text.length() > 0) {
        sb.append("  [").append(v.getClass().getSimpleName()).append("] ").append(text).append('\n');
      }
    }
    // Children are visited in index order, depth first, so the lines follow the layout order, each
    // tagged with its view's class name.
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        collect(g.getChildAt(i), sb);
      }
    }
  }
}
