/*
 * Stand-in for ExoPlayer 2 (the version with SimpleExoPlayerView is not served here). A player is
 * a renderer: this one decodes and shows nothing, it only keeps what it was told.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class HlsMediaSource implements MediaSource {

    private final Uri uri;

    private HlsMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public static final class Factory {

        /**
         * Ignores the factory, which ExoPlayer's HLS factory uses to fetch playlists and segments.
         */
        public Factory(DefaultDataSourceFactory dataSourceFactory) {
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }
}
