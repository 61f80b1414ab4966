/*
 * Runnable that closes NetworkDialogs' shared progress dialog when it is showing.
 */
package ads;

public final class DismissDialogRunnable implements Runnable {

    @Override
    public void run() {
        NetworkDialogs.dismissProgress();
    }
}
