/*
 * Base for each game screen; it keeps its owning Game and is driven through per-frame update and
 * paint, pause and resume, dispose and back-button calls.
 */
package ninja.awesome.framework;

public abstract class Screen {
    protected final Game game;
    public Screen(Game game) {
        this.game = game;
    }
    public abstract void update(float delta);
    public abstract void paint(float delta);
    public abstract void pause();
    public abstract void resume();
    public abstract void dispose();
    public abstract void backButton();
}
