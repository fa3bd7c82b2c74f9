/*
 * Shows the main menu as three image buttons in one row, and the screen itself handles their
 * events. Touches are forwarded to the buttons only on frames that have events. Play asks the
 * activity to start play on the UI thread, and the other two buttons replace this screen with the
 * high scores or donate screen. Menu music pauses and resumes with the screen. Back stops the
 * theme and ends the process.
 */
package ninja.awesome.game;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import ninja.awesome.framework.Game;
import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Input;
import ninja.awesome.framework.Screen;
import ninja.awesome.framework.control.GameButton;
import ninja.awesome.framework.impl.AndroidGame;

public class MainMenuScreen extends Screen implements GameButton.ButtonListener{

	private static final String TAG = MainMenuScreen.class.getSimpleName();
    public int buttonTop = 550;
	public int buttonWidth = 340;
	public int buttonHeight = 85;
	List<GameButton> buttons = new ArrayList<GameButton>();
	/**
	 * Built in a field initializer, which runs after the size fields above because Java runs
	 * instance initializers in textual order. If moved above them, it would see zeros. The game
	 * field is already set by super(game) at this point.
	 */
	private GameButton mPlayButton = getMenuButton("Play", 80, buttonTop, buttonWidth, buttonHeight);
	private GameButton mHighScoresButton;
	private GameButton mDonateButton;
	
	public MainMenuScreen(Game game){
		super(game);
		mPlayButton.setBackgroundImage(Assets.btnMenuPlay);
		mPlayButton.setPressedImage(Assets.btnMenuPlayPressed);
		buttons.add(mPlayButton);
		
		// Buttons sit at x=80, 470 (80+340+50) and 855 (470+340+45).
		mHighScoresButton = getMenuButton("High Scores", 80 + buttonWidth + 50, buttonTop, buttonWidth, buttonHeight);
		mHighScoresButton.setBackgroundImage(Assets.btnMenuHighScores);
		mHighScoresButton.setPressedImage(Assets.btnMenuHighScoresPressed);		
		buttons.add(mHighScoresButton);
		
		mDonateButton = getMenuButton("Donate", 80 + buttonWidth + 50 + buttonWidth + 45, buttonTop, buttonWidth, buttonHeight);
		mDonateButton.setBackgroundImage(Assets.btnMenuDonate);
		mDonateButton.setPressedImage(Assets.btnMenuDonatePressed);
		buttons.add(mDonateButton);		
	}
	
	private GameButton getMenuButton(String text, int x, int y, int width, int height) {
		GameButton result = new GameButton(game);
		result.setText(text); 
		result.setBackgroundColor(Color.WHITE);
		result.setTextSize(60);
		result.setPosition(x, y, width, height);
		result.setButtonListener(this);
		
		return result;
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		if(touchEvents.size() != 0) { 
			for(GameButton b : buttons) {
				b.update(deltaTime, touchEvents);
			}
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		
		g.clearScreen(Color.BLACK);
		g.drawImage(Assets.menuBackground, 0, 0);

		// Stretches the whole banner image to the full screen width and 473 px high.
		g.drawImage(Assets.newImage, 0, 0, MainGameScreen.WIDTH, 473, 0, 0, Assets.newImage.getWidth(), Assets.newImage.getHeight());
		
		for(GameButton b : buttons) {
			b.paint(deltaTime);
		}
	}

	@Override
	public void pause() {
		try {
			Assets.menu.pause();
		}catch(Exception e){
			
		}
		
	}

	@Override
	public void resume() {
		try {
			Assets.menu.play();
		}catch(Exception e){
			
		}
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void backButton() {
		try{
			Assets.theme.stop();
			Assets.theme.dispose();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		// Ends the app outright after releasing the theme music.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onExecute(GameButton button) {
		// Buttons are matched by identity with the fields set up in the constructor.
		if(button == mPlayButton) {
			final AndroidGame androidGame = (AndroidGame) game;
			androidGame.runOnUiThread(new Runnable() {
				public void run() {
					androidGame.processPlay();
				}
			});
		} else if(button == mHighScoresButton) {
			game.setScreen(new HighScoresScreen(game));
		} 
		else if(button == mDonateButton) {
			game.setScreen(new DonateScreen(game));
		}
	}

	@Override
	public void onPressed(GameButton button) {
		
	}

	@Override
	public void onReleased(GameButton button) {
		
	}
}
