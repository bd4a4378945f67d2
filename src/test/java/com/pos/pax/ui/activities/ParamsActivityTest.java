package com.pos.pax.ui.activities;

import com.fxn.stash.Stash;
import com.pos.pax.connections.MySocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        params.mainServerIP.setText(" 127.0.0.1 ");
        params.mainServerPort.setText("8583");
        params.defaultID.setText("12345");
        params.defaultIDActivateToggle.performClick();
        params.saveParams.performClick();

        assertTrue(params.isFinishing());
        assertEquals("127.0.0.1", MySocket.mainServerIP);
        assertEquals("https://", MySocket.mainServerProtocol);
        assertFalse(Stash.getBoolean("secondServerActivate", true));
        assertEquals("12345", Stash.getString("payerID"));
        assertTrue(Stash.getBoolean("payerIDActivate", false));

        ParamsActivity again = Robolectric.buildActivity(ParamsActivity.class).setup().get();
        assertTrue(again.mainServerSSLProtocol.isChecked());
        assertEquals("8583", again.mainServerPort.getText().toString());
    }

    @Test
    public void badAddressesAreRefused() {
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class).setup().get();
        params.mainServerIP.setText("127.0.0.1");
        params.mainServerPort.setText("70000");
        params.saveParams.performClick();
        assertFalse(params.isFinishing());

        params.mainServerPort.setText("8583");
        params.secondServerActivateToggle.performClick();
        params.saveParams.performClick();
        assertFalse(params.isFinishing());
        assertEquals("", Stash.getString("mainServerIP"));
    }
}
