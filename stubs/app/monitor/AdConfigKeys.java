// Stand-in for the Google Mobile Ads SDK's config keys (see README): initialize() gives each key
// its default in adsettings.AdsRuntime.instance.config unless it already has a value.
package app.monitor;

import android.content.Context;

import adsettings.AdsRuntime;

public final class AdConfigKeys {

    // Whether start-up may run off the calling thread.
    public static final String BACKGROUND_INIT = "background_init";

    private AdConfigKeys() {
    }

    public static void initialize(Context context) {
        AdsRuntime.instance.config.putIfAbsent(BACKGROUND_INIT, Boolean.FALSE);
    }
}
