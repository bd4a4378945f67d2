/*
 * Loads a typeface from the app assets at fonts/<fontName>.ttf and caches it by name under a lock,
 * so each font file is read once.
 */
package com.cyvivo.daterangepicker.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public class FontUtils {
    public static String fontName = "IranYekan";
    public static final SimpleArrayMap<String, Typeface> typefaceCache = new SimpleArrayMap<>();

    public static Typeface Default(Context context) {
        synchronized (typefaceCache) {
            // fontName is read on every call, so reassigning it loads and caches a different font.
            if (!typefaceCache.containsKey(fontName)) {
                Typeface t = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
                typefaceCache.put(fontName, t);
                return t;
            } else {
                return typefaceCache.get(fontName);
            }
        }
    }
}
