/*
 * Holds a decoded bitmap together with the format it was requested under. Width and height are
 * read from the bitmap, and dispose recycles it, after which the image must not be drawn.
 */
package ninja.awesome.framework.impl;

import android.graphics.Bitmap;

import ninja.awesome.framework.Graphics.ImageFormat;
import ninja.awesome.framework.Image;

public class AndroidImage implements Image {
    Bitmap bitmap;
    ImageFormat format;

    public AndroidImage(Bitmap bitmap, ImageFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public ImageFormat getFormat() {
        return format;
    }

    @Override
    public void dispose() {
        bitmap.recycle();
    }
}
