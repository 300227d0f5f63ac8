/*
 * Stand-in for ExoPlayer 2 (the version with SimpleExoPlayerView is not served here). A player is
 * a renderer: this one decodes and shows nothing, it only keeps what it was told.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {

    private MediaSource mediaSource;

    private boolean playWhenReady;

    private boolean released;

    /**
     * Only stores the source, whereas ExoPlayer's prepare starts loading it.
     */
    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void release() {
        released = true;
        playWhenReady = false;
    }

    /** The stand-in's own: what prepare() was given. */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    /** The stand-in's own: whether release() was called. */
    public boolean isReleased() {
        return released;
    }
}
