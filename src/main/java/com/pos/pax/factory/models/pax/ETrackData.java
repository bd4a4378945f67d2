package com.pos.pax.factory.models.pax;

/**
 * Tracks read from a swiped magnetic card; a track the reader did not deliver stays null, and PAN
 * is the part of track 2 before the '=' separator.
 */
public class ETrackData {

    public String track1;
    public String track2;
    public String track3;
    public String PAN;


    public String getTrack2() {
        return track2;
    }


    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

}
