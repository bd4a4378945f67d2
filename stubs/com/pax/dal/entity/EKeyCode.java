// Stand-in for the PAX terminal SDK (device not available): PIN pad key events reported to IPed.IPedInputPinListener (only the constants the app uses).
package com.pax.dal.entity;

public enum EKeyCode {
    KEY_STAR, KEY_CLEAR, KEY_CANCEL
}
