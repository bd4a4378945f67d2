/*
 * Holds fixed strings naming the terminal's maker and model.
 */
package com.pos.pax.config;

public class Config {
    public final static String COMPANY = "pax";
    public final static String MODEL = "A930";
}
