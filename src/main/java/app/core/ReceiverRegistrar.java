/*
 * Registers a null receiver for the filter, not exported, which only returns the current sticky
 * broadcast Intent matching it, or null if there is none.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverRegistrar {
    public static Intent registerReceiver(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
