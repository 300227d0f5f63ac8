/*
 * Robolectric tests of the channel screen once the playlist from TestSupport has loaded: the
 * category strip, the channels of each group, favourites stored in Realm, and playback of a chosen
 * channel. The activity, its controller and the click, row, texts and play helpers come from
 * OnPlaylist.
 */
package com.quamevia.mclauttv.module.main_activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.TestSupport;
import com.quamevia.mclauttv.adapter.realm.ChannelRealm;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest extends OnPlaylist {

    @Test
    public void loadsTheGroupsAndFilesEachChannelUnderEveryGroupItNames() {
        // "custom" leads the strip, followed by the groups in playlist order. Beta names both g1
        // and g2, so it appears in both lists, and its stored url has the playlist's embed.html
        // ending changed to video.m3u8.
        assertEquals(asList("custom", "Sport", "Music"), texts(activity.recyclerHorizontal, R.id.id_txt_category));
        assertEquals(asList("Alpha", "Beta"), names(App.channels.get("g1")));
        assertEquals(asList("Beta", "Gamma"), names(App.channels.get("g2")));
        assertEquals("http://tv.example/Beta/video.m3u8", App.channels.get("g2").get(0).getUrl());
    }

    @Test
    public void pickingACategoryMarksItAndShowsItsChannels() {
        // Position 2 is Music (g2), which holds Beta and Gamma. The circle moves off row 0, and
        // the list spinner is hidden once the channels show.
        click(activity.recyclerHorizontal, 2);

        assertEquals(View.INVISIBLE, row(activity.recyclerHorizontal, 0).findViewById(R.id.id_image_view_circle).getVisibility());
        assertEquals(View.VISIBLE, row(activity.recyclerHorizontal, 2).findViewById(R.id.id_image_view_circle).getVisibility());
        assertEquals(asList("Beta", "Gamma"), texts(activity.recyclerVertical, R.id.id_txt_tv_channel));
        assertEquals(View.GONE, activity.progressBarLoadTVList.getVisibility());
    }

    @Test
    public void customShowsTheFavouritesSortedByName() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insert(new ChannelRealm("Zeta", "http://tv.example/icon.png", "http://tv.example/Zeta/video.m3u8"));
        realm.insert(new ChannelRealm("Eta", "http://tv.example/icon.png", "http://tv.example/Eta/video.m3u8"));
        realm.commitTransaction();

        // Switching to Sport and then back to custom at position 0 shows the favourites inserted
        // above. They are ordered by name, so Eta comes before Zeta even though Zeta was inserted
        // first.
        click(activity.recyclerHorizontal, 1);
        click(activity.recyclerHorizontal, 0);

        assertEquals(asList("Eta", "Zeta"), texts(activity.recyclerVertical, R.id.id_txt_tv_channel));
    }

    @Test
    public void theHeartStoresAChannelAndRemovesItAgain() {
        // In Sport, row 0 is Alpha, which starts with the passive heart because no favourite is
        // stored yet.
        click(activity.recyclerHorizontal, 1);
        ImageView heart = row(activity.recyclerVertical, 0).findViewById(R.id.id_img_view_fav);
        assertEquals(R.drawable.item_heart_passive, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // The heart view is looked up again after each click instead of reusing the earlier
        // reference.
        clickHeart(0);
        heart = row(activity.recyclerVertical, 0).findViewById(R.id.id_img_view_fav);
        assertNotNull(favourite("Alpha"));
        assertEquals(R.drawable.item_heart_active, shadowOf(heart.getDrawable()).getCreatedFromResId());

        clickHeart(0);
        heart = row(activity.recyclerVertical, 0).findViewById(R.id.id_img_view_fav);
        assertNull(favourite("Alpha"));
        assertEquals(R.drawable.item_heart_passive, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void inCustomTheHeartFadesTheRowOutOfTheList() {
        click(activity.recyclerHorizontal, 1);
        // Makes Beta, row 1 of Sport, a favourite, so custom then lists only Beta.
        clickHeart(1);
        click(activity.recyclerHorizontal, 0);
        assertEquals(asList("Beta"), texts(activity.recyclerVertical, R.id.id_txt_tv_channel));

        clickHeart(0);
        // 500 ms of app time lets the fade finish, and only after it is the row gone from the
        // adapter.
        TestSupport.runFor(500);

        assertEquals(0, activity.channelAdapter.getItemCount());
        assertNull(favourite("Beta"));
    }

    @Test
    public void pickingAChannelTintsItsRowAndPlaysItUntilTheFragmentGoes() throws Exception {
        // Category 1 and row 1 mean Beta in Sport, as the played address below confirms; only the
        // chosen row gets a colour filter.
        play(1, 1);

        assertNull(row(activity.recyclerVertical, 0).getBackground().getColorFilter());
        assertNotNull(row(activity.recyclerVertical, 1).getBackground().getColorFilter());
        SimpleExoPlayer player = ((SimpleExoPlayerView) activity.findViewById(R.id.video_view)).getPlayer();
        assertEquals("http://tv.example/Beta/video.m3u8", player.getMediaSource().getUri().toString());
        assertTrue(player.getPlayWhenReady());

        // While the play-back box is unchecked, pausing the activity stops playback; once it is
        // checked, playback continues through the pause.
        controller.pause();
        assertFalse(player.getPlayWhenReady());
        controller.resume();
        ((CheckBox) activity.findViewById(R.id.id_check_box_play_back)).setChecked(true);
        controller.pause();
        assertTrue(player.getPlayWhenReady());

        // Stopping and then destroying the activity releases the player.
        controller.stop().destroy();
        assertTrue(player.isReleased());
    }

    @Test
    public void aCategoryMissingFromTheCacheLeavesTheSpinnerShowing() {
        // An id missing from App.channels leaves the spinner showing and the channel list hidden,
        // rather than showing an empty list.
        activity.onCategorySelected("unknown");

        assertEquals(View.VISIBLE, activity.progressBarLoadTVList.getVisibility());
        assertEquals(View.GONE, activity.recyclerVertical.getVisibility());
    }

    private void clickHeart(int position) {
        click(row(activity.recyclerVertical, position).findViewById(R.id.id_img_view_fav));
    }

    /**
     * Takes the adapter's pojo Channel rather than network.model.Channel, which is why the full
     * name is written out.
     */
    private static List<String> names(List<com.quamevia.mclauttv.adapter.pojo.Channel> channels) {
        List<String> names = new ArrayList<>();
        for (com.quamevia.mclauttv.adapter.pojo.Channel channel : channels) {
            names.add(channel.getNameChannel());
        }
        return names;
    }

    private static ChannelRealm favourite(String name) {
        // Null when no stored favourite has this name.
        return Realm.getDefaultInstance().where(ChannelRealm.class).equalTo("nameChannel", name).findFirst();
    }
}
