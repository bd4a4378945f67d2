// Stand-in for the PAX terminal SDK (device not available): tracks read from a swiped magnetic-stripe card.
package com.pax.dal.entity;

public class TrackData {

    /**
     * Bit 0x01 = track 1 read, 0x02 = track 2 read, 0x04 = track 3 read; 0 = nothing read.
     */
    private final int resultCode;
    private final String track1;
    private final String track2;
    private final String track3;

    public TrackData(int resultCode, String track1, String track2, String track3) {
        this.resultCode = resultCode;
        this.track1 = track1;
        this.track2 = track2;
        this.track3 = track3;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getTrack1() {
        return track1;
    }

    public String getTrack2() {
        return track2;
    }

    public String getTrack3() {
        return track3;
    }
}
