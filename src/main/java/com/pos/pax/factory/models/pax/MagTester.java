/*
 * Wraps the PAX DAL magnetic-stripe reader from MyApplication.getDal() in a lazily created shared
 * instance. Each method forwards to IMag and swallows device exceptions after printing them, so
 * callers get null from read, false from isSwiped, and nothing from open, reset or close.
 */
package com.pos.pax.factory.models.pax;

import com.pax.dal.IMag;
import com.pax.dal.entity.TrackData;
import com.pax.dal.exceptions.MagDevException;
import com.pos.pax.MyApplication;
import com.pos.pax.ui.interfaces.cardErrorListener;

public class MagTester {
    public IMag iMag;

    public static MagTester magTester;

    /**
     * Creates the shared instance on the first call; the public constructor still allows separate
     * instances, each calling getMag again.
     */
    public static MagTester getInstance() {
        if (magTester == null)
            magTester = new MagTester();

        return magTester;
    }

    public MagTester() {
        iMag = MyApplication.getDal().getMag();
    }

    public void open() {
        try {
            iMag.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On a MagDevException the listener's showError runs before null is returned, so callers must
     * handle a null TrackData.
     */
    public TrackData read(cardErrorListener cardErrorListener) {
        try {
            return iMag.read();
        } catch (MagDevException e) {
            e.printStackTrace();
            cardErrorListener.showError();
            return null;
        }
    }

    public void reset() {
        try {
            iMag.reset();
        } catch (MagDevException e) {
            e.printStackTrace();
        }
    }


    public boolean isSwiped() {
        boolean swiped = false;
        try {
            swiped = iMag.isSwiped();
        } catch (MagDevException e) {
            e.printStackTrace();
        }
        return swiped;
    }

    public void close() {
        try {
            iMag.close();
        } catch (MagDevException e) {
            e.printStackTrace();
        }
    }

}
