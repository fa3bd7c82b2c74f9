/*
 * Plays one asset track on its own MediaPlayer, which the constructor prepares. isPrepared mirrors
 * the player's state: stop clears it, and play prepares again before starting, because a stopped
 * MediaPlayer cannot start until it is prepared. pause keeps the position, so the next play
 * resumes from it.
 */
package ninja.awesome.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import ninja.awesome.framework.Music;

/**
 * A looping track on a MediaPlayer; stop leaves it unprepared until the next play.
 */
public class AndroidMusic implements Music {
    MediaPlayer mediaPlayer;
    boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            mediaPlayer.prepare();
            isPrepared = true;
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music", e);
        }
    }

    @Override
    public void play() {
        if (mediaPlayer.isPlaying()) return;
        try {
            if (!isPrepared) {
                // If prepare fails, the stack trace is printed and the track stays silent and
                // unprepared.
                mediaPlayer.prepare();
                isPrepared = true;
            }
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        // stop runs only on a prepared player, so a second stop does nothing.
        if (isPrepared) {
            mediaPlayer.stop();
            isPrepared = false;
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    @Override
    public void seekBegin() {
        mediaPlayer.seekTo(0);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isStopped() {
        return !isPrepared;
    }

    @Override
    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void dispose() {
        // release frees the player for good, so no other method may be called afterwards.
        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        mediaPlayer.release();
    }
}
