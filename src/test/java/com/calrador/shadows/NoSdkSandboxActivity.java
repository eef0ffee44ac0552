package com.calrador.shadows;

import android.content.Context;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ActivityThread.startActivityNow (used by LocalActivityManager, i.e. TabHost tabs with Intent
 * content) asks this with ActivityThread.mSystemContext, which is null under Robolectric.
 */
@Implements(
    className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
    isInAndroidSdk = false)
public class NoSdkSandboxActivity {
  @Implementation
  protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
    return false;
  }
}
