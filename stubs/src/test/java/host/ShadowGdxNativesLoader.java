package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for libGDX's native loader: gdx 0.9.9 has no native library for this host, so nothing
 * is loaded; the natives that the game reaches are shadowed in Java beside this class.
 */
@Implements(className = "com.badlogic.gdx.utils.GdxNativesLoader", isInAndroidSdk = false)
public class ShadowGdxNativesLoader {
    @Implementation
    public static void load() {
    }
}
