/*
 * Holds three shared int constants, each within the range of one byte.
 */
package com.pos.pax.utils;

public class APDUCommands {

    public static final int SW_0 = 0x91;
    public static final int SW_1 = 0x90;
    public static final int SW_2 = 0x00;
}
