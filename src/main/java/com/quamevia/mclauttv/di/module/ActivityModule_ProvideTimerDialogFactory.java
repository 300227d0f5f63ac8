/*
 * Supplies a TvTimerDialog by fetching the MainActivity from its provider and passing it to
 * provideTimerDialog, then rejecting a null result. The factory holds no dialog, so each get call
 * builds a new one tied to the current activity. create builds the factory, and the proxy calls
 * the module with a caller-supplied activity and no null check.
 */
package com.quamevia.mclauttv.di.module;

import com.quamevia.mclauttv.module.main_activity.MainActivity;
import com.quamevia.mclauttv.module.main_activity.TvTimerDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTimerDialogFactory
    implements Factory<TvTimerDialog> {
  private final ActivityModule module;

  private final Provider<MainActivity> mainActivityProvider;

  public ActivityModule_ProvideTimerDialogFactory(
      ActivityModule module, Provider<MainActivity> mainActivityProvider) {
    this.module = module;
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public TvTimerDialog get() {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideTimerDialog(mainActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TvTimerDialog> create(
      ActivityModule module, Provider<MainActivity> mainActivityProvider) {
    return new ActivityModule_ProvideTimerDialogFactory(module, mainActivityProvider);
  }

  /** Proxies {@link ActivityModule#provideTimerDialog(MainActivity)}. */
  public static TvTimerDialog proxyProvideTimerDialog(
      ActivityModule instance, MainActivity mainActivity) {
    return instance.provideTimerDialog(mainActivity);
  }
}
