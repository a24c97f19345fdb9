/*
 * Checks that Book1 lists 101 rows, the introduction and then sections 1 to 100. It also checks
 * that tapping a row starts Book1title with the row's header as "der" and the matching string
 * resource as "tle".
 */
package com.apps.resaltsada.proapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Book1Test {
    @Test
    public void listsIntroductionAndHundredSectionsEachOpeningItsText() {
        Book1 book = Robolectric.buildActivity(Book1.class).setup().get();
        RecyclerView list = book.findViewById(R.id.reee);
        // 101 is one introduction row at position 0 plus 100 numbered sections at positions 1 to
        // 100.
        assertEquals(101, list.getAdapter().getItemCount());
        open(book, list, 0, "التعريف بالكتاب:", R.string.m);
        open(book, list, 1, "1- ارقد على فراش الموت", R.string.t1);
        open(book, list, 100, "100-علم نفسك قوة التفكير السلبي", R.string.t100);
    }

    private void open(Book1 book, RecyclerView list, int position, String header, int text) {
        // Scrolls, measures and lays out first, so the row at this position is bound to a view
        // holder; without that, findViewHolderForAdapterPosition returns null for rows not yet
        // shown.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertEquals(header, ((TextView) row.itemView.findViewById(R.id.textheader)).getText().toString());
        row.itemView.performClick();
        // getNextStartedActivity pops the queued intent, so each open call sees only the intent
        // from its own tap.
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(Book1title.class.getName(), next.getComponent().getClassName());
        assertEquals(header, next.getStringExtra("der"));
        assertEquals(book.getString(text), next.getStringExtra("tle"));
    }
}
