/*
 * Displays a text passed in by the caller, with buttons that enlarge or shrink its font, a native
 * ad, and actions to share the text or open the app's store page. onCreate reads the text from the
 * "tle" extra and wires the two size buttons, which share the textSize field. shh and staa are
 * click handlers bound from the layout, and shh uses the stored title.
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

public class Book1title extends AppCompatActivity {
TextView titleView;
    String title;
    MaterialIconView plus;
    MaterialIconView minus;
    int counter = 0;
    /**
     * Current font size in sp. It starts at 20, and the two buttons keep it between 13 and 50.
     */
    int textSize = 20;
    NativeExpressAdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_book1title);

        Intent i=getIntent();
         title=i.getStringExtra("tle");
        // The caller must pass "tle", because replace is called on it directly. Each underscore
        // becomes a line break, so "a_b" shows as two lines.
        title=title.replace("_","\n");
        titleView=findViewById(R.id.Ttile);
        titleView.setText(title);

        plus=findViewById(R.id.plus);
        minus=findViewById(R.id.minus);

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below 50 the size grows by one; at 50 it stays put and a toast explains why.
                // From 49, one press gives 50 and the next press keeps 50.
                if (textSize < 50)
                    textSize++;
                else
                    Toast.makeText(Book1title.this, "لايمكن تكبير الخط اكبر من ذلك", Toast.LENGTH_SHORT).show();
                // This runs on every press, even when the size did not change.
                titleView.setTextSize(textSize);
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the plus handler with 13 as the floor: from 14, one press gives 13
                // and the next keeps 13 and shows a toast.
                if (textSize > 13)
                    textSize--;
                else
                    Toast.makeText(Book1title.this, "لايمكن تصغير الخط اصغر من ذلك", Toast.LENGTH_SHORT).show();
                titleView.setTextSize(textSize);
            }
        });

//native ads


        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdLoader adLoader=new AdLoader.Builder(this,"ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The template view is looked up when the ad arrives, and it fills itself
                        // from the ad's assets.
                        TemplateView templateView=findViewById(R.id.my_template);
                        templateView.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        AdRequest adRequest=new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }
 /**
  * Shares the displayed title, line breaks included, followed by the app's store link as plain
  * text. The system decides which app receives it.
  */
 public void shh(View view){

        Intent in=new Intent();
     in.setAction(Intent.ACTION_SEND);
     in.putExtra(Intent.EXTRA_SUBJECT," تطبيق رسالة سعادة ");
     in.putExtra(Intent.EXTRA_TEXT,"\n"+title+"\n"+"تفضل رابط  تطبيق رسالة سعادة   http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp"+" "+"\n");
     in.setType("text/plain");
     startActivity(in);

 }
 /**
  * Opens the app's store page in whatever app handles the link.
  */
 public void staa(View view){

     Intent intent= new Intent(Intent.ACTION_VIEW,
                 Uri.parse("http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp"));

         startActivity(intent);

 }
}
