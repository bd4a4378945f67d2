/*
 * Callback receiving a Transactions result, whose response code carries success or an error.
 */
package com.pos.pax.jpos;

import com.pos.pax.data.models.entity.Transactions;

public interface ITransactionListener {
    public void onTransactionResponse(Transactions transactionResponse);
}
