/*
 * Checks that MainActivity moves its player between an inline layout and fullscreen, and that
 * recreating the activity brings its state back. Each test first plays a channel through
 * play(category, channel), which it inherits from OnPlaylist. It then drives fullscreen with the
 * button, the back key, pause or sensor events, and ends with assertFullscreen or assertInline.
 * Those two check the same four things: the player frame's height and BELOW rule, the requested
 * orientation and the system UI flags. Before any test leaves fullscreen, it first hands in the
 * landscape configuration itself with turn().
 */
package com.quamevia.mclauttv.module.main_activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.TestSupport;
import com.quamevia.mclauttv.module.main_activity.fragment.TvFragment;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class FullscreenAndRecreationTest extends OnPlaylist {

    @Test
    public void theFullscreenButtonEntersAndInLandscapeLeaves() throws Exception {
        // Plays the first channel of the category at strip position 1.
        play(1, 0);
        click(activity.findViewById(R.id.exo_fullscreen_button));
        assertFullscreen();

        // Fullscreen asked for landscape, so the test delivers that configuration before it
        // presses the button a second time.
        turn(Configuration.ORIENTATION_LANDSCAPE);
        click(activity.findViewById(R.id.exo_fullscreen_button));
        assertInline();
    }

    @Test
    public void backInFullscreenLeavesItInsteadOfClosing() throws Exception {
        play(1, 0);
        click(activity.findViewById(R.id.exo_fullscreen_button));
        turn(Configuration.ORIENTATION_LANDSCAPE);

        // The activity handles back itself, and assertFalse below shows that it does not finish.
        activity.onBackPressed();

        assertInline();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pausingLeavesFullscreen() throws Exception {
        play(1, 0);
        click(activity.findViewById(R.id.exo_fullscreen_button));

        // Drives the activity through onPause, which is enough on its own to bring the frame back
        // inline.
        controller.pause();

        assertInline();
    }

    @Test
    public void tiltingSidewaysEntersAndHoldingUprightLeaves() throws Exception {
        play(1, 0);
        // The gravity vector's length is sqrt(6.3² + 7.5²) ≈ 9.8, so it is a plausible still
        // reading, tipped to the side.
        tilt(6.3f, 0f, 7.5f); // roll about 40 degrees, pitch 0
        assertFullscreen();

        turn(Configuration.ORIENTATION_LANDSCAPE);
        tilt(0f, 0f, 9.8f); // roll 0, pitch 0
        assertInline();
    }

    @Test
    public void recreationRestoresTheCategoryTheChannelAndTheTimer() throws Exception {
        play(2, 0);
        // The picker value 24 is formatted as 120 minutes (five per step), which is why the label
        // waited for below reads "120 хв".
        Dialog dialog = openTimer();
        ((NumberPicker) dialog.findViewById(R.id.id_number_picker)).setValue(24);
        click(dialog.findViewById(R.id.id_btn_start_timer));
        TestSupport.runUntil(() -> "120 хв".equals(activity.textTimer.getText().toString()));

        // recreate() destroys the old instance, so the field must point at the new one before
        // anything is asserted.
        activity = controller.recreate().get();
        // Waits for the three categories, the restored TvFragment and the restored timer label,
        // because the new activity loads them again.
        TestSupport.runUntil(() -> activity.recyclerHorizontal.getChildCount() == 3
                && activity.fragmentManager.findFragmentById(R.id.id_frame_main) instanceof TvFragment
                && "120 хв".equals(activity.textTimer.getText().toString()));

        // The selected category is kept in a static field on App, so it outlives the old instance.
        assertEquals(2, App.selectedPositionCategory);
        // The circle marker shows which row of the strip is the selected category.
        assertEquals(View.VISIBLE, row(activity.recyclerHorizontal, 2).findViewById(R.id.id_image_view_circle).getVisibility());
        assertEquals(asList("Beta", "Gamma"), texts(activity.recyclerVertical, R.id.id_txt_tv_channel));
        // The restored fragment plays the first channel of category 2, the same one play(2, 0)
        // picked.
        assertEquals("http://tv.example/Beta/video.m3u8", ((TvFragment) activity.fragmentManager.findFragmentById(R.id.id_frame_main)).getUrl());
        assertEquals(View.VISIBLE, activity.textTimer.getVisibility());
    }

    @Test
    public void recreationStopsTheTimersOfTheActivityItReplaces() throws Exception {
        // Takes a snapshot of the timer threads that already exist, so the threads started by this
        // test can be told apart from them.
        Set<Thread> earlier = timerThreads();
        activity = controller.recreate().get();
        Dialog dialog = openTimer();
        ((NumberPicker) dialog.findViewById(R.id.id_number_picker)).setValue(1);
        // Value 1 is a 5-minute timer. Starting it is expected to start exactly two new threads.
        click(dialog.findViewById(R.id.id_btn_start_timer));
        Set<Thread> started = timerThreads();
        started.removeAll(earlier);
        assertEquals(2, started.size());

        // The second recreate() replaces the activity that owns those timers. Only the replaced
        // activity stopping them can end the threads.
        controller.recreate();

        TestSupport.runUntil(() -> started.stream().noneMatch(Thread::isAlive));
    }

    private static Set<Thread> timerThreads() {
        // java.util.Timer names its thread "Timer-" followed by a serial number, and
        // getAllStackTraces only holds live threads.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    private void turn(int orientation) {
        // Copies the current configuration so that orientation is the only thing that changes.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.orientation = orientation;
        controller.configurationChange(configuration);
    }

    private void tilt(float x, float y, float z) {
        // A fixed magnetic-field reading is sent before each accelerometer reading, so the tilt is
        // judged from the gravity vector x, y, z that the caller passes in.
        activity.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)).setValues(new float[] {0f, 30f, -40f}).build());
        activity.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, y, z}).build());
    }

    private void assertFullscreen() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.frameLayout.getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.height);
        // getRule gives 0 when no rule is set. Fullscreen therefore means the frame is no longer
        // anchored below the logo.
        assertEquals(0, params.getRule(RelativeLayout.BELOW));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Checks only the fullscreen bit, so other system UI flags may be set too.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }

    private void assertInline() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.frameLayout.getLayoutParams();
        // Inline height is 200 dp in pixels: 200 at density 1.0, and 400 at density 2.0.
        assertEquals((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, activity.getResources().getDisplayMetrics()), params.height);
        assertEquals(R.id.id_img_logo_main, params.getRule(RelativeLayout.BELOW));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this demands that every system UI flag is cleared, not
        // just the fullscreen bit.
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, activity.getWindow().getDecorView().getSystemUiVisibility());
    }
}
