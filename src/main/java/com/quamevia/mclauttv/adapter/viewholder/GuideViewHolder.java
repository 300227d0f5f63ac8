/*
 * Holds one line of a TV guide as plain text in an item_tv_guide row, filled in by bindData.
 */
package com.quamevia.mclauttv.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevia.mclauttv.R;

public class GuideViewHolder extends BaseViewHolder<String> {

    @BindView(R.id.id_txt_guide_program)
    TextView text;

    public GuideViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_tv_guide);
    }

    @Override
    protected void bindData(String data) {
        text.setText(data);
    }
}
