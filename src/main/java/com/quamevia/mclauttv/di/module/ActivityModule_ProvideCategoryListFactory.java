/*
 * Supplies the shared category list by fetching a Context from its provider and passing it to
 * provideCategoryList, then rejecting a null result. Nothing is cached here, so each get call asks
 * the provider and the module again. The static create and proxy methods build the factory or call
 * the module directly.
 */
package com.quamevia.mclauttv.di.module;

import android.content.Context;

import com.quamevia.mclauttv.adapter.pojo.Category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ActivityModule_ProvideCategoryListFactory
    implements Factory<List<Category>> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideCategoryListFactory(
      ActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<Category> get() {
    // The Context is requested from contextProvider at each call, not captured when the factory is
    // built.
    return Preconditions.checkNotNull(
        module.provideCategoryList(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Category>> create(
      ActivityModule module, Provider<Context> contextProvider) {
    return new ActivityModule_ProvideCategoryListFactory(module, contextProvider);
  }

  /** Proxies {@link ActivityModule#provideCategoryList(Context)}. */
  public static List<Category> proxyProvideCategoryList(
      ActivityModule instance, Context context) {
    return instance.provideCategoryList(context);
  }
}
