/*
 * Declares an empty class with no fields or methods.
 */
package com.pos.pax.utils;

public class FuelCardManager {
}
