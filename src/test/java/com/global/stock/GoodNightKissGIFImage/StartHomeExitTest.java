/*
 * Tests the start, home and exit screens and the no-internet dialog that each resumed screen
 * shows. setUp stores the device's current NetworkInfo, so that setOnline can switch it with null
 * and broadcast CONNECTIVITY_ACTION, which is how the screens learn of a change in connection.
 * setUp also loads an interstitial with the counter at zero, so a test can count interstitial
 * steps. click empties the shadow application's queue of started activities, taps, runs the main
 * looper, and returns the intent that tap started, so each assertion sees only the result of that
 * tap. Tests that need the activity controller or the permission request build their screen with
 * Robolectric.buildActivity; the others start it through Host.start.
 */
package com.global.stock.GoodNightKissGIFImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_AllCategoryActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_CreationActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_ExitActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_LanguageActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_MainActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_StartActivity;

import ads.AdManager;
import ads.Prefs;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, home and exit screens, and the no-internet dialog every screen registers. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeExitTest {
    private String server;
    private Application app;
    /**
     * The network present at setup; setOnline(true) puts it back after an offline spell.
     */
    private NetworkInfo online;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        Host.providers();
        app = RuntimeEnvironment.getApplication();
        // Read before any test goes offline, so it holds a real connection.
        online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // The interstitial step as after the splash's config: an ad loaded, the count at 0.
        Prefs.putString("IsAdmobID", "1");
        Prefs.putString("AdmobInterstitial1", "standin/interstitial/1");
        AdManager.interstitialCount = 0;
        AdManager.loadInterstitial();
        idle();
    }

    @Test
    public void startAsksForStorageThenGoesThroughTheAdToHomeAndBackGoesToExit() {
        // setup() takes the screen through create, start and resume, and the storage permission
        // request is expected to happen during that.
        GNKGImage_StartActivity start = Robolectric.buildActivity(GNKGImage_StartActivity.class, intent(GNKGImage_StartActivity.class)).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(
                Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)));

        // Before the permissions are answered, the tap starts nothing and asks again, which is why
        // the last request is now a different object.
        assertNull(click(start, "start_relative"));
        assertNotSame(asked, shadowOf(start).getLastRequestedPermission());

        Host.answerPermissions(start);
        // Once the permissions are granted, the tap goes through one interstitial step to home, so
        // the count is 1.
        assertTrue(Host.tap(start, "start_relative") instanceof GNKGImage_MainActivity);
        assertEquals(1, AdManager.interstitialCount);

        start.onBackPressed();
        // Back is a second step, so the count is 2; it finishes the start screen, and the activity
        // Host.follow returns must be the exit screen.
        assertEquals(2, AdManager.interstitialCount);
        assertTrue(start.isFinishing());
        assertTrue(Host.follow(start) instanceof GNKGImage_ExitActivity);
    }

    @Test
    public void startsRateSharePrivacyAndMoreOpenTheirIntentsAndOfflineEachShowsItsToast() {
        // The privacy and more-apps links are built from these two keys, as the data strings
        // asserted below show.
        Prefs.putString("privacy", server + "privacy.html");
        Prefs.putString("publication", "Stand-in+Developer");
        Activity start = Host.start(intent(GNKGImage_StartActivity.class));
        String store = "https://play.google.com/store/apps/details?id=" + Host.PKG;

        assertEquals(store, click(start, "ll_rate").getDataString());
        Intent share = click(start, "ll_share");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must end with the app's store address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        assertEquals(server + "privacy.html", click(start, "ll_privacy").getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Stand-in+Developer&hl=en", click(start, "ll_more").getDataString());
        shadowOf(app).checkActivities(true); // a device where no app opens the link
        Prefs.putString("privacy", "");
        // With the privacy key empty, the button starts nothing, and no exception reaches the
        // test.
        assertNull(click(start, "ll_privacy"));
        // Turned off again so that later clicks are not checked against installed activities.
        shadowOf(app).checkActivities(false);

        // The four buttons are then tried offline.
        setOnline(false);
        for (String button : new String[] {"ll_rate", "ll_share", "ll_privacy", "ll_more"}) {
            assertNull(button, click(start, button));
            assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        }
        // Four toasts in total means each offline tap showed exactly one, and the online taps
        // showed none.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void homesFourCategoriesOpenTheirTypesCreationsOpensCreationsAndBackGoesToStart() {
        Activity main = Host.start(intent(GNKGImage_MainActivity.class));
        // Pairs of a button id and the type extra its AllCategory intent must carry.
        String[][] buttons = {{"gif_iv", "landscape"}, {"wallpaper_iv", "portrait"}, {"image_iv", "square"}, {"quote_iv", "quotes"}};
        for (String[] button : buttons) {
            Intent next = click(main, button[0]);
            assertEquals(GNKGImage_AllCategoryActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(button[1], next.getStringExtra("type"));
        }
        assertEquals(GNKGImage_CreationActivity.class.getName(), click(main, "creation_iv").getComponent().getClassName());
        // Four category taps plus the creations tap are five taps, each of them one interstitial
        // step, so the count is 5.
        assertEquals(5, AdManager.interstitialCount);

        main.onBackPressed();
        // Runs the main looper so that the start the back press queued is recorded before it is
        // read.
        idle();
        assertEquals(GNKGImage_StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeOfflineSaysSoAndCloses() {
        // Offline before the screen starts, so the home screen finds no network while it is
        // created.
        setOnline(false);
        Activity main = Host.start(intent(GNKGImage_MainActivity.class));

        assertEquals("Network Connection Poor", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitsHomeGoesToStartBackClosesItAndNextClosesTheTask() {
        Activity exit = Host.start(intent(GNKGImage_ExitActivity.class));
        assertEquals(GNKGImage_StartActivity.class.getName(), click(exit, "home_btn").getComponent().getClassName());
        // The home button opens start without finishing exit; only back and next finish it.
        assertFalse(exit.isFinishing());
        exit.onBackPressed();
        assertTrue(exit.isFinishing());

        Activity again = Host.start(intent(GNKGImage_ExitActivity.class));
        // The next button starts no activity, yet it must still finish the screen.
        assertNull(click(again, "next_btn"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theNoInternetDialogShowsWhenTheConnectionDropsAndHidesWhenItReturnsOnEachResumedScreen() {
        // Left resumed, so the exit screen's dialog reacts when the connection drops.
        ActivityController<GNKGImage_ExitActivity> exit = Robolectric.buildActivity(GNKGImage_ExitActivity.class).setup();
        setOnline(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Host.texts(exit.get()).contains(app.getString(R.string.err_internet_not_conn)));
        setOnline(true);
        assertFalse(dialog.isShowing());

        // After the pause, only the language screen is resumed, so the next drop must show a new
        // dialog there while the exit screen's dialog stays hidden.
        exit.pause();
        Robolectric.buildActivity(GNKGImage_LanguageActivity.class).setup();
        setOnline(false);
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the view and returns the intent of the activity it started, if any (the latest, after earlier ones are dropped). */
    private Intent click(Activity activity, String idName) {
        // The loop body is empty: each call removes the intent it returns, so the loop only
        // empties the queue of earlier starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        activity.findViewById(id(idName)).performClick();
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The connection drops or returns, and the system says so. */
    private void setOnline(boolean on) {
        // A null active network is how the shadow ConnectivityManager reports being offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(on ? online : null);
        // The broadcast reaches the registered receivers only when the looper runs, hence the
        // idle.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static void idle() {
        // Runs every task that is due on the main looper, including posted callbacks and broadcast
        // delivery.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent intent(Class<? extends Activity> screen) {
        return new Intent(app, screen);
    }

    private int id(String name) {
        // Resolves a view id by name in the app's package; a name with no resource gives 0.
        return app.getResources().getIdentifier(name, "id", Host.PKG);
    }
}
