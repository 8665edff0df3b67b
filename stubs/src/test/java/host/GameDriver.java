package host;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.dradetix.canyouescapeoriginal.MainActivity;
import com.dradetix.canyouescapeoriginal.MyGame;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the GL thread and the player's hands: starts MainActivity as Android would, brings
 * its GL surface up (MyGame.create() runs there), renders frames, sends taps, drags and the BACK
 * key to the game view, and answers the dialog showing.
 */
public class GameDriver {
    public static final int WIDTH = 1280, HEIGHT = 854;

    public final MainActivity activity;
    public final MyGame game;
    private final AndroidGraphics graphics;
    private final View view;
    private final GL10 gl;

    private GameDriver(MainActivity activity) {
        this.activity = activity;
        game = (MyGame) activity.getApplicationListener();
        graphics = (AndroidGraphics) activity.getGraphics();
        view = graphics.getView();
        // Every GL10 call does nothing and returns 0, false or null, where a real context would
        // render.
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> defaultValue(method.getReturnType()));
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        frames(2);
    }

    /** Starts the game as a player would; every sound file gets a long duration to play. */
    public static GameDriver start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        return new GameDriver(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Renders n frames of 16 ms each, running what the UI thread has been given meanwhile. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            graphics.onDrawFrame(gl);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch down and up at x, y in the game's coordinates (y grows upward). */
    public void tap(float x, float y) {
        long time = SystemClock.uptimeMillis();
        touch(time, MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(time, MotionEvent.ACTION_UP, x, y);
        frames(2);
    }

    /** A touch down at x1, y1, a move halfway and the touch up at x2, y2 (game coordinates). */
    public void drag(float x1, float y1, float x2, float y2) {
        long time = SystemClock.uptimeMillis();
        touch(time, MotionEvent.ACTION_DOWN, x1, y1);
        frames(1);
        touch(time, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        frames(1);
        touch(time, MotionEvent.ACTION_UP, x2, y2);
        frames(2);
    }

    /** Clicks a button (AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE) of the dialog showing. */
    public void press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new IllegalStateException("no dialog is showing");
        }
        dialog.getButton(button).performClick();
        frames(2);
    }

    private void touch(long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, HEIGHT - y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The BACK key, down and up. */
    public void back() {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(2);
    }

    public Object screen() {
        return game.getScreen();
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        return null;
    }
}
