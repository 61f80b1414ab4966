package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The "Open" button of the small custom native: opens the ad's URL, like the other custom ad
 * buttons.
 */
public final class OpenAdLinkListener implements View.OnClickListener {

    public final Activity activity;
    public final String url;

    public OpenAdLinkListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // If no installed app handles the URL, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
