/*
 * Callbacks for chip card reads, card removal, and reading errors.
 */
package com.pos.pax.listeners;

public interface ICCardReader {
    void onRead(String cardNo);
    void onRead();
    void onRemove();

    void onReadingError(String s);
}
