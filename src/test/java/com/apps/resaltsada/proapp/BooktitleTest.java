/*
 * Opens Booktitle with read, download and cover extras. It checks that the cover and the
 * background load as two different bitmaps and that the list of all books shows the two seeded
 * ones. It also checks that the first button starts Webviewbook with the read url, the second
 * views the download url, and the list stops updating after destroy.
 */
package com.apps.resaltsada.proapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BooktitleTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void showsCoverBlurAndAllBooksThenReadsAndDownloads() throws Exception {
        BookTest.books(tmp);
        Intent in = new Intent().putExtra("uriread", "https://r/x").putExtra("uridownlod", "https://d/x")
                .putExtra("imgg", BookTest.png(tmp, "x"));
        ActivityController<Booktitle> controller = Robolectric.buildActivity(Booktitle.class, in).setup();
        Booktitle a = controller.get();
        ImageView cover = a.findViewById(R.id.imgebook);
        ImageView back = a.findViewById(R.id.imgebacground);
        BookTest.await(cover, back);
        // assertNotSame shows the background holds a bitmap object distinct from the cover's own,
        // not the same instance.
        assertNotSame(((BitmapDrawable) cover.getDrawable()).getBitmap(), ((BitmapDrawable) back.getDrawable()).getBitmap());
        RecyclerView books = a.findViewById(R.id.recbookf);
        assertEquals(2, books.getAdapter().getItemCount());

        // Reaches the button row by position, as the third child of the cover's parent, and the
        // buttons by index; reordering that layout breaks these lookups.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) cover.getParent()).getChildAt(2);
        buttons.getChildAt(0).performClick();
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(Webviewbook.class.getName(), read.getComponent().getClassName());
        // The read url is passed on under the key "urlread", not the "uriread" key it arrived
        // under.
        assertEquals("https://r/x", read.getStringExtra("urlread"));
        buttons.getChildAt(1).performClick();
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://d/x", download.getDataString());

        // Book/c is written after destroy, so the count staying at 2 shows the list no longer
        // receives updates.
        controller.pause().stop().destroy();
        FirebaseDatabase.getInstance().getReference().child("Book/c").setValue(Map.of("uriread", "https://r/c"));
        TestData.idle();
        assertEquals(2, books.getAdapter().getItemCount());
    }
}
