// Stand-in for the PAX terminal SDK (device not available): MAC algorithms of IPed.getMac (only the constant the app uses).
package com.pax.dal.entity;

public enum EPedMacMode {
    /**
     * ANSI X9.19 retail MAC: data padded with zero bytes to a multiple of 8, CBC single DES with
     * the left key half over every block, then the last result decrypted with the right half and
     * encrypted again with the left half. 8 bytes.
     */
    MODE_02
}
