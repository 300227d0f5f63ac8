/*
 * Supplies MainView by fetching the MainActivity from its provider and passing it to provideView,
 * which returns that activity itself. The result is checked for null before it is injected. create
 * builds the factory, and the proxy calls the module directly with no null check.
 */
package com.quamevia.mclauttv.di.module;

import com.quamevia.mclauttv.module.main_activity.MainActivity;
import com.quamevia.mclauttv.mvp.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideViewFactory implements Factory<MainView> {
  private final ActivityModule module;

  private final Provider<MainActivity> mainActivityProvider;

  public ActivityModule_ProvideViewFactory(
      ActivityModule module, Provider<MainActivity> mainActivityProvider) {
    this.module = module;
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public MainView get() {
    // The activity arrives through mainActivityProvider at each call, so whatever that provider
    // yields becomes the MainView.
    return Preconditions.checkNotNull(
        module.provideView(mainActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainView> create(
      ActivityModule module, Provider<MainActivity> mainActivityProvider) {
    return new ActivityModule_ProvideViewFactory(module, mainActivityProvider);
  }

  /** Proxies {@link ActivityModule#provideView(MainActivity)}. */
  public static MainView proxyProvideView(ActivityModule instance, MainActivity mainActivity) {
    return instance.provideView(mainActivity);
  }
}
