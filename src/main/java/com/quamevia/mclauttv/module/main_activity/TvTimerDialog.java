/*
 * Shows a sleep-timer popup and, once started, counts down in whole minutes and ends the process
 * at zero. setTimerDialog builds the dialog and its picker, so it must run before setTimer, which
 * wires the buttons and shows the dialog. The start button replaces any running Timer with a new
 * one whose task reports the remaining minutes to MainActivity.updateTimerUI every minute. The
 * stop button cancels the timer and resets the display to 0. timerQuit is the shared state: when
 * it is non-null, a countdown was started, and that decides the stop button's look and listener.
 */
package com.quamevia.mclauttv.module.main_activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quamevia.mclauttv.R;

import java.util.Timer;
import java.util.TimerTask;

public class TvTimerDialog {

    private MainActivity mainActivity;

    private NumberPicker numberPicker;
    private Button startTimerBtn, stopTimerBtn;
    private Dialog dialog;
    private Timer timerQuit;

    public TvTimerDialog(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    void setTimerDialog(){
        dialog = new Dialog(mainActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_popup_timer);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        numberPicker = dialog.findViewById(R.id.id_number_picker);
        startTimerBtn = dialog.findViewById(R.id.id_btn_start_timer);
        stopTimerBtn = dialog.findViewById(R.id.id_btn_stop_timer);

        // Picker positions 0 to 24 stand for 5-minute steps shown through the formatter, giving 0
        // to 120 minutes; position 0 means no timer.
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(24);
        numberPicker.setWrapSelectorWheel(false);
        NumberPicker.Formatter formatter = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.valueOf(value*5);
            }
        };
        numberPicker.setFormatter(formatter);

        DisplayMetrics displayMetrics = mainActivity.getResources().getDisplayMetrics();
        // The window is sized from the screen: on a 1080x1920 display it is 918 by 1056 pixels.
        int dialogWidth = (int) (displayMetrics.widthPixels * 0.85);
        int dialogHeight = (int) (displayMetrics.heightPixels * 0.55);
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
    }



    void setTimer(TextView textTimer){
        //add alpha to off button
        addAlphaToStopBtn();
        //add listener to off btn
        addListenerToStopBtn(textTimer);
        //add listener to on btn
       addListenerToStartBtn(textTimer);

        dialog.show();
    }


    private void addListenerToStartBtn(TextView textTimer){
        startTimerBtn.setOnClickListener(v -> {
            // At position 0 the dialog only closes, and any running countdown is left as it is.
            // Otherwise the position times 300000 ms gives the length: position 3 becomes 900000
            // ms, shown in the picker as 15.
            if(numberPicker.getValue() != 0){
                if(timerQuit !=null){
                    timerQuit.cancel();
                }
                stopTimerBtn.setAlpha(1.0f);
                textTimer.setVisibility(View.VISIBLE);
                startTimer(numberPicker.getValue() * 300000);
            }
            dialog.dismiss();
        });
    }


void startTimer(int time) {
        int timeToUpdate = 60000; //update UI every 1 minute
    timerQuit = new Timer();

    timerQuit.schedule(new TimerTask() {
        // The first run happens at once, and each run takes one minute off. For 900000 ms the text
        // shows 15, 14 and so on down to 0. The run that sees 0 shows 0 and exits, about 15
        // minutes after the start.
        int timeToFinish = time; //in milliseconds (1 hour 3600000)

        @Override
        public void run() {
            int timeInMin = timeToFinish / 60000;
            updateTimerText(timeInMin);
            if (timeToFinish <= 0) {
                // A timer restored after recreation has no dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
                System.exit(0);
            }
            timeToFinish -= timeToUpdate;
        }
    }, 0, timeToUpdate);
}

    private void addAlphaToStopBtn(){
        if(timerQuit==null){
            stopTimerBtn.setAlpha(0.2f);
        }
    }

    private void addListenerToStopBtn(TextView textTimer){
        // The stop listener is attached only when a countdown existed at the time setTimer was
        // called; otherwise addAlphaToStopBtn has dimmed the button.
        if(timerQuit!=null){
            stopTimerBtn.setOnClickListener(v -> {
                if(timerQuit!=null){
                    timerQuit.cancel();
                }
                timerQuit=null;
                mainActivity.updateTimerUI(0);
                textTimer.setVisibility(View.INVISIBLE);
                dialog.dismiss();
            });
        }
    }

    /**
     * Stops the countdown but keeps the reference in timerQuit.
     */
    void cancelTimer(){
        if(timerQuit!=null){
            timerQuit.cancel();
        }
    }

   private void updateTimerText(int time){
       mainActivity.updateTimerUI(time);
   }

}
