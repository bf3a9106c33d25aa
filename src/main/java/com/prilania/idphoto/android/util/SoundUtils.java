/*
 * Keeps static audio state. init stores the context, builds a looping MediaPlayer from a randomly
 * picked raw resource, and loads the click sound into a SoundPool under key 1. playSound depends
 * on init having run first, because soundIds is null until then.
 */
package com.prilania.idphoto.android.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.prilania.idphoto.android.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SoundUtils {
    private static Context context;
    private static MediaPlayer mediaPlayer;
    private static SoundPool soundPool;
    private static Map<Integer, Integer> soundIds;

    private static final int[] soundResIds = new int[]{R.raw.widget_click};
    private static boolean soundEnabled = true;

    public static void init(Context context) {
        SoundUtils.context = context;
        initMediaPlayer();
        initSoundPool();
    }

    private static void initSoundPool() {
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundIds = new HashMap<>();
        soundIds.put(1, soundPool.load(context, R.raw.widget_click, 1));

    }

    private static void initMediaPlayer() {
        int index = new Random().nextInt(soundResIds.length);
        mediaPlayer = MediaPlayer.create(context, soundResIds[index]);
        mediaPlayer.setLooping(true);
    }

    /**
     * Does nothing when sound is disabled or the key has no loaded sound. Key 1 is the only key
     * mapped.
     */
    public static void playSound(int key) {
        if (!soundEnabled) return;
        Integer soundId = soundIds.get(key);
        if (soundId != null) {
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }
}
