/*
 * Callback that receives a scanned barcode value as a string.
 */
package com.pos.pax.ui.interfaces;

public interface scannerListener {
    void getBarcodeValue(String result);
}
