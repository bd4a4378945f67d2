// Stand-in for the PAX terminal SDK (device not available): terminal system functions (key locks, terminal info, clock).
package com.pax.dal;

import com.pax.dal.entity.ENavigationKey;
import com.pax.dal.entity.ETermInfoKey;

import java.util.Map;

public interface ISys {

    void showNavigationBar(boolean show);

    void enableNavigationKey(ENavigationKey key, boolean enable);

    void enablePowerKey(boolean enable);

    void disableKeyEvent();

    Map<ETermInfoKey, String> getTermInfo();

    void setDate(String date);
}
