package ninja.awesome.framework;

import android.graphics.Paint;

/**
 * Draws into the 1280x720 frame buffer. Rectangles are given as corners: a destination, then a
 * source rectangle of the image.
 */
public interface Graphics {
    public static enum ImageFormat {
        ARGB8888
    }

    public Image newImage(String fileName, ImageFormat format);
    public void clearScreen(int color);
    public void fillRect(int x, int y, int width, int height, int color);
    public void drawRect(int x, int y, int width, int height, int color);
    public void drawString(String text, int x, int y, Paint paint);
    public void drawImage(Image image, int x, int y);
    public void drawImage(Image image, int dstX1, int dstY1, int dstX2, int dstY2,
            int srcX1, int srcY1, int srcX2, int srcY2);
}
