// Stand-in for the PAX terminal SDK (device not available): hands out the DAL of the simulated terminal.
package com.pax.neptunelite.api;

import android.content.Context;

import com.pax.dal.IDAL;
import com.pax.dal.stub.Hardware;

public class NeptuneLiteUser {

    private static final NeptuneLiteUser INSTANCE = new NeptuneLiteUser();

    private NeptuneLiteUser() {
    }

    public static NeptuneLiteUser getInstance() {
        return INSTANCE;
    }

    /**
     * The same DAL for every context: the devices are singletons.
     */
    public IDAL getDal(Context context) {
        return Hardware.dal();
    }
}
