/*
 * Binds MainActivity's view fields to views in its layout and clears them again. Each field is
 * looked up by id and type in the root view; unbind nulls the fields and can run only once.
 */
package com.quamevia.mclauttv.module.main_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevia.mclauttv.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With only the activity given, the window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different type; these lookups need setContentView to have run.
    target.recyclerVertical = Utils.findRequiredViewAsType(source, R.id.id_recycler_tv_list, "field 'recyclerVertical'", RecyclerView.class);
    target.recyclerHorizontal = Utils.findRequiredViewAsType(source, R.id.id_recycler_horizontal, "field 'recyclerHorizontal'", RecyclerView.class);
    target.progressBarLoadIntroImage = Utils.findRequiredViewAsType(source, R.id.id_progress_bar_image, "field 'progressBarLoadIntroImage'", ProgressBar.class);
    target.progressBarLoadTVList = Utils.findRequiredViewAsType(source, R.id.id_progress_bar_load_list, "field 'progressBarLoadTVList'", ProgressBar.class);
    target.timerImage = Utils.findRequiredViewAsType(source, R.id.id_btn_timer, "field 'timerImage'", Button.class);
    target.shazamImage = Utils.findRequiredViewAsType(source, R.id.id_btn_shazam, "field 'shazamImage'", Button.class);
    target.textTimer = Utils.findRequiredViewAsType(source, R.id.id_text_timer, "field 'textTimer'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.id_frame_main, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later access to them fails.
    target.recyclerVertical = null;
    target.recyclerHorizontal = null;
    target.progressBarLoadIntroImage = null;
    target.progressBarLoadTVList = null;
    target.timerImage = null;
    target.shazamImage = null;
    target.textTimer = null;
    target.frameLayout = null;
  }
}
