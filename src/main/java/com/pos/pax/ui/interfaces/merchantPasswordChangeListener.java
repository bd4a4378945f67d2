/*
 * Single no-argument callback, onPasswordChange, for implementers to react to.
 */
package com.pos.pax.ui.interfaces;

public interface merchantPasswordChangeListener {
    void onPasswordChange();
}
