/*
 * Callbacks for a card read by number, ICC track, or failure.
 */
package com.pos.pax.listeners;

public interface ICardReader {
    void onRead(String cardNo);
    void onICC(String trackNo);
    void onReadingError(String cardNo);
}
