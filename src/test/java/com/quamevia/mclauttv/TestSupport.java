/*
 * runUntil pairs steps of the main looper with real sleeps so that work on other threads can
 * complete. runFor only advances app time on the main looper.
 */
package com.quamevia.mclauttv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quamevia.mclauttv.adapter.realm.ChannelRealm;

import io.realm.Realm;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** What the tests share: a clean app state, and a way to let the app run until something holds. */
public final class TestSupport {

    /** Two groups; "Beta" is in both. */
    public static final String PLAYLIST = "{\"groups\":[{\"id\":\"g1\",\"caption\":\"Sport\"},{\"id\":\"g2\",\"caption\":\"Music\"}],"
            + "\"channels\":[" + channel("Alpha", "g1") + "," + channel("Beta", "g1\",\"g2") + "," + channel("Gamma", "g2") + "]}";

    private TestSupport() {
    }

    /**
     * The categories argument is pasted between [\" and \"], so passing g1\",\"g2 yields
     * ["g1","g2"], which gives one channel two ids.
     */
    private static String channel(String name, String categories) {
        return "{\"caption\":\"" + name + "\",\"iconUrl\":\"http://tv.example/icon.png\","
                + "\"streamingUrl\":\"http://tv.example/" + name + "/embed.html\",\"categories\":[\"" + categories + "\"]}";
    }

    /** The app's statics and its favourites as on a fresh install. */
    public static void reset() {
        App.selectedChannelUrl = null;
        App.positionAnimatedView = -1;
        App.selectedPositionCategory = 0;
        App.currentTvGuide = new HashMap<>();
        // App.channels is cleared in place, while the other maps are replaced with new ones.
        App.channels.clear();
        App.allTvGuide = new HashMap<>();
        Realm realm = Realm.getDefaultInstance();
        // Realm allows deletions only inside a write transaction, so the loop runs between begin
        // and commit.
        realm.beginTransaction();
        for (ChannelRealm channelRealm : realm.where(ChannelRealm.class).findAllSorted("nameChannel")) {
            channelRealm.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    /** Runs the main looper, and lets other threads work, until the condition holds (10 s at most). */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, which is 10 s. The condition is checked first, so one that
        // already holds costs no round.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the main looper for the given app time, e.g. to finish an animation. */
    public static void runFor(long millis) {
        // There is no sleep here, so only time on the main looper moves forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
