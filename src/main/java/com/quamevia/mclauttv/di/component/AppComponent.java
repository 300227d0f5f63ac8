/*
 * Singleton root component for App. It installs the support injection module and AppModule, and
 * its Builder takes the App as the seed instance.
 */
package com.quamevia.mclauttv.di.component;

import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.di.module.AppModule;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class})
public interface AppComponent extends AndroidInjector<App> {

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<App> {
    }
}
