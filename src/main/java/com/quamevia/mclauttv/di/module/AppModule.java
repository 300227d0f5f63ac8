/*
 * Holds app-wide bindings: a singleton Context taken from the App, plus a per-activity injector
 * for MainActivity that draws on ActivityModule's bindings.
 */
package com.quamevia.mclauttv.di.module;

import android.content.Context;

import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.di.scope.PerActivity;
import com.quamevia.mclauttv.module.main_activity.MainActivity;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import javax.inject.Singleton;

@dagger.Module
public abstract class AppModule {

    @Provides @Singleton
    static Context context(App app) {
        // Returns the application context rather than an activity, so keeping it for the
        // singleton's lifetime holds no activity alive.
        return app.getApplicationContext();
    }

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    @PerActivity
    abstract MainActivity mainActivity();

}
