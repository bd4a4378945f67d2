/*
 * Checks the server settings screen. A valid save trims and stores the addresses, updates the
 * socket's static server fields and closes the screen. An out-of-range port or an activated second
 * server with no address keeps the screen open. A saved second server is used for the first init
 * when the main port is closed.
 */
package com.pos.pax.ui.activities;

import android.content.Intent;

import com.fxn.stash.Stash;
import com.pos.pax.R;
import com.pos.pax.connections.MySocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ParamsActivityTest {

    @Test
    public void saveStoresServerAndRefreshesSocket() {
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class).setup().get();
        params.mainServerSSLProtocol.performClick();
        // Surrounding spaces are trimmed on save, as the assertion on MySocket shows.
        params.mainServerIP.setText(" 127.0.0.1 ");
        params.mainServerPort.setText("8583");
        params.defaultID.setText("12345");
        params.defaultIDActivateToggle.performClick();
        params.saveParams.performClick();
        // Runs queued main-thread work so the save and finish complete before the checks.
        ShadowLooper.idleMainLooper();

        assertTrue(params.isFinishing());
        assertEquals("127.0.0.1", MySocket.mainServerIP);
        assertEquals("https://", MySocket.mainServerProtocol);
        // Stored false explicitly, since a default of true is passed.
        assertFalse(Stash.getBoolean("secondServerActivate", true));
        assertEquals("12345", Stash.getString("payerID"));
        assertTrue(Stash.getBoolean("payerIDActivate", false));

        // A new instance reloads the saved values into its fields.
        ParamsActivity again = Robolectric.buildActivity(ParamsActivity.class).setup().get();
        assertTrue(again.mainServerSSLProtocol.isChecked());
        assertEquals("8583", again.mainServerPort.getText().toString());
    }

    @Test
    public void badAddressesAreRefused() {
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class).setup().get();
        params.mainServerIP.setText("127.0.0.1");
        // 70000 is above the highest TCP port, 65535, so save is refused and the screen stays
        // open.
        params.mainServerPort.setText("70000");
        params.saveParams.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(params.isFinishing());

        params.mainServerPort.setText("8583");
        // Activating the second server without its address is also refused.
        params.secondServerActivateToggle.performClick();
        params.saveParams.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(params.isFinishing());
        // The refused saves leave the main server IP unstored.
        assertEquals("", Stash.getString("mainServerIP"));
    }

    @Test
    public void savedSecondServerTakesOverWhenTheMainOneIsDown() throws Exception {
        LoopbackSwitch sw = new LoopbackSwitch();
        int closedPort;
        // The socket is closed as soon as its port is read, so nothing listens on that port.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        // The main IP stays at the loopback address LoopbackSwitch stored; only its port is the
        // closed one.
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class).setup().get();
        params.mainServerPort.setText(String.valueOf(closedPort));
        params.secondServerActivateToggle.performClick();
        params.secondServerIP.setText("127.0.0.1");
        params.secondServerPort.setText(String.valueOf(sw.server.getPort()));
        params.findViewById(R.id.saveParams).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(params.isFinishing());
        assertTrue(Stash.getBoolean("secondServerActivate"));
        assertEquals(String.valueOf(closedPort), Stash.getString("mainServerPort"));

        SupervisorActivity supervisor = Robolectric.buildActivity(SupervisorActivity.class,
                new Intent().putExtra("FirstInitCommand", true)).setup().get();
        LoopbackSwitch.runProgress(supervisor);

        assertEquals(1, sw.server.state().exchanges().size());
        // The terminal ID is taken from field 41 of the switch's reply.
        assertEquals(sw.server.state().exchanges().get(0).reply.getString(41), Stash.getString("TERMINAL_ID"));
        sw.server.stop();
    }
}
