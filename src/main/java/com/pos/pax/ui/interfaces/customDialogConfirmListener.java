/*
 * Dialog callbacks: four confirm overloads that carry no string, one string, or strings plus a
 * keyboard-type int, and one close handler.
 */
package com.pos.pax.ui.interfaces;

public interface customDialogConfirmListener {
    void handleDialogConfirm();
    void handleDialogConfirm(String key);
    void handleDialogConfirm(String input, int inputKeyboardType);
    void handleDialogConfirm(String input, String secondInput, int inputKeyboardType);
    void handleDialogClose();
}
