/*
 * Renders one channel row and handles three clicks: the row selects the channel for playback, the
 * heart icon toggles the channel as a favourite in Realm and in the adapter's dbList, and the list
 * icon opens a dialog with the channel's full guide. State is shared through static fields on App,
 * where the selected url drives the adapter's row tint and positionAnimatedView drives its heart
 * fade. When a favourite is removed while App.selectedPositionCategory is 0, the holder removes it
 * from the adapter's own channels list.
 */
package com.quamevia.mclauttv.adapter.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.adapter.ChannelAdapter;
import com.quamevia.mclauttv.adapter.pojo.Channel;
import com.quamevia.mclauttv.adapter.realm.ChannelRealm;
import com.quamevia.mclauttv.adapter.viewholder.guide.FragmentDialog;
import com.quamevia.mclauttv.module.main_activity.MainActivity;

import io.realm.Realm;

import java.util.List;

public class ChannelViewHolder extends BaseViewHolder<Channel> {

    private Channel channel;

    @BindView(R.id.id_txt_tv_channel)
    TextView channelTextView;

    @BindView(R.id.id_img_list)
    ImageView imageList;

    @BindView(R.id.id_img_item)
    ImageView imageView;

    @BindView(R.id.id_img_view_fav)
    ImageView imageViewFav;

    @BindView(R.id.id_txt_tv_program)
    TextView programTextView;

    @BindView(R.id.id_relative_background)
    RelativeLayout relativeLayout;

    private ChannelAdapter adapter;

    private List<Channel> list;

    private MainActivity communicator;

    public ChannelViewHolder(ViewGroup parent, ChannelAdapter channelAdapter, List<Channel> list) {
        super(parent, R.layout.item_channel);
        adapter = channelAdapter;
        this.list = list;
        // The hosting context must be a MainActivity, otherwise this cast throws.
        communicator = (MainActivity) getContext();
    }

    @Override
    protected void bindData(Channel data) {
        channel = data;
        // Holders are reused, so the heart starts fully opaque before any fade the adapter may
        // start.
        imageViewFav.setAlpha(1f);
        getContext().getResources().getIdentifier(data.getImg(), "drawable", getContext().getPackageName());
        loadImageFromUrl(data.getImg(), 200, 200);
        channelTextView.setText(data.getNameChannel());
        // Guide text is looked up by channel name in App.currentTvGuide.
        programTextView.setText(App.currentTvGuide.get(data.getNameChannel()));
        setActiveOrPassiveHeart(data);
        setAllTvGuideForCurrentChannel();
    }

    private void loadImageFromUrl(String url, int x, int y) {
        // Glide loads the img string as a url and resizes the result to x by y pixels.
        Glide.with(getContext()).load(url).apply(new RequestOptions().override(x, y)).into(imageView);
    }

    private void loadImageFromDrawable(int id, int x, int y) {
        Glide.with(getContext()).load(id).apply(new RequestOptions().override(x, y)).into(imageView);
    }

    private double getMemory() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null)
            activityManager.getMemoryInfo(mi);
        // Converts bytes to MiB with integer division before widening, so 2147483648 bytes gives
        // 2048.0; without an ActivityManager the info stays unfilled and 0 is returned.
        return mi.availMem / 1048576L;
    }

    @OnClick(R.id.id_img_view_fav)
    void onClickFavourite() {
        // Recorded before the toggle so the adapter's next bind of this position fades the heart
        // in.
        App.positionAnimatedView = getAdapterPosition();
        checkChannelInDb(channel);
    }

    /**
     * All branches run in one Realm transaction that is committed and closed at the end. The
     * stored row is found by name alone, while dbList matches on all three fields.
     */
    private void checkChannelInDb(Channel channel) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ChannelRealm channelRealm = realm.where(ChannelRealm.class).equalTo("nameChannel", channel.getNameChannel()).findFirst();
        // Category 0: the row is deleted at once, but the item leaves the displayed list only when
        // the 200 ms fade ends.
        if (channelRealm != null && App.selectedPositionCategory == 0) {
            channelRealm.deleteFromRealm();
            adapter.deleteFromList(channel);
            deleteChannelFromCustomCategory(channel);
        } else if (channelRealm != null && App.selectedPositionCategory != 0) {
            channelRealm.deleteFromRealm();
            adapter.deleteFromList(channel);
            adapter.notifyDataSetChanged();
        } else if (channelRealm == null) {
            realm.insert(new ChannelRealm(channel.getNameChannel(), channel.getImg(), channel.getUrl()));
            adapter.addToList(channel);
            adapter.notifyDataSetChanged();
        }
        realm.commitTransaction();
        realm.close();
    }

    private void deleteChannelFromCustomCategory(Channel channel) {
        ObjectAnimator disappear = adapter.addAnimation(itemView, 1f, 0f, 200);
        disappear.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Position is read when the fade ends, not at click time, in case other items
                // moved in the meantime.
                int position = getAdapterPosition();
                // list is the adapter's channels object, so this shrinks getItemCount before the
                // removal is announced.
                list.remove(channel);
                adapter.notifyItemRemoved(position);
                // Rebinds items from the removed position onward so their positions are refreshed.
                adapter.notifyItemRangeChanged(position, list.size());
                super.onAnimationEnd(animation);
            }
        });
        disappear.start();
    }

    private void setActiveOrPassiveHeart(Channel channel) {
        // contains uses Channel.equals, so name, image and url must all match a dbList entry.
        imageViewFav.setImageResource(adapter.getDbList().contains(channel) ? R.drawable.item_heart_active : R.drawable.item_heart_passive);
    }

    private void setAllTvGuideForCurrentChannel() {
        imageList.setVisibility(View.VISIBLE);
        imageList.setOnClickListener(view -> showDialogWithAllGuide());
    }

    @OnClick
    void onClick() {
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            // Storing the url lets the adapter tint this row on the full refresh below;
            // positionAnimatedView is cleared so that refresh replays no heart fade.
            App.selectedChannelUrl = channel.getUrl();
            App.positionAnimatedView = -1;
            adapter.notifyDataSetChanged();
            communicator.showTVFragment(channel.getUrl());
        }
    }

    private void showDialogWithAllGuide() {
        FragmentDialog fragmentDialog = FragmentDialog.getInstance(channel.getNameChannel());
        // Adds the dialog through the activity's support fragment manager under the tag dialog.
        communicator.getSupportFragmentManager().beginTransaction().add(fragmentDialog, "dialog").commit();
    }
}
