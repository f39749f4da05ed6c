// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// It talks to no camera and no vendor cloud: a login, push registration, each account's home with
// the cameras bound to it (addCamera), the data points sent to them and their timers are kept in memory; every
// other call that needs a camera or the vendor cloud reports an error through the caller's callback.
package com.tuya.smart.camera.utils;

import android.content.Context;
import android.media.AudioManager;

/** Switches the audio mode for two-way talk and back. */
public final class AudioUtils {
    private AudioUtils() {
    }

    public static void getModel(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    public static void changeToNomal(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) audio.setMode(AudioManager.MODE_NORMAL);
    }
}
