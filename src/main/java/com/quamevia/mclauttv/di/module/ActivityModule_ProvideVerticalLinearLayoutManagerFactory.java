/*
 * Supplies the LinearLayoutManager bound under @Named("Vertical") by fetching the MainActivity
 * from its provider and passing it to provideVerticalLinearLayoutManager. A null result is
 * rejected before injection. The factory keeps nothing, so each get call builds a new vertical
 * manager through the module. create and the proxy give static ways to build the factory or call
 * the module method directly.
 */
package com.quamevia.mclauttv.di.module;

import android.support.v7.widget.LinearLayoutManager;

import com.quamevia.mclauttv.module.main_activity.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideVerticalLinearLayoutManagerFactory
    implements Factory<LinearLayoutManager> {
  private final ActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public ActivityModule_ProvideVerticalLinearLayoutManagerFactory(
      ActivityModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // The activity is requested from activityProvider each time, and checkNotNull throws a
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideVerticalLinearLayoutManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(
      ActivityModule module, Provider<MainActivity> activityProvider) {
    return new ActivityModule_ProvideVerticalLinearLayoutManagerFactory(module, activityProvider);
  }

  /** Proxies {@link ActivityModule#provideVerticalLinearLayoutManager(MainActivity)}. */
  public static LinearLayoutManager proxyProvideVerticalLinearLayoutManager(
      ActivityModule instance, MainActivity activity) {
    // This direct path returns the module's result without a null check.
    return instance.provideVerticalLinearLayoutManager(activity);
  }
}
