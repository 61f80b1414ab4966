package listeners;

import android.content.Intent;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_MainActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_StartActivity;

import ads.AdManager;

/**
 * Runs after the start button's interstitial: opens the home screen from the start screen.
 */
public final class RateDialogListener implements AdManager.AdCallback {

    public final GNKGImage_StartActivity activity;

    public RateDialogListener(GNKGImage_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Only starts the home screen. The start screen is not finished here, so it stays in the
        // back stack.
        activity.startActivity(new Intent(activity, GNKGImage_MainActivity.class));
    }
}
