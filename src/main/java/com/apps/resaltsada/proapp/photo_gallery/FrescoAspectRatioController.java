package com.apps.resaltsada.proapp.photo_gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Gallery helpers, reached through Companion: loads an image at its own aspect ratio, and opens
 * the store page for a review.
 */
public class FrescoAspectRatioController {
    public static final FrescoAspectRatioController Companion = new FrescoAspectRatioController();

    /**
     * Loads the url into the view; once the image is set, the view takes its width to height
     * ratio.
     */
    public void setImageWithActualAspectRatio(SimpleDraweeView view, String url) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setOldController(view.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (imageInfo != null && imageInfo.getHeight() > 0) {
                            view.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                        }
                    }
                })
                .build());
    }

    public void askForReview(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp")));
    }
}
