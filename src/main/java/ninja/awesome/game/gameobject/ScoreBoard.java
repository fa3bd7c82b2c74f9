package ninja.awesome.game.gameobject;

import android.graphics.Color;
import android.graphics.Paint;

import ninja.awesome.framework.Graphics;
import ninja.awesome.game.Assets;
import ninja.awesome.game.MainGameScreen;
import ninja.awesome.game.main.Sprites;

/**
 * The HUD right of the health icon: a health bar, the score and the remaining lives, read from
 * the ninja on each update.
 */
public class ScoreBoard {
	/**
	 * The health icon is 115 wide at x 2, so the board's contents start 100 right of x.
	 */
	private static final int ICON_SPACE = 100;
	private static final int BAR_WIDTH = 200;

	private int x, y;
	private int lives;
	private int score;
	private int healthPercent = 100;
	private MyNinja ninja;
	private Paint paint = new Paint();

	public ScoreBoard(int x, int y, int lives, int score, MainGameScreen game, Sprites s) {
		this.x = x;
		this.y = y;
		this.lives = lives;
		this.score = score;
		paint.setTextSize(30);
		paint.setColor(Color.WHITE);
		paint.setTypeface(Assets.fontFace);
	}

	public void setNinja(MyNinja ninja) {
		this.ninja = ninja;
	}

	public void update() {
		score = ninja.getScore();
		lives = ninja.getRemainingLives();
		healthPercent = ninja.getHealthPercent();
	}

	public void draw(Graphics g) {
		int left = x + ICON_SPACE;
		g.fillRect(left, y + 10, BAR_WIDTH, 20, Color.RED);
		if (healthPercent > 0) {
			g.fillRect(left, y + 10, healthPercent * BAR_WIDTH / 100, 20, Color.GREEN);
		}
		g.drawRect(left, y + 10, BAR_WIDTH, 20, Color.GRAY);
		g.drawString("Score: " + score + "   Lives: " + lives, left, y + 65, paint);
	}
}
