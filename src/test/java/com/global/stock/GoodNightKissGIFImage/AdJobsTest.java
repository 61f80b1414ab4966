/*
 * Robolectric tests that drive the app's screens through Host, using its server config, and check
 * what fills each ad slot. They cover the custom list's ads when every ad unit id is blank, banner
 * and native views per screen, and the splash tap's interstitial flow. setUp zeroes the static
 * AdManager and app-open controller counters and drops any held ads, so each test starts with no
 * counts and nothing loaded.
 */
package com.global.stock.GoodNightKissGIFImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_ADMODULE_Controller.GNKGImage_AppOpenController;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_AllCategoryActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_CreationActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_ExitActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_Images_Activity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_MainActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_StartActivity;
import com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity.KGIF_COUPLE_Privacy_Policy_Activity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdManager;
import ads.NetworkDialogs;
import ads.Prefs;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The ad jobs, each through the screens that use it, with the server's config. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * These are the titles the test expects the served custom list to contain. A custom layout's
     * title only has to be one of them, because the test does not fix which entry is shown.
     */
    static final List<String> CUSTOM_TITLES = Arrays.asList("Moon Notes", "Star Clock");
    private Application app;

    @Before
    public void setUp() throws Exception {
        Host.server();
        Host.providers();
        app = RuntimeEnvironment.getApplication();
        // The chained assignment zeroes all three counters at once. interstitialState 1 is also
        // the value AdRulesTest asserts after a failed chain stops.
        AdManager.interstitialCount = AdManager.nativeLoadCount = AdManager.bannerLoadCount = 0;
        AdManager.interstitialState = 1;
        AdManager.interstitialAd = null;
        AdManager.nativeAd = null;
        AdManager.bannerNativeView = null;
        GNKGImage_AppOpenController.backgroundCount = GNKGImage_AppOpenController.loadAttempts = 0;
        GNKGImage_AppOpenController.isShowingAd = GNKGImage_AppOpenController.splashClicked = false;
    }

    @Test
    public void failedLoadsEndInTheCustomAdsOfTheServersList() {
        Host.launch();
        // Ids 1 to 3 of both kinds are blanked, so the interstitial load below ends with no ad, as
        // the assert checks.
        for (String key : new String[] {"AdmobInterstitial", "AdmobNative"}) {
            for (int i = 1; i <= 3; i++) {
                Prefs.putString(key + i, "");
            }
        }
        AdManager.loadInterstitial();
        // This runs the queued main-looper work so the load chain has finished before the null
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AdManager.interstitialAd);

        Activity main = Host.start(new Intent(app, GNKGImage_MainActivity.class));
        // With no interstitial held, the tap opens a custom dialog. No screen starts while the
        // dialog is up, as the next asserts show.
        main.findViewById(id("gif_iv")).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        assertTrue(custom.isShowing());
        assertTrue(CUSTOM_TITLES.contains(text(custom.findViewById(id("tvTitle")))));
        assertNull(shadowOf(app).peekNextStartedActivity());
        // Closing the dialog runs the pending navigation. Host.tap returns the screen that opens,
        // which here must be the category list.
        assertTrue(Host.tap(main, "imgClose") instanceof GNKGImage_AllCategoryActivity);
        assertFalse(custom.isShowing());

        Activity exit = Host.start(new Intent(app, GNKGImage_ExitActivity.class));
        ViewGroup container = exit.findViewById(id("rlAdvertisement"));
        // The big slot holds exactly one child, a custom layout whose title comes from the list.
        assertEquals(1, container.getChildCount());
        assertTrue(CUSTOM_TITLES.contains(text(container.getChildAt(0).findViewById(id("tvTitle")))));
        // The start screen's small slot uses the small custom layout, whose title view is
        // tvTitlesml rather than tvTitle.
        ViewGroup small = Host.start(new Intent(app, GNKGImage_StartActivity.class)).findViewById(id("rlAdvertisement_"));
        assertTrue(CUSTOM_TITLES.contains(text(small.getChildAt(0).findViewById(id("tvTitlesml")))));
    }

    @Test
    public void theScreensGetTheirBannerNativeOrSmallNativeAndTheListsTheBigNativeInTheirAdRows() {
        Host.launch();
        // With the config's ids in place, the main screen's slot holds an AdView and the start
        // screen's slot holds a NativeAdView.
        ViewGroup banner = Host.start(new Intent(app, GNKGImage_MainActivity.class)).findViewById(id("rlAdvertisement_"));
        assertTrue(banner.getChildAt(0) instanceof AdView);
        ViewGroup small = Host.start(new Intent(app, GNKGImage_StartActivity.class)).findViewById(id("rlAdvertisement_"));
        assertTrue(small.getChildAt(0) instanceof NativeAdView);
        // Custom ads are switched off for the rest of this test, so the Creation screen's slot is
        // checked against the view AdManager keeps in bannerNativeView.
        Prefs.putInt(0, "IsCustomAdShow");
        Prefs.putString("AdmobNative1", ""); // the next small native fails, so the shown one stays the latest
        Host.start(new Intent(app, GNKGImage_StartActivity.class));
        small = Host.start(new Intent(app, GNKGImage_CreationActivity.class)).findViewById(id("rlAdvertisement_"));
        assertEquals(AdManager.bannerNativeView, small.getChildAt(0));
        // The first native id is restored before the Exit screen loads, and the assert expects the
        // big native's headline to equal that unit id.
        Prefs.putString("AdmobNative1", "standin/native/1");
        ViewGroup big = Host.start(new Intent(app, GNKGImage_ExitActivity.class)).findViewById(id("rlAdvertisement"));
        assertEquals("standin/native/1", text(big.getChildAt(0).findViewById(id("ad_headline"))));

        Activity categories = Host.start(new Intent(app, GNKGImage_AllCategoryActivity.class).putExtra("type", "landscape"));
        // Row 0 of each list must be an ad row whose big-native container holds a NativeAdView.
        assertTrue(adRow(categories, "rv_category").getChildAt(0) instanceof NativeAdView);
        Activity images = Host.start(new Intent(app, GNKGImage_Images_Activity.class).putExtra("cat", "landscape")
                .putExtra("catName", "Good Night Kiss").putExtra("catid", "101").putExtra("cattype", "start"));
        assertTrue(adRow(images, "recyclerview").getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void theSplashTapShowsTheInterstitialWithAProgressDialogBeforeNavigating() {
        // First pass: the tap shows the progress dialog and starts nothing until the looper runs.
        // After that the dialog is gone, one interstitial has been counted, and the privacy policy
        // screen opens.
        Activity splash = Host.launch();
        splash.findViewById(id("go_loader")).performClick();
        assertTrue(NetworkDialogs.progressDialog.isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NetworkDialogs.progressDialog.isShowing());
        assertEquals(1, AdManager.interstitialCount);
        assertEquals(KGIF_COUPLE_Privacy_Policy_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        splash = Host.launch();
        // Second pass: with the first interstitial id blank, the ad held before the tap must not
        // be the one held afterwards, and the next screen is the start screen.
        Prefs.putString("AdmobInterstitial1", "");
        Object loaded = AdManager.interstitialAd;
        splash.findViewById(id("go_loader")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(loaded, AdManager.interstitialAd);
        assertEquals(GNKGImage_StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        splash = Host.launch();
        // Third pass: with FirstInterstitialad set to 0, the tap navigates before any looper idle,
        // no progress dialog shows, and interstitialCount is still 1.
        Prefs.putInt(0, "FirstInterstitialad");
        splash.findViewById(id("go_loader")).performClick();
        assertEquals(GNKGImage_StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(NetworkDialogs.progressDialog.isShowing());
        assertEquals(1, AdManager.interstitialCount);
    }

    /**
     * The list is measured and laid out at a fixed 1080 by 4000 px so the RecyclerView creates its
     * row views. The method then returns the first row's big-native container.
     */
    private static ViewGroup adRow(Activity activity, String list) {
        RecyclerView rows = activity.findViewById(id(list));
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return rows.getChildAt(0).findViewById(id("relAd_bignative"));
    }

    /**
     * Resolves an id name in the resources of Host.PKG, so tests can refer to layout views by the
     * names used in the layouts.
     */
    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", Host.PKG);
    }

    /**
     * The cast is unchecked, so the view passed in must be a TextView.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
