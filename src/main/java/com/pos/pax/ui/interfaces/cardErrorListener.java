/*
 * Single no-argument callback, showError, for implementers to supply.
 */
package com.pos.pax.ui.interfaces;

public interface cardErrorListener {
    void showError();
}
