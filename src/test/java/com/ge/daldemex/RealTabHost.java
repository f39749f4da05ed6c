package com.ge.daldemex;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the platform's own TabHost run: Robolectric's default shadow keeps tabs in a list of its own and never
 * puts their indicators in the TabWidget, where the app's main screen looks them up.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The platform's TabSpec, so that its indicator and content reach the real TabHost. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
