/*
 * Starts MainActivity with no playlist ready to serve and checks what it does on its own: the
 * fields it injects and binds, the intro image, the notice it shows when offline, and an empty
 * strip when the playlist request fails. Each test builds its own activity after
 * TestSupport.reset(), so state left by earlier tests does not carry over.
 */
package com.quamevia.mclauttv.module.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.TestSupport;
import com.quamevia.mclauttv.module.main_activity.fragment.ImageFragment;

import example.tv.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Before
    public void freshInstall() {
        TestSupport.reset();
    }

    @Test
    public void startsInjectedAndBoundWithTheIntroImage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper, so the intro image load can finish and hide its
        // spinner.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.mainPresenter);
        assertNotNull(activity.channelAdapter);
        assertNotNull(activity.timerDialog);
        // Compares by identity: the list must use the same adapter instance that was injected.
        assertTrue(activity.recyclerVertical.getAdapter() == activity.channelAdapter);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.id_frame_main) instanceof ImageFragment);
        assertEquals(View.GONE, activity.progressBarLoadIntroImage.getVisibility());
    }

    @Test
    public void offlineHidesTheListSpinnerAndShowsANotice() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how no connection looks to the app.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.progressBarLoadTVList.getVisibility());
        TextView snackbarText = activity.findViewById(android.support.design.R.id.snackbar_text);
        // Checks only the start of the notice, so the rest of its text can change.
        assertTrue(snackbarText.getText().toString().startsWith("\u0423\u0432i\u043c\u043a\u043di\u0442\u044c"));
    }

    @Test
    public void aPlaylistServerErrorLeavesTheStripEmpty() throws Exception {
        // Nothing is registered with serve(), so the app's playlist request fails.
        StandInServer server = StandInServer.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits until the app logs something under the tag "!!!", which is the sign that the
            // failure was handled.
            TestSupport.runUntil(() -> !ShadowLog.getLogsForTag("!!!").isEmpty());

            assertEquals(0, activity.recyclerHorizontal.getChildCount());
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }
}
