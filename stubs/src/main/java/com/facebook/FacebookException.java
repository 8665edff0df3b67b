// Stand-in for the Facebook SDK 3 exception type, for running the game here.
// The stand-in never throws it; it only appears in dialog callbacks.
package com.facebook;

public class FacebookException extends RuntimeException {
}
