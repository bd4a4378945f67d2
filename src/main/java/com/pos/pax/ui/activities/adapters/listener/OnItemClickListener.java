/*
 * Callback for list item taps, with overloads for a Charge, a BankAccount or an unpaid flag; the
 * argument's declared type picks the overload at compile time.
 */
package com.pos.pax.ui.activities.adapters.listener;

import com.pos.pax.ui.activities.adapters.models.BankAccount;
import com.pos.pax.ui.activities.adapters.models.Charge;

public interface OnItemClickListener {
    void onItemClick(Charge charge);

    void onItemClick(BankAccount bankAccount);

    void onItemClick(Boolean isUnpaid);
}
