package com.apps.resaltsada.proapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Shows the page whose address arrives in the "urlread" intent extra, with a loading animation
 * over it until a page finishes.
 */
public class Webviewbook extends AppCompatActivity {

    WebView webbookview;
    String bookUrl;
    LottieAnimationView animation_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_webviewbook);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        AdView adView =findViewById(R.id.books);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Intent intent =getIntent();
        // Read before the client is attached, because BookWebViewClient reloads this value
        // whenever a link is followed.
        bookUrl =intent.getStringExtra("urlread");

        animation_view = findViewById(R.id.animation_view);
        webbookview=findViewById(R.id.webbookview);
        webbookview.getSettings().setJavaScriptEnabled(true);
        webbookview.setWebViewClient(new BookWebViewClient());
        webbookview.loadUrl(bookUrl);

    }
    /**
     * Returning true from shouldOverrideUrlLoading cancels the clicked link, so the user stays on
     * bookUrl; a server redirect on the way to a page is followed.
     */
    public class BookWebViewClient extends WebViewClient{
        // Any other navigation goes back to the book's own URL.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request.isRedirect()) {
                return false;
            }
            view.loadUrl(bookUrl);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // INVISIBLE keeps the animation's layout space, and nothing shows it again on later
            // loads.
            animation_view.setVisibility(View.INVISIBLE);
        }
    }
}
