// Stand-in for the Facebook SDK 3 Graph request, for running the game here.
// The friends request answers with a copy of FRIENDS, which tests fill (empty by default).
package com.facebook;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Request {

    /** The player's friends, as the friends request reports them. */
    public static final List<GraphUser> FRIENDS =
            Collections.synchronizedList(new ArrayList<GraphUser>());

    public interface GraphUserListCallback {
        void onCompleted(List<GraphUser> users, Response response);
    }

    private final GraphUserListCallback callback;

    private Request(GraphUserListCallback callback) {
        this.callback = callback;
    }

    /**
     * The session is ignored here; the real SDK uses it for the Graph request.
     */
    public static Request newMyFriendsRequest(Session session, GraphUserListCallback callback) {
        return new Request(callback);
    }

    /**
     * No network call, unlike the real SDK: the callback gets a copy of FRIENDS and an empty
     * Response.
     */
    public Response executeAndWait() {
        List<GraphUser> users;
        synchronized (FRIENDS) {
            users = new ArrayList<GraphUser>(FRIENDS);
        }
        Response response = new Response();
        if (callback != null) {
            callback.onCompleted(users, response);
        }
        return response;
    }
}
