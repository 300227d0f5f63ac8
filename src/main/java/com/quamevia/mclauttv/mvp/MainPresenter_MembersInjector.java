/*
 * Fills the injected field of MainPresenter. injectMembers takes a view from the provider on each
 * call, and injectMainView writes it straight into the package-private mainView field.
 */
package com.quamevia.mclauttv.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainView> mainViewProvider;

  public MainPresenter_MembersInjector(Provider<MainView> mainViewProvider) {
    this.mainViewProvider = mainViewProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<MainView> mainViewProvider) {
    return new MainPresenter_MembersInjector(mainViewProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    injectMainView(instance, mainViewProvider.get());
  }

  public static void injectMainView(MainPresenter instance, MainView mainView) {
    instance.mainView = mainView;
  }
}
