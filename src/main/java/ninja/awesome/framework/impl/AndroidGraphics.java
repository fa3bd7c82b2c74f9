/*
 * Wraps one Canvas over the frame buffer bitmap, so every draw call lands in that buffer, which
 * the render view later scales to the screen. The shared Paint and Rects are reused across calls,
 * so no objects are allocated per draw. Because the calls change those shared objects, they must
 * come from one thread at a time.
 */
package ninja.awesome.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import ninja.awesome.framework.Graphics;
import ninja.awesome.framework.Image;

/**
 * Draws into the frame buffer bitmap; images are decoded from the assets.
 */
public class AndroidGraphics implements Graphics {
    AssetManager assets;
    Bitmap frameBuffer;
    Canvas canvas;
    /**
     * Shared by fillRect and drawRect, each of which sets colour and style before drawing, so no
     * setting carries over between them.
     */
    Paint paint = new Paint();
    Rect srcRect = new Rect();
    Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.frameBuffer = frameBuffer;
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Image newImage(String fileName, ImageFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks the decoder for 32-bit ARGB whatever format is passed; the format is only stored on
        // the image.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap;
        try (InputStream in = assets.open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
        // decodeStream returns null rather than throwing for data it cannot decode, so that case
        // is caught here.
        if (bitmap == null) {
            throw new RuntimeException("Couldn't decode bitmap from asset '" + fileName + "'");
        }
        return new AndroidImage(bitmap, format);
    }

    @Override
    public void clearScreen(int color) {
        canvas.drawColor(color);
    }

    @Override
    public void fillRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // Converts width and height into Canvas's right and bottom edges; for example, x 10 with
        // width 30 covers 10 to 40.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    /**
     * Uses the caller's Paint rather than the shared one, so font, size and alignment come from
     * the caller; y is the text baseline.
     */
    @Override
    public void drawString(String text, int x, int y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void drawImage(Image image, int x, int y) {
        // The cast means only images made by newImage can be passed; a null Paint draws with
        // default settings.
        canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
    }

    @Override
    public void drawImage(Image image, int dstX1, int dstY1, int dstX2, int dstY2,
            int srcX1, int srcY1, int srcX2, int srcY2) {
        srcRect.set(srcX1, srcY1, srcX2, srcY2);
        dstRect.set(dstX1, dstY1, dstX2, dstY2);
        // The source region is scaled to the destination, so rectangles of different sizes stretch
        // the image.
        canvas.drawBitmap(((AndroidImage) image).bitmap, srcRect, dstRect, null);
    }
}
