/*
 * Controls for a music track: playback, seeking to the start, looping, volume and release.
 */
package ninja.awesome.framework;

public interface Music {
    void play();
    void stop();
    void pause();
    void seekBegin();
    boolean isPlaying();
    boolean isStopped();
    boolean isLooping();
    void setLooping(boolean looping);
    void setVolume(float volume);
    void dispose();
}
