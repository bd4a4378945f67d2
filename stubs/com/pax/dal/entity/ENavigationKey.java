// Stand-in for the PAX terminal SDK (device not available): Android navigation keys the terminal can lock (only the constants the app uses).
package com.pax.dal.entity;

public enum ENavigationKey {
    HOME, RECENT
}
