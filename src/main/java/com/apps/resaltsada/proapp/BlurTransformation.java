package com.apps.resaltsada.proapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

/**
 * A Picasso transformation that blurs the image with RenderScript's intrinsic blur at radius 20.
 */
public class BlurTransformation implements Transformation {


    RenderScript rs;

    public BlurTransformation(Context context) {
        rs = RenderScript.create(context);
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        try {
            // Below API 17 the image is returned unblurred.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
                return bitmap;
            // A mutable ARGB_8888 copy matches the U8_4 element, and the result can be written
            // back into it.
            Bitmap blurredBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            // Allocate memory for Renderscript to work with
            Allocation input = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
            Allocation output = Allocation.createTyped(rs, input.getType());
            // Load up an instance of the specific script that we want to use.
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);
            // Set the blur radius
            script.setRadius(20);
            // Start the ScriptIntrinisicBlur
            script.forEach(output);
            // Copy the output to the blurred bitmap
            output.copyTo(blurredBitmap);
            // Free the native memory of this run's allocations and script
            input.destroy();
            output.destroy();
            script.destroy();
            // Picasso requires the source to be recycled when a different bitmap is returned.
            bitmap.recycle();
            return blurredBitmap;
        }catch  (Exception e){
            e.printStackTrace();
        }
        // On failure the untouched source is returned. It has not been recycled yet, because
        // recycle() is the last call before the return.
        return bitmap;
    }

    /**
     * Picasso uses this key to cache results. Every instance shares it, so the cached blur is the
     * same whatever the radius.
     */
    @Override public String key() { return "blur"; }
}
