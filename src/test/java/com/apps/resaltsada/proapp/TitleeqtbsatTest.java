/*
 * Tests the quotes screen Titleeqtbsat under Robolectric by reading the rows of its RecyclerView
 * receq. create seeds the realtime database from JSON, then builds and creates the activity and
 * keeps the list in rows, so it must run before text or count. The bundled quotes are listed as
 * soon as the activity is created. The database titles under eqtbsat are added in front of them
 * after start. Writes made after destroy no longer reach the list.
 */
package com.apps.resaltsada.proapp;

import static com.apps.resaltsada.proapp.Screens.count;
import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.FirebaseDatabase;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TitleeqtbsatTest {
    /**
     * Set by create and read by text; it holds the list of whichever activity was built last.
     */
    private RecyclerView rows;

    private ActivityController<Titleeqtbsat> create(String json) {
        // The database must be seeded before the activity is built, because the screen reads
        // eqtbsat only once it is started.
        TestData.database(json);
        ActivityController<Titleeqtbsat> controller = Robolectric.buildActivity(Titleeqtbsat.class).create();
        rows = controller.get().findViewById(R.id.receq);
        return controller;
    }

    private String text(int position) {
        return Screens.text(rows, position, R.id.titleitemeq);
    }

    @Test
    public void remoteQuotesThenTheBundledOnes() {
        ActivityController<Titleeqtbsat> controller = create("{'eqtbsat': {'a': {'title': 'q_1'}, 'b': {'title': 'q2'}}}");
        // Right after create, only the 24 bundled quotes are shown, because the remote ones arrive
        // after start and idle.
        assertEquals(24, count(rows));
        // The bundled labels skip 22: index 21 reads 23, and after the two remote rows the same
        // quote moves to position 23.
        assertEquals("اقتباس 23", text(21));
        controller.start().resume().visible();
        TestData.idle();
        assertEquals(26, count(rows));
        // The remote title 'q_1' is shown with its underscore turned into a line break.
        assertEquals("q\n1", text(0));
        assertEquals("q2", text(1));
        // The two remote rows push the first bundled quote to position 2, so the total is 24 + 2 =
        // 26.
        assertEquals("اقتباس 1", text(2));
        assertEquals("اقتباس 21", text(22));
        assertEquals("اقتباس 23", text(23));
        assertEquals("اقتباس 25", text(25));

        // A live write under eqtbsat adds a row without a restart: 'c' comes after 'a' and 'b', so
        // it lands at position 2 and the count becomes 27.
        FirebaseDatabase.getInstance().getReference().child("eqtbsat").child("c").setValue(Map.of("title", "q3"));
        TestData.idle();
        assertEquals(27, count(rows));
        assertEquals("q3", text(2));

        // After destroy, the listener must be gone, so the write of 'd' leaves the count at 27.
        controller.pause().stop().destroy();
        FirebaseDatabase.getInstance().getReference().child("eqtbsat").child("d").setValue(Map.of("title", "q4"));
        TestData.idle();
        assertEquals(27, count(rows));
    }

    // The text toast has no view here, as for apps targeting Android 11 or later.
    @Test
    public void offlineShowsTheCentredToastAndTheBundledQuotes() {
        // Offline, the database adds nothing, so only the 24 bundled rows remain, and the screen
        // shows a toast instead.
        Screens.offline();
        create("{}").start().resume().visible();
        TestData.idle();
        assertEquals("لمزيد من الاقتباسات  تاكد من اتصالك با الانترنت..", ShadowToast.getTextOfLatestToast());
        // The toast must be centred, not at the default bottom position.
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertEquals(24, count(rows));
    }
}
