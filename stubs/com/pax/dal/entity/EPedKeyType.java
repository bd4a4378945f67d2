// Stand-in for the PAX terminal SDK (device not available): PED key kinds (only the constants the app uses).
package com.pax.dal.entity;

public enum EPedKeyType {
    TLK, TMK, TPK, TAK, TDK
}
