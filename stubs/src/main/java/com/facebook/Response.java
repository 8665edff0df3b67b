// Stand-in for the Facebook SDK 3 request response, for running the game here.
// It carries nothing.
package com.facebook;

public class Response {
}
