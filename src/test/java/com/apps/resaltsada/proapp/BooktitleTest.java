package com.apps.resaltsada.proapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BooktitleTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void showsCoverBlurAndAllBooksThenReadsAndDownloads() throws Exception {
        BookTest.books(tmp);
        Intent in = new Intent().putExtra("uriread", "https://r/x").putExtra("uridownlod", "https://d/x")
                .putExtra("imgg", BookTest.png(tmp, "x"));
        Booktitle a = Robolectric.buildActivity(Booktitle.class, in).setup().get();
        ImageView cover = a.findViewById(R.id.imgebook);
        ImageView back = a.findViewById(R.id.imgebacground);
        BookTest.await(cover, back);
        assertNotSame(((BitmapDrawable) cover.getDrawable()).getBitmap(), ((BitmapDrawable) back.getDrawable()).getBitmap());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recbookf)).getAdapter().getItemCount());

        ViewGroup buttons = (ViewGroup) ((ViewGroup) cover.getParent()).getChildAt(2);
        buttons.getChildAt(0).performClick();
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(Webviewbook.class.getName(), read.getComponent().getClassName());
        assertEquals("https://r/x", read.getStringExtra("urlread"));
        buttons.getChildAt(1).performClick();
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://d/x", download.getDataString());
    }
}
