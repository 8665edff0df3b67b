package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the GPU behind libGDX's AndroidGL20: drawing calls do nothing, while shaders,
 * programs and textures get ids, and shaders and programs report that they compiled and linked.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGL20", isInAndroidSdk = false)
public class ShadowAndroidGL20 {
    private static final int GL_COMPILE_STATUS = 0x8B81;
    private static final int GL_LINK_STATUS = 0x8B82;
    private static final AtomicInteger ids = new AtomicInteger();

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public int glCreateShader(int type) {
        return ids.incrementAndGet();
    }

    @Implementation
    public int glCreateProgram() {
        return ids.incrementAndGet();
    }

    @Implementation
    public void glGenTextures(int n, IntBuffer textures) {
        for (int i = 0; i < n; i++) textures.put(textures.position() + i, ids.incrementAndGet());
    }

    @Implementation
    public void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Any other query, such as GL_INFO_LOG_LENGTH, reads 0 here.
        params.put(0, pname == GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    public void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(0, pname == GL_LINK_STATUS ? 1 : 0);
    }
}
