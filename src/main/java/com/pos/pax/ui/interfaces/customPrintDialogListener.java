/*
 * Single callback that receives the receipt type string when the print button is clicked.
 */
package com.pos.pax.ui.interfaces;

public interface customPrintDialogListener {
    void handlePrintButtonClick(String receiptType);
}
