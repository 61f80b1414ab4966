/*
 * Runs the first-run screens (privacy policy, language and permission) under Robolectric, using
 * the address that Host.server() returns. setUp loads an interstitial and resets the static
 * AdManager.interstitialCount to zero, so a test can count interstitial steps by reading that
 * field. Each test starts one screen with Host.start, clicks views found by their resource name,
 * and checks which activity a tap opened or which tick drawables are shown. The helpers at the end
 * turn those names into resource ids and intents in the app's package.
 */
package com.global.stock.GoodNightKissGIFImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_LanguageActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_PermissionActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_StartActivity;
import com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity.KGIF_COUPLE_Privacy_Policy_Activity;

import ads.AdManager;
import ads.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-run screens after the splash: privacy, language, permission. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Base address that page names such as privacy.html are appended to directly.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        Host.providers();
        // The interstitial step as after the splash's config: an ad loaded, the count at 0.
        Prefs.putString("IsAdmobID", "1");
        Prefs.putString("AdmobInterstitial1", "standin/interstitial/1");
        // The counter is static and would otherwise carry over from the previous test.
        AdManager.interstitialCount = 0;
        AdManager.loadInterstitial();
        // Runs the work queued on the main looper, so the load has finished before any test
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void privacyLoadsTheConfigsUrlAcceptAndSkipGoToLanguageAndBackClosesAfterTheBackAd() {
        // The privacy screen is expected to load the address stored under this key, so the key is
        // set before the screen starts.
        Prefs.putString("privacy", server + "privacy.html");
        Activity privacy = Host.start(intent(KGIF_COUPLE_Privacy_Policy_Activity.class));
        WebView web = privacy.findViewById(id("webView"));
        // The shadow records the address passed to the WebView without fetching it, so no network
        // content is needed.
        assertEquals(server + "privacy.html", shadowOf(web).getLastLoadedUrl());

        assertTrue(Host.tap(privacy, "accept_iv") instanceof GNKGImage_LanguageActivity);
        assertTrue(Host.tap(privacy, "_skip") instanceof GNKGImage_LanguageActivity);
        // Each of the two taps is one interstitial step, so the counter goes from 0 to 1 to 2.
        assertEquals(2, AdManager.interstitialCount);

        privacy.onBackPressed();
        // Back is a third interstitial step, and it also has to finish the screen.
        assertEquals(3, AdManager.interstitialCount);
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void languageTicksOneRowAtATimeAndContinueGoesToPermission() {
        Activity language = Host.start(intent(GNKGImage_LanguageActivity.class));
        // Tick images in row order; clicking lout_hindi must tick iv_2 and clicking lout_other
        // must tick iv_4.
        String[] ticks = {"iv_1", "iv_2", "iv_3", "iv_4"};

        language.findViewById(id("lout_hindi")).performClick();
        // Exactly the clicked row may be ticked, so the second check also proves that the first
        // tick was cleared.
        assertTicked(language, ticks, "iv_2", "nkgif_lan_selected", "nkgif_lan_unselect");
        language.findViewById(id("lout_other")).performClick();
        assertTicked(language, ticks, "iv_4", "nkgif_lan_selected", "nkgif_lan_unselect");

        assertTrue(Host.tap(language, "continue_rl") instanceof GNKGImage_PermissionActivity);
    }

    @Test
    public void permissionTicksOneOptionAtATimeAndAllowAndSkipGoToStart() {
        Activity permission = Host.start(intent(GNKGImage_PermissionActivity.class));
        String[] ticks = {"iv_done1", "iv_done2", "iv_done3"};

        permission.findViewById(id("iv_done3")).performClick();
        // Same single-choice rule as the language rows: one selected drawable, and every other
        // tick unselected.
        assertTicked(permission, ticks, "iv_done3", "nkgif_permission_selected", "nkgif_permission_unselect");
        permission.findViewById(id("iv_done1")).performClick();
        assertTicked(permission, ticks, "iv_done1", "nkgif_permission_selected", "nkgif_permission_unselect");

        assertTrue(Host.tap(permission, "allow_rl") instanceof GNKGImage_StartActivity);
        assertTrue(Host.tap(permission, "_skip") instanceof GNKGImage_StartActivity);
    }

    /**
     * For each tick, looks up the id of the on or off drawable by name and compares it with the
     * resource the ImageView's drawable was created from; the tick name becomes the failure
     * message.
     */
    private static void assertTicked(Activity activity, String[] ticks, String ticked, String on, String off) {
        for (String tick : ticks) {
            ImageView view = activity.findViewById(id(tick));
            int drawable = RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(tick.equals(ticked) ? on : off, "drawable", Host.PKG);
            assertEquals(tick, drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
        }
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static int id(String name) {
        // getIdentifier returns 0 when no resource has that name, so a typo in a name shows up as
        // a missing view.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", Host.PKG);
    }
}
