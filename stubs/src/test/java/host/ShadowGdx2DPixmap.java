package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Stand-in for the natives of libGDX's Gdx2DPixmap: images are decoded with javax.imageio into
 * RGBA8888 pixels in a direct buffer, so textures get their real sizes.
 */
@Implements(className = "com.badlogic.gdx.graphics.g2d.Gdx2DPixmap", isInAndroidSdk = false)
public class ShadowGdx2DPixmap {
    private static final int FORMAT_RGBA8888 = 4;
    private static final AtomicLong handles = new AtomicLong();

    /**
     * libGDX decodes to requestedFormat; this stub ignores requestedFormat and always yields
     * RGBA8888, and it gives null for any image javax.imageio cannot read.
     */
    @Implementation
    protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth(), height = image.getHeight();
        ByteBuffer pixels = allocate(nativeData, width, height, FORMAT_RGBA8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
            }
        }
        pixels.flip();
        return pixels;
    }

    @Implementation
    protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
        return allocate(nativeData, width, height, format);
    }

    /**
     * libGDX releases the native pixel memory here; this stub does nothing.
     */
    @Implementation
    protected static void free(long pixmap) {
    }

    private static ByteBuffer allocate(long[] nativeData, int width, int height, int format) {
        int[] bytesPerPixel = {0, 1, 2, 3, 4, 2, 2};
        nativeData[0] = handles.incrementAndGet();
        nativeData[1] = width;
        nativeData[2] = height;
        nativeData[3] = format;
        return ByteBuffer.allocateDirect(width * height * bytesPerPixel[format]).order(ByteOrder.nativeOrder());
    }
}
