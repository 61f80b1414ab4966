package com.global.stock.GoodNightKissGIFImage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_ADMODULE_Controller.GNKGImage_AppOpenController;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_MainActivity;

import ads.Prefs;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start, as from the launcher in a new process (surefire gives each test class a JVM of
 * its own, so no screen of another test is still started).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAdsSdkStartCreatesTheAppOpenControllerWhichShowsTheAdOnEveryAppOpenCountthReturn() throws Exception {
        Host.server();
        Host.providers();
        Application app = RuntimeEnvironment.getApplication();
        Host.launch();
        Host.start(new Intent(app, GNKGImage_MainActivity.class));
        ActivityController<? extends Activity> screen = Host.top();
        GNKGImage_AppOpenController controller = controller();
        // The count comes from the config the splash stored in Prefs.
        int count = Prefs.prefs.getInt("AppOpenCount", 0);
        assertEquals(3, count);
        // Two full rounds are run, so the ad must show again after its first showing.
        for (int back = 1; back <= 2 * count; back++) {
            Object before = controller.appOpenAd;
            // Stopping the screen and trimming with UI_HIDDEN sends the app to the background;
            // each return then counts once.
            screen.pause().stop();
            app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
            Host.settle();
            screen.restart().resume();
            Host.settle();
            // On the count-th return and its multiples (3 and 6) the ad changes; on the other
            // returns it stays.
            assertEquals(back, GNKGImage_AppOpenController.backgroundCount);
            // a shown ad is dismissed at once, and a new one is loaded in its place
            assertEquals(back % count == 0, before != null && before != controller.appOpenAd);
        }
    }

    static GNKGImage_AppOpenController controller() {
        // The controller is found among the lifecycle callbacks registered on the application.
        // get() throws if none is registered yet.
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        return (GNKGImage_AppOpenController) callbacks.stream().filter(c -> c instanceof GNKGImage_AppOpenController).findFirst().get();
    }
}
