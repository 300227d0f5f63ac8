/*
 * Declares the MainActivity subcomponent, built with ActivityModule, and puts its builder into the
 * activity injector map under MainActivity.class, which is where DispatchingAndroidInjector finds
 * the injector for a MainActivity.
 */
package com.quamevia.mclauttv.di.module;

import android.app.Activity;

import com.quamevia.mclauttv.di.scope.PerActivity;
import com.quamevia.mclauttv.module.main_activity.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * What @ContributesAndroidInjector on AppModule.mainActivity() stands for: a subcomponent with
 * ActivityModule that injects MainActivity, bound into the activity injector map.
 */
@Module(subcomponents = AppModule_MainActivity.MainActivitySubcomponent.class)
public abstract class AppModule_MainActivity {
  private AppModule_MainActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {ActivityModule.class})
  @PerActivity
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
