// Stand-in for outside code with no known package or behaviour (see README): the splash calls
// up.process(this) before super.onCreate; this accepts the call and does nothing.
package hm.mod.update;

import android.app.Activity;

public final class up {

    private up() {
    }

    public static void process(Activity activity) {
    }
}
