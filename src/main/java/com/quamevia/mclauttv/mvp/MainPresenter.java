/*
 * Relays between MainView and MainModel: the load and update methods forward to the model. The
 * model calls back the package-private on... and update methods, which pass the results to the
 * view.
 */
package com.quamevia.mclauttv.mvp;

import android.net.Uri;

import com.quamevia.mclauttv.adapter.pojo.Channel;
import com.quamevia.mclauttv.network.model.Group;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("ALL")
public class MainPresenter {

    private MainModel mainModel;

    /**
     * Set by injection after the constructor has run, so it must be set before any model callback
     * arrives.
     */
    @Inject MainView mainView;

    @Inject
    MainPresenter() {
        // Builds its own model around itself instead of receiving one by injection.
        this.mainModel = new MainModel(this);
    }

    public void loadCategory(){
        mainModel.getChannels();
    }

    public void onCategoryLoaded(List<Group> groups){
        mainView.onCategoryLoaded(groups);
    }

    public void loadImageUri(){
        mainModel.getImageUri();
    }

    void onImageUriLoaded(Uri imageUri){
        mainView.showImageIntro(imageUri);
    }

    public void loadChannelList(String category){
        mainModel.getChannelList(category);
    }

    public void loadFromRealm(){
        mainModel.getListFromRealm();
    }

    void onChannelListLoaded(List<Channel> channelList){
        mainView.showChannelList(channelList);
    }

    public void loadAllTvGuide(){
        mainModel.loadAllTvGuide();
    }

    public void updateCurrentTvGuide(){
        mainModel.updateCurrentTvGuide();
    }

    void updateLoadedTVGuideInUI(){
        mainView.updateTVGuideInUI();
    }
}
