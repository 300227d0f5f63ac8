/*
 * Stand-in for ExoPlayer 2 (the version with SimpleExoPlayerView is not served here). A player is
 * a renderer: this one decodes and shows nothing, it only keeps what it was told.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the control buttons that the layout puts inside it. */
public class PlaybackControlView extends FrameLayout {

    /**
     * Unlike ExoPlayer's, this view inflates no controls of its own.
     */
    public PlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
