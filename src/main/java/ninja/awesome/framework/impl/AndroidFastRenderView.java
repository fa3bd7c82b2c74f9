/*
 * resume starts a thread that loops while running is set. Each pass updates the current screen
 * unless the game is paused, paints the screen into the shared frame buffer, and then stretches
 * that buffer over the surface's clip bounds. pause clears the flag and waits for the thread to
 * end, so resume and pause must alternate, and each resume starts a new thread.
 */
package ninja.awesome.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The render loop: on its own thread it updates and paints the current screen into the frame
 * buffer, then draws the frame buffer scaled onto the whole surface.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    AndroidGame game;
    Bitmap frameBuffer;
    Thread renderThread = null;
    SurfaceHolder holder;
    /**
     * Marked volatile so the render thread sees the write in pause and leaves the loop.
     */
    volatile boolean running = false;

    public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    @Override
    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            // Spins without drawing until the surface exists, since the canvas steps below need a
            // valid surface.
            if (!holder.getSurface().isValid()) continue;

            // in hundredths of a second
            float deltaTime = (System.nanoTime() - startTime) / 10000000.000f;
            // Reset after the subtraction so the next delta covers the whole loop; for example, 16
            // ms between readings gives 16,000,000 / 10,000,000 = 1.6.
            startTime = System.nanoTime();

            if (!game.paused) {
                game.getCurrentScreen().update(deltaTime);
            }
            // Painting continues while paused, so the frozen scene keeps being drawn.
            game.getCurrentScreen().paint(deltaTime);

            Canvas canvas = holder.lockCanvas();
            canvas.getClipBounds(dstRect);
            // A null source rectangle takes the whole bitmap and scales it to the destination,
            // stretching the 1280x720 buffer over the surface.
            canvas.drawBitmap(frameBuffer, null, dstRect, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public void pause() {
        running = false;
        while (true) {
            try {
                // Blocks until run returns; an interrupt only retries the join, so pause never
                // returns while the thread may still draw.
                renderThread.join();
                return;
            } catch (InterruptedException e) {
                // retry
            }
        }
    }
}
