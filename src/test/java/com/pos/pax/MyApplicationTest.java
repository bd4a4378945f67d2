package com.pos.pax;

import android.app.Activity;

import com.fxn.stash.Stash;
import com.pos.pax.connections.MySocket;
import com.pos.pax.data.database.PosDatabase;
import com.pos.pax.data.models.entity.ParameterSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyApplicationTest {

    @Test
    public void posParameterIsNeverNullAndReadsBackUpdates() {
        PosDatabase.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        ParameterSetting parameter = MyApplication.getPOSParameter(activity);
        assertEquals(Long.valueOf(1), parameter.getId());
        parameter.setMerchantPassword("2580");
        MyApplication.updatePOSParameter(activity, parameter);
        parameter = MyApplication.getPOSParameter(activity);
        parameter.setMerchantPassword("3691");
        MyApplication.updatePOSParameter(activity, parameter);

        assertEquals("3691", MyApplication.getPOSParameter(activity).getMerchantPassword());
        assertEquals(1, PosDatabase.getDatabase(activity).paramDAO().fetchAllTasks().size());
    }

    @Test
    public void socketPicksUpAddressWrittenAfterStartUp() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MySocket socket = app.getSocket();
        Stash.put("mainServerIP", "127.0.0.1");
        Stash.put("mainServerPort", "8583");

        assertSame(socket, app.getSocket());
        assertEquals("127.0.0.1", MySocket.mainServerIP);
        assertEquals("8583", MySocket.mainServerPort);
    }

    @Test
    public void restartKeepsPendingWriteCommand() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals("FF", Stash.getString("CommandResponse"));
        Stash.put("WriteCommand", "01");
        app.onCreate();
        assertEquals("01", Stash.getString("WriteCommand"));
    }
}
