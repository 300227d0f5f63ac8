/*
 * Hosts the video area of the main screen and drives the shared MyExoPlayer singleton through the
 * fragment lifecycle. getInstance stores the stream address in the arguments, and onCreate copies
 * it into url. Every onResume prepares the player for that address on the activity's video view
 * and brings it to the foreground. onPause hands the player to background playback or to the
 * background, depending on the activity's check box, and onDestroyView releases it. A fullscreen
 * button in the player controls switches between a full-size landscape layout and a portrait strip
 * 200 dp high below the logo.
 */
package com.quamevia.mclauttv.module.main_activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.tv_player.MyExoPlayer;

public class TvFragment extends Fragment{

    private SimpleExoPlayerView simpleExoPlayerView;
    private CheckBox isBackgroundPlayCheckBox;
    FrameLayout frameLayout;
    private ImageView image;
    private Activity attachedActivity;

    public static TvFragment getInstance(String url){
        TvFragment tvFragment = new TvFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL",url);
        tvFragment.setArguments(bundle);
        return tvFragment;
    }

    public String url;

    @Override
    public void onAttach(Context context) {
        // Keeps the hosting activity, because most views are looked up in it rather than in the
        // fragment's own view.
        attachedActivity = getActivity();
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            url = bundle.getString("URL");
        }
        // The instance survives configuration changes such as the rotations that setFullscreen and
        // exitFullscreen request. Its view is still destroyed and recreated, so onDestroyView
        // releases the player and the next onResume prepares it again.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tv, container, false);
    }

    @Override
    public void onResume() {
    initPlayer();
    super.onResume();
    }

    private void initPlayer(){
        // Runs only while the fragment is attached, because the player view is found in the
        // activity.
        if(isAdded() && attachedActivity!= null) {
            simpleExoPlayerView = attachedActivity.findViewById(R.id.video_view);
            if (Uri.parse(url) != null && simpleExoPlayerView != null) {
                MyExoPlayer.getInstance().prepareExoPlayerForUri(getContext(),Uri.parse(url),simpleExoPlayerView);
                MyExoPlayer.getInstance().goToForeground();
                initResizeButton();
            }
        }
    }

    private void initResizeButton(){

        PlaybackControlView controlView = simpleExoPlayerView.findViewById(R.id.exo_controller);
        FrameLayout resizeButton = controlView.findViewById(R.id.exo_fullscreen_button);
        resizeButton.setOnClickListener(v -> {
            if(isAdded() && attachedActivity!= null) {
                // Chooses by the current orientation: portrait enters fullscreen and landscape
                // leaves it; any other value does nothing.
                if ( attachedActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setFullscreen();
                } else if ( attachedActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    exitFullscreen();
                }
            }
        });
    }

    /**
     * Converts density-independent pixels to pixels: 200 dp on a display with density 2.0 gives
     * 400.0.
     */
    private float dpToPx(int dp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setFullscreen(){
        FrameLayout frameLayout = (FrameLayout) getView();
        if(frameLayout != null && attachedActivity != null){
            // The size is set on the container that holds the fragment's view. The params are
            // RelativeLayout ones because the container's own parent is the one that reads them.
            FrameLayout parentLayout = (FrameLayout) frameLayout.getParent();
            parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            attachedActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Hides the status and navigation bars; the sticky immersive flag lets them reappear
            // briefly on a swipe and then hide again.
            int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            attachedActivity.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }
    public void exitFullscreen(){
        FrameLayout frameLayout = (FrameLayout) getView();
        if(frameLayout != null && attachedActivity != null){
            FrameLayout parentLayout = (FrameLayout) getView().getParent();
            int height = (int) dpToPx(200);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            // Restores the portrait layout, a strip 200 dp high under the logo image, with the
            // system bars shown again.
            params.addRule(RelativeLayout.BELOW, R.id.id_img_logo_main);
            parentLayout.setLayoutParams(params);
            attachedActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            attachedActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check box must be found here, before onPause or setCheckedBackgroundPlayCheckBox
        // run, because both of them read it.
        isBackgroundPlayCheckBox = attachedActivity.findViewById(R.id.id_check_box_play_back);
        frameLayout = attachedActivity.findViewById(R.id.id_frame_main);
        image = attachedActivity.findViewById(R.id.id_img_logo_main);
    }

    public void setCheckedBackgroundPlayCheckBox(){
        if(!isBackgroundPlayCheckBox.isChecked()){
            isBackgroundPlayCheckBox.setChecked(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A checked box selects MyExoPlayer.playInBackground and an unchecked one selects
        // goToBackground.
        if(isBackgroundPlayCheckBox.isChecked()){
            MyExoPlayer.getInstance().playInBackground();
        }else{
            MyExoPlayer.getInstance().goToBackground();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyExoPlayer.getInstance().releaseVideoPlayer();
    }

    /**
     * Changes only the field; the player picks up the new address on the next onResume.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
