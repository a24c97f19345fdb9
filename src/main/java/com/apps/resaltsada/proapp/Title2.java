/*
 * Shows a scrolling list of titled text entries, merging entries read from the Firebase Realtime
 * Database node "MkalatSada" with thirty entries whose titles are inline and whose bodies come
 * from string resources m1 to m30. onCreate first warns with a centred toast when neither mobile
 * nor wifi reports connected. It then loads a banner ad, prepares the RecyclerView, registers the
 * database listener and straight away fills the list with the bundled entries, so the screen has
 * content before the database answers. Each listener callback clears the shared list2, rebuilds it
 * with remote entries first, and attaches a fresh adapter. onDestroy detaches the listener that
 * onCreate registered.
 */
package com.apps.resaltsada.proapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class Title2 extends AppCompatActivity {
    FirebaseDatabase firebaseDatabase;
    /**
     * Root reference; onCreate and onDestroy both reach the "MkalatSada" child through it, so it
     * must be assigned before onDestroy can run.
     */
    DatabaseReference databaseReference;
    RecyclerView re2;
    /**
     * One list object shared by the fill in onCreate and by every listener callback; each of them
     * hands this same list to a new adapter.
     */
    List<item_title2>list2;
    /**
     * Only assigned on the offline path, so it stays null when a network reports connected.
     */
    Toast toast;
    /**
     * Holds the instance addValueEventListener returned, so onDestroy can remove that exact
     * listener.
     */
    ValueEventListener articlesListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, or the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_title2);
        // The check only decides whether to show the warning; the ad request and database listener
        // are set up either way.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Devices without a mobile or wifi radio report null for that network type
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only the CONNECTED state counts, so a network that is still connecting also leads to the
        // warning.
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {

        } else {

            toast = Toast.makeText(this, "لمزيد من المقالات  تاكد من اتصالك با الانترنت..", Toast.LENGTH_LONG);
            // Recolours the toast's default view before showing it; the toast is centred so it
            // sits over the list rather than at the bottom. Apps targeting Android 11 or later get
            // text toasts without a view.
            if (toast.getView() != null) {
                toast.getView().setBackgroundColor(getResources().getColor(R.color.drawar_item_selected));
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        // The Mobile Ads SDK is initialized with the app id before the banner request below is
        // built.
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        AdView adView=findViewById(R.id.title2);
        AdRequest adRequest=new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        re2=findViewById(R.id.re2);
        re2.setLayoutManager(new LinearLayoutManager(this));
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_anmation);
        // The layout animation runs when the RecyclerView lays out its children, such as after an
        // adapter is set.
        re2.setLayoutAnimation(layoutAnimationController);
        firebaseDatabase=FirebaseDatabase.getInstance();
        databaseReference=firebaseDatabase.getReference();
        // Created before the listener is registered, because the callback writes into it.
        list2=new ArrayList<>();

        // A value listener runs once with the current data and again on every later change until
        // onDestroy removes it, so this body must rebuild the whole list each time.
        articlesListener = databaseReference.child("MkalatSada").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Clearing drops both the bundled entries added in onCreate and whatever an
                // earlier callback built, so repeated changes do not pile up duplicates.
                list2.clear();

                // Each direct child of MkalatSada is mapped onto item_title2 by Firebase's bean
                // mapping and added in the snapshot's order.
                for (DataSnapshot snapshot:dataSnapshot.getChildren()){
                    item_title2 itemTitle2 =snapshot.getValue(item_title2.class);
                    list2.add(itemTitle2);
                }
                // The thirty bundled entries always follow the remote ones; with 5 remote children
                // the list holds 35 items, remote ones at positions 0 to 4.
                list2.add(new item_title2("أجمل حاجة فى الدنيا", getResources().getString(R.string.m1)));

                list2.add(new item_title2("الناس دى حلوة", getResources().getString(R.string.m2)));

                list2.add(new item_title2("الثقة فى الله", getResources().getString(R.string.m3)));

                list2.add(new item_title2("لا تستنزف روحك ", getResources().getString(R.string.m4)));

                list2.add(new item_title2("رحمة الله لقلبك", getResources().getString(R.string.m5)));

                list2.add(new item_title2("فشلك بداية نجاحك ", getResources().getString(R.string.m6)));

                list2.add(new item_title2("يوسف وصبره على البلاء", getResources().getString(R.string.m7)));

                list2.add(new item_title2("السيدة هاجر", getResources().getString(R.string.m8)));

                list2.add(new item_title2("محبة الله لقلبك", getResources().getString(R.string.m9)));

                list2.add(new item_title2("الطمأنينة بالله", getResources().getString(R.string.m10)));

                list2.add(new item_title2("لا تحزن ", getResources().getString(R.string.m11)));

                list2.add(new item_title2("لا تضعف ", getResources().getString(R.string.m12)));

                list2.add(new item_title2("لا تيأس ", getResources().getString(R.string.m13)));

                list2.add(new item_title2("لا بأس ", getResources().getString(R.string.m14)));

                list2.add(new item_title2("نور من عمق الظلام ", getResources().getString(R.string.m15)));

                list2.add(new item_title2("ثق بالله", getResources().getString(R.string.m16)));

                list2.add(new item_title2("عوض الله لقلبك ", getResources().getString(R.string.m17)));

                list2.add(new item_title2("إستجابة الدعاء", getResources().getString(R.string.m18)));

                list2.add(new item_title2("تهيئة الأسباب", getResources().getString(R.string.m19)));

                list2.add(new item_title2("سيدنا يوسف ", getResources().getString(R.string.m20)));

                list2.add(new item_title2("تفائل بالله ", getResources().getString(R.string.m21)));

                list2.add(new item_title2("ثق بالله ولا تحزن", getResources().getString(R.string.m22)));

                list2.add(new item_title2("نجاه الله لسيدنا يوسف", getResources().getString(R.string.m23)));

                list2.add(new item_title2("الله يتولى أمرك ", getResources().getString(R.string.m24)));
                list2.add(new item_title2("الله لكل أمنياتك ", getResources().getString(R.string.m25)));

                list2.add(new item_title2("لا تدرى", getResources().getString(R.string.m26)));

                list2.add(new item_title2("عوض الله ", getResources().getString(R.string.m27)));

                list2.add(new item_title2("ما يؤذيك قد يسعدك ", getResources().getString(R.string.m28)));

                list2.add(new item_title2("السيدة مريم", getResources().getString(R.string.m29)));

                list2.add(new item_title2("سيدنا موسي", getResources().getString(R.string.m30)));

                // A new adapter is built on every callback rather than notifying the old one;
                // Title2.this is needed because inside the anonymous listener this refers to the
                // listener.
                Adapteritem2 adapteritem2=new Adapteritem2(Title2.this,list2);
                re2.setAdapter(adapteritem2);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // The listener's first callback is delivered on the main thread after onCreate returns, so
        // this fill is what the user sees while the database loads; that callback then clears and
        // replaces it.
        list2.add(new item_title2("أجمل حاجة فى الدنيا", getResources().getString(R.string.m1)));

        list2.add(new item_title2("الناس دى حلوة", getResources().getString(R.string.m2)));

        list2.add(new item_title2("الثقة فى الله", getResources().getString(R.string.m3)));

        list2.add(new item_title2("لا تستنزف روحك ", getResources().getString(R.string.m4)));

        list2.add(new item_title2("رحمة الله لقلبك", getResources().getString(R.string.m5)));

        list2.add(new item_title2("فشلك بداية نجاحك ", getResources().getString(R.string.m6)));

        list2.add(new item_title2("يوسف وصبره على البلاء", getResources().getString(R.string.m7)));

        list2.add(new item_title2("السيدة هاجر", getResources().getString(R.string.m8)));

        list2.add(new item_title2("محبة الله لقلبك", getResources().getString(R.string.m9)));

        list2.add(new item_title2("الطمأنينة بالله", getResources().getString(R.string.m10)));

        list2.add(new item_title2("لا تحزن ", getResources().getString(R.string.m11)));

        list2.add(new item_title2("لا تضعف ", getResources().getString(R.string.m12)));

        list2.add(new item_title2("لا تيأس ", getResources().getString(R.string.m13)));

        list2.add(new item_title2("لا بأس ", getResources().getString(R.string.m14)));

        list2.add(new item_title2("نور من عمق الظلام ", getResources().getString(R.string.m15)));

        list2.add(new item_title2("ثق بالله", getResources().getString(R.string.m16)));

        list2.add(new item_title2("عوض الله لقلبك ", getResources().getString(R.string.m17)));

        list2.add(new item_title2("إستجابة الدعاء", getResources().getString(R.string.m18)));

        list2.add(new item_title2("تهيئة الأسباب", getResources().getString(R.string.m19)));

        list2.add(new item_title2("سيدنا يوسف ", getResources().getString(R.string.m20)));

        list2.add(new item_title2("تفائل بالله ", getResources().getString(R.string.m21)));

        list2.add(new item_title2("ثق بالله ولا تحزن", getResources().getString(R.string.m22)));

        list2.add(new item_title2("نجاه الله لسيدنا يوسف", getResources().getString(R.string.m23)));

        list2.add(new item_title2("الله يتولى أمرك ", getResources().getString(R.string.m24)));
        list2.add(new item_title2("الله لكل أمنياتك ", getResources().getString(R.string.m25)));

        list2.add(new item_title2("لا تدرى", getResources().getString(R.string.m26)));

        list2.add(new item_title2("عوض الله ", getResources().getString(R.string.m27)));

        list2.add(new item_title2("ما يؤذيك قد يسعدك ", getResources().getString(R.string.m28)));

        list2.add(new item_title2("السيدة مريم", getResources().getString(R.string.m29)));

        list2.add(new item_title2("سيدنا موسي", getResources().getString(R.string.m30)));

        // Replaced by the adapter each later onDataChange sets.
        Adapteritem2 adapteritem2=new Adapteritem2(this,list2);
        re2.setAdapter(adapteritem2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing on the same child path stops callbacks from rebuilding the list and calling
        // setAdapter after the activity is gone.
        databaseReference.child("MkalatSada").removeEventListener(articlesListener);
    }
}
