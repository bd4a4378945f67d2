// Stand-in for the PAX terminal SDK (device not available): magnetic-stripe reader.
package com.pax.dal;

import com.pax.dal.entity.TrackData;

public interface IMag {

    void open();

    void close();

    void reset();

    boolean isSwiped();

    TrackData read();
}
