/*
 * Supplies the LinearLayoutManager bound under @Named("Horizontal") by fetching the MainActivity
 * from its provider and passing it to provideHorizontalLinearLayoutManager. A null result is
 * rejected before it can be injected. The factory keeps no instance, so every get call builds a
 * new horizontal manager through the module. create and the proxy give static ways to build the
 * factory or call the module method directly.
 */
package com.quamevia.mclauttv.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.quamevia.mclauttv.module.main_activity.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHorizontalLinearLayoutManagerFactory
    implements Factory<LinearLayoutManager> {
  private final ActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public ActivityModule_ProvideHorizontalLinearLayoutManagerFactory(
      ActivityModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // The activity is taken from activityProvider at each call, and checkNotNull throws a
    // NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideHorizontalLinearLayoutManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(
      ActivityModule module, Provider<MainActivity> activityProvider) {
    return new ActivityModule_ProvideHorizontalLinearLayoutManagerFactory(module, activityProvider);
  }

  /** Proxies {@link ActivityModule#provideHorizontalLinearLayoutManager(MainActivity)}. */
  public static LinearLayoutManager proxyProvideHorizontalLinearLayoutManager(
      ActivityModule instance, MainActivity activity) {
    // This direct path skips the null check that get applies.
    return instance.provideHorizontalLinearLayoutManager(activity);
  }
}
