/*
 * Dagger factory for MainModel: each get call builds a new model with the presenter its provider
 * returns. newMainModel does the same with a presenter passed in directly.
 */
package com.quamevia.mclauttv.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainModel_Factory(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public MainModel get() {
    return new MainModel(mainPresenterProvider.get());
  }

  public static Factory<MainModel> create(Provider<MainPresenter> mainPresenterProvider) {
    return new MainModel_Factory(mainPresenterProvider);
  }

  /**
   * Proxies {@link MainModel#MainModel(MainPresenter)}.
   */
  public static MainModel newMainModel(MainPresenter mainPresenter) {
    return new MainModel(mainPresenter);
  }
}
