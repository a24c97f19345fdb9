package com.apps.resaltsada.proapp.services;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apps.resaltsada.proapp.R;
import com.apps.resaltsada.proapp.ResalaSaadaModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.mattcarroll.hover.Content;
import io.mattcarroll.hover.HoverMenu;
import io.mattcarroll.hover.HoverView;
import io.mattcarroll.hover.window.HoverMenuService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hover overlay service hosting a one-section menu whose screen is HoverMenuScreen.
 */
public class SingleSectionHoverMenuService extends HoverMenuService {
    private static final String TAG = "SingleSectionHoverMenuService";
    /**
     * Static so HoverMenuScreen can collapse the menu from its button handlers. It stays null
     * until onHoverMenuLaunched runs.
     */
    public static HoverView mHoverView;
    private ValueEventListener resaltListener;

    @Override
    protected void onHoverMenuLaunched(@NonNull Intent intent, @NonNull HoverView hoverView) {
        // Keeps HoverMenuScreen.resala current, so screens inflated later start with the newest
        // title.
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference().child("resalt");
        resaltListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // this method is called when the data is
                // changed in our Firebase console.
                List<ResalaSaadaModel> dataArrayList = new ArrayList<ResalaSaadaModel>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // for adding data to our array list we are
                    // creating an object variable for our
                    // data model class.
                    try {
                        ResalaSaadaModel dataModel = snapshot.getValue(ResalaSaadaModel.class);

                        // after getting data from Firebase
                        // we are storing that data in our array list
                        dataArrayList.add(dataModel);
                    }catch (Exception e){
                        // entries that can't be parsed are skipped
                    }
                }
                // With no mapped child under "resalt" the cached title stays as it was.
                if (!dataArrayList.isEmpty()) {
                    HoverMenuScreen.resala =dataArrayList.get(0).getTitle();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // calling on cancelled method when we receive
                // any error or we are not able to get the data.

            }
        });
        // keep the view so the menu screen can collapse it
        mHoverView=hoverView;
        // The menu is set before collapse so the collapsed tab has a section to show.
        hoverView.setMenu(createHoverMenu());
        hoverView.collapse();
    }

    @Override
    public void onDestroy() {
        if (resaltListener != null) {
            FirebaseDatabase.getInstance().getReference().child("resalt").removeEventListener(resaltListener);
        }
        super.onDestroy();
    }

    private HoverMenu createHoverMenu() {
        return new SingleSectionHoverMenu(getApplicationContext());
    }
    /**
     * Menu with exactly one section, id "1". Its tab is the app icon and its screen is
     * HoverMenuScreen.
     */
    private static class SingleSectionHoverMenu extends HoverMenu {

        private Context mContext;
        private Section mSection;

        private SingleSectionHoverMenu(@NonNull Context context) {
            mContext = context;

            mSection = new Section(
                    new SectionId("1"), // ID that is exclusive to this Section within this HoverMenu.
                    createTabView(),    // Tab View
                    createScreen()      // Your Content implementation for the section if expanded.
            );
        }

        private View createTabView() {
            ImageView imageTab = new ImageView(mContext);
            imageTab.setImageResource(R.mipmap.icon_face);
            imageTab.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            return imageTab;
        }

        private Content createScreen() {
            return new HoverMenuScreen(mContext, "Screen 1");
        }

        @Override
        public String getId() {
            return "singlesectionmenu";
        }

        @Override
        public int getSectionCount() {
            return 1;
        }

        @Nullable
        @Override
        public Section getSection(int index) {
            // Only index 0 exists. Any other index returns null.
            return (index == 0) ? mSection : null;
        }

        @Nullable
        @Override
        public Section getSection(@NonNull SectionId sectionId) {
            // Matched by SectionId equality, so only an id equal to "1" returns the section.
            return (sectionId.equals(mSection.getId())) ? mSection : null;
        }

        @NonNull
        @Override
        public List<Section> getSections() {
            return Collections.singletonList(mSection);
        }
    }

}
