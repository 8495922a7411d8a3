package com.torlazo.photoidmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): plays the host's part. Launches the manifest's launcher activity, lets the app go
 * where it goes by itself, saves a PNG of each screen under target/screens/ and prints which activity each is.
 * With -Dstart.later=true it is a later run: the app's data keeps what the first run's start button wrote.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Screens saved so far; numbers the PNG files and caps the walk at 10.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Throws if no launcher activity matches; with several, the first is used.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        if (Boolean.getBoolean("start.later")) {
            // Written before any activity is built, so the first screen already sees the flag.
            RuntimeEnvironment.getApplication().getSharedPreferences("first_launch", 0).edit()
                    .putBoolean("IsFirstTimeLaunch", false).commit();
        }
        Intent next = main;
        // Stops once a screen starts nothing within 30 s, or after 10 screens.
        while (next != null && screen < 10) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            next = null;
            // Let the screen run by itself for up to 30 s of its clock, until it starts another.
            for (int second = 0; second < 30 && next == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Drawn after the wait: the PNG shows the screen as it left or timed out.
            save(activity);
        }
    }

    private void save(Activity activity) throws Exception {
        View view = activity.getWindow().getDecorView();
        // createBitmap rejects a size of 0, which a view not yet laid out may have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // E.g. the third screen, MainActivity, becomes 03-MainActivity.png.
        File file = new File(System.getProperty("screens.dir", "target/screens"),
                String.format("%02d-%s.png", ++screen, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + screen + ": " + activity.getClass().getName() + " -> " + file);
    }
}
