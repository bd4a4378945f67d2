// Stand-in for the PAX terminal SDK (device not available): PED kinds (only the constants the app uses).
package com.pax.dal.entity;

public enum EPedType {
    INTERNAL
}
