/*
 * Shows a two-column grid of books read live from the "Book" node of a Firebase Realtime Database,
 * under a banner ad and a loading spinner. onCreate builds the views, warns with a dialog when
 * neither a mobile nor a Wi-Fi link is connected, and attaches a value listener whose callbacks
 * hide the spinner and rebuild the list and its adapter. The listener and the database reference
 * are kept in fields so that onDestroy can detach the same listener from the same path.
 */
package com.apps.resaltsada.proapp;

import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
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

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class Book extends AppCompatActivity {
    /**
     * Grid with one cell per itembook; its adapter is replaced on every data change.
     */
    RecyclerView rebook;
    /**
     * Loading indicator that stays visible until the first callback of either kind arrives.
     */
    SpinKitView spin_kit;

    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    /**
     * Backing list shared with every adapter built in onDataChange; each update clears it and
     * refills it in place.
     */
    List<itembook> listbook;
    /**
     * Kept so that onDestroy can remove exactly the listener attached in onCreate.
     */
    ValueEventListener booksListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the framework rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_book);

        ConnectivityManager conMgr =  (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // The dialog appears only when neither the mobile nor the Wi-Fi network is connected, and
        // the rest of the setup still runs behind it. A device without one of these radios
        // reports null for its type.
        NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED) && (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED)) {

            // The only button closes this screen, and touches outside the dialog are ignored, so
            // the warning cannot be dismissed by tapping around it.
            final PrettyDialog pd=new PrettyDialog(this);
            pd.setCanceledOnTouchOutside(false);
            pd.setTitle("INTERNET ERROR") .setMessage("هناك مشكله ! من فضلك تاكد من الاتصال با الانترنت .") .setIcon(R.mipmap.icon_face).setAnimationEnabled(true).setMessageColor(R.color.pdlg_color_blue).setTitleColor(R.color.colorPrimaryDark).setIconTint(R.color.pdlg_color_white) .setGravity(Gravity.DISPLAY_CLIP_HORIZONTAL).setTypeface(Typeface.createFromAsset(getAssets(), "ffon1.ttf"))
                    .addButton("Cancel", R.color.gnt_white, R.color.colorPrimary, new PrettyDialogCallback() { @Override
                    public void onClick() { finish();
                    }
                    }).show() ;
        }

        //ads banner
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        AdView madbanner=findViewById(R.id.book);
        AdRequest adRequest=new AdRequest.Builder().build();
        madbanner.loadAd(adRequest);

        spin_kit = findViewById(R.id.spin_kit);
        rebook=findViewById(R.id.recbook);
        // Two columns per row, so items fill left to right and then down.
        rebook.setLayoutManager(new GridLayoutManager(this,2));

        LayoutAnimationController controller= AnimationUtils.loadLayoutAnimation(getApplicationContext(),R.anim.layout_anmation);
        rebook.setLayoutAnimation(controller);

        firebaseDatabase=FirebaseDatabase.getInstance();
        databaseReference=firebaseDatabase.getReference();

        listbook=new ArrayList<>();

        // This listener stays attached until onDestroy. It fires once with the current data and
        // again on every change under "Book", so the grid refreshes live.
        booksListener = databaseReference.child("Book").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot!=null){
                    spin_kit.setVisibility(View.GONE);
                }
                // Clearing first makes each snapshot replace the list instead of appending to it.
                // With three children under "Book", the list holds three items after every update,
                // however many updates arrive.
                listbook.clear();
                for (DataSnapshot ds1:dataSnapshot.getChildren()){
                    // Each child is mapped onto an itembook by the SDK's bean mapping, which
                    // matches the child's keys to the class's properties.
                    itembook i=ds1.getValue(itembook.class);
                    listbook.add(i);
                }
                // A new adapter over the same list is installed on each update, so the grid
                // redraws every cell rather than only the ones that changed.
                Adapterbook adapterb=new Adapterbook(Book.this,listbook);
                rebook.setAdapter(adapterb);
            }

            // A failed or denied read hides the spinner and leaves the grid as it was.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                spin_kit.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The removal must name the same path and the same listener object as onCreate. Without
        // it, the listener would keep firing and touching views of a destroyed activity.
        databaseReference.child("Book").removeEventListener(booksListener);
    }
}
