/*
 * Supplies a FragmentNavigator by calling provideFragmentNavigator on the held module and
 * rejecting a null result. The factory itself keeps nothing, so each get call yields a new
 * navigator. create builds the factory from a module, and the proxy calls the module method
 * directly.
 */
package com.quamevia.mclauttv.di.module;

import com.quamevia.mclauttv.module.main_activity.fragment.FragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFragmentNavigatorFactory
    implements Factory<FragmentNavigator> {
  private final ActivityModule module;

  public ActivityModule_ProvideFragmentNavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentNavigator get() {
    // checkNotNull throws a NullPointerException with this message if the module ever returns
    // null.
    return Preconditions.checkNotNull(
        module.provideFragmentNavigator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentNavigator> create(ActivityModule module) {
    return new ActivityModule_ProvideFragmentNavigatorFactory(module);
  }

  /** Proxies {@link ActivityModule#provideFragmentNavigator()}. */
  public static FragmentNavigator proxyProvideFragmentNavigator(ActivityModule instance) {
    return instance.provideFragmentNavigator();
  }
}
