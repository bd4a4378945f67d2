/*
 * Callback that receives the clicked menu item as a string.
 */
package com.pos.pax.ui.interfaces;

public interface fragmentMenuListener {
    void handleMenuClick(String menuItem);
}
