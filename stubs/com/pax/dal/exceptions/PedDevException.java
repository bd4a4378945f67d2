// Stand-in for the PAX terminal SDK (device not available): error of the PED, unchecked so that the app may call without try and still catch it.
package com.pax.dal.exceptions;

public class PedDevException extends RuntimeException {

    public PedDevException(String message) {
        super(message);
    }
}
