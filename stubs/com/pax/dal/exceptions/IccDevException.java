// Stand-in for the PAX terminal SDK (device not available): error of the IC card reader, unchecked so that the app may call without try and still catch it.
package com.pax.dal.exceptions;

public class IccDevException extends RuntimeException {

    public IccDevException(String message) {
        super(message);
    }
}
