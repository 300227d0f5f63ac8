/*
 * Shows a single ImageView built in code, with no layout file, and tells the host activity once
 * that view exists.
 */
package com.quamevia.mclauttv.module.main_activity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.module.main_activity.Communicator;

/**
 * The intro image shown before a channel is chosen. Once it is shown, the activity hides its
 * spinner.
 */
public class ImageFragment extends Fragment {

    public static ImageFragment getInstance() {
        return new ImageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setImageResource(R.drawable.intro_img);
        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The host activity must implement Communicator, or the cast below throws
        // ClassCastException; the call runs every time the view is created, including after a
        // return from the back stack.
        super.onViewCreated(view, savedInstanceState);
        ((Communicator) getActivity()).hideProgressbarImageLoading();
    }
}
