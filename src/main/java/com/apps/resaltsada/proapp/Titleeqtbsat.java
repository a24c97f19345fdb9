/*
 * Lists quotes in a RecyclerView by merging records from the "eqtbsat" node of Firebase Realtime
 * Database with 24 quotes stored as string resources. onCreate warns with a toast when no mobile
 * or Wi-Fi connection is up, then loads a banner ad. It fills listeq with the local quotes and
 * shows them at once. A ValueEventListener then rebuilds listeq and replaces the adapter on each
 * database update, and the listener is kept in a field so onDestroy can detach it from the same
 * path.
 */
package com.apps.resaltsada.proapp;

import android.content.Context;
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

public class Titleeqtbsat extends AppCompatActivity {

    RecyclerView rec6;
    Toast toast;

    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    /**
     * Shared by the initial fill in onCreate and by every onDataChange call, and each new
     * Adaptereq is given this same list object.
     */
    List<ResalaSaadaModel> listeq;
    /**
     * Kept so that onDestroy can remove exactly the listener that was registered.
     */
    ValueEventListener quotesListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_titleeqtbsat);

        // The warning toast shows only when neither the mobile nor the Wi-Fi network reports
        // CONNECTED, and nothing else on this screen depends on this check.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each getNetworkInfo result is checked for null first, because the call returns null for
        // a network type the device does not support.
        if ((connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {

        }else{

            toast = Toast.makeText(this, "لمزيد من الاقتباسات  تاكد من اتصالك با الانترنت..", Toast.LENGTH_LONG);
            View view = toast.getView();
            // Apps targeting Android 11 or later get text toasts without a view.
            if (view != null) {
                view.setBackgroundColor(getResources().getColor(R.color.drawar_item_selected));
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        AdView adView =findViewById(R.id.eqtbsar);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // rec6 needs its layout manager set before either of the setAdapter calls below.
        rec6 =findViewById(R.id.receq);
        rec6.setLayoutManager(new LinearLayoutManager(this));


        // The animation is loaded from resources and attached to the list's layout, so it applies
        // to the rows the adapters lay out.
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_anmation);
        rec6.setLayoutAnimation(layoutAnimationController);

        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();
        listeq = new ArrayList<>();


        // addValueEventListener fires once with the current data and again on every change under
        // "eqtbsat", until onDestroy removes it. Callbacks arrive on the main thread, so the local
        // fill below finishes before the first one runs.
        quotesListener = databaseReference.child("eqtbsat").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Without this clear, each database change would append another copy of every
                // remote and local quote. For example, if the node has 3 children, the list ends
                // with 3 remote entries plus 24 local ones, 27 rows with the remote ones first.
                listeq.clear();
                for (DataSnapshot itemSnapshot: snapshot.getChildren()) {
                    // getValue maps each child's fields onto a ResalaSaadaModel, and each entry is
                    // added in the order the snapshot yields its children.
                    ResalaSaadaModel eqmodel = itemSnapshot.getValue(ResalaSaadaModel.class);
                    listeq.add(eqmodel);
                }
                // The same 24 resource quotes used in the initial fill are appended after the
                // remote records, so they always stay at the end of the list.
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq1)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq2)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq3)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq4)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq5)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq6)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq7)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq8)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq9)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq10)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq11)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq12)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq13)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq14)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq15)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq16)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq17)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq18)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq19)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq20)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq21)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq23)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq24)));
                listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq25)));
                // A new adapter is attached on every update instead of notifying the previous one
                // of the change.
                Adaptereq adaptereq = new Adaptereq(Titleeqtbsat.this, listeq);
                rec6.setAdapter(adaptereq);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // These rows are shown right away, before any database reply arrives. The first
        // onDataChange clears them and adds them again after the remote items.
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq1)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq2)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq3)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq4)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq5)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq6)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq7)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq8)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq9)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq10)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq11)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq12)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq13)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq14)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq15)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq16)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq17)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq18)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq19)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq20)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq21)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq23)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq24)));
        listeq.add(new ResalaSaadaModel(getResources().getString(R.string.eq25)));



        // This first adapter holds only the local quotes and is replaced on the first data change.
        Adaptereq adapter6 = new Adaptereq(Titleeqtbsat.this, listeq);

        rec6.setAdapter(adapter6);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The path and listener object must match the ones passed to addValueEventListener.
        // Otherwise callbacks would keep reaching this destroyed activity and calling setAdapter
        // on its views.
        databaseReference.child("eqtbsat").removeEventListener(quotesListener);
    }
}
