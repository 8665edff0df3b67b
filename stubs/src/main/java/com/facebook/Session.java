// Stand-in for the Facebook SDK 3 session, for running the game here.
// Opening always succeeds, as for a player who logs in: the new session becomes
// the active one and the callback hears OPENED at once.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

    private static volatile Session activeSession;

    private volatile SessionState state = SessionState.CREATED;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    /**
     * Ignores allowLoginUI; the SDK shows its login screen only when it is true.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI,
            StatusCallback callback) {
        Session session = new Session();
        session.state = SessionState.OPENED;
        activeSession = session;
        if (callback != null) {
            callback.call(session, SessionState.OPENED, null);
        }
        return session;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public boolean isOpened() {
        return state == SessionState.OPENED;
    }

    /** No login activity is ever started, so there is no result to handle. */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode,
            Intent data) {
        return false;
    }
}
