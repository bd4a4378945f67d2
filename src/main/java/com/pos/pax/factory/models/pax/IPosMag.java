/*
 * Contract for a magnetic card reader: read with a timeout, cancel a read, and reset the reader.
 */
package com.pos.pax.factory.models.pax;

import androidx.annotation.Nullable;

public interface IPosMag {

    @Nullable
    ETrackData readMagCard(int timeout);

    void cancelReadCard();

    void resetMagCard();
}
