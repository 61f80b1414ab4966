/*
 * Forwards process lifecycle events to the controller without reflection, passing only ON_START on
 * to onStart. The lifecycle library calls it twice per event, once with onAny false and once with
 * onAny true, and only the first call does anything here.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_ADMODULE_Controller;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GNKGImage_AppOpenController_LifecycleAdapter implements GeneratedAdapter {

    public final GNKGImage_AppOpenController controller;

    public GNKGImage_AppOpenController_LifecycleAdapter(GNKGImage_AppOpenController controller) {
        this.controller = controller;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The controller has no ON_ANY handler, so the pass made for such handlers returns at
        // once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip if onStart was already delivered for this event
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            controller.onStart();
        }
    }
}
