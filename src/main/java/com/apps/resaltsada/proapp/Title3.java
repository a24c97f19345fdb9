/*
 * Displays one text passed in by the launching intent, lets the user step its font size between 13
 * and 50 with two icon buttons, and loads a native ad into a template view. The text is kept in
 * the field title so that shares can put it into a plain-text send intent, while rates opens the
 * app's store page.
 */
package com.apps.resaltsada.proapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class Title3 extends AppCompatActivity {
    TextView titleView;
    /**
     * The displayed text after underscores are turned into line breaks; shares reuses it.
     */
    String title;

    NativeExpressAdView mAdView;

    int counter=0;

    MaterialIconView plus,minus,ssharem,starts;
    /**
     * Current size in sp, starting at 20; the two click handlers keep it between 13 and 50.
     */
    int textSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_title3);

        Intent intent = getIntent();
        // Requires the launching intent to carry the "tle" string extra, since replace is called
        // on the result directly.
        title = intent.getStringExtra("tle");
        // Each underscore becomes a line break, so "a_b" shows as two lines.
        title = title.replace("_", "\n");
        titleView = findViewById(R.id.Ttile);
        titleView.setText(title);


        plus=findViewById(R.id.plus);
        minus=findViewById(R.id.minus);



        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below 50 the size grows by one; at 50 it stays and a toast says so. Starting
                // from 20, thirty presses reach 50, and the size is reapplied either way.
                if (textSize < 50) {
                    textSize += 1;
                }else{
                    Toast.makeText(Title3.this,"لايمكن تكبير الخط اكبر من ذلك",Toast.LENGTH_SHORT).show();
                }
                titleView.setTextSize(textSize);


            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the plus handler: at 14 one press gives 13, and a further press only
                // shows the toast.
                if (textSize > 13) {
                    textSize -= 1;
                }else{
                    Toast.makeText(Title3.this,"لايمكن تصغير الخط اصغر من ذلك",Toast.LENGTH_SHORT).show();
                }
                titleView.setTextSize(textSize);

            }
        });


        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        // When the SDK delivers a native ad, it is handed to the template view with id
        // my_template.
        AdLoader adLoader=new AdLoader.Builder(Title3.this,"ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        TemplateView templateView=findViewById(R.id.my_template);
                        templateView.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }




    /**
     * Public with a View parameter, the signature an android:onClick handler needs; it sends the
     * title and a store link as text/plain to an app that accepts ACTION_SEND.
     */
    public void shares(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, " تطبيق رسالة سعادة ");
        intent.putExtra(Intent.EXTRA_TEXT, "\n" +
                title + "\n" +
                "تفضل رابط  تطبيق رسالة سعادة   http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp \n");
        intent.setType("text/plain");
        startActivity(intent);

    }

    /**
     * Opens the store listing through ACTION_VIEW; which app handles the link is left to the
     * device.
     */
    public void rates(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp")));
    }
}
