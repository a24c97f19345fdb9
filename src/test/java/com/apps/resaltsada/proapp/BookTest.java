/*
 * Tests the Book grid and its network check. It covers covers loaded from PNG files in a temp
 * folder, a tap that starts Booktitle with that book's values, live updates while the screen runs
 * and none after destroy, and an error dialog shown only when no network is connected. png, books
 * and await are static so that BooktitleTest can reuse them.
 */
package com.apps.resaltsada.proapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static String png(TemporaryFolder tmp, String id) throws Exception {
        File f = tmp.newFile(id + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + f.getPath();
    }

    /**
     * Seeds the database with two books, a and b, under "Book". Each child carries the "imge",
     * "uriread" and "uridownlod" keys the screens read.
     */
    static void books(TemporaryFolder tmp) throws Exception {
        TestData.database("{'Book':{'a':{'imge':'" + png(tmp, "a") + "','uriread':'https://r/a','uridownlod':'https://d/a'},"
                + "'b':{'imge':'" + png(tmp, "b") + "','uriread':'https://r/b','uridownlod':'https://d/b'}}}");
    }

    /**
     * Image loads finish off the main thread, so each round sleeps 50 ms and then advances the
     * main looper 250 ms to run posted callbacks. It stops once every view has a drawable or after
     * 200 rounds (about 10 s of sleeping), then asserts that each view has one.
     */
    static void await(ImageView... views) throws InterruptedException {
        for (int i = 0; i < 200 && Arrays.stream(views).anyMatch(v -> v.getDrawable() == null); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        for (ImageView v : views) assertNotNull(v.getDrawable());
    }

    @Test
    public void gridShowsCoversAndOpensTheTappedBook() throws Exception {
        books(tmp);
        ActivityController<Book> controller = Robolectric.buildActivity(Book.class).setup();
        Book book = controller.get();
        // With the default network state no dialog appears, and the loading spinner is hidden once
        // setup has finished.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, book.findViewById(R.id.spin_kit).getVisibility());
        RecyclerView grid = book.findViewById(R.id.recbook);
        // Counts laid-out children, not adapter items, so both rows must already be bound after
        // setup.
        assertEquals(2, grid.getChildCount());
        await(grid.getChildAt(0).findViewById(R.id.imgebook), grid.getChildAt(1).findViewById(R.id.imgebook));
        grid.getChildAt(1).findViewById(R.id.cardbook).performClick();
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(Booktitle.class.getName(), next.getComponent().getClassName());
        assertEquals("https://d/b", next.getStringExtra("uridownlod"));
        assertEquals("https://r/b", next.getStringExtra("uriread"));
        // The "imgg" extra must be the exact file URI that books wrote for b, which ties the
        // tapped card to its own data.
        assertEquals("file://" + tmp.getRoot() + "/b.png", next.getStringExtra("imgg"));

        // A child added while the activity runs reaches the grid: 2 + 1 = 3 items.
        FirebaseDatabase.getInstance().getReference().child("Book/c").setValue(Map.of("uriread", "https://r/c"));
        TestData.idle();
        assertEquals(3, grid.getAdapter().getItemCount());

        // After destroy the listener must no longer add rows, so writing d leaves the count at 3.
        controller.pause().stop().destroy();
        FirebaseDatabase.getInstance().getReference().child("Book/d").setValue(Map.of("uriread", "https://r/d"));
        TestData.idle();
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void wifiOnlyDeviceOpensWithoutTheDialog() throws Exception {
        books(tmp);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The mobile NetworkInfo is removed entirely rather than set disconnected. With only Wi-Fi
        // up, the test still expects no dialog and both books.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network(ConnectivityManager.TYPE_WIFI, true);
        Book book = Robolectric.buildActivity(Book.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, ((RecyclerView) book.findViewById(R.id.recbook)).getAdapter().getItemCount());
    }

    @Test
    public void withoutNetworkTheErrorDialogsCancelClosesTheScreen() throws Exception {
        books(tmp);
        // Wi-Fi up with mobile down must not raise the dialog; only the second build, with Wi-Fi
        // also down, shows it.
        network(ConnectivityManager.TYPE_WIFI, true);
        network(ConnectivityManager.TYPE_MOBILE, false);
        Robolectric.buildActivity(Book.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        network(ConnectivityManager.TYPE_WIFI, false);
        Book book = Robolectric.buildActivity(Book.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertNotNull(find(root, "INTERNET ERROR"));
        assertFalse(book.isFinishing());
        // Cancel finishes the activity itself, not just the dialog.
        find(root, "Cancel").performClick();
        assertTrue(book.isFinishing());
    }

    /**
     * Replaces the shadow's NetworkInfo for one transport type. The single on flag picks CONNECTED
     * or DISCONNECTED for both the detailed and the plain state.
     */
    private static void network(int type, boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given text
     * exactly; returns null when nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
