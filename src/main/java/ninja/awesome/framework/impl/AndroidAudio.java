/*
 * Loads audio assets by file name. createMusic builds a separate player for each track, while
 * createSound loads each effect into the one SoundPool shared by every returned sound, so all
 * effects share its stream limit.
 */
package ninja.awesome.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

import ninja.awesome.framework.Audio;
import ninja.awesome.framework.Music;
import ninja.awesome.framework.Sound;

/**
 * Music streams through a MediaPlayer each; effects share one SoundPool.
 */
public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // Lets the hardware volume keys adjust the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // At most 20 effects can sound at once.
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Music createMusic(String filename) {
        // The try-with-resources block closes the descriptor when it exits, on success or failure.
        try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            // A missing asset becomes an unchecked exception, so callers need no try block.
            throw new RuntimeException("Couldn't load music '" + filename + "'", e);
        }
    }

    @Override
    public Sound createSound(String filename) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
            // load returns the pool's id for the sample, which AndroidSound keeps for play and
            // unload; the priority passed is 1.
            return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 1));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
        }
    }
}
