/*
 * Callback that receives a clicked view's item as a string.
 */
package com.pos.pax.ui.interfaces;

public interface fragmentViewClickListener {
    void handleViewClick(String item);
}
