/*
 * Looks up the text view and circle view of a CategoryViewHolder's row, wires a click anywhere on
 * the row to the holder's onClick, and undoes all of this in unbind.
 */
package com.quamevia.mclauttv.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevia.mclauttv.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryViewHolder target;

  private View viewSource;

  @UiThread
  public CategoryViewHolder_ViewBinding(final CategoryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or its view has another
    // type.
    target.category = Utils.findRequiredViewAsType(source, R.id.id_txt_category, "field 'category'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.id_image_view_circle, "field 'imageView'", ImageView.class);
    viewSource = source;
    // A click anywhere on the row selects the category.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category = null;
    target.imageView = null;

    // The listener is removed from the row so that a later click cannot reach a holder whose
    // fields are now null.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
