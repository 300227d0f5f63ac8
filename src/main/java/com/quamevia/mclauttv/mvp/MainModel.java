/*
 * Fetches the channel catalogue over the network, builds the current-programme text from the
 * loaded TV guide and reads stored channels from Realm, handing each result to MainPresenter.
 * Results live in static maps on App. App.channels groups channels by category id, App.allTvGuide
 * holds each channel's programme list, and App.currentTvGuide receives the text for the programme
 * on air. loadAllTvGuide starts QuameVia and passes updateCurrentTvGuide as the callback that
 * rebuilds the current text.
 */
package com.quamevia.mclauttv.mvp;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.adapter.pojo.TeleCast;
import com.quamevia.mclauttv.adapter.realm.ChannelRealm;
import com.quamevia.mclauttv.mvp.guide_servers.QuameVia;
import com.quamevia.mclauttv.network.model.Channel;
import com.quamevia.mclauttv.network.model.Channels;
import com.quamevia.mclauttv.network.model.Group;
import com.quamevia.mclauttv.network.service.Api;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainModel {

    private MainPresenter mainPresenter;

    @Inject
    MainModel(MainPresenter mainPresenter) {
        this.mainPresenter = mainPresenter;
    }

    void getImageUri() {
    }

    public void getChannels() {


        // Lenient parsing accepts JSON that strict Gson would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://tv.example/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        Api service = retrofit.create(Api.class);
        Call<Channels> call = service.getChannels();
        // The request runs asynchronously, and Retrofit delivers the callbacks on the Android main
        // thread.
        call.enqueue(new Callback<Channels>() {
            @Override
            public void onResponse(Call<Channels> call, Response<Channels> response) {
                // An error status comes with no body; it is only logged, as a failure is.
                if (response.body() == null) {
                    Log.d("!!!", "error " + response.code());
                    return;
                }

                // Each group gets a fresh empty list that replaces any earlier one, so a reload
                // does not append to the old lists.
                for(Group group : response.body().getGroups()){
                    App.channels.put(group.getId(), new ArrayList<>());
                }

                for(Channel channel : response.body().getChannels()){
                    // A channel is added to every known group it lists, and category ids with no
                    // group are skipped. Its address has embed.html swapped for video.m3u8, so
                    // .../embed.html becomes .../video.m3u8.
                    for(String categoryId : channel.getCategories()){
                        if(App.channels.containsKey(categoryId)){
                           String streamUrl = channel.getStreamingUrl().replace("embed.html","video.m3u8");
                            App.channels.get(categoryId).add(new com.quamevia.mclauttv.adapter.pojo.Channel(channel.getCaption(),channel.getIconUrl(),streamUrl));
                        }
                    }
                }
                mainPresenter.onCategoryLoaded(response.body().getGroups());
            }

            @Override
            public void onFailure(Call<Channels> call, Throwable t) {
                Log.d("!!!", "error " + t.getMessage());
            }
        });
    }

    private void createImageUri(String image){
    }

    void getChannelList(String category) {
        ArrayList<com.quamevia.mclauttv.adapter.pojo.Channel> channelList = new ArrayList<>();
    }

    void loadAllTvGuide() {
        new QuameVia(this::updateCurrentTvGuide, "http://tv.example/guide/").execute();
    }

    void updateCurrentTvGuide() {

        HashMap<String, String> currentTvGuide = new HashMap<>();

        // Programme start times are compared with the minutes since midnight from
        // getCurrentTimeInMinutes.
        for (Map.Entry<String, List<TeleCast>> teleCast : App.allTvGuide.entrySet()) {
            if (teleCast.getValue().isEmpty()) {
                continue;
            }
            // Finds the first programme that starts after now. If none does, index stays 0 and the
            // last programme is the one on air.
            int index = 0;
            for (TeleCast cast : teleCast.getValue()) {
                if (getCurrentTimeInMinutes() < cast.getStart()) {
                    index = teleCast.getValue().indexOf(cast);
                    break;
                }
            }

            // Channels with no entry are skipped above. Channels with a single entry get no guide
            // text.
            int startTimeOfProgramInMinutes = teleCast.getValue().get(index).getStart();


            // Take starts at 360, 420 and 480. At 450 the first later start is 480 at index 2, so
            // the programme at index 1 (420) is shown. At 300 the index stays 0 and the first
            // start is still ahead, which gives the not-available text. At 1380 the index stays 0
            // and the first start has passed, so the last programme is shown.
            if (index == 0 && teleCast.getValue().size() > 1) {
                if (getCurrentTimeInMinutes() < startTimeOfProgramInMinutes) {
                    currentTvGuide.put(teleCast.getKey(), "Дані не доступні");
                } else {
                    String time = teleCast.getValue().get(teleCast.getValue().size() - 1).getStartStr();
                    String program = teleCast.getValue().get(teleCast.getValue().size() - 1).getName();
                    currentTvGuide.put(teleCast.getKey(), time + " " + program);
                }
            } else if (teleCast.getValue().size() > 1) {
                String time = teleCast.getValue().get(index - 1).getStartStr();
                String program = teleCast.getValue().get(index - 1).getName();
                currentTvGuide.put(teleCast.getKey(), time + " " + program);
            }
        }

        // The whole map is replaced, so a channel that gets no text here is absent from the new
        // map.
        App.currentTvGuide = currentTvGuide;
        mainPresenter.updateLoadedTVGuideInUI();
    }

    void getListFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        // The query, the copy into plain Channel objects and the presenter call all happen inside
        // one transaction, before the Realm is closed.
        realm.beginTransaction();

        // Sorted in ascending order by nameChannel.
        RealmResults<ChannelRealm> channelRealms = realm.where(ChannelRealm.class).findAllSorted("nameChannel");
        List<com.quamevia.mclauttv.adapter.pojo.Channel> channels = new ArrayList<>();
        for (ChannelRealm channelRealm : channelRealms) {
            channels.add(new com.quamevia.mclauttv.adapter.pojo.Channel(channelRealm.getNameChannel(), channelRealm.getImg(),channelRealm.getUrl()));
        }
        mainPresenter.onChannelListLoaded(channels);
        realm.commitTransaction();
        realm.close();
    }


    /**
     * Local time in minutes since midnight, from 0 to 1439: 14:35 gives 875.
     */
    private int getCurrentTimeInMinutes() {
        Calendar rightNow = Calendar.getInstance();
        int hour = rightNow.get(Calendar.HOUR_OF_DAY);
        int minute = rightNow.get(Calendar.MINUTE);
        return (hour * 60) + minute;
    }
}
