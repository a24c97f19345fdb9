/*
 * Tests the messages screen. The 60 bundled messages appear at create, remote ones from "resalt"
 * are put in front once the activity starts, later children join at the end of the remote block,
 * and updates stop after destroy. Other tests cover the offline toast, a card tap that changes the
 * background, copy with its toast, rate, the sound players being released, and sharing a row as
 * text or as a PNG image.
 */
package com.apps.resaltsada.proapp;

import static android.os.Looper.getMainLooper;
import static com.apps.resaltsada.proapp.Screens.count;
import static com.apps.resaltsada.proapp.Screens.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResalatSadaActivityTest {
    private static final String LINK = "http://play.google.com/store/apps/details?id=com.apps.resaltsada.proapp";
    private ResalatSadaActivity activity;
    private RecyclerView rows;
    /**
     * Collects every MediaPlayer shadow created during a test, so rowTapCopyAndRate can count them
     * and check their final state.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Gives every data source a 500 ms duration with no preparation delay, so players can run
        // to completion when the looper is advanced.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Each test starts from the same two remote messages unless it overrides the tree before
        // open.
        TestData.database("{'resalt': {'a': {'title': 'one_two'}, 'b': {'title': 'three'}}}");
    }

    /**
     * Runs only create, so the bundled list can be checked before start brings in database data.
     */
    private ActivityController<ResalatSadaActivity> create() {
        ActivityController<ResalatSadaActivity> controller = Robolectric.buildActivity(ResalatSadaActivity.class).create();
        activity = controller.get();
        rows = activity.findViewById(R.id.recycle);
        return controller;
    }

    /**
     * Runs the lifecycle through to visible, then drains the main looper so the database callbacks
     * are delivered.
     */
    private void open() {
        create().start().resume().visible();
        TestData.idle();
    }

    private String text(int position) {
        return Screens.text(rows, position, R.id.titleitemeq);
    }

    /**
     * The started intent wraps the real send intent in EXTRA_INTENT, as a chooser does, so this
     * unwraps it.
     */
    private Intent sent() {
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void bundledMessagesAtOnceThenRemoteOnesFirst() {
        ActivityController<ResalatSadaActivity> controller = create();
        assertTrue(activity.findViewById(R.id.title1) instanceof AdView);
        // Before start only the bundled messages are present: 60 rows.
        assertEquals(60, count(rows));
        assertEquals("رسالة 1", text(0));
        assertEquals("رسالة 60", text(59));
        controller.start().resume().visible();
        TestData.idle();
        assertNull(ShadowToast.getLatestToast());
        // 60 bundled + 2 remote = 62, with the remote ones first in database order and the bundled
        // block from position 2.
        assertEquals(62, count(rows));
        // Underscores in a remote title are shown as line breaks, so one_two is displayed as one,
        // newline, two.
        assertEquals("one\ntwo", text(0));
        assertEquals("three", text(1));
        assertEquals("رسالة 1", text(2));
        assertEquals("رسالة 60", text(61));

        FirebaseDatabase.getInstance().getReference().child("resalt").child("c").setValue(Map.of("title", "four"));
        TestData.idle();
        assertEquals(63, count(rows));
        // The new child goes after a and b and before the bundled block, at position 2; the total
        // becomes 63.
        assertEquals("four", text(2));
        assertEquals("رسالة 1", text(3));

        controller.pause().stop().destroy();
        FirebaseDatabase.getInstance().getReference().child("resalt").child("d").setValue(Map.of("title", "five"));
        TestData.idle();
        // Once destroyed, the activity must not add d, so the count stays 63.
        assertEquals(63, count(rows));
    }

    @Test
    @Config(shadows = Screens.ToastWithView.class)
    public void offlineShowsTheCentredToastAndTheBundledMessages() {
        // Both transports disconnected and an empty tree, so the toast path runs and only the 60
        // bundled rows show.
        Screens.offline();
        TestData.database("{}");
        open();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("لمزيد من الرسائل  تاكد من اتصالك با الانترنت..", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, toast.getGravity());
        // The toast has a view only because of the ToastWithView shadow; its background is checked
        // by exact ARGB colour.
        assertEquals(0xFFC62828, ((ColorDrawable) toast.getView().getBackground()).getColor());
        assertEquals(60, count(rows));
    }

    @Test
    public void rowTapCopyAndRate() {
        open();
        View row = row(rows, 0);
        View card = row.findViewById(R.id.llineq);
        card.performClick();
        TypedArray images = activity.getResources().obtainTypedArray(R.array.image);
        int bg = shadowOf(card.getBackground()).getCreatedFromResId();
        // The new card background must be one of the first three drawables in R.array.image; any
        // of them passes.
        assertTrue(bg == images.getResourceId(0, 0) || bg == images.getResourceId(1, 0) || bg == images.getResourceId(2, 0));

        row.findViewById(R.id.copyeq).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The copied text keeps the raw title with its underscore, then the attribution line and
        // the store link.
        assertEquals("one_two\n\nتم نسخ هذه النصوص من تطبيق  : (رسالة سعادة) \n" + LINK + "\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم نسخ النص", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.rateq).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(LINK, rate.getDataString());

        // Advancing one second lets the 500 ms players finish. Exactly three players were created
        // during these clicks, and each must be in END, meaning it was released.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, players.size());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void shareOffersTheRowAsTextOrAsAnImage() {
        open();
        row(rows, 1).findViewById(R.id.sahreeq).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());

        menu.getMenu().performIdentifierAction(R.id.sub_text, 0);
        Intent text = sent();
        assertEquals(Intent.ACTION_SEND, text.getAction());
        // The text share uses row 1's raw title followed by the store link.
        assertEquals("three\n تفضل رابط التطبيق  " + LINK + " \n", text.getStringExtra(Intent.EXTRA_TEXT));

        // The same popup is used for the second choice, and that choice starts a second send.
        menu.getMenu().performIdentifierAction(R.id.sub_image, 0);
        Intent image = sent();
        assertEquals("image/png", image.getType());
        Uri uri = image.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content uri under the app's provider authority. The test maps
        // its last path segment back to the external Pictures folder and requires a non-empty
        // file.
        assertEquals("com.apps.resaltsada.proapp.provider", uri.getAuthority());
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment());
        assertTrue(file.length() > 0);
    }
}
