/*
 * Starts a server with sample data, builds MainActivity under Robolectric, lets the app run for
 * about six seconds and saves what the main screen draws as a PNG. The server is stopped in the
 * finally block, so it goes away even when building, waiting or drawing throws.
 */
package com.quamevia.mclauttv;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.quamevia.mclauttv.module.main_activity.MainActivity;

import example.tv.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start. Robolectric, the host here, launches App and MainActivity beside the stand-in
 * server, lets the app run for a few seconds, and writes a picture of the main screen:
 * mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        StandInServer server = StandInServer.startWithSampleData();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Each of the 60 rounds advances the main looper by 100 ms of app time, which runs
            // posted work and animations, then sleeps 100 ms of real time so work on other threads
            // can progress: 6 s of each in all.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            View decorView = activity.getWindow().getDecorView();
            // The decor view must already be laid out, since a width or height of 0 makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
            decorView.draw(new Canvas(bitmap));
            File file = new File("target/main-screen.png").getAbsoluteFile();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Main screen: " + file);
        } finally {
            server.stop();
        }
    }
}
