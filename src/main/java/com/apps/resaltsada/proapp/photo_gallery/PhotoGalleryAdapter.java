/*
 * Backs the gallery list: GalleryActivity appends each fetched page with insertData, and every row
 * binds one Image URL into a Fresco view through FrescoAspectRatioController. Tapping the picture
 * opens a full-screen viewer over the whole loaded list, starting at that row. Each row's holder
 * handles three buttons. Save renders the shown picture to a JPEG in shared external storage once
 * write permission is granted. Share renders it to a PNG in the app's own pictures folder and
 * sends a content URI through a chooser, and like asks for a review.
 */
package com.apps.resaltsada.proapp.photo_gallery;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.resaltsada.proapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class PhotoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only item store: its size is the item count, and adapter positions index into it
     * directly.
     */
    private final List<Image> imagesList = new ArrayList<>();
    private final List<Integer> loadedAdsIndex = new ArrayList<>();
    private static final String TAG = "PhotoGalleryAdapter";
    private final List<UnifiedNativeAd> unifiedNativeAds = new ArrayList<>();
    /**
     * Kept as an Activity because requestPermissions, shouldShowRequestPermissionRationale and the
     * viewer all need one.
     */
    private final Activity mContext;
    private final Map<Integer, UnifiedNativeAd> integerUnifiedNativeAdMap = new HashMap<>();

    public PhotoGalleryAdapter(Activity context) {
        mContext = context;
    }
    private static final int IMAGE_VIEW_TYPE = 0;

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_container, parent, false);
            return new ImageViewHolder(view);
    }
    /**
     * Every position shares one type, so only ImageViewHolder is created and the cast in
     * onBindViewHolder holds.
     */
    @Override
    public int getItemViewType(int position) {
            return IMAGE_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            String url = imagesList.get(position).getImageUrl();
            FrescoAspectRatioController.Companion.setImageWithActualAspectRatio(imageHolder.galleryImage, url);
            // The viewer gets the full list and this row's position, so the user can swipe across
            // every image loaded so far; the formatter turns each Image into its URL.
            imageHolder.galleryImage.setOnClickListener(v -> new ImageViewer.Builder<>(mContext, imagesList)
                    .setFormatter(Image::getImageUrl)
                    .setStartPosition(position)
                    .hideStatusBar(false)
                    .allowZooming(true)
                    .allowSwipeToDismiss(true)
                    .show());
    }
    /**
     * Appends rather than replaces, so pages accumulate in fetch order; notifyDataSetChanged then
     * rebinds every row.
     */
    public void insertData(List<Image> images) {
            imagesList.addAll(images);
            notifyDataSetChanged();
    }
    public class ImageViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        private final SimpleDraweeView galleryImage;
        private final TextView save_image;
        private final TextView like_image;
        private final TextView share_image;
        ImageViewHolder(View itemView) {
            super(itemView);
            galleryImage = itemView.findViewById(R.id.gallery_image);
            save_image = itemView.findViewById(R.id.save_image);
            share_image = itemView.findViewById(R.id.share_image);
            like_image = itemView.findViewById(R.id.like_image);
            save_image.setOnClickListener(this);
            share_image.setOnClickListener(this);
            like_image.setOnClickListener(this);
        }
        /**
         * Dispatches on the clicked view's id; getAdapterPosition gives this row's current index
         * into imagesList.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.save_image ){
                downloadWallpaper(imagesList.get(getAdapterPosition()));
            }
            else if (v.getId() == R.id.like_image) {
               FrescoAspectRatioController.Companion.askForReview(mContext);
            }else {
                // Only the share button is left among the views using this listener. The bitmap
                // copies what the view currently draws, at the view's size, rather than the source
                // file.
                Bitmap bitmap =  Bitmap.createBitmap(galleryImage.getWidth(), galleryImage.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                galleryImage.draw(canvas);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                share.putExtra(Intent.EXTRA_TEXT, "لتحميل المزيد من الصور حمل التطبيق\n" +
                        " \n" + " http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp" );
                mContext.startActivity(Intent.createChooser(share, "رسالة سعادة"));
                Toast.makeText(mContext, "مشاركه الصوره" , Toast.LENGTH_SHORT).show();

            }
        }
        /**
         * Writes the bitmap as a PNG, named with the current time in milliseconds, into the
         * app-specific external Pictures folder. It returns a FileProvider content URI, or null if
         * opening or writing the file throws. PNG is lossless, so the quality value 90 has no
         * effect.
         */
        private Uri getLocalBitmapUri(Bitmap bmp) {
            Uri bmpUri = null;
            try {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                File file =  new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "wallpaper" + System.currentTimeMillis() + ".png");
                FileOutputStream out = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                // The authority must match a FileProvider declared for the app, and the file must
                // lie in one of its configured paths, or getUriForFile throws.
                bmpUri = FileProvider.getUriForFile(mContext, "com.apps.resaltsada.proapp.provider", file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bmpUri;
        }

        /**
         * Renders what the row's view currently shows, at its width and height, and passes it to
         * saveWallpaperAndGetUri together with the image id.
         */
        private void downloadWallpaper(Image image) {
            Bitmap bitmap =  Bitmap.createBitmap(galleryImage.getWidth(), galleryImage.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            galleryImage.draw(canvas);
            Uri savedUri = saveWallpaperAndGetUri(bitmap, image.getId());
            // Null when nothing was written: permission was only asked for, or the write failed.
            if (savedUri != null) {
                Toast.makeText(mContext, "تم الحفظ بنجاح في ذاكره الهاتف " , Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Writes only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it either opens
         * the app's settings page or asks for the permission, then returns null without saving.
         * The user has to tap save again after granting the permission.
         */
        private Uri saveWallpaperAndGetUri(Bitmap myBitmap, String id) {
            Uri bitmapUri = null;
            if (ContextCompat.checkSelfPermission(mContext,
                    WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                        WRITE_EXTERNAL_STORAGE)) {
                    // Send the user to the app's settings screen
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                    intent.setData(uri);
                    mContext.startActivity(intent);
                } else {
                    // No explanation needed, we can request the permission.
                    int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 100;
                    ActivityCompat.requestPermissions(mContext,
                            new String[]{WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

                }
            } else {
                // Permission has already been granted
                String directory_path = Environment.getExternalStorageDirectory().toString() + "/ رسالة سعادة";
                File directory = new File(directory_path);
                // Creates the folder and any missing parents, and the random UUID name keeps
                // repeated saves from overwriting each other.
                directory.mkdirs();
                File file = new File(directory, UUID.randomUUID() + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    // Uses the same provider authority as the share path, so the same FileProvider
                    // rules apply to this file.
                    bitmapUri = FileProvider.getUriForFile(mContext, "com.apps.resaltsada.proapp.provider", file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bitmapUri;
        }
    }
}
