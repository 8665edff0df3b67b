// Stand-in for the Facebook SDK 3 session state, for running the game here.
package com.facebook;

/**
 * Only three of the SDK's session states exist here.
 */
public enum SessionState {
    CREATED,
    OPENED,
    CLOSED
}
