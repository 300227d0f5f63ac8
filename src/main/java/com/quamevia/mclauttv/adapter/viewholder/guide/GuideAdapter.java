/*
 * Shows a list of programmes through GuideViewHolder, one text row each.
 */
package com.quamevia.mclauttv.adapter.viewholder.guide;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quamevia.mclauttv.adapter.pojo.TeleCast;
import com.quamevia.mclauttv.adapter.viewholder.GuideViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * One "HH:MM name" row per programme. A channel without a guide gives no rows.
 */
public class GuideAdapter extends RecyclerView.Adapter<GuideViewHolder> {

    private List<TeleCast> teleCasts;

    GuideAdapter(List<TeleCast> teleCasts) {
        // Null becomes an empty list, so getItemCount returns 0 instead of throwing.
        this.teleCasts = teleCasts != null ? teleCasts : Collections.emptyList();
    }

    @Override
    public GuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(GuideViewHolder holder, int position) {
        TeleCast teleCast = teleCasts.get(position);
        // For example, startStr "07:30" and name "News" give "07:30 News"; a null name prints as
        // "null".
        holder.bind(teleCast.getStartStr() + " " + teleCast.getName());
    }

    @Override
    public int getItemCount() {
        return teleCasts.size();
    }
}
