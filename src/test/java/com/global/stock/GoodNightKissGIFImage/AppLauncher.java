package com.global.stock.GoodNightKissGIFImage;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs the app in its host. Prints each screen's visible texts and saves its
 * PNG under target/screens/; the view id names in the system property "taps" (comma-separated)
 * are tapped in order, each followed to the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppLauncher {

    @Test
    public void run() throws Exception {
        System.out.println("server: " + Host.server());
        // Providers are registered before the first screen starts.
        Host.providers();
        Activity screen = Host.launch();
        show(screen, 0);
        int step = 1;
        // An unset property splits to one empty string, which is skipped. Ids are trimmed, so "a,
        // b" works.
        for (String id : System.getProperty("taps", "").split(",")) {
            if (!id.isEmpty()) {
                System.out.println("tap " + id);
                screen = Host.tap(screen, id.trim());
                show(screen, step++);
            }
        }
    }

    private static void show(Activity screen, int step) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + name);
        for (String text : Host.texts(screen)) {
            System.out.println("   " + text);
        }
        // The step number leads the name, so the files sort in the order the screens were shown.
        File png = new File("target/screens/" + step + "-" + name + ".png");
        Host.png(screen, png);
        System.out.println("   (screen saved to " + png + ")");
    }
}
