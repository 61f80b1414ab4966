/*
 * Glide listener that logs each outcome and, on success, puts the drawable into the given
 * ImageView itself.
 */
package ads;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback implements RequestListener<Drawable> {

    public final ImageView imageView;

    public ImageLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onResourceReady(Drawable response, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Log.e("#cusre_redd11", "" + response);
        imageView.setImageDrawable(response);
        // Returning false lets Glide still deliver the resource to its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.e("#cusre_fail11", "" + error);
        // Returning false leaves failure handling, such as an error placeholder, to Glide.
        return false;
    }
}
