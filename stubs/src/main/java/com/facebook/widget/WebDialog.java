// Stand-in for the Facebook SDK 3 web dialog, for running the game here.
// A plain Android dialog that keeps its kind ("apprequests" or "feed") and its
// parameters, and shows the message (or name) as text. It never completes.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog extends Dialog {

    private final String kind;
    private final Bundle parameters;

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private WebDialog(Context context, String kind, Bundle parameters) {
        super(context);
        this.kind = kind;
        this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
        TextView text = new TextView(context);
        String message = this.parameters.getString("message");
        text.setText(message != null ? message : this.parameters.getString("name"));
        setContentView(text);
    }

    /** "apprequests" for a requests dialog, "feed" for a feed dialog. */
    public String getKind() {
        return kind;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public static class RequestsDialogBuilder {
        private final Context context;
        private final Bundle parameters;

        /**
         * The session is ignored here, while the SDK dialog takes its access token from it.
         */
        public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
            this.context = context;
            this.parameters = parameters;
        }

        /** The dialog never completes, so the listener is never called. */
        public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, "apprequests", parameters);
        }
    }

    public static class FeedDialogBuilder {
        private final Context context;
        private final Bundle parameters;

        /**
         * As in RequestsDialogBuilder, the session is ignored.
         */
        public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
            this.context = context;
            this.parameters = parameters;
        }

        /** The dialog never completes, so the listener is never called. */
        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, "feed", parameters);
        }
    }
}
