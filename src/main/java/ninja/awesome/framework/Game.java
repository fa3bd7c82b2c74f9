/*
 * Hub that hands screens the audio, input, file and graphics services and swaps the active Screen.
 */
package ninja.awesome.framework;

public interface Game {
    public Audio getAudio();
    public Input getInput();
    public FileIO getFileIO();
    public Graphics getGraphics();
    public void setScreen(Screen screen);
    public Screen getCurrentScreen();
    public Screen getInitScreen();
}
