package ninja.awesome.host;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import ninja.awesome.game.LoadingScreen;
import ninja.awesome.game.MainMenuScreen;

import org.junit.Test;

/**
 * The start: launches the game as Android does, shows the loading screen, then the main menu, and
 * writes what the screen shows to target/loading.png and target/menu.png.
 */
public class StartGame extends GameHost {

	@Test
	public void start() throws IOException {
		launch();
		waitFor("the loading screen", () -> ScreenSurfaceView.screen != null && game.getCurrentScreen() instanceof LoadingScreen);
		sleep(100);
		save("target/loading.png");
		waitFor("the main menu", () -> game.getCurrentScreen() instanceof MainMenuScreen);
		sleep(200);
		save("target/menu.png");
	}

	private static void save(String file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			ScreenSurfaceView.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("The screen is in " + file);
	}
}
