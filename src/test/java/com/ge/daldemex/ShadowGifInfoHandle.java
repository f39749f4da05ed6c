package com.ge.daldemex;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the GIF library's native decoder (libpl_droidsonroids_gif.so, which exists only for Android ABIs):
 * a Robolectric shadow of its handle. It reads the size from the GIF header and shows the picture as one still
 * frame, so GifImageView and GifDrawable (loop count, recycle) work as they do on a phone; it decodes no pixels.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    private int width = 1;
    private int height = 1;
    private int loopCount;
    private boolean recycled;

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        try (InputStream in = afd.createInputStream()) {
            byte[] header = new byte[10];
            int n = in.read(header);
            // GIF header: "GIF8xa", then the logical screen width and height, little-endian
            if (n == 10 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F') {
                width = Math.max(1, (header[6] & 0xFF) | (header[7] & 0xFF) << 8);
                height = Math.max(1, (header[8] & 0xFF) | (header[9] & 0xFF) << 8);
            }
        }
    }

    @Implementation
    protected int getWidth() { return width; }

    @Implementation
    protected int getHeight() { return height; }

    @Implementation
    protected int getNumberOfFrames() { return 1; }

    @Implementation
    protected boolean isOpaque() { return false; }

    /** One still frame: nothing more to render, so no next frame is scheduled. */
    @Implementation
    protected long renderFrame(Bitmap frameBuffer) { return -1; }

    @Implementation
    protected int getLoopCount() { return loopCount; }

    @Implementation
    protected void setLoopCount(int loopCount) { this.loopCount = loopCount; }

    @Implementation
    protected boolean isAnimationCompleted() { return true; }

    @Implementation
    protected void recycle() { recycled = true; }

    @Implementation
    protected boolean isRecycled() { return recycled; }
}
