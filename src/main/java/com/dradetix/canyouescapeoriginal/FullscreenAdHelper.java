/*
 * Stores the game and a play-video flag that showVideoAfterFullscreenAd sets; subclasses supply
 * callVideo, and showFullscreenAd does nothing unless overridden.
 */
package com.dradetix.canyouescapeoriginal;

import android.app.Activity;

public abstract class FullscreenAdHelper {
    MyGame game;
    private boolean playVideo;

    public FullscreenAdHelper(Activity activity, MyGame game){
        this.game = game;
        playVideo = false;
    }
    public void showVideoAfterFullscreenAd(boolean statement){
        playVideo = statement;
    }

    public void showFullscreenAd(){

    }
    public abstract void callVideo();

}
