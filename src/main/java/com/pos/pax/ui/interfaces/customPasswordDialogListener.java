/*
 * Two no-argument callbacks: one for a correct password and one for dismissal.
 */
package com.pos.pax.ui.interfaces;

public interface customPasswordDialogListener {
    void passwordCorrect();
    void handleDismiss();
}
