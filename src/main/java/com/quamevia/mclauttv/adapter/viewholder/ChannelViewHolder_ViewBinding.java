/*
 * Connects a ChannelViewHolder's annotated fields and click handlers to the views inside its row
 * layout, and undoes all of it in unbind. Each lookup throws if the id is missing or the view has
 * the wrong type, and names the field in the message. Clicks on the heart view go to
 * onClickFavourite and clicks on the whole row go to onClick, both through
 * DebouncingOnClickListener, which drops rapid repeat clicks. The two clicked views are kept in
 * fields so unbind can detach their listeners.
 */
package com.quamevia.mclauttv.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevia.mclauttv.R;

public class ChannelViewHolder_ViewBinding implements Unbinder {
  private ChannelViewHolder target;

  private View view2131230831;

  private View viewSource;

  @UiThread
  public ChannelViewHolder_ViewBinding(final ChannelViewHolder target, View source) {
    this.target = target;

    View view;
    target.channelTextView = Utils.findRequiredViewAsType(source, R.id.id_txt_tv_channel, "field 'channelTextView'", TextView.class);
    target.programTextView = Utils.findRequiredViewAsType(source, R.id.id_txt_tv_program, "field 'programTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.id_img_item, "field 'imageView'", ImageView.class);
    // The heart view is fetched once and serves both as the field and as the click source, hence
    // the combined description.
    view = Utils.findRequiredView(source, R.id.id_img_view_fav, "field 'imageViewFav' and method 'onClickFavourite'");
    target.imageViewFav = Utils.castView(view, R.id.id_img_view_fav, "field 'imageViewFav'", ImageView.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavourite();
      }
    });
    target.imageList = Utils.findRequiredViewAsType(source, R.id.id_img_list, "field 'imageList'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.id_relative_background, "field 'relativeLayout'", RelativeLayout.class);
    viewSource = source;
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
    ChannelViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelTextView = null;
    target.programTextView = null;
    target.imageView = null;
    target.imageViewFav = null;
    target.imageList = null;
    target.relativeLayout = null;

    // Detaching the listeners drops their references to the old target.
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
