/*
 * Application class that builds the injection graph, initialises Realm and keeps in static fields
 * the state that the screens share. onCreate stores the instance so that isOnline can reach a
 * system service without a Context being passed in.
 */
package com.quamevia.mclauttv;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.quamevia.mclauttv.adapter.pojo.Channel;
import com.quamevia.mclauttv.adapter.pojo.TeleCast;
import com.quamevia.mclauttv.di.component.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Root of the Dagger graph. The statics hold the state the screens share: the chosen channel and
 * category, the channels of each group and the TV guide.
 */
public class App extends DaggerApplication {

    public static String selectedChannelUrl;

    public static int positionAnimatedView = -1;

    /**
     * Index in the category strip of the row that shows its circle; 0 is the first row.
     */
    public static int selectedPositionCategory = 0;

    public static HashMap<String, String> currentTvGuide = new HashMap<>();

    /**
     * Channel lists keyed by group id, so "g1" maps to the channels of that group.
     */
    public static Map<String, List<Channel>> channels = new HashMap<>();

    /**
     * Guides keyed by channel name, which is the key FragmentDialog looks them up by.
     */
    public static HashMap<String, List<TeleCast>> allTvGuide = new HashMap<>();

    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Realm.init must run before any call to Realm.getDefaultInstance.
        Realm.init(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().create(this);
    }

    /**
     * Needs onCreate to have run, since app is null before it. With no active network, NetworkInfo
     * is null and the result is false.
     */
    public static boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void myLog(Object object) {
        Log.d("myLog", String.valueOf(object));
    }
}
