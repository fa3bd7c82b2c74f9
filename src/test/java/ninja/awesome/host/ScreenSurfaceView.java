package ninja.awesome.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Host stand-in for Android's screen, which Robolectric does not give a SurfaceView: a valid
 * surface whose canvas draws into a bitmap of the display's size, posted about 60 times a second.
 */
@Implements(SurfaceView.class)
public class ScreenSurfaceView extends ShadowSurfaceView {
	/**
	 * What the screen shows: the bitmap of the latest surface.
	 */
	public static volatile Bitmap screen;

	private final SurfaceHolder holder = new FakeSurfaceHolder() {
		private final Surface surface = new Surface() {
			@Override
			public boolean isValid() {
				return true;
			}
		};
		private Bitmap bitmap;

		@Override
		public Surface getSurface() {
			return surface;
		}

		@Override
		public Canvas lockCanvas() {
			if (bitmap == null) {
				DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
				bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
				screen = bitmap;
			}
			return new Canvas(bitmap);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	};

	@Override
	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
