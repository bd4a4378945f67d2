package com.pos.pax.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;


import com.fxn.stash.Stash;
import com.pax.dal.stub.Hardware;
import com.pos.pax.R;
import com.pos.pax.switchstub.SwitchState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IdleActivityTest {

    /**
     * Kept in a field so tearDown can pause the idle screen that each test built.
     */
    private ActivityController<IdleActivity> controller;

    @After
    public void tearDown() {
        controller.pause(); // ends the reader thread, which is kept in a static field
    }

    @Test
    public void launcherOpensOnIdleScreenOfNewTerminal() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent of the package must resolve to IdleActivity, so the idle screen is
        // what opens first.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(IdleActivity.class.getName(), launch.getComponent().getClassName());

        controller = Robolectric.buildActivity(IdleActivity.class, launch).setup();
        IdleActivity idle = controller.get();

        // The not-initialised alert is visible because no first init has run.
        assertEquals(View.VISIBLE, idle.findViewById(R.id.posNotInitiatedYetAlert).getVisibility());
        assertEquals(3, idle.viewPager.getAdapter().getCount());
        // Defaults stored on the first start: merchant password "1111" and write command "00".
        assertEquals("1111", Stash.getString("merchantPass"));
        assertEquals("00", Stash.getString("WriteCommand"));
    }

    @Test
    public void switchCommandResetsMerchantPasswordAndIsAcknowledged() throws Exception {
        LoopbackSwitch sw = new LoopbackSwitch();
        try {
            SupervisorActivity supervisor = Robolectric.buildActivity(SupervisorActivity.class,
                    new Intent().putExtra("FirstInitCommand", true)).setup().get();
            LoopbackSwitch.runProgress(supervisor);
            // A non-default password, so the reset to "1111" can be observed.
            Stash.put("merchantPass", "2580");
            sw.server.console("command 04");
            supervisor.handleDialogConfirm("12", 5); // a support request (25)
            LoopbackSwitch.runProgress(supervisor);

            // The command takes effect once the idle screen starts, which the assertion below
            // checks.
            controller = Robolectric.buildActivity(IdleActivity.class).setup();

            assertEquals("1111", Stash.getString("merchantPass"));
            supervisor.handleDialogConfirm("34", 5);
            LoopbackSwitch.runProgress(supervisor);
            // Exchanges in order: first init, support request, then this acknowledging request at
            // index 2.
            List<SwitchState.Exchange> seen = sw.server.state().exchanges();
            assertEquals("FB", seen.get(2).request.getString(63));
            // The terminal sets its clock from field 12 of the switch's reply.
            assertEquals(seen.get(2).reply.getString(12), Hardware.lastDateSet());
        } finally {
            // Stops the server even when an assertion fails, so its port and threads do not
            // outlive the test.
            sw.server.stop();
        }
    }
}
