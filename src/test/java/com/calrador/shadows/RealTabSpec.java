package com.calrador.shadows;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;

/** Replaces Robolectric's fake ShadowTabSpec: the real TabHost.TabSpec code runs. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {}
