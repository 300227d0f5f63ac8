/*
 * Sets GuideViewHolder's text field from the row layout, throwing if that view is missing or not a
 * TextView, and clears the field again in unbind.
 */
package com.quamevia.mclauttv.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevia.mclauttv.R;

public class GuideViewHolder_ViewBinding implements Unbinder {
  private GuideViewHolder target;

  @UiThread
  public GuideViewHolder_ViewBinding(GuideViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.id_txt_guide_program, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideViewHolder target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
