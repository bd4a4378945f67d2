// Stand-in for com.fxn.stash.Stash (not served): a key-value store on one SharedPreferences file.
package com.fxn.stash;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static settings store. {@link #init(Context)} must be called once (from the Application) before
 * any other method. Writes use commit(), so a value is on disk before put/clear returns and
 * survives the app being killed right after.
 */
public class Stash {

    private static final String FILE_NAME = "stash";
    private static SharedPreferences prefs;

    private Stash() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (prefs == null)
            throw new IllegalStateException("Stash.init(Context) has not been called");
        return prefs;
    }

    /**
     * Strings, booleans, ints and longs keep their type; any other value is stored as its
     * String.valueOf text. A null value removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null)
            editor.remove(key);
        else if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else
            editor.putString(key, String.valueOf(value));
        editor.commit();
    }

    /** Returns "" for an absent key. */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        Object value = prefs().getAll().get(key);
        return value == null ? def : String.valueOf(value);
    }

    /** 0 when absent or not a number. */
    public static int getInt(String key) {
        Object value = prefs().getAll().get(key);
        if (value instanceof Number)
            return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    /** 0 when absent or not a number. */
    public static long getLong(String key) {
        Object value = prefs().getAll().get(key);
        if (value instanceof Number)
            return ((Number) value).longValue();
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0L;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        Object value = prefs().getAll().get(key);
        if (value instanceof Boolean)
            return (Boolean) value;
        if (value instanceof String)
            return Boolean.parseBoolean(((String) value).trim());
        return def;
    }

    /** Removes one key. */
    public static void clear(String key) {
        prefs().edit().remove(key).commit();
    }
}
