/*
 * Dialog that shows the full guide of one channel as a vertical list built in code. The channel
 * name travels in the fragment's arguments, so getInstance is the way to create it: the framework
 * re-creates fragments with their arguments, and getArguments is null on a fragment made with
 * plain new.
 */
package com.quamevia.mclauttv.adapter.viewholder.guide;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quamevia.mclauttv.App;

/**
 * Lists the whole guide of one channel, read from App.allTvGuide by the channel's name.
 */
public class FragmentDialog extends DialogFragment {

    public static FragmentDialog getInstance(String channelName) {
        FragmentDialog fragmentDialog = new FragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("channelName", channelName);
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // A name with no entry in App.allTvGuide yields null, which GuideAdapter turns into an
        // empty list.
        recyclerView.setAdapter(new GuideAdapter(App.allTvGuide.get(getArguments().getString("channelName"))));
        return recyclerView;
    }
}
