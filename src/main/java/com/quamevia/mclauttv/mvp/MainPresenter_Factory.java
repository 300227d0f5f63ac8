/*
 * Dagger factory for MainPresenter: get constructs the presenter and then injects its view from
 * the provider. newMainPresenter returns a presenter whose mainView is still unset.
 */
package com.quamevia.mclauttv.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainView> mainViewProvider;

  public MainPresenter_Factory(Provider<MainView> mainViewProvider) {
    this.mainViewProvider = mainViewProvider;
  }

  @Override
  public MainPresenter get() {
    // The view can only be set after construction, because the presenter takes it as a field
    // rather than as a constructor argument.
    MainPresenter instance = new MainPresenter();
    MainPresenter_MembersInjector.injectMainView(instance, mainViewProvider.get());
    return instance;
  }

  public static Factory<MainPresenter> create(Provider<MainView> mainViewProvider) {
    return new MainPresenter_Factory(mainViewProvider);
  }

  /**
   * Proxies {@link MainPresenter#MainPresenter()}.
   */
  public static MainPresenter newMainPresenter() {
    return new MainPresenter();
  }
}
