/*
 * Builds a Pos by reflection from a model name. It capitalises the name, appends it to the app's
 * package name plus ".factory.models.pax.", loads that class and calls its no-argument
 * constructor. For example, "a930" becomes "<package>.factory.models.pax.A930". The result is also
 * stored in static factory.
 */
package com.pos.pax.factory;

import com.pos.pax.MyApplication;
import com.pos.pax.config.AppLog;
import com.pos.pax.factory.abstracts.Pos;
import com.pos.pax.factory.abstracts.PosFactory;

import org.apache.commons.lang3.text.WordUtils;

public class prepareFactory extends PosFactory{

    public static Pos factory ;
    @Override
    public Pos constructPos(String model) {
        try {
            String path  = MyApplication.getAppContext().getPackageName() +".factory.models.pax." + WordUtils.capitalize(model);
            AppLog.e("path", path);
            Class aClass = Class.forName(path);
            // A loaded class that is not a Pos throws ClassCastException, which this catch does
            // not cover.
            factory = (Pos) aClass.newInstance();
        } catch (IllegalAccessException | InstantiationException | ClassNotFoundException e) {
            // On failure the static field is cleared, so null is returned.
            factory = null;
            e.printStackTrace();
        }
        return factory;
    }
}
