/*
 * Robolectric tests of AdManager and the app-open controller on a bare Activity, with unit ids
 * written straight into Prefs. They check the step count that forward and back interstitials
 * share, and the three-id fallback in every IsAdmobID mode for interstitial, native, banner and
 * app-open ads. They also check what state each chain leaves once it ends. setUp zeroes the static
 * counters and drops held ads so no test depends on another's leftovers.
 */
package com.global.stock.GoodNightKissGIFImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_ADMODULE_Controller.GNKGImage_AppOpenController;

import ads.AdManager;
import ads.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The rules the ad jobs rest on: the step count, each mode's fallback ids, the end of a chain. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * These are the IsAdmobID values the fallback tests loop over, each expected to behave the
     * same.
     */
    private static final String[] MODES = {"0", "1", "2", "3"};
    private Activity activity;
    private int completed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.interstitialCount = AdManager.nativeLoadCount = AdManager.bannerLoadCount = 0;
        AdManager.interstitialState = 1;
        AdManager.interstitialAd = null;
        AdManager.nativeAd = null;
        GNKGImage_AppOpenController.loadAttempts = 0;
    }

    @Test
    public void forwardAndBackStepsShareOneCountAndShowOnTheirOwnEveryNth() {
        Prefs.putString("AdmobInterstitial1", "standin/interstitial/1");
        // Forward steps use AdCount and back steps use AdCountBack, but both are checked against
        // the one count that every step advances.
        Prefs.putInt(3, "AdCount");
        Prefs.putInt(2, "AdCountBack");
        AdManager.loadInterstitial();
        idle();
        // count:      0     1      2     3     4     5      6
        String steps = "F+ F- B+ F+ B+ F- B+";
        for (String step : steps.split(" ")) {
            step(step.charAt(0) == 'F', step.charAt(1) == '+');
        }
        // Every step counts whether it shows or not, so seven steps give seven.
        assertEquals(7, AdManager.interstitialCount);

        // IsAdOnBack 0 stops only back steps. IsAdShow 0 then stops both directions. In both cases
        // the count stays at 7 and the held ad is kept.
        Prefs.putInt(0, "IsAdOnBack");
        step(false, false);
        assertEquals(7, AdManager.interstitialCount);
        Prefs.putInt(0, "IsAdShow");
        step(true, false);
        step(false, false);
        assertEquals(7, AdManager.interstitialCount);

        // Showing is on again with AdCount 1, but no ad is held and custom ads are off. The step
        // still advances the count to 8 and runs its callback at once without showing anything.
        Prefs.putInt(1, "IsAdShow");
        Prefs.putInt(0, "IsCustomAdShow");
        Prefs.putInt(1, "AdCount");
        AdManager.interstitialAd = null;
        step(true, false);
        assertEquals(8, AdManager.interstitialCount);
    }

    /** One step; the callback goes on at once, and a shown ad is dropped and reloaded after it. */
    private void step(boolean forward, boolean shows) {
        Object ad = AdManager.interstitialAd;
        int before = completed;
        if (forward) {
            AdManager.showInterstitial(activity, () -> completed++);
        } else {
            AdManager.showInterstitialOnBack(activity, () -> completed++);
        }
        // The callback must already have run inside the show call, before the looper is idled.
        assertEquals(before + 1, completed);
        // A shown ad is released during the call; a step that does not show must leave the same
        // instance held.
        assertEquals(shows ? null : ad, AdManager.interstitialAd);
        // Idling lets the reload finish, and a shown step must leave a different, newly loaded ad.
        idle();
        if (shows) {
            assertNotNull(AdManager.interstitialAd);
            assertNotSame(ad, AdManager.interstitialAd);
        }
    }

    @Test
    public void aFailedInterstitialTriesTheSecondAndThirdIdInEveryModeAndStopsAfterTheThird() {
        for (String mode : MODES) {
            Prefs.putString("IsAdmobID", mode);
            // Only the third id is set, so the load must fail twice before it succeeds.
            ids("AdmobInterstitial", "", "", "standin/interstitial/3");
            AdManager.loadInterstitial();
            idle();
            assertNotNull(mode, AdManager.interstitialAd);
            // With all three ids blank, the chain ends with no ad held and interstitialState set
            // to 1.
            ids("AdmobInterstitial", "", "", "");
            AdManager.loadInterstitial();
            idle();
            assertNull(mode, AdManager.interstitialAd);
            assertEquals(1, AdManager.interstitialState);
        }
    }

    @Test
    public void aFailedNativeTriesTheSecondAndThirdIdInEveryMode() {
        for (String mode : MODES) {
            Prefs.putString("IsAdmobID", mode);
            // A working second id must win over the third; a blank second id must fall through to
            // the third.
            for (String second : new String[] {"standin/native/2", ""}) {
                ids("AdmobNative", "", second, "standin/native/3");
                // Both native load methods must follow the same order, and each starts from a null
                // nativeAd.
                for (int alt = 0; alt < 2; alt++) {
                    AdManager.nativeAd = null;
                    if (alt == 0) {
                        AdManager.loadNativeAds(activity);
                    } else {
                        AdManager.loadNativeAdsAlt(activity);
                    }
                    idle();
                    assertEquals(mode, second.isEmpty() ? "standin/native/3" : second, AdManager.nativeAd.getHeadline());
                    // nativeLoadCount must be back at 0 when the chain ends.
                    assertEquals(0, AdManager.nativeLoadCount);
                }
            }
        }
    }

    @Test
    public void aFailedBannerTriesTheSecondAndThirdIdInEveryModeAndThenLoadsAnew() {
        for (String mode : MODES) {
            Prefs.putString("IsAdmobID", mode);
            ids("AdmobBanner", "", "", "standin/banner/3");
            AdManager.loadBanner(activity);
            idle();
            // The unit id that loaded is read from the AdView's private adUnitId field.
            assertEquals(mode, "standin/banner/3", ReflectionHelpers.getField(AdManager.bannerAdView, "adUnitId"));
            assertEquals(0, AdManager.bannerLoadCount);
            // Right after a chain that reached the third id, a working second id must again win
            // over the third.
            ids("AdmobBanner", "", "standin/banner/2", "");
            AdManager.loadBanner(activity);
            idle();
            assertEquals(mode, "standin/banner/2", ReflectionHelpers.getField(AdManager.bannerAdView, "adUnitId"));
            assertEquals(0, AdManager.bannerLoadCount);
        }
    }

    @Test
    public void aFailedAppOpenAdTriesTheSecondAndThirdIdInEveryModeAndStopsAfterTheThird() {
        // One controller from AppStartTest.controller() is reused, with appOpenAd cleared before
        // each load.
        GNKGImage_AppOpenController controller = AppStartTest.controller();
        for (String mode : MODES) {
            Prefs.putString("IsAdmobID", mode);
            ids("AdmobAppOpen", "", "", "standin/app-open/3");
            controller.appOpenAd = null;
            controller.loadAd();
            idle();
            assertNotNull(mode, controller.appOpenAd);
            ids("AdmobAppOpen", "", "", "");
            controller.appOpenAd = null;
            controller.loadAd();
            idle();
            assertNull(mode, controller.appOpenAd);
            // loadAttempts must be back at 0 after the third id fails.
            assertEquals(0, GNKGImage_AppOpenController.loadAttempts);
        }
    }

    /**
     * Writes the values for kind + 1, kind + 2 and kind + 3; for example, AdmobNative1 to
     * AdmobNative3.
     */
    private static void ids(String kind, String first, String second, String third) {
        Prefs.putString(kind + 1, first);
        Prefs.putString(kind + 2, second);
        Prefs.putString(kind + 3, third);
    }

    /**
     * Runs all queued main-looper tasks so the load results are in place before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
