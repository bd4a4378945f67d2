/*
 * Describes one entry in a key/value display list: an optional key, a value, an optional amount,
 * and an int type chosen from the constants below. The field initializer sets type to NORMAL
 * before any constructor body runs, so constructors that accept no type keep NORMAL.
 */
package com.pos.pax.ui.activities.adapters.models;

public class KeyVal {

    public static final int NORMAL = 0;
    public static final int TEXT = 1;
    public static final int WRAP = 2;
    public static final int DONE = 3;
    public static final int INVALID = 5;
    public static final int FILL = 6;
    public static final int TABLE = 7;
    public static final int DOT = 8;
    /**
     * Holds one of the constants above; setType accepts any int, so a value outside them is stored
     * unchanged.
     */
    public int type = NORMAL;

    public String key;
    public String value;
    public String amount;

    public KeyVal(int type) {
        this.type = type;
    }

    public KeyVal(int type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * A value alone is always tagged TEXT, unlike the key and value constructors, which stay
     * NORMAL.
     */
    public KeyVal(String value) {
        this.value = value;
        this.type = TEXT;
    }

    public KeyVal(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyVal(String key, String value, String amount) {
        this.key = key;
        this.value = value;
        this.amount = amount;
    }

    public KeyVal(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
