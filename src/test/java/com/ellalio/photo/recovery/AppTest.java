/*
 * Base for the app's Robolectric tests: before each test it readies external storage and makes
 * AsyncTask work run inline on the calling thread. start opens the launcher activity, next builds
 * whatever activity a screen started, and scan chains them to reach the folder screen. picture
 * writes real JPEGs for the scanner to find. idleFor moves the paused main looper's clock forward,
 * while waitUntil keeps draining it for work that other threads post.
 */
package com.ellalio.photo.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.ellalio.photo.recovery.userinterface.ImageDirectoryActivity;
import com.ellalio.photo.recovery.userinterface.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Runs the app from its launcher entry, screen by screen, as a user reaches each one. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * External storage root, where pictures are written and where the app scans.
     */
    protected File storage;

    @Before
    public void setUpStorage() {
        storage = Environment.getExternalStorageDirectory();
        // Created so that later file and folder writes under it succeed.
        storage.mkdirs();
        // The scan and the restore run their background work at once, on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopImageLoader() {
        // The image loader is a process-wide singleton that outlives the test; destroying it stops
        // its work, and the check skips tests in which no screen ever initialised it.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    protected MainActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Asserting that the launcher is MainActivity keeps every test starting where a user
        // starts, from the manifest entry.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Builds and shows the activity that {@code from} started last, which must be of that type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity also removes the intent, so each started activity can be taken
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Presses scan on the home screen and waits the 5 s after which the folder screen opens. */
    protected ImageDirectoryActivity scan() {
        MainActivity main = start();
        main.findViewById(R.id.scanBtn).performClick();
        // 5000 ms is the delay before the folder screen starts; MainActivityTest shows that
        // nothing has started at 4999 ms.
        idleFor(5000);
        return next(main, ImageDirectoryActivity.class);
    }

    protected static void idleFor(long millis) {
        // Advances the paused looper's clock and runs whatever falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for work that other threads post to it. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds with 10 ms sleeps, about 5 s, before the final assert fails the test.
        for (int tries = 0; tries < 500 && !condition.getAsBoolean(); tries++) {
            // Drains posted tasks each round, because image-loading threads deliver their results
            // through the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Writes a small real JPEG of one colour under external storage. */
    protected File picture(String path, int rgb) throws IOException {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // Setting one pixel from rgb lets pictures written with different colours differ in
        // content.
        image.setRGB(0, 0, rgb);
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
