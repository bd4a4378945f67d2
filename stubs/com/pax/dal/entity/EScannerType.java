// Stand-in for the PAX terminal SDK (device not available): barcode scanner cameras (only the constants the app uses).
package com.pax.dal.entity;

public enum EScannerType {
    REAR
}
