package host;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the game under Robolectric, its host here, as a player would, carrying out the
 * steps of the file named by -Dsteps (tap X Y, drag X1 Y1 X2 Y2, back, press yes|no, frames N).
 * Not a test: the test command leaves it out, and the README runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void play() throws IOException {
        GameDriver d = GameDriver.start();
        report(d, "start");
        String steps = System.getProperty("steps", "");
        List<String> lines = steps.isEmpty() ? Collections.<String>emptyList() : Files.readAllLines(Paths.get(steps));
        for (String line : lines) {
            String[] step = line.trim().split("\\s+");
            if (step[0].isEmpty() || step[0].startsWith("#")) {
                continue;
            }
            switch (step[0]) {
                case "tap": d.tap(Float.parseFloat(step[1]), Float.parseFloat(step[2])); break;
                case "drag": d.drag(Float.parseFloat(step[1]), Float.parseFloat(step[2]),
                        Float.parseFloat(step[3]), Float.parseFloat(step[4])); break;
                case "back": d.back(); break;
                case "press":
                    if (!step[1].matches("yes|no")) throw new IllegalArgumentException("unknown step: " + line);
                    d.press(step[1].equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
                    break;
                case "frames": d.frames(Integer.parseInt(step[1])); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            report(d, line.trim());
        }
    }

    private static void report(GameDriver d, String step) {
        StringBuilder out = new StringBuilder("> " + step + "\n  screen: "
                + d.screen().getClass().getSimpleName() + ", level " + d.game.levelIndex);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            ShadowDialog shadow = shadowOf(dialog);
            String message = dialog instanceof AlertDialog
                    ? String.valueOf(((ShadowAlertDialog) shadow).getMessage()) : "";
            out.append("\n  dialog: ").append(shadow.getTitle()).append(" - ").append(message);
        }
        Intent started;
        while ((started = shadowOf(d.activity).getNextStartedActivity()) != null) {
            out.append("\n  started: ").append(started.getAction()).append(" ").append(started.getData());
        }
        if (d.activity.isFinishing()) {
            out.append("\n  finished");
        }
        System.out.println(out);
    }
}
