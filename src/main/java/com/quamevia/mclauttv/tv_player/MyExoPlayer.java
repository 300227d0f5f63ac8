/*
 * Keeps one holder for the whole app around a SimpleExoPlayer that is created on the first prepare
 * and dropped on release. prepareExoPlayerForUri attaches the player to a view and loads an HLS
 * source. The three play methods only switch playWhenReady, and they do nothing while no player
 * exists.
 */
package com.quamevia.mclauttv.tv_player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * The one player of the app. It plays an HLS stream on the view it is given, and is released when
 * the player's fragment goes away.
 */
public class MyExoPlayer {

    private static MyExoPlayer myExoPlayer;

    private SimpleExoPlayer player;

    public static MyExoPlayer getInstance() {
        // Created on the first call; every later call returns the same object.
        if (myExoPlayer == null) {
            myExoPlayer = new MyExoPlayer();
        }
        return myExoPlayer;
    }

    public void prepareExoPlayerForUri(Context context, Uri uri, SimpleExoPlayerView simpleExoPlayerView) {
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(context);
        }
        simpleExoPlayerView.setPlayer(player);
        // Each call replaces the source being played, and playback starts only once playWhenReady
        // is true.
        player.prepare(new HlsMediaSource.Factory(new DefaultDataSourceFactory(context, "mclauttv")).createMediaSource(uri));
    }

    public void goToForeground() {
        setPlayWhenReady(true);
    }

    public void goToBackground() {
        setPlayWhenReady(false);
    }

    public void playInBackground() {
        setPlayWhenReady(true);
    }

    public void releaseVideoPlayer() {
        if (player != null) {
            player.release();
            // Setting the field to null makes the next prepare create a new player.
            player = null;
        }
    }

    private void setPlayWhenReady(boolean playWhenReady) {
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }
}
