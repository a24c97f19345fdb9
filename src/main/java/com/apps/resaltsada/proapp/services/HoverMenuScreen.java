/*
 * Supplies the content of the floating hover menu's single section. getView inflates a layout that
 * shows the current message text and wires five buttons. Each button collapses the shared hover
 * view, which SingleSectionHoverMenuService keeps in a static field, and then either opens the
 * messages activity or sends the text through a share intent. The text starts from the static
 * resala, which the services fill from the database node "resalt", and a listener on the same node
 * keeps it current. The share methods and onShown use the resala_txt and adView fields set by
 * getView, so they depend on getView having run first.
 */
package com.apps.resaltsada.proapp.services;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.resaltsada.proapp.R;
import com.apps.resaltsada.proapp.ResalaSaadaModel;
import com.apps.resaltsada.proapp.ResalatSadaActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.mattcarroll.hover.Content;

import java.util.ArrayList;
import java.util.List;

public class HoverMenuScreen implements Content {
    private static final String TAG = "HoverMenuScreen";
    /**
     * Cached first mapped title under "resalt", written by the services' listeners. getView copies
     * it into the text view so that a new view shows the last known text before its own listener's
     * first callback arrives.
     */
    public static String resala ="";
    public HoverMenuScreen(Context context, String pageTitle) {
        // The application context can't start activities in an existing task, which is why each
        // launch on the button paths sets FLAG_ACTIVITY_NEW_TASK.
        mContext = context.getApplicationContext();
        mPageTitle = pageTitle;
        mWholeScreen = createScreenView();
    }

    @Override
    public View getView() {
        LayoutInflater inflater= LayoutInflater.from(mContext);
        // No parent is passed, so the view is returned unattached and its root layout params
        // aren't resolved against a parent here.
        View view = inflater.inflate(R.layout.resala_floting_layout,null);
        view.findViewById(R.id.goToMessages).setOnClickListener(v -> {
            // The static hover view is set in SingleSectionHoverMenuService.onHoverMenuLaunched,
            // so the click relies on that launch having happened; collapsing before the launch
            // closes the menu first.
            SingleSectionHoverMenuService.mHoverView.collapse();

            goToMessages(mContext);
        });
        view.findViewById(R.id.whatsapp).setOnClickListener(v -> {
            SingleSectionHoverMenuService.mHoverView.collapse();

            shareToWhatsapp();
        });
        view.findViewById(R.id.messanger).setOnClickListener(v -> {
            SingleSectionHoverMenuService.mHoverView.collapse();

            shareToMessenger();
        });
        view.findViewById(R.id.facebook_share).setOnClickListener(v -> {
            SingleSectionHoverMenuService.mHoverView.collapse();

            shareToFacebook();
        });
        view.findViewById(R.id.share).setOnClickListener(v -> {
            SingleSectionHoverMenuService.mHoverView.collapse();

            shareWithChooser();
        });
        // Both fields are overwritten on each getView, so onShown and the share methods act on the
        // most recent view.
        adView=view.findViewById(R.id.book);
        resala_txt=view.findViewById(R.id.resala_txt);
        resala_txt.setText(resala);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference().child("resalt");
        // Each getView call moves the listener to its new view, dropping the one of the previous
        // view. It fires once with the current data and again after each change under "resalt".
        if (resaltListener != null) {
            myRef.removeEventListener(resaltListener);
        }
        resaltListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                List<ResalaSaadaModel> dataArrayList = new ArrayList<ResalaSaadaModel>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    try {
                        ResalaSaadaModel dataModel = snapshot.getValue(ResalaSaadaModel.class);
                        dataArrayList.add(dataModel);
                    } catch (Exception e) {
                        // entries that can't be parsed are skipped
                    }
                }

                // With no mapped child the text stays as it was.
                if (!dataArrayList.isEmpty()) {
                    // Index 0 is the first child in the snapshot's order; for children a:{title X}
                    // and b:{title Y} the text becomes X.
                    resala_txt.setText(dataArrayList.get(0).getTitle());
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // calling on cancelled method when we receive
                // any error or we are not able to get the data.
            }
        });
        return view;
    }

    private void goToMessages(Context context) {
        // The explicit target keeps the launch inside this app; NEW_TASK is required because the
        // context is not an Activity.
        Intent intent=new Intent(context, ResalatSadaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    TextView resala_txt;
    private ValueEventListener resaltListener;
    void shareToWhatsapp() {
        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        // The package pin limits delivery to the one app; when it is absent startActivity throws
        // ActivityNotFoundException and the catch shows a toast.
        waIntent.setPackage("com.whatsapp");
        waIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The body is whatever the text view shows right now plus a fixed suffix with the app's
        // store address; a displayed text "X" gives "X", a newline, then the suffix.
        waIntent.putExtra(Intent.EXTRA_TEXT, resala_txt.getText().toString()+
                "\nتفضل رابط  تطبيق رسالة سعادة   " +
                "http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp " +
                "\n");
        try {
            mContext.startActivity(waIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "لا يوجد تطبيق واتساب على الهاتف", Toast.LENGTH_SHORT)
                    .show();
        }
    }
    void shareWithChooser(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String shareBody = resala_txt.getText().toString()+
                "\nتفضل رابط  تطبيق رسالة سعادة   " +
                "http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp " +
                "\n";
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.share_subject));
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Wrapping in a chooser always lets the user pick the target; the chooser itself also
        // needs NEW_TASK since it is started from the application context.
        Intent chooser = Intent.createChooser(intent, "مشاركة بواسطة");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(chooser);
    }
    public void shareToFacebook() {
        String shareBody = resala_txt.getText().toString()+
                "\nتفضل رابط  تطبيق رسالة سعادة   " +
                "http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp " +
                "\n";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Lists every activity that accepts a text/plain SEND. The loop takes the first whose
        // class name contains the tested substring and launches it explicitly. If none match,
        // nothing starts and no message is shown.
        List<ResolveInfo> resInfo = mContext.getPackageManager().queryIntentActivities(sharingIntent, 0); if (!resInfo.isEmpty()){
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.name.contains("facebook")){ ComponentName name = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                    // setFlags replaces the intent's flags rather than adding to them, so NEW_TASK
                    // is set here together with RESET_TASK_IF_NEEDED.
                    sharingIntent.addCategory(Intent.CATEGORY_LAUNCHER); sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    sharingIntent.setComponent(name);
                    mContext.startActivity(sharingIntent); break;
                }
            }
        }
    }
    void shareToMessenger(){
        Intent intent =new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        // The same composed text is put in the subject, text and title extras, so the receiver
        // finds it whichever extra it reads.
        intent.putExtra(Intent.EXTRA_SUBJECT, resala_txt.getText().toString()+
                "\nتفضل رابط  تطبيق رسالة سعادة   " +
                "http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp " +
                "\n");
        intent.putExtra(Intent.EXTRA_TEXT, resala_txt.getText().toString()+
                "\nتفضل رابط  تطبيق رسالة سعادة   " +
                "http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp " +
                "\n");
        intent.putExtra(Intent.EXTRA_TITLE, resala_txt.getText().toString()+
                "\nتفضل رابط  تطبيق رسالة سعادة   " +
                "http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp " +
                "\n");
        // Pinned to this package, so only that app can receive the intent. The toast reports that
        // the app is absent.
        intent.setPackage("com.facebook.orca");
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "لا يوجد تطبيق ماسنجر على الهاتف", Toast.LENGTH_SHORT)
                    .show();
        }
    }
    /**
     * Takes its own context and text instead of the fields and adds no NEW_TASK flag, so the
     * caller must pass a context that can start activities without that flag; the text gets a
     * leading newline.
     */
    private void shareApp(final Context mContext,  String resala_txt) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, " تطبيق رسالة سعادة ");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "\n" + resala_txt +
                "\nتفضل رابط  تطبيق رسالة سعادة   " +
                "http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp " +
                "\n");
        sendIntent.setType("text/plain");
        mContext.startActivity(sendIntent);
    }

    @Override
    public boolean isFullscreen() {
        // Tells the hover menu that this content fills the whole screen.
        return true;
    }

    @Override
    public void onShown() {
        // Runs on every show, so each display initializes the ads library and requests a new
        // banner.
        MobileAds.initialize(mContext, "ca-app-pub-0000000000000000~0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        // adView comes from the latest getView and is null if getView has not yet run.
        adView.loadAd(adRequest);
    }

    @Override
    public void onHidden() {
    }

    private final Context mContext;
    private final String mPageTitle;
    private final View mWholeScreen;
    AdView adView;

    /**
     * Builds a centered label of "Screen: " plus the page title, for example "Screen: Screen 1"
     * for the title the menu passes.
     */
    private View createScreenView() {
        TextView screenName = new TextView(mContext);
        screenName.setText("Screen: " + mPageTitle);
        screenName.setGravity(Gravity.CENTER);
        return screenName;
    }
}
