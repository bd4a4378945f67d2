/*
 * Names three states a socket connection can be in: connected, disconnected, or failed to connect.
 */
package com.pos.pax.Socket;

public enum ConnectionState {
    connected,disconnect,fail_to_connect
}
