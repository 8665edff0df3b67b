// Stand-in for the Facebook SDK 3 Graph user, for running the game here.
// Just an id; tests create one with new GraphUser("123").
package com.facebook.model;

/**
 * A class here, while in the SDK GraphUser is an interface.
 */
public class GraphUser {

    private final String id;

    public GraphUser(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
