package com.pos.pax.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;


import com.fxn.stash.Stash;
import com.pos.pax.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IdleActivityTest {

    @Test
    public void launcherOpensOnIdleScreenOfNewTerminal() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(IdleActivity.class.getName(), launch.getComponent().getClassName());

        IdleActivity idle = Robolectric.buildActivity(IdleActivity.class, launch).setup().get();

        assertEquals(View.VISIBLE, idle.findViewById(R.id.posNotInitiatedYetAlert).getVisibility());
        assertEquals(3, idle.viewPager.getAdapter().getCount());
        assertEquals("1111", Stash.getString("merchantPass"));
        assertEquals("00", Stash.getString("WriteCommand"));
    }
}
