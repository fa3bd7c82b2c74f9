package ninja.awesome.game;

import android.graphics.Color;
import android.graphics.Paint;

import ninja.awesome.framework.Game;
import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Screen;

/**
 * Shows the four donate texts, one row each; back returns to the menu.
 */
public class DonateScreen extends Screen {

	/**
	 * Baseline of the first text row; row i sits at i*70+200.
	 */
	private static final int MARGIN_TOP = 200;

	public DonateScreen(Game game) {
		super(game);
	}

	public void update(float deltaTime) {
	}

	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clearScreen(Color.BLACK);

		Paint p = new Paint();
		p.setTextSize(40);
		p.setColor(Color.WHITE);
		p.setTextAlign(Paint.Align.CENTER);
		p.setTypeface(Assets.fontFace);
		String[] texts = {Assets.textDonate0, Assets.textDonate1, Assets.textDonate2, Assets.textDonate3};
		for (int i = 0; i < texts.length; i++) {
			g.drawString(texts[i], 640, i*70 + MARGIN_TOP, p);
		}
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}

	public void backButton() {
		game.setScreen(new MainMenuScreen(game));
	}
}
