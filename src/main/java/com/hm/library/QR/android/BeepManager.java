/*
 * Gives scan feedback through a ToneGenerator on the music stream and the system vibrator.
 * setPlayBeep must come before updatePrefs, because updatePrefs creates the generator only when
 * the beep is on and the ringer is in normal mode. playBeepSoundAndVibrate beeps only if that
 * generator exists, and vibrates whenever vibrate is set, whatever the ringer mode. All three
 * state-changing methods share this object's lock.
 */
package com.hm.library.QR.android;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * Beeps and vibrates when a code was read, as the scanner's settings ask.
 */
public final class BeepManager {

    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;
    private boolean playBeep;
    private boolean vibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /**
     * Prepares the beep when it is on and the phone is not silenced.
     */
    public synchronized void updatePrefs() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // A generator that already exists is kept, so repeated calls do not create another; a
        // silenced ringer leaves it null and later beeps silent.
        if (playBeep && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && toneGenerator == null) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // Volume keys then adjust the stream the beep plays on; 80 is on ToneGenerator's 0 to
            // 100 volume scale.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        }
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep && toneGenerator != null) {
            // A 150 ms tone; vibration below lasts 200 ms.
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_DURATION);
            }
        }
    }

    public synchronized void close() {
        // After release the field is cleared, so a later updatePrefs can build a new generator.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
