/*
 * A checked exception that carries only a message string.
 */
package com.pos.pax.factory.models;

public class PrinterException extends Exception {
    public PrinterException(String message) {
        super(message);
    }
}
