/*
 * Names two connection kinds, WIFI and GPRS.
 */
package com.pos.pax.data.models;

public enum ConnectionType {
    WIFI,
    GPRS;

    private ConnectionType() {
    }

}
