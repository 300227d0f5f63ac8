/*
 * Feeds a RecyclerView of channels while keeping a second list, dbList, that mirrors the favourite
 * rows stored in Realm and is loaded once when the adapter is built. Each ChannelViewHolder
 * receives the adapter and the very same channels list object, so removals made by a holder change
 * what getItemCount reports. Binding tints the row whose url equals App.selectedChannelUrl. It
 * also fades in the favourite icon at App.positionAnimatedView when App.selectedPositionCategory
 * is not 0.
 */
package com.quamevia.mclauttv.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.adapter.pojo.Channel;
import com.quamevia.mclauttv.adapter.realm.ChannelRealm;
import com.quamevia.mclauttv.adapter.viewholder.BaseViewHolder;
import com.quamevia.mclauttv.adapter.viewholder.ChannelViewHolder;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Favourite channels as read from Realm; remove and contains on it go through Channel.equals,
     * which compares name, image and url.
     */
    private List<Channel> dbList = new ArrayList<>();

    private List<Channel> channels = new ArrayList<>();

    private Context context;

    public ChannelAdapter(Context context) {
        this.context = context;
        getListFromRealm();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the shared channels list so the holder can remove items from it directly.
        return new ChannelViewHolder(parent, this, channels);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(channels.get(position));
        if (channels.get(position).getUrl().equals(App.selectedChannelUrl))
            holder.itemView.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.colorSelectedChannel), PorterDuff.Mode.MULTIPLY);
        else holder.itemView.getBackground().clearColorFilter();
        // Replays a 0-to-1 alpha fade over 500 ms on the heart icon of the row just toggled;
        // clicks on a channel or category set positionAnimatedView to -1, so their refreshes skip
        // it.
        if (App.positionAnimatedView == position && App.selectedPositionCategory != 0)
            addAnimation(holder.itemView.findViewById(R.id.id_img_view_fav), 0f, 1f, 500).start();
    }

    /**
     * Returns the animator unstarted so callers can attach listeners before calling start.
     */
    public ObjectAnimator addAnimation(View view, float animationFrom, float animationTo, int duration) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "alpha", animationFrom, animationTo);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Copies into the existing list instead of replacing it, because holders keep a reference to
     * this same object; observers are not notified here.
     */
    public void setChannels(List<Channel> channels) {
        this.channels.clear();
        this.channels.addAll(channels);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public void addToList(Channel channel) {
        dbList.add(channel);
    }

    public List<Channel> getDbList() {
        return dbList;
    }

    public void deleteFromList(Channel channel) {
        dbList.remove(channel);
    }

    /**
     * Copies each managed row into a plain Channel before the Realm is closed, because managed
     * objects cannot be used after close; rows arrive in ascending nameChannel order.
     */
    private void getListFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<ChannelRealm> results = realm.where(ChannelRealm.class).findAllSorted("nameChannel");
        for (ChannelRealm result : results) {
            addToList(new Channel(result.getNameChannel(), result.getImg(), result.getUrl()));
        }
        realm.commitTransaction();
        realm.close();
    }
}
