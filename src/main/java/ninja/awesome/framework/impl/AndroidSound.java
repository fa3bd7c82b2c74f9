/*
 * Plays and unloads one sample of the shared SoundPool by its id; play uses the same volume on
 * both channels, no loop, and normal rate.
 */
package ninja.awesome.framework.impl;

import android.media.SoundPool;

import ninja.awesome.framework.Sound;

public class AndroidSound implements Sound {
    int soundId;
    SoundPool soundPool;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public void play(float volume) {
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    @Override
    public void dispose() {
        soundPool.unload(soundId);
    }
}
