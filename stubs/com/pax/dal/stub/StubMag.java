// Stand-in for the PAX terminal SDK (device not available): magnetic-stripe reader of the simulated A930, fed by Hardware.swipe.
package com.pax.dal.stub;

import com.pax.dal.IMag;
import com.pax.dal.entity.TrackData;

import java.util.ArrayDeque;
import java.util.Deque;

final class StubMag implements IMag {

    /**
     * Swipes not yet noticed by isSwiped(), oldest first.
     */
    private final Deque<String> pending = new ArrayDeque<>();
    /**
     * The swipe isSwiped() reported; read() returns it until reset() or the next swipe.
     */
    private TrackData current;
    private boolean open;

    synchronized void factoryReset() {
        pending.clear();
        current = null;
        open = false;
    }

    synchronized void swipe(String track2) {
        pending.addLast(track2);
    }

    @Override
    public synchronized void open() {
        open = true;
    }

    @Override
    public synchronized void close() {
        open = false;
    }

    /**
     * Drops the data already reported; a swipe not yet noticed stays in the reader.
     */
    @Override
    public synchronized void reset() {
        current = null;
    }

    /**
     * True once per swipe, and only while the reader is open.
     */
    @Override
    public synchronized boolean isSwiped() {
        if (!open || pending.isEmpty()) {
            return false;
        }
        // Only track 2 is on the simulated stripe: bit 0x02 set, tracks 1 and 3 empty.
        current = new TrackData(0x02, "", pending.removeFirst(), "");
        return true;
    }

    /**
     * With nothing swiped, a result code of 0 and empty tracks.
     */
    @Override
    public synchronized TrackData read() {
        return current != null ? current : new TrackData(0, "", "", "");
    }
}
