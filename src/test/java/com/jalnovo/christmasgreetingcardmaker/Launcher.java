/*
 * Prints what it finds rather than asserting anything. It serves the ads configuration from a
 * local HTTP server, runs the startup provider and builds the launcher activity. It then advances
 * the main looper until that activity finishes and builds whichever activity it started, from the
 * recorded intent. The final screen's texts are printed and its pixels are saved as a PNG under
 * target, so the run's result is read from the console and that file.
 */
package com.jalnovo.christmasgreetingcardmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.jalnovo.christmasgreetingcardmaker.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import server.ConfigServer;

/**
 * The app's start on this host (not a test): MyApplication, the manifest's providers, then the
 * launcher activity against the ads-config stand-in server, until the splash hands over.
 * Run with `mvn test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port. The chosen port is read back to build the
        // base URL, which is set before any provider or activity is created.
        HttpServer server = ConfigServer.start(0);
        System.setProperty("ads.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.jalnovo.christmasgreetingcardmaker.androidx-startup");
        Activity front = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Front: " + front.getClass().getSimpleName() + " " + texts(front.getWindow().getDecorView()));
        // Runs at most 300 rounds, each with a 20 ms real sleep so background threads can answer
        // and 50 ms of looper time for posted work. The loop stops early once the launcher is
        // finishing.
        for (int i = 0; i < 300 && !front.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        server.stop(0);
        System.out.println("Ads config: " + (com.jalnovo.christmasgreetingcardmaker.utils.Constant.adsModel != null ? "fetched" : "none"));
        // Robolectric records startActivity instead of performing it, so the next screen is built
        // here from the recorded intent, which keeps its extras.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View root = front.getWindow().getDecorView();
        System.out.println("Front: " + front.getClass().getSimpleName() + " " + texts(root));
        // The bitmap takes the decor view's laid-out size, and native graphics mode makes the
        // drawn pixels real.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + front.getClass().getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/" + front.getClass().getSimpleName() + ".png");
    }

    /**
     * Collects texts depth-first. A TextView contributes its text in brackets, a ViewGroup
     * contributes its children's texts in order, and any other view contributes nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
