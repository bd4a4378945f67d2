// Stand-in for the PAX terminal SDK (device not available): PIN block formats of IPed.getPinBlock (only the constants the app uses).
package com.pax.dal.entity;

public enum EPinBlockMode {
    ISO9564_0
}
