package splash;

import android.app.AlertDialog;
import android.view.View;

/**
 * The server error dialog's OK button: closes the dialog, then runs the retry.
 */
public final class ServerErrorDismissListener implements View.OnClickListener {

    public final ServerErrorRetryCallback retry;
    public final AlertDialog dialog;

    public ServerErrorDismissListener(ServerErrorRetryCallback retry, AlertDialog dialog) {
        this.retry = retry;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the retry runs with this dialog already closed.
        dialog.dismiss();
        retry.onComplete();
    }
}
