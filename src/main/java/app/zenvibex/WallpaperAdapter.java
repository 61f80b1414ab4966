/*
 * Shows wallpaper thumbnails in a RecyclerView and saves a full image to shared storage when its
 * download button is tapped. Each bind loads the thumbnail with Glide and attaches two listeners.
 * A thumbnail tap only logs the position. A download tap builds a ProgressDialog into the
 * adapter's field and starts SaveBitmapTask with the item's imageUrl. The task shows that dialog,
 * downloads the image and writes it as a JPEG, registers the file with the media scanner, then
 * dismisses the dialog and shows a success or error toast.
 */
package app.zenvibex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_Images_Activity;
import com.global.stock.GoodNightKissGIFImage.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import app.quote.task.RequestHelper;

import model.ImageItem;

public final class WallpaperAdapter extends RecyclerView.Adapter {

    public ArrayList<ImageItem> images;
    public Activity activity;
    public View inflatedView;
    /**
     * One field serves every download, and each tap replaces it before its task starts.
     * SaveBitmapTask reads it in onPreExecute and onPostExecute.
     */
    public ProgressDialog progressDialog;

    public WallpaperAdapter(GNKGImage_Images_Activity activity, ArrayList images) {
        this.images = images;
        this.activity = activity;
        new RequestHelper(activity);
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        inflatedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nkg_gif_layout_wallframe, parent, false);
        // Every view type gets the same wallframe layout, and viewType is never read.
        return new WallpaperHolder(inflatedView);
    }

    @Override
    public final int getItemViewType(int position) {
        boolean endOfList;
        // The type is -1 when position equals the list size, and position + 1000 for a null item,
        // so position 3 gives 1003. Otherwise the type is the position itself.
        endOfList = position == images.size();
        if (endOfList) {
            return -1;
        } else {
            ImageItem item = images.get(position);
            if (item == null) {
                return position + 1000;
            }

            // Because each position has its own type, RecyclerView reuses a holder only for that
            // same position.
            return position;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {
        // The instanceof check guards the casts below. The loading bar is made visible here, and
        // nothing in this class hides it again.
        if ((rawHolder instanceof WallpaperHolder)) {

            ((WallpaperHolder) rawHolder).thumbnail.setOnClickListener(new LogClickListener(position));

            ((WallpaperHolder) rawHolder).loadingBar.setVisibility(View.VISIBLE);

            try {
                // Downloads and decodes the thumbnail on the calling thread, which is the main
                // thread during binding. The decoded bitmap is never used, so a failure here (on
                // Android a NetworkOnMainThreadException) is caught on its own and the row is
                // still bound below.
                try {
                    URL url = new URL(images.get(position).thumbnailUrl);
                    Bitmap temp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // From here on the outer try catches failures, such as those from a null item. The
                // row then keeps only the listeners set before the failure.
                Log.e("#sizee", "=" + images.get(position).imageUrl);

                ((RequestBuilder) Glide.with(activity).load(images.get(position).thumbnailUrl)
                        .placeholder(R.color.greyplcae)).into(((WallpaperHolder) rawHolder).thumbnail);

                ((WallpaperHolder) rawHolder).downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        try {
                            // The dialog must be stored before execute is called, because execute
                            // runs onPreExecute, which shows it.
                            progressDialog = new ProgressDialog(activity);
                            progressDialog.setMessage(activity.getString(R.string.saving));

                            // The task downloads the full image from this address in its
                            // background step, off the main thread.
                            new SaveBitmapTask().execute(new String[]{images.get(position).imageUrl});

                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception ex) {
                Log.e("#exppp", String.valueOf(ex.getMessage()));
                ex.printStackTrace();
            }
        }
    }

    private static final class LogClickListener implements View.OnClickListener {
        private final int position;

        LogClickListener(int position) {
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
            Log.e("#click", "" + position);
        }
    }

    public final class WallpaperHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView downloadButton;
        public ProgressBar loadingBar;

        public WallpaperHolder(View v) {
            super(v);

            thumbnail = (ImageView) v.findViewById(R.id.imageView_cat);
            downloadButton = (ImageView) v.findViewById(R.id.ivdownload);
            loadingBar = (ProgressBar) v.findViewById(R.id.pb_image_by_cat);
        }
    }

    /**
     * Downloads the image at the address it is given, writes it to
     * Pictures/<app name>//<download folder>/<timestamp>.jpg and registers it with the media
     * scanner. The doubled separator does not change the path.
     */
    public final class SaveBitmapTask extends AsyncTask {
        /**
         * Stays null when the download fails or the data cannot be decoded.
         */
        public Bitmap bitmap;

        @Override
        public final Object doInBackground(Object[] params) {
            // Only the first string is used as the address.
            String[] params1 = (String[]) params;
            Context context = activity;

            try {
                URL Hurl = new URL(params1[0]);
                bitmap = BitmapFactory.decodeStream(Hurl.openConnection().getInputStream());
                Log.e("#image", "" + bitmap);
            } catch (IOException e) {
                System.out.println(e);
            }
            // decodeStream returns null for data it cannot decode; nothing is saved then.
            if (bitmap == null) {
                return Boolean.FALSE;
            }

            // mkdirs creates any missing parent folders. Its result is not checked, so a failure
            // only shows when the file is created below.
            File sdCardDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator
                    + context.getResources().getString(R.string.app_name) + File.separator + File.separator
                    + context.getString(R.string.downloadwallaper) + File.separator);

            if (!sdCardDirectory.exists()) {
                sdCardDirectory.mkdirs();
            }

            // Each file is named with the current time in milliseconds plus ".jpg".
            String path = sdCardDirectory.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
            File file = new File(path);

            try {
                // createNewFile only makes an empty file. The stream writes the bytes at JPEG
                // quality 100, and try-with-resources closes it even if compress throws.
                file.createNewFile();
                try (FileOutputStream fOut = new FileOutputStream(file)) {
                    Bitmap newBitmap = bitmap;
                    // Encodes as JPEG, as the .jpg name says.
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Any write failure returns FALSE, which onPostExecute reports with the error
                // toast.
                return Boolean.FALSE;
            }

            String newAbsPath = file.getAbsolutePath();

            String path1 = newAbsPath;

            try {
                // Scanning adds the new file to the media store, and the completion callback does
                // nothing. A failure here still counts as a successful save.
                MediaScannerConnection.scanFile(context, new String[]{path1}, null, new ScanCompletedListener());

            } catch (Exception e) {
                e.printStackTrace();

            }

            return Boolean.TRUE;
        }

        @Override
        public final void onPreExecute() {
            // Runs on the main thread inside execute, before doInBackground starts.
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(Object o) {
            // Unboxing works because every return path in doInBackground yields a Boolean.
            Boolean result = (Boolean) o;

            if (result) {
                // After the dialog is dismissed, a runnable that does nothing is posted with a
                // 4000 ms delay. The toast below appears at once, not after that delay.
                progressDialog.dismiss();
                (new Handler()).postDelayed(new EmptyRunnable(), 4000L);

                Context context = activity;
                Toast.makeText(context, context.getString(R.string.quote_saved), Toast.LENGTH_SHORT).show();

            } else {
                progressDialog.dismiss();
                Context context = activity;
                Toast.makeText(context, context.getString(R.string.err_saving_quote), Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(result);
        }
    }
}
