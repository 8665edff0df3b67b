package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

/**
 * Stand-in for the natives of libGDX's BufferUtils: direct buffers in native order, and copies
 * that honour byte offsets and counts from the start of the destination, as memcpy does there.
 */
@Implements(className = "com.badlogic.gdx.utils.BufferUtils", isInAndroidSdk = false)
public class ShadowBufferUtils {

    @Implementation
    protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
        return ByteBuffer.allocateDirect(numBytes).order(ByteOrder.nativeOrder());
    }

    /**
     * libGDX frees the native memory behind a disposable buffer here; this stub does nothing and
     * leaves the direct buffer to the garbage collector.
     */
    @Implementation
    protected static void freeMemory(ByteBuffer buffer) {
    }

    /**
     * libGDX returns the buffer's native memory address; this stub returns the buffer's identity
     * hash code, which tells buffers apart but points at no memory.
     */
    @Implementation
    protected static long getBufferAddress(Buffer buffer) {
        return System.identityHashCode(buffer);
    }

    @Implementation
    public static void clear(ByteBuffer buffer, int numBytes) {
        for (int i = 0; i < numBytes; i++) {
            buffer.put(i, (byte) 0);
        }
    }

    @Implementation
    protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
        write(bytes(src), offset << 2, dst, 0, numFloats << 2);
    }

    @Implementation
    protected static void copyJni(byte[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
        write(ByteBuffer.wrap(src), srcOffset, dst, dstOffset, numBytes);
    }

    @Implementation
    protected static void copyJni(char[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
        ByteBuffer b = order(ByteBuffer.allocate(src.length * 2));
        b.asCharBuffer().put(src);
        write(b, srcOffset, dst, dstOffset, numBytes);
    }

    @Implementation
    protected static void copyJni(short[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
        ByteBuffer b = order(ByteBuffer.allocate(src.length * 2));
        b.asShortBuffer().put(src);
        write(b, srcOffset, dst, dstOffset, numBytes);
    }

    @Implementation
    protected static void copyJni(int[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
        ByteBuffer b = order(ByteBuffer.allocate(src.length * 4));
        b.asIntBuffer().put(src);
        write(b, srcOffset, dst, dstOffset, numBytes);
    }

    @Implementation
    protected static void copyJni(long[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
        ByteBuffer b = order(ByteBuffer.allocate(src.length * 8));
        b.asLongBuffer().put(src);
        write(b, srcOffset, dst, dstOffset, numBytes);
    }

    @Implementation
    protected static void copyJni(float[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
        write(bytes(src), srcOffset, dst, dstOffset, numBytes);
    }

    @Implementation
    protected static void copyJni(double[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
        ByteBuffer b = order(ByteBuffer.allocate(src.length * 8));
        b.asDoubleBuffer().put(src);
        write(b, srcOffset, dst, dstOffset, numBytes);
    }

    @Implementation
    protected static void copyJni(Buffer src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
        ByteBuffer b = order(ByteBuffer.allocate(srcOffset + numBytes));
        read(src, b, srcOffset + numBytes);
        write(b, srcOffset, dst, dstOffset, numBytes);
    }

    private static ByteBuffer order(ByteBuffer b) {
        return b.order(ByteOrder.nativeOrder());
    }

    private static ByteBuffer bytes(float[] src) {
        ByteBuffer b = order(ByteBuffer.allocate(src.length * 4));
        b.asFloatBuffer().put(src);
        return b;
    }

    /** Reads the first numBytes of any buffer, from its start, into the byte buffer out. */
    private static void read(Buffer src, ByteBuffer out, int numBytes) {
        int limit = src.limit();
        src.limit(src.capacity());
        for (int i = 0; i < numBytes; ) {
            if (src instanceof ByteBuffer) { out.put(i, ((ByteBuffer) src).get(i)); i += 1; }
            else if (src instanceof ShortBuffer) { out.putShort(i, ((ShortBuffer) src).get(i / 2)); i += 2; }
            else if (src instanceof CharBuffer) { out.putChar(i, ((CharBuffer) src).get(i / 2)); i += 2; }
            else if (src instanceof IntBuffer) { out.putInt(i, ((IntBuffer) src).get(i / 4)); i += 4; }
            else if (src instanceof FloatBuffer) { out.putFloat(i, ((FloatBuffer) src).get(i / 4)); i += 4; }
            else if (src instanceof LongBuffer) { out.putLong(i, ((LongBuffer) src).get(i / 8)); i += 8; }
            else { out.putDouble(i, ((DoubleBuffer) src).get(i / 8)); i += 8; }
        }
        src.limit(limit);
    }

    /** Writes numBytes of src, from byte srcOffset, into dst from byte dstOffset of its start. */
    private static void write(ByteBuffer src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
        src.order(ByteOrder.nativeOrder());
        // Like memcpy, the copy reaches past the buffer's limit, up to its capacity.
        int limit = dst.limit();
        dst.limit(dst.capacity());
        for (int i = 0; i < numBytes; ) {
            int s = srcOffset + i, d = dstOffset + i;
            if (dst instanceof ByteBuffer) { ((ByteBuffer) dst).put(d, src.get(s)); i += 1; }
            else if (dst instanceof ShortBuffer) { ((ShortBuffer) dst).put(d / 2, src.getShort(s)); i += 2; }
            else if (dst instanceof CharBuffer) { ((CharBuffer) dst).put(d / 2, src.getChar(s)); i += 2; }
            else if (dst instanceof IntBuffer) { ((IntBuffer) dst).put(d / 4, src.getInt(s)); i += 4; }
            else if (dst instanceof FloatBuffer) { ((FloatBuffer) dst).put(d / 4, src.getFloat(s)); i += 4; }
            else if (dst instanceof LongBuffer) { ((LongBuffer) dst).put(d / 8, src.getLong(s)); i += 8; }
            else { ((DoubleBuffer) dst).put(d / 8, src.getDouble(s)); i += 8; }
        }
        dst.limit(limit);
    }
}
