// Stand-in for the PAX terminal SDK (device not available): key check modes of IPed.writeKey (only the constants the app uses).
package com.pax.dal.entity;

public enum ECheckMode {
    KCV_NONE
}
