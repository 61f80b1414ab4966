// Stand-in for outside code with no known package or behaviour (see README): the splash calls
// UnityPlayerNative.Init(this) at the end of onCreate; this accepts the call and does nothing.
package com.android.unitmdf;

import android.app.Activity;

public final class UnityPlayerNative {

    private UnityPlayerNative() {
    }

    public static void Init(Activity activity) {
    }
}
