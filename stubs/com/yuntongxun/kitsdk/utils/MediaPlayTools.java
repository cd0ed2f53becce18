// Stand-in for the Yuntongxun IM kit voice player (com.yuntongxun.kitsdk.utils.MediaPlayTools).
package com.yuntongxun.kitsdk.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one voice clip at a time and reports when it ends.
 */
public class MediaPlayTools {

    public interface OnVoicePlayCompletionListener {
        void OnVoicePlayCompletion();
    }

    private static final MediaPlayTools instance = new MediaPlayTools();
    private MediaPlayer player;
    private OnVoicePlayCompletionListener listener;

    public static MediaPlayTools getInstance() {
        return instance;
    }

    public void setOnVoicePlayCompletionListener(OnVoicePlayCompletionListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Plays the file through the speaker, or through the earpiece when speakerOff is true. */
    public void playVoice(String path, boolean speakerOff) {
        stop();
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setAudioStreamType(speakerOff ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
            mp.setDataSource(path);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer done) {
                    if (player == mp) {
                        stop();
                    }
                    if (listener != null) {
                        listener.OnVoicePlayCompletion();
                    }
                }
            });
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            Log.e("MediaPlayTools", "cannot play " + path, e);
            stop();
        }
    }
}
