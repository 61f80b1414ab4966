/*
 * Static accessors over one SharedPreferences and its editor, which must be assigned before any
 * call or the call throws NullPointerException. Ad unit ids default to an empty string when unset.
 * The IsAdShow and IsCustomAdShow flags default to 1, so ads are on unless another value is
 * stored.
 */
package ads;

import android.content.SharedPreferences;

public final class Prefs {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static void putString(String key, String value) {
        editor.putString(key, value);
        // apply writes to disk in the background; the in-memory value is visible to getters at
        // once.
        editor.apply();
    }

    /**
     * Takes the value before the key, the reverse of putString.
     */
    public static void putInt(int value, String key) {
        editor.putInt(key, value);
        editor.apply();
    }

    public static String getAdmobAppOpenId() {
        return prefs.getString("AdmobAppOpen1", "");

    }

    public static String getAdmobInterstitialId() {
        return prefs.getString("AdmobInterstitial1", "");
    }

    public static String getAdmobInterstitial2Id() {
        return prefs.getString("AdmobInterstitial2", "");
    }

    public static String getAdmobInterstitial3Id() {
        return prefs.getString("AdmobInterstitial3", "");
    }

    public static String getAdmobNativeId() {
        return prefs.getString("AdmobNative1", "");
    }

    public static String getAdmobNative2Id() {
        return prefs.getString("AdmobNative2", "");
    }

    public static String getAdmobNative3Id() {
        return prefs.getString("AdmobNative3", "");
    }

    public static int isAdShown() {
        return prefs.getInt("IsAdShow", 1);
    }


    public static String getAdmobId() {
        return prefs.getString("IsAdmobID", "0");
    }


    public static int isCustomAdShown() {
        return prefs.getInt("IsCustomAdShow", 1);
    }


    public static String getNativeButtonColor() {
        return prefs.getString("NativeButtonColor", "#0C65FF");
    }
}
