/*
 * Shows a full-screen list of messages in a RecyclerView, built from the children of the "resalt"
 * node in Firebase Realtime Database followed by 60 bundled string resources, with a banner ad and
 * a timer that loads an interstitial every minute. onCreate fills the shared list with the bundled
 * strings and sets an adapter at once, so the screen has content before any data arrives. Each
 * later Firebase callback clears that same list, rebuilds it and sets a fresh adapter. The
 * Firebase listener and the timer are both started in onCreate and released in onDestroy. A toast
 * warns when neither mobile data nor Wi-Fi is connected.
 */
package com.apps.resaltsada.proapp;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ResalatSadaActivity extends AppCompatActivity {
    /**
     * Kept as a field only for the offline notice built in onCreate; no other method uses it.
     */
    Toast toast;
    RecyclerView rec2;
    /**
     * Shared between the bundled fill in onCreate and every onDataChange call, and each adapter is
     * constructed with this same instance.
     */
    List<ResalaSaadaModel> list;
    FirebaseDatabase firebaseDatabase;
    /**
     * Root reference of the default database; onDestroy uses it to reach the "resalt" child the
     * listener is attached to.
     */
    DatabaseReference databaseReference;


    /**
     * Background timer that drives runAds; created in onCreate, then cancelled and nulled in
     * onDestroy.
     */
    private Timer timer;
    private static final String TAG = "ResalatSadaActivity";

    private InterstitialAd mInterstitialAd;
    /**
     * Held so onDestroy can detach exactly this listener instance.
     */
    private ValueEventListener resaltListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls come before setContentView, which requestWindowFeature requires;
        // together they remove the title bar and the status bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_resalat_sada);
        // add ads
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // run add every minute, skipping the ticks while the screen is not in front
        timer = new Timer();
        // TimerTask.run executes on the timer's own thread, so the work is posted to the UI
        // thread, where the lifecycle state is read and the interstitial is created. Delay and
        // period are both 60000 ms, so ticks fall at 60 s, 120 s, 180 s after onCreate; if the
        // screen is paused at the 120 s tick, that tick does nothing and the next chance is at 180
        // s.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Ticks that arrive while the activity is only started, paused or destroyed
                    // fall through here. This also covers a tick posted just before onDestroy
                    // cancels the timer.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        runAds();
                    }
                });
            }
        }, 60000, 60000);


        // Only mobile and Wi-Fi are checked, so a device connected some other way counts as
        // offline and gets the notice.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Either call may return null when the device has no such network, so both results are
        // null-checked before their state is read.
        NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


        // The connected branch is empty. The check only decides whether to show the notice, and
        // setup continues the same way in both cases.
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {

        } else {

            // The listener below is attached whatever the outcome here, so data delivered after
            // the connection returns still replaces the list.
            toast = Toast.makeText(this, "لمزيد من الرسائل  تاكد من اتصالك با الانترنت..", Toast.LENGTH_LONG);
            View toastView = toast.getView(); //This'll return the default View of the Toast.
            // Apps targeting Android 11 or later get text toasts without a view.
            if (toastView != null) {
                toastView.setBackgroundColor(getResources().getColor(R.color.drawar_item_selected));
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();


        }

        // A banner ad is loaded once per onCreate with a default request.
        AdView adView = findViewById(R.id.title1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        rec2 = findViewById(R.id.recycle);
        rec2.setLayoutManager(new LinearLayoutManager(this));
        // The layout animation runs when the RecyclerView lays out its item views.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_anmation);
        rec2.setLayoutAnimation(controller);

        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();
        // Created empty; the listener below and the bundled fill after it both write into this one
        // list.
        list = new ArrayList<>();


        // This listener delivers the current contents of "resalt" and again on every remote
        // change until onDestroy removes it. Callbacks arrive on the main thread, so the first one
        // cannot run before onCreate returns and the bundled list below is set.
        resaltListener = FirebaseDatabase.getInstance().getReference().child("resalt").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first drops both the bundled entries added in onCreate and the previous
                // snapshot's entries, so repeated callbacks do not grow the list.
                list.clear();
                // Remote entries come first, in the order the snapshot returns its children.
                // Firebase's class mapping turns each child into a ResalaSaadaModel.
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    ResalaSaadaModel message = dataSnapshot.getValue(ResalaSaadaModel.class);
                    list.add(message);
                }

                // The same 60 bundled strings as in onCreate follow the remote ones. With 5 remote
                // children the list ends with 65 items, with the bundled ones at positions 5 to
                // 64. With no "resalt" data it holds just the 60.
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs1)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs2)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs3)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs4)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs5)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs6)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs7)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs8)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs9)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs10)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs11)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs12)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs13)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs14)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs15)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs16)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs17)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs18)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs19)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs20)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs21)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs22)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs23)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs24)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs25)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs26)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs27)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs28)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs29)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs30)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs31)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs32)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs33)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs34)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs35)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs36)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs37)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs38)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs39)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs40)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs41)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs42)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs43)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs44)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs45)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs46)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs47)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs48)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs49)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs50)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs51)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs52)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs53)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs54)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs55)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs56)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs57)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs58)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs59)));
                list.add(new ResalaSaadaModel(getResources().getString(R.string.rs60)));
                // A new adapter is built on every change instead of notifying the existing one,
                // and the layout manager set in onCreate is kept.
                Adaptereq adapter = new Adaptereq(ResalatSadaActivity.this, list);
                rec2.setAdapter(adapter);
            }

            // A cancelled Firebase listener receives no further callbacks, and nothing here
            // changes the list already shown.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        // This bundled fill runs before the first Firebase callback, so the screen shows these 60
        // items at once and keeps them if no data ever arrives.
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs1)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs2)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs3)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs4)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs5)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs6)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs7)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs8)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs9)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs10)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs11)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs12)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs13)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs14)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs15)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs16)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs17)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs18)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs19)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs20)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs21)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs22)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs23)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs24)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs25)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs26)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs27)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs28)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs29)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs30)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs31)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs32)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs33)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs34)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs35)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs36)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs37)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs38)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs39)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs40)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs41)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs42)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs43)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs44)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs45)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs46)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs47)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs48)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs49)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs50)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs51)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs52)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs53)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs54)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs55)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs56)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs57)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs58)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs59)));
        list.add(new ResalaSaadaModel(getResources().getString(R.string.rs60)));
        // This first adapter is replaced by the one set in onDataChange on the first delivery.
        Adaptereq adapter =
                new Adaptereq(ResalatSadaActivity.this, list);
        rec2.setAdapter(adapter);
    }

    /**
     * Called on the UI thread once per timer tick while the screen is resumed. Each call builds a fresh interstitial and
     * overwrites the previous reference, so at most the latest ad is tracked.
     */
    private void runAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // The ad is shown as soon as it loads, with no second check of the screen state at that
        // point. A failed load only calls the base method, and the next attempt comes with the
        // next tick.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Reads the field rather than a local, so it shows whichever interstitial the
                // field holds when this callback runs.
                mInterstitialAd.show();
            }

            @Override
            public void onAdClosed() {
            }
        });
        // Default request with no extra targeting; the load is asynchronous and ends in onAdLoaded
        // or onAdFailedToLoad above.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is detached through the same "resalt" path it was attached on. After this,
        // no further onDataChange calls rebuild the list or touch rec2.
        databaseReference.child("resalt").removeEventListener(resaltListener);

        // The null check skips cancel when there is no timer. Cancel stops future ticks, and a run
        // already posted to the UI thread is stopped by the RESUMED check in the task.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
