/*
 * Supplies a CategoryAdapter by calling provideCategoryAdapter on the held module and rejecting a
 * null result. The factory keeps no instance, so each get call runs the module method again.
 */
package com.quamevia.mclauttv.di.module;

import com.quamevia.mclauttv.adapter.CategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideCategoryAdapterFactory
    implements Factory<CategoryAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideCategoryAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CategoryAdapter get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of letting null reach an injection site.
    return Preconditions.checkNotNull(
        module.provideCategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryAdapter> create(ActivityModule module) {
    return new ActivityModule_ProvideCategoryAdapterFactory(module);
  }

  /** Proxies {@link ActivityModule#provideCategoryAdapter()}. */
  public static CategoryAdapter proxyProvideCategoryAdapter(ActivityModule instance) {
    // Unlike get, this path passes the result back without the null check.
    return instance.provideCategoryAdapter();
  }
}
