/*
 * Every test that extends this class gets the same setup: TestSupport.reset() clears shared state,
 * StandInServer starts, the playlist and an optional guide page are registered, and MainActivity
 * is built and waited on until its strip shows three categories. Paths must be registered before
 * the activity is built, because it makes its requests as it starts. Subclasses share server,
 * controller and activity, and must reassign activity after controller.recreate(). Each click is
 * followed by 100 ms of running, so the work it posts has happened before the next step.
 */
package com.quamevia.mclauttv.module.main_activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.TestSupport;
import com.quamevia.mclauttv.module.main_activity.fragment.TvFragment;

import example.tv.StandInServer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Tests that start MainActivity on TestSupport.PLAYLIST, served by the stand-in server, and tap through it. */
abstract class OnPlaylist {

    /**
     * Each test starts its own server, and stopServer() stops it.
     */
    StandInServer server;

    /**
     * Kept so that tests can pause, recreate or reconfigure the same activity.
     */
    ActivityController<MainActivity> controller;

    MainActivity activity;

    @Before
    public void startOnThePlaylist() throws Exception {
        TestSupport.reset();
        server = StandInServer.start();
        server.serve("/playlist/channel/", TestSupport.PLAYLIST.getBytes(StandardCharsets.UTF_8));
        // guidePage() is called twice here, so an override must give the same page both times.
        if (guidePage() != null) {
            server.serve("/guide/", guidePage().getBytes(StandardCharsets.UTF_8));
        }
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The playlist has three categories, so this is the sign that loading has finished.
        TestSupport.runUntil(() -> activity.recyclerHorizontal.getChildCount() == 3);
    }

    @After
    public void stopServer() {
        // Runs even when a test fails.
        server.stop();
    }

    /** The page the stand-in serves at /guide/ before the app starts; none by default. */
    String guidePage() {
        return null;
    }

    /** Picks the category at that position in the strip, then the channel at that position in the list. */
    void play(int category, int channel) throws InterruptedException {
        click(activity.recyclerHorizontal, category);
        click(activity.recyclerVertical, channel);
        // Waits until the chosen channel has replaced the intro fragment with a TvFragment.
        TestSupport.runUntil(() -> activity.fragmentManager.findFragmentById(R.id.id_frame_main) instanceof TvFragment);
    }

    Dialog openTimer() {
        click(activity.timerImage);
        // Gives the dialog shown most recently, so the click must be what shows it.
        return ShadowDialog.getLatestDialog();
    }

    static void click(View view) {
        view.performClick();
        // Lets the work the click posts run before the caller checks anything.
        TestSupport.runFor(100);
    }

    static void click(RecyclerView recyclerView, int position) {
        click(row(recyclerView, position));
    }

    static View row(RecyclerView recyclerView, int position) {
        // The row must be laid out. For a row that is not, findViewHolderForAdapterPosition gives
        // null and this throws.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> texts(RecyclerView recyclerView, int textViewId) {
        List<String> texts = new ArrayList<>();
        // Walks the adapter's whole count, so every item must be on screen.
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(recyclerView, i).findViewById(textViewId)).getText().toString());
        }
        return texts;
    }
}
