/*
 * Runs the main screen, with a horizontal strip of categories, a vertical channel list and a frame
 * that holds either an intro image or a player fragment. The injected presenter loads categories
 * and the TV guide and answers through the MainView callbacks. A background Timer refreshes the
 * guide every five minutes and redraws the list on the UI thread. Accelerometer and magnetometer
 * listeners are registered in onResume and removed in onPause; they switch the player in and out
 * of fullscreen as the device tilts. The category, channel URL, category position and timer
 * minutes are saved with the instance state and replayed in onRestoreInstanceState.
 */
package com.quamevia.mclauttv.module.main_activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamevia.mclauttv.App;
import com.quamevia.mclauttv.R;
import com.quamevia.mclauttv.adapter.CategoryAdapter;
import com.quamevia.mclauttv.adapter.ChannelAdapter;
import com.quamevia.mclauttv.adapter.pojo.Category;
import com.quamevia.mclauttv.adapter.pojo.Channel;
import com.quamevia.mclauttv.module.main_activity.fragment.FragmentNavigator;
import com.quamevia.mclauttv.module.main_activity.fragment.ImageFragment;
import com.quamevia.mclauttv.module.main_activity.fragment.TvFragment;
import com.quamevia.mclauttv.mvp.MainPresenter;
import com.quamevia.mclauttv.mvp.MainView;
import com.quamevia.mclauttv.network.model.Group;

import dagger.android.AndroidInjection;
import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Named;

public class MainActivity extends DaggerAppCompatActivity implements MainView, Communicator, SensorEventListener {


    @BindView(R.id.id_frame_main)
    FrameLayout frameLayout;
    @Inject
    @Named("Vertical")
    LinearLayoutManager verticalLayoutManager;
    @Inject
    @Named("Horizontal")
    LinearLayoutManager horizontalLayoutManager;
    @Inject
    CategoryAdapter categoryAdapter;
    @Inject
    ChannelAdapter channelAdapter;
    @Inject
    FragmentNavigator fragmentNavigator;
    @Inject
    FragmentManager fragmentManager;
    @Inject
    MainPresenter mainPresenter;
    @Inject
    TvTimerDialog timerDialog;
    @BindView(R.id.id_recycler_tv_list)
    RecyclerView recyclerVertical;
    @BindView(R.id.id_recycler_horizontal)
    RecyclerView recyclerHorizontal;
    @BindView(R.id.id_progress_bar_image)
    ProgressBar progressBarLoadIntroImage;
    @BindView(R.id.id_progress_bar_load_list)
    ProgressBar progressBarLoadTVList;
    @BindView(R.id.id_btn_timer)
    Button timerImage;
    @BindView(R.id.id_btn_shazam)
    Button shazamImage;
    @BindView(R.id.id_text_timer)
    TextView textTimer;
    /**
     * Key last passed to onCategorySelected: "custom" for the local list, otherwise a key into
     * App.channels; it is re-applied after categories load and after restore.
     */
    private String selectedCategoryName;
    private SensorManager sensorManager;
    /**
     * Latest three-axis readings, kept between events because each event carries only one sensor;
     * both start as zeros until that sensor first reports.
     */
    private float[] lastMagFields = new float[3];
    private float[] lastAccels = new float[3];
    /**
     * Sixteen entries, so getRotationMatrix fills the 4x4 form; getOrientation accepts that size
     * as well.
     */
    private float[] rotationMatrix = new float[16];
    /**
     * getOrientation writes only the first three slots (azimuth, pitch, roll in radians); the
     * fourth is never written.
     */
    private float[] orientation = new float[4];
    /**
     * Null until a channel is opened; back press, pause, sensors and the external-app button all
     * check for null before using it.
     */
    private TvFragment tvFragment;
    /**
     * Minutes reported by the timer dialog through updateTimerUI; zero means no countdown is
     * restored.
     */
    private int timerTimeToExitForSaveState;
    private Timer timerUpdateCurrentTvProgram;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to come before super.onCreate and before the first use of any @Inject
        // field below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        timerImage.setOnClickListener(view -> showTimerDialog());
        shazamImage.setOnClickListener(view -> openShazam());

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both loads return asynchronously through onCategoryLoaded, showChannelList and
        // updateTVGuideInUI, so the adapters are attached right after.
        mainPresenter.loadCategory();
        mainPresenter.loadAllTvGuide();
        initVerticalRecycler();
        initFragmentNavigator(frameLayout, fragmentManager);
        initTimerUpdateCurrentProgram();
        // On a fresh start the local category and the intro image are shown; after recreation
        // onRestoreInstanceState picks the category, and the fragment manager keeps the earlier
        // fragments.
        if (savedInstanceState == null) {
            onCategorySelected(getApplicationContext().getResources().getString(R.string.custom));
            loadIntroImage();
        }
        // Offline, the list spinner is hidden so it doesn't spin forever, and a message is shown
        // instead.
        if (!App.isOnline()) {
            progressBarLoadTVList.setVisibility(View.GONE);
            Snackbar.make(frameLayout, "\u0423\u0432i\u043c\u043a\u043di\u0442\u044c i\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0442\u0430 \u043f\u0435\u0440\u0435\u0437\u0430\u0432\u0430\u043d\u0442\u0430\u0436\u0442\u0435 \u0434\u043e\u0434\u0430\u0442\u043e\u043a", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void loadIntroImage() {
        fragmentNavigator.addFragment(ImageFragment.getInstance(), false);
    }

    @Override
    public void onCategoryLoaded(List<Group> groups) {
        // Puts the local category first, then one entry per group in server order; for groups [A,
        // B] the strip reads [custom, A, B].
        List<Category> categories = new ArrayList<>();
        categories.add(new Category(getApplicationContext().getString(R.string.custom), "custom"));
        for (Group group : groups) {
            categories.add(new Category(group.getCaption(), group.getId()));
        }
        categoryAdapter.setList(categories);
        recyclerHorizontal.setLayoutManager(horizontalLayoutManager);
        recyclerHorizontal.setAdapter(categoryAdapter);
        // Re-selects the remembered category so its list shows the data that has just loaded.
        onCategorySelected(selectedCategoryName);
    }

    private void openShazam() {
        // Without an open player only a message is shown; otherwise the fragment's background-play
        // checkbox is set before the other app starts.
        if (tvFragment != null) {
            tvFragment.setCheckedBackgroundPlayCheckBox();
            try {
                Intent intent = new Intent("com.shazam.android.intent.actions.START_TAGGING");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startActivity throws when no app handles this action; the catch turns that into
                // a message whose action opens the store page in a browser.
                startActivity(intent);
            } catch (Exception e) {
                Snackbar snackbar = Snackbar.make(recyclerHorizontal, "\u0412\u0441\u0442\u0430\u043d\u043e\u0432\u0456\u0442\u044c \u0431\u0443\u0434\u044c \u043b\u0430\u0441\u043a\u0430 Shazam", Snackbar.LENGTH_LONG);
                snackbar.setAction("Встановити", view -> {
                    String url = "https://play.google.com/store/apps/details?id=com.shazam.android&hl=ua";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }).show();
            }
        } else {
            Snackbar.make(recyclerHorizontal, "\u041e\u0431\u0435\u0440\u0456\u0442\u044c \u043a\u0430\u043d\u0430\u043b", Snackbar.LENGTH_LONG).show();
        }
    }

    private void initHorizontalRecycler() {
        recyclerHorizontal.setLayoutManager(horizontalLayoutManager);
        recyclerHorizontal.setAdapter(categoryAdapter);
    }

    private void initVerticalRecycler() {
        recyclerVertical.setLayoutManager(verticalLayoutManager);
        recyclerVertical.setAdapter(channelAdapter);
    }

    private void initFragmentNavigator(FrameLayout frameLayout, FragmentManager fragmentManager) {
        fragmentNavigator.setContId(frameLayout.getId());
        fragmentNavigator.setFragmentManager(fragmentManager);
    }

    private void initTimerUpdateCurrentProgram() {
        timerUpdateCurrentTvProgram = new Timer();
        timerUpdateCurrentTvProgram.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, not the UI thread, so the UI update has to go
                // through updateTVGuideInUI.
                if (channelAdapter != null) {
                    mainPresenter.updateCurrentTvGuide();
                    updateTVGuideInUI();
                }
            }
        }, 0, 5 * 60 * 1000);

    }

    @Override
    public void onCategorySelected(String selectedCategoryName) {
        this.selectedCategoryName = selectedCategoryName;
        // The list stays hidden and the spinner visible until showChannelList runs; for a key
        // missing from App.channels that doesn't happen here.
        recyclerVertical.setVisibility(View.GONE);
        progressBarLoadTVList.setVisibility(View.VISIBLE);
        // The "custom" list is loaded by the presenter, which answers through showChannelList;
        // every other key is looked up in the shared App.channels map.
        if (selectedCategoryName.equals("custom")) {
            mainPresenter.loadFromRealm();
        } else {
            List<Channel> list = App.channels.get(selectedCategoryName);
            if (list != null) showChannelList(list);
        }
    }

    @Override
    public void showChannelList(List<Channel> channelList) {
        recyclerVertical.setVisibility(View.VISIBLE);

        channelAdapter.setChannels(channelList);
        channelAdapter.notifyDataSetChanged();
        progressBarLoadTVList.setVisibility(View.GONE);
    }

    @Override
    public void showTVFragment(String url) {
        // Keeps a reference so the sensors, back press and pause can switch fullscreen on this
        // fragment.
        tvFragment = TvFragment.getInstance(url);
        fragmentNavigator.replaceFragment(tvFragment, false);
    }

    @Override
    public void showImageIntro(Uri url) {
    }

    @Override
    public void hideProgressbarImageLoading() {
        progressBarLoadIntroImage.setVisibility(View.GONE);
    }

    @Override
    public void updateTVGuideInUI() {
        // Called from the update Timer thread, so the redraw is posted to the UI thread.
        runOnUiThread(() -> channelAdapter.notifyDataSetChanged());
    }

    private void showTimerDialog() {
        timerDialog.setTimerDialog();
        timerDialog.setTimer(textTimer);
    }

    public void updateTimerUI(int time) {
        // Stores the minutes for onSaveInstanceState; the text itself is set on the UI thread
        // because the caller may be on another thread.
        timerTimeToExitForSaveState = time;
        runOnUiThread(() -> {
            textTimer.setText(String.valueOf(time).concat(" хв"));
        });
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Copies only three values, since the arrays above hold three axes.
                System.arraycopy(event.values, 0, lastAccels, 0, 3);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(event.values, 0, lastMagFields, 0, 3);
                break;
            default:
                return;
        }

        // The result is true only when a matrix could be built from the two readings; otherwise
        // this event changes nothing.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, lastAccels, lastMagFields)) {
            SensorManager.getOrientation(rotationMatrix, orientation);
            // Converts pitch (index 1) and roll (index 2) to degrees for the thresholds below.
            float xAxis = (float) Math.toDegrees(orientation[1]);
            float yAxis = (float) Math.toDegrees(orientation[2]);
            // When roll is within ±25° and pitch is at least -160°, fullscreen is left; for roll
            // 10° and pitch -30° it is left if the screen is landscape.
            if (yAxis <= 25 && yAxis >= -25 && xAxis >= -160) {
                if (isFullscreen()) {
                    if (tvFragment != null) {
                        tvFragment.exitFullscreen();
                    }
                }
            } else if (yAxis < -25 && xAxis >= -20) {
                if (!isFullscreen()) {
                    if (tvFragment != null) {
                        tvFragment.setFullscreen();
                    }
                }
            } else if (yAxis > 25 && xAxis >= -20) {
                if (!isFullscreen()) {
                    if (tvFragment != null) {
                        tvFragment.setFullscreen();
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        if (tvFragment != null) {
            // Fullscreen is left before pausing, and the sensor listener is removed so readings
            // stop until onResume registers it again.
            tvFragment.exitFullscreen();
        }
        App.myLog("Activity onPause");
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        App.myLog("Activity onStop");
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        App.myLog("Activity onDestroy");
        // Neither timer may outlive this activity; a recreated one starts its own.
        timerUpdateCurrentTvProgram.cancel();
        timerDialog.cancelTimer();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The magnetometer uses the faster game rate and the accelerometer the normal rate;
        // together they feed onSensorChanged.
        sensorManager.registerListener(this, sensorManager
                .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        String selectedChannelUrl = savedInstanceState.getString("selectedChannelUrl");
        // The player is recreated from the saved URL only when none is already open.
        if (tvFragment == null && selectedChannelUrl != null) {
            showTVFragment(selectedChannelUrl);
        }
        App.selectedPositionCategory = savedInstanceState.getInt("selectedPositionCategory");
        onCategorySelected(savedInstanceState.getString("selectedCategoryName"));
        int timerTime = savedInstanceState.getInt("timerTimeToExitForSaveState");
        App.myLog(timerTime);
        if (timerTime != 0) {
            // Converts saved minutes to milliseconds: 15 minutes becomes 15 * 60 * 1000 = 900000
            // ms.
            timerDialog.startTimer(timerTime * 60 * 1000);
            textTimer.setVisibility(View.VISIBLE);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys have to match those read in onRestoreInstanceState.
        outState.putString("selectedCategoryName", selectedCategoryName);
        outState.putInt("selectedPositionCategory", App.selectedPositionCategory);
        outState.putString("selectedChannelUrl", App.selectedChannelUrl);
        outState.putInt("timerTimeToExitForSaveState", timerTimeToExitForSaveState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // In landscape with a player open, back only leaves fullscreen; otherwise the activity
        // finishes.
        if (isFullscreen() && tvFragment != null) {
            tvFragment.exitFullscreen();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    private boolean isFullscreen() {
        // Fullscreen here simply means the current configuration is landscape.
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
