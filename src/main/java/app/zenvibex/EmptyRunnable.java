package app.zenvibex;

/**
 * Simple Runnable implementation that does nothing when run.
 */

public final class EmptyRunnable implements Runnable {
    EmptyRunnable() {
    }

    @Override
    public final void run() {
    }
}
