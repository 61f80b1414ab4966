/*
 * Drives the splash screen against a local HTTP server and checks three things: the fetched config
 * lands in Prefs and in static fields, a server that refuses connections leads to an error dialog
 * with a retry, and a second server serving src/test/resources/update brings up the update dialog.
 * useServer switches the address through the gnkg.server system property and clears the cached
 * Retrofit in ApiClient, so the next request uses the new address. Every test that switches
 * servers restores the default one in a finally block, because both the property and the static
 * field outlive a single test. setUp clears the static list of pending custom ads and the
 * interstitial counter before each test.
 */
package com.global.stock.GoodNightKissGIFImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.activity.RecyclerSpacing;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_SplashActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_StartActivity;

import ads.AdManager;
import ads.ApiClient;
import ads.NetworkDialogs;
import ads.Prefs;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Static and started only while it is still null, so the update server is started once while
     * the class stays loaded, and later runs reuse it.
     */
    private static String updateServer;
    private String server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        Host.providers();
        // The pending list is static, so ads queued by an earlier launch would inflate the size
        // checked below.
        NetworkDialogs.pending.clear();
        AdManager.interstitialCount = 0;
    }

    @Test
    public void theServersConfigLandsInPrefsAndItsCustomAdsAreQueued() {
        // Launch runs the whole splash fetch; every value asserted after it comes from the default
        // server's response.
        Host.launch();

        assertEquals("standin/interstitial/1", Prefs.getAdmobInterstitialId());
        assertEquals(1, Prefs.prefs.getInt("IsIntroShow", 0));
        assertEquals(server + "privacy.html", Prefs.prefs.getString("privacy", ""));
        assertEquals(6, RecyclerSpacing.allCategoryRecycler);
        assertEquals(8, RecyclerSpacing.imageActivityRecycler);
        assertEquals(2, NetworkDialogs.pending.size());
        assertEquals("Moon Notes", NetworkDialogs.pending.get(0).title);
        assertEquals(server + "images/ad_banner_1.png", NetworkDialogs.pending.get(0).bannerUrl);
    }

    @Test
    public void withIsIntroShow0TheFirstTapGoesToStartAndLeavesTheFirstRunFlagUnset() {
        Activity splash = Host.launch();
        // Set after the launch so that the stored config value is overridden and the tap takes the
        // IsIntroShow 0 branch.
        Prefs.putInt(0, "IsIntroShow");

        assertTrue(Host.tap(splash, "go_loader") instanceof GNKGImage_StartActivity);
        assertFalse(splash.getSharedPreferences("prefs", 0).getBoolean("introonetime", false));
    }

    @Test
    public void aFailedServerShowsTheErrorDialogATapAsksAgainAndOkRetries() throws Exception {
        // Binds a free loopback port and closes the socket at the end of the block, so the address
        // points at a port with nothing listening and the config request fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            useServer("http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        try {
            GNKGImage_SplashActivity splash = (GNKGImage_SplashActivity) Host.launch();
            Dialog first = ShadowDialog.getLatestDialog();
            assertTrue(first.isShowing() && first.findViewById(id("btappOk")) != null);

            // While the data is not loaded, the tap stays on the splash, since Host.tap returns
            // the splash itself, and it shows a new error dialog instead of reusing the first one.
            assertSame(splash, Host.tap(splash, "go_loader"));
            Dialog second = ShadowDialog.getLatestDialog();
            assertNotSame(first, second);
            assertTrue(second.isShowing() && second.findViewById(id("btappOk")) != null);
            assertFalse(splash.dataLoaded);

            // The working server is restored before OK is tapped, so the retry succeeds: the
            // dialog closes and dataLoaded becomes true.
            useServer(server);
            Host.tap(splash, "btappOk");
            assertFalse(second.isShowing());
            assertTrue(splash.dataLoaded);
            assertEquals(server + "privacy.html", Prefs.prefs.getString("privacy", ""));
        } finally {
            // Runs even when an assertion fails, so later tests still reach the default server.
            useServer(server);
        }
    }

    @Test
    public void updatedialog1WithThisVersionShowsTheUpdateDialogAndEachBadConfigBlockFailsAlone() throws Exception {
        if (updateServer == null) {
            int port;
            // Same free-port step as in the failure test; AppServer then listens on that port and
            // serves files from src/test/resources/update.
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = socket.getLocalPort();
            }
            AppServer.main(new String[] {String.valueOf(port), "src/test/resources/update"});
            updateServer = "http://127.0.0.1:" + port + "/";
        }
        useServer(updateServer);
        try {
            Activity splash = Host.launch();

            assertTrue(Host.texts(splash).contains("Update available"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(id("update")).performClick();
            // The update button must start an ACTION_VIEW intent for the app's store page; the
            // shadow application keeps a queue of started activities, and this reads from it.
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=" + Host.PKG, store.getDataString());
            assertFalse(dialog.isShowing());

            // "AdCount": "x" stops its block after FirstInterstitialad; the blocks after it still land.
            assertTrue(ShadowToast.showedToast("No Data Found 2"));
            assertEquals(1, Prefs.prefs.getInt("FirstInterstitialad", 0));
            assertFalse(Prefs.prefs.contains("AdCountBack"));
            assertFalse(ShadowToast.showedToast("No Data Found 3"));
            assertEquals(0, Prefs.isAdShown());
            // The privacy address from the update server still arrives, which shows that a block
            // after the broken one was applied.
            assertEquals(updateServer + "privacy.html", Prefs.prefs.getString("privacy", ""));
        } finally {
            useServer(server);
        }
    }

    @Test
    public void anUpdateIsRequiredOnlyWhenTheStoredFlagIs1AndTheListHoldsExactly13() {
        Prefs.putInt(1, "Updatedialog");
        // Worked cases with the flag at 1: "12,13" holds the entry 13, which gives true; "12, 13"
        // holds " 13", space included, which gives false; "130" is not 13, which gives false; then
        // with the flag at 0, even "13" gives false.
        GNKGImage_SplashActivity.UpdateVersions = "12,13";
        assertTrue(GNKGImage_SplashActivity.isUpdateRequired());
        GNKGImage_SplashActivity.UpdateVersions = "12, 13";
        assertFalse(GNKGImage_SplashActivity.isUpdateRequired());
        GNKGImage_SplashActivity.UpdateVersions = "130";
        assertFalse(GNKGImage_SplashActivity.isUpdateRequired());

        Prefs.putInt(0, "Updatedialog");
        GNKGImage_SplashActivity.UpdateVersions = "13";
        assertFalse(GNKGImage_SplashActivity.isUpdateRequired());
    }

    /** Points the app at base: its Retrofit is built once, from gnkg.server, so the cache is dropped. */
    private static void useServer(String base) {
        System.setProperty("gnkg.server", base);
        ApiClient.retrofit = null;
    }

    private static int id(String name) {
        // Resolves a view id by name in the app's package; a name with no resource gives 0.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", Host.PKG);
    }
}
