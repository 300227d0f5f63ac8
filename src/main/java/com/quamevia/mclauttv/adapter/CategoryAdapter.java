/*
 * Binds a list of categories to rows made by CategoryViewHolder, and passes the adapter itself
 * into every holder it creates.
 */
package com.quamevia.mclauttv.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.adapter.pojo.Category;
import com.quamevia.mclauttv.adapter.viewholder.BaseViewHolder;
import com.quamevia.mclauttv.adapter.viewholder.CategoryViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over the category strip. Only the row at App.selectedPositionCategory shows its circle.
 */
public class CategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<Category> list = new ArrayList<>();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(list.get(position));
        // Both visibilities are set on every bind because rows are recycled. With
        // selectedPositionCategory 2, rows 0 and 1 get INVISIBLE and row 2 gets VISIBLE.
        holder.itemView.findViewById(R.id.id_image_view_circle)
                .setVisibility(position == App.selectedPositionCategory ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list without notifying the RecyclerView, so rows change only once the caller
     * notifies.
     */
    public void setList(List<Category> list) {
        this.list = list;
    }
}
