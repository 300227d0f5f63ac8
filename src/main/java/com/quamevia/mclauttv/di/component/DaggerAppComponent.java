/*
 * Implements AppComponent. The Builder takes the App, initialize wires the providers, and
 * inject(App) fills the App's injectors, of which only the activity injector maps anything. Each
 * MainActivity gets its own MainActivitySubcomponentImpl from a fresh builder, and its scoped
 * providers hand out one instance per activity, while the Context provider is shared across the
 * whole app. Providers must be created in dependency order, because every factory captures the
 * providers it reads at creation time.
 */
package com.quamevia.mclauttv.di.component;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;

import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.adapter.CategoryAdapter;
import com.quamevia.mclauttv.adapter.ChannelAdapter;
import com.quamevia.mclauttv.di.module.ActivityModule;
import com.quamevia.mclauttv.di.module.ActivityModule_ProvideCategoryAdapterFactory;
import com.quamevia.mclauttv.di.module.ActivityModule_ProvideChannelAdapterFactory;
import com.quamevia.mclauttv.di.module.ActivityModule_ProvideFragmentManagerFactory;
import com.quamevia.mclauttv.di.module.ActivityModule_ProvideFragmentNavigatorFactory;
import com.quamevia.mclauttv.di.module.ActivityModule_ProvideHorizontalLinearLayoutManagerFactory;
import com.quamevia.mclauttv.di.module.ActivityModule_ProvideTimerDialogFactory;
import com.quamevia.mclauttv.di.module.ActivityModule_ProvideVerticalLinearLayoutManagerFactory;
import com.quamevia.mclauttv.di.module.ActivityModule_ProvideViewFactory;
import com.quamevia.mclauttv.di.module.AppModule_ContextFactory;
import com.quamevia.mclauttv.di.module.AppModule_MainActivity;
import com.quamevia.mclauttv.module.main_activity.MainActivity;
import com.quamevia.mclauttv.module.main_activity.MainActivity_MembersInjector;
import com.quamevia.mclauttv.module.main_activity.TvTimerDialog;
import com.quamevia.mclauttv.module.main_activity.fragment.FragmentNavigator;
import com.quamevia.mclauttv.mvp.MainPresenter;
import com.quamevia.mclauttv.mvp.MainPresenter_Factory;
import com.quamevia.mclauttv.mvp.MainPresenter_MembersInjector;
import com.quamevia.mclauttv.mvp.MainView;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The component as Dagger would generate it for AppComponent. Scoped bindings are wrapped in
 * DoubleCheck: Context once per app, the ActivityModule bindings once per MainActivity
 * subcomponent. Only MainActivity has an injector; the other injector maps are empty.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns a new MainActivitySubcomponentBuilder on every get, so each activity injection starts
   * its own subcomponent.
   */
  private Provider<AppModule_MainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Gives back the App passed to the Builder, which is the only source for the Context binding.
   */
  private Provider<App> seedInstanceProvider;

  /**
   * Through DoubleCheck, the first get calls AppModule_ContextFactory and every later get returns
   * that same Context.
   */
  private Provider<Context> contextProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * App.applicationInjector calls create on this builder, and AndroidInjector.Builder.create sets
   * the seed instance before it builds.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The raw Provider cast lets a provider of the subcomponent builder go into a map typed by
    // AndroidInjector.Factory; this works because the builder extends AndroidInjector.Builder,
    // which is such a factory.
    return Collections
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
  }

  /**
   * Builds a new dispatching injector from the map on each call. MainActivity is its only key, so
   * injecting any other activity finds no factory.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<AppModule_MainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public AppModule_MainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    // seedInstanceProvider must be set before contextProvider, because
    // AppModule_ContextFactory.create captures it; swapping the two lines would hand the factory a
    // null provider.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    this.contextProvider =
        DoubleCheck.provider(AppModule_ContextFactory.create(seedInstanceProvider));
  }

  @Override
  public void inject(App arg0) {
    // DaggerApplication calls this from its onCreate, so the App's injectors are set once
    // super.onCreate() returns in App.onCreate.
    injectApp(arg0);
  }

  /**
   * The activity injector gets the MainActivity map, while broadcast receivers, framework
   * fragments, services and content providers get injectors over empty maps.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance,
        DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(
            Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance,
        DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
            Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance,
        DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(
            Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance,
        DispatchingAndroidInjector_Factory.<ContentProvider>newDispatchingAndroidInjector(
            Collections.emptyMap()));
    // Marks the App as injected, so DaggerApplication does not inject it a second time.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  private static final class Builder extends AppComponent.Builder {
    private App seedInstance;

    @Override
    public AppComponent build() {
      // Stops build without a seed instance, which would otherwise leave seedInstanceProvider
      // holding null.
      if (seedInstance == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(App arg0) {
      // Null is rejected at once, so the failure shows here and not at the first use of Context.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class MainActivitySubcomponentBuilder
      extends AppModule_MainActivity.MainActivitySubcomponent.Builder {
    private ActivityModule activityModule;

    private MainActivity seedInstance;

    @Override
    public AppModule_MainActivity.MainActivitySubcomponent build() {
      // When no module was supplied, a default ActivityModule is created, and every binding of
      // this subcomponent shares it.
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      // The activity being injected is required, because several ActivityModule bindings are built
      // from it.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph: every DoubleCheck below is created together with this object, so two
   * MainActivity instances get separate adapters, layout managers, navigators and dialogs.
   */
  private final class MainActivitySubcomponentImpl
      implements AppModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainActivity> seedInstanceProvider;

    private Provider<LinearLayoutManager> provideHorizontalLinearLayoutManagerProvider;

    private Provider<CategoryAdapter> provideCategoryAdapterProvider;

    private Provider<LinearLayoutManager> provideVerticalLinearLayoutManagerProvider;

    private Provider<ChannelAdapter> provideChannelAdapterProvider;

    private Provider<FragmentNavigator> provideFragmentNavigatorProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<MainView> provideViewProvider;

    private Provider<TvTimerDialog> provideTimerDialogProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Not scoped: each call makes a new MainPresenter, but all of them receive the same scoped
     * MainView.
     */
    private MainPresenter getMainPresenter() {
      return injectMainPresenter(MainPresenter_Factory.newMainPresenter());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Every factory given seedInstanceProvider builds its object from the activity being
      // injected.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideHorizontalLinearLayoutManagerProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideHorizontalLinearLayoutManagerFactory.create(
                  builder.activityModule, seedInstanceProvider));
      this.provideCategoryAdapterProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideCategoryAdapterFactory.create(builder.activityModule));
      this.provideVerticalLinearLayoutManagerProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideVerticalLinearLayoutManagerFactory.create(
                  builder.activityModule, seedInstanceProvider));
      // ChannelAdapter gets the Context shared across the app from the outer component, not the
      // activity, and DaggerAppComponent.this is what reaches it.
      this.provideChannelAdapterProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideChannelAdapterFactory.create(
                  builder.activityModule, DaggerAppComponent.this.contextProvider));
      this.provideFragmentNavigatorProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideFragmentNavigatorFactory.create(builder.activityModule));
      this.provideFragmentManagerProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideFragmentManagerFactory.create(
                  builder.activityModule, seedInstanceProvider));
      this.provideViewProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideViewFactory.create(
                  builder.activityModule, seedInstanceProvider));
      this.provideTimerDialogProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideTimerDialogFactory.create(
                  builder.activityModule, seedInstanceProvider));
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    private MainPresenter injectMainPresenter(MainPresenter instance) {
      // Only the MainView field is injected into the presenter; MainPresenter_Factory creates it
      // with no arguments.
      MainPresenter_MembersInjector.injectMainView(instance, provideViewProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // The support and framework fragment injectors are built over empty maps, so no fragment of
      // this activity is injected through them.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>
              newDispatchingAndroidInjector(Collections.emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance,
          DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
              Collections.emptyMap()));
      // The first get on each scoped provider creates the object from ActivityModule.
      // getMainPresenter runs once in this method, so the activity keeps the one presenter made
      // for it.
      MainActivity_MembersInjector.injectHorizontalLayoutManager(
          instance, provideHorizontalLinearLayoutManagerProvider.get());
      MainActivity_MembersInjector.injectCategoryAdapter(
          instance, provideCategoryAdapterProvider.get());
      MainActivity_MembersInjector.injectVerticalLayoutManager(
          instance, provideVerticalLinearLayoutManagerProvider.get());
      MainActivity_MembersInjector.injectChannelAdapter(
          instance, provideChannelAdapterProvider.get());
      MainActivity_MembersInjector.injectFragmentNavigator(
          instance, provideFragmentNavigatorProvider.get());
      MainActivity_MembersInjector.injectFragmentManager(
          instance, provideFragmentManagerProvider.get());
      MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
      MainActivity_MembersInjector.injectTimerDialog(instance, provideTimerDialogProvider.get());
      return instance;
    }
  }
}
