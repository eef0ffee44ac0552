package com.calrador.shadows;

import android.app.ActivityGroup;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Replaces ShadowActivityGroup: the real LocalActivityManager-backed getCurrentActivity() runs. */
@SuppressWarnings("deprecation")
@Implements(ActivityGroup.class)
public class RealActivityGroup extends ShadowActivity {}
