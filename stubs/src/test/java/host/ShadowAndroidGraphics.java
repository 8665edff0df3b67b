package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the EGL parts of libGDX's AndroidGraphics, which this host cannot reach: the
 * stand-in device offers GLES 2.0, and surface creation sets up GL without asking EGL.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @RealObject
    private Object realGraphics;

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ReflectionHelpers.callInstanceMethod(realGraphics, "setupGL", ClassParameter.from(GL10.class, gl));
        ReflectionHelpers.callInstanceMethod(realGraphics, "updatePpi");
    }
}
