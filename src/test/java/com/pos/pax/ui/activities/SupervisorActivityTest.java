/*
 * Drives the supervisor screen with Robolectric against a LoopbackSwitch that each test creates
 * and stops again, with a card inserted through the hardware stubs and a PIN typed on the keypad.
 * The tests check three things: the idle screen's card reader starts the supervisor screen exactly
 * once, a wrong PIN keeps the menu hidden and shows an error dialog, and first initialisation from
 * the menu stores the terminal's identifiers, keys and clock from the switch's reply.
 */
package com.pos.pax.ui.activities;

import android.content.Intent;
import android.view.View;

import com.fxn.stash.Stash;
import com.pax.dal.entity.EPedKeyType;
import com.pax.dal.stub.Hardware;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.switchstub.SwitchState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SupervisorActivityTest {

    /**
     * Created before each test, with its server stopped after, so no switch state or open socket
     * carries over into the next test.
     */
    private LoopbackSwitch sw;

    @Before
    public void setUp() throws Exception {
        sw = new LoopbackSwitch();
    }

    @After
    public void tearDown() {
        sw.server.stop();
    }

    @Test
    public void insertedCardAndPinOpenTheSupervisorMenuOnce() throws Exception {
        ActivityController<IdleActivity> idle = Robolectric.buildActivity(IdleActivity.class).setup();
        Hardware.insertCard();
        Thread.sleep(500); // the reader thread polls the slot every 100 ms
        // Runs what the reader thread posted to the main looper, so any activity it started is
        // recorded before it is read below.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(idle.get()).getNextStartedActivity();
        // The first call already took the expected intent, so a second queued start would mean the
        // card was handled twice.
        assertNull(shadowOf(idle.get()).getNextStartedActivity());
        idle.pause();

        // Built from the intent the idle screen started, so it sees whatever extras that screen
        // put in it.
        SupervisorActivity supervisor = Robolectric.buildActivity(SupervisorActivity.class, started).setup().get();
        LoopbackSwitch.typePin("1234");

        assertEquals(View.VISIBLE, supervisor.parentLayout.getVisibility());
        assertEquals("100234", Stash.getString("SupervisorID"));
        assertEquals("Ali Rezaei", Stash.getString("SupervisorName"));
    }

    @Test
    public void wrongCardPinIsRefused() {
        Hardware.insertCard();
        SupervisorActivity supervisor = Robolectric.buildActivity(SupervisorActivity.class).setup().get();
        // 9999 differs from the 1234 that opens the menu in the other tests.
        LoopbackSwitch.typePin("9999");

        assertNotEquals(View.VISIBLE, supervisor.parentLayout.getVisibility());
        assertEquals("wrongPin", supervisor.errorState);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void firstInitFromTheMenuStoresTerminalAndKeys() throws Exception {
        MyApplication.getPos().preparePed(); // as the idle screen does when the terminal starts
        Hardware.insertCard();
        SupervisorActivity supervisor = Robolectric.buildActivity(SupervisorActivity.class).setup().get();
        LoopbackSwitch.typePin("1234");
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            shown.dismiss(); // the default merchant password notice
        }
        supervisor.findViewById(R.id.firstInit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        // Lets the progress work started by the accept button finish before the switch's recorded
        // state is read.
        LoopbackSwitch.runProgress(supervisor);

        List<SwitchState.Exchange> seen = sw.server.state().exchanges();
        SwitchState.Terminal terminal = sw.server.state().terminal(Stash.getString("TERMINAL_ID"));
        // The first request the switch saw carries this value in field 2, and the TAK loaded at
        // index 5 must equal the one the switch holds for this terminal.
        assertEquals("6362141100001234", seen.get(0).request.getString(2));
        assertArrayEquals(terminal.tak, Hardware.key(EPedKeyType.TAK, 5));
        assertEquals(terminal.mid, Stash.getString("MERCHANT_ID"));
        assertEquals(terminal.account, Stash.getString("ACCOUNT_ID"));
        assertTrue(Stash.getBoolean("posInitiatedBefore"));
        // The terminal clock is set from field 12 of that first reply.
        assertEquals(seen.get(0).reply.getString(12), Hardware.lastDateSet());
    }
}
