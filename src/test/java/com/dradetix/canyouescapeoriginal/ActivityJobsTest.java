/*
 * Robolectric tests that start the game through GameDriver and check the Android work the activity
 * does for it. They cover saving the level in shared preferences, the reset and exit dialogs, the
 * store intent, the Facebook feed and request dialogs, the ad banner layout, the interstitial and
 * loadData. The helpers tap, question and answer turn a tap into a shown dialog and a clicked
 * button. Static state is cleared around each test so that one test's session or friends don't
 * leak into the next.
 */
package com.dradetix.canyouescapeoriginal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;
import com.google.android.gms.ads.AdView;
import com.pedmovil.ceporiginal.R;

import host.GameDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The platform jobs MainActivity does for the game: progress, dialogs, links, Facebook, ads. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
    /**
     * PREFS is the shared-preferences file that the game saves into, and PKG is the application id
     * that the store links carry.
     */
    static final String PREFS = "com.pedmovil.ceporiginalUbdev", PKG = "com.pedmovil.ceporiginal";
    /**
     * Tap points in game screen coordinates for the menu's reset button and for its options
     * button.
     */
    static final float[] MENU_RESET = {1140, 824}, OPTIONS = {1140, 260};
    // Options: the pair of 260-wide columns starts at x = (1280 - 590) / 2 = 345; reset takes
    // invite's place in the right column, (675, 470), and is 260 x 80.
    static final float[] OPTIONS_RESET = {805, 510};

    GameDriver d;

    @Before
    public void start() {
        // Clears the Facebook SDK's static active session by reflection, so a session opened by a
        // share or invite test doesn't carry over into the next start.
        ReflectionHelpers.setStaticField(Session.class, "activeSession", null);
        d = GameDriver.start();
    }

    @After
    public void noFriends() {
        // The invite tests fill the static FRIENDS list, and clearing it after each test keeps
        // friend counts from adding up.
        Request.FRIENDS.clear();
    }

    SharedPreferences prefs() {
        return d.activity.getSharedPreferences(PREFS, 0);
    }

    void tap(float[] at) {
        d.tap(at[0], at[1]);
    }

    static AlertDialog question(String title) {
        // Takes the newest alert dialog that Robolectric recorded, so it must be called right
        // after the action that shows it. The title check proves it is the dialog the test
        // expects.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted, such as screen changes or
        // UI-thread callbacks, before the test checks its results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedLevelIsWhereANewActivityStarts() {
        d.game.levelIndex = 7;
        d.game.saveCurrentLevel();
        assertEquals(7, prefs().getInt("ActualLevel", -1));
        // A versionCode of 1 shows that saveCurrentLevel writes it next to the level. A second
        // start builds a new activity that must read 7 back.
        assertEquals(1, prefs().getInt("versionCode", -1));
        GameDriver again = GameDriver.start();
        assertEquals(7, again.game.levelIndex);
        assertEquals(7, again.game.getLastLevel());
    }

    @Test
    public void nextLevelBelowTheBestLeavesTheBestAlone() {
        // The best level is stored as 10 and the player is on 9. Moving to 10 must not run
        // saveCurrentLevel, and the missing versionCode key proves it didn't.
        prefs().edit().putInt("ActualLevel", 10).commit();
        d.game.levelIndex = 9;
        d.game.gotoNextLevel();
        assertEquals(10, d.game.levelIndex);
        assertTrue(d.screen() instanceof Level_10);
        assertEquals(10, prefs().getInt("ActualLevel", -1));
        assertFalse("saveCurrentLevel ran", prefs().contains("versionCode"));
    }

    @Test
    public void resetYesFromMenuAndOptionsSavesLevelOneAndShowsTheMenu() {
        // The same reset runs once from the menu and once from options. Each pass first saves
        // level 5, so level 1 afterwards can only come from the YES answer.
        for (boolean fromOptions : new boolean[]{false, true}) {
            d.game.levelIndex = 5;
            d.game.saveCurrentLevel();
            if (fromOptions) {
                tap(OPTIONS);
                assertSame(d.game.scrOptions, d.screen());
            }
            tap(fromOptions ? OPTIONS_RESET : MENU_RESET);
            AlertDialog dialog = question("Game reset");
            assertEquals("Are you sure to reset the game?", shadowOf(dialog).getMessage().toString());
            answer(dialog, AlertDialog.BUTTON_POSITIVE);
            assertEquals(1, d.game.levelIndex);
            assertEquals(1, prefs().getInt("ActualLevel", -1));
            assertSame(d.game.scrMainMenu, d.screen());
        }
    }

    @Test
    public void resetNoChangesNothing() {
        d.game.levelIndex = 5;
        d.game.saveCurrentLevel();
        tap(MENU_RESET);
        answer(question("Game reset"), AlertDialog.BUTTON_NEGATIVE);
        assertSame(d.game.scrMainMenu, d.screen());
        tap(OPTIONS);
        tap(OPTIONS_RESET);
        answer(question("Game reset"), AlertDialog.BUTTON_NEGATIVE);
        assertSame(d.game.scrOptions, d.screen());
        assertEquals(5, d.game.levelIndex);
        assertEquals(5, prefs().getInt("ActualLevel", -1));
    }

    @Test
    public void backOnTheMenuAsksToExitNoStaysYesFinishes() {
        // BACK on the main menu asks before leaving. NO keeps the activity running, and YES
        // finishes it.
        d.back();
        answer(question("Exit game"), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(d.activity.isFinishing());
        d.back();
        answer(question("Exit game"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(d.activity.isFinishing());
    }

    @Test
    public void rateUsOpensTheStorePage() {
        d.game.rateUs();
        Intent intent = shadowOf(d.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + PKG, intent.getData().toString());
    }

    @Test
    public void shareOnFacebookShowsTheFeedDialogWithLevelAndLink() {
        d.game.levelIndex = 4;
        d.game.shareOnFacebook();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Session.getActiveSession().isOpened());
        WebDialog feed = (WebDialog) ShadowDialog.getLatestDialog();
        assertTrue(feed.isShowing());
        assertEquals("feed", feed.getKind());
        Bundle p = feed.getParameters();
        assertEquals(d.activity.getString(R.string.app_name), p.getString("name"));
        assertTrue(p.getString("caption"), p.getString("caption").contains("level 4"));
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, p.getString("link"));
    }

    @Test
    public void inviteFriendsYesSendsAtMostFiftyOfThem() throws InterruptedException {
        Set<String> ids = new HashSet<>();
        // Sixty distinct friends are more than the limit, so the request's comma-separated to list
        // must hold exactly 50 distinct ids, all taken from this set.
        for (int i = 0; i < 60; i++) {
            ids.add("id" + i);
            Request.FRIENDS.add(new GraphUser("id" + i));
        }
        Bundle p = inviteAndAnswer(AlertDialog.BUTTON_POSITIVE);
        String to = p.getString("to");
        List<String> chosen = Arrays.asList(to.split(","));
        assertEquals(50, chosen.size());
        assertEquals(50, new HashSet<>(chosen).size());
        assertTrue(ids.containsAll(chosen));
    }

    @Test
    public void inviteFriendsNoSendsTheMessageAlone() throws InterruptedException {
        Request.FRIENDS.add(new GraphUser("7"));
        Bundle p = inviteAndAnswer(AlertDialog.BUTTON_NEGATIVE);
        // NO still opens the requests dialog, only without a to parameter.
        assertFalse(p.containsKey("to"));
    }

    private Bundle inviteAndAnswer(int button) throws InterruptedException {
        d.game.inviteFriends();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Session.getActiveSession().isOpened());
        AlertDialog ask = question(d.activity.getString(R.string.facebook_invite_friends_dialog_title));
        assertEquals(d.activity.getString(R.string.facebook_invite_friends_dialog_message),
                shadowOf(ask).getMessage().toString());
        answer(ask, button);
        Dialog shown = ShadowDialog.getLatestDialog();
        // The requests dialog shows up asynchronously. The loop polls up to 500 times with 10 ms
        // waits, about five seconds in all, and idles the looper each time.
        for (int i = 0; i < 500 && !(shown instanceof WebDialog); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShadowDialog.getLatestDialog();
        }
        WebDialog requests = (WebDialog) shown;
        assertTrue(requests.isShowing());
        assertEquals("apprequests", requests.getKind());
        Bundle p = requests.getParameters();
        assertEquals(d.activity.getString(R.string.social_invite_message), p.getString("message"));
        return p;
    }

    @Test
    public void bannerSitsAtTheBottomOverTheGameView() {
        ViewGroup content = d.activity.findViewById(android.R.id.content);
        // The content view is a RelativeLayout with the game view first and the banner second. The
        // banner is therefore drawn over the game, and the test checks that it is pinned to the
        // parent's bottom.
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        assertEquals(2, layout.getChildCount());
        View game = layout.getChildAt(0);
        AdView banner = (AdView) layout.getChildAt(1);
        assertSame(((AndroidGraphics) d.activity.getGraphics()).getView(), game);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(d.activity.getString(R.string.admob_banner_id), banner.getAdUnitId());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void noInterstitialReadyShowsNothing() {
        // Resetting the dialog records first means a null from getLatestDialog shows that this
        // call itself showed nothing.
        ShadowDialog.reset();
        d.game.MostrarIntersstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(d.activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loadDataKeepsTheFlagUntilOneIsStored() {
        for (boolean was : new boolean[]{false, true}) {
            // With no hasADS key stored, loadData leaves the flag as it was. Once a value is
            // stored, the flag takes that value, and the second loop sets the opposite first so
            // the change can be seen.
            d.game.hasADS = was;
            d.game.loadData();
            assertEquals(was, d.game.hasADS);
        }
        for (boolean stored : new boolean[]{false, true}) {
            prefs().edit().putBoolean("hasADS", stored).commit();
            d.game.hasADS = !stored;
            d.game.loadData();
            assertEquals(stored, d.game.hasADS);
        }
    }
}
