/*
 * Shows the saved high-score list, read once from shared preferences as a JSON array, with the
 * player's latest score above it when one is set. The constructor parses the stored string, paint
 * draws one centred row per entry each frame, and the back button returns to the main menu.
 */
package ninja.awesome.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;

import ninja.awesome.framework.Game;
import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Screen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HighScoresScreen extends Screen {

	private static final int MARGIN_TOP = 360;
	/**
	 * -1 means no score; only a value of zero or more set through setYourScore is drawn.
	 */
	private int yourScore = -1;	
	private JSONArray scoresArr;

	public HighScoresScreen(Game game) {
		super(game);
		// The cast requires a NinjaGame; a missing key yields an empty array, as does unparsable
		// text, and either shows "No record found."
		NinjaGame ninjaGame = (NinjaGame)game;
		SharedPreferences prefs = ninjaGame.getSharedPreferences(NinjaGame.PREF_HIGH_SCORE, Context.MODE_APPEND);
		
		String scoresStr = prefs.getString(NinjaGame.PREF_HIGH_SCORE_ARRAY, "[]");
		try {
			scoresArr = new JSONArray(scoresStr);
		} catch (JSONException e) {
			scoresArr = new JSONArray();
		}
	}

	public void update(float deltaTime) {
	}

	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clearScreen(Color.BLACK);
		
		Paint p = new Paint();
	    
		p.setTextSize(80);
		p.setColor(Color.YELLOW);
		p.setTextAlign(Paint.Align.CENTER);
		p.setTypeface(Assets.fontFace);
		if (yourScore >= 0) {
			g.drawString("Your score: " + yourScore, 640, 200, p);
		}
		
		if (scoresArr.length() > 0) {
			try {
				// High Scores Title
				p.setTextSize(60);
				p.setColor(Color.CYAN);			
				g.drawString("High Scores", 640, 300, p);

				// Draw high scores list
				p.setColor(Color.WHITE);
				p.setTextSize(45);			
				for (int i = 0; i < scoresArr.length(); i++) {
					JSONObject scoreObj = scoresArr.getJSONObject(i);					
					// Each entry needs a string "id" and an int "scores"; rows are 55 px apart
					// from y 360, so entry 2 lands at 470, and a malformed entry ends drawing for
					// that frame.
					g.drawString(scoreObj.getString("id") + "    " + scoreObj.getInt("scores"), 640, i*55 + MARGIN_TOP, p);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			g.drawString("No record found.", 640, MARGIN_TOP,  p);			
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

	public int getYourScore() {
		return yourScore;
	}

	public void setYourScore(int yourScore) {
		this.yourScore = yourScore;
	}	
}
