package com.pos.pax.utils;

import android.content.Context;
import android.media.AudioManager;

public class SoundUtils {

    /**
     * Plays the system sound effect of that AudioManager type (e.g. 1 = FX_FOCUS_NAVIGATION_UP);
     * it stays silent when the user has turned touch sounds off.
     */
    public static void playSoundEffect(int effect, Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null)
            am.playSoundEffect(effect);
    }
}
