/*
 * Stand-in for ExoPlayer 2 (the version with SimpleExoPlayerView is not served here). A player is
 * a renderer: this one decodes and shows nothing, it only keeps what it was told.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** The controls are the layout's own children (a PlaybackControlView with id exo_controller). */
public class SimpleExoPlayerView extends FrameLayout {

    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        // Only stores it, whereas ExoPlayer's view also binds its surface and controls.
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }
}
