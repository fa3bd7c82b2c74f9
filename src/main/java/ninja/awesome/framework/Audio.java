/*
 * Factory that loads music tracks and short sound effects by file name.
 */
package ninja.awesome.framework;

public interface Audio {
    public Music createMusic(String filename);
    public Sound createSound(String filename);
}
