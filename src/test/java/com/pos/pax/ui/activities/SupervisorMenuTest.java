/*
 * Opens the supervisor menu from the idle screen's support entry, using a freshly initialised
 * SwitchTerminal, a stored merchant password and an inserted card. It then checks three menu
 * actions. Each information item prints one receipt. The support service sends a request to the
 * switch and prints its reference. Exit re-enables the power and home keys and finishes the
 * screen.
 */
package com.pos.pax.ui.activities;

import android.app.Dialog;
import android.widget.EditText;

import com.fxn.stash.Stash;
import com.pax.dal.stub.Hardware;
import com.pos.pax.R;
import com.pos.pax.ui.activities.adapters.PrintKeyValAdapter;
import com.pos.pax.ui.activities.adapters.models.KeyVal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.pos.pax.ui.activities.SwitchTerminal.fromIdle;
import static com.pos.pax.ui.activities.SwitchTerminal.pin;
import static com.pos.pax.ui.activities.SwitchTerminal.runForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The supervisor menu behind the supervisor card: information prints, support service 25, exit. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SupervisorMenuTest {

    /**
     * A new one per test re-runs first initialisation against its own server, and stopSwitch stops
     * it again.
     */
    private SwitchTerminal terminal;
    private SupervisorActivity supervisor;

    @Before
    public void openMenu() throws Exception {
        terminal = new SwitchTerminal();
        Stash.put("merchantPass", "2580");
        Hardware.insertCard();
        supervisor = Robolectric.buildActivity(SupervisorActivity.class, fromIdle("support")).setup().get();
        // Typed on the latest dialog; the tests below assume the menu is then open for the
        // inserted card.
        pin("1234");
    }

    @After
    public void stopSwitch() {
        terminal.stop();
    }

    @Test
    public void generalInformationAllowedCardsAndServiceListArePrinted() {
        supervisor.findViewById(R.id.firstInit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.generalReceipt).performClick();
        d.findViewById(R.id.allowedCards).performClick();
        d.findViewById(R.id.serviceList).performClick();
        // One print per tapped item: general information, allowed cards and service list.
        assertEquals(3, Hardware.printed().size());
        boolean buyActive = false;
        // Scans every row of the last bound receipt; the OR keeps the flag true once any row pairs
        // the buy label with the active label.
        for (KeyVal row : ((PrintKeyValAdapter) supervisor.print_recycler_view.getAdapter()).items)
            buyActive |= supervisor.getString(R.string.buy).equals(row.getKey())
                    && supervisor.getString(R.string.active).equals(row.getValue());
        assertTrue(buyActive);
    }

    @Test
    public void supportServiceGoesToTheSwitchAndItsReferenceIsPrinted() throws Exception {
        supervisor.findViewById(R.id.supportService).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.userInput)).setText("1234");
        d.findViewById(R.id.btnAccept).performClick();
        // The requestItemRefId comes from the progress screen's result intent, after runForResult
        // has run that screen to its end.
        String ref = runForResult(supervisor).getStringExtra("requestItemRefId");
        String request = terminal.server.state().supportRequests().get(0);
        // The recorded request must begin with the reference and service 25 and must carry code
        // 8602 with the typed 1234 as its data. The whole request is the failure message, so a
        // mismatch shows what was sent.
        assertTrue(request, request.startsWith(ref + " 25 ") && request.contains("code=8602 data=1234"));
        assertEquals(1, Hardware.printed().size());
        PrintKeyValAdapter printed = (PrintKeyValAdapter) supervisor.print_recycler_view.getAdapter();
        // The reference must be the value of the last row of the bound receipt.
        assertEquals(ref, printed.items.get(printed.items.size() - 1).getValue());
    }

    @Test
    public void exitUnlocksTheKeysAndClosesTheApp() {
        supervisor.findViewById(R.id.exit).performClick();
        assertTrue(Hardware.powerKeyEnabled());
        assertTrue(Hardware.navigationKeyEnabled("HOME"));
        assertTrue(supervisor.isFinishing());
    }
}
