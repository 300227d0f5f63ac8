/*
 * Shows one category's name. On click it records the clicked position in
 * App.selectedPositionCategory and clears App.positionAnimatedView so no heart fade replays. It
 * then redraws the category list and hands the category id to the host.
 */
package com.quamevia.mclauttv.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.adapter.CategoryAdapter;
import com.quamevia.mclauttv.adapter.pojo.Category;
import com.quamevia.mclauttv.module.main_activity.Communicator;

public class CategoryViewHolder extends BaseViewHolder<Category> {

    @BindView(R.id.id_txt_category)
    TextView category;

    private String categoryId;

    private String categoryName;

    @BindView(R.id.id_image_view_circle)
    ImageView imageView;

    private CategoryAdapter categoryAdapter;

    private Communicator communicator;

    public CategoryViewHolder(ViewGroup parent, CategoryAdapter adapter) {
        super(parent, R.layout.item_category);
        categoryAdapter = adapter;
        // The holder's context must implement Communicator, otherwise this cast throws
        // ClassCastException.
        communicator = (Communicator) getContext();
    }

    @Override
    protected void bindData(Category data) {
        categoryName = data.getCategoryName();
        categoryId = data.getId();
        category.setText(categoryName);
    }

    @OnClick
    void onClick() {
        // NO_POSITION means the holder is no longer tied to an adapter item, so the click is
        // ignored.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            App.positionAnimatedView = -1;
            App.selectedPositionCategory = getAdapterPosition();
            categoryAdapter.notifyItemChanged(App.selectedPositionCategory);
            categoryAdapter.notifyDataSetChanged();
            communicator.onCategorySelected(categoryId);
        }
    }
}
