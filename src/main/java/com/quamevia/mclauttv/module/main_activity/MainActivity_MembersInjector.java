/*
 * Fills MainActivity's @Inject fields from one Provider per dependency. The factory and the
 * constructor only store the providers. injectMembers first gives the base class its two fragment
 * injectors and then assigns each field of the activity through the static inject methods. Each
 * provider is asked with get() once for each call to injectMembers, and whether that gives a fresh
 * or a shared object depends on how the binding is scoped.
 */
package com.quamevia.mclauttv.module.main_activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;

import com.quamevia.mclauttv.adapter.CategoryAdapter;
import com.quamevia.mclauttv.adapter.ChannelAdapter;
import com.quamevia.mclauttv.module.main_activity.fragment.FragmentNavigator;
import com.quamevia.mclauttv.mvp.MainPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Feeds the base class's support-library fragment injector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Feeds the base class's framework fragment injector, which is separate from the support one
   * above.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<LinearLayoutManager> horizontalLayoutManagerProvider;

  private final Provider<CategoryAdapter> categoryAdapterProvider;

  private final Provider<LinearLayoutManager> verticalLayoutManagerProvider;

  private final Provider<ChannelAdapter> channelAdapterProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<TvTimerDialog> timerDialogProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LinearLayoutManager> horizontalLayoutManagerProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<LinearLayoutManager> verticalLayoutManagerProvider,
      Provider<ChannelAdapter> channelAdapterProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<TvTimerDialog> timerDialogProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.horizontalLayoutManagerProvider = horizontalLayoutManagerProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
    this.verticalLayoutManagerProvider = verticalLayoutManagerProvider;
    this.channelAdapterProvider = channelAdapterProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.timerDialogProvider = timerDialogProvider;
  }

  /**
   * Builds the same object as the constructor; the arguments have to come in the same order,
   * because the two LinearLayoutManager providers have the same type and a swap would still
   * compile.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LinearLayoutManager> horizontalLayoutManagerProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<LinearLayoutManager> verticalLayoutManagerProvider,
      Provider<ChannelAdapter> channelAdapterProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<TvTimerDialog> timerDialogProvider) {
    return new MainActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        horizontalLayoutManagerProvider,
        categoryAdapterProvider,
        verticalLayoutManagerProvider,
        channelAdapterProvider,
        fragmentNavigatorProvider,
        fragmentManagerProvider,
        mainPresenterProvider,
        timerDialogProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class injectors are set before the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectHorizontalLayoutManager(instance, horizontalLayoutManagerProvider.get());
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
    injectVerticalLayoutManager(instance, verticalLayoutManagerProvider.get());
    injectChannelAdapter(instance, channelAdapterProvider.get());
    injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    injectFragmentManager(instance, fragmentManagerProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectTimerDialog(instance, timerDialogProvider.get());
  }

  public static void injectHorizontalLayoutManager(MainActivity instance,
      LinearLayoutManager horizontalLayoutManager) {
    // Direct field assignment, so the target fields can't be private in MainActivity.
    instance.horizontalLayoutManager = horizontalLayoutManager;
  }

  public static void injectCategoryAdapter(MainActivity instance,
      CategoryAdapter categoryAdapter) {
    instance.categoryAdapter = categoryAdapter;
  }

  public static void injectVerticalLayoutManager(MainActivity instance,
      LinearLayoutManager verticalLayoutManager) {
    instance.verticalLayoutManager = verticalLayoutManager;
  }

  public static void injectChannelAdapter(MainActivity instance, ChannelAdapter channelAdapter) {
    // The activity's timer task checks this field for null, but once injection has run it is set.
    instance.channelAdapter = channelAdapter;
  }

  public static void injectFragmentNavigator(MainActivity instance,
      FragmentNavigator fragmentNavigator) {
    instance.fragmentNavigator = fragmentNavigator;
  }

  public static void injectFragmentManager(MainActivity instance, FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectTimerDialog(MainActivity instance, TvTimerDialog timerDialog) {
    // Each static setter can also be called on its own to set a single field, for example in a
    // test.
    instance.timerDialog = timerDialog;
  }
}
