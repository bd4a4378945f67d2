/*
 * Declares an empty printer interface with no methods to implement.
 */
package com.pos.pax.utils.amp;

public interface IPosPrinter {
}
