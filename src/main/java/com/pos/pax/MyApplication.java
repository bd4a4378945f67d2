package com.pos.pax;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.fxn.stash.Stash;
import com.pax.dal.IDAL;
import com.pax.neptunelite.api.NeptuneLiteUser;
import com.pos.pax.connections.MySocket;
import com.pos.pax.connections.RegularSocket;
import com.pos.pax.data.database.PosDatabase;
import com.pos.pax.data.models.MyObjectBox;
import com.pos.pax.data.models.entity.ParameterSetting;
import com.pos.pax.factory.abstracts.Pos;
import com.pos.pax.factory.prepareFactory;

import io.objectbox.BoxStore;

/**
 * Process-wide holder of the terminal objects: the Pos, the device DAL, the switch socket,
 * the ObjectBox store and the parameter row.
 */
public class MyApplication extends Application {

    public static Pos pos;
    private static Context appContext;
    private MySocket socket;
    private BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Stash.init(this);
        // IdleActivity and SupervisorActivity read the first byte of these on every resume.
        if (Stash.getString("WriteCommand").isEmpty()) {
            Stash.put("WriteCommand", "00");
        }
        if (Stash.getString("CommandResponse").isEmpty()) {
            Stash.put("CommandResponse", "FF");
        }
        pos = new prepareFactory().readyPos("a930");
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Pos getPos() {
        return pos;
    }

    public static IDAL getDal() {
        return NeptuneLiteUser.getInstance().getDal(appContext);
    }

    /**
     * One shared switch socket; the server address is read again from Stash each time it is
     * handed out, because the defaults and the parameters screen write it after start-up.
     */
    public MySocket getSocket() {
        if (socket == null) {
            socket = new RegularSocket(this);
        }
        MySocket.updateServerProps();
        return socket;
    }

    public BoxStore getBoxStore() {
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().androidContext(this).build();
        }
        return boxStore;
    }

    public static ParameterSetting getPOSParameter(Activity activity) {
        ParameterSetting parameter = PosDatabase.getDatabase(activity).paramDAO().getConfig();
        if (parameter == null) {
            parameter = new ParameterSetting();
            parameter.id = 1L;
        }
        return parameter;
    }

    public static void updatePOSParameter(Activity activity, ParameterSetting parameter) {
        PosDatabase db = PosDatabase.getDatabase(activity);
        if (db.paramDAO().getConfig() == null) {
            db.paramDAO().insertTask(parameter);
        } else {
            db.paramDAO().updateTask(parameter);
        }
    }
}
