/*
 * Stand-in for ExoPlayer 2 (the version with SimpleExoPlayerView is not served here). A player is
 * a renderer: this one decodes and shows nothing, it only keeps what it was told.
 */
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        // Ignores the context; ExoPlayer's factory builds renderers from it.
        return new SimpleExoPlayer();
    }
}
