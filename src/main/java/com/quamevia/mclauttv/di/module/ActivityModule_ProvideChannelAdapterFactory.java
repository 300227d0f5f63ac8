/*
 * Supplies a ChannelAdapter by fetching a Context from its provider and handing it to
 * provideChannelAdapter, then rejecting a null result. Since the factory holds no instance, each
 * get call creates a new adapter through the module. The create and proxy methods offer a static
 * way to build the factory or call the module directly.
 */
package com.quamevia.mclauttv.di.module;

import android.content.Context;

import com.quamevia.mclauttv.adapter.ChannelAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChannelAdapterFactory
    implements Factory<ChannelAdapter> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideChannelAdapterFactory(
      ActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelAdapter get() {
    // A null from the module makes checkNotNull throw a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideChannelAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelAdapter> create(
      ActivityModule module, Provider<Context> contextProvider) {
    return new ActivityModule_ProvideChannelAdapterFactory(module, contextProvider);
  }

  /** Proxies {@link ActivityModule#provideChannelAdapter(Context)}. */
  public static ChannelAdapter proxyProvideChannelAdapter(
      ActivityModule instance, Context context) {
    return instance.provideChannelAdapter(context);
  }
}
