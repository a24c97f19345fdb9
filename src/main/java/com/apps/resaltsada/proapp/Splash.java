/*
 * Shows a full-screen splash for 5 seconds and asks for the draw-over-other-apps permission if it
 * is missing, while an interstitial loads in the background. When the timeout fires, a loaded ad
 * is shown and MainActivity starts after the user closes it. Otherwise MainActivity starts
 * directly, and the splash finishes in both cases.
 */
package com.apps.resaltsada.proapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Splash extends AppCompatActivity {


    private InterstitialAd mInterstitialAd;
    /**
     * Timeout in milliseconds, so the switch happens 5 seconds after onCreate.
     */
    private static int SPLASH_TIME_OUT = 5000;
    /**
     * Runs the timeout; onDestroy drops it when the user leaves the splash first.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Runs before the ad setup. The dialog does not pause the timeout, so the splash can
        // finish while it is still open.
        checkDrawOverlayPermission();
        // add ads
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID");

        mInterstitialAd.setAdListener(new AdListener() {
            // This is the path to MainActivity when an ad was shown at the timeout; the start
            // comes after the ad is closed, not when it opens.
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                Intent intent = new Intent(Splash.this, MainActivity.class);
                startActivity(intent);

            }

        });

        requestNewInterstitial();


        handler.postDelayed(new Runnable() {


            @Override
            public void run() {
                Intent intent = new Intent(Splash.this, MainActivity.class);
                // isLoaded is false while the load is still running or after it failed, so a slow
                // or failed ad falls back to starting MainActivity right away.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(intent);
                }
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    public void checkDrawOverlayPermission() {
        // Checked on every onCreate, so the dialog appears on each launch until the permission is
        // granted.
        if (!Settings.canDrawOverlays(this)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("تشغيل ف الخلفية");
            alertDialogBuilder.setMessage("برجاء السماح للتطبيق بالتشغيل فى الخلفية لكى تعمل مميزات التطبيق بشكل مناسب");
            alertDialogBuilder.setPositiveButton("موافق", (dialog, which) -> {
                // The "package:" URI opens the system overlay settings page for this app's
                // package.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getApplicationContext().getPackageName()));
                startActivityForResult(intent, 6);
            });

            alertDialogBuilder.setNegativeButton("الغاء", (dialog, which) -> {
                dialog.dismiss();
            });
            alertDialogBuilder.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Starts an asynchronous load into the single mInterstitialAd, whose isLoaded reports the
     * outcome.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()

                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
