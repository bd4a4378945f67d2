// Stand-in for the PAX terminal SDK (device not available): error of the printer, unchecked so that the app may call without try and still catch it.
package com.pax.dal.exceptions;

public class PrinterDevException extends RuntimeException {

    public PrinterDevException(String message) {
        super(message);
    }
}
