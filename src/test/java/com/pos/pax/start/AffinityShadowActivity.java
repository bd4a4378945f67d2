package com.pos.pax.start;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric's finishAffinity finishes only the activity that calls it; this one also remembers the
 * call, so that the start closes every screen below it as the terminal's task would. Registered for
 * every run in robolectric.properties.
 */
@Implements(Activity.class)
public class AffinityShadowActivity extends ShadowActivity {

    boolean affinityFinished;

    @Implementation
    protected void finishAffinity() {
        affinityFinished = true;
        super.finishAffinity();
    }
}
