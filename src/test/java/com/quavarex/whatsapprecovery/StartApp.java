/*
 * Starts the app the way the launcher would and saves a PNG of the main screen. A local
 * StoreServer holding the installed version name answers the update check, and the store.url
 * property tells the app where to find it. The splash delay is run off on the main looper, and
 * MainActivity is then built from the intent the splash started.
 */
package com.quavarex.whatsapprecovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import store.StoreServer;

/**
 * Starts the app from its launcher as Android would, and saves a screenshot of the main screen.
 * Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Relies on the class's NATIVE graphics mode for draw() below to render real pixels.
     */
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server is closed only after the screenshot, so it is there for the update check
        // throughout.
        try (StoreServer store = new StoreServer(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName)) {
            System.setProperty("store.url", store.url());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            Intent next = shadowOf(splash).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            View screen = main.getWindow().getDecorView();
            // The size is the laid-out size of the visible window; a zero width or height makes
            // createBitmap throw.
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            File file = new File("target/main-screen.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Main screen saved to " + file);
        }
    }
}
