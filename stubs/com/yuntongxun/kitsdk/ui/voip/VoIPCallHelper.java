// Stand-in for the Yuntongxun IM kit call audio helper (com.yuntongxun.kitsdk.ui.voip.VoIPCallHelper).
package com.yuntongxun.kitsdk.ui.voip;

import android.content.Context;
import android.media.AudioManager;

import com.yuntongxun.kitsdk.ECDeviceKit;

/**
 * Switches the microphone mute and the hands-free speaker of a call on and off.
 */
public class VoIPCallHelper {

    private static boolean mute;
    private static boolean handFree;

    public static synchronized void setMute() {
        mute = !mute;
        AudioManager audio = getAudioManager();
        if (audio != null) {
            audio.setMicrophoneMute(mute);
        }
    }

    public static synchronized boolean getMute() {
        return mute;
    }

    public static synchronized void setHandFree() {
        handFree = !handFree;
        AudioManager audio = getAudioManager();
        if (audio != null) {
            audio.setSpeakerphoneOn(handFree);
        }
    }

    public static synchronized boolean getHandFree() {
        return handFree;
    }

    private static AudioManager getAudioManager() {
        Context context = ECDeviceKit.getContext();
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
