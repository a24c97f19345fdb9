/*
 * Tests the articles list. It covers 30 bundled articles at create, remote ones from "MkalatSada"
 * put in front once started, header underscores shown as line breaks, taps that start Title3 with
 * the article text as "tle", and no updates after destroy.
 */
package com.apps.resaltsada.proapp;

import static com.apps.resaltsada.proapp.Screens.count;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.FirebaseDatabase;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Title2Test {
    private Title2 activity;
    private RecyclerView rows;

    /**
     * Taps a row's card, checks that Title3 is started, and returns that intent's "tle" extra,
     * consuming the intent.
     */
    private String tap(int position) {
        Screens.row(rows, position).findViewById(R.id.cards).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Title3.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("tle");
    }

    @Test
    public void remoteArticlesThenBundledOnesAndTapOpensTheArticle() {
        TestData.database("{'MkalatSada': {'a': {'header': 'h_1', 'title': 't1'}, 'b': {'header': 'h2', 'title': 't2'}}}");
        ActivityController<Title2> controller = Robolectric.buildActivity(Title2.class).create();
        activity = controller.get();
        rows = activity.findViewById(R.id.re2);
        assertEquals(30, count(rows));
        controller.start().resume().visible();
        TestData.idle();
        // 30 bundled + 2 remote = 32 rows.
        assertEquals(32, count(rows));
        // The remote header h_1 is shown as h, a line break and 1.
        assertEquals("h\n1", Screens.text(rows, 0, R.id.textheader));
        assertEquals("t2", tap(1));
        // Position 2 is the first bundled article, right after the two remote ones; position 31 is
        // the last bundled one.
        assertEquals("مقال 1", tap(2));
        assertEquals("مقال 30", tap(31));

        FirebaseDatabase.getInstance().getReference().child("MkalatSada").child("c")
                .setValue(Map.of("header", "h3", "title", "t3"));
        TestData.idle();
        assertEquals(33, count(rows));
        // The new child c lands at position 2, after a and b and before the bundled block, for 33
        // rows.
        assertEquals("t3", tap(2));

        controller.pause().stop().destroy();
        FirebaseDatabase.getInstance().getReference().child("MkalatSada").child("d")
                .setValue(Map.of("header", "h4", "title", "t4"));
        TestData.idle();
        // After destroy the d child is not added, so the count stays 33.
        assertEquals(33, count(rows));
    }
}
