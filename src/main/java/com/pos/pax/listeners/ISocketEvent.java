/*
 * Callbacks for socket connection state changes and received raw bytes.
 */
package com.pos.pax.listeners;

import com.pos.pax.connections.enums.ConnectionState;

public interface ISocketEvent {

    void connectionStateChanged(ConnectionState connectionState);

    void dataReceived(byte[] readedBytes );
}
