/*
 * Charge reply that adds a public additionalData2 string. The overridden setAdditionalData2 stores
 * into it and getAdditionalData2 returns it.
 */
package com.pos.pax.connections.models.financial.charge;

import com.pos.pax.connections.models.MyResponse;

public class ChargeResponse extends MyResponse {

    public String additionalData2;


    public ChargeResponse() {
        super();
    }

    public String getAdditionalData2() {
        return additionalData2;
    }

    @Override
    public void setAdditionalData2(String additionalData2) {
        this.additionalData2 = additionalData2;
    }
}
