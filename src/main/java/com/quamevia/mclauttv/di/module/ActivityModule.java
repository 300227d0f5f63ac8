/*
 * Declares the per-activity bindings for the main screen, where the @PerActivity scope gives each
 * binding one shared instance per activity graph. Most providers take the MainActivity supplied by
 * the activity injector, so the layout managers, fragment manager, view and timer dialog all
 * attach to that one activity. The two LinearLayoutManager bindings share a type and differ only
 * by their @Named qualifier.
 */
package com.quamevia.mclauttv.di.module;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;

import com.quamevia.mclauttv.adapter.CategoryAdapter;
import com.quamevia.mclauttv.adapter.ChannelAdapter;
import com.quamevia.mclauttv.adapter.pojo.Category;
import com.quamevia.mclauttv.di.scope.PerActivity;
import com.quamevia.mclauttv.module.main_activity.MainActivity;
import com.quamevia.mclauttv.module.main_activity.TvTimerDialog;
import com.quamevia.mclauttv.module.main_activity.fragment.FragmentNavigator;
import com.quamevia.mclauttv.mvp.MainView;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@dagger.Module
public class ActivityModule {

    /**
     * Returns a new empty list, which every injection site in one activity graph shares, so items
     * added through one holder are seen by the others.
     */
    @PerActivity
    @Provides
    List<Category> provideCategoryList(Context context) {
        return new ArrayList<>();
    }

    @PerActivity
    @Provides
    @Named("Horizontal")
    LinearLayoutManager provideHorizontalLinearLayoutManager(MainActivity activity) {
        // The false argument keeps items in normal, not reversed, order.
        return new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
    }

    @PerActivity
    @Provides
    @Named("Vertical")
    LinearLayoutManager provideVerticalLinearLayoutManager(MainActivity activity) {
        return new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    }

    @PerActivity
    @Provides
    FragmentManager provideFragmentManager(MainActivity activity) {
        // Hands back the activity's own support fragment manager rather than a new one, so
        // fragments added through it belong to that activity.
        return activity.getSupportFragmentManager();
    }

    @PerActivity
    @Provides
    CategoryAdapter provideCategoryAdapter() {
        return new CategoryAdapter();
    }

    @PerActivity
    @Provides
    ChannelAdapter provideChannelAdapter(Context context) {
        return new ChannelAdapter(context);
    }

    @PerActivity
    @Provides
    FragmentNavigator provideFragmentNavigator() {
        return new FragmentNavigator();
    }

    @PerActivity
    @Provides
    MainView provideView(MainActivity mainActivity) {
        // Binds the MainView interface to the activity object itself, so presenters asking for
        // MainView talk to that same MainActivity.
        return mainActivity;
    }

    @PerActivity
    @Provides
    TvTimerDialog provideTimerDialog(MainActivity mainActivity) {
        return new TvTimerDialog(mainActivity);
    }
}
