// Stand-in for the Google Mobile Ads SDK's runtime config (see README): a map from
// app.monitor.AdConfigKeys names to values, filled by AdConfigKeys.initialize.
package adsettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsRuntime {

    public static final AdsRuntime instance = new AdsRuntime();

    public final Map<String, Object> config = new ConcurrentHashMap<>();

    private AdsRuntime() {
    }
}
