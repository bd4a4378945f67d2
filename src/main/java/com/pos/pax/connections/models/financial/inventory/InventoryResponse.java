/*
 * Extends MyResponse with two public balance strings, each written by its own setter. No getters
 * are defined, so callers read ActualBalance and AvailableBalance directly.
 */
package com.pos.pax.connections.models.financial.inventory;

import com.pos.pax.connections.models.MyResponse;

public class InventoryResponse extends MyResponse {
    public String ActualBalance;
    public String AvailableBalance;
    
    public void setActualBalance(String actualBalance) {
        ActualBalance = actualBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        AvailableBalance = availableBalance;
    }
}
