/*
 * Checks how the scraped /guide/ page fills each channel row's current programme and the guide
 * dialog for one channel. guidePage() is overridden so OnPlaylist serves the page before the
 * activity starts. channel() and telecast() build the page's markup. A telecast's start is in
 * minutes since midnight, and the app's results are compared with now, taken from the device
 * clock.
 */
package com.quamevia.mclauttv.module.main_activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.TestSupport;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest extends OnPlaylist {

    /**
     * Minutes since midnight. For example, 14:05 gives 14 * 60 + 5 = 845.
     */
    private final int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(Calendar.MINUTE);

    /**
     * Alpha has a programme on now, Beta's first starts later, and every one of Gamma's has started. Delta has
     * no programmes, Epsilon's list is cut short and Zeta's is missing.
     */
    @Override
    String guidePage() {
        // A start of 1440 is after any value of now, so those programmes have not started.
        return "<html><body>"
                + channel("Alpha", telecast(0, "Early") + "," + telecast(now, "Now") + "," + telecast(1440, "Later"))
                + channel("Beta", telecast(1440, "Soon") + "," + telecast(1441, "After"))
                + channel("Gamma", telecast(0, "First") + "," + telecast(now, "Last"))
                + channel("Delta", "") + channel("Epsilon", "{\"start\":") + channel("Zeta", null)
                + "</body></html>";
    }

    @Test
    public void eachRowShowsTheProgrammeOnNow() throws Exception {
        click(activity.recyclerHorizontal, 1);
        TestSupport.runUntil(() -> App.currentTvGuide.size() == 3);
        // Gives the adapter time to rebind its rows once the guide has arrived.
        TestSupport.runFor(100);

        // The second row's channel has no programme that has started yet, so it shows the
        // not-available text.
        assertEquals(asList(time(now) + " Now", "Дані не доступні"), texts(activity.recyclerVertical, R.id.id_txt_tv_program));
        // Of the programmes that have started, the latest one is the current programme.
        assertEquals(time(now) + " Last", App.currentTvGuide.get("Gamma"));
    }

    @Test
    public void theListIconShowsTheChannelsWholeGuide() throws Exception {
        click(activity.recyclerHorizontal, 1);
        // All six channels get an entry, even the empty, cut-short and missing ones.
        TestSupport.runUntil(() -> App.allTvGuide.size() == 6);
        click(row(activity.recyclerVertical, 0).findViewById(R.id.id_img_list));

        DialogFragment dialog = (DialogFragment) activity.fragmentManager.findFragmentByTag("dialog");
        // time(1440) gives 1440 / 60 = 24 and 1440 % 60 = 0, so the dialog shows "24:00" rather
        // than wrapping round to 00:00.
        assertEquals(asList("00:00 Early", time(now) + " Now", "24:00 Later"), texts((RecyclerView) dialog.getView(), R.id.id_txt_guide_program));
    }

    private static String channel(String name, String telecasts) {
        // null gives an empty telecast div, while an empty string gives "[]".
        return "<div class=\"channel_main channel\"><div class=\"program_title\">" + name + "</div>"
                + "<div class=\"telecast\">" + (telecasts == null ? "" : "[" + telecasts + "]") + "</div></div>";
    }

    private static String telecast(int start, String name) {
        return "{\"start\":" + start + ",\"startStr\":\"" + time(start) + "\",\"name\":\"" + name + "\"}";
    }

    private static String time(int minutes) {
        // Zero-pads both parts. For example, 845 becomes "14:05" and 0 becomes "00:00".
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }
}
