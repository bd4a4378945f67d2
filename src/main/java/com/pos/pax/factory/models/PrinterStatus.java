/*
 * Printer outcomes. A930 treats PRINTER_SUCCESS as success and maps device exceptions to
 * PRINTER_PRINTER_ERROR.
 */
package com.pos.pax.factory.models;

public enum PrinterStatus {
    PRINTER_SUCCESS(),
    PRINTER_BUSY(),
    PRINTER_OUT_OF_PAPER(),
    PRINTER_DATA_ERROR(),
    PRINTER_OVER_HEAD(),
    PRINTER_VOLTAGE(),
    PRINTER_FONT_NOT_EXIST(),
    PRINTER_PACKAGE_LONG(),
    PRINTER_PRINTER_ERROR()
}
