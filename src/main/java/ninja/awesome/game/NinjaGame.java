/*
 * Activity entry point. It defines the two shared-preference keys for the high score list and
 * starts on the loading screen.
 */
package ninja.awesome.game;

import ninja.awesome.framework.Screen;
import ninja.awesome.framework.impl.AndroidGame;

public class NinjaGame extends AndroidGame {
	public static final String PREF_HIGH_SCORE = "pref_high_scores";
	public static final String PREF_HIGH_SCORE_ARRAY = "pref_high_scores_array";
	
    @Override
    public Screen getInitScreen() {
        return new LoadingScreen(this);
    }
}
