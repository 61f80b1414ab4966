/*
 * Lists saved creations as thumbnails, one row per file path, each with preview, share and delete
 * actions. The path list is a static field, so every instance sees the same list, and each
 * constructor call replaces it. A tap on the thumbnail or the preview button opens
 * GNKGImage_PreviewActivity with the path as "preview". Share sends the file through a
 * FileProvider. Delete asks for confirmation first, then removes the file, its list entry and the
 * row.
 */
package app.zenvibex;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_CreationActivity;
import com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity.GNKGImage_PreviewActivity;
import com.global.stock.GoodNightKissGIFImage.R;

import java.io.File;
import java.util.ArrayList;

public final class CreationAdapter extends RecyclerView.Adapter {

    /**
     * Static and replaced by each constructor call. Every listener below indexes into it at the
     * position captured during binding.
     */
    public static ArrayList<String> paths = new ArrayList<>();
    public GNKGImage_CreationActivity activity;

    public CreationAdapter(GNKGImage_CreationActivity activity, ArrayList<String> Paths) {
        this.activity = activity;
        CreationAdapter.paths = Paths;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return paths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nkg_gif_layout_creation_item, parent, false);
        return new CreationHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, @SuppressLint("RecyclerView") final int position) {

        Uri uri = Uri.parse(paths.get(position));

        // Glide loads directly from the path string to draw the thumbnail.
        Glide.with(activity).load(paths.get(position)).
                        into(((CreationHolder) rawHolder).thumbnail);

        ((CreationHolder) rawHolder).thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                Intent intent = new Intent(activity, GNKGImage_PreviewActivity.class);
                intent.putExtra("preview", paths.get(position));
                activity.startActivity(intent);
            }
        });

        ((CreationHolder) rawHolder).shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                // Shares the file through the app's FileProvider, whose paths cover the saved
                // creations under Pictures, with read access granted to the receiving app.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                // The authority is the package name plus ".provider". It must match the provider
                // declared for the app, or getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(paths.get(position)));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/gif");
                // The shared text is the app name followed by a store listing link built from the
                // package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " Created By : http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                activity.startActivity(Intent.createChooser(shareIntent, "Share image using"));
            }
        });

        ((CreationHolder) rawHolder).deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Do you want to delete this photo?");

                builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {

                        // Example: with paths [a, b, c] and position 1, file b is deleted if it
                        // exists and the list becomes [a, c]. The media scanner is then told about
                        // b's path so the media store can update.
                        File fdelete = new File(paths.get(position));
                        if (fdelete.exists()) {
                            fdelete.delete();
                        }

                        // The entry is removed even when the file was already gone, so stale paths
                        // leave the list too.
                        paths.remove(position);
                        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(String.valueOf(fdelete)))));
                        notifyDataSetChanged();

                        // After the last deletion the list is empty, and a toast says that no
                        // image was found.
                        if (paths.size() == 0) {
                            Toast.makeText(activity, "No Image Found..", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                // These refresh calls run as the dialog opens, before the user picks DELETE or
                // CANCEL.
                notifyDataSetChanged();
                builder.setNegativeButton("CANCEL", new CancelClickListener());

                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                notifyDataSetChanged();
            }
        });

        ((CreationHolder) rawHolder).previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                Intent intent = new Intent(activity, GNKGImage_PreviewActivity.class);
                intent.putExtra("preview", paths.get(position));
                activity.startActivity(intent);

            }
        });
    }

    /**
     * Only dismisses the dialog; nothing is deleted.
     */
    private static final class CancelClickListener implements DialogInterface.OnClickListener {
        CancelClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Holds the thumbnail and the three action areas of one creation row.
     */
    public final class CreationHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public LinearLayout deleteButton;
        public LinearLayout previewButton;
        public LinearLayout shareButton;

        public CreationHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.imageView_cat);
            deleteButton = (LinearLayout) view.findViewById(R.id.delete_rl);
            previewButton = (LinearLayout) view.findViewById(R.id.preview_rl);
            shareButton = (LinearLayout) view.findViewById(R.id.share_rl);
        }
    }
}
