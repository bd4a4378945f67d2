/*
 * Callbacks reporting that printing finished or failed with a PrinterStatus.
 */
package com.pos.pax.listeners;

import com.pos.pax.factory.models.PrinterStatus;

public interface PrinterCallback {
    void onFinish();

    void onError(PrinterStatus error);


}
