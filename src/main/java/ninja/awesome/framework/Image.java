/*
 * A loaded bitmap that reports its pixel size and format and is released with dispose.
 */
package ninja.awesome.framework;

import ninja.awesome.framework.Graphics.ImageFormat;

public interface Image {
    public int getWidth();
    public int getHeight();
    public ImageFormat getFormat();
    public void dispose();
}
