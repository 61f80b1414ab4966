/*
 * Full-screen progress dialog for the save screen, styled with ProgressDialog and showing the
 * ad-loading layout.
 */
package ads;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import com.global.stock.GoodNightKissGIFImage.KGIF_COUPLE_All_Activity.KGIF_COUPLE_SaveActivity;
import com.global.stock.GoodNightKissGIFImage.R;

public final class LoadingDialog extends ProgressDialog {
    public LoadingDialog(KGIF_COUPLE_SaveActivity activity) {
        super(activity, R.style.ProgressDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nkg_gif_loading_ad_progress);
        // Sizing runs after super.onCreate and setContentView so the window fills the screen
        // rather than wrapping its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }
}
