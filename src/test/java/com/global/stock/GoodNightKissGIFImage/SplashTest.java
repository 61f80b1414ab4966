package com.global.stock.GoodNightKissGIFImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_StartActivity;
import com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity.KGIF_COUPLE_Privacy_Policy_Activity;

import ads.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private String server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        Host.providers();
    }

    @Test
    public void theConfigLandsInPrefsAndTheTapGoesToPrivacyOnTheFirstRunThenToStart() {
        Activity splash = Host.launch();

        assertEquals("standin/interstitial/1", Prefs.getAdmobInterstitialId());
        assertEquals(1, Prefs.prefs.getInt("IsIntroShow", 0));
        assertEquals(server + "privacy.html", Prefs.prefs.getString("privacy", ""));

        assertTrue(Host.tap(splash, "go_loader") instanceof KGIF_COUPLE_Privacy_Policy_Activity);
        assertTrue(Host.tap(Host.launch(), "go_loader") instanceof GNKGImage_StartActivity);
    }
}
