package com.global.stock.GoodNightKissGIFImage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.AppServer;

/**
 * The host's part, as Android does it: the server the app talks to, the manifest's providers,
 * starting activities, letting the main looper and the app's background work run, taps, and the
 * permission dialog answered as a user would.
 */
public final class Host {
    /**
     * The app's package, used to resolve resource ids and to tell the app's own activity intents
     * from intents for other apps.
     */
    public static final String PKG = "com.global.stock.GoodNightKissGIFImage";
    /**
     * The request granted last, so that a request the activity still reports is not granted and
     * delivered twice.
     */
    private static ShadowActivity.PermissionsRequest answered;
    /**
     * Kept across calls, so each new screen can send the one below it to the background.
     */
    private static ActivityController<? extends Activity> top;

    private Host() {
    }

    /** Starts the stand-in server once in this JVM, unless gnkg.server already names one. */
    public static String server() throws Exception {
        String base = System.getProperty("gnkg.server");
        if (base == null) {
            int port;
            // Port 0 lets the system pick a free loopback port. The socket is closed before
            // AppServer binds the port.
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = socket.getLocalPort();
            }
            AppServer.main(new String[] {String.valueOf(port)});
            base = "http://127.0.0.1:" + port + "/";
            // Later tests in this JVM reuse the server through this property, and the app reads
            // its base URL from it.
            System.setProperty("gnkg.server", base);
        }
        return base;
    }

    /**
     * Creates the manifest's providers that Robolectric does not create by itself, over storage
     * laid out as on a device: the public folders (Pictures, ...) inside the external storage.
     * Each test has new folders, so FileProvider reads its roots anew, as in a new process.
     */
    public static void providers() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider caches its roots per authority. Without this, it would keep resolving into
        // an earlier test's folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Starts the launcher activity, as the home screen does. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(PKG));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> below = top;
            // setup() takes the new activity through create, start and resume before the one below
            // is paused.
            top = Robolectric.buildActivity(type, intent).setup();
            Activity activity = top.get();
            // Only a screen of the current application is paused. A controller left from an
            // earlier test's application is left alone.
            if (below != null && below.get().getApplication() == activity.getApplication()) {
                // the screen below goes to the background, or away when it has finished
                below.pause().stop();
                if (below.get().isFinishing()) {
                    below.destroy();
                }
            }
            // Permissions requested while the activity was being created are answered only after
            // its startup work has run.
            settle();
            return answerPermissions(activity);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The controller of the screen on top, to send it to the background and back. */
    public static ActivityController<? extends Activity> top() {
        return top;
    }

    /** Lets the main looper (and its clock) and the app's background threads run for a while. */
    public static void settle() {
        // 40 rounds move the looper clock 40 × 200 ms = 8 s, and give background threads about 40
        // × 25 ms = 1 s of real time.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag. The remaining rounds still run.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A shown permission dialog is granted, as a user would. */
    public static Activity answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // getLastRequestedPermission keeps returning the same object, so identity tells a new
        // request from one already answered.
        if (request != null && request != answered) {
            answered = request;
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            settle();
        }
        return activity;
    }

    /** Taps the view with this id name (in a shown dialog first), then follows the screen it opens. */
    public static Activity tap(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", PKG);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog covers the activity, so its views are searched first. A dismissed
        // latest dialog is ignored.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = activity.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
        }
        view.performClick();
        settle();
        // The tap may have requested permissions, so they are answered before the started screen
        // is followed.
        return follow(answerPermissions(activity));
    }

    /** The screen on top: an activity of this app that was started is created as Android does. */
    public static Activity follow(Activity activity) {
        Intent next;
        // Drains every started intent. After an in-app start, the recursive call handles the rest,
        // so a chain of screens ends on the last one.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component, such as store links, count as started outside the app
            // and are only logged.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(PKG)) {
                return follow(start(next));
            }
            System.out.println("started outside the app: " + next);
        }
        return activity;
    }

    /** The texts a person sees: the activity's, then a shown dialog's. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when an ancestor is hidden, so whole hidden subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Saves a PNG of the activity's window (native graphics mode). */
    public static void png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, which a window that was never laid out has. The
        // minimum is 1×1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
