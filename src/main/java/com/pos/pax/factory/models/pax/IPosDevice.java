/*
 * Contract for a POS device: initialise with a Context, follow resume and pause, restart, and
 * report a nullable serial and getPAVersion value.
 */
package com.pos.pax.factory.models.pax;

import android.content.Context;

import androidx.annotation.Nullable;

public interface IPosDevice {

    boolean init(Context context);

    void onResume();

    void onPause();

    void restart();

    @Nullable
    String getSerial();

    @Nullable
    String getPAVersion();

}
