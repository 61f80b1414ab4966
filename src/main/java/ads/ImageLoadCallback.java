package ads;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import error.ResponseError;

import listener.ResponseListener;

public final class ImageLoadCallback implements ResponseListener<Drawable> {

    public final ImageView imageView;

    public ImageLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(Drawable response) {
        // Logs at error level even on success, and a null drawable is logged as "null".
        Log.e("#cusre_redd11", "" + response);
        imageView.setImageDrawable(response);

    }

    @Override
    public void onError(ResponseError error) {
        Log.e("#cusre_fail11", "" + error);
    }
}
