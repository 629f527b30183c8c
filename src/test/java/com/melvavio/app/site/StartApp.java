package com.melvavio.app.site;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.melvavio.app.site.app.activity.MainActivity;
import com.melvavio.app.site.app.activity.SplashActivity;
import com.melvavio.app.site.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric, its host here, the way a user starts it: the server's stand-in on
 * loopback, the application from the manifest, the launcher screen, its timers, then the main
 * screen with the home tab's data. Each screen shown is saved as target/screens/NN-Name.png. Not
 * a test and asserts nothing; its name keeps it out of the normal run (surefire runs *Test
 * classes), and it is run with
 * mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int shots;

    @Test
    public void start() throws Exception {
        // Started before any screen, so the launcher's first calls already have a server to reach.
        StubServer server = StubServer.start();
        // The finally block stops the server even when a step throws, so the next run can start
        // one again.
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shoot(splash);
            // Runs main-looper tasks due within the next second, the launcher screen's timers
            // among them.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            // When the splash started nothing, this is taken to be a first run with the guide
            // pages showing.
            if (next == null) {
                // a first run: the guide pages are up; their last page's button goes on
                android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) splash.findViewById(R.id.splash_view_pager);
                // With false the page is set at once, with no scroll animation, so the shot shows
                // the last page.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                shoot(splash);
                // The button starts the next screen. Its intent is read back in the same way as
                // the timer's.
                splash.findViewById(R.id.exp_now).performClick();
                next = shadowOf(splash).getNextStartedActivity();
            }
            // Built from the intent the splash started, so MainActivity gets the same extras as on
            // a device.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // the home tab's data comes from the server on other threads
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shoot(main);
        } finally {
            server.stop();
        }
    }

    private void shoot(Activity activity) throws Exception {
        // Pending main-thread work runs first, so the drawing includes it.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // A fixed 720 x 1280 pixel bitmap, measured EXACTLY, whatever the configured screen is.
        int width = 720;
        int height = 1280;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // The view needs a layout after measure before draw, or its children have no bounds.
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // ++shots numbers the files 01, 02 and so on, so they sort in the order taken.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + activity.getClass().getSimpleName() + " -> " + file.getPath());
    }
}
