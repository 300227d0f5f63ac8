/*
 * Callbacks through which MainPresenter passes categories, the intro image, channel lists and
 * guide refreshes to the screen.
 */
package com.quamevia.mclauttv.mvp;

import android.net.Uri;

import com.quamevia.mclauttv.adapter.pojo.Channel;
import com.quamevia.mclauttv.network.model.Group;

import java.util.List;

public interface MainView {

    void onCategoryLoaded(List<Group> groupList);

    void showImageIntro(Uri url);

    void showChannelList(List<Channel> channelList);

    public void updateTVGuideInUI();
}
