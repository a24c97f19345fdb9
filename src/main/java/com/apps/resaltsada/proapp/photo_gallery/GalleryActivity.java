/*
 * Shows a Firestore photo collection newest-first in a vertical list, two documents at a time, and
 * fetches the next page when the list is scrolled to its bottom. getImages loads the first page
 * and sets the lastVisible cursor. The scroll listener then calls getNextImages, which starts
 * after that cursor, and both methods hand each page to the adapter's insertData. The loading flag
 * keeps a second request from starting while one is in flight, and lastRequest stops paging once a
 * page comes back empty. A timer also tries to show an interstitial ad each minute while the
 * screen is resumed, and a banner ad is loaded once at creation.
 */
package com.apps.resaltsada.proapp.photo_gallery;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.resaltsada.proapp.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GalleryActivity extends AppCompatActivity {

    /**
     * Holds only the page being fetched. Each query replaces it with a fresh list, so insertData,
     * which appends, never receives earlier pages a second time.
     */
    private  List<Image> mRecyclerViewItems = new ArrayList<>();
    private static final String TAG = "GalleryActivity";
    private  PhotoGalleryAdapter adapter;
    /**
     * Page size for both queries; with 2, a collection of five images loads as pages of 2, 2 and
     * 1, and the fourth request comes back empty and sets lastRequest.
     */
    public static final int REC_IMAGES_LIMIT = 2;

    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Last document of the most recent non-empty page, which getNextImages starts after; it stays
     * null until a first page succeeds.
     */
    private DocumentSnapshot lastVisible;

    /**
     * Starts true so the scroll listener cannot page before the first query has answered; it is
     * cleared once a page has been handled.
     */
    private boolean loading = true;
    /**
     * Set once a page comes back empty; after that, reaching the bottom of the list requests
     * nothing more.
     */
    private boolean lastRequest;
    public static final int NUMBER_OF_ADS = 1;
    private ProgressBar progressBar;
    private AdLoader adLoader;

    private InterstitialAd mInterstitialAd;
    private Timer timer;
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be ready before the SimpleDraweeView rows are inflated.
        Fresco.initialize(this);
        setContentView(R.layout.activity_galley);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The task runs on the timer's own thread, so it posts to the main thread before touching
        // the activity or the ad; onDestroy cancels the timer.
        timer = new Timer();
        TimerTask adsTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // No ad while the screen is not in front.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        runAds();
                    }
                });
            }
        };
        // first run after 5 seconds, then every minute
        timer.scheduleAtFixedRate(adsTask, 5000, 60000);
        progressBar = findViewById(R.id.progressBar);

        // Every creation, one after rotation too, builds the list and runs the first query.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new PhotoGalleryAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // FOCUS_DOWN is positive, which checks downward, so this is false once the list
                // is at its bottom.
                if (!recyclerView.canScrollVertically(View.FOCUS_DOWN)) {
                    // One request at a time, and none after the collection has been exhausted.
                    if (!loading&&!lastRequest){
                        getNextImages();
                    }
                }
            }
        });
        // First page, without a cursor.
        getImages();
        AdView mAdView = findViewById(R.id.bookAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Runs the same query as getImages but starts after lastVisible, so each call fetches the next
     * REC_IMAGES_LIMIT documents in descending date order.
     */
    private void getNextImages() {


        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        mRecyclerViewItems = new ArrayList<>();
        FirebaseFirestore.getInstance()
                .collection(Enums.Photo_Gallery.name())
                .orderBy(Enums.date.name(), Query.Direction.DESCENDING)
                .startAfter(lastVisible)
                .limit(REC_IMAGES_LIMIT)
                .get()
                .addOnSuccessListener(queryDocumentSnapshots->{
                    try {
                        // An empty page makes the index -1 and get throws, and the catch treats
                        // that as the end of the collection; a page of one gives index 0, and that
                        // document becomes the cursor.
                        lastVisible = queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.size() - 1);
                        for (DocumentChange change : queryDocumentSnapshots.getDocumentChanges()) {
                            Image image = change.getDocument().toObject(Image.class);
                            mRecyclerViewItems.add(image);
                        }
                        adapter.insertData(mRecyclerViewItems);
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.d(TAG, "getNextImages: lastrequest");
                        lastRequest = true;
                        progressBar.setVisibility(View.GONE);
                    }
                    // Cleared on both the data path and the empty-page path, so another scroll can
                    // page again unless lastRequest was just set.
                    loading = false;
                })
                .addOnFailureListener(e -> {
                    // The cursor stays, so the next scroll to the bottom asks for this page again.
                    progressBar.setVisibility(View.GONE);
                    loading = false;
                });
    }

    /**
     * Fetches the newest page and sets lastVisible, which every later getNextImages call depends
     * on.
     */
    private void getImages() {
        loading = true;
        mRecyclerViewItems = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        FirebaseFirestore.getInstance()
                .collection(Enums.Photo_Gallery.name())
                .orderBy(Enums.date.name(), Query.Direction.DESCENDING)
                .limit(REC_IMAGES_LIMIT)
                .get()
                .addOnSuccessListener(queryDocumentSnapshots->{
                    try {
                        lastVisible = queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.size() - 1);
                        for (DocumentChange change : queryDocumentSnapshots.getDocumentChanges()) {
                            Image image = change.getDocument().toObject(Image.class);
                            mRecyclerViewItems.add(image);
                        }
                        adapter.insertData(mRecyclerViewItems);
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "mRecyclerViewItems.size: ." + mRecyclerViewItems.size());
                    } catch (Exception e) {
                        Log.d(TAG, "getNextImages: lastrequest");
                        lastRequest = true;
                        progressBar.setVisibility(View.GONE);
                    }
                    loading = false;
                })
                // Without a first page there is no cursor to page from, so loading stays true.
                .addOnFailureListener(e -> progressBar.setVisibility(View.GONE));
    }
    /**
     * Builds a new interstitial on each call and shows it as soon as it loads; a failed load shows
     * nothing, and the next timer tick tries again.
     */
    private void runAds(){
        mInterstitialAd = new InterstitialAd(GalleryActivity.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
            @Override
            public void onAdClosed() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ad task from firing after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
