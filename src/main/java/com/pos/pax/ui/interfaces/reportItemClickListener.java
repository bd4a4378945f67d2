/*
 * Callback that hands the clicked Transactions entity to the implementer.
 */
package com.pos.pax.ui.interfaces;

import com.pos.pax.data.models.entity.Transactions;

public interface reportItemClickListener {
    void onItemClick(Transactions transaction);
}
