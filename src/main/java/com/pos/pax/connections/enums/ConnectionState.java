package com.pos.pax.connections.enums;

/**
 * This enum has connection state
 */
public enum ConnectionState {

    /**
     * Connected
     */
    connected,

    /**
     * error not reachable
     */
    not_reachable,

    /**
     * disconnect
     */
    disconnect,

    /**
     * error failed to connect
     */
    fail_to_connect,

    /**
     * no internet connection
     */
    no_internet_connection,

    /**
     * error failed to receive
     */
    fail_to_receive,
}
