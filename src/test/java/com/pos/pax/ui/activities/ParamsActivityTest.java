package com.pos.pax.ui.activities;

import android.content.Intent;

import com.fxn.stash.Stash;
import com.pos.pax.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ParamsActivityTest {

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
    public void savedSecondServerTakesOverWhenTheMainOneIsDown() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class).setup().get();
        params.mainServerPort.setText(String.valueOf(closedPort));
        params.secondServerActivateToggle.performClick();
        params.secondServerIP.setText("127.0.0.1");
        params.secondServerPort.setText(String.valueOf(sw.server.getPort()));
        params.findViewById(R.id.saveParams).performClick();

        assertTrue(params.isFinishing());
        assertTrue(Stash.getBoolean("secondServerActivate"));
        assertEquals(String.valueOf(closedPort), Stash.getString("mainServerPort"));

        SupervisorActivity supervisor = Robolectric.buildActivity(SupervisorActivity.class,
                new Intent().putExtra("FirstInitCommand", true)).setup().get();
        LoopbackSwitch.runProgress(supervisor);

        assertEquals(1, sw.server.state().exchanges().size());
        assertEquals(sw.server.state().exchanges().get(0).reply.getString(41), Stash.getString("TERMINAL_ID"));
    }
}
