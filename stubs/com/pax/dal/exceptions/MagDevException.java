// Stand-in for the PAX terminal SDK (device not available): error of the magnetic-stripe reader, unchecked so that the app may call without try and still catch it.
package com.pax.dal.exceptions;

public class MagDevException extends RuntimeException {

    public MagDevException(String message) {
        super(message);
    }
}
