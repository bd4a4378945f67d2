// Stand-in for the PAX terminal SDK (device not available): direction of IPed.calcDes (only the constants the app uses).
package com.pax.dal.entity;

public enum EPedDesMode {
    ENCRYPT, DECRYPT
}
