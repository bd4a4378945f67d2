/*
 * MyResponse subclass with no members of its own, used as the type of the first-init reply.
 */
package com.pos.pax.connections.models.network;

import com.pos.pax.connections.models.MyResponse;

public class FirstInitResponse extends MyResponse {
    public FirstInitResponse() {
        super();
    }
}
