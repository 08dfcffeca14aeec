package com.jalnovo.christmasgreetingcardmaker.ads;

import com.jalnovo.christmasgreetingcardmaker.activity.MainActivity;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzProbeTmpTest {
    private void run(String n) {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.jalnovo.christmasgreetingcardmaker.androidx-startup");
        Constant.adsEnabled = false;
        Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("PROBE " + n + " onStart fired: " + Constant.adsEnabled);
    }
    @Test public void a() { run("a"); }
    @Test public void b() { run("b"); }
}
