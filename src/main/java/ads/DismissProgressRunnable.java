/*
 * Closes the shared NetworkDialogs progress dialog when run, for use wherever a Runnable is
 * expected.
 */
package ads;

public final class DismissProgressRunnable implements Runnable {

    @Override
    public void run() {
        NetworkDialogs.dismissProgress();
    }
}
