/*
 * Base for rows typed by their data T: the constructor inflates the row and binds its views, and
 * each subclass supplies bindData.
 */
package com.quamevia.mclauttv.adapter.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates the row layout into the parent and binds the subclass's views through its
 * _ViewBinding. bind() hands the row's data to bindData().
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // still supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        // Runs after super(), so itemView exists for ButterKnife to search.
        ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void bind(T data) {
        bindData(data);
    }

    protected abstract void bindData(T data);
}
