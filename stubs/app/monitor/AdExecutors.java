// Stand-in for the Google Mobile Ads SDK's start-up executors (see README): each runs a task on a
// new daemon thread.
package app.monitor;

import java.util.concurrent.Executor;

public final class AdExecutors {

    public static final Executor background = task -> start(task, "ads-background");
    public static final Executor lightweight = task -> start(task, "ads-lightweight");

    private AdExecutors() {
    }

    private static void start(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }
}
