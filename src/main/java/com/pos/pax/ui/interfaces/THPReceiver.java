/*
 * Callback contract that delivers an integer result code with a Bundle of result data.
 */
package com.pos.pax.ui.interfaces;

import android.os.Bundle;

public interface THPReceiver {
    void onReceiveResult(int resultCode, Bundle resultData);
}
