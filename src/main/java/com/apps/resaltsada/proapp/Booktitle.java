/*
 * Detail screen for one book: it shows the cover sharp in front and blurred behind, a banner ad,
 * and a fragment in the content frame. The caller supplies the cover, reading and download URLs as
 * extras. readbook and downlodbook, bound from the layout, use the URLs stored in onCreate.
 */
package com.apps.resaltsada.proapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

public class Booktitle extends AppCompatActivity {
    ImageView imagebook,imagebacground;
    /**
     * Both are set from the intent extras in onCreate and read only by the click handlers.
     */
    String urlread,urldownlod;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booktitle);

        //ads banner
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdView madbanner=findViewById(R.id.booktitle1);
        AdRequest adRequest=new AdRequest.Builder().build();
        madbanner.loadAd(adRequest);

        imagebacground=findViewById(R.id.imgebacground);
        imagebook=findViewById(R.id.imgebook);

        Intent intent=getIntent();
        urlread=intent.getStringExtra("uriread");
        urldownlod=intent.getStringExtra("uridownlod");
        String img=intent.getStringExtra("imgg");

        // The same image is loaded twice: once as is for the cover, and once through
        // BlurTransformation for the background.
        Picasso.with(getApplicationContext()).load(img).into(imagebook);
        Picasso.with(getApplicationContext()).load(img).transform(new BlurTransformation(this)).into(imagebacground);
        BlankFragment fragment=new BlankFragment();
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the frame, and the "framecontent" tag lets the
        // fragment be found later.
        ft.replace(R.id.ffra,fragment,"framecontent");
        ft.commit();
    }
    public void readbook(View view){
        Intent intent=new Intent(this,Webviewbook.class);
        // Webviewbook receives the reading URL under the key "urlread".
        intent.putExtra("urlread",urlread);
        startActivity(intent);
    }
    public void downlodbook(View view){
        // The download link opens in whatever app handles it.
        Intent intent= new Intent(Intent.ACTION_VIEW,
                Uri.parse(urldownlod));

        startActivity(intent);
    }

}
