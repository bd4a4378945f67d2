// Stand-in for the PAX terminal SDK (device not available): keys of ISys.getTermInfo (only the constants the app uses).
package com.pax.dal.entity;

public enum ETermInfoKey {
    SN, MODEL, MON_VER
}
