/*
 * A Retrofit service whose getChannels makes a GET request to playlist/channel/ and returns
 * Channels.
 */
package com.quamevia.mclauttv.network.service;

import com.quamevia.mclauttv.network.model.Channels;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Api {

    //Точки входа
    @GET("playlist/channel/")
    Call<Channels> getChannels();

}
