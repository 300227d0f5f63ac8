/*
 * Supplies a FragmentManager by fetching the MainActivity from its provider and passing it to
 * provideFragmentManager, then rejecting a null result. The manager returned is the activity's
 * own, so its validity follows that activity's lifecycle. The create and proxy methods give static
 * ways to build the factory or to call the module method without the null check.
 */
package com.quamevia.mclauttv.di.module;

import android.support.v4.app.FragmentManager;

import com.quamevia.mclauttv.module.main_activity.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final ActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public ActivityModule_ProvideFragmentManagerFactory(
      ActivityModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity is requested from activityProvider on every call, so the factory holds no
    // direct reference to it.
    return Preconditions.checkNotNull(
        module.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(
      ActivityModule module, Provider<MainActivity> activityProvider) {
    return new ActivityModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /** Proxies {@link ActivityModule#provideFragmentManager(MainActivity)}. */
  public static FragmentManager proxyProvideFragmentManager(
      ActivityModule instance, MainActivity activity) {
    return instance.provideFragmentManager(activity);
  }
}
