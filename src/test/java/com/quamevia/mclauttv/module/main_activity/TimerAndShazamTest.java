/*
 * Checks the sleep-timer dialog and the Shazam button. The timer picker runs from 0 to 24 in
 * five-minute steps. Starting a timer shows the minutes-left label and makes the stop button fully
 * opaque, and stopping it hides the label again. Shazam with no channel playing only shows a
 * notice. With a channel playing it ticks the background-play box and sends a tagging intent. When
 * no app can take that intent, it offers the store page through the snackbar action.
 */
package com.quamevia.mclauttv.module.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TimerAndShazamTest extends OnPlaylist {

    @Test
    public void theTimerShowsTheMinutesLeftUntilStopped() throws Exception {
        Dialog dialog = openTimer();
        NumberPicker picker = dialog.findViewById(R.id.id_number_picker);
        assertEquals(0, picker.getMinValue());
        // The range 0 to 24 covers 0 to 120 minutes in steps of 5.
        assertEquals(24, picker.getMaxValue());
        assertEquals(0.2f, dialog.findViewById(R.id.id_btn_stop_timer).getAlpha(), 0.01f);
        picker.setValue(24);
        // NumberPicker has no public getter for its formatter, so it is read from the private
        // field.
        NumberPicker.Formatter minutes = ReflectionHelpers.getField(picker, "mFormatter");
        // 24 is shown as "120", which is 24 × 5 minutes.
        assertEquals("120", minutes.format(24));

        click(dialog.findViewById(R.id.id_btn_start_timer));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.textTimer.getVisibility());
        TestSupport.runUntil(() -> "120 хв".equals(activity.textTimer.getText().toString()));

        dialog = openTimer();
        assertEquals(1f, dialog.findViewById(R.id.id_btn_stop_timer).getAlpha(), 0.01f);
        click(dialog.findViewById(R.id.id_btn_stop_timer));
        assertFalse(dialog.isShowing());
        assertEquals(View.INVISIBLE, activity.textTimer.getVisibility());
    }

    @Test
    public void startWithZeroOnlyClosesTheDialog() {
        Dialog dialog = openTimer();
        click(dialog.findViewById(R.id.id_btn_start_timer));

        assertFalse(dialog.isShowing());
        // INVISIBLE rather than GONE, so the label keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.textTimer.getVisibility());
    }

    @Test
    public void shazamTicksBackgroundPlayAndStartsTagging() throws Exception {
        play(1, 0);
        click(activity.shazamImage);

        assertTrue(((CheckBox) activity.findViewById(R.id.id_check_box_play_back)).isChecked());
        // Gives the intent the app started, as Robolectric recorded it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.shazam.android.intent.actions.START_TAGGING", intent.getAction());
    }

    @Test
    public void shazamWithNoChannelAsksForOne() {
        click(activity.shazamImage);

        assertEquals("\u041e\u0431\u0435\u0440\u0456\u0442\u044c \u043a\u0430\u043d\u0430\u043b", snackbarText());
        // No intent is recorded when no channel is playing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void shazamWithNoAppOffersTheStorePage() throws Exception {
        play(1, 0);
        // With checks on, startActivity throws ActivityNotFoundException for an intent no activity
        // resolves, which stands for Shazam not being installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity.shazamImage);
        assertEquals("\u0412\u0441\u0442\u0430\u043d\u043e\u0432\u0456\u0442\u044c \u0431\u0443\u0434\u044c \u043b\u0430\u0441\u043a\u0430 Shazam", snackbarText());

        // Checks are turned off so the store intent is recorded instead of throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        click(activity.findViewById(android.support.design.R.id.snackbar_action));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the package id in the link is checked, not the whole address.
        assertTrue(intent.getDataString().contains("id=com.shazam.android"));
    }

    private String snackbarText() {
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }
}
