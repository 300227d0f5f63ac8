/*
 * Supplies the singleton Context by fetching the App from its provider and calling the static
 * AppModule.context method, then rejecting a null result. Because that method is static, the
 * factory needs no module instance. create builds the factory, and the proxy calls
 * AppModule.context directly without the check.
 */
package com.quamevia.mclauttv.di.module;

import android.content.Context;

import com.quamevia.mclauttv.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ContextFactory implements Factory<Context> {
  private final Provider<App> appProvider;

  public AppModule_ContextFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // A null context makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        AppModule.context(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(Provider<App> appProvider) {
    return new AppModule_ContextFactory(appProvider);
  }

  /** Proxies {@link AppModule#context(App)}. */
  public static Context proxyContext(App app) {
    return AppModule.context(app);
  }
}
